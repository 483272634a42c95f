package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.Toast;

class Stage {
    private char[] charsUpperR;
    private boolean flagTwo;
    private int inputCounter;
    private boolean flagThree;
    private int intValueOne;
    private char[] charTableB;
    private boolean flagFive;
    private char[] charTableE;
    private int gameCounter;
    static String[] languageCodes = new String[]{"ZH_S", "CS", "DE", "EN", "ES", "FR", "EL", "IT", "JA", "KO", "PL", "PT", "RU", "TH", "IN", "VI", "AR", "ZH_T", "EN", "EN"};
    private char[] charTableI;
    private char[] charTableO;
    private char[] charTableN;
    private char[] charTableS;
    private char[] charTableM;
    private char[] charTableH;
    private char[] charTableR;
    private char[] charTableK;
    private char[] charTableH0;
    private char[] charTableC1;
    static int languageIndex;
    private String languageDialect;

    /**
     * Enters mode 9 at sub-step 0 and stores the two values for later steps; valueL is overwritten
     * with 0 when the sweep starts.
     */
    void setStageCounters(int i, int i2) {
        GameState.valueJ = 9;
        GameState.valueK = 0;
        GameState.valueL = i;
        GameState.valueM = i2;
    }

    void updateGameState(Context context) {
        int i;
        // valueK is the sub-step of this transition: 0 sets up, 1 waits 500 ms, 2 sweeps columns,
        // 3 waits 500 ms, then resets and reports. Each call does one step and returns.
        switch (GameState.valueK) {
            case 0:
                GameServices.renderer.reset();
                GameServices.renderer.setPaused(true);
                GameServices.controls.reset();
                i = 0;
                // Fills each of the 25 rows, one every 4624 shorts, with 199 across the first
                // valueK2 - 1 entries before the sweep in state 2 clears them.
                for (int i2 = 0; i2 < 25; i2++) {
                    for (int i3 = 0; i3 < GameState.valueK2 - 1; i3++) {
                        GameState.shortBuffer[i + i3] = 199;
                    }
                    i += 4624;
                }
                GameState.timeQ = System.currentTimeMillis();
                GameState.valueK = 1;
                return;
            case 1:
                GameServices.renderer.drawFrame();
                // Uses the wall clock, so a system time change can shorten or lengthen this pause.
                if (System.currentTimeMillis() > GameState.timeQ + 500) {
                    GameState.valueK = 2;
                    GameState.valueL = 0;
                    return;
                }
                return;
            case 2:
                GameServices.renderer.drawFrame();
                // Rounds speedQ down to a multiple of 64 so the division below yields a whole
                // column and repeated steps line up; e.g. 6450 becomes 6400.
                GameState.speedQ = ((int) GameState.speedQ) & -64;
                // clear one column per step, walking across the 25 rows
                int i2 = ((int) (((float) GameState.speedQ) / 64.0f)) + 50 - GameState.valueL;
                int i3 = 0;
                while (i3 < 25) {
                    // Bounds check keeps the write inside the 25-row buffer of 115600 shorts (25 ×
                    // 4624) when the computed column goes negative or past the end.
                    if (i2 >= 0 && i2 < 115600) {
                        GameState.shortBuffer[i2] = (short) 0;
                    }
                    i3++;
                    i2 += 4624;
                }
                // Post-increment means 51 steps run (valueL 0 through 50) before moving to state
                // 3, so the clear sweeps 51 columns.
                if (GameState.valueL++ == 50) {
                    GameState.timeQ = System.currentTimeMillis();
                    GameState.valueK = 3;
                    return;
                }
                return;
            case 3:
                GameServices.renderer.drawFrame();
                if (System.currentTimeMillis() > GameState.timeQ + 500) {
                    GameState.flage0 = false;
                    // Reset and language detection run before the session event so the language
                    // lookup below reads the freshly set languageIndex.
                    resetGame(context);
                    detectLanguage(context);
                    GameState.intX1 = 0;
                    GameState.intW1 = 0;
                    GameState.intV1 = 0;
                    GameState.intU1 = 0;
                    GameState.intT1 = 0;
                    GameState.intZ1 = 0;
                    GameState.intY1 = 0;
                    GameState.mapH2.clear();
                    GameState.mapH2.put("Sessions", "" + GameState.intf2);
                    GameState.mapH2.put("Games", "" + GameState.intg2);
                    GameState.mapH2.put("RateMode", "" + GameState.intb2);
                    GameState.mapH2.put("RateRemDays", "" + (GameState.valueG - GameState.intc2));
                    GameState.mapH2.put("DaysInstalled", "" + GameServices.stats.getDaysInstalled());
                    GameState.mapH2.put("NotReallyCount", "" + GameState.intu3);
                    GameState.mapH2.put("MaxStage", "" + GameState.intA2);
                    GameState.mapH2.put("MaxLevel", "" + GameState.into3);
                    GameState.mapH2.put("Credits", "" + GameServices.credits.get());
                    GameState.mapH2.put("maxDist", "" + GameState.intj3);
                    Analytics.trackEvent("Misc_Session", GameState.mapH2);
                    GameState.mapH2.clear();
                    // languageIndex must stay within 0..19 or this lookup throws.
                    GameState.mapH2.put("Default", "" + languageCodes[languageIndex]);
                    GameState.mapH2.put("LangDialectORG", "" + languageDialect);
                    Analytics.trackEvent("Language", GameState.mapH2);
                    if (GameState.flagN3) {
                        Analytics.trackAction("DEBUG8");
                    }
                    GameState.flagp2 = false;
                    // flagp2 is set only when no credits remain.
                    if (GameServices.credits.get() == 0) {
                        GameState.flagp2 = true;
                    }
                    GameState.flagu2 = false;
                    GameState.flagv2 = false;
                    GameState.flagB2 = false;
                    GameState.counterN3 = 0;
                    GameState.intL3 = 0;
                    if (GameServices.stats.shouldReportConsent(context)) {
                        GameState.mapH2.clear();
                        GameState.mapH2.put("Consent", "" + MainActivity.consentGiven);
                        boolean tempEEA = MainActivity.instance.consentManager.isInEea(context);
                        GameState.mapH2.put("EEA", "" + tempEEA);
                        if (MainActivity.instance.consentManager.consentCode != null) {
                            GameState.mapH2.put("Code", "" + MainActivity.instance.consentManager.consentCode);
                        }
                        Analytics.trackEvent("GDPR", GameState.mapH2);
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    void enterGameOverState() {
        GameState.valueJ = 8;
        GameState.valueK = 0;
        GameState.valueL = 0;
        GameServices.controls.setLocked(true);
    }

    void startNextGame() {
        GameState.counterN3 = 0;
        GameServices.stats.save(MainActivity.getContext());
        GameState.mapH2.clear();
        GameState.mapH2.put("GC", "" + GameState.valueJ);
        Analytics.trackEvent("Special2", GameState.mapH2);
        // Any count of 8 or less is raised to 8, so with the shown code remaining is never 0 here
        // and the empty-credit branch does not run.
        if (GameServices.credits.get() <= 8) {
            GameServices.credits.set(8);
        }
        int remaining = GameServices.credits.get();
        if (remaining == 0) {
            GameState.flagX = false;
            GameState.flagY = false;
            GameState.soundFlags = 2;
            GameServices.renderer.reset();
            beginRound(10);
            GameServices.credits.onEmpty();
            return;
        }
        // One credit is spent per game and written back before the state change.
        remaining--;
        GameServices.credits.set(remaining);
        // Reads valueJ before it is overwritten with 6 below; coming from mode 7 starts at
        // sub-step 0, any other mode at sub-step 1.
        if (GameState.valueJ == 7) {
            GameState.valueK = 0;
        } else {
            GameState.valueK = 1;
        }
        GameState.valueJ = 6;
        GameState.valueL = 0;
        GameState.valueM = 0;
        GameState.flagX = false;
        GameState.flagY = false;
        GameState.flagb0 = true;
        GameState.flagf0 = true;
        GameState.flagc0 = true;
        this.gameCounter = 0;
        GameState.flagE2 = false;
        GameState.soundFlags = 32768;
        GameServices.level.reset();
        UiUtil.clearFlagsTwo();
    }

    /**
     * Enters mode 10 with the given value, which is also reported through logMonsterEvent;
     * per-round input and flag state is cleared.
     */
    void beginRound(int i) {
        GameServices.controls.release();
        GameState.valueJ = 10;
        GameState.valueK = 0;
        this.intValueOne = i;
        UiUtil.clearFlagsTwo();
        logMonsterEvent(i);
        this.flagTwo = false;
        this.inputCounter = 0;
        this.flagThree = false;
        GameState.flagv2 = false;
        GameState.flagw2 = false;
    }

    void shareHighScore(final int i, final Uri uri) {
        // Cleared before posting so the wait loop below sees only the value set by this Runnable.
        GameState.flag02Volatile = false;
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
                logShare(MainActivity.getContext(), format);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read the
                // attached image URI.
                intent.addFlags(1);
                MainActivity.instance.startActivity(Intent.createChooser(intent, "Share via"));
                Toast.makeText(MainActivity.getContext(), "For Facebook, please Long-Press in the text field to Paste your score info. It's a FB bug!", 1).show();
                Toast.makeText(MainActivity.getContext(), "For Facebook, please Long-Press in the text field to Paste your score info. It's a FB bug!", 1).show();
                GameState.flag02Volatile = true;
            }
        });
        // wait up to ~1.6 s for the share chooser to be shown
        for (int i2 = 0; i2 < 100; i2++) {
            SystemClock.sleep(16);
            if (GameState.flag02Volatile) {
                break;
            }
        }
        // Fixed pauses around the consent refresh run on the calling thread, so this method blocks
        // its caller for at least about 0.8 s.
        SystemClock.sleep(480);
        MainActivity.instance.consentManager.refresh();
        SystemClock.sleep(320);
    }
}
