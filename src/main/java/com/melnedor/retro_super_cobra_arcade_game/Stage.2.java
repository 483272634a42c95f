package com.melnedor.retro_super_cobra_arcade_game;
import android.content.Context;

class Stage {

    private final int fixedLength = 3;
    /**
     * Every text array in this class ends with a '\000' element, so length counts one more than
     * the visible characters; code that walks these arrays can stop at that element rather than at
     * the array end. Keep the terminator when editing any label.
     */
    private char[] bannerTop = new char[]{'-', ' ', 's', 'u', 'p', 'e', 'r', ' ', 'c', 'o', 'b', 'r', 'a', ' ', '-', '\000'};
    private char[] bannerMiddle = new char[]{'i', 'n', 'v', 'a', 'd', 'e', ' ', 't', 'h', 'e', ' ', 'b', 'a', 's', 'e', ' ', 'a', 'n', 'd', '\000'};
    private char[] bannerBottom = new char[]{'c', 'a', 'r', 'r', 'y', ' ', 'a', 'w', 'a', 'y', ' ', 'b', 'o', 'o', 't', 'y', '>', '\000'};

    private char[] bonusChopperLabel = new char[]{'b', 'o', 'n', 'u', 's', ' ', 'c', 'h', 'o', 'p', 'p', 'e', 'r', '\000'};

    /**
     * The run of spaces before the closing dash pads this title to 21 visible characters, wider
     * than the banner lines; shortening or lengthening it changes where the closing dash lands.
     */
    private char[] highScoreLabel = new char[]{'-', ' ', 'h', 'i', 'g', 'h', ' ', 's', 'c', 'o', 'r', 'e', 's', ':', ' ', ' ', ' ', ' ', ' ', ' ', ' ', '-', '\000'};

    /**
     * Each place label is six visible characters plus the terminator, so "10th" carries two
     * trailing spaces where the single-digit ranks carry three. Keeping the width equal lets the
     * names or scores that follow line up in one column.
     */
    private char[] firstPlaceLabel = new char[]{'1', 's', 't', ' ', ' ', ' ', '\000'};
    private char[] secondPlaceLabel = new char[]{'2', 'n', 'd', ' ', ' ', ' ', '\000'};
    private char[] thirdPlaceLabel = new char[]{'3', 'r', 'd', ' ', ' ', ' ', '\000'};
    private char[] fourthPlaceLabel = new char[]{'4', 't', 'h', ' ', ' ', ' ', '\000'};
    private char[] fifthPlaceLabel = new char[]{'5', 't', 'h', ' ', ' ', ' ', '\000'};
    private char[] sixthPlaceLabel = new char[]{'6', 't', 'h', ' ', ' ', ' ', '\000'};
    private char[] seventhPlaceLabel = new char[]{'7', 't', 'h', ' ', ' ', ' ', '\000'};
    private char[] eighthPlaceLabel = new char[]{'8', 't', 'h', ' ', ' ', ' ', '\000'};
    private char[] ninthPlaceLabel = new char[]{'9', 't', 'h', ' ', ' ', ' ', '\000'};
    private char[] tenthPlaceLabel = new char[]{'1', '0', 't', 'h', ' ', ' ', '\000'};
    private char[] pointsLabel = new char[]{'p', 't', 's', '\000'};
    private char[] normalLabel = new char[]{'n', 'o', 'r', 'm', 'a', 'l', '\000'};
    private char[] brutalLabel = new char[]{'b', 'r', 'u', 't', 'a', 'l', '\000'};

    private boolean flagSix = false;

    private char[] scoreTableTitle = new char[]{'-', ' ', 's', 'c', 'o', 'r', 'e', ' ', 't', 'a', 'b', 'l', 'e', ' ', '-', '\000'};

    /**
     * One flat array holds every row of the score table, with each row's text running straight
     * into the next and only the final terminator. Rows are told apart by position, not by a
     * separator, so adding or removing a character shifts every later row.
     */
    private char[] scoreTableValues = new char[]{
            '.', '.', '.', ' ', ' ',
            '3', '0', ' ', 'p', 't', 's', '.', '.', '.', ' ', ' ',
            '5', '0', ' ', 'p', 't', 's', '.', '.', '.', ' ',
            '1', '5', '0', ' ', 'p', 't', 's', '.', '.', '.', ' ',
            ' ', '5', '0', ' ', 'p', 't', 's', '.', '.', '.', ' ',
            '1', '0', '0', ' ', 'p', 't', 's', '.', '.', '.', ' ',
            ' ', '5', '0', ' ', 'p', 't', 's', '.', '.', '.', ' ',
            '1', '0', '0', ' ', 'p', 't', 's', '.', '.', '.', ' ',
            'm', 'y', 's', 't', 'e', 'r', 'y', '\000'};

    /**
     * The count and order of entries here are part of the layout; the meaning of 0 versus 199 is
     * not stated by this class, so keep the length and positions unchanged unless the code that
     * reads it is changed too.
     */
    private short[] scoreValues = new short[]{0, 0, 199, 0, 0, 0, 0, 0,
            0, 199, 0, 0, 0, 0, 0, 0, 199, 0, 199, 199, 199, 199, 199,
            199, 0, 0, 0, 0, 199, 0, 0, 0, 0, 199, 0, 0,
            0, 0, 199, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * 32 spaces plus the terminator; used as a full-width blank line, so its length sets how much
     * of a previous line gets overwritten.
     */
    char[] blankLine2 = new char[]{' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
            ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', '\000'};

    private char[] playGameLabel = new char[]{'p', 'l', 'a', 'y', ' ', 'g', 'a', 'm', 'e', '\000'};
    private char[] optionsLabel = new char[]{'o', 'p', 't', 'i', 'o', 'n', 's', '\000'};
    /**
     * "on " carries a trailing space so it matches "off" in width; switching between the two
     * labels then fully overwrites the old text.
     */
    private char[] soundOnLabel = new char[]{'s', 'o', 'u', 'n', 'd', ':', ' ', 'o', 'n', ' ', '\000'};
    private char[] soundOffLabel = new char[]{'s', 'o', 'u', 'n', 'd', ':', ' ', 'o', 'f', 'f', '\000'};
    private char[] savedGameLabel = new char[]{'s', 'a', 'v', 'e', 'd', ' ', 'g', 'a', 'm', 'e', ':', '\000'};

    /**
     * The trailing space pads "none" to five characters, matching the width of the text it
     * replaces on the same line.
     */
    private char[] noneLabel = new char[]{'n', 'o', 'n', 'e', ' ', '\000'};

    private char[] playLabel = new char[]{'p', 'l', 'a', 'y', '!', '\000'};

    /**
     * The two leading spaces make this label 26 characters wide so it covers the same span as the
     * onscreen-joystick label, which has a trailing space for the same reason.
     */
    private char[] relativeTouchLabel = new char[]{' ', ' ', 'j', 'o', 'y', 's', 't', 'i', 'c', 'k', ':', ' ', 'r', 'e', 'l', 'a', 't', 'i', 'v', 'e', ' ', 't', 'o', 'u', 'c', 'h', '\000'};
    private char[] onscreenJoystickLabel = new char[]{'j', 'o', 'y', 's', 't', 'i', 'c', 'k', ':', ' ', 'o', 'n', 's', 'c', 'r', 'e', 'e', 'n', ' ', 'j', 'o', 'y', 's', 't', 'i', 'c', 'k', ' ', '\000'};
    private char[] mapGamepadLabel = new char[]{'m', 'a', 'p', ' ', 'b', 'l', 'u', 'e', 't', 'o', 'o', 't', 'h', ' ', 'g', 'a', 'm', 'e', 'p', 'a', 'd', '\000'};
    private char[] buttonALabel = new char[]{'b', 'u', 't', 't', 'o', 'n', ' ', 'a', ':', '\000'};
    private char[] buttonBLabel = new char[]{'b', 'u', 't', 't', 'o', 'n', ' ', 'b', ':', '\000'};
    private char[] buttonXLabel = new char[]{'b', 'u', 't', 't', 'o', 'n', ' ', 'x', ':', '\000'};
    private char[] buttonYLabel = new char[]{'b', 'u', 't', 't', 'o', 'n', ' ', 'y', ':', '\000'};
    private char[] leftThumbstickLabel = new char[]{'l', '-', 't', 'h', 'u', 'm', 'b', 's', 't', 'i', 'c', 'k', ':', '\000'};
    private char[] endMappingLabel = new char[]{'o', 'k', ' ', '-', ' ', 'e', 'n', 'd', ' ', 'm', 'a', 'p', 'p', 'i', 'n', 'g', '\000'};
    private char[] laserLabel = new char[]{'l', 'a', 's', 'e', 'r', '\000'};
    private char[] bombsLabel = new char[]{'b', 'o', 'm', 'b', 's', '\000'};
    private char[] googlePlayGamesLabel = new char[]{'g', 'o', 'o', 'g', 'l', 'e', ' ', 'p', 'l', 'a', 'y', ' ', 'g', 'a', 'm', 'e', 's', '\000'};
    private char[] okPlayGameLabel = new char[]{'o', 'k', ' ', '-', ' ', 'p', 'l', 'a', 'y', ' ', 'g', 'a', 'm', 'e', '\000'};
    private char[] googlePlayGamesTitle = new char[]{'-', ' ', 'g', 'o', 'o', 'g', 'l', 'e', ' ', 'p', 'l', 'a', 'y', ' ', 'g', 'a', 'm', 'e', 's', ' ', '-', '\000'};
    private char[] viewLeaderboardsLabel = new char[]{'v', 'i', 'e', 'w', ' ', 'l', 'e', 'a', 'd', 'e', 'r', 'b', 'o', 'a', 'r', 'd', 's', '\000'};
    private char[] viewAchievementsLabel = new char[]{'v', 'i', 'e', 'w', ' ', 'a', 'c', 'h', 'i', 'e', 'v', 'e', 'm', 'e', 'n', 't', 's', '\000'};
    private char[] signedInLabel = new char[]{'s', 'i', 'g', 'n', 'e', 'd', '-', 'i', 'n', ':', ' ', '\000'};

    private char[] notSignedInLabel = new char[]{'n', 'o', 't', ' ', 's', 'i', 'g', 'n', 'e', 'd', ' ', 'i', 'n', '\000'};
    private char[] signOutLabel = new char[]{'s', 'i', 'g', 'n', ' ', 'o', 'u', 't', '\000'};
    /**
     * Trailing space pads "sign in" to eight characters, the same width as "sign out", so toggling
     * one over the other leaves no stray letter.
     */
    private char[] signInLabel = new char[]{'s', 'i', 'g', 'n', ' ', 'i', 'n', ' ', '\000'};
    private char[] okGoBackLabel = new char[]{'o', 'k', ' ', '-', ' ', 'g', 'o', ' ', 'b', 'a', 'c', 'k', '\000'};
    /**
     * 28 dashes, the same inner width as the box border rows below.
     */
    private char[] dashedLine = new char[]{'-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '\000'};
    private char[] playerOneLabel = new char[]{'p', 'l', 'a', 'y', 'e', 'r', ' ', 'o', 'n', 'e', '\000'};

    /**
     * The double space between the words is part of the displayed text; it is not a typo to
     * collapse.
     */
    private char[] gameOverLabel = new char[]{'g', 'a', 'm', 'e', ' ', ' ', 'o', 'v', 'e', 'r', '\000'};

    /**
     * The top border and side rows are both 28 characters wide, so a box drawn from one top row,
     * repeated side rows and another top row has straight edges.
     */
    private char[] boxBorderTop = new char[]{'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x',
            'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x',
            'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', '\000'};
    /**
     * Two 'x' walls with 26 spaces between them; the inner space count must stay in step with the
     * 28-character top border.
     */
    char[] boxBorderSide = new char[]{'x', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
            ' ', ' ', ' ', ' ',' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', 'x', '\000'};
    private char[] attentionLabel = new char[]{'a', 't', 't', 'e', 'n', 't', 'i', 'o', 'n', '!', '\000'};
    /**
     * "no" and "yes" sit at opposite ends of a 24-character line so each sits under one side of
     * the box; the spaces between set the gap.
     */
    private char[] noYesLabel = new char[]{'n', 'o', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
            ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', 'y', 'e', 's', '\000'};
    private char[] oneLifeLeftMessage = new char[]{'y', 'o', 'u', ' ', 'o', 'n', 'l', 'y', ' ', 'h', 'a', 'v', 'e', ' ', '1', ' ', 'l', 'i', 'f', 'e', ' ', 'l', 'e', 'f', 't', '!', '\000'};
    private char[] watchVideoPromptLine1 = new char[]{'d', 'o', ' ', 'y', 'o', 'u', ' ', 'w', 'a', 'n', 't', ' ', 't', 'o', ' ', 'w', 'a', 't', 'c', 'h', ' ', 'a', '\000'};
    private char[] extraLifeVideoLine = new char[]{'s', 'h', 'o', 'r', 't', ' ', 'v', 'i', 'd', 'e', 'o', ' ', 'f', 'o', 'r', ' ', 'a', 'n', ' ', 'e', 'x', 't', 'r', 'a', '\000'};
    private char[] lifeQuestionLine = new char[]{'l', 'i', 'f', 'e', '?', '\000'};
    private char[] twoLivesLeftMessage = new char[]{'y', 'o', 'u', ' ', 'n', 'o', 'w', ' ', 'h', 'a', 'v', 'e', ' ', '2', ' ', 'l', 'i', 'v', 'e', 's', ' ', 'l', 'e', 'f', 't', '!', '\000'};
    private char[] freeLifeReceivedLine1 = new char[]{'y', 'o', 'u', ' ', 'r', 'e', 'c', 'e', 'i', 'v', 'e', 'd', ' ', 'a', ' ', 'f', 'r', 'e', 'e', ' ', 'l', 'i', 'f', 'e', '\000'};
    private char[] freeLifeReceivedLine2 = new char[]{'d', 'u', 'r', 'i', 'n', 'g', ' ', 't', 'h', 'a', 't', ' ', 'l', 'e', 'v', 'e', 'l', '!', '\000'};
    private char[] doubleItVideoLine = new char[]{'s', 'h', 'o', 'r', 't', ' ', 'v', 'i', 'd', 'e', 'o', ' ', 't', 'o', ' ', 'd', 'o', 'u', 'b', 'l', 'e', ' ', 'i', 't', '?', '\000'};
    private char[] wouldYouLikeToWatchLine = new char[]{'w', 'o', 'u', 'l', 'd', ' ', 'y', 'o', 'u', ' ', 'l', 'i', 'k', 'e', ' ', 't', 'o', ' ', 'w', 'a', 't', 'c', 'h', ' ', 'a', '\000'};
    private char[] oneFreeCreditQuestion = new char[]{'1', ' ', 'f', 'r', 'e', 'e', ' ', 'g', 'a', 'm', 'e', ' ', 'c', 'r', 'e', 'd', 'i', 't', '?', '\000'};
    private char[] twoFreeCreditsQuestion = new char[]{'2', ' ', 'f', 'r', 'e', 'e', ' ', 'g', 'a', 'm', 'e', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '?', '\000'};
    private char[] threeFreeCreditsQuestion = new char[]{'3', ' ', 'f', 'r', 'e', 'e', ' ', 'g', 'a', 'm', 'e', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '?', '\000'};
    private char[] continueVideoLine = new char[]{'s', 'h', 'o', 'r', 't', ' ', 'v', 'i', 'd', 'e', 'o', ' ', 't', 'o', ' ', 'c', 'o', 'n', 't', 'i', 'n', 'u', 'e', '\000'};
    private char[] yourGameQuestion = new char[]{'y', 'o', 'u', 'r', ' ', 'g', 'a', 'm', 'e', '?', '\000'};
    private char[] watchVideoToLine = new char[]{'w', 'a', 't', 'c', 'h', ' ', 'a', ' ', 's', 'h', 'o', 'r', 't', ' ', 'v', 'i', 'd', 'e', 'o', ' ', 't', 'o', '\000'};
    private char[] watchVideoForLine = new char[]{'w', 'a', 't', 'c', 'h', ' ', 'a', ' ', 's', 'h', 'o', 'r', 't', ' ', 'v', 'i', 'd', 'e', 'o', ' ', 'f', 'o', 'r', '\000'};
    private char[] gameWithTwoLivesQuestion = new char[]{'y', 'o', 'u', 'r', ' ', 'g', 'a', 'm', 'e', ' ', 'w', 'i', 't', 'h', ' ', '2', ' ', 'l', 'i', 'v', 'e', 's', '?', '\000'};
    private char[] gameWithOneLifeQuestion = new char[]{'y', 'o', 'u', 'r', ' ', 'g', 'a', 'm', 'e', ' ', 'w', 'i', 't', 'h', ' ', '1', ' ', 'l', 'i', 'f', 'e', '?', '\000'};
    private char[] nearHighScoreLine1 = new char[]{'w', 'h', 'o', 'a', '!', ' ', 'y', 'o', 'u', ' ', 'a', 'r', 'e', ' ', 'w', 'i', 't', 'h', 'i', 'n', ' ', '4', '0', '0', '0', '\000'};
    private char[] nearHighScoreLine2 = new char[]{'p', 't', 's', ' ', 'o', 'f', ' ', 't', 'h', 'e', ' ', 'h', 'i', '-', 's', 'c', 'o', 'r', 'e', '!', '\000'};
    private char[] outOfCreditsLine = new char[]{'y', 'o', 'u', ' ', 'a', 'r', 'e', ' ', 'o', 'u', 't', ' ', 'o', 'f', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '\000'};
    private char[] sevenFreeCreditsLine = new char[]{'7', ' ', 'f', 'r', 'e', 'e', ' ', 'g', 'a', 'm', 'e', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '\000'};
    /**
     * Leading and trailing spaces centre this line inside the box; its width must not exceed the
     * box's inner width.
     */
    private char[] pleaseWatchLine = new char[]{' ', ' ', ' ', ' ', ' ', 'p', 'l', 'e', 'a', 's', 'e', ' ', 'w', 'a', 't', 'c', 'h', ' ', 'a', ' ', ' ', ' ', ' ', ' ', ' ', '\000'};
    private char[] videoSevenCreditsLine = new char[]{' ', ' ', ' ', ' ', ' ', 'v', 'i', 'd', 'e', 'o', ':', ' ', '7', ' ', 'f', 'r', 'e', 'e', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '\000'};

    private char[] buyCreditsLabel = new char[]{'b', 'u', 'y', ' ', '9', '9', '9', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '\000'};
    private char[] stopAdsLabel = new char[]{'-', 'a', 'n', 'd', ' ', 's', 't', 'o', 'p', ' ', 'a', 'd', 's', ' ', 'f', 'o', 'r', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '-', '\000'};

    /**
     * Counts frames for animated prompts; the dot arrays below give four frames of a growing
     * ellipsis.
     */
    private int frameCounter = 0;
    private char[] oneMomentPleaseMessage = new char[]{'o', 'n', 'e', ' ', 'm', 'o', 'm', 'e', 'n', 't', ' ', 'p', 'l', 'e', 'a', 's', 'e', '.', '.', '.', '\000'};
    private char[] cueingVideoMessage = new char[]{'c', 'u', 'e', 'i', 'n', 'g', ' ', 'v', 'i', 'd', 'e', 'o', '.', '.', '.', '.', '\000'};
    private char[] cachingVideoMessage = new char[]{'s', 't', 'i', 'l', 'l', ' ', 'c', 'a', 'c', 'h', 'i', 'n', 'g', ' ', 'v', 'i', 'd', 'e', 'o', '\000'};
    private char[] fromGameStartLabel = new char[]{'f', 'r', 'o', 'm', ' ', 'g', 'a', 'm', 'e', ' ', 's', 't', 'a', 'r', 't', '\000'};
    /**
     * All four dot frames are three characters wide, so drawing any one of them fully replaces the
     * previous frame.
     */
    private char[] dotsNone = new char[]{' ', ' ', ' ', '\000'};
    private char[] dotsOne = new char[]{'.', ' ', ' ', '\000'};
    private char[] dotsTwo = new char[]{'.', '.', ' ', '\000'};
    private char[] dotsThree = new char[]{'.', '.', '.', '\000'};

    private char[] videoAvailableMessage = new char[]{'a', ' ', 'v', 'i', 'd', 'e', 'o', ' ', 'i', 's', ' ', 'n', 'o', 'w', ' ', 'a', 'v', 'a', 'i', 'l', 'a', 'b', 'l', 'e', '!', '\000'};

    private char[] thankYouMessage = new char[]{'t', 'h', 'a', 'n', 'k', ' ', 'y', 'o', 'u', '!', '\000'};
    private char[] earnedContinueMessage = new char[]{'y', 'o', 'u', ' ', 'e', 'a', 'r', 'n', 'e', 'd', ' ', 'a', ' ', 'c', 'o', 'n', 't', 'i', 'n', 'u', 'e', '!', '\000'};
    private char[] resumingOneLifeLine = new char[]{'r', 'e', 's', 'u', 'm', 'i', 'n', 'g', ' ', 'y', 'o', 'u', 'r', ' ', 'g', 'a', 'm', 'e', ' ', 'w', 'i', 't', 'h', ' ', '1', '\000'};
    /**
     * The three spaces after "in" leave room for a seconds count to be drawn into the line; the
     * same gap appears in the three-lives line and the seconds label.
     */
    private char[] lifeLeftSecondsLine = new char[]{'l', 'i', 'f', 'e', ' ', 'l', 'e', 'f', 't', ' ', 'i', 'n', ' ', ' ', ' ', 's', 'e', 'c', 'o', 'n', 'd', 's', '\000'};
    private char[] resumingThreeLivesLine = new char[]{'r', 'e', 's', 'u', 'm', 'i', 'n', 'g', ' ', 'y', 'o', 'u', 'r', ' ', 'g', 'a', 'm', 'e', ' ', 'w', 'i', 't', 'h', ' ', '3', '\000'};
    private char[] livesLeftSecondsLine = new char[]{'l', 'i', 'v', 'e', 's', ' ', 'l', 'e', 'f', 't', ' ', 'i', 'n', ' ', ' ', ' ', 's', 'e', 'c', 'o', 'n', 'd', 's', '\000'};

    private char[] earnedTwoCreditsMessage = new char[]{'y', 'o', 'u', ' ', 'e', 'a', 'r', 'n', 'e', 'd', ' ', '2', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '!', '\000'};
    private char[] earnedOneCreditMessage = new char[]{'y', 'o', 'u', ' ', 'e', 'a', 'r', 'n', 'e', 'd', ' ', '1', ' ', 'c', 'r', 'e', 'd', 'i', 't', '!', '\000'};
    /**
     * Same text as the two-credits message above, kept as a separate array; editing one does not
     * change the other.
     */
    private char[] earnedTwoCreditsRewardMessage = new char[]{'y', 'o', 'u', ' ', 'e', 'a', 'r', 'n', 'e', 'd', ' ', '2', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '!', '\000'};
    private char[] earnedThreeCreditsMessage = new char[]{'y', 'o', 'u', ' ', 'e', 'a', 'r', 'n', 'e', 'd', ' ', '3', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '!', '\000'};
    private char[] earnedFreeLifeMessage = new char[]{'y', 'o', 'u', ' ', 'e', 'a', 'r', 'n', 'e', 'd', ' ', 'a', ' ', 'f', 'r', 'e', 'e', ' ', 'l', 'i', 'f', 'e', '!', '\000'};
    private char[] freeLifeDoubledMessage = new char[]{'y', 'o', 'u', 'r', ' ', 'f', 'r', 'e', 'e', ' ', 'l', 'i', 'f', 'e', ' ', 'd', 'o', 'u', 'b', 'l', 'e', 'd', '!', '\000'};
    private char[] earnedSevenCreditsMessage = new char[]{'y', 'o', 'u', ' ', 'e', 'a', 'r', 'n', 'e', 'd', ' ', '7', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '!', '\000'};
    private char[] freeCreditsDoubledMessage = new char[]{'f', 'r', 'e', 'e', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', ' ', 'd', 'o', 'u', 'b', 'l', 'e', 'd', '!', '\000'};

    private char[] adNetworkTimedOutMessage = new char[]{'t', 'h', 'e', ' ', 'a', 'd', ' ', 'n', 'e', 't', 'w', 'o', 'r', 'k', ' ', 't', 'i', 'm', 'e', 'd', ' ', 'o', 'u', 't', '\000'};
    private char[] sorryMessage = new char[]{'s', 'o', 'r', 'r', 'y', ' ', 'a', 'b', 'o', 'u', 't', ' ', 't', 'h', 'a', 't', '\000'};
    private char[] tryAgainPromptLine1 = new char[]{'d', 'o', ' ', 'y', 'o', 'u', ' ', 'w', 'a', 'n', 't', ' ', 't', 'o', ' ', 't', 'r', 'y', ' ', 't', 'o', '\000'};
    private char[] tryAgainPromptLine2 = new char[]{'l', 'o', 'a', 'd', ' ', 't', 'h', 'e', ' ', 'v', 'i', 'd', 'e', 'o', ' ', 'a', 'g', 'a', 'i', 'n', '?', '\000'};
    private char[] videoSkippedLine1 = new char[]{'t', 'h', 'e', ' ', 'v', 'i', 'd', 'e', 'o', ' ', 'w', 'a', 's', ' ', 's', 'k', 'i', 'p', 'p', 'e', 'd', '\000'};
    private char[] videoSkippedLine2 = new char[]{'s', 'o', ' ', 'n', 'o', ' ', 'r', 'e', 'w', 'a', 'r', 'd', ' ', 'g', 'i', 'v', 'e', 'n', '\000'};

    private char[] noRewardsLine1 = new char[]{'s', 'o', ' ', '-', ' ', 'u', 'n', 'a', 'b', 'l', 'e', ' ', 't', 'o', ' ', 'o', 'f', 'f', 'e', 'r', ' ', 'a', 'n', 'y', '\000'};
    private char[] noRewardsLine2 = new char[]{'r', 'e', 'w', 'a', 'r', 'd', 's', ' ', 'a', 't', ' ', 't', 'h', 'i', 's', ' ', 't', 'i', 'm', 'e', ' ', 's', 'o', 'r', 'r', 'y', '\000'};

    private char[] okLabel = new char[]{'o', 'k', '\000'};
    private char[] noAdsLine1 = new char[]{'e', 'i', 't', 'h', 'e', 'r', ' ', 'n', 'o', ' ', 'a', 'd', 's', ' ', 'a', 'v', 'a', 'i', 'l', 'a', 'b', 'l', 'e', '\000'};
    private char[] noAdsLine2 = new char[]{'o', 'r', ' ', 'y', 'o', 'u', ' ', 'h', 'a', 'v', 'e', ' ', 'n', 'o', ' ', 'i', 'n', 't', 'e', 'r', 'n', 'e', 't', '\000'};
    private char[] noAdsLine3 = new char[]{'c', 'o', 'n', 'n', 'e', 'c', 't', 'i', 'o', 'n', ':', ' ', 'c', 'h', 'e', 'c', 'k', ' ', 'i', 'f', ' ', 'o', 'n', '\000'};
    private char[] givingCreditsLine = new char[]{'g', 'i', 'v', 'i', 'n', 'g', ' ', 'y', 'o', 'u', ' ', '2', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', ' ', 'i', 'n', ':', '\000'};
    private char[] secondsLabel = new char[]{' ', ' ', ' ', 's', 'e', 'c', 'o', 'n', 'd', 's', '\000'};
    private char[] laterLabel = new char[]{'l', 'a', 't', 'e', 'r', '\000'};

    /**
     * 26 spaces plus the terminator, used to blank a line of box content.
     */
    private char[] blankPadding = new char[]{' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
            ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
            ' ', ' ', ' ', ' ', ' ', ' ', '\000'};

    private boolean cursorVisible = false;

    private char[] gameSavedLabel = new char[]{'g', 'a', 'm', 'e', ' ', 's', 'a', 'v', 'e', 'd', '\000'};
    private char[] rateLabel = new char[]{'r', 'a', 't', 'e', '\000'};
    private char[] shareLabel = new char[]{'s', 'h', 'a', 'r', 'e', '\000'};
    private char[] likeLabel = new char[]{'l', 'i', 'k', 'e', '\000'};
    private char[] alsoByDeveloperLabel = new char[]{'a', 'd', ':', ' ', 'a', 'l', 's', 'o', ' ', 'b', 'y', ' ', 'd', 'e', 'v', 's', 't', 'u', 'd', 'i', 'o', ':', '\000'};
    private char[] oneMomentMessage = new char[]{'o', 'n', 'e', ' ', 'm', 'o', 'm', 'e', 'n', 't', '.', '.', '.', '\000'};
    private char[] scramblerLabel = new char[]{'s', 'c', 'a', 'm', 'b', 'l', 'e', 'r', ':', '\000'};
    private char[] classicArcadeLabel = new char[]{'c', 'l', 'a', 's', 's', 'i', 'c', ' ', 'a', 'r', 'c', 'a', 'd', 'e', '\000'};
    private char[] pleiadesLabel = new char[]{'p', 'l', 'e', 'i', 'a', 'd', 'e', 's', ':', '\000'};

    /**
     * The trailing zeros in each layout table mark the end of the used entries; any new entry goes
     * before them.
     */
    private int[] layoutTableA = new int[]{
            15, 24, 26, 19, 25, 25, 29, 27, 29, 19, 20, 22, 22, 15, 20, 27, 16, 15, 0, 0};
    private int[] layoutTableB = new int[]{
            14, 12, 17, 16, 20, 16, 17, 16, 18, 16, 17, 17, 22, 16, 18, 16, 16, 15, 15, 16, 14, 16, 19, 16, 17, 17,
            18, 16, 19, 17, 18, 15, 17, 13, 10, 12, 0, 0, 0, 0};
    /**
     * Entries here come in pairs, so the number of values before the trailing zeros must stay
     * even.
     */
    private int[] layoutTableC = new int[]{
            27, 12, 32, 17, 34, 19, 34, 17, 33, 17, 32, 19, 33, 19, 31, 19, 32, 17, 30, 18, 31, 19, 33, 19,
            33, 19, 29, 19, 32, 19, 32, 17, 34, 13, 23, 12, 0, 0, 0, 0};

    private int intValueEleven;

    /**
     * The context parameter is accepted but not kept; only intValueEleven is set here, and every
     * other field takes its starting value from its declaration.
     */
    Stage(final Context context) {
        intValueEleven = 1;
    }
}
