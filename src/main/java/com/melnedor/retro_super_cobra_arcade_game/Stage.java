package com.melnedor.retro_super_cobra_arcade_game;

class Stage {
    /**
     * Shared by every Stage instance. When it selects an entry of languageCodes, it must stay
     * within that array's bounds.
     */
    static int languageIndex;
    /**
     * Twenty entries, so a valid index runs from 0 to 19. "EN" appears at positions 3, 18 and 19,
     * so mapping a code back to an index is not one-to-one: a first-match search for "EN" always
     * gives 3.
     */
    static String[] languageCodes = new String[]{
            "ZH_S", "CS", "DE", "EN", "ES", "FR", "EL", "IT", "JA", "KO",
            "PL", "PT", "RU", "TH", "IN", "VI", "AR", "ZH_T", "EN", "EN"
    };
    private int intValueOne;
    private boolean flagOne;
    private int intValueTwo;
    private int intValueThree;
    private boolean flagTwo;
    private int inputCounter;
    private boolean flagThree;
    private int deathCounter;
    private boolean flagFour;
    /**
     * The code is held apart from the dialect, so the two can be set or compared separately.
     */
    private String languageCode;
    private String languageDialect;
    private int intValueSix;
    private int gameCounter;
    private int frameCounter2;
    private int intValueNine;
    private boolean flagFive;
    /**
     * Final, so it is assigned once per instance and cannot change afterwards.
     */
    private final int fixedLength;
    private char[] bannerTop;
    private char[] bannerMiddle;
    private char[] bannerBottom;
    private char[] bonusChopperLabel;
    private char[] charsLowerG;
    private char[] charTableH;
    private char[] charsLowerI;
    private char[] charsLowerJ;
    private char[] charTableK;
    private char[] charsLowerL;
    private char[] charTableM;
    private char[] charTableN;
    private char[] charTableO;
    private char[] charsLowerP;
    private char[] charsLowerQ;
    private char[] charTableR;
    private char[] charTableS;
    private char[] brutalLabel;
    private boolean flagSix;
    private char[] charsLowerV;
    private char[] charsLowerW;
    /**
     * Stored as short, so each entry is limited to -32768 through 32767. Larger values must not be
     * narrowed into it.
     */
    private short[] scoreValues;
    /**
     * Package-private, unlike most of the char tables here, so other classes in this package can
     * read or replace it directly.
     */
    char[] blankLine2;
    private char[] arrowSprite;
    private char[] charsUpperB;
    private char[] charsUpperC;
    private char[] charsUpperD;
    private char[] charsUpperE;
    private char[] adsText;
    private char[] charsUpperG;
    private char[] charsUpperH;
    private char[] charTableI;
    private char[] charsUpperJ;
    private char[] buttonALabel;
    private char[] aboutSprite;
    private char[] buttonXLabel;
    private char[] buttonYLabel;
    private char[] charsUpperO;
    private char[] charsUpperP;
    private char[] charsUpperQ;
    private char[] charsUpperR;
    private char[] charsUpperS;
    private char[] charsUpperT;
    private char[] charsUpperU;
    private char[] charsUpperV;
    private char[] achievementSprite;
    private char[] charsUpperX;
    private char[] charsUpperY;
    private char[] charsUpperZ;
    private char[] charsA0;
    private char[] charsB0;
    private char[] borderSprite;
    private char[] charsG0;
    private char[] charTableH0;
    private char[] bodySprite;
    /**
     * Package-private like blankLine2, so it is reachable from the rest of the package without an
     * accessor.
     */
    char[] bodySegment;
    private char[] attentionLabel;
    private char[] charsL0;
    private char[] blankLine;
    private char[] charsN0;
    private char[] charsO0;
    private char[] charsP0;
    private char[] charsQ0;
    private char[] charsR0;
    private char[] charsS0;
    private char[] charsT0;
    private char[] charsU0;
    private char[] charsV0;
    private char[] charsW0;
    private char[] charsX0;
    private char[] charsY0;
    private char[] charsZ0;
    private char[] charsUpperA0;
    private char[] charsUpperB0;
    private char[] charsUpperC0;
    private char[] charsUpperD0;
    private char[] boardTitleText;
    private char[] boardScoreText;
    private char[] charsUpperG0;
    private char[] charsUpperH0;
    private char[] charsUpperI0;
    private char[] charsUpperJ0;
    private char[] buyCreditsLabel;
    private char[] charsUpperL0;
    /**
     * An int counter. Incremented once per frame, it would wrap to a negative value after
     * 2147483647 steps.
     */
    private int frameCounter;
    private char[] charsUpperN0;
    private char[] charsUpperO0;
    private char[] cachingVideoMessage;
    private char[] charsUpperQ0;
    private char[] charsUpperR0;
    private char[] charsUpperS0;
    private char[] charsUpperT0;
    private char[] charsUpperU0;
    private char[] blinkSprite;
    private char[] charsUpperW0;
    private char[] charsUpperX0;
    private char[] charsUpperY0;
    private char[] charsUpperZ0;
    private char[] charsI1;
    private char[] charsJ1;
    private char[] charsK1;
    private char[] charsUpperL1;
    private char[] alsoByDeveloperLabel;
    private char[] charsN1;
    private char[] charsO1;
    private char[] charsP1;
    private char[] charsQ1;
    private char[] charsLowerA1;
    private char[] charsLowerB1;
    private char[] charTableC1;
    private char[] bonusSprite;
    private char[] altSprite;
    private char[] charsLowerF1;
    private char[] charsLowerG1;
    private char[] charsLowerH1;
    private char[] charsLowerI1;
    private char[] bonusCreditText;
    private char[] adTimedOutMessage;
    private char[] charsLowerL1;
    private char[] charsLowerM1;
    private char[] charsLowerN1;
    private char[] charsLowerO1;
    private char[] charsLowerP1;
    private char[] charsLowerQ1;
    private char[] charsLowerR1;
    private char[] charsLowerS1;
    private char[] charsLowerT1;
    private char[] charsLowerU1;
    private char[] charsLowerV1;
    private char[] charsLowerW1;
    private char[] charsLowerX1;
    private char[] charsLowerY1;
    private char[] blankPadding;
    private boolean cursorVisible;
    /**
     * These three int arrays are declared with no size. Their lengths are fixed wherever they are
     * first assigned.
     */
    private int[] intArrayT1;
    private int[] intArrayU1;
    private int[] intArrayV1;
    private int intValueEleven;

}
