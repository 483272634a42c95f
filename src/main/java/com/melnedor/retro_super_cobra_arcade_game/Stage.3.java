package com.melnedor.retro_super_cobra_arcade_game;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;

import java.util.Locale;

// Menu panels, language layout and the screen-state transitions between games.
class Stage {

  static int languageIndex; // Index into the per-language layout tables

  private int intValueTwo;
  private int intValueThree;
  private int deathCounter;
  private boolean flagFour;
  private String languageCode;
  private String languageDialect;
  private int frameCounter2;
  private boolean flagFive;
  private final int fixedLength;
  private char[] altSprite;
  private char[] animPlayerSprite;
  private char[] altSprite2;
  private char[] bonusChopperLabel;
  private char[] charsLowerI;
  private char[] charsLowerJ;
  private char[] charsLowerL;
  private char[] charTableM;
  private char[] charTableN;
  private char[] charsLowerP;
  private char[] charTableR;
  private char[] charTableS;
  private char[] charsLowerT;
  private boolean flagSix;
  private char[] charsLowerV;
  private char[] charsLowerW;
  private short[] scoreValues;
  char[] blankLine2;
  private char[] charsUpperA;
  private char[] charsUpperB;
  private char[] charsUpperC;
  private char[] charsUpperD;
  private char[] charsUpperE;
  private char[] charsUpperF;
  private char[] charsUpperG;
  private char[] charsUpperH;
  private char[] charTableI;
  private char[] charsUpperJ;
  private char[] buttonALabel;
  private char[] charTableL;
  private char[] charsUpperM;
  private char[] buttonXLabel;
  private char[] buttonYLabel;
  private char[] charsUpperP;
  private char[] charsUpperQ;
  private char[] charsUpperR;
  private char[] charsUpperS;
  private char[] charsUpperT;
  private char[] charsUpperU;
  private char[] bodySprite;
  char[] bodySegment;
  private char[] attentionLabel;
  private char[] footerLabel;
  private char[] messageTop;
  private char[] centerMessage;
  private char[] cachingVideoMessage;
  private char[] optionalMessage;
  private char[] blinkSprite;
  private char[] statusText;
  private char[] infoText;
  private char[] labelText;
  private boolean cursorVisible;
  private char[] extraMessage;
  private int[] rowOffsets;
  private int[] columnLayout;
  private int[] scoreLayout;

  /**
   * Ticks the start countdown once per call and reports whether the top-left 13 x 3 area was
   * touched to open game info.
   */
  private boolean checkStartButton() {
    GameState.countdownActive = false;
    if (GameState.countdownFrames != 0) {
      // The countdown is only marked active while settings bit 3 is clear, but it still counts
      // down either way.
      if ((GameState.settingsFlags & 8) == 0) {
        GameState.countdownActive = true;
      }
      GameState.countdownFrames--;
    }

    // Sound is stopped after switching to the info screen so nothing keeps playing behind it.
    if (UiUtil.isTouchInGrid(0, 0, 13, 3)) {
      showGameInfo();
      GameServices.soundManager.stopAll();
      return true;
    }
    return false;
  }

  /**
   * Each quad is four tile numbers placed at the given column; rows 2, 5, 8 and 14 hold the four
   * buttons.
   */
  private void drawMenuButtons(int gridX) {
    if ((GameState.stateMode & 0x10) == 0x10) {
      flagFive = true;
    } else {
      flagFive = false;
    }

    if (!flagFive) {
      GameServices.adBanner.setTileQuad(gridX + 7, 2, 200, 201, 202, 203);
      GameServices.adBanner.setTileQuad(gridX + 7, 5, 204, 205, 206, 207);
    } else {
      GameServices.adBanner.setTileQuad(gridX + 7, 2, 208, 209, 210, 211);
      // Zero tiles leave the left half of this quad blank in the alternate mode.
      GameServices.adBanner.setTileQuad(gridX + 7, 5, 0, 238, 0, 239);
    }
    if ((GameState.settingsFlags & 4) == 4) {
      GameServices.adBanner.setTileQuad(gridX + 7, 8, 230, 231, 232, 233);
    } else {
      GameServices.adBanner.setTileQuad(gridX + 7, 8, 20, 21, 36, 37);
    }
    if ((GameState.settingsFlags & 8) == 8) {
      GameServices.adBanner.setTileQuad(gridX + 7, 14, 234, 235, 236, 237);
    } else {
      GameServices.adBanner.setTileQuad(gridX + 7, 14, 242, 243, 244, 245);
    }
  }

  private void drawCobraFigure(int x, int y) {
    drawCobraBody(x, y);
    GameServices.adBanner.writeText(bodySegment, x, y + 1, 1);
    GameServices.adBanner.writeText(bodySegment, x, y + 10, 1);
    GameServices.adBanner.writeText(centerMessage, x + 7, y + 5, 0);
    if (GameServices.preferences.isEnabled()) {
      GameServices.adBanner.writeText(extraMessage, x + 9, y + 7, 3);
    }
    // 12 frame wait
    for (int j = 0; j < 12; j++) {
      cursorVisible = true;
      GameServices.screenRenderer.renderFrame();
      cursorVisible = false;
    }
  }

  private void drawCobraFigureA(int x, int y, boolean flag) {
    drawCobraBody(x, y);
    GameServices.adBanner.writeText(bodySegment, x, y + 1, 1);
    GameServices.adBanner.writeText(bodySegment, x, y + 10, 1);
    GameServices.adBanner.writeText(blinkSprite, x + 1, y + 5, 0);
    cursorVisible = true;
    GameServices.screenRenderer.renderFrame();
    cursorVisible = false;
  }

  private void drawCobraFigureB(int x, int y, boolean flag) {
    drawCobraBody(x, y);
    GameServices.adBanner.writeText(bodySegment, x, y + 1, 1);
    GameServices.adBanner.writeText(bodySegment, x, y + 10, 1);
    GameServices.adBanner.writeText(messageTop, x + 4, y + 4, 0);
    GameServices.adBanner.writeText(cachingVideoMessage, x + 4, y + 6, 3);
    if (!flag) {
      GameServices.adBanner.writeText(optionalMessage, x + 6, y + 7, 3);
    }
    cursorVisible = true;
    GameServices.screenRenderer.renderFrame();
    cursorVisible = false;
  }

  /**
   * Remembers the panel origin for drawPanelMask, then draws a top edge, 12 body rows and a bottom
   * edge at y + 12.
   */
  private void drawCobraBody(int x, int y) {
    intValueTwo = x;
    intValueThree = y;
    GameServices.adBanner.writeText(bodySprite, x, y, 1);
    int i = 0;
    while (i < 12) {
      GameServices.adBanner.writeText(bodySegment, x, y + 1 + i, 1);
      i++;
    }
    GameServices.adBanner.writeText(bodySprite, x, y + i, 1);
    // With i equal to 12 here, the footer lands on row y + 10.
    GameServices.adBanner.writeText(footerLabel, x + 2, y + i - 2, 0);
    GameServices.adBanner.writeText(attentionLabel, x + 9, y + 1, 0);
  }

/**
 * Falls back to index 3 for any language not listed.
 */
private void detectLanguage(Context applicationContext) {
    Locale locale = getPrimaryLocale( applicationContext.getResources()
    .getConfiguration() );
    languageCode = locale.getLanguage().toUpperCase();

    // The dialect comes from the default locale, not the configuration locale, so the two can
    // differ.
    languageDialect = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();

    int detectedLanguageIndex = 3;
    switch (languageCode) {
        // Only zh_CN maps to index 0; every other Chinese variant maps to 17.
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
        // Ukrainian, Belarusian and Russian share one layout.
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
 * On layouts smaller than 4 the row moves down by one, except for index 16.
 */
private int getOffsetX() {
    int row = rowOffsets[ languageIndex ];
    if(GameState.layoutSize < 4 && languageIndex != 16 ) {
        row += 1;
    }
    return row;
}

/**
 * scoreLayout and columnLayout hold two entries per language, so index i uses slots 2i and 2i + 1.
 */
private int getScoreA() {
    return scoreLayout[ languageIndex * 2 ];
}
private int getScoreB() {
    return scoreLayout[ languageIndex * 2 + 1 ];
}

private int getColumnCount() {
    int columnCount = columnLayout[ languageIndex * 2 ];
    // Small layouts widen some languages by one column and narrow indices 4 and 12 by one.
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

private static Locale getPrimaryLocale(Configuration config) {
    // The first entry of the configuration locale list is taken as the primary locale.
    return config.getLocales().get(0);
}

private void drawStatusLine() {
    // Centres a 28-column area; e.g. 40 screen columns give xStart 6.
    int xStart = (GameState.screenColumns-28)/2;
    // Settings bit 5 swaps the label for a blank line at the same spot.
    if ((GameState.settingsFlags & 0x20) == 0) {
        GameServices.adBanner.writeText(bonusChopperLabel, xStart+6, 15, 2);
    } else {
        GameServices.adBanner.writeText(blankLine2, xStart+6, 15, 2);
    }
}

private void copyToClipboard(Context context, String text) {
    ((ClipboardManager) context.getSystemService("clipboard"))
        .setPrimaryClip(ClipData.newPlainText("Copied Text", text));
}

private void resetLives() {
    // Before game info has been seen the countdown is 0xE0 (224) frames, and 0x70 (112)
    // afterwards.
    if (GameState.gameInfoSeen == 0) {
        GameState.countdownFrames = 0xE0;
    } else {
        GameState.countdownFrames = 0x70;
    }
}

private void onMaxLevelReached() {
    GameServices.screenRenderer.reset();
    GameServices.screenRenderer.setActive(true);
    GameServices.adBanner.clearLayout();
    Analytics.trackAction( "RET_MaxLevelIn1Game" );
    GameState.maxLevelCounter = 0;
    GameState.screenState = 0xF;
    GameState.stateFrame = 0x0;
}

 private void resetStateA() {
    GameState.screenState = 0x4;
    GameState.stateFrame = 0x0;
    GameState.stateMode = 0x0;
    GameState.stateCounter = 0x0;
    GameState.stateStep = 0x0;
}

private void startNextGame() {
    GameState.screenState = 0x4;
    GameState.stateFrame = 0x0;
    GameState.startFlag = false;
    GameState.stateMode = 0x1;
    GameState.transitionRequested = false;
    flagSix = false;

    // Settings are saved before the step is reset and the key buffer cleared.
    GameServices.preferences.save( MainActivity.getSettings() );
    GameState.stateStep = GameState.defaultStep;
    UiUtil.clearFlagsTwo();// Reset Key Buffer
    GameState.gameStarting = true;
}

private void showGameOver() {
    flagFive = false;
    GameState.screenState = 0x5;
    GameState.stateFrame = 0x0;
    GameState.stateMode = 0x0;
}

private void resetToTitle() {
    GameState.screenState = 0x3;
    GameState.stateFrame = 0x0;
    GameState.stateMode = 0x0;
    resetLives();
}

/**
 * Bitmaps are recycled before the large set is loaded so both sets are not held at once.
 */
private void exitGame(Context applicationContext) {
    GameServices.preferences.flush();
    GameServices.adBanner.recycleBitmaps();
    System.gc();
    GameServices.adBanner.loadLargeBitmaps( applicationContext );
    GameState.screenState = 0xB;
    GameState.stateFrame = 0;
    GameState.stateMode = 0;
    deathCounter = 0;
    GameState.transitionRequested = false;
    flagFour = false;
    GameServices.soundManager.stopAll();
    // The parameter map is shared, so it is cleared first to drop entries from earlier events.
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
    GameServices.timedBonus.reset();
    // Settings are saved last, after the bonus timer has been reset.
    GameServices.preferences.save( MainActivity.getSettings() );
}

private void showGameInfo(){
    GameState.screenState = 0xC;
    GameState.stateFrame = 0x0;
    GameState.stateMode = 0x0;
    GameState.transitionRequested = false;
    GameState.gameInfoShown = true;
    GameState.gameInfoSeen = 0x1;
    Analytics.trackAction("Options_GameInfo");
}

// Show rate us dialog
private void showRateFirstWin() {
    GameState.screenState = 13;
    GameState.stateFrame = 0;
    GameState.stateMode = 0;
    GameState.stateCounter = 100;
    GameState.stateStep = 0;
    GameState.stateIndex = 0;
    GameState.stateVariant = 0;
    // A result of 1 switches to the variant with a very large counter and step 10.
    if (GameServices.player.getResult() == 1) {
      GameState.stateVariant = 1;
      GameState.stateCounter = 90000000;
      GameState.stateStep = 10;
    }
    GameState.transitionRequested = false;
    GameState.lastRatePromptGame = GameState.gameCount;
    Analytics.trackAction( "Rate_FirstWin" );
}

private void showRateRemindWin() {
    GameState.screenState = 0xD;
    GameState.stateFrame = 0x0;
    GameState.stateMode = 0x1;
    GameState.stateCounter = 90000000;
    GameState.stateStep = 0xA;
    GameState.stateIndex = 0x0;
    GameState.transitionRequested = false;
    GameState.lastRatePromptGame = GameState.gameCount;
    Analytics.trackAction( "Rate_RemindWin" );
}

private void showIntro(){
    GameState.screenState = 0x1;
    GameState.stateFrame = 0x0;
    GameState.stateMode = 0x0;
    GameState.introStarted = true;
}

/**
 * Every call counts one offer, whatever the reason code; codes outside 1..10 log an error action.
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

static void decrementSlot7(int [] param) {
    // Takes 3 off slot 7 of the given array in place; the array needs at least 8 entries.
    param[7] -= 0x3;
}

private void openFacebookPage() {
    int inc=0;
    GameState.uiTaskDone = false;
    // Starting an activity must happen on the UI thread; this thread then polls until that work
    // finishes.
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
    // Polls every 16 ms for up to about 100 polls, roughly 1.6 s, and stops early once the UI task
    // is done.
    while (inc<100) {
        SystemClock.sleep(16);
        if (GameState.uiTaskDone) {
            inc=100;// break;
        }
        inc++;
    }
    // A fixed pause follows so the new activity can take focus.
    SystemClock.sleep(320);
}

private void openStorePage(int program) {
    int inc=0;
    GameState.uiTaskDone = false;
    final int pr = program;
    MainActivity.instance.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            String app;
            // Code 2 opens this app's own page, 0 and 1 pick fixed packages, and any other value
            // picks the last one.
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

            try {
                MainActivity.instance.startActivity( new Intent( Intent.ACTION_VIEW,
                Uri.parse( "market://details?id=" + app ) ) );
            } catch ( ActivityNotFoundException anfe ) {
                MainActivity.instance.startActivity( new Intent( Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + app ) ) );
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

private boolean isSpecialKeyPressed() {
    if (UiUtil.isTouchInGrid(4, 7, 6, 2)) {
        return true;
    }
    return false;
}

/**
 * Rate status 14 re-prompts once at least two games have passed since the last prompt; other
 * non-zero statuses never prompt.
 */
private boolean checkRatePrompt() {
    int rateStatus = GameState.rateStatus;
    if (rateStatus != 0) {
        if (rateStatus != 14) {
            return false;
        }
        if (GameState.gameCount - GameState.lastRatePromptGame >= 2) {
            showRateRemindWin();
            return true;
        }
        return false;
    }
    int countdown = GameState.ratePromptCountdown;
    // A running countdown prompts when it reaches zero and is then set back to 10.
    if (countdown != 0) {
        GameState.ratePromptCountdown = countdown - 1;
        if (GameState.ratePromptCountdown <= 0) {
            GameState.ratePromptCountdown = 10;
            showRateFirstWin();
            return true;
        }
        return false;
    }
    // A first prompt needs at least 4 checks and either a check value of 14 or more, or a value of
    // 6 or more with max stage 7 or higher.
    if (GameState.rateCheckValue < 14 && (GameState.maxStage < 7 || GameState.rateCheckValue < 6)
        || GameState.rateCheckCount < 4) {
        return false;
    }
    showRateFirstWin();
    return true;
}

// Zeroes a 28 x 13 block of the pixel buffer, starting six rows down
void clearScreenBuffer() {
    // Row stride is 4624, so 27744 is six full rows (6 x 4624), plus the offset that centres a
    // 28-wide block; e.g. with 40 columns the start is 6 + 27744 = 27750.
    int k = ( (GameState.screenColumns - 28)/2 ) + 27744;
    for (int h = 0; h < 13; h++) {
        GameState.pixelBuffer[k]    = 0;
        GameState.pixelBuffer[k+1]  = 0;
        GameState.pixelBuffer[k+2]  = 0;
        GameState.pixelBuffer[k+3]  = 0;
        GameState.pixelBuffer[k+4]  = 0;
        GameState.pixelBuffer[k+5]  = 0;
        GameState.pixelBuffer[k+6]  = 0;
        GameState.pixelBuffer[k+7]  = 0;
        GameState.pixelBuffer[k+8]  = 0;
        GameState.pixelBuffer[k+9]  = 0;
        GameState.pixelBuffer[k+10]  = 0;
        GameState.pixelBuffer[k+11]  = 0;
        GameState.pixelBuffer[k+12]  = 0;
        GameState.pixelBuffer[k+13]  = 0;
        GameState.pixelBuffer[k+14]  = 0;
        GameState.pixelBuffer[k+15]  = 0;
        GameState.pixelBuffer[k+16]  = 0;
        GameState.pixelBuffer[k+17]  = 0;
        GameState.pixelBuffer[k+18]  = 0;
        GameState.pixelBuffer[k+19]  = 0;
        GameState.pixelBuffer[k+20]  = 0;
        GameState.pixelBuffer[k+21]  = 0;
        GameState.pixelBuffer[k+22]  = 0;
        GameState.pixelBuffer[k+23]  = 0;
        GameState.pixelBuffer[k+24]  = 0;
        GameState.pixelBuffer[k+25]  = 0;
        GameState.pixelBuffer[k+26]  = 0;
        GameState.pixelBuffer[k+27]  = 0;
        // Step one whole row of 4624 entries so each pass clears the same 28 columns one row
        // lower.
        k += 4624;
    }
    // Records when the block was cleared, after all 13 rows are zeroed.
    GameState.clearTime = System.currentTimeMillis();
}

void drawCobraBodyTall(int x, int y) {
    intValueTwo = x;
    intValueThree = y;
    GameServices.adBanner.writeText(bodySprite, x, y, 1);
    int i = 0;
    while (i < 16) {
        GameServices.adBanner.writeText(bodySegment, x, y + 1 + i, 1);
        i++;
    }
    GameServices.adBanner.writeText(bodySprite, x, y + i, 1);
    GameServices.adBanner.writeText(footerLabel, x + 2, y + i - 2, 0);
}

// Blacks out the last drawn panel while the cursor flag is set
void drawPanelMask() {
    // The rectangle covers the same 28 x 13 tiles drawn by the panel, scaled to pixels, in opaque
    // black.
    if (cursorVisible) {
        int scale = GameState.tileScale;
        int left = intValueTwo * scale;
        int top = intValueThree * scale;
        GameState.paint.setColor(-16777216);
        Canvas canvas = GameState.canvas;
        canvas.drawRect(left, top, left + scale * 28, top + scale * 13, GameState.paint);
    }
}

void setCursorVisible(boolean visible) {
    cursorVisible = visible;
}

void update(Context context) {
    GameServices.screenRenderer.renderFrame();
    GameServices.adBanner.clearLayout();
    // The offset comes from bits 1 to 5 of the settings and is held to -8..8, so the image starts
    // between columns 13 and 29.
    int offset = GameServices.adBanner.clamp((GameState.settingsFlags & 0x3f) >> 1, -8, 8);
    int startColumn = offset + 21;
    int source = 0;
    // Copies the 6 x 7 image into rows 16 to 22 of the pixel buffer
    for (int row = 16; row < 23; row++) {
        int column = startColumn;
        while (column < offset + 27) {
            // Row index times 4624 gives the row start, matching the stride used in
            // clearScreenBuffer.
            GameState.pixelBuffer[row * 4624 + column] = scoreValues[source];
            column++;
            source++;
        }
    }
    // Any of these flags advances the screen without a touch; otherwise only a touch inside the
    // 25-row strip does.
    if (!GameState.autoAdvance && !GameState.forceAdvance && !GameState.skipPrompt
        && !GameState.skipIntro && !GameState.skipWait && !GameState.autoContinue
        && !GameState.continueNow) {
        if (UiUtil.isTouchInGrid(GameState.touchAreaX, 0, GameState.touchAreaWidth, 25)) {
            // The pending touch is consumed before advancing so the same press is not acted on
            // twice.
            GameState.touchPending = false;
            advanceScreen();
        }
    } else {
        advanceScreen();
    }
    // State changes run after advancing, and the key buffer is cleared only when a change was
    // handled.
    if (GameState.transitionRequested) {
        handleStateChange(context);
        UiUtil.clearFlagsTwo();
    }
}

}
