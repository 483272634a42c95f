/*
 * Runs the screens shown around play, one frame per call: loading, the intro curtain, the title
 * fly-in, the score tables and their legend, the main menu pages, the video-reward prompts, game
 * over, and the rating, quit, exit and info screens. Each update method treats
 * GameState.screenStep as its own sub-step and advances it. Small helpers such as showPrompt,
 * showScoreTableAfterGame, resetToTitle and spendCreditAndOpenMenu switch GameState.screenState
 * and reset the step counters the next screen expects. Most screens write the '\000'-ended char
 * arrays held here into the renderer's text layer around a rendered game frame, and some steps
 * clear tileMap directly as 25 rows of 4624 entries. The dialogs instead lock the surface canvas,
 * draw numbered UiUtil labels and read each label's touch rectangle back from UiUtil's bubble
 * fields; coins, lives and offers pass to the game loop through GameState and GameView.progress.
 */
package com.melnedor.retro_super_cobra_arcade_game;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.Toast;
import java.io.File;
import java.util.Locale;

/**
 * Prompts shown between rounds: video offers for lives, credits,
 * continues and the leaderboard, the credit top-up screen and the
 * screens that follow a played, skipped or failed video.
 */
// Menu panels, language layout and the screen-state transitions between games.
/**
 * Game-over flow and the rating-prompt screen. updateGameOverScreen drives GameState.screenStep through 0 to 4
 * and updateRatingPrompt reuses screenStep for its own two phases, so both methods share one step counter.
 */
class GameScreen {

    /**
     * Index into languageCodes and into the per-language layout tables below. detectLanguage sets
     * it to a value from 0 to 17, and to 3, the EN entry, for any language code it does not list.
     * The field is static, so every GameScreen object reads the same value, and the quit dialog,
     * the info pages and the rating prompt all adjust their text size or layout by it.
     */
    static int languageIndex;
    /**
     * One code per languageIndex, twenty in all. Only the entry at the detected index is used
     * here, sent as Default in the Language event at the end of updateCurtainScreen.
     * detectLanguage never produces 18 or 19, so the last two EN entries are reached only if
     * languageIndex is set elsewhere.
     */
    static String[] languageCodes = new String[]{
            "ZH_S", "CS", "DE", "EN", "ES", "FR", "EL", "IT", "JA", "KO",
            "PL", "PT", "RU", "TH", "IN", "VI", "AR", "ZH_T", "EN", "EN"
    };
    /**
     * Column and row, in tiles, of the last panel drawn by drawPanelFrame or drawTallPanelFrame.
     * drawPanelMask multiplies both by tileSize to place its black 28 x 13 tile rectangle, so it
     * always covers the most recently drawn panel.
     */
    private int panelColumn;
    private int panelRow;
    private int deathCounter;
    private boolean flagFour;
    /**
     * Upper-cased language part of the first locale in the configuration, for example "ZH" or
     * "DE". detectLanguage switches on this string to choose languageIndex.
     */
    private String languageCode;
    /**
     * Language and country of the default locale joined with an underscore, for example "zh_TW".
     * It decides between the two Chinese indices and is reported unchanged as LangDialectORG in
     * the Language event.
     */
    private String languageDialect;
    private int intValueSix;
    /**
     * Counts menu frames on which the promo area was touched while the level is 77; on the
     * fifteenth such frame the promo in updateMenuScreen pays out. spendCreditAndOpenMenu sets it
     * back to 0, so the count starts over on each menu visit.
     */
    private int gameCounter;
    /**
     * Frame number of the title fly-in in updateTitleScreen step 2. Each phase of the flight is a
     * range of this counter, and when it reaches 169 the title moves on to its waiting step.
     */
    private int flyInFrame;
    /**
     * Set by drawMenuButtons from bit 4 (0x10) of GameState.stepCounter, so the top two icon quads
     * swap every 16 counts of that counter. showScoreLegend clears it before the legend starts.
     */
    private boolean altMenuTilesShown;

    private final int fixedLength = 3;
    /**
     * writeText is given no length, and every label array passed to it ends in '\000'. The three
     * banner lines are written in title step 0 at columns 6, 4 and 5 past the centring offset, on
     * rows 4, 7 and 9.
     */
    private char[] bannerTop = new char[]{'-', ' ', 's', 'u', 'p', 'e', 'r', ' ', 'c', 'o', 'b', 'r', 'a', ' ', '-', '\000'};
    private char[] bannerMiddle = new char[]{'i', 'n', 'v', 'a', 'd', 'e', ' ', 't', 'h', 'e', ' ', 'b', 'a', 's', 'e', ' ', 'a', 'n', 'd', '\000'};
    private char[] bannerBottom = new char[]{'c', 'a', 'r', 'r', 'y', ' ', 'a', 'w', 'a', 'y', ' ', 'b', 'o', 'o', 't', 'y', '>', '\000'};

    /**
     * Drawn by drawStatusLine at row 15 unless bit 5 (0x20) of settingsFlags is set, in which case
     * blanks are written in its place.
     */
    private char[] bonusChopperLabel = new char[]{'b', 'o', 'n', 'u', 's', ' ', 'c', 'h', 'o', 'p', 'p', 'e', 'r', '\000'};

    /**
     * Drawn at originX + 2, so its seven spaces at positions 14 to 20 land on columns originX + 16
     * to 22. That is where updateScoreTables writes the six-letter normal or brutal label, which
     * therefore never overlaps the heading text.
     */
    private char[] highScoreLabel = new char[]{'-', ' ', 'h', 'i', 'g', 'h', ' ', 's', 'c', 'o', 'r', 'e', 's', ':', ' ', ' ', ' ', ' ', ' ', ' ', ' ', '-', '\000'};

    /**
     * Each place label is six cells wide, so it covers columns rowX to rowX + 5 of its row, where
     * rowX is originX + 5. The score number is then drawn at originX + 16 and pointsLabel at
     * originX + 18 on the same row.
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
    /**
     * Written two columns after the start of the score number; drawNumber is given no width, so a
     * long score may run into it.
     */
    private char[] pointsLabel = new char[]{'p', 't', 's', '\000'};
    private char[] normalLabel = new char[]{'n', 'o', 'r', 'm', 'a', 'l', '\000'};
    private char[] brutalLabel = new char[]{'b', 'r', 'u', 't', 'a', 'l', '\000'};

    private boolean rowSoundPlayed = false;

    /**
     * Heading written at row 0 in updateScoreLegend step 1, above the eight icons and the typed
     * values.
     */
    private char[] scoreTableTitle = new char[]{'-', ' ', 's', 'c', 'o', 'r', 'e', ' ', 't', 'a', 'b', 'l', 'e', ' ', '-', '\000'};

    /**
     * Eighty-eight characters that updateScoreLegend step 3 types out, eleven per line, eight
     * lines three rows apart. Character n goes to column originX + 10 + n % 11 and row 3 + n / 11
     * * 3; for example n = 16 lands at originX + 15 on row 6. The '\000' at index 88 is never
     * drawn, because typing stops once the index reaches 88.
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
     * Forty-eight values, of which updateTapHintScreen copies the first forty-two, six per row for
     * seven rows, straight into tileMap. Entries 42 to 47 are not read there.
     */
    private short[] scoreValues = new short[]{0, 0, 199, 0, 0, 0, 0, 0,
            0, 199, 0, 0, 0, 0, 0, 0, 199, 0, 199, 199, 199, 199, 199,
            199, 0, 0, 0, 0, 199, 0, 0, 0, 0, 199, 0, 0,
            0, 0, 199, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Thirty-two spaces. A row is written with it in its own color before its text, so on frames
     * where a flashing row is left undrawn the row shows empty rather than the previous frame's
     * text.
     */
    char[] blankLine = new char[]{' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
            ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', '\000'};

    /**
     * Main menu labels: the play heading at row 1 and options heading at row 10 sit over dashed
     * lines, and the sound, saved game, Play Games, control and gamepad rows follow at rows 12,
     * 15, 18, 21 and 24.
     */
    private char[] playGameLabel = new char[]{'p', 'l', 'a', 'y', ' ', 'g', 'a', 'm', 'e', '\000'};
    private char[] optionsLabel = new char[]{'o', 'p', 't', 'i', 'o', 'n', 's', '\000'};
    /**
     * Both sound labels are ten cells long, so drawing one over the other at the same column fully
     * replaces it when sound is toggled.
     */
    private char[] soundOnLabel = new char[]{'s', 'o', 'u', 'n', 'd', ':', ' ', 'o', 'n', ' ', '\000'};
    private char[] soundOffLabel = new char[]{'s', 'o', 'u', 'n', 'd', ':', ' ', 'o', 'f', 'f', '\000'};
    private char[] savedGameLabel = new char[]{'s', 'a', 'v', 'e', 'd', ' ', 'g', 'a', 'm', 'e', ':', '\000'};

    /**
     * "none " and "play!" share the column after the saved-game label; menu step 2 writes
     * blankLine there first when a save exists, so the blinking "play!" leaves nothing behind on
     * its off frames.
     */
    private char[] noneLabel = new char[]{'n', 'o', 'n', 'e', ' ', '\000'};

    private char[] playLabel = new char[]{'p', 'l', 'a', 'y', '!', '\000'};

    /**
     * Row 21 shows one of these for controlMode 0 and 1. relativeTouchLabel begins with two spaces
     * and is drawn at startX + 1, onscreenJoystickLabel at startX, so their colons line up at the
     * same column.
     */
    private char[] relativeTouchLabel = new char[]{' ', ' ', 'j', 'o', 'y', 's', 't', 'i', 'c', 'k', ':', ' ', 'r', 'e', 'l', 'a', 't', 'i', 'v', 'e', ' ', 't', 'o', 'u', 'c', 'h', '\000'};
    private char[] onscreenJoystickLabel = new char[]{'j', 'o', 'y', 's', 't', 'i', 'c', 'k', ':', ' ', 'o', 'n', 's', 'c', 'r', 'e', 'e', 'n', ' ', 'j', 'o', 'y', 's', 't', 'i', 'c', 'k', ' ', '\000'};
    private char[] mapGamepadLabel = new char[]{'m', 'a', 'p', ' ', 'b', 'l', 'u', 'e', 't', 'o', 'o', 't', 'h', ' ', 'g', 'a', 'm', 'e', 'p', 'a', 'd', '\000'};
    /**
     * The gamepad page puts these at rows 6, 9, 12, 15 and 18; the current mapping, laser or
     * bombs, is written after each at column 16, or 18 for the thumbstick row.
     */
    private char[] buttonALabel = new char[]{'b', 'u', 't', 't', 'o', 'n', ' ', 'a', ':', '\000'};
    private char[] buttonBLabel = new char[]{'b', 'u', 't', 't', 'o', 'n', ' ', 'b', ':', '\000'};
    private char[] buttonXLabel = new char[]{'b', 'u', 't', 't', 'o', 'n', ' ', 'x', ':', '\000'};
    private char[] buttonYLabel = new char[]{'b', 'u', 't', 't', 'o', 'n', ' ', 'y', ':', '\000'};
    private char[] leftThumbstickLabel = new char[]{'l', '-', 't', 'h', 'u', 'm', 'b', 's', 't', 'i', 'c', 'k', ':', '\000'};
    private char[] endMappingLabel = new char[]{'o', 'k', ' ', '-', ' ', 'e', 'n', 'd', ' ', 'm', 'a', 'p', 'p', 'i', 'n', 'g', '\000'};
    private char[] laserLabel = new char[]{'l', 'a', 's', 'e', 'r', '\000'};
    private char[] bombsLabel = new char[]{'b', 'o', 'm', 'b', 's', '\000'};
    /**
     * Drawn at highlightX on row 18 of the main menu; tapping rows 17 to 19 opens the Play Games
     * page in step 4.
     */
    private char[] googlePlayGamesLabel = new char[]{'g', 'o', 'o', 'g', 'l', 'e', ' ', 'p', 'l', 'a', 'y', ' ', 'g', 'a', 'm', 'e', 's', '\000'};
    private char[] okPlayGameLabel = new char[]{'o', 'k', ' ', '-', ' ', 'p', 'l', 'a', 'y', ' ', 'g', 'a', 'm', 'e', '\000'};
    private char[] googlePlayGamesTitle = new char[]{'-', ' ', 'g', 'o', 'o', 'g', 'l', 'e', ' ', 'p', 'l', 'a', 'y', ' ', 'g', 'a', 'm', 'e', 's', ' ', '-', '\000'};
    private char[] viewLeaderboardsLabel = new char[]{'v', 'i', 'e', 'w', ' ', 'l', 'e', 'a', 'd', 'e', 'r', 'b', 'o', 'a', 'r', 'd', 's', '\000'};
    private char[] viewAchievementsLabel = new char[]{'v', 'i', 'e', 'w', ' ', 'a', 'c', 'h', 'i', 'e', 'v', 'e', 'm', 'e', 'n', 't', 's', '\000'};
    /**
     * Eleven cells including the trailing space. Play Games step 4 centres this label and the
     * player name together by subtracting (name length + 11) / 2 from the middle column, and draws
     * the name eleven columns after the label's start.
     */
    private char[] signedInLabel = new char[]{'s', 'i', 'g', 'n', 'e', 'd', '-', 'i', 'n', ':', ' ', '\000'};

    /**
     * Shown when not signed in, with signInLabel below it at row 9; when signed in, signOutLabel
     * takes that row instead. A tap on rows 6 to 10 signs in or out depending on the current
     * state.
     */
    private char[] notSignedInLabel = new char[]{'n', 'o', 't', ' ', 's', 'i', 'g', 'n', 'e', 'd', ' ', 'i', 'n', '\000'};
    private char[] signOutLabel = new char[]{'s', 'i', 'g', 'n', ' ', 'o', 'u', 't', '\000'};
    private char[] signInLabel = new char[]{'s', 'i', 'g', 'n', ' ', 'i', 'n', ' ', '\000'};
    private char[] okGoBackLabel = new char[]{'o', 'k', ' ', '-', ' ', 'g', 'o', ' ', 'b', 'a', 'c', 'k', '\000'};
    /**
     * Twenty-eight dashes, the full width of the centred area, drawn under the headings on the
     * menu and exit screens.
     */
    private char[] dashedLine = new char[]{'-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '\000'};
    /**
     * Both game over lines are drawn at column 9 past the centring offset, on rows 11 and 14, in
     * steps 1 and 4 of updateGameOverScreen.
     */
    private char[] playerOneLabel = new char[]{'p', 'l', 'a', 'y', 'e', 'r', ' ', 'o', 'n', 'e', '\000'};

    private char[] gameOverLabel = new char[]{'g', 'a', 'm', 'e', ' ', ' ', 'o', 'v', 'e', 'r', '\000'};

    /**
     * Twenty-eight 'x' cells, the full panel width. drawPanelMask blacks out the same 28 tiles
     * across, and clearScreenBuffer zeroes 28 entries per row.
     */
    private char[] boxBorderTop = new char[]{'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x',
            'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x',
            'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', '\000'};
    /**
     * Package-private like blankLine, so it is reachable from the rest of the package without an
     * accessor.
     */
    char[] boxBorderSide = new char[]{'x', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
            ' ', ' ', ' ', ' ',' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', 'x', '\000'};
    private char[] attentionLabel = new char[]{'a', 't', 't', 'e', 'n', 't', 'i', 'o', 'n', '!', '\000'};
    /**
     * Twenty-four cells: "no" at its start and "yes" at its end. Drawn at panel x + 2, "no" covers
     * columns x + 2 and x + 3 and "yes" x + 23 to x + 25. In controlMode 0 these sit inside the
     * two answer touch areas, which start at x and x + 22 and are six columns wide.
     */
    private char[] noYesLabel = new char[]{'n', 'o', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
            ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', 'y', 'e', 's', '\000'};
    /**
     * Text lines of the offer prompts. update picks which to draw by promptType in step 1, and
     * draws the reward, failure and countdown lines further down in steps 3 to 7.
     */
    private char[] oneLifeLeftMessage = new char[]{'y', 'o', 'u', ' ', 'o', 'n', 'l', 'y', ' ', 'h', 'a', 'v', 'e', ' ', '1', ' ', 'l', 'i', 'f', 'e', ' ', 'l', 'e', 'f', 't', '!', '\000'};
    private char[] watchVideoPromptLine1 = new char[]{'d', 'o', ' ', 'y', 'o', 'u', ' ', 'w', 'a', 'n', 't', ' ', 't', 'o', ' ', 'w', 'a', 't', 'c', 'h', ' ', 'a', '\000'};
    private char[] extraLifeVideoLine = new char[]{'s', 'h', 'o', 'r', 't', ' ', 'v', 'i', 'd', 'e', 'o', ' ', 'f', 'o', 'r', ' ', 'a', 'n', ' ', 'e', 'x', 't', 'r', 'a', '\000'};
    private char[] lifeQuestionLine = new char[]{'l', 'i', 'f', 'e', '?', '\000'};
    /**
     * Drawn in place of oneLifeLeftMessage for prompt 2; the three lines asking about the video
     * are the same for prompts 1 and 2.
     */
    private char[] twoLivesLeftMessage = new char[]{'y', 'o', 'u', ' ', 'n', 'o', 'w', ' ', 'h', 'a', 'v', 'e', ' ', '2', ' ', 'l', 'i', 'v', 'e', 's', ' ', 'l', 'e', 'f', 't', '!', '\000'};
    private char[] freeLifeReceivedLine1 = new char[]{'y', 'o', 'u', ' ', 'r', 'e', 'c', 'e', 'i', 'v', 'e', 'd', ' ', 'a', ' ', 'f', 'r', 'e', 'e', ' ', 'l', 'i', 'f', 'e', '\000'};
    private char[] freeLifeReceivedLine2 = new char[]{'d', 'u', 'r', 'i', 'n', 'g', ' ', 't', 'h', 'a', 't', ' ', 'l', 'e', 'v', 'e', 'l', '!', '\000'};
    private char[] doubleItVideoLine = new char[]{'s', 'h', 'o', 'r', 't', ' ', 'v', 'i', 'd', 'e', 'o', ' ', 't', 'o', ' ', 'd', 'o', 'u', 'b', 'l', 'e', ' ', 'i', 't', '?', '\000'};
    /**
     * Used on prompt 9 together with continueVideoLine and yourGameQuestion below the two lines
     * about the high score.
     */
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
    /**
     * The two lines of prompt 9, drawn at rows 9 and 10, one row higher than the other prompts
     * start their text.
     */
    private char[] nearHighScoreLine1 = new char[]{'w', 'h', 'o', 'a', '!', ' ', 'y', 'o', 'u', ' ', 'a', 'r', 'e', ' ', 'w', 'i', 't', 'h', 'i', 'n', ' ', '4', '0', '0', '0', '\000'};
    private char[] nearHighScoreLine2 = new char[]{'p', 't', 's', ' ', 'o', 'f', ' ', 't', 'h', 'e', ' ', 'h', 'i', '-', 's', 'c', 'o', 'r', 'e', '!', '\000'};
    /**
     * Held with the other top-up lines; prompt 10 draws pleaseWatchLine, buyCreditsLabel,
     * stopAdsLabel and laterLabel on rows 10, 13, 14 and 17.
     */
    private char[] outOfCreditsLine = new char[]{'y', 'o', 'u', ' ', 'a', 'r', 'e', ' ', 'o', 'u', 't', ' ', 'o', 'f', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '\000'};
    private char[] sevenFreeCreditsLine = new char[]{'7', ' ', 'f', 'r', 'e', 'e', ' ', 'g', 'a', 'm', 'e', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '\000'};
    /**
     * pleaseWatchLine and the two buy lines are overwritten with blankPadding during their half of
     * creditTick's 60-count cycle, which makes them blink in turn on top-up prompt 10.
     */
    private char[] pleaseWatchLine = new char[]{' ', ' ', ' ', ' ', ' ', 'p', 'l', 'e', 'a', 's', 'e', ' ', 'w', 'a', 't', 'c', 'h', ' ', 'a', ' ', ' ', ' ', ' ', ' ', ' ', '\000'};
    private char[] videoSevenCreditsLine = new char[]{' ', ' ', ' ', ' ', ' ', 'v', 'i', 'd', 'e', 'o', ':', ' ', '7', ' ', 'f', 'r', 'e', 'e', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '\000'};

    /**
     * Tapping rows 13 and 14 of the top-up panel launches a purchase, but only when billing
     * reports ready.
     */
    private char[] buyCreditsLabel = new char[]{'b', 'u', 'y', ' ', '9', '9', '9', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '\000'};
    private char[] stopAdsLabel = new char[]{'-', 'a', 'n', 'd', ' ', 's', 't', 'o', 'p', ' ', 'a', 'd', 's', ' ', 'f', 'o', 'r', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '-', '\000'};

    /**
     * Counts 0 to 59, one per frame of top-up prompt 10, then wraps to 0. Values 0 to 29 let the
     * video line blink and 30 to 59 the two buy lines.
     */
    private int creditTick = 0;
    /**
     * Lines of drawWaitScreen, shown while a loading wait loop renders frames until a video is
     * ready, has failed or the wait is skipped.
     */
    private char[] oneMomentPleaseMessage = new char[]{'o', 'n', 'e', ' ', 'm', 'o', 'm', 'e', 'n', 't', ' ', 'p', 'l', 'e', 'a', 's', 'e', '.', '.', '.', '\000'};
    private char[] cueingVideoMessage = new char[]{'c', 'u', 'e', 'i', 'n', 'g', ' ', 'v', 'i', 'd', 'e', 'o', '.', '.', '.', '.', '\000'};
    private char[] cachingVideoMessage = new char[]{'s', 't', 'i', 'l', 'l', ' ', 'c', 'a', 'c', 'h', 'i', 'n', 'g', ' ', 'v', 'i', 'd', 'e', 'o', '\000'};
    private char[] fromGameStartLabel = new char[]{'f', 'r', 'o', 'm', ' ', 'g', 'a', 'm', 'e', ' ', 's', 't', 'a', 'r', 't', '\000'};
    /**
     * Four states of the waiting spinner. The wait loops pick one from bits 4 and 5 of the frame
     * number, so each state shows for 16 frames and the cycle repeats every 64.
     */
    private char[] dotsNone = new char[]{' ', ' ', ' ', '\000'};
    private char[] dotsOne = new char[]{'.', ' ', ' ', '\000'};
    private char[] dotsTwo = new char[]{'.', '.', ' ', '\000'};
    private char[] dotsThree = new char[]{'.', '.', '.', '\000'};

    /**
     * Shown by drawAdLoadingScreen when a video becomes ready during the no-video countdown of
     * step 7, just before it is played.
     */
    private char[] videoAvailableMessage = new char[]{'a', ' ', 'v', 'i', 'd', 'e', 'o', ' ', 'i', 's', ' ', 'n', 'o', 'w', ' ', 'a', 'v', 'a', 'i', 'l', 'a', 'b', 'l', 'e', '!', '\000'};

    /**
     * Heading of the reward screen, step 3, written at row 9; the line below depends on
     * promptType.
     */
    private char[] thankYouMessage = new char[]{'t', 'h', 'a', 'n', 'k', ' ', 'y', 'o', 'u', '!', '\000'};
    /**
     * The continue reward lines of prompts 7 and 9, drawn at rows 11, 14 and 16 with a countdown
     * digit placed into the last line.
     */
    private char[] earnedContinueMessage = new char[]{'y', 'o', 'u', ' ', 'e', 'a', 'r', 'n', 'e', 'd', ' ', 'a', ' ', 'c', 'o', 'n', 't', 'i', 'n', 'u', 'e', '!', '\000'};
    private char[] resumingOneLifeLine = new char[]{'r', 'e', 's', 'u', 'm', 'i', 'n', 'g', ' ', 'y', 'o', 'u', 'r', ' ', 'g', 'a', 'm', 'e', ' ', 'w', 'i', 't', 'h', ' ', '1', '\000'};
    /**
     * Position 14 of this line is a blank that a countdown digit can fill when the line is drawn
     * at panelLeft + 2 with a digit at panelLeft + 16.
     */
    private char[] lifeLeftSecondsLine = new char[]{'l', 'i', 'f', 'e', ' ', 'l', 'e', 'f', 't', ' ', 'i', 'n', ' ', ' ', ' ', 's', 'e', 'c', 'o', 'n', 'd', 's', '\000'};
    private char[] resumingThreeLivesLine = new char[]{'r', 'e', 's', 'u', 'm', 'i', 'n', 'g', ' ', 'y', 'o', 'u', 'r', ' ', 'g', 'a', 'm', 'e', ' ', 'w', 'i', 't', 'h', ' ', '3', '\000'};
    /**
     * Position 14 is a blank that the countdown fills: reward step 3 draws this line at panelLeft
     * + 2 and the digit or number at panelLeft + 16.
     */
    private char[] livesLeftSecondsLine = new char[]{'l', 'i', 'v', 'e', 's', ' ', 'l', 'e', 'f', 't', ' ', 'i', 'n', ' ', ' ', ' ', 's', 'e', 'c', 'o', 'n', 'd', 's', '\000'};

    /**
     * Reward text for prompt 8; drawNumber writes creditsRemaining at panelLeft + 14 over the
     * digit inside it, so the line shows the number actually added.
     */
    private char[] earnedTwoCreditsMessage = new char[]{'y', 'o', 'u', ' ', 'e', 'a', 'r', 'n', 'e', 'd', ' ', '2', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '!', '\000'};
    private char[] earnedOneCreditMessage = new char[]{'y', 'o', 'u', ' ', 'e', 'a', 'r', 'n', 'e', 'd', ' ', '1', ' ', 'c', 'r', 'e', 'd', 'i', 't', '!', '\000'};
    private char[] earnedTwoCreditsRewardMessage = new char[]{'y', 'o', 'u', ' ', 'e', 'a', 'r', 'n', 'e', 'd', ' ', '2', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '!', '\000'};
    private char[] earnedThreeCreditsMessage = new char[]{'y', 'o', 'u', ' ', 'e', 'a', 'r', 'n', 'e', 'd', ' ', '3', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '!', '\000'};
    private char[] earnedFreeLifeMessage = new char[]{'y', 'o', 'u', ' ', 'e', 'a', 'r', 'n', 'e', 'd', ' ', 'a', ' ', 'f', 'r', 'e', 'e', ' ', 'l', 'i', 'f', 'e', '!', '\000'};
    private char[] freeLifeDoubledMessage = new char[]{'y', 'o', 'u', 'r', ' ', 'f', 'r', 'e', 'e', ' ', 'l', 'i', 'f', 'e', ' ', 'd', 'o', 'u', 'b', 'l', 'e', 'd', '!', '\000'};
    private char[] earnedSevenCreditsMessage = new char[]{'y', 'o', 'u', ' ', 'e', 'a', 'r', 'n', 'e', 'd', ' ', '7', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', '!', '\000'};
    private char[] freeCreditsDoubledMessage = new char[]{'f', 'r', 'e', 'e', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', ' ', 'd', 'o', 'u', 'b', 'l', 'e', 'd', '!', '\000'};

    /**
     * Lines of the failure screen, step 5 or 6 when the video was not skipped: the first two at
     * rows 8 and 10 in color 0, the retry question at rows 12 and 14 in color 3.
     */
    private char[] adNetworkTimedOutMessage = new char[]{'t', 'h', 'e', ' ', 'a', 'd', ' ', 'n', 'e', 't', 'w', 'o', 'r', 'k', ' ', 't', 'i', 'm', 'e', 'd', ' ', 'o', 'u', 't', '\000'};
    private char[] sorryMessage = new char[]{'s', 'o', 'r', 'r', 'y', ' ', 'a', 'b', 'o', 'u', 't', ' ', 't', 'h', 'a', 't', '\000'};
    private char[] tryAgainPromptLine1 = new char[]{'d', 'o', ' ', 'y', 'o', 'u', ' ', 'w', 'a', 'n', 't', ' ', 't', 'o', ' ', 't', 'r', 'y', ' ', 't', 'o', '\000'};
    private char[] tryAgainPromptLine2 = new char[]{'l', 'o', 'a', 'd', ' ', 't', 'h', 'e', ' ', 'v', 'i', 'd', 'e', 'o', ' ', 'a', 'g', 'a', 'i', 'n', '?', '\000'};
    /**
     * Lines of the same screen when the video was skipped, at rows 10 and 12, with only an OK on
     * the left.
     */
    private char[] videoSkippedLine1 = new char[]{'t', 'h', 'e', ' ', 'v', 'i', 'd', 'e', 'o', ' ', 'w', 'a', 's', ' ', 's', 'k', 'i', 'p', 'p', 'e', 'd', '\000'};
    private char[] videoSkippedLine2 = new char[]{'s', 'o', ' ', 'n', 'o', ' ', 'r', 'e', 'w', 'a', 'r', 'd', ' ', 'g', 'i', 'v', 'e', 'n', '\000'};

    /**
     * Shown by step 4, the no-video notice, below the three lines of noAds text.
     */
    private char[] noRewardsLine1 = new char[]{'s', 'o', ' ', '-', ' ', 'u', 'n', 'a', 'b', 'l', 'e', ' ', 't', 'o', ' ', 'o', 'f', 'f', 'e', 'r', ' ', 'a', 'n', 'y', '\000'};
    private char[] noRewardsLine2 = new char[]{'r', 'e', 'w', 'a', 'r', 'd', 's', ' ', 'a', 't', ' ', 't', 'h', 'i', 's', ' ', 't', 'i', 'm', 'e', ' ', 's', 'o', 'r', 'r', 'y', '\000'};

    private char[] okLabel = new char[]{'o', 'k', '\000'};
    /**
     * Three lines drawn at rows 8 to 10 by step 4 and at rows 9 to 11 by step 7, before their own
     * messages.
     */
    private char[] noAdsLine1 = new char[]{'e', 'i', 't', 'h', 'e', 'r', ' ', 'n', 'o', ' ', 'a', 'd', 's', ' ', 'a', 'v', 'a', 'i', 'l', 'a', 'b', 'l', 'e', '\000'};
    private char[] noAdsLine2 = new char[]{'o', 'r', ' ', 'y', 'o', 'u', ' ', 'h', 'a', 'v', 'e', ' ', 'n', 'o', ' ', 'i', 'n', 't', 'e', 'r', 'n', 'e', 't', '\000'};
    private char[] noAdsLine3 = new char[]{'c', 'o', 'n', 'n', 'e', 'c', 't', 'i', 'o', 'n', ':', ' ', 'c', 'h', 'e', 'c', 'k', ' ', 'i', 'f', ' ', 'o', 'n', '\000'};
    /**
     * Step 7's line above its countdown; the two credits are added when the countdown reaches 0.
     */
    private char[] givingCreditsLine = new char[]{'g', 'i', 'v', 'i', 'n', 'g', ' ', 'y', 'o', 'u', ' ', '2', ' ', 'c', 'r', 'e', 'd', 'i', 't', 's', ' ', 'i', 'n', ':', '\000'};
    /**
     * The three leading spaces leave room for the countdown number, which step 7 draws at the same
     * column over them.
     */
    private char[] secondsLabel = new char[]{' ', ' ', ' ', 's', 'e', 'c', 'o', 'n', 'd', 's', '\000'};
    private char[] laterLabel = new char[]{'l', 'a', 't', 'e', 'r', '\000'};

    /**
     * Twenty-six spaces. Written at panelLeft + 1, it blanks a line inside a panel from column 1
     * to 26 without touching the border cells at 0 and 27.
     */
    private char[] blankPadding = new char[]{' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
            ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
            ' ', ' ', ' ', ' ', ' ', ' ', '\000'};

    /**
     * Set true only around each renderFrame call on the prompt screens and reset right after;
     * drawPanelMask draws its black rectangle only while it is true. setCursorVisible lets other
     * classes change it.
     */
    private boolean cursorVisible = false;

    /**
     * Added by showOneMomentPanel at row y + 7 when a saved game exists, before a video starts.
     */
    private char[] gameSavedLabel = new char[]{'g', 'a', 'm', 'e', ' ', 's', 'a', 'v', 'e', 'd', '\000'};
    private char[] rateLabel = new char[]{'r', 'a', 't', 'e', '\000'};
    private char[] shareLabel = new char[]{'s', 'h', 'a', 'r', 'e', '\000'};
    private char[] likeLabel = new char[]{'l', 'i', 'k', 'e', '\000'};
    /**
     * Exit screen lines: the heading at row 11 and the other-game labels at rows 21 and 23,
     * colored by bits 3 and 4 of settingsFlags.
     */
    private char[] alsoByDeveloperLabel = new char[]{'a', 'd', ':', ' ', 'a', 'l', 's', 'o', ' ', 'b', 'y', ' ', 'd', 'e', 'v', 's', 't', 'u', 'd', 'i', 'o', ':', '\000'};
    private char[] oneMomentMessage = new char[]{'o', 'n', 'e', ' ', 'm', 'o', 'm', 'e', 'n', 't', '.', '.', '.', '\000'};
    private char[] scramblerLabel = new char[]{'s', 'c', 'a', 'm', 'b', 'l', 'e', 'r', ':', '\000'};
    private char[] classicArcadeLabel = new char[]{'c', 'l', 'a', 's', 's', 'i', 'c', ' ', 'a', 'r', 'c', 'a', 'd', 'e', '\000'};
    private char[] pleiadesLabel = new char[]{'p', 'l', 'e', 'i', 'a', 'd', 'e', 's', ':', '\000'};

    /**
     * One starting column per languageIndex, 20 entries. getOffsetX reads it and adds one on small
     * layouts except for index 16.
     */
    private int[] offsetXLayout = new int[]{
            15, 24, 26, 19, 25, 25, 29, 27, 29, 19, 20, 22, 22, 15, 20, 27, 16, 15, 0, 0};
    /**
     * Pairs of (column, row) per languageIndex, read at languageIndex * 2 and languageIndex * 2 +
     * 1 by getColumnCount and getRowCount; the 40 entries cover all 20 indices.
     */
    private int[] columnLayout = new int[]{
            14, 12, 17, 16, 20, 16, 17, 16, 18, 16, 17, 17, 22, 16, 18, 16, 16, 15, 15, 16, 14, 16, 19, 16, 17, 17,
            18, 16, 19, 17, 18, 15, 17, 13, 10, 12, 0, 0, 0, 0};
    /**
     * Pairs of (column, row) per languageIndex for getScoreColumn and getScoreRow, laid out the
     * same way as columnLayout.
     */
    private int[] scoreLayout = new int[]{
            27, 12, 32, 17, 34, 19, 34, 17, 33, 17, 32, 19, 33, 19, 31, 19, 32, 17, 30, 18, 31, 19, 33, 19,
            33, 19, 29, 19, 32, 19, 32, 17, 34, 13, 23, 12, 0, 0, 0, 0};

    private int intValueEleven;

    /**
     * Cursor row of whichever menu page is open: 0 to 6 on the main menu, 0 to 2 on the Play Games
     * page and 0 to 5 on the gamepad page. Up and down wrap it at both ends, and leaving a page
     * sets it to that page's row on the main menu.
     */
    private int selection;
    /**
     * 0 when there is no saved game, 1 or 2 otherwise. Menu step 1 clamps loadGameState's result
     * into this range. Type 2 is resumed at once on the first menu frame, type 1 only on a tap or
     * select of the saved-game row.
     */
    private int savedGameState;

    /**
     * Which offer update shows, 1 to 11, set only by showPrompt. It chooses the text in step 1,
     * the reward in step 3 and where each answer leads afterwards.
     */
    private int promptType;
    /**
     * Reward step 3 runs on every frame for several seconds; this flag lets the lives or coins go
     * in on its first frame only. The branch that sees a finished video clears it before step 3
     * starts.
     */
    private boolean rewardGiven;
    /**
     * True after the player chose to try a failed or skipped video again. While set, the
     * acceptance events and the adsRequested counters are not repeated. showPrompt and giving up
     * clear it.
     */
    private boolean retrying;
    /**
     * Frames spent on the top-up or retry screens. At 10, 20, 30 and 40 it adds sound bit 0x20000
     * as a reminder; it restarts at 0 when those screens are entered or a video is chosen.
     */
    private int creditCursorHintCounter;
    /**
     * Set when the video reports skipped (adStatus 3). Steps 5 and 6 then show the skipped text
     * with only an OK, and retrying or giving up clears it.
     */
    private boolean videoSkipped;
    /**
     * Highlighted answer on the prompts: 0 is the left "no" and 1 the right "yes" on two-button
     * panels. On top-up prompt 10 it is 0 for the video line, 1 for buying and 2 for later.
     */
    private int menuIndex;
  private boolean flagSix;
    /**
     * Keeps ExitScreen_ShowRATEME to one event per GameScreen object, although updateExitScreen
     * evaluates the condition on every frame.
     */
    private boolean rateMeLogged;
    // Selected button of the quit dialog: 0 = confirm, 1 = cancel
    private int     selectedButton;

    /**
     * Copied into GameState.rateNeverAskVersion and reported as Ver when the player picks never
     * ask on the rating prompt.
     */
    private int neverAskVersion;

    GameScreen(final Context context) {
        intValueEleven = 1;
    }

    /**
     * Runs one frame of the high-score tables, screenState 4. stepCounter is the mode: 0 while
     * idling between title and legend, 1 after a finished game, 2 while offering to share a new
     * top score and 3 once that offer is answered. screenStep 0 clears, 1 draws the table until
     * its time is up, and 2 is a short blank between the two tables of mode 0.
     */
    void updateScoreTables(Context thisContext) {
        // After a game that set a new top score, its table asks whether to share it (stepCounter 2).
        if (GameState.stepCounter == 2) {
            offerShare();
            return;
        }
        switch (GameState.screenStep) {
            case 0:
                // Step 0 starts from an empty, paused field with the text layer cleared, and sets
                // stepTime, from which step 1 measures its display time.
                GameView.gameLoop.clearPlayField();
                GameView.gameLoop.setPaused(true);
                GameView.renderer.clearLayout();
                GameState.stepTime = System.currentTimeMillis();
                GameState.screenStep = 1;
                break;
            case 1: {
                // skipHudDraw is true only across this renderFrame, so the table is drawn over a
                // frame without the HUD while other screens still get it.
                GameState.skipHudDraw = true;
                GameView.gameLoop.renderFrame();
                GameState.skipHudDraw = false;
                // Centres the 28-column table: with screenColumns 32, originX is 2; with 28 it is
                // 0. An odd surplus rounds down.
                int originX = (GameState.screenColumns - 28) / 2;
                GameView.renderer.writeText(highScoreLabel, originX + 2, 2, 1);
                int[] scores;
                // stateStep picks the table: 0 the normal slots, anything else the brutal slots.
                // In mode 0 it goes 0 then 1, so both tables show in turn; after a game
                // showScoreTableAfterGame sets it to the finished game's type.
                if (GameState.stateStep == 0) {
                    GameView.renderer.writeText(normalLabel, originX + 16, 2, 3);
                    scores = GameState.scoreSlots;
                } else {
                    GameView.renderer.writeText(brutalLabel, originX + 16, 2, 3);
                    scores = GameState.brutalScoreSlots;
                }
                // Each row: the selected row is drawn in color 3 and only while its flash bit is set
                int firstRowFlashMask;
                int firstRowColor;
                // stepSubCounter holds the rank that insertScore returned after a game, or 0 in
                // mode 0, so at most one row is highlighted. Unselected rows get mask 0, and x & 0
                // == 0 always holds, so they are drawn on every frame.
                if (GameState.stepSubCounter == 1) {
                    firstRowFlashMask = 2;
                    firstRowColor = 3;
                } else {
                    firstRowColor = 0;
                    firstRowFlashMask = 0;
                }
                // The place label starts five columns into the table and the score eleven columns
                // later, at originX + 16.
                int rowX = originX + 5;
                // With mask 2 the highlighted row is drawn only on frames where bit 1 of
                // tickCounter is set; on the others the blank line just written leaves the row
                // empty, which makes it flash.
                GameView.renderer.writeText(blankLine, rowX, 5, firstRowColor);
                // Records whether the top row showed on this frame; the congratulation sound and
                // the switch to the share offer both wait for such a frame.
                boolean firstRowDrawn;
                if ((GameState.tickCounter & firstRowFlashMask) == firstRowFlashMask) {
                    GameView.renderer.writeText(firstPlaceLabel, rowX, 5, firstRowColor);
                    GameView.renderer.drawNumber(scores[0], originX + 16, 5, firstRowColor);
                    GameView.renderer.writeText(pointsLabel, originX + 18, 5, firstRowColor);
                    firstRowDrawn = true;
                } else {
                    firstRowDrawn = false;
                }
                int secondRowFlashMask;
                int secondRowColor;
                if (GameState.stepSubCounter == 2) {
                    secondRowFlashMask = 2;
                    secondRowColor = 3;
                } else {
                    secondRowColor = 0;
                    secondRowFlashMask = 0;
                }
                GameView.renderer.writeText(blankLine, rowX, 7, secondRowColor);
                if ((GameState.tickCounter & secondRowFlashMask) == secondRowFlashMask) {
                    GameView.renderer.writeText(secondPlaceLabel, rowX, 7, secondRowColor);
                    GameView.renderer.drawNumber(scores[1], originX + 16, 7, secondRowColor);
                    GameView.renderer.writeText(pointsLabel, originX + 18, 7, secondRowColor);
                }
                int thirdRowFlashMask;
                int thirdRowColor;
                if (GameState.stepSubCounter == 3) {
                    thirdRowFlashMask = 2;
                    thirdRowColor = 3;
                } else {
                    thirdRowColor = 0;
                    thirdRowFlashMask = 0;
                }
                GameView.renderer.writeText(blankLine, rowX, 9, thirdRowColor);
                if ((GameState.tickCounter & thirdRowFlashMask) == thirdRowFlashMask) {
                    GameView.renderer.writeText(thirdPlaceLabel, rowX, 9, thirdRowColor);
                    GameView.renderer.drawNumber(scores[2], originX + 16, 9, thirdRowColor);
                    GameView.renderer.writeText(pointsLabel, originX + 18, 9, thirdRowColor);
                }
                int fourthRowFlashMask;
                int fourthRowColor;
                if (GameState.stepSubCounter == 4) {
                    fourthRowFlashMask = 2;
                    fourthRowColor = 3;
                } else {
                    // Rows 1 to 3 use color 0, rows 4 to 6 color 2 and rows 7 to 10 color 1; the
                    // highlighted row always uses color 3.
                    fourthRowColor = 2;
                    fourthRowFlashMask = 0;
                }
                GameView.renderer.writeText(blankLine, rowX, 11, fourthRowColor);
                if ((GameState.tickCounter & fourthRowFlashMask) == fourthRowFlashMask) {
                    GameView.renderer.writeText(fourthPlaceLabel, rowX, 11, fourthRowColor);
                    GameView.renderer.drawNumber(scores[3], originX + 16, 11, fourthRowColor);
                    GameView.renderer.writeText(pointsLabel, originX + 18, 11, fourthRowColor);
                }
                int fifthRowColor;
                int fifthRowFlashMask;
                if (GameState.stepSubCounter == 5) {
                    fifthRowColor = 3;
                    fifthRowFlashMask = 2;
                } else {
                    fifthRowColor = 2;
                    fifthRowFlashMask = 0;
                }
                GameView.renderer.writeText(blankLine, rowX, 13, fifthRowColor);
                if ((GameState.tickCounter & fifthRowFlashMask) == fifthRowFlashMask) {
                    GameView.renderer.writeText(fifthPlaceLabel, rowX, 13, fifthRowColor);
                    GameView.renderer.drawNumber(scores[4], originX + 16, 13, fifthRowColor);
                    GameView.renderer.writeText(pointsLabel, originX + 18, 13, fifthRowColor);
                }
                int sixthRowColor;
                int sixthRowFlashMask;
                if (GameState.stepSubCounter == 6) {
                    sixthRowColor = 3;
                    sixthRowFlashMask = 2;
                } else {
                    sixthRowColor = 2;
                    sixthRowFlashMask = 0;
                }
                GameView.renderer.writeText(blankLine, rowX, 15, sixthRowColor);
                if ((GameState.tickCounter & sixthRowFlashMask) == sixthRowFlashMask) {
                    GameView.renderer.writeText(sixthPlaceLabel, rowX, 15, sixthRowColor);
                    GameView.renderer.drawNumber(scores[5], originX + 16, 15, sixthRowColor);
                    GameView.renderer.writeText(pointsLabel, originX + 18, 15, sixthRowColor);
                }
                int seventhRowColor;
                int seventhRowFlashMask;
                if (GameState.stepSubCounter == 7) {
                    seventhRowColor = 3;
                    seventhRowFlashMask = 2;
                } else {
                    seventhRowColor = 1;
                    seventhRowFlashMask = 0;
                }
                GameView.renderer.writeText(blankLine, rowX, 17, seventhRowColor);
                if ((GameState.tickCounter & seventhRowFlashMask) == seventhRowFlashMask) {
                    GameView.renderer.writeText(seventhPlaceLabel, rowX, 17, seventhRowColor);
                    GameView.renderer.drawNumber(scores[6], originX + 16, 17, seventhRowColor);
                    GameView.renderer.writeText(pointsLabel, originX + 18, 17, seventhRowColor);
                }
                int eighthRowColor;
                int eighthRowFlashMask;
                if (GameState.stepSubCounter == 8) {
                    eighthRowColor = 3;
                    eighthRowFlashMask = 2;
                } else {
                    eighthRowColor = 1;
                    eighthRowFlashMask = 0;
                }
                GameView.renderer.writeText(blankLine, rowX, 19, eighthRowColor);
                if ((GameState.tickCounter & eighthRowFlashMask) == eighthRowFlashMask) {
                    GameView.renderer.writeText(eighthPlaceLabel, rowX, 19, eighthRowColor);
                    GameView.renderer.drawNumber(scores[7], originX + 16, 19, eighthRowColor);
                    GameView.renderer.writeText(pointsLabel, originX + 18, 19, eighthRowColor);
                }
                int ninthRowColor;
                int ninthRowFlashMask;
                if (GameState.stepSubCounter == 9) {
                    ninthRowColor = 3;
                    ninthRowFlashMask = 2;
                } else {
                    ninthRowColor = 1;
                    ninthRowFlashMask = 0;
                }
                GameView.renderer.writeText(blankLine, rowX, 21, ninthRowColor);
                if ((GameState.tickCounter & ninthRowFlashMask) == ninthRowFlashMask) {
                    GameView.renderer.writeText(ninthPlaceLabel, rowX, 21, ninthRowColor);
                    GameView.renderer.drawNumber(scores[8], originX + 16, 21, ninthRowColor);
                    GameView.renderer.writeText(pointsLabel, originX + 18, 21, ninthRowColor);
                }
                int tenthRowColor;
                int tenthRowFlashMask;
                if (GameState.stepSubCounter == 10) {
                    tenthRowColor = 3;
                    tenthRowFlashMask = 2;
                } else {
                    tenthRowColor = 1;
                    tenthRowFlashMask = 0;
                }
                GameView.renderer.writeText(blankLine, rowX, 23, tenthRowColor);
                if ((GameState.tickCounter & tenthRowFlashMask) == tenthRowFlashMask) {
                    GameView.renderer.writeText(tenthPlaceLabel, rowX, 23, tenthRowColor);
                    GameView.renderer.drawNumber(scores[9], originX + 16, 23, tenthRowColor);
                    GameView.renderer.writeText(pointsLabel, originX + 18, 23, tenthRowColor);
                }
                // A table shown after a game stays for 2000 ms, an idle one for 1500 ms, both
                // measured from the stepTime of step 0.
                int mode = GameState.stepCounter;
                int duration = mode == 0 ? 1500 : 2000;
                // The congratulation sound plays once per table: only after a game, only for rank
                // 1, at least 350 ms in, and on a frame where that row is visible. rowSoundPlayed,
                // reset by showScoreTableAfterGame, stops a repeat.
                if (mode == 1 && GameState.stepSubCounter == 1 && System.currentTimeMillis() > GameState.stepTime + 350L && firstRowDrawn && !rowSoundPlayed) {
                    rowSoundPlayed = true;
                    GameView.gameLoop.requestCongratsSound();
                }
                // Once the display time has passed this branch runs on every later frame until the
                // state changes; stepTime is moved forward only in mode 0.
                if (System.currentTimeMillis() > GameState.stepTime + duration) {
                    if (GameState.stepCounter == 0) {
                        GameState.stepTime = System.currentTimeMillis();
                        // Post-increment: stateStep 0 becomes 1 and leads to the 200 ms blank of
                        // step 2 and back to step 0 for the brutal table; stateStep 1 becomes 2
                        // and hands over to the legend.
                        if (GameState.stateStep++ == 0) {
                            GameState.screenStep = 2;
                        } else {
                            showScoreLegend();
                        }
                    } else if (GameState.stepCounter == 1 && GameState.stepSubCounter == 1) {
                        // On a frame that shows the new top score, which stays under the offer.
                        if (firstRowDrawn) {
                            // Mode 2 is tested at the top of the method, so from the next frame on
                            // the share offer is drawn instead of the table.
                            GameState.stepCounter = 2;
                        }
                    } else {
                        // Mode 1 with a rank other than 1, and mode 3 after the share offer, end
                        // here: the field is cleared, restartPending set, one frame rendered, an
                        // interstitial may show with a 640 ms sleep, and resetGame moves to
                        // screenState 2.
                        GameView.gameLoop.clearPlayField();
                        GameView.gameLoop.setPaused(true);
                        GameView.renderer.clearLayout();
                        GameState.restartPending = true;
                        GameView.gameLoop.renderFrame();
                        if (GameView.timedBonus.tryShowInterstitial()) {
                            SystemClock.sleep(640L);
                        }
                        resetGame(thisContext);
                    }
                }
                break;
            }
            case 2:
                // The blank step renders with the text layer cleared for 200 ms, then returns to
                // step 0, which clears again and starts the next table.
                GameView.gameLoop.renderFrame();
                GameView.renderer.clearLayout();
                if (System.currentTimeMillis() > GameState.stepTime + 200L) {
                    GameState.screenStep = 0;
                }
                break;
        }
        // Input is only looked at in mode 0, so the tables shown after a game cannot be left early
        // from here.
        if (GameState.stepCounter == 0 && checkGameInfoTap()) {
            return;
        }
        if (GameState.stepCounter == 0) {
            // With no button held, a tap inside the play area starts a game; a tap elsewhere
            // counts toward idleTapCount, and the third such tap goes to showTapHintScreen instead
            // of resetting.
            if (!GameState.firePressed && !GameState.bombPressed && !GameState.upPressed && !GameState.downPressed && !GameState.leftPressed && !GameState.rightPressed && !GameState.startPressed) {
                if (UiUtil.isTouchInGrid(GameState.playAreaX, 0, GameState.playAreaWidth, 25)) {
                    GameState.tapPending = false;
                    spendCreditAndOpenMenu();
                } else if (GameState.tapPending) {
                    GameState.tapPending = false;
                    if (++GameState.idleTapCount >= 3) {
                        showTapHintScreen();
                        return;
                    }
                    resetGame(thisContext);
                    UiUtil.clearKeyPresses();
                }
            } else {
                spendCreditAndOpenMenu();
            }
        }
        // Menu requests go straight to openExitScreen; back, pause and options requests clear the
        // key buffer first.
        if (GameState.stepCounter == 0) {
            if (GameState.menuRequested) {
                openExitScreen(thisContext);
            } else if (GameState.backRequested || GameState.pauseRequested || GameState.optionsRequested) {
                UiUtil.clearKeyPresses();
                openExitScreen(thisContext);
            }
        }
    }

    /**
     * Runs one frame of the score legend, screenState 5: a column wipe, the icons, a short pause,
     * the typed values and, after a final pause, a demo game.
     */
    void updateScoreLegend(Context thisContext) {
        switch (GameState.screenStep) {
            case 0: {
                GameView.gameLoop.renderFrame();
                // Blank a vertical strip of the screen buffer, one column per frame
                int pixelIndex = (int) ((GameState.scrollX = (int) GameState.scrollX & ~0x3f) / 64.0F) + 50 - GameState.stepCounter;
                for (int row = 0; row < 25; row++) {
                    if (pixelIndex >= 0 && pixelIndex < 115600) {
                        GameState.tileMap[pixelIndex] = 0;
                    }
                    pixelIndex += 4624;
                }
                // Post-increment: stepCounter 0 to 50 each clear a column, so 51 columns are wiped
                // before step 1.
                if (GameState.stepCounter++ == 50) {
                    GameState.stepTime = System.currentTimeMillis();
                    GameState.screenStep = 1;
                }
                break;
            }
            case 1: {
                GameView.gameLoop.clearPlayField();
                GameView.gameLoop.setPaused(true);
                GameView.renderer.clearLayout();
                int originX = (GameState.screenColumns - 28) / 2;
                // The icons sit at column originX + 7, one every three rows from row 2 to row 23,
                // beside the eight typed lines that step 3 puts at rows 3 to 24.
                int iconX = originX + 7;
                GameView.renderer.writeText(scoreTableTitle, iconX, 0, 0);
                GameView.renderer.setTileQuad(iconX, 2, 200, 201, 202, 203);
                GameView.renderer.setTileQuad(iconX, 5, 204, 205, 206, 207);
                GameView.renderer.setTileQuad(iconX, 8, 230, 231, 232, 233);
                GameView.renderer.setTileQuad(iconX, 11, 224, 225, 246, 247);
                GameView.renderer.setTileQuad(iconX, 14, 234, 235, 236, 237);
                GameView.renderer.setTileQuad(iconX, 17, 212, 213, 214, 215);
                GameView.renderer.setTileQuad(iconX, 20, 220, 221, 222, 223);
                GameView.renderer.setTileQuad(iconX, 23, 216, 217, 218, 219);
                // drawMenuButtons then replaces the quads at rows 2, 5, 8 and 14 by stepCounter
                // and settingsFlags, so those icons may differ from the ones just set.
                drawMenuButtons(originX);
                GameState.stepTime = System.currentTimeMillis();
                GameState.screenStep = 2;
                break;
            }
            case 2:
                GameView.gameLoop.renderFrame();
                if (System.currentTimeMillis() > GameState.stepTime + 250L) {
                    // stepCounter now becomes the index of the next character and stepSubCounter
                    // its frame count.
                    GameState.stepCounter = 0;
                    GameState.stepSubCounter = 0;
                    GameState.screenStep = 3;
                }
                drawMenuButtons((GameState.screenColumns - 28) / 2);
                break;
            case 3: {
                GameState.skipHudDraw = true;
                GameView.gameLoop.renderFrame();
                GameState.skipHudDraw = false;
                int originX = (GameState.screenColumns - 28) / 2;
                int charIndex = GameState.stepCounter;
                int column = charIndex % 11;
                int row = charIndex / 11 * 3;
                // Type out the legend one character every third frame
                GameView.renderer.drawCharacter(scoreTableValues[GameState.stepCounter], column + 10 + originX, row + 3, 2);
                drawMenuButtons(originX);
                // stepSubCounter is tested before it is increased, so old values 0 and 1 pass and
                // 2 advances: each character is drawn on three frames, and all 88 take 264 frames.
                if (GameState.stepSubCounter++ >= 2) {
                    GameState.stepSubCounter = 0;
                    if (++GameState.stepCounter == 88) {
                        GameState.stepTime = System.currentTimeMillis();
                        GameState.screenStep = 4;
                    }
                }
                break;
            }
            case 4:
                GameState.skipHudDraw = true;
                GameView.gameLoop.renderFrame();
                GameState.skipHudDraw = false;
                drawMenuButtons((GameState.screenColumns - 28) / 2);
                // After 1.5 s a demo game starts. idleTapCount also goes up here, so demo runs
                // count toward the three that send showTapHintScreen.
                if (System.currentTimeMillis() > GameState.stepTime + 1500L) {
                    GameState.showingTitle = false;
                    GameState.titleTimer = 0;
                    GameState.demoRunning = true;
                    GameState.demoStep = 0;
                    GameView.gameLoop.startGameFromTitle();
                    GameState.idleTapCount++;
                    Analytics.trackAction("Misc_DemoGameRan");
                }
                break;
        }
        if (checkGameInfoTap()) {
            return;
        }
        // With no key held, a tap in the play area starts a game through spendCreditAndOpenMenu; a
        // held key starts one as well.
        if (!GameState.firePressed && !GameState.bombPressed && !GameState.upPressed && !GameState.downPressed && !GameState.leftPressed && !GameState.rightPressed && !GameState.startPressed) {
            if (UiUtil.isTouchInGrid(GameState.playAreaX, 0, GameState.playAreaWidth, 25)) {
                GameState.tapPending = false;
                spendCreditAndOpenMenu();
            } else if (GameState.tapPending) {
                GameState.tapPending = false;
                if (++GameState.idleTapCount >= 3) {
                    showTapHintScreen();
                    return;
                }
                resetGame(thisContext);
                UiUtil.clearKeyPresses();
            }
        } else {
            spendCreditAndOpenMenu();
        }
        if (GameState.menuRequested) {
            openExitScreen(thisContext);
        } else if (GameState.backRequested || GameState.pauseRequested || GameState.optionsRequested) {
            UiUtil.clearKeyPresses();
            openExitScreen(thisContext);
        }
    }

    /**
     * Clears every pending menu, score, demo and info request before resetToTitle, so none is
     * still set when the title starts.
     */
    void clearRequestsAndShowTitle(Context thisContext) {
        GameState.menuRequested = false;
        GameState.scoresRequested = false;
        GameState.demoRunning = false;
        GameState.showingTitle = false;
        GameState.infoRequested = false;
        resetToTitle();
    }

    /**
     * Runs one frame of the title, screenState 3. Step 0 draws the banner once and goes to step 2,
     * the fly-in; step 1 then waits, offers the timed bonus and after 4 s hands over to the score
     * tables.
     */
    void updateTitleScreen(Context thisContext) {
        switch (GameState.screenStep) {
            case 0: {
                GameView.gameLoop.clearPlayField();
                GameView.gameLoop.setPaused(true);
                GameView.gameLoop.clearScreenTiles();
                int originX = (GameState.screenColumns - 28) / 2;
                // The banner is written only in step 0; steps 1 and 2 do not write it again.
                GameView.renderer.writeText(bannerTop, originX + 6, 4, 3);
                GameView.renderer.writeText(bannerMiddle, originX + 4, 7, 2);
                GameView.renderer.writeText(bannerBottom, originX + 5, 9, 2);
                GameState.eventParams.clear();
                GameState.eventParams.put("AtTxt", "");
                // Each title start sends Special2 with the current purchaseStatus.
                GameState.eventParams.put("gNotPS1", "" + GameState.purchaseStatus);
                Analytics.trackEvent("Special2", GameState.eventParams);
                GameState.stepTime = System.currentTimeMillis();
                GameState.screenStep = 2;
                // Restarts the fly-in counter and tickCounter, and places the ship 32 units
                // further right before the flight begins.
                flyInFrame = 0;
                GameState.tickCounter = 0;
                GameView.spriteManager.setPlayerX(GameView.spriteManager.getPlayerX() + 32.0F);
                break;
            }
            case 1: {
                // rewardState 2 starts a game before anything is drawn; it is cleared first so a
                // later frame does not start another.
                if (GameState.rewardState == 2) {
                    GameState.rewardState = 0;
                    spendCreditAndOpenMenu();
                    return;
                }
                // textOffsetX points the status text four columns into the centred 28-column area.
                GameState.textOffsetX = (GameState.screenColumns - 28) / 2 + 4;
                // All skip flags are set only across this renderFrame, so the background is drawn
                // without sprites, terrain, enemies or HUD, and the flags are clear again for
                // drawStatusLine and the next frame.
                GameState.skipSpriteUpdate = true;
                GameState.skipTerrainDraw = true;
                GameState.skipEnemyDraw = true;
                GameState.skipHudDraw = true;
                GameView.gameLoop.renderFrame();
                GameState.skipTerrainDraw = false;
                GameState.skipEnemyDraw = false;
                GameState.skipHudDraw = false;
                GameState.skipSpriteUpdate = false;
                drawStatusLine();
                // The ship is stepped with skipSpriteUpdate set, the same way step 2 animates it.
                GameState.skipSpriteUpdate = true;
                GameView.spriteManager.stepPlayerAnimation();
                GameState.skipSpriteUpdate = false;
                // The bonus touch area is rows 21 to 24 across all but the last four columns.
                boolean touched = UiUtil.isTouchInGrid(0, 21, GameState.screenColumns - 4, 4);
                // When the timed bonus's cooldown is over, markOffered runs on every such frame
                // and a touch claims it; otherwise a touch only plays the refusal sound and counts
                // as an idle tap.
                if (GameView.timedBonus.isCooldownOver()) {
                    GameView.timedBonus.markOffered();
                    if (touched) {
                        GameState.tapPending = false;
                        // The next bonus's time is saved at once, before the coin total is raised.
                        GameView.timedBonus.onBonusClaimed();
                        GameView.uiUtil.saveTimerState(thisContext);
                        // pickBonusAmount chooses the number of credits, which is added to the
                        // coins and logged; 0x8000 is the sound bit this class sets whenever coins
                        // are added.
                        GameState.rewardCredits = GameView.timedBonus.pickBonusAmount();
                        GameView.progress.setCoins(GameView.progress.getCoins() + GameState.rewardCredits);
                        GameState.soundFlags |= 0x8000;
                        GameView.soundManager.stopAllSounds();
                        GameState.eventParams.clear();
                        GameState.eventParams.put("Credits", "" + GameState.rewardCredits);
                        GameState.eventParams.put("Ptr", "" + GameState.progressPointer);
                        Analytics.trackEvent("DEBUG5", GameState.eventParams);
                        GameView.gameLoop.reloadSounds(thisContext);
                    } else {
                        // Without a claim the title waits 4 s from stepTime, which step 2 set at
                        // the end of the fly-in, before the score tables.
                        if (System.currentTimeMillis() > GameState.stepTime + 4000L) {
                            showScoreTables();
                        }
                        GameView.progress.checkModeFlag();
                    }
                } else {
                    if (touched) {
                        GameState.tapPending = false;
                        // A tap with no reward ready plays the failure sound and counts as an idle
                        // tap; the third one leaves by showTapHintScreen.
                        GameView.soundManager.requestSelectNoSound();
                        if (++GameState.idleTapCount >= 3) {
                            showTapHintScreen();
                            return;
                        }
                    }
                    if (System.currentTimeMillis() > GameState.stepTime + 4000L) {
                        showScoreTables();
                    }
                    GameView.progress.checkModeFlag();
                }
                break;
            }
            case 2: {
                if (GameState.rewardState == 2) {
                    GameState.rewardState = 0;
                    spendCreditAndOpenMenu();
                    return;
                }
                GameState.skipSpriteUpdate = true;
                GameState.skipHudDraw = true;
                GameView.spriteManager.stepPlayerAnimation();
                // The sprite is rendered before renderFrame with sprite update suppressed, so it is
                // drawn without its own movement step.
                GameView.gameLoop.renderFrame();
                GameState.skipHudDraw = false;
                GameState.skipSpriteUpdate = false;
                // Fly-in phases by frame: 0 to 54 move right 15 and down 16 per frame until y
                // reaches 1088; 55 to 84 move right 12; 85 to 111 move up 16; from 112 the status
                // line is drawn. A skip jumps to the next phase, to frame 56 or 86 after the
                // increment. Without a skip the ship moves 55 * 15 + 30 * 12 = 1185 units right.
                int frame = flyInFrame;
                if (frame < 55) {
                    GameView.spriteManager.setPlayerX(GameView.spriteManager.getPlayerX() + 15.0F);
                    if (GameView.spriteManager.getPlayerY() < 1088.0F) {
                        GameView.spriteManager.setPlayerY(GameView.spriteManager.getPlayerY() + 16.0F);
                    }
                    if (GameState.skipRequested) {
                        flyInFrame = 55;
                    }
                } else if (frame < 85) {
                    GameView.spriteManager.setPlayerX(GameView.spriteManager.getPlayerX() + 12.0F);
                    if (GameState.skipRequested) {
                        flyInFrame = 85;
                    }
                } else if (frame < 112) {
                    GameView.spriteManager.setPlayerY(GameView.spriteManager.getPlayerY() - 16.0F);
                } else {
                    drawStatusLine();
                }
                int nextFrame = ++flyInFrame;
                // Brightness is forced to full on each fly-in frame.
                GameState.brightness = 255;
                // At frame 169, 57 frames after the status line appears, the title moves to its
                // waiting step with a fresh stepTime.
                if (nextFrame >= 169) {
                    GameState.stepTime = System.currentTimeMillis();
                    GameState.screenStep = 1;
                }
                break;
            }
        }
        if (checkGameInfoTap()) {
            return;
        }
        // Unlike the score tables and legend, a tap outside the play area here does not reset the
        // game; it only counts toward the idle limit.
        if (!GameState.firePressed && !GameState.bombPressed && !GameState.upPressed && !GameState.downPressed && !GameState.leftPressed && !GameState.rightPressed && !GameState.startPressed) {
            if (UiUtil.isTouchInGrid(GameState.playAreaX, 0, GameState.playAreaWidth, 25)) {
                GameState.tapPending = false;
                spendCreditAndOpenMenu();
            } else if (GameState.tapPending) {
                GameState.tapPending = false;
                if (++GameState.idleTapCount >= 3) {
                    showTapHintScreen();
                    return;
                }
            }
        } else {
            spendCreditAndOpenMenu();
        }
        if (GameState.menuRequested) {
            openExitScreen(thisContext);
        } else if (GameState.backRequested || GameState.pauseRequested || GameState.optionsRequested) {
            UiUtil.clearKeyPresses();
            openExitScreen(thisContext);
        }
    }

    /**
     * Runs one frame of loading. Step 0 waits for the surface and shows the title bitmap, step 1
     * draws it for ten frames, step 2 loads the rest, and step 3 holds until 3.5 s after step 2
     * began before starting the intro.
     */
    void updateLoading(Context thisContext) {
        switch (GameState.screenStep) {
            case 0:
                SystemClock.sleep(250L);
                // Sleeps in 10 ms steps until the surface is valid, so the title bitmap is not
                // loaded and drawn before there is a surface.
                while (!GameView.holder.getSurface().isValid()) {
                    SystemClock.sleep(10L);
                }
                GameView.renderer.loadTitleBitmap(thisContext);
                // launchCount counts loads; maybeShowRatePrompt needs at least 4 before a first
                // rating prompt, and the exit screen needs 3 before its rate line.
                GameState.launchCount++;
                GameState.screenStep = 1;
                // Step 1 draws the screen once per frame while this counts down from 10 to 0.
                GameState.stepCounter = 10;
                break;
            case 1:
                GameView.renderer.drawScreenToSurface();
                if (--GameState.stepCounter <= 0) {
                    GameState.screenStep = 2;
                }
                break;
            case 2:
                // stepTime is taken before the 2.5 s sleep and the loads, so step 3's 3.5 s limit
                // includes them: with loads taking 400 ms, step 3 waits about 600 ms more.
                GameState.stepTime = System.currentTimeMillis();
                // The ad starts caching before the sleep and the resource loads.
                GameView.timedBonus.cacheAd();
                SystemClock.sleep(2500L);
                GameView.renderer.loadLevelLayout(thisContext);
                GameView.soundManager.loadSounds(thisContext);
                GameView.spriteManager.loadBitmap(thisContext);
                GameView.uiUtil.loadBitmaps(thisContext);
                GameView.timedBonus.onGameStart(thisContext);
                GameState.screenStep = 3;
                break;
            case 3:
                SystemClock.sleep(16L);
                if (System.currentTimeMillis() > GameState.stepTime + 3500L) {
                    // The loading bitmap is recycled just before showIntro sets screenState 1;
                    // isLoading is cleared after.
                    GameView.renderer.recycleScreenBitmap();
                    showIntro();
                    GameState.isLoading = false;
                }
                break;
        }
    }

    /**
     * Runs one frame of the main menu, screenState 6 as set by spendCreditAndOpenMenu. Step 0
     * wipes the play field, step 1 loads the saved-game state, step 2 is the menu itself, step 4
     * the Play Games page and step 5 the gamepad page.
     */
    void updateMenuScreen(Context context) {
        switch (GameState.screenStep) {
            case 0:
                // Intro: clear the graphic and wipe one column per frame
                GameView.gameLoop.renderFrame();
                // 0xFFFFFFC0 clears the low six bits, so scrollX becomes a multiple of 64 and
                // scrollX / 64 a whole column; for example 6450 becomes 6400, column 100.
                GameState.scrollX = (int) GameState.scrollX & 0xFFFFFFC0;
                int GG_PIXEL_ADDR = (int) (GameState.scrollX / 64f);
                int row, col;
                for (row = 0; row < 25; row++) {
                    for (col = 0; col < 50; col++) {
                        if (GG_PIXEL_ADDR >= 0 && GG_PIXEL_ADDR < 115600) {
                            // Keeps only the low byte of each entry in the 50 x 25 window,
                            // clearing the high byte; the index walks 50 entries and then skips
                            // the rest of the 4624-entry row.
                            GameState.tileMap[GG_PIXEL_ADDR] &= 0x00FF;
                        }
                        GG_PIXEL_ADDR++;
                    }
                    GG_PIXEL_ADDR += 4624 - 50;
                }
                // Then one whole column is zeroed per frame, from base + 38 leftwards; introStep 0
                // to 38 give 39 columns before step 1.
                row = (int) (GameState.scrollX / 64f) + 38 - GameState.introStep;
                for (col = 0; col < 25; col++) {
                    // These writes have no bounds check, unlike the block above, so the index must
                    // stay inside tileMap for all 25 rows.
                    GameState.tileMap[row] = 0;
                    row += 4624;
                }
                if (GameState.introStep++ == 38) {
                    GameState.stateStartTime = System.currentTimeMillis();
                    GameState.screenStep = 1;
                }
                break;
            case 1:
                // Runs once between the intro and the menu: loads the save state, resets the
                // renderer and banner, and starts the menu in relative touch (controlMode 0) with the
                // first row selected.
                int savedOption = GameView.uiUtil.loadGameState(context);
                // Any value outside 0 to 2 counts as no saved game.
                savedGameState = savedOption;
                if (savedGameState < 0 || savedGameState > 2) {
                    savedGameState = 0;
                }
                GameView.gameLoop.clearPlayField();
                GameView.gameLoop.setPaused(true);
                GameView.renderer.clearLayout();
                GameState.tapPending = false;
                GameState.selectedGameType = 0;
                // Each menu visit starts in relative touch with the start row selected.
                GameState.controlMode = 0;
                selection = 0;
                GameState.screenStep = 2;
                break;
            case 2:
                // menuOverlay and titleOverlay are set only for this renderFrame, so they apply to
                // the menu background of this frame alone.
                GameState.menuOverlay = true;
                GameState.titleOverlay = true;
                GameView.gameLoop.renderFrame();
                GameState.menuOverlay = false;
                GameState.titleOverlay = false;
                // With the level at 77, fifteen frames of touch on the area at column 4, row 7
                // (six by two cells) set the level to 777 and pay 12 coins, one after every 20
                // rendered frames. The new level keeps this from running again.
                if (GameView.progress.getLevel() == 77 && isPromoCodeAreaTouched()) {
                    gameCounter++;
                    if (gameCounter >= 15) {
                        GameView.progress.setLevel(777);
                        GameView.soundManager.playIntro();
                        Analytics.logEvent("PromoCode1");
                        // Add extra coins
                        for (int j = 0; j < 12; j++) {
                            for (int i = 0; i < 20; i++) {
                                GameState.menuOverlay = true;
                                GameState.titleOverlay = true;
                                GameView.gameLoop.renderFrame();
                                GameState.menuOverlay = false;
                                GameState.titleOverlay = false;
                                MainActivity.instance.gameView.waitWhilePaused();
                            }
                            GameState.soundFlags |= 0x8000;
                            GameView.progress.setCoins(GameView.progress.getCoins() + 1);
                        }
                    }
                }
                // Bomb, back or escape, or an exit request, leave the menu through the else branch
                // at the end of this step.
                boolean anyFloatingCharac = GameState.bombPressed | GameState.backPressed | GameState.escapePressed;
                if (!GameState.exitRequested && !anyFloatingCharac) {
                    int mb = (GameState.screenColumns - 28) / 2;
                    // startX centres a 32-column row and is clamped to 0 on narrower screens; the
                    // Play Games and control rows use it, the other rows use mb.
                    int startX = GameState.screenColumns / 2 - 16;
                    if (startX < 0) {
                        startX = 0;
                    }
                    // The cursor sits right of the selected row; each row number matches the first
                    // row of the touch band tested below, and each band is three rows tall.
                    switch (selection) {
                        case 0:
                            GameState.cursorX = mb + 26;
                            GameState.cursorY = 4;
                            break;
                        case 1:
                            GameState.cursorX = mb + 26;
                            GameState.cursorY = 7;
                            break;
                        case 2:
                            GameState.cursorX = mb + 19;
                            GameState.cursorY = 12;
                            break;
                        case 3:
                            GameState.cursorX = mb + 23;
                            GameState.cursorY = 15;
                            break;
                        case 4:
                            GameState.cursorX = startX + 25;
                            GameState.cursorY = 18;
                            break;
                        case 5:
                            GameState.cursorY = 21;
                            if (GameState.controlMode == 0) {
                                GameState.cursorX = startX + 27;
                            } else {
                                GameState.cursorX = startX + 27;
                            }
                            break;
                        case 6:
                            GameState.cursorX = mb + 24;
                            GameState.cursorY = 24;
                            break;
                    }

                    GameView.renderer.writeText(dashedLine, mb, 1, 3);
                    GameView.renderer.writeText(playGameLabel, mb + 10, 1, 0);

                    GameState.adsForced = false;
                    // Game type 1 is locked, adsForced, for players without premium who have seen
                    // at most two ads and clicked at most two; tapping it then shows a toast
                    // instead.
                    if (!GameState.premiumUnlocked && GameState.adViewCount <= 2 && GameState.adClickCount <= 2) {
                        GameState.adsForced = true;
                    }
                    GameState.menuRow = 4;

                    GameView.renderer.writeText(dashedLine, mb, 10, 3);
                    GameView.renderer.writeText(optionsLabel, mb + 11, 10, 0);

                    if (!GameState.soundDisabled) {
                        GameView.renderer.writeText(soundOnLabel, mb + 9, 12, 3);
                    } else {
                        GameView.renderer.writeText(soundOffLabel, mb + 9, 12, 3);
                    }

                    GameView.renderer.writeText(savedGameLabel, mb + 6, 15, 3);
                    // savedGameState 0 shows "none"; otherwise "play!" blinks on bit 1 of
                    // tickCounter over a blank line.
                    if (savedGameState == 0) {
                        GameView.renderer.writeText(noneLabel, mb + 18, 15, 2);
                    } else {
                        GameView.renderer.writeText(blankLine, mb + 18, 15, 3);
                        // Blink the marker while a saved game exists
                        if ((GameState.tickCounter & 2) == 2) {
                            GameView.renderer.writeText(playLabel, mb + 18, 15, 0);
                        }
                    }

                    GameState.highlightX = startX + 8;
                    GameView.renderer.writeText(googlePlayGamesLabel, GameState.highlightX, 18, 3);
                    GameView.renderer.writeText(blankLine, startX, 21, 3);

                    // The control text is hidden only when bits 4 and 5 of tickCounter are both
                    // set and bit 1 is clear, 8 values out of every 64, which gives a short
                    // flicker.
                    if ((GameState.tickCounter & 0x30) != 0x30 || (GameState.tickCounter & 2) == 2) {
                        switch (GameState.controlMode) {
                            case 0:
                                GameView.renderer.writeText(relativeTouchLabel, startX + 1, 21, 3);
                                break;
                            case 1:
                                GameView.renderer.writeText(onscreenJoystickLabel, startX, 21, 3);
                                break;
                        }
                    }

                    // mapGamepadLabel is drawn in color 1 without premium and color 3 with it,
                    // showing whether the mapping page can be opened.
                    if (!GameState.premiumUnlocked) {
                        GameView.renderer.writeText(mapGamepadLabel, mb + 3, 24, 1);
                    } else {
                        GameView.renderer.writeText(mapGamepadLabel, mb + 3, 24, 3);
                    }

                    // Up and down wrap the selection over the seven rows 0 to 6.
                    if (GameState.upPressed && --selection < 0) {
                        selection = 6;
                    }
                    if (GameState.downPressed && ++selection == 7) {
                        selection = 0;
                    }

                    // A key press acts like a tap on the selected row
                    anyFloatingCharac = GameState.firePressed | GameState.enterPressed | GameState.spacePressed
                            | GameState.startPressed | GameState.menuPressed | GameState.tapPressed;
                    if (selection == 0 && anyFloatingCharac) {
                        GameState.tapPending = true;
                        // For example, with tileSize 16 the fake tap lands at x = 160 and y = 48,
                        // inside the first band, which runs from 3 to 6 rows.
                        GameState.touchX = GameState.tileSize * 10;
                        GameState.touchY = GameState.tileSize * 3;
                    }
                    if (selection == 1 && anyFloatingCharac) {
                        GameState.tapPending = true;
                        GameState.touchX = GameState.tileSize * 10;
                        GameState.touchY = GameState.tileSize * 6;
                    }
                    if (selection == 2 && anyFloatingCharac) {
                        GameState.tapPending = true;
                        GameState.touchX = GameState.tileSize * 10;
                        GameState.touchY = GameState.tileSize * 11;
                    }
                    if (selection == 3 && anyFloatingCharac) {
                        GameState.tapPending = true;
                        GameState.touchX = GameState.tileSize * 10;
                        GameState.touchY = GameState.tileSize * 14;
                    }
                    if (selection == 4 && anyFloatingCharac) {
                        GameState.tapPending = true;
                        GameState.touchX = GameState.tileSize * 10;
                        GameState.touchY = GameState.tileSize * 17;
                    }
                    if (selection == 5 && anyFloatingCharac) {
                        GameState.tapPending = true;
                        GameState.touchX = GameState.tileSize * 10;
                        GameState.touchY = GameState.tileSize * 20;
                    }
                    if (selection == 6 && anyFloatingCharac) {
                        GameState.tapPending = true;
                        GameState.touchX = GameState.tileSize * 10;
                        GameState.touchY = GameState.tileSize * 23;
                    }
                    // The key flags read above are cleared once they have been turned into fake
                    // taps.
                    UiUtil.clearKeyPresses();

                    // A type-2 saved game needs no key or tap: a fake tap at tile (11, 14) falls
                    // in the saved-game band on the first menu frame.
                    if (savedGameState == 2) {
                        GameState.tapPending = true;
                        GameState.touchX = GameState.tileSize * 11;
                        GameState.touchY = GameState.tileSize * 14;
                    }

                    // A touch on the right-hand panel from row 14 down is sent to the start band;
                    // this is skipped while a saved game of type 2 is being resumed.
                    if (savedGameState != 2 && UiUtil.isTouchInGrid(GameState.hudColumn, 14, GameState.reservedColumns, 11)) {
                        GameState.tapPending = true;
                        GameState.touchX = GameState.tileSize * 11;
                        GameState.touchY = GameState.tileSize * 3;

                        GameState.eventParams.clear();
                        GameState.eventParams.put("BS", "");
                        Analytics.logEventWithParams("Special2", GameState.eventParams);
                    }

                    // Real and fake taps meet here; the tap is consumed before the bands are
                    // tested.
                    if (GameState.tapPending) {
                        GameState.tapPending = false;
                        boolean flag = false;
                        // In relative touch any x across the full screen width counts; in the
                        // joystick's layout only taps at column 10 or further right count.
                        if (GameState.controlMode == 0) {
                            flag = GameState.touchX >= 0 && GameState.touchX < GameState.screenColumns * GameState.tileSize;
                        } else if (GameState.touchX >= GameState.tileSize * 10) {
                            flag = true;
                        }

                        // Leaving this block with break goes on to start the game in the current
                        // selectedGameType; every path that should not start the game returns first.
                        startGame:
                        {
                            // The start band is tile rows 3 to 5 with flag true. Any other tap
                            // drops into the bands below, each of which may act, and the frame
                            // then returns.
                            if (!flag || GameState.touchY < GameState.tileSize * 3 || GameState.touchY >= GameState.tileSize * 6) {
                                if (flag && GameState.touchY >= GameState.tileSize * 6 && GameState.touchY < GameState.tileSize * 9) {
                                    if (!GameState.adsForced) {
                                        GameState.selectedGameType = 1;
                                        break startGame;
                                    }
                                    // While game type 1 is locked the toast explains it and sound
                                    // 0x20000 plays; the later bands start at row 11, so the same
                                    // tap matches none of them.
                                    GameView.progress.showToastOnUiThread(context.getString(R.string.no_ads_autoon), Toast.LENGTH_LONG);
                                    GameState.soundFlags = 0x20000;
                                }
                                if (flag && GameState.touchY >= GameState.tileSize * 11 && GameState.touchY < GameState.tileSize * 14) {
                                    // XOR with true flips the boolean.
                                    GameState.soundDisabled ^= true;
                                    GameState.soundFlags = 2;
                                    selection = 2;
                                }
                                if (flag && GameState.touchY >= GameState.tileSize * 14 && GameState.touchY < GameState.tileSize * 17) {
                                    GameState.soundFlags = 2;
                                    selection = 3;
                                    // Playing a saved game gives back one coin, restores the saved
                                    // state and clears the stored copy, then takes the high score
                                    // from the table of the saved game's type.
                                    if (savedGameState == 1 || savedGameState == 2) {
                                        GameView.progress.setCoins(GameView.progress.getCoins() + 1);

                                        GameView.uiUtil.restoreState();
                                        GameView.uiUtil.clearGameState(context);
                                        if (GameState.gameType == 0) {
                                            GameView.uiUtil.setHighScoreFromNormalTable();
                                        } else {
                                            GameView.uiUtil.setHighScoreFromBrutalTable();
                                        }
                                        GameState.demoRunning = false;
                                        if (savedGameState == 1) {
                                            // Quit
                                            Analytics.logEvent("SG_Quit");
                                            GameState.quitCount++;
                                            GameState.startPending = true;
                                            GameView.gameLoop.startGameFromTitle();
                                            return;
                                        } else if (savedGameState == 2) {
                                            // Seconds since the save: current Unix seconds minus
                                            // 1,000,000,000, less savedGameTime. For example a
                                            // game saved 10 s ago gives 10, under 22, so
                                            // resumeBonus is 12; after a minute it is 4.
                                            int secs = (int) (System.currentTimeMillis() / 1000L - 1000000000L) - GameState.savedGameTime;
                                            if (secs < 22) {
                                                GameState.resumeBonus = 12;
                                                GameState.eventParams.clear();
                                                GameState.eventParams.put("secs", "" + secs);
                                                Analytics.logEventWithParams("Options_PlaySavedGame", GameState.eventParams);
                                            } else {
                                                GameState.resumeBonus = 4;
                                            }
                                            GameState.eventParams.clear();
                                            GameState.eventParams.put("Rew", "" + GameState.savedReward);
                                            GameState.eventParams.put("Secs", "" + secs);
                                            Analytics.logEventWithParams("SG_Ad", GameState.eventParams);
                                            GameState.startPending = true;
                                            GameView.gameLoop.startGameFromTitle();
                                            return;
                                        }
                                    } else {
                                        // Without a saved game the row only plays the refusal
                                        // sound 0x20000.
                                        GameState.soundFlags = 0x20000;
                                    }
                                }

                                if (flag && GameState.touchY >= GameState.tileSize * 17 && GameState.touchY < GameState.tileSize * 20) {
                                    GameState.soundFlags = 2;
                                    GameState.tapPending = false;
                                    GameView.renderer.clearLayout();
                                    selection = 0;
                                    // highlightX is set to -1 here; step 4 sets it again to mb +
                                    // 11 on its first drawing frame.
                                    GameState.highlightX = -1;
                                    GameState.screenStep = 4;
                                }
                                if (flag && GameState.touchY >= GameState.tileSize * 20 && GameState.touchY < GameState.tileSize * 23) {
                                    GameState.controlMode++;
                                    // The control mode (controlMode) only moves between 0, relative
                                    // touch, and 1, the on-screen joystick, that play steers by.
                                    if (GameState.controlMode == 2) {
                                        GameState.controlMode = 0;
                                    }
                                    GameState.soundFlags = 2;
                                    selection = 5;
                                }
                                if (flag && GameState.touchY >= GameState.tileSize * 23 && GameState.touchY < GameState.tileSize * 26) {
                                    selection = 6;
                                    // The gamepad page needs premium; without it a toast is shown
                                    // and the page stays closed.
                                    if (GameState.premiumUnlocked) {
                                        GameState.soundFlags = 2;
                                        GameState.tapPending = false;
                                        GameView.renderer.clearLayout();
                                        selection = 0;
                                        GameState.screenStep = 5;
                                        return;
                                    }
                                    GameView.progress.showToastOnUi(context.getString(R.string.no_ads_no_menu), Toast.LENGTH_LONG);
                                    GameState.soundFlags = 0x20000;
                                }
                                // Every tap that gets here outside the start band ends the frame
                                // without starting a game.
                                return;
                            }
                            // A tap in the start band chooses game type 0.
                            GameState.selectedGameType = 0;
                        }
                        // The top score shown in play comes from the table of the chosen type.
                        if (GameState.selectedGameType == 0) {
                            GameView.uiUtil.setHighScoreFromNormalTable();
                        } else {
                            GameView.uiUtil.setHighScoreFromBrutalTable();
                        }
                        GameState.demoRunning = false;
                        GameState.soundFlags = 2;
                        GameView.gameLoop.startGameFromTitle();
                    }
                } else {
                    // Leaving the menu: resetGame returns to screenState 2 and one coin is added
                    // back, the same amount spendCreditAndOpenMenu takes before setting
                    // screenState 6.
                    resetGame(context);
                    UiUtil.clearKeyPresses();
                    GameView.soundManager.requestSelectSound();
                    GameView.progress.setCoins(GameView.progress.getCoins() + 1);
                }
                break;
            case 4:
                GameState.menuOverlay = true;
                // These three overlay flags also hold only for this renderFrame.
                GameState.playGamesOverlay = true;
                GameState.accountOverlay = true;
                GameView.gameLoop.renderFrame();
                GameState.menuOverlay = false;
                GameState.playGamesOverlay = false;
                GameState.accountOverlay = false;

                boolean keyPressed = GameState.bombPressed | GameState.backPressed | GameState.escapePressed;
                if (!GameState.exitRequested && !keyPressed) {
                    int mb = (GameState.screenColumns - 28) / 2;
                    switch (selection) {
                        case 0:
                            GameState.cursorX = mb + 23;
                            GameState.cursorY = 14;
                            break;
                        case 1:
                            GameState.cursorX = mb + 23;
                            GameState.cursorY = 18;
                            break;
                        case 2:
                            GameState.cursorX = mb + 20;
                            GameState.cursorY = 22;
                            break;
                    }
                    GameView.renderer.writeText(googlePlayGamesTitle, mb + 3, 2, 0);
                    GameView.renderer.writeText(okGoBackLabel, mb + 8, 22, 3);
                    GameView.renderer.writeText(blankLine, 0, 7, 3);
                    GameView.renderer.writeText(blankLine, 0, 8, 3);
                    GameView.renderer.writeText(blankLine, 0, 9, 3);
                    if (GameView.progress.isSignedIn()) {
                        String playerName = GameView.progress.getPlayerName();
                        if (playerName == null) {
                            playerName = "???";
                        }
                        // The name is lower-cased like every other label here and drawn with its
                        // own length, since it has no '\000' end; a null name shows as "???".
                        char[] charArray = playerName.toLowerCase().toCharArray();
                        // Centres label and name together, the label being 11 wide. For example 32
                        // columns and a five-letter name give 16 - 8 = 8, so the name starts at
                        // column 19.
                        int startX2 = GameState.screenColumns / 2 - (playerName.length() + 11) / 2;
                        if (startX2 < 0) {
                            startX2 = 0;
                        }
                        GameView.renderer.writeText(signedInLabel, startX2, 7, 0);
                        GameView.renderer.writeTextWithCharset(charArray, startX2 + 11, 7, 1, playerName.length());
                        GameView.renderer.writeText(signOutLabel, mb + 11, 9, 3);
                    } else {
                        GameView.renderer.writeText(notSignedInLabel, mb + 7, 7, 0);
                        GameView.renderer.writeText(signInLabel, mb + 11, 9, 3);
                    }
                    GameState.highlightX = mb + 11;
                    // The board rows are color 3 when signed in and color 2 when not; both remain
                    // tappable.
                    if (GameView.progress.isSignedIn()) {
                        GameView.renderer.writeText(viewLeaderboardsLabel, mb + 6, 14, 3);
                        GameView.renderer.writeText(viewAchievementsLabel, mb + 6, 18, 3);
                    } else {
                        GameView.renderer.writeText(viewLeaderboardsLabel, mb + 6, 14, 2);
                        GameView.renderer.writeText(viewAchievementsLabel, mb + 6, 18, 2);
                    }
                    GameState.buttonX = mb + 6;
                    if (GameState.upPressed && --selection < 0) {
                        selection = 2;
                    }
                    if (GameState.downPressed && ++selection == 3) {
                        selection = 0;
                    }
                    keyPressed = GameState.firePressed | GameState.enterPressed | GameState.spacePressed
                            | GameState.startPressed | GameState.menuPressed | GameState.tapPressed;
                    // Keys become fake taps at tile rows 13, 17 and 21, which land in the
                    // leaderboard, achievement and go-back bands below. The sign-in rows 6 to 10
                    // have no key and are reached by touch only.
                    if (selection == 0 && keyPressed) {
                        GameState.tapPending = true;
                        GameState.touchY = GameState.tileSize * 13;
                    }
                    if (selection == 1 && keyPressed) {
                        GameState.tapPending = true;
                        GameState.touchY = GameState.tileSize * 17;
                    }
                    if (selection == 2 && keyPressed) {
                        GameState.tapPending = true;
                        GameState.touchY = GameState.tileSize * 21;
                    }
                    UiUtil.clearKeyPresses();
                    // playGamesCooldown counts frames down to 0; without sign-in a board opens
                    // only at 0, and each opening sets it to 180.
                    if (GameState.playGamesCooldown != 0) {
                        GameState.playGamesCooldown--;
                    }
                    // A touch on the bottom-left ten by three cells calls reset on
                    // GameView.gameScreen, which sends screenStep back to 0.
                    if (UiUtil.isTouchInGrid(0, 23, 10, 3)) {
                        GameState.tapPending = false;
                        GameView.gameScreen.reset();
                    } else if (GameState.tapPending) {
                        GameState.tapPending = false;
                        // The bands overlap and the first match wins: rows 6 to 10 sign in or out,
                        // 12 to 16 open leaderboards, 17 to 20 achievements and 21 to 24 go back.
                        if (GameState.touchY >= GameState.tileSize * 6 && GameState.touchY < GameState.tileSize * 11) {
                            GameState.soundFlags = 2;
                            GameView.gameLoop.renderFrame();
                            // Signed in, each tap opens the board; signed out, the first tap opens
                            // it and the next one needs the 180-frame cooldown to run out.
                            if (GameView.progress.isSignedIn()) {
                                GameView.progress.signOutUser();
                                Analytics.logEvent("GPGS_ManuallyLoggedOff");
                            } else {
                                GameView.progress.signIn();
                                Analytics.logEvent("GPGS_ManuallyLoggedOn");
                            }
                        } else if (GameState.touchY >= GameState.tileSize * 12 && GameState.touchY < GameState.tileSize * 17) {
                            GameState.soundFlags = 2;
                            GameView.gameLoop.renderFrame();
                            if (GameView.progress.isSignedIn()) {
                                GameView.progress.showLeaderboards();
                                Analytics.logEvent("GPGS_ViewedLeaderboards");
                            } else if (GameState.playGamesCooldown == 0) {
                                GameView.progress.showLeaderboards();
                                GameState.playGamesCooldown = (int) 3 * 60;
                            }
                        } else if (GameState.touchY >= GameState.tileSize * 16 && GameState.touchY < GameState.tileSize * 21) {
                            GameState.soundFlags = 2;
                            GameView.gameLoop.renderFrame();
                            if (GameView.progress.isSignedIn()) {
                                GameView.progress.showAchievements();
                                Analytics.logEvent("GPGS_ViewedAchievements");
                            } else if (GameState.playGamesCooldown == 0) {
                                GameView.progress.showAchievements();
                                GameState.playGamesCooldown = (int) 3 * 60;
                            }
                        } else if (GameState.touchY >= GameState.tileSize * 20 && GameState.touchY < GameState.tileSize * 25) {
                            // exitRequested makes the next frame take the else branch, back to the
                            // main menu.
                            GameState.exitRequested = true;
                        }
                    }
                    break;
                } else {
                    GameState.exitRequested = false;
                    GameView.renderer.clearLayout();
                    UiUtil.clearKeyPresses();
                    GameState.soundFlags = 2;
                    // cursorY 30 is below the 25 visible rows, so the cursor is out of sight until
                    // step 2 places it on the Play Games row, selection 4.
                    GameState.cursorY = 30;
                    selection = 4;
                    GameState.screenStep = 2;
                }
                break;
            case 5:
                GameState.menuOverlay = true;
                GameView.gameLoop.renderFrame();
                GameState.menuOverlay = false;
                int optionsLeft = (GameState.screenColumns - 28) / 2;
                switch (selection) {
                    case 0:
                        GameState.cursorX = optionsLeft + 21;
                        GameState.cursorY = 6;
                        break;
                    case 1:
                        GameState.cursorX = optionsLeft + 21;
                        GameState.cursorY = 9;
                        break;
                    case 2:
                        GameState.cursorX = optionsLeft + 21;
                        GameState.cursorY = 12;
                        break;
                    case 3:
                        GameState.cursorX = optionsLeft + 21;
                        GameState.cursorY = 15;
                        break;
                    case 4:
                        GameState.cursorX = optionsLeft + 23;
                        GameState.cursorY = 18;
                        break;
                    case 5:
                        GameState.cursorX = optionsLeft + 22;
                        GameState.cursorY = 22;
                        break;
                }
                GameView.renderer.writeText(mapGamepadLabel, optionsLeft + 3, 2, 0);
                int labelX = optionsLeft + 6;
                GameView.renderer.writeText(endMappingLabel, labelX, 22, 3);
                GameView.renderer.writeText(buttonALabel, labelX, 6, 3);
                GameView.renderer.writeText(buttonBLabel, labelX, 9, 3);
                GameView.renderer.writeText(buttonXLabel, labelX, 12, 3);
                GameView.renderer.writeText(buttonYLabel, labelX, 15, 3);
                GameView.renderer.writeText(leftThumbstickLabel, optionsLeft + 4, 18, 3);
                // Each mapping is 0 for the laser and 1 for bombs; the XOR toggles below flip
                // between them.
                if (GameState.buttonAMapping == 0) {
                    GameView.renderer.writeText(laserLabel, optionsLeft + 16, 6, 3);
                } else {
                    GameView.renderer.writeText(bombsLabel, optionsLeft + 16, 6, 3);
                }
                if (GameState.buttonBMapping == 0) {
                    GameView.renderer.writeText(laserLabel, optionsLeft + 16, 9, 3);
                } else {
                    GameView.renderer.writeText(bombsLabel, optionsLeft + 16, 9, 3);
                }
                if (GameState.buttonXMapping == 0) {
                    GameView.renderer.writeText(laserLabel, optionsLeft + 16, 12, 3);
                } else {
                    GameView.renderer.writeText(bombsLabel, optionsLeft + 16, 12, 3);
                }
                if (GameState.buttonYMapping == 0) {
                    GameView.renderer.writeText(laserLabel, optionsLeft + 16, 15, 3);
                } else {
                    GameView.renderer.writeText(bombsLabel, optionsLeft + 16, 15, 3);
                }
                if (GameState.buttonR1Mapping == 0) {
                    GameView.renderer.writeText(laserLabel, optionsLeft + 18, 18, 3);
                } else {
                    GameView.renderer.writeText(bombsLabel, optionsLeft + 18, 18, 3);
                }
                if (GameState.upPressed && --selection < 0) {
                    selection = 5;
                }
                if (GameState.downPressed && ++selection == 6) {
                    selection = 0;
                }
                // Selecting a row toggles its option; the last row leaves the screen
                boolean leaveOptions = false;
                // Fire, bomb, enter, space, start or a tap act on the selected row; selection 5 is
                // the OK row that leaves.
                if (GameState.firePressed | GameState.bombPressed | GameState.enterPressed
                        | GameState.spacePressed | GameState.startPressed | GameState.tapPressed) {
                    switch (selection) {
                        case 0:
                            GameState.buttonAMapping ^= 1;
                            break;
                        case 1:
                            GameState.buttonBMapping ^= 1;
                            break;
                        case 2:
                            GameState.buttonXMapping ^= 1;
                            break;
                        case 3:
                            GameState.buttonYMapping ^= 1;
                            break;
                        case 4:
                            GameState.buttonR1Mapping ^= 1;
                            break;
                        case 5:
                            leaveOptions = true;
                            break;
                    }
                }
                boolean anyBackKey = GameState.backPressed | GameState.escapePressed | GameState.menuPressed;
                UiUtil.clearKeyPresses();
                // Without premium the page closes on its first frame, through the same exit path.
                if (!GameState.premiumUnlocked) {
                    GameState.exitRequested = true;
                }
                if (GameState.exitRequested || anyBackKey || leaveOptions) {
                    GameState.exitRequested = false;
                    GameView.renderer.clearLayout();
                    UiUtil.clearKeyPresses();
                    // The mappings are written to options only when the page is left.
                    GameView.uiUtil.saveOptions(MainActivity.getAppContext());
                    GameState.soundFlags = 2;
                    GameState.cursorY = 30;
                    // Back on the main menu the cursor is on the gamepad row, selection 6.
                    selection = 6;
                    GameState.screenStep = 2;
                }
                break;
        }
    }

    /**
     * Sends the current screen back to step 0, restarts introStep, records stateStartTime and sets
     * stateChanged.
     */
    void reset() {
        // Change game state
        GameState.introStep = 0;
        GameState.screenStep = 0;
        GameState.stateStartTime = System.currentTimeMillis();
        GameState.stateChanged = true;
    }

    /**
     * Runs one step of the prompt screen selected by GameState.screenStep.
     */
    void update(Context context) {
        // Centres the 28-column panel; with 32 columns panelLeft is 2.
        int panelLeft = (GameState.screenColumns - 28) / 2;
        switch (GameState.screenStep) {
            case 0:
                {
                    // Step 0 runs once per showPrompt: it clears taps, parks the cursor below row
                    // 24 and highlights "yes" (menuIndex 1), or the video line (0) on top-up
                    // prompt 10. Prompts 10 and 11 skip the alert sound 0x10000.
                    GameState.tapPending = false;
                    GameState.cursorY = 30;
                    this.menuIndex = 1;
                    int type = promptType;
                    if (type != 10 && type != 11) {
                        GameState.soundFlags |= 0x10000;
                    }
                    GameState.screenStep = 1;
                    if (type == 10) {
                        this.menuIndex = 0;
                    }
                    break;
                }
            case 1:
                {
                    // promptOverlay and cursorVisible are set only for the span of the frame render.
                    GameState.promptOverlay = true;
                    cursorVisible = true;
                    GameView.gameLoop.renderFrame();
                    GameState.promptOverlay = false;
                    cursorVisible = false;
                    int type = promptType;
                    int buyCreditsChoice;
                    // Two-button prompts: cursor on row 16, at panelLeft + 5 on "no" or panelLeft
                    // + 26 on "yes". D-pad up or down toggles, and any face or R1 button answers:
                    // 1 for no, 2 for yes.
                    if (type != 10) {
                        GameState.cursorY = 16;
                        int index = this.menuIndex;
                        if (index != 0) {
                            if (index == 1) {
                                GameState.cursorX = panelLeft + 26;
                            }
                        } else {
                            GameState.cursorX = panelLeft + 5;
                        }
                        if (GameState.dpadUpPressed || GameState.dpadDownPressed) {
                            this.menuIndex = index ^ 1;
                        }
                        if (GameState.buttonAPressed || GameState.buttonBPressed || GameState.buttonXPressed || GameState.buttonYPressed || GameState.buttonR1Pressed) {
                            buyCreditsChoice = this.menuIndex + 1;
                        } else {
                            buyCreditsChoice = 0;
                        }
                    } else {
                        buyCreditsChoice = 0;
                    }
                    int leftButtonX;
                    int rightButtonX;
                    // The on-screen joystick's layout (controlMode 1) draws the play field, and the two
                    // buttons on it, 10 columns further right. The touch areas follow it.
                    if (GameState.controlMode == 0) {
                        leftButtonX = panelLeft;
                        rightButtonX = panelLeft + 22;
                    } else {
                        leftButtonX = panelLeft + 10;
                        rightButtonX = panelLeft + 32;
                    }
                    // Touch answers the same way: the left six by five area from row 14 gives 1
                    // and the right one gives 2. A button answer of 1 is taken before any touch is
                    // looked at.
                    if (type != 10 && (GameState.tapPending || buyCreditsChoice != 0)) {
                        if (buyCreditsChoice != 1 && !UiUtil.isTouchInGrid(leftButtonX, 14, 6, 5)) {
                            if (buyCreditsChoice == 2 || UiUtil.isTouchInGrid(rightButtonX, 14, 6, 5)) {
                                GameState.tapPending = false;
                                GameState.soundFlags |= 2;
                                GameView.gameLoop.renderFrame();
                                buyCreditsChoice = 2;
                            }
                        } else {
                            GameState.tapPending = false;
                            GameState.soundFlags |= 2;
                            GameView.gameLoop.renderFrame();
                            buyCreditsChoice = 1;
                        }
                    }
                    // Prompt 10 reads the d-pad itself further down and clears the keys there.
                    if (promptType != 10) {
                        UiUtil.clearKeyPresses();
                    }
                    // The frame puts the heading on row 7 and no/yes on row 16; each prompt type
                    // then writes its own lines.
                    drawPanelFrame(panelLeft, 6);
                    switch (promptType) {
                        case 1:
                            GameView.renderer.writeText(oneLifeLeftMessage, panelLeft + 1, 10, 3);
                            GameView.renderer.writeText(watchVideoPromptLine1, panelLeft + 3, 12, 3);
                            GameView.renderer.writeText(extraLifeVideoLine, panelLeft + 2, 13, 3);
                            GameView.renderer.writeText(lifeQuestionLine, panelLeft + 11, 14, 3);
                            // No returns to play: screenState 7 at step 1, its timer backdated by
                            // 1000 ms. Prompts 1 to 6 all use this exit.
                            if (buyCreditsChoice == 1) {
                                // Back to the game
                                GameView.renderer.clearLayout();
                                GameState.stateTime = System.currentTimeMillis() - 1000L;
                                GameState.screenState = 7;
                                GameState.screenStep = 1;
                                GameState.currentFrameIndex = 0;
                                GameState.soundRequestFlags2 = 0;
                                break;
                            }
                            // Yes is counted once per offer: retrying is cleared by showPrompt and
                            // set only when a failed or skipped video is tried again.
                            if (buyCreditsChoice == 2 && !retrying) {
                                Analytics.trackAction("Mon01_Acc_EOL1a_1LifeLeft");
                            }
                            break;
                        case 2:
                            GameView.renderer.writeText(twoLivesLeftMessage, panelLeft + 1, 10, 3);
                            GameView.renderer.writeText(watchVideoPromptLine1, panelLeft + 3, 12, 3);
                            GameView.renderer.writeText(extraLifeVideoLine, panelLeft + 2, 13, 3);
                            GameView.renderer.writeText(lifeQuestionLine, panelLeft + 11, 14, 3);
                            if (buyCreditsChoice == 1) {
                                GameView.renderer.clearLayout();
                                GameState.stateTime = System.currentTimeMillis() - 1000L;
                                GameState.screenState = 7;
                                GameState.screenStep = 1;
                                GameState.currentFrameIndex = 0;
                                GameState.soundRequestFlags2 = 0;
                                break;
                            }
                            if (buyCreditsChoice == 2 && !retrying) {
                                Analytics.trackAction("Mon03_Acc_EOL1b_2LifeLeft");
                            }
                            break;
                        case 3:
                            GameView.renderer.writeText(freeLifeReceivedLine1, panelLeft + 2, 10, 3);
                            GameView.renderer.writeText(freeLifeReceivedLine2, panelLeft + 5, 11, 3);
                            GameView.renderer.writeText(watchVideoPromptLine1, panelLeft + 3, 13, 3);
                            GameView.renderer.writeText(doubleItVideoLine, panelLeft + 1, 14, 3);
                            if (buyCreditsChoice == 1) {
                                GameView.renderer.clearLayout();
                                GameState.stateTime = System.currentTimeMillis() - 1000L;
                                GameState.screenState = 7;
                                GameState.screenStep = 1;
                                GameState.currentFrameIndex = 0;
                                GameState.soundRequestFlags2 = 0;
                                break;
                            }
                            if (buyCreditsChoice == 2 && !retrying) {
                                Analytics.trackAction("Mon05_Acc_EOL2_DblFrLife");
                            }
                            break;
                        case 4:
                            // Writing the side border on row 16 replaces drawPanelFrame's no/yes
                            // text with an empty bordered row; the answer areas still work by
                            // touch and keys.
                            GameView.renderer.writeText(boxBorderSide, panelLeft, 16, 1);
                            GameView.renderer.writeText(watchVideoForLine, panelLeft + 2, 10, 3);
                            // creditsOffered holds the number of credits offered: 1, 2 or 3 for prompts
                            // 4 to 6.
                            GameState.creditsOffered = 1;
                            if (buyCreditsChoice == 1) {
                                GameView.renderer.clearLayout();
                                GameState.stateTime = System.currentTimeMillis() - 1000L;
                                GameState.screenState = 7;
                                GameState.screenStep = 1;
                                GameState.currentFrameIndex = 0;
                                GameState.soundRequestFlags2 = 0;
                                break;
                            }
                            if (buyCreditsChoice == 2) {
                                if (!retrying) {
                                    Analytics.trackAction("Mon07_Acc_EOL3a_1cred");
                                }
                                if (!retrying) {
                                    Analytics.trackAction("Mon_Cred_TpGave1EOL");
                                }
                            }
                            break;
                        case 5:
                            GameView.renderer.writeText(boxBorderSide, panelLeft, 16, 1);
                            GameView.renderer.writeText(watchVideoForLine, panelLeft + 2, 10, 3);
                            GameState.creditsOffered = 2;
                            if (buyCreditsChoice == 1) {
                                GameView.renderer.clearLayout();
                                GameState.stateTime = System.currentTimeMillis() - 1000L;
                                GameState.screenState = 7;
                                GameState.screenStep = 1;
                                GameState.currentFrameIndex = 0;
                                GameState.soundRequestFlags2 = 0;
                                break;
                            }
                            if (buyCreditsChoice == 2) {
                                if (!retrying) {
                                    Analytics.trackAction("Mon09_Acc_EOL3b_2cred");
                                }
                                if (!retrying) {
                                    Analytics.trackAction("Mon_Cred_TpGave2EOL");
                                }
                            }
                            break;
                        case 6:
                            GameView.renderer.writeText(boxBorderSide, panelLeft, 16, 1);
                            GameView.renderer.writeText(watchVideoForLine, panelLeft + 2, 10, 3);
                            GameState.creditsOffered = 3;
                            if (buyCreditsChoice == 1) {
                                GameView.renderer.clearLayout();
                                GameState.stateTime = System.currentTimeMillis() - 1000L;
                                GameState.screenState = 7;
                                GameState.screenStep = 1;
                                GameState.currentFrameIndex = 0;
                                GameState.soundRequestFlags2 = 0;
                                break;
                            }
                            if (buyCreditsChoice == 2) {
                                if (!retrying) {
                                    Analytics.trackAction("Mon11_Acc_EOL3c_3cred");
                                }
                                if (!retrying) {
                                    Analytics.trackAction("Mon_Cred_TpGave3EOL");
                                }
                            }
                            break;
                        case 7:
                            GameView.renderer.writeText(boxBorderSide, panelLeft, 16, 1);
                            GameView.renderer.writeText(watchVideoToLine, panelLeft + 3, 10, 3);
                            GameState.hudProgressPercent = 2;
                            if (buyCreditsChoice == 1) {
                                // Declining a continue lets selectFallbackPrompt pick a follow-up:
                                // 8, the credits offer, is shown after 50 frames; any other value
                                // goes straight to screenState 8, the state enterGameOverState
                                // starts, at step 3.
                                int adState = GameView.timedBonus.selectFallbackPrompt();
                                if (adState == 8) {
                                    GameView.gameScreen.reset();
                                    for (int i = 0; i < 50; i++) {
                                        GameView.gameLoop.renderFrame();
                                    }
                                    showPrompt(adState);
                                    break;
                                }
                                GameState.screenState = 8;
                                GameState.screenStep = 3;
                                break;
                            }
                            if (buyCreditsChoice == 2) {
                                if (!retrying) {
                                    Analytics.trackAction("Mon13_Acc_EOG1a_Cont");
                                }
                                // Taking a continue uses one of continueCount, never going below
                                // 0. With one or none left and no video ready, a wait of up to
                                // 1800 frames lets it load; it ends early when an ad is ready or
                                // has failed, and a skip is taken only from frame 600 on.
                                GameState.continueTaken = true;
                                int continues = GameState.continueCount;
                                if (continues != 0) {
                                    GameState.continueCount = continues - 1;
                                }
                                if (GameState.continueCount <= 1 && !GameView.timedBonus.checkAdAvailable() && !GameState.adLoadFailed) {
                                    // Wait for the video to load, up to 1800 frames
                                    drawWaitScreen(panelLeft, 6, true);
                                    int frame;
                                    for (frame = 0; frame < 1800; frame++) {
                                        GameState.promptOverlay = true;
                                        cursorVisible = true;
                                        GameView.gameLoop.renderFrame();
                                        GameState.promptOverlay = false;
                                        cursorVisible = false;
                                        if (GameView.timedBonus.checkAdAvailable() || GameState.adLoadFailed) {
                                            break;
                                        }
                                        if (frame >= 600 && GameState.skipRequested) {
                                            GameState.skipRequested = false;
                                            break;
                                        }
                                        // frame & 0x30 gives 0, 16, 32 or 48, so the dots show
                                        // none, one, two, three, each for 16 frames.
                                        int spinnerStep = frame & 0x30;
                                        if (spinnerStep != 0) {
                                            if (spinnerStep != 16) {
                                                if (spinnerStep != 32) {
                                                    if (spinnerStep == 48) {
                                                        GameView.renderer.writeText(dotsThree, panelLeft + 12, 15, 0);
                                                    }
                                                } else {
                                                    GameView.renderer.writeText(dotsTwo, panelLeft + 12, 15, 0);
                                                }
                                            } else {
                                                GameView.renderer.writeText(dotsOne, panelLeft + 12, 15, 0);
                                            }
                                        } else {
                                            GameView.renderer.writeText(dotsNone, panelLeft + 12, 15, 0);
                                        }
                                    }
                                    GameState.eventParams.clear();
                                    // Wait time at 60 frames per second of report; for example
                                    // frame 750 is sent as 12.
                                    int seconds = frame / 60;
                                    GameState.eventParams.put("Secs", "" + seconds);
                                    Analytics.trackEvent("ContWait", GameState.eventParams);
                                }
                            }
                            break;
                        case 8:
                            {
                                GameView.renderer.writeText(boxBorderSide, panelLeft, 16, 1);
                                GameView.renderer.writeText(watchVideoForLine, panelLeft + 2, 10, 3);
                                // creditsOffered is 2 unless creditsRemaining is 3, 4 or 5, which
                                // is then offered as it is; creditsRemaining 4 offers 4, and 7
                                // offers 2.
                                GameState.creditsOffered = 2;
                                int credits = GameState.creditsRemaining;
                                if (credits != 3) {
                                    if (credits != 4) {
                                        if (credits == 5) {
                                            GameState.creditsOffered = 5;
                                        }
                                    } else {
                                        GameState.creditsOffered = 4;
                                    }
                                } else {
                                    GameState.creditsOffered = 3;
                                }
                                // No on prompt 8 goes on to the score step of the game-over flow;
                                // yes asks for the video below.
                                if (buyCreditsChoice == 1) {
                                    GameState.screenState = 8;
                                    GameState.screenStep = 3;
                                    break;
                                }
                                if (buyCreditsChoice == 2) {
                                    if (!retrying) {
                                        GameState.eventParams.clear();
                                        GameState.eventParams.put("creds", "" + GameState.creditsRemaining);
                                        Analytics.trackEvent("Mon15_Acc_EOG1b_Creds", GameState.eventParams);
                                    }
                                    if (!retrying) {
                                        Analytics.trackAction("Mon_Cred_TpGave2EOG");
                                    }
                                }
                                break;
                            }
                        case 9:
                            {
                                GameView.renderer.writeText(nearHighScoreLine1, panelLeft + 1, 9, 3);
                                GameView.renderer.writeText(nearHighScoreLine2, panelLeft + 4, 10, 3);
                                GameView.renderer.writeText(wouldYouLikeToWatchLine, panelLeft + 1, 12, 3);
                                GameView.renderer.writeText(continueVideoLine, panelLeft + 2, 13, 3);
                                GameView.renderer.writeText(yourGameQuestion, panelLeft + 9, 14, 3);
                                if (buyCreditsChoice == 1) {
                                    GameState.screenState = 8;
                                    GameState.screenStep = 3;
                                    break;
                                }
                                if (buyCreditsChoice == 2) {
                                    if (!retrying) {
                                        Analytics.trackAction("Mon17_Acc_EOG2_LBoard");
                                    }
                                    // Set as soon as yes is chosen, before the video is requested,
                                    // so it stays set if the video then fails.
                                    GameState.nearHighContinueTaken = true;
                                }
                                break;
                            }
                        case 10:
                            {
                                // Credit top-up: watch a video, buy credits or decline
                                GameView.renderer.writeText(boxBorderSide, panelLeft, 7, 1);
                                int textX = panelLeft + 1;
                                GameView.renderer.writeText(blankPadding, textX, 16, 0);
                                GameView.renderer.writeText(laterLabel, panelLeft + 2, 17, 0);
                                // creditRequested is set on every frame the top-up panel shows.
                                GameState.creditRequested = true;
                                GameView.renderer.writeText(pleaseWatchLine, textX, 10, 3);
                                int tick = creditTick;
                                // creditTick runs from 0 to 59. In the first half the video line
                                // blinks, in the second half the two buy lines blink. Bit 1 of
                                // tickCounter blanks the text on two frames out of every four.
                                if (tick >= 0 && tick < 30 && (GameState.tickCounter & 2) == 2) {
                                    GameView.renderer.writeText(blankPadding, textX, 10, 3);
                                }
                                GameView.renderer.writeText(buyCreditsLabel, panelLeft + 6, 13, 3);
                                GameView.renderer.writeText(stopAdsLabel, textX, 14, 3);
                                tick = creditTick;
                                if (tick >= 30 && tick < 60 && (GameState.tickCounter & 2) == 2) {
                                    GameView.renderer.writeText(blankPadding, textX, 13, 3);
                                    GameView.renderer.writeText(blankPadding, textX, 14, 3);
                                }
                                if (++creditTick >= 60) {
                                    creditTick = 0;
                                }
                                // Left and right cycle the three items: 0 the video line, 1 buy, 2
                                // later. The cursor goes to the end of the chosen line.
                                if (GameState.dpadLeftPressed && --this.menuIndex < 0) {
                                    this.menuIndex = 2;
                                }
                                if (GameState.dpadRightPressed && ++this.menuIndex == 3) {
                                    this.menuIndex = 0;
                                }
                                int index = this.menuIndex;
                                if (index != 0) {
                                    if (index != 1) {
                                        if (index == 2) {
                                            GameState.cursorX = panelLeft + 7;
                                            GameState.cursorY = 17;
                                        }
                                    } else {
                                        GameState.cursorX = panelLeft + 21;
                                        GameState.cursorY = 13;
                                    }
                                } else {
                                    GameState.cursorX = panelLeft + 27;
                                    GameState.cursorY = 10;
                                }
                                // D-pad down or any face or R1 button selects the highlighted
                                // item: 2 video, 3 buy, 4 later.
                                if (!GameState.dpadDownPressed && !GameState.buttonAPressed && !GameState.buttonBPressed && !GameState.buttonXPressed && !GameState.buttonYPressed && !GameState.buttonR1Pressed) {
                                    buyCreditsChoice = 0;
                                } else {
                                    buyCreditsChoice = index + 2;
                                }
                                UiUtil.clearKeyPresses();
                                // Touch areas start two columns into the panel, following the
                                // control-mode offset: rows 9 to 11 for the video, 13 and 14 for
                                // buying, and a six by two area at row 17 for later.
                                int touchX = leftButtonX + 2;
                                if (UiUtil.isTouchInGrid(touchX, 9, 26, 3) || buyCreditsChoice == 2) {
                                    GameState.tapPending = false;
                                    GameView.controls.releaseAllTouches();
                                    buyCreditsChoice = 2;
                                }
                                if (UiUtil.isTouchInGrid(touchX, 13, 26, 2) || buyCreditsChoice == 3) {
                                    // Buying needs billing to be ready; otherwise the tap only
                                    // logs an event and nothing is chosen.
                                    if (MainActivity.billing.isReady()) {
                                        GameState.tapPending = false;
                                        GameView.controls.releaseAllTouches();
                                        buyCreditsChoice = 3;
                                    } else {
                                        GameState.eventParams.clear();
                                        GameState.eventParams.put("Setup not done", "");
                                        Analytics.trackEvent("Mon20_Acc_Cred_IAP2", GameState.eventParams);
                                    }
                                }
                                if (UiUtil.isTouchInGrid(touchX, 17, 6, 2) || buyCreditsChoice == 4) {
                                    GameState.tapPending = false;
                                    GameView.controls.releaseAllTouches();
                                    // Later is mapped to 1, the same code as "no" on the other
                                    // prompts.
                                    buyCreditsChoice = 1;
                                }
                                int hintCount = creditCursorHintCounter;
                                if (hintCount == 10 || hintCount == 20 || hintCount == 30 || hintCount == 40) {
                                    GameState.soundFlags |= 0x20000;
                                }
                                creditCursorHintCounter = hintCount + 1;
                                // Refusing a top-up ends in resetGame, screenState 2.
                                if (buyCreditsChoice == 1) {
                                    Analytics.trackAction("Mon_Cred_ToppedUpRefused2");
                                    resetGame(context);
                                } else if (buyCreditsChoice == 2) {
                                    if (!retrying) {
                                        Analytics.trackAction("Mon19_Acc_Cred_TopUp2");
                                    }
                                    creditCursorHintCounter = 0;
                                    // showCreditWait allows one loading wait of up to 840 frames,
                                    // with a skip from frame 420; it is cleared afterwards, so
                                    // later choices go straight to the video check.
                                    if (GameState.showCreditWait) {
                                        if (!GameView.timedBonus.checkAdAvailable() && !GameState.adLoadFailed) {
                                            // Wait for the video to load, up to 840 frames
                                            drawWaitScreen(panelLeft, 6, false);
                                            int frame;
                                            for (frame = 0; frame < 840; frame++) {
                                                GameState.promptOverlay = true;
                                                cursorVisible = true;
                                                GameView.gameLoop.renderFrame();
                                                GameState.promptOverlay = false;
                                                cursorVisible = false;
                                                if (GameView.timedBonus.checkAdAvailable() || GameState.adLoadFailed) {
                                                    break;
                                                }
                                                if (frame >= 420 && GameState.skipRequested) {
                                                    GameState.skipRequested = false;
                                                    break;
                                                }
                                                int spinnerStep = frame & 0x30;
                                                if (spinnerStep != 0) {
                                                    if (spinnerStep != 16) {
                                                        if (spinnerStep != 32) {
                                                            if (spinnerStep == 48) {
                                                                GameView.renderer.writeText(dotsThree, panelLeft + 12, 15, 0);
                                                            }
                                                        } else {
                                                            GameView.renderer.writeText(dotsTwo, panelLeft + 12, 15, 0);
                                                        }
                                                    } else {
                                                        GameView.renderer.writeText(dotsOne, panelLeft + 12, 15, 0);
                                                    }
                                                } else {
                                                    GameView.renderer.writeText(dotsNone, panelLeft + 12, 15, 0);
                                                }
                                            }
                                            GameState.eventParams.clear();
                                            int seconds = frame / 60;
                                            GameState.eventParams.put("Secs", "" + seconds);
                                            Analytics.trackEvent("Cred0Wait", GameState.eventParams);
                                        }
                                        GameState.showCreditWait = false;
                                    }
                                } else if (buyCreditsChoice == 3) {
                                    Analytics.trackAction("Mon20_Acc_Cred_IAP2");
                                    MainActivity.billing.launchPurchase();
                                }
                                // Reaching 999 coins, for example after a purchase, closes the
                                // prompt: resetGame, then five bursts of 20 frames with the coin
                                // sound, and the choice becomes 1 so no video is requested.
                                if (GameView.progress.getCoins() >= 999) {
                                    GameState.tapPending = false;
                                    resetGame(context);
                                    for (int i = 0; i < 5; i++) {
                                        for (int frame = 0; frame < 20; frame++) {
                                            cursorVisible = true;
                                            GameView.gameLoop.renderFrame();
                                            cursorVisible = false;
                                        }
                                        GameState.soundFlags |= 0x8000;
                                    }
                                    buyCreditsChoice = 1;
                                }
                                break;
                            }
                        case 11:
                            // Prompt 11 asks nothing: its first step-1 frame requests the video.
                            buyCreditsChoice = 2;
                            break;
                        default:
                            break;
                    }
                    // Any answer releases the button touch.
                    if (buyCreditsChoice != 0) {
                        GameView.controls.releaseButtonTouch();
                    }
                    if (buyCreditsChoice == 2) {
                        // Video chosen
                        boolean wasRetrying = retrying;
                        // A retry does not count as another request.
                        if (!wasRetrying) {
                            GameState.adsRequested++;
                        }
                        if (!wasRetrying) {
                            GameState.adsRequestedTotal++;
                        }
                        // With a video ready: the prompt type is stored for the reward, sound may
                        // be muted, the ad timers start, the 12-frame one-moment panel shows and
                        // step 2 waits for the result.
                        if (GameView.timedBonus.checkAdAvailable()) {
                            GameState.adPromptType = promptType;
                            GameView.gameLoop.prepareForAd();
                            if (GameState.muteDuringAds) {
                                GameState.soundsMuted = true;
                            }
                            GameState.stateTime = System.currentTimeMillis();
                            GameState.adStatus = 1;
                            GameState.adStartTime = System.currentTimeMillis();
                            GameState.adWaitLoops = 0;
                            GameState.adWaitFrames = 0;
                            showOneMomentPanel(panelLeft, 6);
                            GameView.timedBonus.showAd(promptType);
                            GameState.screenStep = 2;
                            break;
                        }
                        // No video: it is counted, then prompt 10 goes to step 7, free credits
                        // after a countdown, and every other prompt to step 4, the no-video
                        // notice. A new ad is cached unless preloading is off.
                        GameState.adsUnavailable++;
                        GameState.adsUnavailableTotal++;
                        Analytics.trackAction("Mon_NoAdsAvail_AdNtWk2");
                        if (promptType == 10) {
                            Analytics.trackAction("Mon_Cred_ToppedUp1CredNA2");
                        }
                        if (promptType == 10) {
                            GameState.stateTime = System.currentTimeMillis();
                            GameState.screenStep = 7;
                        } else {
                            GameState.stateTime = System.currentTimeMillis();
                            GameState.screenStep = 4;
                        }
                        if (!GameState.adPreloadDisabled) {
                            GameView.timedBonus.cacheAd();
                        }
                    }
                    break;
                }
            case 2:
                {
                    // Video running
                    if (GameState.adShowing) {
                        break;
                    }
                    cursorVisible = true;
                    GameView.gameLoop.renderFrame();
                    cursorVisible = false;
                    GameState.adWaitLoops++;
                    GameState.adWaitFrames++;
                    // adStatus is 1 while waiting, 2 when played to the end, 3 when skipped and 4
                    // for an error code; 2, 3 and 4 come from outside this method.
                    int status = GameState.adStatus;
                    if (status == 2) {
                        // Video played to the end
                        GameState.stateTime = System.currentTimeMillis();
                        rewardGiven = false;
                        GameState.screenStep = 3;
                        GameState.videoRequested = false;
                        GameState.skipRequested = false;
                        if (retrying) {
                            if (promptType == 10) {
                                Analytics.trackAction("Mon_Cred_ToppedUp2");
                            }
                            Analytics.trackAction("Mon_TotalRetryAdSuccess2");
                        } else {
                            if (promptType == 10) {
                                Analytics.trackAction("Mon_Cred_ToppedUp2");
                            }
                            Analytics.trackAction("Mon_TotalVideosPlayed2");
                        }
                        GameState.adsPlayed++;
                        GameState.adsPlayedTotal++;
                        // Options are saved after a played video except for prompt 11.
                        if (promptType != 11) {
                            GameView.uiUtil.saveOptions(context);
                        }
                        // The game saved in case the app restarted during the video is done with.
                        GameView.uiUtil.clearGameState(context);
                        break;
                    }
                    if (status == 3) {
                        // Video skipped
                        videoSkipped = true;
                        GameState.stateTime = System.currentTimeMillis();
                        creditCursorHintCounter = 0;
                        GameState.screenStep = 6;
                        GameState.cursorY = 30;
                        this.menuIndex = 1;
                        GameState.videoRequested = false;
                        GameState.skipRequested = false;
                        Analytics.trackAction("Mon_Error_VideoSkipped2");
                        GameView.uiUtil.saveOptions(context);
                        GameView.uiUtil.clearGameState(context);
                        break;
                    }
                    if (status == 4) {
                        Analytics.trackAction("Mon_Error_Code4");
                        // Error code 4 and a load failure both backdate stateTime by 6 s and set
                        // adWaitFrames to 777, so the failure test below passes on this same
                        // frame.
                        GameState.stateTime = System.currentTimeMillis() - 6000L;
                        GameState.adWaitFrames = 777;
                        GameState.adStatus = 1;
                    }
                    if (GameState.adLoadFailed) {
                        GameState.stateTime = System.currentTimeMillis() - 6000L;
                        GameState.adWaitFrames = 777;
                    }
                    // Otherwise failure needs at least 50 frames and 6 s since stateTime, the time
                    // the video was requested. At 6.2 s and 40 frames it keeps waiting; at 6.2 s
                    // and 50 frames it fails.
                    if (GameState.adWaitFrames < 50 || System.currentTimeMillis() < GameState.stateTime + 6000L) {
                        break;
                    }
                    // Video failed
                    GameState.stateTime = System.currentTimeMillis();
                    creditCursorHintCounter = 0;
                    GameState.screenStep = 5;
                    GameState.cursorY = 30;
                    this.menuIndex = 1;
                    GameState.videoRequested = false;
                    GameState.skipRequested = false;
                    GameState.eventParams.clear();
                    GameState.eventParams.put("Lop", "" + GameState.adWaitLoops);
                    Analytics.trackEvent("Mon_TotalVideosFailed2", GameState.eventParams);
                    GameState.adsFailed++;
                    GameState.adsFailedTotal++;
                    // This choice replaces the screenStep 5 set above: a failed video ends on step
                    // 7 for the top-up and on step 4 for the others.
                    if (promptType == 10) {
                        Analytics.trackAction("Mon_Cred_ToppedUp1CredNA2");
                        GameState.stateTime = System.currentTimeMillis();
                        GameState.screenStep = 7;
                    } else {
                        GameState.stateTime = System.currentTimeMillis();
                        GameState.screenStep = 4;
                    }
                    GameView.timedBonus.cacheAd();
                    GameView.uiUtil.clearGameState(context);
                    break;
                }
            case 3:
                // Reward screen
                cursorVisible = true;
                GameView.gameLoop.renderFrame();
                cursorVisible = false;
                drawPanelFrame(panelLeft, 6);
                GameView.renderer.writeText(boxBorderSide, panelLeft, 7, 1);
                GameView.renderer.writeText(thankYouMessage, panelLeft + 9, 9, 0);
                GameView.renderer.writeText(boxBorderSide, panelLeft, 16, 1);
                switch (promptType) {
                    case 1:
                    case 2:
                        // Prompts 1 and 2 add one life, 4 to 6 add 1, 2 or 3 coins; after 4 s play
                        // resumes exactly as after a "no".
                        GameView.renderer.writeText(earnedFreeLifeMessage, panelLeft + 3, 13, 3);
                        if (!rewardGiven) {
                            GameState.lives++;
                            GameState.soundFlags |= 8;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < GameState.stateTime + 4000L) {
                            break;
                        }
                        GameView.renderer.clearLayout();
                        GameState.stateTime = System.currentTimeMillis() - 1000L;
                        GameState.skipRequested = false;
                        GameState.screenState = 7;
                        GameState.screenStep = 1;
                        GameState.currentFrameIndex = 0;
                        GameState.soundRequestFlags2 = 0;
                        break;
                    case 3:
                        GameView.renderer.writeText(freeLifeDoubledMessage, panelLeft + 2, 13, 3);
                        if (!rewardGiven) {
                            GameState.lives++;
                            GameState.soundFlags |= 8;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < GameState.stateTime + 4000L) {
                            break;
                        }
                        GameView.renderer.clearLayout();
                        GameState.stateTime = System.currentTimeMillis() - 1000L;
                        GameState.skipRequested = false;
                        GameState.screenState = 7;
                        GameState.screenStep = 1;
                        GameState.currentFrameIndex = 0;
                        GameState.soundRequestFlags2 = 0;
                        break;
                    case 4:
                        GameView.renderer.writeText(earnedOneCreditMessage, panelLeft + 4, 13, 3);
                        if (!rewardGiven) {
                            GameView.progress.setCoins(GameView.progress.getCoins() + 1);
                            GameState.soundFlags |= 0x8000;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < GameState.stateTime + 4000L) {
                            break;
                        }
                        GameView.renderer.clearLayout();
                        GameState.stateTime = System.currentTimeMillis() - 1000L;
                        GameState.skipRequested = false;
                        GameState.screenState = 7;
                        GameState.screenStep = 1;
                        GameState.currentFrameIndex = 0;
                        GameState.soundRequestFlags2 = 0;
                        break;
                    case 5:
                        GameView.renderer.writeText(earnedTwoCreditsRewardMessage, panelLeft + 3, 13, 3);
                        if (!rewardGiven) {
                            GameView.progress.setCoins(GameView.progress.getCoins() + 2);
                            GameState.soundFlags |= 0x8000;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < GameState.stateTime + 4000L) {
                            break;
                        }
                        GameView.renderer.clearLayout();
                        GameState.stateTime = System.currentTimeMillis() - 1000L;
                        GameState.skipRequested = false;
                        GameState.screenState = 7;
                        GameState.screenStep = 1;
                        GameState.currentFrameIndex = 0;
                        GameState.soundRequestFlags2 = 0;
                        break;
                    case 6:
                        GameView.renderer.writeText(earnedThreeCreditsMessage, panelLeft + 3, 13, 3);
                        if (!rewardGiven) {
                            GameView.progress.setCoins(GameView.progress.getCoins() + 3);
                            GameState.soundFlags |= 0x8000;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < GameState.stateTime + 4000L) {
                            break;
                        }
                        GameView.renderer.clearLayout();
                        GameState.stateTime = System.currentTimeMillis() - 1000L;
                        GameState.skipRequested = false;
                        GameState.screenState = 7;
                        GameState.screenStep = 1;
                        GameState.currentFrameIndex = 0;
                        GameState.soundRequestFlags2 = 0;
                        break;
                    case 7:
                    case 9:
                        GameView.renderer.writeText(earnedContinueMessage, panelLeft + 3, 11, 3);
                        GameView.renderer.writeText(resumingThreeLivesLine, panelLeft + 1, 14, 3);
                        GameView.renderer.writeText(livesLeftSecondsLine, panelLeft + 2, 16, 3);
                        if (!GameState.bonusCountdownActive) {
                            // Without a bonus countdown, 51 minus the elapsed seconds is a
                            // character code: 51 is '3', so '3', '2' and '1' show over the 3 s
                            // wait. At 1.4 s it gives 50, '2'.
                            GameView.renderer.drawCharacter(51 - (int) ((System.currentTimeMillis() - GameState.stateTime) / 1000L), panelLeft + 16, 16, 0);
                        } else {
                            // With a bonus countdown the seconds left are drawn as a number,
                            // counting down from bonusCountdownSeconds.
                            int secondsLeft = GameState.bonusCountdownSeconds - (int) ((System.currentTimeMillis() - GameState.stateTime) / 1000L);
                            GameView.renderer.drawNumber(secondsLeft, panelLeft + 16, 16, 0);
                        }
                        if (!rewardGiven) {
                            GameState.soundFlags |= 0x8000;
                            rewardGiven = true;
                        }
                        // The wait is 3 s, or bonusCountdownSeconds while a bonus countdown runs.
                        if (!GameState.bonusCountdownActive ? System.currentTimeMillis() < GameState.stateTime + 3000L
                                : System.currentTimeMillis() < GameState.stateTime + GameState.bonusCountdownSeconds * 1000) {
                            break;
                        }
                        // Continue from the saved level
                        GameState.lives = 2;
                        // The continue restarts at continueLevel with lives set to 2 and goes to
                        // screenState 7 at step 3 rather than step 1.
                        GameState.level = GameState.continueLevel;
                        GameView.gameLoop.resetLevel(false);
                        GameState.stateTime = System.currentTimeMillis();
                        GameState.skipRequested = false;
                        GameState.screenState = 7;
                        GameState.screenStep = 3;
                        GameView.progress.setLevel(GameState.level);
                        // A bonus run's score becomes the best only when it beats it; the
                        // countdown then ends.
                        if (GameState.bonusCountdownActive && GameState.bonusScore > GameState.bestBonusScore) {
                            GameState.bestBonusScore = GameState.bonusScore;
                        }
                        GameState.bonusCountdownActive = false;
                        GameView.gameLoop.startLevel();
                        break;
                    case 8:
                        GameView.renderer.writeText(earnedTwoCreditsMessage, panelLeft + 3, 13, 3);
                        GameView.renderer.drawNumber(GameState.creditsRemaining, panelLeft + 14, 13, 3);
                        if (!rewardGiven) {
                            // Prompt 8 adds the credits left on offer, the same number creditsOffered
                            // showed where it was 3 to 5.
                            GameView.progress.setCoins(GameView.progress.getCoins() + GameState.creditsRemaining);
                            GameState.soundFlags |= 0x8000;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < GameState.stateTime + 3000L) {
                            break;
                        }
                        // Prompt 8 hands back to the game-over flow at its score step after 3 s.
                        GameState.skipRequested = false;
                        GameState.screenState = 8;
                        GameState.screenStep = 3;
                        break;
                    case 10:
                        GameView.renderer.writeText(earnedSevenCreditsMessage, panelLeft + 3, 13, 3);
                        if (!rewardGiven) {
                            GameView.progress.setCoins(GameView.progress.getCoins() + 7);
                            GameState.soundFlags |= 0x8000;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < GameState.stateTime + 3000L) {
                            break;
                        }
                        GameState.skipRequested = false;
                        // The seven coins are added before spendCreditAndOpenMenu takes one to
                        // start the game.
                        spendCreditAndOpenMenu();
                        break;
                    case 11:
                        GameView.renderer.writeText(freeCreditsDoubledMessage, panelLeft + 3, 13, 3);
                        if (!rewardGiven) {
                            // Prompt 11 adds bonusCredits once more.
                            GameView.progress.setCoins(GameView.progress.getCoins() + GameState.bonusCredits);
                            GameState.soundFlags |= 0x8000;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < GameState.stateTime + 2000L) {
                            break;
                        }
                        GameState.skipRequested = false;
                        GameState.tapPending = false;
                        resetGame(context);
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                {
                    // No video available
                    cursorVisible = true;
                    GameView.gameLoop.renderFrame();
                    cursorVisible = false;
                    drawPanelFrame(panelLeft, 6);
                    GameView.renderer.writeText(boxBorderSide, panelLeft, 7, 1);
                    GameView.renderer.writeText(boxBorderSide, panelLeft, 16, 1);
                    int textX = panelLeft + 2;
                    GameView.renderer.writeText(noAdsLine1, textX, 8, 0);
                    GameView.renderer.writeText(noAdsLine2, textX, 9, 0);
                    GameView.renderer.writeText(noAdsLine3, textX, 10, 0);
                    GameView.renderer.writeText(noRewardsLine1, textX, 12, 3);
                    GameView.renderer.writeText(noRewardsLine2, panelLeft + 1, 14, 3);
                    GameView.renderer.writeText(okLabel, panelLeft + 24, 16, 0);
                    // Any face or R1 button, or a tap on the right-hand area under "ok", confirms.
                    int pressed = !GameState.buttonAPressed && !GameState.buttonBPressed && !GameState.buttonXPressed && !GameState.buttonYPressed && !GameState.buttonR1Pressed ? 0 : 1;
                    int touchX;
                    if (GameState.controlMode == 0) {
                        touchX = panelLeft + 22;
                    } else {
                        touchX = panelLeft + 32;
                    }
                    int confirmed = GameState.tapPending && UiUtil.isTouchInGrid(touchX, 14, 6, 5) ? 1 : pressed;
                    UiUtil.clearKeyPresses();
                    if (confirmed == 0) {
                        break;
                    }
                    GameState.tapPending = false;
                    GameState.skipRequested = false;
                    int type = promptType;
                    // Prompts 1 to 6 go back to play, 10 shows the top-up again at step 1, 11
                    // resets, and the rest go to the score step of the game-over flow.
                    if (type >= 1 && type <= 6) {
                        GameView.renderer.clearLayout();
                        GameState.stateTime = System.currentTimeMillis() - 1000L;
                        GameState.screenState = 7;
                        GameState.screenStep = 1;
                        GameState.currentFrameIndex = 0;
                        GameState.soundRequestFlags2 = 0;
                        break;
                    }
                    if (type == 10) {
                        GameState.stateTime = System.currentTimeMillis();
                        GameState.screenStep = 1;
                        break;
                    }
                    if (type == 11) {
                        GameState.skipRequested = false;
                        GameState.tapPending = false;
                        resetGame(context);
                        break;
                    }
                    GameState.screenState = 8;
                    GameState.screenStep = 3;
                    break;
                }
            case 5:
            case 6:
                {
                    // Video failed (5) or skipped (6): retry or give up
                    GameState.promptOverlay = true;
                    cursorVisible = true;
                    GameView.gameLoop.renderFrame();
                    GameState.promptOverlay = false;
                    cursorVisible = false;
                    // The same reminder sound as the top-up: bit 0x20000 at 10, 20, 30 and 40
                    // frames.
                    int hintCount = creditCursorHintCounter;
                    if (hintCount == 10 || hintCount == 20 || hintCount == 30 || hintCount == 40) {
                        GameState.soundFlags |= 0x20000;
                    }
                    creditCursorHintCounter = hintCount + 1;
                    // A skipped video offers only OK on the left: the selection is held at 0 and
                    // the d-pad cannot change it.
                    boolean skipped = videoSkipped;
                    if (skipped) {
                        this.menuIndex = 0;
                    }
                    GameState.cursorY = 16;
                    int index = this.menuIndex;
                    if (index != 0) {
                        if (index == 1) {
                            GameState.cursorX = panelLeft + 26;
                        }
                    } else {
                        GameState.cursorX = panelLeft + 5;
                    }
                    if (!skipped && (GameState.dpadUpPressed || GameState.dpadDownPressed)) {
                        this.menuIndex = index ^ 1;
                    }
                    drawPanelFrame(panelLeft, 6);
                    GameView.renderer.writeText(boxBorderSide, panelLeft, 7, 1);
                    if (!videoSkipped) {
                        GameView.renderer.writeText(adNetworkTimedOutMessage, panelLeft + 2, 8, 0);
                        GameView.renderer.writeText(sorryMessage, panelLeft + 6, 10, 0);
                        GameView.renderer.writeText(tryAgainPromptLine1, panelLeft + 3, 12, 3);
                        GameView.renderer.writeText(tryAgainPromptLine2, panelLeft + 3, 14, 3);
                    } else {
                        GameView.renderer.writeText(videoSkippedLine1, panelLeft + 3, 10, 0);
                        GameView.renderer.writeText(videoSkippedLine2, panelLeft + 5, 12, 0);
                        GameView.renderer.writeText(boxBorderSide, panelLeft, 16, 1);
                        GameView.renderer.writeText(okLabel, panelLeft + 2, 16, 0);
                    }
                    int choice;
                    if (!GameState.buttonAPressed && !GameState.buttonBPressed && !GameState.buttonXPressed && !GameState.buttonYPressed && !GameState.buttonR1Pressed) {
                        choice = 0;
                    } else {
                        choice = this.menuIndex + 1;
                    }
                    int leftX = panelLeft;
                    int rightX;
                    if (GameState.controlMode == 0) {
                        rightX = panelLeft + 22;
                    } else {
                        leftX = panelLeft + 10;
                        rightX = panelLeft + 32;
                    }
                    UiUtil.clearKeyPresses();
                    if (!GameState.tapPending && choice == 0) {
                        break;
                    }
                    // The left area or choice 1 gives up; the right area or choice 2 retries, but
                    // not after a skip.
                    if (choice != 1 && !UiUtil.isTouchInGrid(leftX, 14, 6, 5)) {
                        if (choice != 2 && !UiUtil.isTouchInGrid(rightX, 14, 6, 5) || videoSkipped) {
                            break;
                        }
                        // Retry the video
                        GameState.tapPending = false;
                        GameState.soundFlags |= 2;
                        GameView.gameLoop.renderFrame();
                        retrying = true;
                        videoSkipped = false;
                        GameState.adShowing = false;
                        if (GameState.screenStep == 6) {
                            Analytics.trackAction("Mon_Error_VSkpRtry2");
                        } else {
                            Analytics.trackAction("Mon_Error_VFailRtry2");
                        }
                        GameView.renderer.clearLayout();
                        GameState.adReloaded = false;
                        // The retry renders 20 frames, caches a new ad, renders 60 more and then
                        // up to 100 while adReloaded stays false: at most 180 frames before step 1
                        // asks the same prompt again.
                        for (int i = 0; i < 20; i++) {
                            cursorVisible = true;
                            GameView.gameLoop.renderFrame();
                            cursorVisible = false;
                        }
                        GameView.timedBonus.cacheAd();
                        for (int i = 0; i < 60; i++) {
                            cursorVisible = true;
                            GameView.gameLoop.renderFrame();
                            cursorVisible = false;
                        }
                        if (!GameState.adReloaded) {
                            for (int i = 0; i < 100; i++) {
                                cursorVisible = true;
                                GameView.gameLoop.renderFrame();
                                cursorVisible = false;
                                if (GameState.adReloaded) {
                                    break;
                                }
                            }
                        }
                        GameState.screenStep = 1;
                        break;
                    }
                    // Give up
                    GameState.tapPending = false;
                    GameState.skipRequested = false;
                    GameState.soundFlags |= 2;
                    GameView.gameLoop.renderFrame();
                    videoSkipped = false;
                    retrying = false;
                    int type = promptType;
                    // Giving up: prompts 1 to 6 resume play, 10 resets the game, any other goes to
                    // the game-over score step.
                    if (type >= 1 && type <= 6) {
                        GameView.renderer.clearLayout();
                        GameState.stateTime = System.currentTimeMillis() - 1000L;
                        GameState.screenState = 7;
                        GameState.screenStep = 1;
                        GameState.currentFrameIndex = 0;
                        GameState.soundRequestFlags2 = 0;
                        break;
                    }
                    if (type == 10) {
                        resetGame(context);
                        break;
                    }
                    GameState.screenState = 8;
                    GameState.screenStep = 3;
                    break;
                }
            case 7:
                {
                    // No video for the credit top-up: free credits after a countdown
                    cursorVisible = true;
                    GameView.gameLoop.renderFrame();
                    cursorVisible = false;
                    drawPanelFrame(panelLeft, 6);
                    GameView.renderer.writeText(boxBorderSide, panelLeft, 7, 1);
                    GameView.renderer.writeText(boxBorderSide, panelLeft, 16, 1);
                    int textX = panelLeft + 2;
                    GameView.renderer.writeText(noAdsLine1, textX, 9, 0);
                    GameView.renderer.writeText(noAdsLine2, textX, 10, 0);
                    GameView.renderer.writeText(noAdsLine3, textX, 11, 0);
                    GameView.renderer.writeText(givingCreditsLine, textX, 13, 3);
                    int countdownX = panelLeft + 9;
                    GameView.renderer.writeText(secondsLabel, countdownX, 15, 3);
                    // If a video becomes ready during the countdown it is played instead: a
                    // notice, 150 frames, then step 2 as for a normal request.
                    if (GameView.timedBonus.checkAdAvailable()) {
                        Analytics.trackAction("DEBUG3");
                        GameState.soundFlags |= 0x10000;
                        drawAdLoadingScreen(panelLeft, 6, false);
                        for (int i = 0; i < 150; i++) {
                            cursorVisible = true;
                            GameView.gameLoop.renderFrame();
                            cursorVisible = false;
                        }
                        if (GameState.muteDuringAds) {
                            GameState.soundsMuted = true;
                        }
                        GameState.stateTime = System.currentTimeMillis();
                        GameState.adStatus = 1;
                        GameState.adStartTime = System.currentTimeMillis();
                        GameState.adWaitLoops = 0;
                        GameState.adWaitFrames = 0;
                        GameView.timedBonus.showAd(promptType);
                        GameState.screenStep = 2;
                        break;
                    }
                    // Whole seconds left of 7 since stateTime: 6.5 s elapsed leaves 1, and at 7 s
                    // it is 0 and the two credits are given.
                    int secondsLeft = (int) (7L - (System.currentTimeMillis() - GameState.stateTime) / 1000L);
                    if (secondsLeft < 0) {
                        secondsLeft = 0;
                    }
                    if (secondsLeft == 0) {
                        GameView.progress.setCoins(GameView.progress.getCoins() + 2);
                        GameState.soundFlags |= 0x8000;
                        GameState.skipRequested = false;
                        spendCreditAndOpenMenu();
                        break;
                    }
                    GameView.renderer.drawNumber(secondsLeft, countdownX, 15, 3);
                    break;
                }
            default:
                break;
        }
        // An answer to an offer for a lost ship (prompts 1 to 6) hands back to play after
        // clearLayout has wiped the start of the map, where the prompt wrote: play goes on from
        // the lost ship's stage start with the map whole, as a continue goes on.
        if (GameState.screenState == 7 && promptType <= 6) {
            GameView.gameLoop.startLevel();
        }
    }

  /**
   * Called each frame by the attract screens. A tap in the top-left 13 by 3 cells opens the game
   * info and returns true so the caller ends its frame. It also runs the info hint:
   * countdownActive is true while countdownFrames is above 0 and bit 3 of settingsFlags is clear,
   * and the count falls by one per call.
   */
  private boolean checkGameInfoTap() {
    GameState.countdownActive = false;
    if (GameState.countdownFrames != 0) {
      if ((GameState.settingsFlags & 8) == 0) {
        GameState.countdownActive = true;
      }
      GameState.countdownFrames--;
    }

    if (UiUtil.isTouchInGrid(0, 0, 13, 3)) {
      showGameInfo();
      GameView.soundManager.stopAllSounds();
      return true;
    }
    return false;
  }

  /**
   * Bit 4 of stepCounter swaps the top two quads every 16 counts; bits 2 and 3 of settingsFlags
   * each choose between two quads for rows 8 and 14.
   */
  private void drawMenuButtons(int gridX) {
    if ((GameState.stepCounter & 0x10) == 0x10) {
      altMenuTilesShown = true;
    } else {
      altMenuTilesShown = false;
    }

    if (!altMenuTilesShown) {
      GameView.renderer.setTileQuad(gridX + 7, 2, 200, 201, 202, 203);
      GameView.renderer.setTileQuad(gridX + 7, 5, 204, 205, 206, 207);
    } else {
      GameView.renderer.setTileQuad(gridX + 7, 2, 208, 209, 210, 211);
      GameView.renderer.setTileQuad(gridX + 7, 5, 0, 238, 0, 239);
    }
    if ((GameState.settingsFlags & 4) == 4) {
      GameView.renderer.setTileQuad(gridX + 7, 8, 230, 231, 232, 233);
    } else {
      GameView.renderer.setTileQuad(gridX + 7, 8, 20, 21, 36, 37);
    }
    if ((GameState.settingsFlags & 8) == 8) {
      GameView.renderer.setTileQuad(gridX + 7, 14, 234, 235, 236, 237);
    } else {
      GameView.renderer.setTileQuad(gridX + 7, 14, 242, 243, 244, 245);
    }
  }

  /**
   * Draws the one-moment panel before a video and renders 12 frames so it is seen. The side rows
   * at y + 1 and y + 10 blank the heading and the no/yes line; "game saved" is added when a saved
   * game exists.
   */
  private void showOneMomentPanel(int x, int y) {
    drawPanelFrame(x, y);
    GameView.renderer.writeText(boxBorderSide, x, y + 1, 1);
    GameView.renderer.writeText(boxBorderSide, x, y + 10, 1);
    GameView.renderer.writeText(oneMomentMessage, x + 7, y + 5, 0);
    if (GameView.uiUtil.hasSavedGame()) {
      GameView.renderer.writeText(gameSavedLabel, x + 9, y + 7, 3);
    }
    // 12 frame wait
    for (int j = 0; j < 12; j++) {
      cursorVisible = true;
      GameView.gameLoop.renderFrame();
      cursorVisible = false;
    }
  }

  /**
   * Draws the video-available notice with the heading and no/yes line blanked and renders one
   * frame before the caller's loop.
   */
  private void drawAdLoadingScreen(int x, int y, boolean flag) {
    drawPanelFrame(x, y);
    GameView.renderer.writeText(boxBorderSide, x, y + 1, 1);
    GameView.renderer.writeText(boxBorderSide, x, y + 10, 1);
    GameView.renderer.writeText(videoAvailableMessage, x + 1, y + 5, 0);
    cursorVisible = true;
    GameView.gameLoop.renderFrame();
    cursorVisible = false;
  }

  /**
   * The top-up wait passes false and gets the extra from-game-start line; the continue wait passes
   * true.
   */
  private void drawWaitScreen(int x, int y, boolean flag) {
    drawPanelFrame(x, y);
    GameView.renderer.writeText(boxBorderSide, x, y + 1, 1);
    GameView.renderer.writeText(boxBorderSide, x, y + 10, 1);
    GameView.renderer.writeText(oneMomentPleaseMessage, x + 4, y + 4, 0);
    GameView.renderer.writeText(cachingVideoMessage, x + 4, y + 6, 3);
    if (!flag) {
      GameView.renderer.writeText(fromGameStartLabel, x + 6, y + 7, 3);
    }
    cursorVisible = true;
    GameView.gameLoop.renderFrame();
    cursorVisible = false;
  }

  /**
   * Draws a 28 by 13 cell panel: top border at y, sides on rows y + 1 to y + 11, bottom at y + 12
   * over the last side row, no/yes on y + 10 and the heading on y + 1. With y = 6 the answers sit
   * on row 16, inside the touch areas that begin at row 14.
   */
  private void drawPanelFrame(int x, int y) {
    panelColumn = x;
    panelRow = y;
    GameView.renderer.writeText(boxBorderTop, x, y, 1);
    int i = 0;
    while (i < 12) {
      GameView.renderer.writeText(boxBorderSide, x, y + 1 + i, 1);
      i++;
    }
    GameView.renderer.writeText(boxBorderTop, x, y + i, 1);
    GameView.renderer.writeText(noYesLabel, x + 2, y + i - 2, 0);
    GameView.renderer.writeText(attentionLabel, x + 9, y + 1, 0);
  }

/**
 * The language comes from the first configured locale, while the zh_CN test uses the default
 * locale; zh with dialect zh_TW gives 17 (ZH_T). The ISO codes for Ukrainian and Belarusian share
 * Russian's index 12, and any unlisted code, an empty one included, stays at 3.
 */
private void detectLanguage(Context applicationContext) {
    Locale locale = getPrimaryLocale( applicationContext.getResources()
    .getConfiguration() );
    languageCode = locale.getLanguage().toUpperCase();

    languageDialect = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();

    int detectedLanguageIndex = 3;
    switch (languageCode) {
        case "ZH":
            if( languageDialect.equals("zh_CN") ) {
                detectedLanguageIndex = 0;
            } else {
                detectedLanguageIndex = 17;
            }
            break;
        case "CS":
            detectedLanguageIndex = 1;
            break;
        case "DE":
            detectedLanguageIndex = 2;
            break;
        case "EN":
            detectedLanguageIndex = 3;
            break;
        case "ES":
            detectedLanguageIndex = 4;
            break;
        case "FR":
            detectedLanguageIndex = 5;
            break;
        case "EL":
            detectedLanguageIndex = 6;
            break;
        case "IT":
            detectedLanguageIndex = 7;
            break;
        case "JA":
            detectedLanguageIndex = 8;
            break;
        case "KO":
            detectedLanguageIndex = 9;
            break;
        case "PL":
            detectedLanguageIndex = 10;
            break;
        case "PT":
            detectedLanguageIndex = 11;
            break;
        case "UK":
        case "BE":
        case "RU":
            detectedLanguageIndex = 12;
            break;
        case "TH":
            detectedLanguageIndex = 13;
            break;
        case "IN":
            detectedLanguageIndex = 14;
            break;
        case "VI":
            detectedLanguageIndex = 15;
            break;
        case "AR":
            detectedLanguageIndex = 16;
            break;
    }
    languageIndex = detectedLanguageIndex;
}

/**
 * Small layouts (layoutSize below 4) shift one more column, except index 16; index 3 gives 19, or
 * 20 on a small layout.
 */
private int getOffsetX() {
    int row = offsetXLayout[ languageIndex ];
    if(GameState.layoutSize < 4 && languageIndex != 16 ) {
        row += 1;
    }
    return row;
}

/**
 * Even entries of scoreLayout hold columns and odd entries rows.
 */
private int getScoreColumn() {
    return scoreLayout[ languageIndex * 2 ];
}
private int getScoreRow() {
    return scoreLayout[ languageIndex * 2 + 1 ];
}

/**
 * On small layouts indices 0, 8, 9, 10, 13, 14 and 17 add a column and 4 and 12 drop one; index 8
 * on a small layout gives 18 + 1 = 19.
 */
private int getColumnCount() {
    int columnCount = columnLayout[ languageIndex * 2 ];
    if(GameState.layoutSize < 4 ) {
        if( languageIndex == 8 || languageIndex == 9 || languageIndex == 10
        || languageIndex == 13
        || languageIndex == 14 || languageIndex == 17 || languageIndex == 0) {
            columnCount += 1;
        } else if( languageIndex == 4 || languageIndex == 12 ) {
            columnCount -= 1;
        }
    }
    return columnCount;
}

private int getRowCount() {
    return columnLayout[ languageIndex * 2 + 1 ];
}

/**
 * The first entry of the configuration's locale list is the user's top language preference.
 */
private static Locale getPrimaryLocale(Configuration config) {
    return config.getLocales().get(0);
}

private void drawStatusLine() {
    int xStart = (GameState.screenColumns-28)/2;
    if ((GameState.settingsFlags & 0x20) == 0) {
        GameView.renderer.writeText(bonusChopperLabel, xStart+6, 15, 2);
    } else {
        GameView.renderer.writeText(blankLine, xStart+6, 15, 2);
    }
}

/**
 * "clipboard" is the value of Context.CLIPBOARD_SERVICE; the text is stored as a plain-text clip
 * labeled Copied Text.
 */
private void copyToClipboard(Context context, String text) {
    ((ClipboardManager) context.getSystemService("clipboard"))
        .setPrimaryClip(ClipData.newPlainText("Copied Text", text));
}

/**
 * 224 frames before the info screen has been seen, 112 after; checkGameInfoTap counts it down.
 */
private void resetInfoHintCountdown() {
    if (GameState.gameInfoSeen == 0) {
        GameState.countdownFrames = 0xE0;
    } else {
        GameState.countdownFrames = 0x70;
    }
}

/**
 * Enters screenState 15 at step 0 after clearing the field and text layer; the three idle-tap
 * counters in the attract screens lead here.
 */
private void showTapHintScreen() {
    GameView.gameLoop.clearPlayField();
    GameView.gameLoop.setPaused(true);
    GameView.renderer.clearLayout();
    Analytics.trackAction( "RET_MaxLevelIn1Game" );
    GameState.maxLevelCounter = 0;
    GameState.screenState = 0xF;
    GameState.screenStep = 0x0;
}

 /**
  * The tables start in mode 0 with the normal table and no highlighted row.
  */
 private void showScoreTables() {
    GameState.screenState = 0x4;
    GameState.screenStep = 0x0;
    GameState.stepCounter = 0x0;
    GameState.stepSubCounter = 0x0;
    GameState.stateStep = 0x0;
}

/**
 * Mode 1 after a game: the finished game's type picks the table, rowSoundPlayed is rearmed and
 * options are saved. stepSubCounter is left as set, so the rank from insertScore stays
 * highlighted.
 */
private void showScoreTableAfterGame() {
    GameState.screenState = 0x4;
    GameState.screenStep = 0x0;
    GameState.startFlag = false;
    GameState.stepCounter = 0x1;
    GameState.transitionRequested = false;
    rowSoundPlayed = false;

    GameView.uiUtil.saveOptions( MainActivity.getContext() );
    GameState.stateStep = GameState.gameType;
    UiUtil.clearKeyPresses();// Reset Key Buffer
    GameState.gameStarting = true;
}

/**
 * The legend starts with its column wipe at step 0.
 */
private void showScoreLegend() {
    altMenuTilesShown = false;
    GameState.screenState = 0x5;
    GameState.screenStep = 0x0;
    GameState.stepCounter = 0x0;
}

/**
 * The title starts at step 0 and the info hint countdown restarts.
 */
private void resetToTitle() {
    GameState.screenState = 0x3;
    GameState.screenStep = 0x0;
    GameState.stepCounter = 0x0;
    resetInfoHintCountdown();
}

/**
 * Frees the game bitmaps, asks for garbage collection and loads the large bitmaps before entering
 * screenState 11. The offer counters are sent in one ExitScreen event, the timed bonus cooldown
 * restarts and options are saved.
 */
private void openExitScreen(Context applicationContext) {
    GameView.uiUtil.recycleBitmaps();
    GameView.renderer.recycleBitmaps();
    System.gc();
    GameView.renderer.loadLargeBitmaps( applicationContext );
    GameState.screenState = 0xB;
    GameState.screenStep = 0;
    GameState.stepCounter = 0;
    deathCounter = 0;
    GameState.transitionRequested = false;
    flagFour = false;
    GameView.soundManager.stopAllSounds();
    GameState.eventParams.clear();
    GameState.eventParams.put("Off", "" + GameState.offerCount);
    GameState.eventParams.put("Acc", "" + GameState.acceptCount);
    GameState.eventParams.put("Played", "" + GameState.playedCount);
    GameState.eventParams.put("FailNoAds", "" + GameState.failNoAdsCount);
    GameState.eventParams.put("FailTech", "" + GameState.failTechCount);
    GameState.eventParams.put("GamesEasy", "" + GameState.gamesEasyCount);
    GameState.eventParams.put("GamesHard", "" + GameState.gamesHardCount);
    GameState.eventParams.put("MaxStage", "" + GameState.maxStage);
    Analytics.trackEvent("ExitScreen", GameState.eventParams);
    GameView.timedBonus.resetCooldown();
    GameView.uiUtil.saveOptions( MainActivity.getContext() );
}

/**
 * screenState 12; gameInfoSeen 1 halves the next hint countdown, 112 frames instead of 224.
 */
private void showGameInfo(){
    GameState.screenState = 0xC;
    GameState.screenStep = 0x0;
    GameState.stepCounter = 0x0;
    GameState.transitionRequested = false;
    GameState.gameInfoShown = true;
    GameState.gameInfoSeen = 0x1;
    Analytics.trackAction("Options_GameInfo");
}

// Show rate us dialog
private void showRateFirstWin() {
    // stepSubCounter 100 is the wait before the first coin of the rating prompt; coins then follow
    // every 27 frames until stateStep reaches 10, about 100 + 9 * 27 = 343 frames before the
    // buttons show.
    GameState.screenState = 13;
    GameState.screenStep = 0;
    GameState.stepCounter = 0;
    GameState.stepSubCounter = 100;
    GameState.stateStep = 0;
    GameState.stateIndex = 0;
    GameState.ratePromptVariant = 0;
    // When computeHint returns 1 the buttons show at once: stateStep is already 10, so no coins
    // are counted.
    if (GameView.progress.computeHint() == 1) {
      GameState.ratePromptVariant = 1;
      GameState.stepSubCounter = 90000000;
      GameState.stateStep = 10;
    }
    GameState.transitionRequested = false;
    GameState.lastRatePromptGame = GameState.gamesPlayed;
    Analytics.trackAction( "Rate_FirstWin" );
}

/**
 * stepCounter 1 shows the reminder with its three buttons at once, since stateStep is 10.
 */
private void showRateRemindWin() {
    GameState.screenState = 0xD;
    GameState.screenStep = 0x0;
    GameState.stepCounter = 0x1;
    GameState.stepSubCounter = 90000000;
    GameState.stateStep = 0xA;
    GameState.stateIndex = 0x0;
    GameState.transitionRequested = false;
    GameState.lastRatePromptGame = GameState.gamesPlayed;
    Analytics.trackAction( "Rate_RemindWin" );
}

/**
 * The intro starts at step 0 of screenState 1.
 */
private void showIntro(){
    GameState.screenState = 0x1;
    GameState.screenStep = 0x0;
    GameState.stepCounter = 0x0;
    GameState.introStarted = true;
}

/**
 * Counts an offer in the session and total counters and logs which prompt was offered; prompt 11
 * and any other number fall to the error event.
 */
private void logMonsterEvent( int escapeReason ){
    GameState.sessionOfferCount++;
    GameState.offerCount++;

    switch( escapeReason ) {
        case 1:
            Analytics.trackAction("Mon00_Off_EOL1a_1LifeLeft");
            break;
        case 2:
            Analytics.trackAction("Mon02_Off_EOL1b_2LifeLeft");
            break;
        case 3:
            Analytics.trackAction("Mon04_Off_EOL2_DblFrLife");
            break;
        case 4:
            Analytics.trackAction("Mon06_Off_EOL3a_1cred");
            break;
        case 5:
            Analytics.trackAction("Mon08_Off_EOL3b_2cred");
            break;
        case 6:
            Analytics.trackAction("Mon10_Off_EOL3c_3cred");
            break;
        case 7:
            Analytics.trackAction("Mon12_Off_EOG1a_Cont");
            break;
        case 8:
            Analytics.trackAction("Mon14_Off_EOG1b_Creds");
            break;
        case 9:
            Analytics.trackAction("Mon16_Off_EOG2_LBoard");
            break;
        case 10:
            Analytics.trackAction("Mon_Cred_Reached0");
            Analytics.trackAction("Mon18_Off_Cred_TopUp2");
            break;
        default:
            Analytics.trackAction("Mon20_Off_error");
            break;
    }
}

/**
 * Subtracts 3 from element 7, so the array needs at least 8 entries.
 */
static void decrementSlot7(int [] param) {
    param[7] -= 0x3;
}

/**
 * Opens the page on the UI thread, by its app scheme first and by web address if that throws. The
 * game thread polls uiTaskDone every 16 ms up to 100 times, about 1.6 s, then sleeps 320 ms more.
 */
private void openFacebookPage() {
    int inc=0;
    GameState.uiTaskDone = false;
    MainActivity.instance.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            try {
                MainActivity.instance.startActivity( new Intent(Intent.ACTION_VIEW,
                Uri.parse( "fb://page/100000000000000") ) );
            } catch (Exception e) {
                try {
                    MainActivity.instance.startActivity( new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/100000000000000") ) );
                } catch(Exception e2){
                }
            }
            GameState.uiTaskDone = true;
        }
    });
    while (inc<100) {
        SystemClock.sleep(16);
        if (GameState.uiTaskDone) {
            // Setting inc to 100 and then incrementing makes it 101, which ends the loop on this
            // pass.
            inc=100;// break;
        }
        inc++;
    }
    SystemClock.sleep(320);
}

/**
 * program 2 is this app's own package; 0, 1 and other values pick the three listed packages.
 */
private void openStorePage(int program) {
    int inc=0;
    GameState.uiTaskDone = false;
    final int pr = program;
    MainActivity.instance.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            String app;
            if(pr == 2){
                app = MainActivity.instance.getPackageName();
            } else {
                if( pr == 0 ){
                    app = "com.example.scrambler";
                } else {
                    if ( pr == 1 ){
                        app = "com.example.locorun1";
                    } else {
                        app = "com.example.retro_pleiades_arcade_game";
                    }
                }
            }

            // The store app link is tried first and the store web page if no activity handles it;
            // only ActivityNotFoundException is caught.
            try {
                MainActivity.instance.startActivity( new Intent( Intent.ACTION_VIEW,
                Uri.parse( "market://details?id=" + app ) ) );
            } catch ( ActivityNotFoundException anfe ) {
                try {
                    MainActivity.instance.startActivity( new Intent( Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + app ) ) );
                } catch ( ActivityNotFoundException anfe2 ) {
                }
            }
            GameState.uiTaskDone = true;
        }
    });
    while (inc<100) {
        SystemClock.sleep(16);
        if (GameState.uiTaskDone) {
            inc=100;// break;
        }
        inc++;
    }
    SystemClock.sleep(320);
}

/**
 * Any failure to open the policy page is ignored; the wait afterwards matches the other page
 * openers.
 */
private void openPrivacyPolicy() {
    int inc=0;
    GameState.uiTaskDone = false;
    MainActivity.instance.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            try {
                Intent ppIntent = new Intent( Intent.ACTION_VIEW, Uri.parse(
                    "http://developer.example/privacy-policies/retro-super-cobra-arcade-privacy-policy" ) );
                MainActivity.instance.startActivity( ppIntent );
            } catch ( Exception e ) {
            }
            GameState.uiTaskDone = true;
        }
    });
    while (inc<100) {
        SystemClock.sleep(16);
        if (GameState.uiTaskDone) {
            inc=100;// break;
        }
        inc++;
    }
    SystemClock.sleep(320);
}

/**
 * Builds a plain-text share intent and shows the system chooser; the wait afterwards is the same
 * 1.6 s poll and 320 ms sleep.
 */
private void shareGame() {
    int inc=0;
    GameState.uiTaskDone = false;
    MainActivity.instance.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent( android.content.Intent.ACTION_SEND );
            intent.setType( "text/plain" );
            intent.putExtra( android.content.Intent.EXTRA_SUBJECT,
                "Great Android arcade game: Super Cobra (free)" );
            intent.putExtra(android.content.Intent.EXTRA_TEXT,
        "Hi \u2013 I think you\u2019ll love this game, it has a classic 80\u2019s arcade look and has old-school retro gameplay. Check it out, and it has global leaderboards so we can compete with each other and other players world-wide!\n\nhttps://play.google.com/store/apps/details?id=com.example.retro_super_cobra_arcade_game\n" );
            try {
                MainActivity.instance.startActivity( Intent.createChooser( intent, "Share Super Cobra via" ) );
            } catch (Exception e) {
            }
            GameState.uiTaskDone = true;
        }
    });
    while (inc<100) {
        SystemClock.sleep(16);
        if (GameState.uiTaskDone) {
            inc=100;// break;
        }
        inc++;
    }
    SystemClock.sleep(320);
}

/**
 * Six columns by two rows from column 4, row 7.
 */
private boolean isPromoCodeAreaTouched() {
    if (UiUtil.isTouchInGrid(4, 7, 6, 2)) {
        return true;
    }
    return false;
}

/**
 * Decides after a game over whether the rating prompt comes first. rateResponse 14, remind me,
 * shows the reminder once two games have passed since the last prompt; any other nonzero answer
 * gives no prompt.
 */
private boolean maybeShowRatePrompt() {
    int rateStatus = GameState.rateResponse;
    if (rateStatus != 0) {
        if (rateStatus != 14) {
            return false;
        }
        if (GameState.gamesPlayed - GameState.lastRatePromptGame >= 2) {
            showRateRemindWin();
            return true;
        }
        return false;
    }
    // With no answer yet, a running countdown, set to 17 by not really, falls by one per game and
    // shows the first prompt when it reaches 0, restarting at 10.
    int countdown = GameState.ratePromptCountdown;
    if (countdown != 0) {
        GameState.ratePromptCountdown = countdown - 1;
        if (GameState.ratePromptCountdown <= 0) {
            GameState.ratePromptCountdown = 10;
            showRateFirstWin();
            return true;
        }
        return false;
    }
    // A first prompt needs at least 4 launches and either 14 games or more, or 6 games or more
    // with max stage 7 or higher.
    if (GameState.gamesPlayed < 14 && (GameState.maxStage < 7 || GameState.gamesPlayed < 6)
        || GameState.launchCount < 4) {
        return false;
    }
    showRateFirstWin();
    return true;
}

// Zeroes a 28 x 13 block of the pixel buffer, starting six rows down
void clearScreenBuffer() {
    // 27744 is 6 * 4624, the start of row 6; k then begins at the centred panel column and each
    // pass zeroes 28 entries before moving one row down.
    int k = ( (GameState.screenColumns - 28)/2 ) + 27744;
    for (int h = 0; h < 13; h++) {
        GameState.tileMap[k]    = 0;
        GameState.tileMap[k+1]  = 0;
        GameState.tileMap[k+2]  = 0;
        GameState.tileMap[k+3]  = 0;
        GameState.tileMap[k+4]  = 0;
        GameState.tileMap[k+5]  = 0;
        GameState.tileMap[k+6]  = 0;
        GameState.tileMap[k+7]  = 0;
        GameState.tileMap[k+8]  = 0;
        GameState.tileMap[k+9]  = 0;
        GameState.tileMap[k+10]  = 0;
        GameState.tileMap[k+11]  = 0;
        GameState.tileMap[k+12]  = 0;
        GameState.tileMap[k+13]  = 0;
        GameState.tileMap[k+14]  = 0;
        GameState.tileMap[k+15]  = 0;
        GameState.tileMap[k+16]  = 0;
        GameState.tileMap[k+17]  = 0;
        GameState.tileMap[k+18]  = 0;
        GameState.tileMap[k+19]  = 0;
        GameState.tileMap[k+20]  = 0;
        GameState.tileMap[k+21]  = 0;
        GameState.tileMap[k+22]  = 0;
        GameState.tileMap[k+23]  = 0;
        GameState.tileMap[k+24]  = 0;
        GameState.tileMap[k+25]  = 0;
        GameState.tileMap[k+26]  = 0;
        GameState.tileMap[k+27]  = 0;
        k += 4624;
    }
    GameState.clearTime = System.currentTimeMillis();
}

/**
 * Like drawPanelFrame but 17 rows: sides on y + 1 to y + 15, bottom at y + 16 and no/yes on y +
 * 14, with no heading.
 */
void drawTallPanelFrame(int x, int y) {
    panelColumn = x;
    panelRow = y;
    GameView.renderer.writeText(boxBorderTop, x, y, 1);
    int i = 0;
    while (i < 16) {
        GameView.renderer.writeText(boxBorderSide, x, y + 1 + i, 1);
        i++;
    }
    GameView.renderer.writeText(boxBorderTop, x, y + i, 1);
    GameView.renderer.writeText(noYesLabel, x + 2, y + i - 2, 0);
}

// Blacks out the last drawn panel while the cursor flag is set
void drawPanelMask() {
    // The rectangle is 28 by 13 tiles from the last panel position; a panel at (2, 6) with
    // tileSize 16 covers x 32 to 480 and y 96 to 304.
    if (cursorVisible) {
        int scale = GameState.tileSize;
        int left = panelColumn * scale;
        int top = panelRow * scale;
        GameState.paint.setColor(Color.BLACK);
        GameState.canvas.drawRect(left, top, left + scale * 28, top + scale * 13, GameState.paint);
    }
}

void setCursorVisible(boolean visible) {
    cursorVisible = visible;
}

void updateTapHintScreen(Context context) {
    GameView.gameLoop.renderFrame();
    GameView.renderer.clearLayout();
    // (settingsFlags & 0x3f) >> 1 is 0 to 31 before the clamp; the image starts at column offset +
    // 21.
    int offset = GameView.renderer.clamp((GameState.settingsFlags & 0x3f) >> 1, -8, 8);
    int startColumn = offset + 21;
    int source = 0;
    // Copies the 6 x 7 image into rows 16 to 22 of the pixel buffer
    for (int row = 16; row < 23; row++) {
        int column = startColumn;
        while (column < offset + 27) {
            // row * 4624 + column addresses tileMap directly; source runs from 0 to 41 through
            // scoreValues.
            GameState.tileMap[row * 4624 + column] = scoreValues[source];
            column++;
            source++;
        }
    }
    // Any of these key presses advances the screen without a touch; otherwise only a touch on the
    // right-hand panel that the arrow points at does.
    if (!GameState.firePressed && !GameState.bombPressed && !GameState.upPressed
        && !GameState.downPressed && !GameState.leftPressed && !GameState.rightPressed
        && !GameState.startPressed) {
        if (UiUtil.isTouchInGrid(GameState.hudColumn, 0, GameState.reservedColumns, 25)) {
            GameState.tapPending = false;
            spendCreditAndOpenMenu();
        }
    } else {
        spendCreditAndOpenMenu();
    }
    // transitionRequested leads to the exit screen.
    if (GameState.transitionRequested) {
        openExitScreen(context);
        UiUtil.clearKeyPresses();
    }
}

    /**
     * Runs the quit dialog one frame at a time, with GameState.screenStep as its state: step 0 sets
     * the dialog up once and step 1 draws it and handles input every frame. Leaving the dialog
     * restores GameState.savedMode and GameState.savedStep, so these must hold the interrupted
     * mode before this runs.
     */
    void updateQuitDialog(Context context) {

        int step = GameState.screenStep;

        if (step == 0) {
            GameState.tapPending = false;
            GameState.soundFlags |= 2;
            // Step 0 preselects cancel, button 1, and plays sound bit 2; it runs once, then step 1
            // runs every frame.
            selectedButton = 1;
            UiUtil.clearKeyPresses();
            GameState.screenStep = 1;

        } else if (step == 1) {

            // All sounds are stopped on each dialog frame.
            GameView.soundManager.stopAllSounds();

            // Panel position in grid cells:
            int panelLeft = (GameState.screenColumns - 28) / 2;
            if (GameState.controlMode != 0)
                panelLeft += 10;

            // The dialog is 22 by 15 tiles from column panelLeft + 3 and row 5, in pixels;
            // tileSize 16 and panelLeft 2 give left 80, top 80, width 352 and height 240.
            int dialogLeft = (panelLeft + 3) * GameState.tileSize;
            int dialogTop = 5 * GameState.tileSize;
            int dialogWidth = 22 * GameState.tileSize;
            int dialogHeight = GameState.tileSize * 15;

            // We're going to center these:
            int dialogCenterX = dialogWidth / 2 + dialogLeft;
            // Labels may use 95% of the dialog width, the two buttons half of that.
            float tsize = 0.95f * dialogWidth;

            // Touch areas of the drawn labels; they stay empty when nothing could be drawn:
            float toggleLeft    = 0.0f;
            float toggleTop     = 0.0f;
            float toggleWidth   = 0.0f;
            float toggleHeight  = 0.0f;
            float confirmLeft   = 0.0f;
            float confirmTop    = 0.0f;
            float confirmWidth  = 0.0f;
            float confirmHeight = 0.0f;
            float cancelLeft    = 0.0f;
            float cancelTop     = 0.0f;
            float cancelWidth   = 0.0f;
            float cancelHeight  = 0.0f;

            // The frame is drawn only when the surface is valid and a canvas is locked; otherwise
            // the touch areas stay zero for this frame.
            if (GameView.holder.getSurface().isValid()) {
                GameState.canvas = GameView.holder.lockCanvas();
                if (GameState.canvas != null) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));

                    GameView.renderer.drawStarfield(GameState.canvas);

                    GameView.renderer.drawTileMap(GameState.canvas);

                    GameView.spriteManager.draw(GameState.canvas);

                    GameView.uiUtil.drawHudForControlMode(GameState.canvas, GameState.paint);

                    GameState.paint.setColor(Color.WHITE);
                    // A white rectangle five pixels larger on every side, then the gray box inside
                    // it, leaves a five-pixel border.
                    GameState.canvas.drawRect(dialogLeft - 5, dialogTop - 5, dialogLeft + dialogWidth + 5, 5 + dialogTop + dialogHeight, GameState.paint);

                    GameState.paint.setColor(Color.GRAY);
                    GameState.canvas.drawRect(dialogLeft, dialogTop, dialogLeft + dialogWidth, dialogTop + dialogHeight, GameState.paint);

                    GameState.paint.setTextAlign(Paint.Align.CENTER);

                    // Slightly larger text for languages 13 and 16
                    float textScale;
                    if ((languageIndex != 13) && (languageIndex != 16))
                        textScale = 1.0f;
                    else
                        textScale = 1.1f;

                    // UiUtil draws numbered texts: 36 is the heading, 41 and 35 the buttons a
                    // quarter width either side of centre, 37 the line below them.
                    UiUtil.drawFittedLabelCentered(36, dialogCenterX, 8 * GameState.tileSize, 96 * textScale, tsize, Color.YELLOW);

                    int buttonOffsetX = dialogWidth / 4;

                    int buttonRowY = (10 * GameState.tileSize + GameState.tileSize / 2);
                    UiUtil.drawFittedLabelCentered(41, dialogCenterX - buttonOffsetX, buttonRowY, 96 * textScale, tsize / 2, Color.GREEN);
                    confirmLeft   = UiUtil.bubbleLeft;
                    confirmTop    = UiUtil.bubbleTop;
                    confirmWidth  = UiUtil.bubbleWidth;
                    confirmHeight = UiUtil.bubbleHeight;

                    UiUtil.drawFittedLabelCentered(35, dialogCenterX + buttonOffsetX, 10 * GameState.tileSize + GameState.tileSize / 2, 96 * textScale, tsize / 2, Color.RED);
                    // The cancel hit area is read right after its own label, before the next draw
                    // changes UiUtil.bubbleLeft and the other label fields.
                    cancelLeft   = UiUtil.bubbleLeft;
                    cancelTop    = UiUtil.bubbleTop;
                    cancelWidth  = UiUtil.bubbleWidth;
                    cancelHeight = UiUtil.bubbleHeight;

                    UiUtil.drawFittedLabelCentered(37, dialogCenterX, 13 * GameState.tileSize, 88 * textScale, tsize, Color.YELLOW);

                    // full width separator line:
                    UiUtil.drawPlainText("--------------------------------", dialogCenterX, 15 * GameState.tileSize, 96, Color.YELLOW);

                    // two mains:
                    float soundLabelOffset = 0.19f * dialogWidth;
                    float soundLabelX = dialogCenterX - soundLabelOffset;

                    float soundValueOffset = 0.30f * dialogWidth;
                    float soundValueX = dialogCenterX + soundValueOffset;

                    // Mirrored layout for language 16
                    if (languageIndex == 16) {
                        soundValueX = dialogCenterX - soundValueOffset;
                        soundLabelX = soundLabelOffset + dialogCenterX;
                    }

                    int soundRowY = (17 * GameState.tileSize + GameState.tileSize / 2);

                    UiUtil.drawFittedLabelCentered(38, soundLabelX, soundRowY, 96 * textScale, tsize * 0.62f, Color.WHITE);
                    // The sound toggle's area spans the whole dialog width and 1.3 times the label
                    // height, from the label's top.
                    toggleLeft   = dialogLeft;
                    toggleTop    = UiUtil.bubbleTop;
                    toggleWidth  = dialogWidth;
                    toggleHeight = UiUtil.bubbleHeight * 1.3f;

                    // The right-hand label shows the current value of GameState.soundDisabled, which
                    // the toggle below flips.
                    if (!GameState.soundDisabled) {
                        UiUtil.drawFittedLabelCentered(39, soundValueX, soundRowY, 96 * textScale, tsize / 2, Color.WHITE);
                    } else {
                        UiUtil.drawFittedLabelCentered(40, soundValueX, soundRowY, 96 * textScale, tsize / 2, Color.WHITE);
                    }

                    // The cursor is only drawn in controller mode (gamepadConnected, a gamepad attached) and
                    // when bit 4 of settingsFlags is clear.
                    if ((GameState.gamepadConnected) && ((GameState.settingsFlags & 4) == 0)) {
                        GameView.renderer.drawPlayerSprite(GameState.cursorX, GameState.cursorY + 0.5F, 1.0F, GameState.canvas, false);
                    }

                    GameView.holder.unlockCanvasAndPost(GameState.canvas);
                }
            }

            // Left/right keys switch between the two buttons:
            if ((GameState.keyLeft) || (GameState.keyRight)) {
                selectedButton ^= 1;
            }

            GameState.cursorY = 10;
            if (selectedButton == 0) {
                GameState.cursorX = panelLeft + 11;
            } else {
                GameState.cursorX = panelLeft + 22;
            }

            boolean checka = GameState.keySelect | GameState.keyConfirm | GameState.keyStart;

            UiUtil.clearKeyPresses();

            // The dialog stays only while backPressed is set; on a frame where it is clear, the
            // saved mode and step are restored at once with sound bit 2.
            if (!GameState.backPressed) {
                GameState.soundFlags |= 2;
                GameState.screenState = GameState.savedMode;
                GameState.screenStep = GameState.savedStep;
                GameState.paint.setTextAlign(Paint.Align.LEFT);
            }
            else if (GameState.dismissRequested) {
                GameState.screenState = GameState.savedMode;
                GameState.screenStep = GameState.savedStep;
                GameState.dismissRequested = false;
                GameState.paint.setTextAlign(Paint.Align.LEFT);
            }
            else
            {
                // This toggle is tested before confirm and cancel. A touch in an area shared with
                // either of them also flips soundDisabled in the same frame.
                if (UiUtil.isTouchInRect(toggleLeft, toggleTop, toggleWidth, toggleHeight)) {
                    GameState.soundDisabled ^= true;
                    GameState.soundFlags |= 2;
                    GameState.tapPending = false;
                }

                // Confirm is tested first: a touch on it, or a select key with confirm
                // highlighted, quits; otherwise a touch on cancel or a select key on cancel closes
                // the dialog.
                if (!UiUtil.isTouchInRect(confirmLeft, confirmTop, confirmWidth, confirmHeight) && (!checka || selectedButton != 0)) {
                    if (UiUtil.isTouchInRect(cancelLeft, cancelTop, cancelWidth, cancelHeight) || (checka && (selectedButton == 1))) {
                        GameState.soundFlags |= 2;
                        GameState.backPressed = false;
                        GameState.screenState = GameState.savedMode;
                        GameState.screenStep = GameState.savedStep;
                        GameState.paint.setTextAlign(Paint.Align.LEFT);
                    }
                } else {
                    GameState.soundFlags |= 2;

                    GameView.gameLoop.silenceSounds();

                    // With no games yet the best records are zeroed; otherwise gamesPlayed goes up
                    // by one for the quit game.
                    int games = GameState.gamesPlayed;
                    if (games == 0) {
                        GameState.bestRun = 0;
                        GameState.maxStage = 0;
                        GameState.maxDist = 0;
                    } else {
                        GameState.gamesPlayed = games + 1;
                    }

                    GameView.progress.updateRestartCounter(GameState.stage);

                    Analytics.trackScreen("RET_AGameStarted");

                    GameState.eventParams.clear();
                    GameState.eventParams.put("Stage", "" + GameState.stage);
                    // The cast binds before the division: distance 6500.7 gives 6500 / 64 = 101.
                    GameState.eventParams.put("Dist", "" + (int) GameState.distance / 64);
                    GameState.eventParams.put("StageDist", "" + GameState.stageDistance);
                    GameState.eventParams.put("Games", "" + GameState.gamesPlayed);
                    GameState.eventParams.put("NM", "" + GameState.nmMode);
                    GameState.eventParams.put("NMHalf", "" + GameState.nmHalf);
                    GameState.eventParams.put("maxDist", "" + GameState.maxDist);
                    GameState.eventParams.put("MaxStage", "" + GameState.maxStage);

                    Analytics.trackEvent("RET_QuitGame", GameState.eventParams);

                    // The quit game is saved with type 1 before the field is cleared; an
                    // interstitial may show with a 640 ms sleep, then resetGame goes to
                    // screenState 2.
                    GameView.uiUtil.saveGameState(context, 1, 0, 0);
                    GameView.gameLoop.clearPlayField();
                    GameView.gameLoop.setPaused(true);

                    GameView.renderer.clearLayout();

                    GameState.restartRequested = true;

                    GameView.gameLoop.clearPlayField();

                    GameState.paint.setTextAlign(Paint.Align.LEFT);

                    if (GameView.timedBonus.tryShowInterstitial()) {
                        SystemClock.sleep(640L);
                    }

                    GameState.backPressed = false;
                    resetGame(context);
                }
            }
        }
    }

    /**
     * Runs the exit screen by screenStep: step 0 saves and stops rendering, step 1 shows black for
     * about 100 ms, and step 2 draws the panel and handles touches on every frame.
     */
    void updateExitScreen(Context context) {

        boolean showRate;
        // The rate line appears after at least 3 launches and 5 games; its event is logged once.
        if (GameView.uiUtil.getLaunchCount() >= 3 && GameState.gamesPlayed >= 5) {
            if (!rateMeLogged) {
                Analytics.trackAction("ExitScreen_ShowRATEME");
                rateMeLogged = true;
            }
            showRate = true;
        } else {
            showRate = false;
        }

        int step = GameState.screenStep;

        if (step == 0) {

            // Step 0 syncs progress, stops play and clears the text layer, then restarts both
            // animation timers.
            GameState.tapPending = false;
            GameView.progress.syncToCloud(context);
            GameView.gameLoop.clearPlayField();
            GameView.gameLoop.setPaused(true);

            GameView.renderer.clearLayout();

            GameState.stateTime = System.currentTimeMillis();
            GameState.screenStep = 1;

            GameView.renderer.resetLogoTimer();
            GameView.renderer.resetSceneTimer();
        }

        // Clear black screen:
        else if (step == 1) {
            if (GameView.holder.getSurface().isValid()) {
                GameState.canvas = GameView.holder.lockCanvas();
                if (GameState.canvas != null) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));

                    GameView.holder.unlockCanvasAndPost(GameState.canvas);
                }
            }

            // The black frame lasts just over 100 ms; stateTime restarts so input readiness counts
            // from the panel.
            if (System.currentTimeMillis() > GameState.stateTime + 100L) {
                GameState.screenStep = 2;
                GameState.stateTime = System.currentTimeMillis();
            }
        }

        // Exit panel:
        else if (step == 2) {

            GameView.uiUtil.updateControls();

            // inputReady turns on 500 ms after the panel first shows.
            if (System.currentTimeMillis() > GameState.stateTime + 500L) {
                GameState.inputReady = true;
            }

            if (GameView.holder.getSurface().isValid()) {
                GameState.canvas = GameView.holder.lockCanvas();
                if (GameState.canvas != null) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));

                    GameView.renderer.drawStarfield(GameState.canvas);

                    GameView.renderer.drawTileMap(GameState.canvas);

                    GameView.renderer.drawHugeBitmap(GameState.bannerIndex, 0, GameState.canvas);

                    // With the rate line shown the tall bitmap is drawn in its normal place;
                    // otherwise at its offset.
                    if (showRate)  {
                        GameView.renderer.drawTallBitmap(14, 1, GameState.canvas);
                    } else {
                        GameView.renderer.drawTallBitmapOffset(14, 1, GameState.canvas);
                    }

                    GameView.renderer.drawLogoAnimation(2, 13, GameState.canvas, context);

                    GameView.renderer.drawSceneAnimation(19, 13, GameState.canvas, context);

                    GameView.holder.unlockCanvasAndPost(GameState.canvas);

                }

            }

            GameView.renderer.writeText(dashedLine, 4, 1, 3);

            if (showRate)  {
                GameView.renderer.writeText(rateLabel, 18, 2, 3);
                // Blink the line by drawing a blank line over it:
                if ((GameState.savedMode >= 0) && (GameState.savedMode < 30) && ((GameState.settingsFlags & 2) == 2)) {
                    GameView.renderer.writeText(blankLine, 18, 2, 3);
                }
            }

            GameView.renderer.writeText(shareLabel, 18, 5, 3);
            if ((GameState.savedMode >= 30) && (GameState.savedMode < 60) && ((GameState.settingsFlags & 2) == 2)) {
                GameView.renderer.writeText(blankLine, 18, 5, 3);
            }

            GameView.renderer.writeText(likeLabel, 18, 8, 3);
            if ((GameState.savedMode >= 60) && (GameState.savedMode < 90) && ((GameState.settingsFlags & 2) == 2)) {
                GameView.renderer.writeText(blankLine, 18, 8, 3);
            }

            // Other game options:
            GameView.renderer.writeText(dashedLine, 4, 10, 3);
            GameView.renderer.writeText(alsoByDeveloperLabel, 7, 11, 0);

            int colorIndex;

            // Bits 3 and 4 of settingsFlags give 0 to 3, mapped to colors 0, 2, 1 and 3 for the
            // other-game labels.
            int flags0 = GameState.settingsFlags >> 3 & 0x03;

            switch (flags0) {
                case 1: colorIndex = 2; break;
                case 2: colorIndex = 1; break;
                case 3: colorIndex = 3; break;
                default: colorIndex = 0; break;
            }

            GameView.renderer.writeText(scramblerLabel, 4, 21, colorIndex);
            GameView.renderer.writeText(classicArcadeLabel, 1, 23, colorIndex);
            GameView.renderer.writeText(pleiadesLabel, 22, 21, colorIndex);
            GameView.renderer.writeText(classicArcadeLabel, 19, 23, colorIndex);

            GameView.renderer.writeText(dashedLine, 4, 24, 3);

            // A touch in columns 0 to 14 from row 13 opens the first listed game's store page; the
            // block from column 19 opens the other.
            if (UiUtil.isTouchInGrid(0, 13, 15, 15)) {
                GameView.soundManager.requestSelectSound();

                GameState.tapPending = false;

                GameState.eventParams.clear();
                GameState.eventParams.put("Scrambler", "");
                Analytics.trackEvent("ExitScreen", GameState.eventParams);

                openStorePage(0);
            }

            if (UiUtil.isTouchInGrid(19, 13, 15, 15)) {
                GameView.soundManager.requestSelectSound();
                GameState.tapPending = false;

                GameState.eventParams.clear();
                GameState.eventParams.put("Pleiades", "");
                Analytics.trackEvent("ExitScreen", GameState.eventParams);

                openStorePage(3);
            }

            // Blink counter, 90 frames per cycle:
            GameState.savedMode++;

            if (GameState.savedMode == 90)
            {
                GameState.savedMode = 0;
            }

            // The rate row, rows 1 to 3, is tappable only when shown; it marks the game rated and
            // opens this app's store page. Share and like use rows 4 to 6 and 7 to 9.
            if (showRate)
                if (UiUtil.isTouchInGrid(0, 1, 50, 3)) {
                    GameView.soundManager.requestSelectSound();
                    GameState.tapPending = false;
                    deathCounter = 60;
                    Analytics.trackAction("ExitScreen_Rated");
                    GameView.uiUtil.markGameRated(MainActivity.getInstance());
                    openStorePage(2);
                }

            if (UiUtil.isTouchInGrid(0,4,50,3)) {
                GameView.soundManager.requestSelectSound();
                GameState.tapPending = false;
                Analytics.trackAction("ExitScreen_Shared");
                shareGame();
            }

            if (UiUtil.isTouchInGrid(0,7,50,3)) {
                GameView.soundManager.requestSelectSound();
                GameState.tapPending = false;
                Analytics.trackAction("ExitScreen_VisitFB");
                openFacebookPage();
            }
        }

    }

    /**
     * Runs the two info pages by screenStep: step 0 sets up, step 1 shows black, step 2 is page one,
     * step 3 is a black transition, and step 4 is page two. savedMode tells step 3 where to go
     * next.
     */
    void updateGameInfoScreen(Context context) {

        int step = GameState.screenStep;

        // Step 0 stops play and clears the text layer; step 1 shows black for about 100 ms.
        if (step == 0) {
            GameState.tapPending = false;
            GameView.gameLoop.clearPlayField();
            GameView.gameLoop.setPaused(true);
            GameView.renderer.clearLayout();
            GameState.stateTime = System.currentTimeMillis();
            GameState.screenStep = 1;
        }

        // Black screen before the first page:
        else if (step == 1) {
            if (GameView.holder.getSurface().isValid()) {
                GameState.canvas = GameView.holder.lockCanvas();
                if (GameState.canvas != null) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));

                    GameView.holder.unlockCanvasAndPost(GameState.canvas);

                }
            }

            if (System.currentTimeMillis() > GameState.stateTime + 100L) {
                GameState.screenStep = 2;
            }
        }

        // First info page:
        else if (step == 2) {

            GameView.uiUtil.updateControls();

            if (GameView.holder.getSurface().isValid()) {
                GameState.canvas = GameView.holder.lockCanvas();
                if (GameState.canvas != null) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));

                    GameView.renderer.drawTileMap(GameState.canvas);

                    // Layout values are scaled by GameState.pixelScale. Text may take 98% of the screen
                    // width.
                    float leftMargin = GameState.pixelScale * 27.0f;
                    float textWidth2 = GameState.screenWidth * 0.98f;
                    GameState.paint.setTextAlign(Paint.Align.LEFT);
                    GameState.paint.setFakeBoldText(false);

                    // blank space:
                    float blanks = GameState.pixelScale * 14.0f;

                    GameState.paint.setColor(Color.RED);
                    GameState.paint.setTextSize(GameState.pixelScale * 96.0f);

                    // Close button:
                    if ((GameState.settingsFlags & 4) == 0) {
                        // The close X sits 112 scaled pixels from the right on page one and 96 on
                        // page two, drawn only while bit 2 of settingsFlags is clear; its touch
                        // area is the top-right 112-pixel square either way.
                        GameState.canvas.drawText("X", GameState.screenWidth - GameState.pixelScale * 112.0f, GameState.pixelScale * 96.0f, GameState.paint);
                    }

                    float top;
                    float rowHeight;

                    // Centered, narrower title for language 16
                    if (languageIndex == 16) {
                        // For index 16 the title starts 100 scaled pixels left of the middle
                        // within 45% of the width, and the gap below it is 1.5 times its height.
                        float centerX = GameState.screenWidth / 2;
                        top = GameState.pixelScale * 20.0f;
                        rowHeight = UiUtil.drawFittedLabelBelow(43, centerX - GameState.pixelScale * 100.0f, top, 96.0f, GameState.screenWidth * 0.45f, Color.YELLOW) * 1.5f;
                    } else {
                        top = GameState.pixelScale * 20.0f;
                        rowHeight = UiUtil.drawFittedLabelBelow(43, leftMargin, top, 96.0f, textWidth2, Color.YELLOW);
                    }

                    // Bit 6 (0x40) of settingsFlags picks a renderer sprite or a UiUtil sprite
                    // beside the title, both placed by the language offset.
                    if ((GameState.settingsFlags & 0x40) != 64) {
                        GameView.renderer.drawScaledSprite(getOffsetX() + 1, 1, 3.0f, GameState.canvas);
                    } else {
                        GameView.uiUtil.drawSprite(getOffsetX(), 0, 0.4f, GameState.canvas);
                    }

                    // A heading is followed by half its height of space, each line by the first
                    // white line's height plus 14 scaled pixels; with pixelScale 1 and a 40-pixel
                    // title from top 20, the next text starts at 80.
                    float rowTop = top + rowHeight + rowHeight / 2.0f;
                    rowTop = rowTop + UiUtil.drawFittedLabelBelow(44, leftMargin, rowTop, 96.0f, textWidth2, Color.YELLOW) + blanks;

                    // All following lines are spaced by the height of this one:
                    float lineHeight = UiUtil.drawFittedLabelBelow(45, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    rowTop = rowTop + lineHeight + blanks;
                    UiUtil.drawFittedLabelBelow(46, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    rowTop = rowTop + lineHeight + blanks;
                    UiUtil.drawFittedLabelBelow(47, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    rowTop = rowTop + lineHeight + blanks;
                    UiUtil.drawFittedLabelBelow(48, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    // Optional lines:
                    if (!UiUtil.isTextEmpty(49)) {
                        rowTop = rowTop + lineHeight + blanks;
                        UiUtil.drawFittedLabelBelow(49, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);
                    }

                    if (!UiUtil.isTextEmpty(50)) {
                        rowTop = rowTop + lineHeight + blanks;
                        UiUtil.drawFittedLabelBelow(50, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);
                    }

                    if (!UiUtil.isTextEmpty(51)) {
                        rowTop = rowTop + lineHeight + blanks;
                        UiUtil.drawFittedLabelBelow(51, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);
                    }

                    rowTop = rowTop + lineHeight + lineHeight / 2.0f;
                    rowTop = rowTop + UiUtil.drawFittedLabelBelow(52, leftMargin, rowTop, 96.0f, textWidth2, Color.YELLOW) + blanks;
                    rowHeight = UiUtil.drawFittedLabelBelow(53, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    // The tile quad and the player sprites are placed by the per-language layout
                    // tables.
                    GameView.renderer.setTileQuad(getColumnCount(), getRowCount(), 212, 213, 214, 215);

                    GameView.uiUtil.drawPlayerSprites(getScoreColumn(), getScoreRow(), GameState.canvas);

                    rowTop = rowTop + rowHeight + rowHeight / 2.0f;
                    rowTop = rowTop + UiUtil.drawFittedLabelBelow(54, leftMargin, rowTop, 96.0f, textWidth2, Color.YELLOW) + blanks;
                    rowHeight = UiUtil.drawFittedLabelBelow(55, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);
                    rowTop = rowTop + rowHeight + rowHeight;

                    // Keep the last line on screen:
                    float yd = GameState.pixelScale * 100.0f;
                    // With screenHeight 1080 and pixelScale 1, a last line at 1010 is moved up to
                    // 980.
                    if ((yd + rowTop) > GameState.screenHeight)  rowTop = GameState.screenHeight - GameState.pixelScale * 100.0f;

                    // Bit 3 of settingsFlags picks text 56 or 57 for the last line.
                    if ((GameState.settingsFlags & 8) != 8) {
                        UiUtil.drawFittedLabelBelow(56, leftMargin, rowTop, 100.0f, textWidth2, Color.CYAN);
                    } else {
                        UiUtil.drawFittedLabelBelow(57, leftMargin, rowTop, 100.0f, textWidth2, Color.CYAN);
                    }

                    int[] align = UiUtil.frameCodes;
                    align = UiUtil.frameCodes;

                    GameView.holder.unlockCanvasAndPost(GameState.canvas);

                }

            }

            // Back, cancel or left, or a touch on the close square, close the page; right,
            // confirm, start or a lower touch open page two.
            boolean mx = (GameState.keyLeft | GameState.keyBack | GameState.keyCancel);
            if (!GameState.backPressed && !mx) {
                float x2 = GameState.screenWidth - 112.0f * GameState.pixelScale;
                float w2 = 112.0f * GameState.pixelScale;
                float h2 = 112.0f * GameState.pixelScale;
                if (!UiUtil.isTouchInRect(x2, 0.0f, w2, h2)) {
                    // Touch in the middle third or a "next" key opens the second page:
                    if (!(GameState.keyRight | GameState.keyConfirm | GameState.keyStart)) {
                        // The rectangle starts a third of the way down and reaches the bottom, so
                        // a touch in the lower two thirds counts; on a 1080-pixel screen, y 360
                        // and below.
                        if (!UiUtil.isTouchInRect(0.0f, GameState.screenHeight / 3, GameState.screenWidth, GameState.screenHeight - GameState.screenHeight / 3)) {
                            return;
                        }
                    }
                    GameView.soundManager.requestSelectSound();
                    Analytics.trackAction("Options_GameInfo2");
                    GameState.stateTime = System.currentTimeMillis();
                    GameState.savedMode = 1;
                    GameState.screenStep = 3;
                    return;
                }
            }

            // Close the options:
            GameView.soundManager.requestSelectSound();
            GameState.stateTime = System.currentTimeMillis();
            // savedMode 0 tells step 3 to leave the info screen; optionsActive is cleared.
            GameState.savedMode = 0;
            GameState.backPressed = false;
            GameState.optionsActive = false;
            GameState.screenStep = 3;
        }

        // Transition; the target is chosen by savedMode:
        else if (step == 3) {

            if (GameView.holder.getSurface().isValid()) {
                GameState.canvas = GameView.holder.lockCanvas();
                if (GameState.canvas != null) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));

                    GameView.holder.unlockCanvasAndPost(GameState.canvas);

                }

            }

            if (System.currentTimeMillis() > GameState.stateTime + 100L) {
                // After resetGame, screenStep is still set to 1 below, because only savedMode 1
                // leads to step 4.
                if (GameState.savedMode == 0) {
                    resetGame(context);
                    UiUtil.clearKeyPresses();
                    GameState.tapPending = false;
                    GameState.backPressed = false;
                    GameState.paint.setTextAlign(Paint.Align.LEFT);
                }
                if (GameState.savedMode == 1) {
                    GameState.screenStep = 4;
                    GameState.tapPending = false;
                    GameState.backPressed = false;
                } else {
                    GameState.screenStep = 1;
                    GameState.tapPending = false;
                    GameState.backPressed = false;
                }
            }
        }

        // Second info page:
        else if (step == 4) {
            GameView.uiUtil.updateControls();
            if (GameView.holder.getSurface().isValid()) {
                GameState.canvas = GameView.holder.lockCanvas();
                if (GameState.canvas != null) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));

                    float leftMargin = GameState.pixelScale * 27.0f;
                    float textWidth2 = GameState.screenWidth * 0.98f;
                    GameState.paint.setTextAlign(Paint.Align.LEFT);

                    // blank space:
                    float blanks = GameState.pixelScale * 14.0f;

                    GameState.paint.setColor(Color.RED);
                    GameState.paint.setTextSize(GameState.pixelScale * 96.0f);

                    // Close button:
                    if ((GameState.settingsFlags & 4) == 0) {
                        GameState.canvas.drawText("X", GameState.screenWidth - GameState.pixelScale * 96.0f, GameState.pixelScale * 96.0f, GameState.paint);
                    }

                    float top = GameState.pixelScale * 20.0f;
                    float rowHeight = UiUtil.drawFittedLabelBelow(58, leftMargin, top, 96.0f, textWidth2, Color.YELLOW);

                    float rowTop = top + rowHeight + rowHeight / 2.0f;
                    rowTop = rowTop + UiUtil.drawFittedLabelBelow(59, leftMargin, rowTop, 96.0f, textWidth2, Color.YELLOW) + blanks;

                    float lineHeight = UiUtil.drawFittedLabelBelow(60, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    rowTop = rowTop + lineHeight + blanks;
                    UiUtil.drawFittedLabelBelow(61, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    rowTop = rowTop + lineHeight + blanks;
                    UiUtil.drawFittedLabelBelow(62, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    rowTop = rowTop + lineHeight + lineHeight / 2.0f;
                    rowTop = rowTop + UiUtil.drawFittedLabelBelow(63, leftMargin, rowTop, 96.0f, textWidth2, Color.YELLOW) + blanks;
                    rowTop = rowTop + UiUtil.drawFittedLabelBelow(64, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE) + blanks;
                    UiUtil.drawFittedLabelBelow(65, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    GameView.holder.unlockCanvasAndPost(GameState.canvas);

                }

            }

            // Page two has no next page: only back keys or the close square act, returning to page
            // one through step 3 with savedMode 2.
            boolean mx = (GameState.keyLeft | GameState.keyBack | GameState.keyCancel);
            if (!GameState.backPressed && !mx) {
                float x2 = GameState.screenWidth - 112.0f * GameState.pixelScale;
                float w2 = 112.0f * GameState.pixelScale;
                float h2 = 112.0f * GameState.pixelScale;
                if (!UiUtil.isTouchInRect(x2, 0.0f, w2, h2)) {
                    return;
                }
            }

            GameView.soundManager.requestSelectSound();
            GameState.stateTime = System.currentTimeMillis();
            GameState.savedMode = 2;
            GameState.screenStep = 3;
        }

    }

    /**
     * Called once per tick. Each case does one step and moves screenStep forward; cases 1 and 4 wait
     * on waitStartTime, so waitStartTime has to be set in the step just before them.
     */
    void updateGameOverScreen(Context context) {
        switch (GameState.screenStep) {
            case 0:

                // Snapshot the stage into stageReached before anything else. Case 3 later reads stageReached as
                // the stage reached, for the max-stage record and the per-stage analytics.
                GameState.stageReached = GameState.stage;

                GameView.gameLoop.clearPlayField();
                GameView.gameLoop.setPaused(true);
                GameView.renderer.clearLayout();

                GameState.flagc0 = true;

                if (GameState.flagOptionBluetooth) {
                    Analytics.trackAction("Options_UsedBluetooth");
                }
                GameState.waitStartTime = System.currentTimeMillis();

                GameState.screenStep = 1;

                break;
            case 1:
                GameView.gameLoop.renderFrame();
                // Horizontal centring offset in tiles. With screenColumns = 32 the offset is 2, so the
                // text starts at column 11; with screenColumns = 28 it is 0. An odd surplus rounds down,
                // and a screenColumns below 28 gives a negative offset that shifts the text left.
                int centerColumnOffset = (GameState.screenColumns - 28) / 2;
                GameView.renderer.writeText(playerOneLabel, 9 + centerColumnOffset, 11, 3);
                GameView.renderer.writeText(gameOverLabel, 9 + centerColumnOffset, 14, 3);
                //Wait for 1 second before moving on
                if (System.currentTimeMillis() > GameState.waitStartTime + 1000) {
                    GameState.screenStep = 2;
                }

                break;
            case 2:
                GameView.gameLoop.renderFrame();
                // The value goes to showPrompt as a prompt type from 1 to 11; 0 goes straight to
                // scoring.
                int bonusTimeSeconds = GameView.timedBonus.selectPromptType();
                // When an offer prompt is picked, its prompt screen is entered and the game-over
                // steps are skipped. screenStep only moves on to 3 when no prompt is picked.
                if (bonusTimeSeconds != 0) {
                    showPrompt(bonusTimeSeconds);
                } else {
                    GameState.screenStep = 3;
                }

                break;
            case 3:
                GameView.gameLoop.clearPlayField();
                GameView.gameLoop.setPaused(true);
                GameView.renderer.clearLayout();

                // store score to rankings
                GameState.stepSubCounter = GameView.uiUtil.insertScore(GameState.currentScore);

                // Pass the score on to the leaderboard and make sure players data is up-to-date
                GameView.progress.submitScore(GameState.currentScore);
                GameView.progress.syncToCloud(context);

                // Total Games Played
                GameState.gamesPlayed++;
                GameState.eventParams.clear();
                // The cast binds before the division: speedR 6500.7 reports 101.
                GameState.eventParams.put("Dist", "" + (int) GameState.speedR / 64);
                GameState.eventParams.put("Games", "" + GameState.gamesPlayed);
                GameState.eventParams.put("NM", "" + GameState.nmMode);
                GameState.eventParams.put("NMHalf", "" + GameState.nmHalf);
                GameState.eventParams.put("maxDist", "" + GameState.maxDist);
                GameState.eventParams.put("MaxStage", "" + GameState.maxStage);
                Analytics.trackEvent("Misc_Game", GameState.eventParams);

                // Exactly one of the two counters goes up per finished game, picked by whether
                // the game type is 0 (normal).
                if (GameState.gameType == 0) {
                    GameState.normalGamesFinished++;
                } else {
                    GameState.brutalGamesFinished++;
                }

                // Record the furthest stage reached
                if (GameState.loopCount != 0) {
                    // Any completed loop records 10 as the max stage, whatever stage was reached.
                    GameState.maxStage = 10;
                } else if (GameState.stageReached > GameState.maxStage) {
                    GameState.maxStage = GameState.stageReached;
                }

                GameView.progress.updateRestartCounter(GameState.stageReached);

                // Per-stage analytics are sent only while demoRunning is false.
                if (!GameState.demoRunning) {

                    GameState.eventParams.clear();
                    GameState.eventParams.put("NM", "" + GameState.nmMode);
                    // levelNum and stageNum are 1-based versions of loopCount and stageReached. They are
                    // only reported in the Lev5PLUS branch, for loopCount of 4 or more or for a
                    // negative loopCount.
                    int levelNum = GameState.loopCount + 1;
                    int stageNum = GameState.stageReached + 1;

                    //stage specific analytics
                    if (GameState.loopCount == 0) {
                        // A stageReached outside 0..5 matches no case, so no event is sent for it. The
                        // same holds for the three switches below.
                        switch (GameState.stageReached) {
                            case 0:
                                Analytics.trackEvent("RET_DiedFinal_Lev1Stg1", GameState.eventParams);
                                break;
                            case 1:
                                Analytics.trackEvent("RET_DiedFinal_Lev1Stg2", GameState.eventParams);
                                break;
                            case 2:
                                Analytics.trackEvent("RET_DiedFinal_Lev1Stg3", GameState.eventParams);
                                break;
                            case 3:
                                Analytics.trackEvent("RET_DiedFinal_Lev1Stg4", GameState.eventParams);
                                break;
                            case 4:
                                Analytics.trackEvent("RET_DiedFinal_Lev1Stg5", GameState.eventParams);
                                break;
                            case 5:
                                Analytics.trackEvent("RET_DiedFinal_Lev1Stg6", GameState.eventParams);
                                break;

                        }
                    } else if (GameState.loopCount == 1) {
                        switch (GameState.stageReached) {
                            case 0:
                                Analytics.trackEvent("RET_DiedFinal_Lev2Stg1", GameState.eventParams);
                                break;
                            case 1:
                                Analytics.trackEvent("RET_DiedFinal_Lev2Stg2", GameState.eventParams);
                                break;
                            case 2:
                                Analytics.trackEvent("RET_DiedFinal_Lev2Stg3", GameState.eventParams);
                                break;
                            case 3:
                                Analytics.trackEvent("RET_DiedFinal_Lev2Stg4", GameState.eventParams);
                                break;
                            case 4:
                                Analytics.trackEvent("RET_DiedFinal_Lev2Stg5", GameState.eventParams);
                                break;
                            case 5:
                                Analytics.trackEvent("RET_DiedFinal_Lev2Stg6", GameState.eventParams);
                                break;

                        }

                    } else if (GameState.loopCount == 2)
                    {
                        switch (GameState.stageReached) {
                            case 0:
                                Analytics.trackEvent("RET_DiedFinal_Lev3Stg1", GameState.eventParams);
                                break;
                            case 1:
                                Analytics.trackEvent("RET_DiedFinal_Lev3Stg2", GameState.eventParams);
                                break;
                            case 2:
                                Analytics.trackEvent("RET_DiedFinal_Lev3Stg3", GameState.eventParams);
                                break;
                            case 3:
                                Analytics.trackEvent("RET_DiedFinal_Lev3Stg4", GameState.eventParams);
                                break;
                            case 4:
                                Analytics.trackEvent("RET_DiedFinal_Lev3Stg5", GameState.eventParams);
                                break;
                            case 5:
                                Analytics.trackEvent("RET_DiedFinal_Lev3Stg6", GameState.eventParams);
                                break;

                        }
                    } else if (GameState.loopCount == 3)
                    {
                        switch (GameState.stageReached) {
                            case 0:
                                Analytics.trackEvent("RET_DiedFinal_Lev4Stg1", GameState.eventParams);
                                break;
                            case 1:
                                Analytics.trackEvent("RET_DiedFinal_Lev4Stg2", GameState.eventParams);
                                break;
                            case 2:
                                Analytics.trackEvent("RET_DiedFinal_Lev4Stg3", GameState.eventParams);
                                break;
                            case 3:
                                Analytics.trackEvent("RET_DiedFinal_Lev4Stg4", GameState.eventParams);
                                break;
                            case 4:
                                Analytics.trackEvent("RET_DiedFinal_Lev4Stg5", GameState.eventParams);
                                break;
                            case 5:
                                Analytics.trackEvent("RET_DiedFinal_Lev4Stg6", GameState.eventParams);
                                break;

                        }
                    }
                    else {
                        GameState.eventParams.put("Level", ""+levelNum);
                        GameState.eventParams.put("Stage", ""+stageNum);
                        Analytics.trackEvent("RET_DiedFinal_Lev5PLUS", GameState.eventParams);
                    }

                    GameState.eventParams.clear();
                    GameState.eventParams.put("ScoreAllowed", ""+GameState.allowedScore);
                    GameState.eventParams.put("ScoreAllowedPreCap", ""+GameState.allowedScorePreCap);
                    GameState.eventParams.put("Score", ""+GameState.currentScore);
                    Analytics.trackEvent("RET_Score", GameState.eventParams);

                    Analytics.trackScreen("RET_AGameStarted");
                }

                GameState.waitStartTime = System.currentTimeMillis();
                //Go to "Game Over" state
                GameState.screenStep = 4;

                break;

            // Game Over
            case 4:

                GameView.gameLoop.renderFrame();

                int gameOverColumnOffset = (GameState.screenColumns - 28) / 2;

                GameView.renderer.writeText(playerOneLabel, 9 + gameOverColumnOffset, 11, 3);
                GameView.renderer.writeText(gameOverLabel, 9 + gameOverColumnOffset, 14, 3);

                // After the delay, maybeShowRatePrompt gets the first chance to act. The score
                // table (state 4, mode 1) follows only if it returns false, and this check repeats
                // every tick until one of them changes the state.
                if (System.currentTimeMillis() > GameState.waitStartTime + 1500) {
                    if (!maybeShowRatePrompt()) {
                        showScoreTableAfterGame();
                    }
                }

                break;

        }

    }

    /**
     * Clears the in-round flags and touch state, then saves progress locally and to the cloud.
     * screenState is set to 2 here.
     */
    void resetGame(Context context) {
        GameState.flagW = false;

        GameState.flagU = false;
        GameState.gameInProgress = false;

        GameState.flagi2 = false;
        GameState.tapPending = false;
        // Control mode goes back to relative touch on every reset.
        GameState.controlMode = 0;

        UiUtil.clearKeyPresses();
        UiUtil.clearBackPress();
        UiUtil.clearTouchControlFlags();

        GameState.screenState = 2;

        GameView.progress.syncToCloud(context);
        GameView.uiUtil.saveHighScores(context);

        GameView.renderer.resetOrRestoreFrame(true);

        // signInPromptState == 2 fires only once. It moves to 3, so the sign-in prompt is not repeated on
        // later resets.
        if (GameState.signInPromptState == 2) {
            GameState.signInPromptState = 3;
            if (!GameView.progress.isSignedIn()) {
                GameView.progress.signIn();
            }
        }

        GameState.eventParams.clear();
        // Special1 is sent on every reset; the signed-in session event only until
        // signedInSessionLogged is set.
        GameState.eventParams.put("maxDist", "" + GameState.maxDist);
        Analytics.trackEvent("Special1", GameState.eventParams);
        //Google Play Sessions Logged In
        if (!GameState.signedInSessionLogged) {
            if (GameView.progress.isSignedIn()) {
                Analytics.trackAction("GPGS_SessionsLoggedIn");
                GameState.signedInSessionLogged = true;
            }
        }
    }

    /**
     * Runs each frame for the rating prompt. Case 0 sets up sounds and moves screenStep to 1. Case 1
     * draws the box, ticks the coin counter and, once stateStep reaches 10, reacts to taps on the
     * buttons drawn this frame.
     */
    void updateRatingPrompt(Context context) {
        //X Pixel
        int xPx;
        int xxxx;
        int yyyy;
        int boxWidth;
        int boxHeight;
        float labelWidth;

        //Bubble areas
        float b1bl;
        float b1bt;
        float b1bw;
        float b1bh;

        float b3bl;
        float b3bt;
        float b3bw;
        float b3bh;

        float b2bl;
        float b2bt;
        float b2bw;
        float b2bh;

        switch (GameState.screenStep) {
            case 0:
                GameState.tapPending = false;
                GameState.soundFlags = 8;
                GameState.soundFlags |= 0x200;

                intValueSix = 1;

                UiUtil.clearKeyPresses();
                GameState.screenStep = 1;

                break;
            case 1:
                GameView.soundManager.update();

                // Left edge of the message box, in tiles
                xxxx = (GameState.screenColumns - 28) / 2;
                if (GameState.controlMode != 0) {
                    // When controlMode is nonzero the box is shifted 10 tiles to the right.
                    xxxx += 10;
                }

                xxxx += 2;
                // Tiles to pixels. With screenColumns = 32 and controlMode = 0 the left edge is (2 + 2) tiles
                // = 4 * tileSize, and the 24-tile box is centred at 16 tiles.
                xxxx *= GameState.tileSize;
                // Y Positioning
                yyyy = 4 * GameState.tileSize;
                boxWidth = 24 * GameState.tileSize;
                boxHeight = GameState.tileSize * 17;

                // Horizontal centre of the message box
                xPx = boxWidth / 2 + xxxx;
                // Labels may use 95% of the box width; with tileSize 16 the box is 384 wide,
                // centred at 64 + 192 = 256, with labels up to 364.8.
                labelWidth = 0.95F * boxWidth;


                // canvasNotSet ends true only when the surface is valid and lockCanvas gave a
                // canvas; drawing and the unlock happen only then, and the touch areas stay zero
                // otherwise.
                boolean canvasNotSet = true;
                if (GameView.holder.getSurface().isValid()) {
                    GameState.canvas = GameView.holder.lockCanvas();
                    if (GameState.canvas == null) {
                        canvasNotSet = false;
                    }
                }
                else {
                    canvasNotSet = false;
                }

                b1bl = 0;
                b1bt = 0;
                b1bw =0;
                b1bh=0;
                b2bl = 0;
                b2bt = 0;
                b2bw =0;
                b2bh=0;
                b3bl = 0;
                b3bt = 0;
                b3bw =0;
                b3bh=0;
                

                if (canvasNotSet) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));
                    //Draw Status Icons
                    GameView.renderer.drawStarfield(GameState.canvas);
                    GameView.renderer.drawTileMap(GameState.canvas);

                    // forceInfoPanel holds only across this HUD draw.
                    GameState.forceInfoPanel = true;
                    GameView.uiUtil.drawHudForControlMode(GameState.canvas, GameState.paint);
                    GameState.forceInfoPanel = false;

                    //Border
                    GameState.paint.setColor(Color.WHITE);
                    GameState.canvas.drawRect(xxxx - 5, yyyy - 5,
                            xxxx + boxWidth + 5, yyyy + boxHeight + 5, GameState.paint);
                    //Draw information box
                    GameState.paint.setColor(Color.GRAY);
                    GameState.canvas.drawRect(xxxx, yyyy,
                            xxxx + boxWidth, yyyy + boxHeight, GameState.paint);

                    GameState.paint.setTextAlign(Paint.Align.CENTER);

                    if (GameState.stepCounter == 0) {
                        if (GameState.stateIndex == 0) {
                            // Bits 2 and 3 of tickCounter choose which of labels 3..6 is shown, giving
                            // 0..3. For example, tickCounter = 0x0B gives (0x08) >> 2 = 2, so label 5.
                            int stageText = (GameState.tickCounter & 0x0c) >> 2;

                            // Once stateStep reaches 10 the last label is forced, regardless of
                            // tickCounter.
                            if (GameState.stateStep == 10) {
                                stageText = 3;
                            }

                            switch (stageText) {
                                case 0:
                                    UiUtil.drawFittedLabelCentered(3, xPx, 9 * GameState.tileSize, 88.0F, labelWidth, Color.WHITE);
                                    break;
                                case 1:
                                    UiUtil.drawFittedLabelCentered(4, xPx, 9 * GameState.tileSize, 88.0F, labelWidth, Color.WHITE);
                                    break;
                                case 2:
                                    UiUtil.drawFittedLabelCentered(5, xPx, 9 * GameState.tileSize, 88.0F, labelWidth, Color.WHITE);
                                    break;
                                case 3:
                                    UiUtil.drawFittedLabelCentered(6, xPx, 9 * GameState.tileSize, 88.0F, labelWidth, Color.WHITE);
                                    break;
                            }
                        }

                        // Buttons 25 and 26 appear only at stateStep 10, a quarter width either
                        // side of centre.
                        if (GameState.stateStep == 10) {
                            UiUtil.drawFittedLabelCentered(7, xPx, 15 * GameState.tileSize, 92.0F, labelWidth, Color.YELLOW);
                            int quarter = boxWidth / 4;
                            UiUtil.drawFittedLabelCentered(25, xPx - quarter, GameState.tileSize * 19, 92.0F, labelWidth / 2.0F, Color.WHITE);
                            b1bl = UiUtil.bubbleLeft;
                            b1bt = UiUtil.bubbleTop;
                            b1bw = UiUtil.bubbleWidth;
                            b1bh = UiUtil.bubbleHeight;
                            UiUtil.drawFittedLabelCentered(26, xPx + quarter, 19 * GameState.tileSize, 92.0F, labelWidth / 2.0F, Color.GREEN);
                            b2bl = UiUtil.bubbleLeft;
                            b2bt = UiUtil.bubbleTop;
                            b2bw = UiUtil.bubbleWidth;
                            b2bh = UiUtil.bubbleHeight;
                        }
                    } else if (GameState.stepCounter == 1 || GameState.stepCounter == 2) {
                        if (GameState.stepCounter == 1) {
                            UiUtil.drawFittedLabelCentered(8, xPx, 9 * GameState.tileSize, 92.0F, labelWidth, Color.WHITE);
                            UiUtil.drawFittedLabelCentered(9, xPx, GameState.tileSize * 11, 92.0F, labelWidth, Color.WHITE);
                            UiUtil.drawFittedLabelCentered(10, xPx, 13 * GameState.tileSize, 92.0F, labelWidth, Color.WHITE);
                        } else {
                            UiUtil.drawFittedLabelCentered(17, xPx, GameState.tileSize * 10, 92.0F, labelWidth, Color.WHITE);
                            UiUtil.drawFittedLabelCentered(18, xPx, 12 * GameState.tileSize, 92.0F, labelWidth, Color.WHITE);
                        }

                        // Some languages need a smaller text size for the buttons
                        int labelSize = languageIndex != 1 && languageIndex != 2 && languageIndex != 4
                                && languageIndex != 7 && languageIndex != 14 ? 92 : 85;
                        // Side buttons sit 0.335 of the box width from centre: 128.64 pixels for a
                        // 384-pixel box.
                        float labelOffset = boxWidth * 0.5F * 0.67F;

                        UiUtil.drawFittedLabelCentered(11, xPx - labelOffset, GameState.tileSize * 19, labelSize, labelWidth / 2.0F, Color.WHITE);
                        b1bl = UiUtil.bubbleLeft;
                        b1bt = UiUtil.bubbleTop;
                        b1bw = UiUtil.bubbleWidth;
                        // Hit heights are doubled to cover each button's second line, drawn one
                        // tile and 16 pixels lower.
                        b1bh = UiUtil.bubbleHeight * 2.0F;
                        UiUtil.drawFittedLabelCentered(12, xPx - labelOffset, GameState.tileSize * 20 + 16, labelSize, labelWidth / 2.0F, Color.WHITE);

                        UiUtil.drawFittedLabelCentered(13, xPx, GameState.tileSize * 19, labelSize, labelWidth / 2.0F, Color.WHITE);
                        b2bl = UiUtil.bubbleLeft;
                        b2bt = UiUtil.bubbleTop;
                        b2bw = UiUtil.bubbleWidth;
                        b2bh = UiUtil.bubbleHeight * 2.0F;
                        UiUtil.drawFittedLabelCentered(14, xPx, GameState.tileSize * 20 + 16, labelSize, labelWidth / 2.0F, Color.WHITE);

                        UiUtil.drawFittedLabelCentered(15, xPx + labelOffset, 19 * GameState.tileSize, labelSize, labelWidth / 2.0F, Color.GREEN);
                        b3bl = UiUtil.bubbleLeft;
                        b3bt = UiUtil.bubbleTop;
                        b3bw = UiUtil.bubbleWidth;
                        b3bh = UiUtil.bubbleHeight * 2.0F;
                        UiUtil.drawFittedLabelCentered(16, xPx + labelOffset, 20 * GameState.tileSize + 16, labelSize, labelWidth / 2.0F, Color.GREEN);
                    } else if (GameState.stepCounter == 3) {
                        UiUtil.drawFittedLabelCentered(19, xPx, 8 * GameState.tileSize, 92.0F, labelWidth, Color.YELLOW);
                        UiUtil.drawFittedLabelCentered(20, xPx, GameState.tileSize * 11, 92.0F, labelWidth, Color.WHITE);
                        UiUtil.drawFittedLabelCentered(21, xPx, GameState.tileSize * 14, 92.0F, labelWidth, Color.WHITE);
                        UiUtil.drawFittedLabelCentered(22, xPx, GameState.tileSize * 16, 92.0F, labelWidth, Color.BLUE);
                        UiUtil.drawFittedLabelCentered(23, xPx + boxWidth / 4, GameState.tileSize * 20, 92.0F, labelWidth / 2.0F, Color.GREEN);
                        b1bl = UiUtil.bubbleLeft;
                        b1bt = UiUtil.bubbleTop;
                        b1bw = UiUtil.bubbleWidth;
                        b1bh = UiUtil.bubbleHeight;
                    } else if (GameState.stepCounter == 4) {
                        UiUtil.drawFittedLabelCentered(24, xPx, GameState.tileSize * 11, 92.0F, labelWidth, Color.YELLOW);
                        UiUtil.drawFittedLabelCentered(23, xPx + boxWidth / 4, GameState.tileSize * 20, 92.0F, labelWidth / 2.0F, Color.GREEN);
                        b1bl = UiUtil.bubbleLeft;
                        b1bt = UiUtil.bubbleTop;
                        b1bw = UiUtil.bubbleWidth;
                        b1bh = UiUtil.bubbleHeight;
                    }

                    GameView.holder.unlockCanvasAndPost(GameState.canvas);


                }

                // Award a coin each time the counter runs out
                if (GameState.stateStep != 10) {

                    // Pre-decrement, so a stepSubCounter of 1 awards on this frame. A stepSubCounter at or below 0
                    // also awards at once, then restarts at 27.
                    if (--GameState.stepSubCounter <= 0) {
                        GameState.stepSubCounter = 27;
                        GameState.soundFlags = (GameState.soundFlags | 0x8000);
                        GameView.progress.setCoins(GameView.progress.getCoins() + 1);
                        // Each coin raises stateStep; at 10 counting stops and the buttons become
                        // active. tapPending is neither read nor cleared while counting.
                        GameState.stateStep++;
                        GameView.progress.setBonusLevel(1);
                    }

                } else {

                    // tapPending marks a pending tap. It is cleared after handling, whether or not a
                    // button was hit, so each tap is acted on at most once.
                    if (GameState.tapPending) {

                        switch (GameState.stepCounter) {

                            case 0:
                                // Not really leads to page 3 and oh yes to page 2, the
                                // three-button ask.
                                if (UiUtil.isTouchInRect(b1bl, b1bt, b1bw, b1bh)) {
                                    Analytics.trackAction("Rate_NotReally");
                                    GameView.soundManager.requestSelectSound();
                                    GameState.stepCounter = 3;
                                } else if (UiUtil.isTouchInRect(b2bl, b2bt, b2bw, b2bh)) {
                                    Analytics.trackAction("Rate_OhYes");
                                    GameView.soundManager.requestSelectSound();
                                    GameState.stepCounter = 2;
                                }

                                break;
                            case 1:
                            case 2:
                                if (UiUtil.isTouchInRect(b1bl, b1bt, b1bw, b1bh)) {
                                    GameView.soundManager.stopAllSounds();
                                    GameView.soundManager.requestSelectSound();
                                    // 21 means never ask; maybeShowRatePrompt gives no prompt for
                                    // any nonzero answer other than 14.
                                    GameState.rateResponse = 21;
                                    // The current neverAskVersion is stored together with the "never ask"
                                    // choice.
                                    GameState.rateNeverAskVersion = neverAskVersion;
                                    GameState.eventParams.clear();
                                    GameState.eventParams.put("Ver", "" + neverAskVersion);
                                    Analytics.trackEvent("Rate_NeverAsk", GameState.eventParams);
                                    showScoreTableAfterGame();
                                } else if (UiUtil.isTouchInRect(b2bl, b2bt, b2bw, b2bh)) {
                                    GameView.soundManager.stopAllSounds();
                                    GameView.soundManager.requestSelectSound();
                                    // 14 means remind me: the next prompt comes two games later
                                    // through showRateRemindWin.
                                    GameState.rateResponse = 14;
                                    Analytics.trackAction("Rate_RemindMe");
                                    showScoreTableAfterGame();
                                } else if (UiUtil.isTouchInRect(b3bl, b3bt, b3bw, b3bh)) {
                                    GameView.soundManager.stopAllSounds();
                                    GameView.soundManager.requestSelectSound();

                                    if (GameState.stepCounter == 1) {
                                        Analytics.trackAction("Rate_Remind_Acc");
                                    } else {
                                        if (GameState.ratePromptVariant == 0) {
                                            Analytics.trackAction("Rate_FirstWin_Acc");
                                        } else {
                                            Analytics.trackAction("Rate_Updated_Acc");
                                        }
                                    }

                                    // After the store page opens, the thread sleeps about 30 * 16
                                    // ms = 480 ms before stepCounter moves to 4. That delay blocks this
                                    // frame loop.
                                    openStorePage(2);

                                    for (int i = 0; i < 30; i++) {
                                        SystemClock.sleep(16L);
                                    }
                                    GameState.stepCounter = 4;
                                    // 7 marks a rating given; page 4 then thanks the player and
                                    // any touch leaves.
                                    GameState.rateResponse = 7;
                                }

                                break;
                            case 3:
                                if (UiUtil.isTouchInGrid(0, 0, 50, 25)) {
                                    GameView.soundManager.stopAllSounds();
                                    GameView.soundManager.requestSelectSound();
                                    // Not really waits 17 game overs before the first prompt can
                                    // show again.
                                    GameState.ratePromptCountdown = 17;
                                    showScoreTableAfterGame();
                                }

                                break;
                            case 4:
                                if (UiUtil.isTouchInGrid(0, 0, 50, 25)) {
                                    GameView.soundManager.stopAllSounds();
                                    GameView.soundManager.requestSelectSound();
                                    showScoreTableAfterGame();
                                }

                                break;

                        }

                        GameState.tapPending = false;
                        GameState.flagW = false;

                    }

                }

                break;
        }
        // Alignment was set to centre for the labels and goes back to left for other screens.
        GameState.paint.setTextAlign(Paint.Align.LEFT);

    }

    /**
     * Enters mode 9 (the quit dialog) at sub-step 0 and keeps the mode and step that the dialog
     * goes back to.
     */
    void openQuitDialog(int i, int i2) {
        GameState.screenState = 9;
        GameState.screenStep = 0;
        GameState.savedMode = i;
        GameState.savedStep = i2;
    }

    void updateCurtainScreen(Context context) {
        int i;
        // screenStep is the sub-step of this transition: 0 sets up, 1 waits 500 ms, 2 sweeps columns,
        // 3 waits 500 ms, then resets and reports. Each call does one step and returns.
        switch (GameState.screenStep) {
            case 0:
                GameView.gameLoop.clearPlayField();
                GameView.gameLoop.setPaused(true);
                GameView.controls.releaseAllTouches();
                // The HUD's text is drawn in the player's language from the intro's first frame.
                detectLanguage(context);
                i = 0;
                // Fills each of the 25 rows, one every 4624 shorts, with 199 across the first
                // screenColumns - 1 entries before the sweep in state 2 clears them.
                for (int i2 = 0; i2 < 25; i2++) {
                    for (int i3 = 0; i3 < GameState.screenColumns - 1; i3++) {
                        GameState.tileMap[i + i3] = 199;
                    }
                    i += 4624;
                }
                GameState.waitStartTime = System.currentTimeMillis();
                GameState.screenStep = 1;
                return;
            case 1:
                GameView.gameLoop.renderFrame();
                if (System.currentTimeMillis() > GameState.waitStartTime + 500) {
                    GameState.screenStep = 2;
                    GameState.stepCounter = 0;
                    return;
                }
                return;
            case 2:
                GameView.gameLoop.renderFrame();
                // Rounds scrollX down to a multiple of 64 so the division below yields a whole
                // column and repeated steps line up; e.g. 6450 becomes 6400.
                GameState.scrollX = ((int) GameState.scrollX) & -64;
                // clear one column per step, walking across the 25 rows
                int i2 = ((int) (((float) GameState.scrollX) / 64.0f)) + 50 - GameState.stepCounter;
                int i3 = 0;
                while (i3 < 25) {
                    if (i2 >= 0 && i2 < 115600) {
                        GameState.tileMap[i2] = (short) 0;
                    }
                    i3++;
                    i2 += 4624;
                }
                // Post-increment means 51 steps run (stepCounter 0 through 50) before moving to state
                // 3, so the clear sweeps 51 columns.
                if (GameState.stepCounter++ == 50) {
                    GameState.waitStartTime = System.currentTimeMillis();
                    GameState.screenStep = 3;
                    return;
                }
                return;
            case 3:
                GameView.gameLoop.renderFrame();
                if (System.currentTimeMillis() > GameState.waitStartTime + 500) {
                    // After the last wait: the control panel shows, resetGame moves to screenState
                    // 2, counters are cleared, then session, language and consent events are sent.
                    GameState.hideControlPanel = false;
                    resetGame(context);
                    GameState.intX1 = 0;
                    GameState.intW1 = 0;
                    GameState.intV1 = 0;
                    GameState.intU1 = 0;
                    GameState.intT1 = 0;
                    GameState.brutalGamesFinished = 0;
                    GameState.normalGamesFinished = 0;
                    GameState.eventParams.clear();
                    GameState.eventParams.put("Sessions", "" + GameState.launchCount);
                    GameState.eventParams.put("Games", "" + GameState.gamesPlayed);
                    GameState.eventParams.put("RateMode", "" + GameState.rateResponse);
                    GameState.eventParams.put("RateRemDays", "" + (GameState.valueG - GameState.intc2));
                    GameState.eventParams.put("DaysInstalled", "" + GameView.uiUtil.getDaysInstalled());
                    GameState.eventParams.put("NotReallyCount", "" + GameState.ratePromptCountdown);
                    GameState.eventParams.put("MaxStage", "" + GameState.maxStage);
                    GameState.eventParams.put("MaxLevel", "" + GameState.maxLevel);
                    GameState.eventParams.put("Credits", "" + GameView.progress.getCoins());
                    GameState.eventParams.put("maxDist", "" + GameState.maxDist);
                    Analytics.trackEvent("Misc_Session", GameState.eventParams);
                    GameState.eventParams.clear();
                    GameState.eventParams.put("Default", "" + languageCodes[languageIndex]);
                    GameState.eventParams.put("LangDialectORG", "" + languageDialect);
                    Analytics.trackEvent("Language", GameState.eventParams);
                    if (GameState.portraitAtStart) {
                        Analytics.trackAction("DEBUG8");
                    }
                    GameState.noCreditsAtLaunch = false;
                    // noCreditsAtLaunch is set only when no credits remain.
                    if (GameView.progress.getCoins() == 0) {
                        GameState.noCreditsAtLaunch = true;
                    }
                    GameState.flagu2 = false;
                    GameState.flagv2 = false;
                    GameState.flagB2 = false;
                    GameState.counterN3 = 0;
                    GameState.restoredStageRecord = 0;
                    // Consent details are logged only when checkGdprConsent returns true; the code
                    // is added only when one exists.
                    if (GameView.uiUtil.checkGdprConsent(context)) {
                        GameState.eventParams.clear();
                        GameState.eventParams.put("Consent", "" + MainActivity.consentGiven);
                        boolean inEea = MainActivity.instance.consentManager.isInEea(context);
                        GameState.eventParams.put("EEA", "" + inEea);
                        if (MainActivity.instance.consentManager.consentCode != null) {
                            GameState.eventParams.put("Code", "" + MainActivity.instance.consentManager.consentCode);
                        }
                        Analytics.trackEvent("GDPR", GameState.eventParams);
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Starts the game-over flow at step 0 and releases all touches.
     */
    void enterGameOverState() {
        GameState.screenState = 8;
        GameState.screenStep = 0;
        GameState.stepCounter = 0;
        GameView.controls.releaseAllTouches();
    }

    /**
     * Takes one coin and opens the menu, screenState 6. A balance of 8 or less is set to 8 first,
     * so the spend leaves 7; 20 coins become 19.
     */
    void spendCreditAndOpenMenu() {
        GameState.counterN3 = 0;
        GameView.uiUtil.saveOptions(MainActivity.getContext());
        GameState.eventParams.clear();
        GameState.eventParams.put("GC", "" + GameState.screenState);
        Analytics.trackEvent("Special2", GameState.eventParams);
        if (GameView.progress.getCoins() <= 8) {
            GameView.progress.setCoins(8);
        }
        int remaining = GameView.progress.getCoins();
        if (remaining == 0) {
            GameState.gameInPlay = false;
            GameState.demoRunning = false;
            GameState.soundFlags = 2;
            GameView.gameLoop.clearPlayField();
            showPrompt(10);
            GameView.progress.setModeFlag();
            return;
        }
        remaining--;
        GameView.progress.setCoins(remaining);
        // Reads screenState before it is overwritten with 6 below; coming from mode 7 starts at
        // sub-step 0, any other mode at sub-step 1.
        if (GameState.screenState == 7) {
            GameState.screenStep = 0;
            GameState.introStep = 0;
        } else {
            GameState.screenStep = 1;
        }
        GameState.screenState = 6;
        GameState.stepCounter = 0;
        GameState.stepSubCounter = 0;
        GameState.gameInPlay = false;
        GameState.demoRunning = false;
        GameState.showControls = true;
        GameState.gameInProgress = true;
        GameState.flagc0 = true;
        // gameCounter restarts, so the promo needs 15 new frames of touch.
        this.gameCounter = 0;
        GameState.flagE2 = false;
        // 32768 is 0x8000, the bit this class sets whenever coins change.
        GameState.soundFlags = 32768;
        GameView.gameLoop.resetLevel(true);
        UiUtil.clearKeyPresses();
    }

    /**
     * Opens offer i at step 0 of screenState 10, clearing retry, skip and reminder state; the
     * offer is logged before any answer.
     */
    void showPrompt(int i) {
        GameView.controls.releaseAllTouches();
        GameState.screenState = 10;
        GameState.screenStep = 0;
        this.promptType = i;
        UiUtil.clearKeyPresses();
        logMonsterEvent(i);
        this.retrying = false;
        this.creditCursorHintCounter = 0;
        this.videoSkipped = false;
        GameState.flagv2 = false;
        GameState.flagw2 = false;
    }

    /**
     * "YOU GOT THE HIGH SCORE! Share it?" (UiUtil's texts 31 to 35) in a box under the table's top,
     * drawn and answered on each frame as the quit dialog is. YES shares the score with a picture
     * of the table; either answer goes on (stepCounter 3) to the title.
     */
    private void offerShare() {
        int cell = GameState.tileSize;
        // The box moves 10 columns right in controlMode 1 and spans 22 by 12 tiles from row 10.
        int dialogLeft = ((GameState.screenColumns - 28) / 2 + 3 + 10 * GameState.controlMode) * cell;
        int dialogTop = 10 * cell;
        int dialogWidth = 22 * cell;
        int dialogCenterX = dialogLeft + dialogWidth / 2;
        float yesLeft = 0.0f, yesTop = 0.0f, yesWidth = 0.0f, yesHeight = 0.0f;
        float noLeft = 0.0f, noTop = 0.0f, noWidth = 0.0f, noHeight = 0.0f;
        if (GameView.holder.getSurface().isValid()) {
            GameState.canvas = GameView.holder.lockCanvas();
            if (GameState.canvas != null) {
                GameState.canvas.drawColor(Color.BLACK);
                GameView.renderer.drawStarfield(GameState.canvas);
                GameView.renderer.drawTileMap(GameState.canvas);
                GameState.paint.setColor(Color.WHITE);
                GameState.canvas.drawRect(dialogLeft - 5, dialogTop - 5, dialogLeft + dialogWidth + 5, dialogTop + 12 * cell + 5, GameState.paint);
                GameState.paint.setColor(Color.GRAY);
                GameState.canvas.drawRect(dialogLeft, dialogTop, dialogLeft + dialogWidth, dialogTop + 12 * cell, GameState.paint);
                GameState.paint.setTextAlign(Paint.Align.CENTER);
                UiUtil.drawFittedLabelCentered(31, dialogCenterX, 12 * cell, 96, 0.95f * dialogWidth, Color.YELLOW);
                UiUtil.drawFittedLabelCentered(32, dialogCenterX, 14.5f * cell, 96, 0.95f * dialogWidth, Color.YELLOW);
                UiUtil.drawFittedLabelCentered(33, dialogCenterX, 16.5f * cell, 80, 0.95f * dialogWidth, Color.WHITE);
                UiUtil.drawFittedLabelCentered(34, dialogCenterX - dialogWidth / 4, 20 * cell, 96, 0.45f * dialogWidth, Color.GREEN);
                yesLeft = UiUtil.bubbleLeft;
                yesTop = UiUtil.bubbleTop;
                yesWidth = UiUtil.bubbleWidth;
                yesHeight = UiUtil.bubbleHeight;
                UiUtil.drawFittedLabelCentered(35, dialogCenterX + dialogWidth / 4, 20 * cell, 96, 0.45f * dialogWidth, Color.RED);
                noLeft = UiUtil.bubbleLeft;
                noTop = UiUtil.bubbleTop;
                noWidth = UiUtil.bubbleWidth;
                noHeight = UiUtil.bubbleHeight;
                GameState.paint.setTextAlign(Paint.Align.LEFT);
                GameView.holder.unlockCanvasAndPost(GameState.canvas);
            }
        }
        // Confirm, select or start count as yes; back or cancel as no. If both are seen, yes still
        // shares.
        boolean yes = UiUtil.isTouchInRect(yesLeft, yesTop, yesWidth, yesHeight) || GameState.keyConfirm || GameState.keySelect || GameState.keyStart;
        boolean no = UiUtil.isTouchInRect(noLeft, noTop, noWidth, noHeight) || GameState.keyBack || GameState.keyCancel;
        UiUtil.clearKeyPresses();
        if (yes || no) {
            GameState.tapPending = false;
            GameState.soundFlags |= 2;
            GameState.stepCounter = 3;
        }
        if (yes) {
            // Without a screenshot the text is shared alone.
            File picture = GameView.renderer.saveScreenshot();
            shareHighScore(GameState.currentScore, picture == null ? null : ScreenshotProvider.getUri(picture));
        }
    }

    /**
     * On the UI thread, %,d groups digits by the default locale, 123456 as 123,456 in English; the
     * text also goes to the clipboard. Flag 1 is FLAG_GRANT_READ_URI_PERMISSION so the receiver
     * can read the image, and toast duration 1 is LENGTH_LONG.
     */
    void shareHighScore(final int i, final Uri uri) {
        GameState.shareShown = false;
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                String format = String.format("I scored %,d in Super Cobra! Think you can beat me? Install here: https://play.google.com/store/apps/details?id=com.example.retro_super_cobra_arcade_game / @ExampleGamesStudio / @ExampleArcadeMobile", new Object[]{Integer.valueOf(i)});
                intent.putExtra("android.intent.extra.SUBJECT", "I just got the High Score in Super Cobra! Try to beat me!");
                intent.putExtra("android.intent.extra.TEXT", format);
                if (uri != null) {
                    intent.putExtra("android.intent.extra.STREAM", uri);
                }
                copyToClipboard(MainActivity.getContext(), format);
                intent.addFlags(1);
                MainActivity.instance.startActivity(Intent.createChooser(intent, "Share via"));
                Toast.makeText(MainActivity.getContext(), "For Facebook, please Long-Press in the text field to Paste your score info. It's a FB bug!", 1).show();
                Toast.makeText(MainActivity.getContext(), "For Facebook, please Long-Press in the text field to Paste your score info. It's a FB bug!", 1).show();
                GameState.shareShown = true;
            }
        });
        // wait up to ~1.6 s for the share chooser to be shown
        for (int i2 = 0; i2 < 100; i2++) {
            SystemClock.sleep(16);
            if (GameState.shareShown) {
                break;
            }
        }
        // After the chooser the game thread waits 480 ms, refreshes the consent manager and waits
        // 320 ms more.
        SystemClock.sleep(480);
        MainActivity.instance.consentManager.refresh();
        SystemClock.sleep(320);
    }
}
