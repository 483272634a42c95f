/*
 * Keeps the player's local progress and connects it to Google Play Games sign-in, leaderboards and
 * achievements. Score submissions and unlocks are first recorded in a SaveData instance as pending
 * values. syncToCloud later sends them through the leaderboard and achievement clients, clears
 * them, and always writes SaveData back through UiUtil with a checksum. The clients are created in
 * onSignedIn after a silent or interactive sign-in and cleared in onSignedOut, and each method
 * that uses a client checks it for null first, so work queued while signed out waits for the next
 * sync. The class also reads and writes shared GameState fields to rate the player's skill, pick
 * in-game hints, bound accepted scores and log analytics events, and it shows toasts and dialogs
 * on MainActivity.instance.
 */
package com.melnedor.retro_super_cobra_arcade_game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.EventsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClientStatusCodes;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Holds the Play Games clients, the cached player name and one SaveData. The clients stay null
 * until onSignedIn runs, and the methods that use them skip their cloud work while they are null.
 */
class Progress {
    /**
     * Values that computeHint returns for its two hint kinds, with 0 meaning no hint. They are
     * static but not final, so changing them changes what computeHint returns everywhere.
     */
    static int hintOne = 1;
    static int hintTwo = 2;
    private AchievementsClient achievementsClient;
    private LeaderboardsClient leaderboardsClient;
    private EventsClient eventsClient;
    private PlayersClient playersClient;
    private String playerName;
    /**
     * Set before the out-of-memory dialog is posted and cleared by that dialog's OK button. It is
     * volatile so the spin loop in showOutOfMemory sees the write made from the click handler on
     * the UI thread.
     */
    private volatile boolean oomDialogPending;
    private GoogleSignInClient signInClient = null;
    /**
     * Last value of gameTime / 64 seen by updateSkillRating. Because it starts at 0, the first
     * rating check for a gameTime counting up from 0 happens only when the bucket reaches 1, at
     * gameTime 64.
     */
    private int lastStageBucket = 0;
    /**
     * Holds pending scores, pending achievement unlocks, coins, level and the other saved values.
     * It is filled by load in the constructor and written to storage only by syncToCloud.
     */
    private SaveData saveData = new SaveData();

    /**
     * Builds the sign-in client, loads saved progress and copies the saved mode into
     * GameState.skillRatingStarted.
     */
    Progress(Context context, View view) {
        // Requests the default Games sign-in options. The same client serves the silent sign-in,
        // the interactive sign-in intent and sign-out.
        signInClient = GoogleSignIn.getClient(context, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
        // If nothing is stored or the checksum fails, load keeps the SaveData defaults. Mode then
        // stays at 1, so on a fresh install skill rating counts as already started.
        saveData.load(context);
        // Any nonzero stored mode counts as started, not only 1.
        if (saveData.mode == 0) {
            GameState.skillRatingStarted = false;
        } else {
            GameState.skillRatingStarted = true;
        }
        // Makes the coin top-up below run once. The key is absent at first, so getInt returns the
        // default 10, and after the block it holds 7.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SCBC10", 0);
        if (sharedPreferences.getInt("xy10", 10) == 10) {
            // Raises coins to a floor of 40 and never lowers a larger balance. The new value lives
            // in memory only until the next syncToCloud calls save, while the preference flag is
            // written at once.
            if (getCoins() < 40) {
                setCoins(40);
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("xy10", 7);
            edit.apply();
        }
    }

    /**
     * Returns whether score is at or below a ceiling built from loopCount and stage. It also
     * stores that ceiling in GameState on every call, whatever the result.
     */
    private boolean isWithinScoreLimit(int score) {
        int baseLimit = 10000;
        // Each completed loop adds 110000 to the 10000 base; for example, loopCount 2 gives
        // 230000.
        if (GameState.loopCount > 0) {
            baseLimit = 10000 + (GameState.loopCount * 110000);
        }
        // Adds a fixed allowance for stages 0 to 10. Any other stage value falls through the
        // switch and adds nothing.
        switch (GameState.stage) {
            case 0:
                baseLimit += 8720;
                break;
            case 1:
                baseLimit += 17370;
                break;
            case 2:
                baseLimit += 27350;
                break;
            case 3:
                baseLimit += 36250;
                break;
            case 4:
                baseLimit += 51190;
                break;
            case 5:
                baseLimit += 55020;
                break;
            case 6:
                baseLimit += 60790;
                break;
            case 7:
                baseLimit += 74600;
                break;
            case 8:
                baseLimit += 87520;
                break;
            case 9:
                baseLimit += 93110;
                break;
            case 10:
                baseLimit += 97160;
                break;
        }
        // Adds 50% headroom with integer division, so an odd baseLimit rounds down.
        int scoreCeiling = baseLimit + (baseLimit / 2);
        // rawScoreLimit keeps the ceiling before it is clamped, and scoreLimit gets the clamped
        // value below.
        GameState.rawScoreLimit = scoreCeiling;
        // Floors the ceiling at 180000. Example: loopCount 0 and stage 3 give a base of 46250 and
        // a ceiling of 69375, which is raised to 180000. loopCount 1 and stage 10 give a base of
        // 217160 and a ceiling of 325740, which is kept.
        if (scoreCeiling < 180000) {
            scoreCeiling = 180000;
        }
        GameState.scoreLimit = scoreCeiling;
        return score <= scoreCeiling;
    }

    /**
     * Builds a failure listener that passes the exception and the operation label str on to
     * reportError.
     */
    private OnFailureListener createFailureListener(final String str) {
        return new OnFailureListener() {
            @Override
            public void onFailure(Exception exc) {
                Progress.this.reportError(exc, str);
            }
        };
    }

    /**
     * Shows an error dialog only for an ApiException with a nonzero status code. Any other
     * exception leaves statusExplanation null, so the method returns without showing anything.
     */
    private void reportError(Exception exc, String str) {
        int statusCode = 0;
        String statusExplanation = null;
        if (exc instanceof ApiException) {
            statusCode = ((ApiException) exc).getStatusCode();
        }
        // Codes 8 and 26506 get their own message strings. Other nonzero codes are formatted with
        // the name that GamesClientStatusCodes gives them.
        switch (statusCode) {
            case 8:
                statusExplanation = MainActivity.instance.getString(2131886441);
                break;
            case 26506:
                statusExplanation = MainActivity.instance.getString(2131886542);
                break;
            default:
                if (statusCode != 0) {
                    statusExplanation = MainActivity.instance.getString(2131886745, new Object[]{GamesClientStatusCodes.getStatusCodeString(statusCode)});
                    break;
                }
                break;
        }
        if (statusExplanation == null) {
            return;
        }
        // The first line names the operation, the status code and the exception. The second line,
        // statusExplanation, explains the code.
        String string = MainActivity.instance.getString(2131886585, new Object[]{str, Integer.valueOf(statusCode), exc});
        // Builds the dialog on MainActivity.instance, so it must run on the UI thread. Every Task
        // failure listener that reaches here is added without an executor, so it runs on the main
        // thread.
        if (GameState.dialogsEnabled) {
            new AlertDialog.Builder(MainActivity.instance).setTitle("Error").setMessage(string + "\n" + statusExplanation).setNeutralButton(android.R.string.ok, (DialogInterface.OnClickListener) null).show();
        }
    }

    /**
     * Creates the achievement, leaderboard, event and player clients for the account, then flushes
     * pending save data and fetches the player name. The clients must be set first, because
     * syncToCloud and fetchPlayerName check them for null and would otherwise skip their work.
     */
    private void onSignedIn(GoogleSignInAccount googleSignInAccount) {
        achievementsClient = Games.getAchievementsClient(MainActivity.instance, googleSignInAccount);
        leaderboardsClient = Games.getLeaderboardsClient(MainActivity.instance, googleSignInAccount);
        eventsClient = Games.getEventsClient(MainActivity.instance, googleSignInAccount);
        playersClient = Games.getPlayersClient(MainActivity.instance, googleSignInAccount);
        // Attaches Play Games popups to the activity's content root view.
        Games.getGamesClient(MainActivity.instance, googleSignInAccount).setViewForPopups(MainActivity.instance.findViewById(android.R.id.content));
        // Syncs and shows a toast only when SaveData holds an unsent score or unlock. With nothing
        // pending, no save is written here.
        if (!saveData.isNothingPending()) {
            syncToCloud(MainActivity.getAppContext());
            showToast(MainActivity.getAppContext().getString(2131886085), 0);
        }
        fetchPlayerName();
    }

    /**
     * Drops the clients that syncToCloud, showAchievements, showLeaderboards and fetchPlayerName
     * check. Those calls then skip their cloud work until the next onSignedIn.
     */
    private void onSignedOut() {
        achievementsClient = null;
        leaderboardsClient = null;
        playersClient = null;
    }

    /**
     * Starts an asynchronous lookup of the current player. playerName keeps its previous value,
     * null at first, until the success callback runs. A failure goes to reportError with the label
     * given here.
     */
    private void fetchPlayerName() {
        if (isSignedIn() && playersClient != null) {
            playersClient.getCurrentPlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
                public void handlePlayer(Player player) {
                    Progress.this.playerName = player.getDisplayName();
                }

                @Override
                public void onSuccess(Player player) {
                    handlePlayer(player);
                }
            }).addOnFailureListener(createFailureListener("There was a problem getting the player id!"));
        }
    }

    /**
     * Gravity 49 is Gravity.TOP | Gravity.CENTER_HORIZONTAL, so the toast sits at the top center,
     * 10 pixels down. i is the Toast duration; the only caller passes 0 for a short toast. It must
     * be called on the UI thread.
     */
    private void showToast(String str, int i) {
        Toast makeText = Toast.makeText(MainActivity.getAppContext(), str, i);
        makeText.setGravity(49, 0, 10);
        makeText.show();
    }

    /**
     * Tries to sign in without showing any UI. Success sets signInState to 1 and runs onSignedIn.
     * Failure moves signInState from 0 to 2 but leaves any other value as it was, then clears the
     * clients.
     */
    private void trySilentSignIn() {
        // The listener is bound to MainActivity.instance, so Play Services removes it when that
        // activity stops and a result arriving after that is not handled here.
        signInClient.silentSignIn().addOnCompleteListener(MainActivity.instance, new OnCompleteListener<GoogleSignInAccount>() {
            @Override
            public void onComplete(Task<GoogleSignInAccount> task) {
                if (task.isSuccessful()) {
                    // 1 marks a completed silent sign-in. The interactive path in onActivityResult
                    // calls onSignedIn without setting this value.
                    GameState.signInState = 1;
                    Progress.this.onSignedIn(task.getResult());
                    return;
                }
                if (GameState.signInState == 0) {
                    GameState.signInState = 2;
                }
                Progress.this.onSignedOut();
            }
        });
    }

    /**
     * Does nothing when no account is signed in. Otherwise it clears the clients once the sign-out
     * task finishes, whether or not that task succeeded.
     */
    private void signOut() {
        if (!isSignedIn()) {
            return;
        }
        signInClient.signOut().addOnCompleteListener(MainActivity.instance, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                task.isSuccessful();
                Progress.this.onSignedOut();
            }
        });
    }

    /**
     * Request code 9001 is the value onActivityResult matches in order to read the sign-in result.
     */
    private void startSignInIntent() {
        MainActivity.instance.startActivityForResult(signInClient.getSignInIntent(), 9001);
    }

    /**
     * The queue methods are its callers, so a queued unlock shows its message as a long toast,
     * posted to the UI thread, only while no account is signed in.
     */
    private void showToastIfSignedOut(String str) {
        if (!isSignedIn()) {
            showToastOnUiThread(str, 1);
        }
    }

    /**
     * Returns true only when a loaded save held 77. The default value and the value setModeFlag
     * writes are both 87, which reads as false.
     */
    boolean checkModeFlag() {
        return saveData.modeFlag == 77;
    }

    /**
     * Changes memory only; the value is persisted by the next save that syncToCloud runs.
     */
    void setModeFlag() {
        saveData.modeFlag = 87;
    }

    /**
     * Runs only for game type 0 on the first loop, with fewer than 5 games played and at most 28
     * attempts, and at most once per 64 units of gameTime. The first check after start sets the
     * rating flags. Later checks may demote a skilled player or promote an unskilled one, and they
     * log an analytics event when they do.
     */
    void updateSkillRating() {
        if (GameState.gameType == 0 && GameState.loopCount == 0 && GameState.gamesPlayed < 5 && GameState.attemptCount <= 28) {
            // The cast truncates gameTime before the integer division, so 130 / 64 gives bucket 2,
            // and checks happen as gameTime crosses 64, 128, 192 and so on.
            int stageBucket = (int) GameState.gameTime / 64;
            if (stageBucket != lastStageBucket) {
                lastStageBucket = stageBucket;
                if (GameState.skillRatingStarted) {
                    if (GameState.skilledPlayer) {
                        // Demotion applies only when gamesPlayed is 0 or 2. Example: gamesPlayed
                        // 0, deathCount 4 and maxDist 300 fail the 410 distance test, so the
                        // player is demoted.
                        if (GameState.gamesPlayed == 0 && GameState.deathCount == 2 && GameState.maxDist < 255) {
                            GameState.skilledPlayer = false;
                        } else if (GameState.gamesPlayed == 0 && GameState.deathCount == 4 && GameState.maxDist < 410) {
                            GameState.skilledPlayer = false;
                        } else if (GameState.gamesPlayed == 0 && GameState.deathCount == 8 && GameState.maxStage == 0) {
                            GameState.skilledPlayer = false;
                        } else if (GameState.gamesPlayed == 2 && GameState.maxStage <= 2) {
                            GameState.skilledPlayer = false;
                        }
                        // The event is logged only on the check that demoted the player.
                        // skilledPlayer then stays false, so later checks take the promotion path
                        // below.
                        if (!GameState.skilledPlayer) {
                            GameState.eventParams.clear();
                            GameState.eventParams.put("GameCount", "" + GameState.gamesPlayed);
                            GameState.eventParams.put("Stage", "" + GameState.stage);
                            GameState.eventParams.put("DeathCount", "" + GameState.deathCount);
                            GameState.eventParams.put("maxStage", "" + GameState.maxStage);
                            GameState.eventParams.put("maxDist", "" + GameState.maxDist);
                            Analytics.trackEvent("Special3", GameState.eventParams);
                            return;
                        }
                        return;
                    }
                    // Promotion needs stage 5 or higher with few deaths: at most 4 deaths while
                    // gamesPlayed is 2 or less, or at most 6 while it is 5 or less. Example:
                    // gamesPlayed 3, stage 5 and deathCount 6 match the second rule.
                    if (GameState.gamesPlayed <= 2 && GameState.stage >= 5 && GameState.deathCount <= 4) {
                        GameState.skilledPlayer = true;
                    } else if (GameState.gamesPlayed <= 5 && GameState.stage >= 5 && GameState.deathCount <= 6) {
                        GameState.skilledPlayer = true;
                    }
                    if (GameState.skilledPlayer) {
                        GameState.eventParams.clear();
                        GameState.eventParams.put("GameCount", "" + GameState.gamesPlayed);
                        GameState.eventParams.put("Stage", "" + GameState.stage);
                        GameState.eventParams.put("DeathCount", "" + GameState.deathCount);
                        GameState.eventParams.put("maxStage", "" + GameState.maxStage);
                        GameState.eventParams.put("maxDist", "" + GameState.maxDist);
                        Analytics.trackEvent("Special5", GameState.eventParams);
                        return;
                    }
                    return;
                }
                // Reached on the first check while skillRatingStarted is false. It marks the
                // player as skilled and raises maxStage to at least 3 without logging anything;
                // syncToCloud later stores this as mode 1.
                GameState.skillRatingStarted = true;
                GameState.skilledPlayer = true;
                if (GameState.maxStage < 3) {
                    GameState.maxStage = 3;
                }
            }
        }
    }

    /**
     * Logs an OOM analytics event with the single key ExitScreen.
     */
    void logExitScreenOutOfMemory() {
        GameState.eventParams.clear();
        GameState.eventParams.put("ExitScreen", "");
        Analytics.trackEvent("OOM", GameState.eventParams);
    }

    /**
     * Returns the in-memory value, which comes from load or from a later setCoins.
     */
    int getCoins() {
        return saveData.coins;
    }

    int getLevel() {
        return saveData.level;
    }

    /**
     * Picks a hint only in mode 0 on the first loop, and only in stages 0 and 1; every other case
     * returns 0. Within a stage the branch is chosen first by the furthest distance reached
     * (maxDist), then by maxStage, and inside each branch by attempts, deaths and the last
     * distance (lastDist).
     */
    int computeHint() {
        if (GameLoop.currentMode() == 0 && GameState.loopCount == 0) {
            if (GameState.stage == 0) {
                // Stage 0 uses the distance marks 156, 253 and 408, and each further mark allows
                // more attempts before a hint. Example: with maxDist 100, no hint is given until
                // attemptCount reaches 4, and then hintOne is returned.
                if (GameState.maxDist < 156) {
                    if (GameState.attemptCount < 4) {
                        return 0;
                    }
                    return hintOne;
                } else if (GameState.maxDist < 253) {
                    // Example: maxDist 200, attemptCount 5, lastDist 100 and deathCount 1 return
                    // hintOne. With attemptCount 8 and deathCount 1, the result is hintTwo
                    // instead.
                    if (GameState.attemptCount < 7) {
                        if (GameState.lastDist >= 156 || GameState.deathCount < 1) {
                            return 0;
                        }
                        return hintOne;
                    } else if (GameState.deathCount < 2) {
                        return hintTwo;
                    } else {
                        return hintOne;
                    }
                } else if (GameState.maxDist < 408) {
                    if (GameState.attemptCount < 10) {
                        if (GameState.lastDist >= 156 || GameState.deathCount < 1) {
                            if (GameState.lastDist >= 253 || GameState.deathCount < 2) {
                                return 0;
                            }
                            return hintTwo;
                        }
                        return hintOne;
                    } else if (GameState.deathCount < 3) {
                        return hintTwo;
                    } else {
                        return hintOne;
                    }
                } else if (GameState.maxStage < 1) {
                    if (GameState.attemptCount < 14) {
                        if (GameState.lastDist < 156 && GameState.deathCount >= 1) {
                            return hintOne;
                        }
                        if (GameState.lastDist < 253 && GameState.deathCount >= 2) {
                            return hintTwo;
                        }
                        if (GameState.lastDist >= 408 || GameState.deathCount < 2) {
                            return 0;
                        }
                        return hintTwo;
                    } else if (GameState.deathCount < 6) {
                        return hintTwo;
                    } else {
                        return hintOne;
                    }
                } else if (GameState.maxStage < 3) {
                    if (GameState.lastDist < 156 && GameState.deathCount >= 1) {
                        if (GameState.deathCount <= 1) {
                            return hintTwo;
                        }
                        return hintOne;
                    } else if (GameState.lastDist < 253 && GameState.deathCount >= 1) {
                        if (GameState.deathCount <= 1) {
                            return hintTwo;
                        }
                        return hintOne;
                    } else if (GameState.lastDist < 408 && GameState.deathCount >= 2) {
                        if (GameState.deathCount <= 2) {
                            return hintTwo;
                        }
                        return hintOne;
                    } else if (GameState.deathCount < 2) {
                        return 0;
                    } else {
                        if (GameState.deathCount <= 2) {
                            return hintTwo;
                        }
                        return hintOne;
                    }
                } else if (GameState.lowScoreStreak < 3 || GameState.deathCount < 1) {
                    return 0;
                } else {
                    if (GameState.deathCount < 2) {
                        return hintTwo;
                    }
                    return hintOne;
                }
            } else if (GameState.stage == 1) {
                // Stage 1 uses the distance marks 543, 644 and 752, with higher attempt limits
                // than stage 0.
                if (GameState.maxDist < 543) {
                    if (GameState.attemptCount < 12) {
                        return 0;
                    }
                    return hintOne;
                } else if (GameState.maxDist < 644) {
                    if (GameState.attemptCount < 16) {
                        if (GameState.lastDist >= 543 || GameState.deathCount < 3) {
                            return 0;
                        }
                        return hintTwo;
                    } else if (GameState.deathCount < 6) {
                        return hintTwo;
                    } else {
                        return hintOne;
                    }
                } else if (GameState.maxDist < 752) {
                    if (GameState.attemptCount < 20) {
                        if (GameState.lastDist >= 543 || GameState.deathCount < 3) {
                            // Example: lastDist 600 with deathCount 4 returns hintTwo, while
                            // lastDist 700 returns 0.
                            return (GameState.lastDist < 644 && GameState.deathCount >= 4) ? hintTwo : 0;
                        }
                        return hintTwo;
                    } else if (GameState.deathCount < 6) {
                        return hintTwo;
                    } else {
                        return hintOne;
                    }
                } else if (GameState.maxStage < 2) {
                    if (GameState.attemptCount < 24) {
                        if (GameState.lastDist < 543 && GameState.deathCount >= 3) {
                            return hintTwo;
                        }
                        if (GameState.lastDist < 644 && GameState.deathCount >= 4) {
                            return hintTwo;
                        }
                        return (GameState.lastDist >= 752 || GameState.deathCount < 5) ? 0 : hintTwo;
                    } else if (GameState.deathCount < 7) {
                        return hintTwo;
                    } else {
                        return hintOne;
                    }
                } else if (GameState.maxStage < 3) {
                    if (GameState.lastDist < 543 && GameState.deathCount >= 2) {
                        if (GameState.deathCount <= 2) {
                            return hintTwo;
                        }
                        return hintOne;
                    } else if (GameState.lastDist < 644 && GameState.deathCount >= 2) {
                        if (GameState.deathCount <= 2) {
                            return hintTwo;
                        }
                        return hintOne;
                    } else if (GameState.lastDist < 752 && GameState.deathCount >= 2) {
                        if (GameState.deathCount <= 2) {
                            return hintTwo;
                        }
                        return hintOne;
                    } else if (GameState.deathCount < 3) {
                        return 0;
                    } else {
                        if (GameState.deathCount <= 3) {
                            return hintTwo;
                        }
                        return hintOne;
                    }
                } else if (GameState.lowScoreStreak >= 3) {
                    if (GameState.deathCount < 2) {
                        return 0;
                    }
                    if (GameState.deathCount < 3) {
                        return hintTwo;
                    }
                    return hintOne;
                }
            }
        }
        // Reached for other modes, for later loops, for stages other than 0 and 1, and for the
        // stage 1 case that has no return of its own.
        return 0;
    }

    int getBonus() {
        return saveData.bonus;
    }

    /**
     * Asks Play Services for the last signed-in account instead of checking the client fields, so
     * it can be true before onSignedIn has created the clients.
     */
    boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(MainActivity.getAppContext()) != null;
    }

    void onPause() {
    }

    /**
     * Tries a silent sign-in again; the result arrives later through the listener in
     * trySilentSignIn.
     */
    void reconnect() {
        trySilentSignIn();
    }

    /**
     * Setters change memory only; the value is written to storage by the next save in syncToCloud.
     */
    void setCoins(int i) {
        saveData.coins = i;
    }

    void setLevel(int i) {
        saveData.level = i;
    }

    /**
     * Counts consecutive calls with i of 1 or less once maxStage is 3 or more, and any larger i
     * resets the run. Below maxStage 3 the count is left unchanged. Example: three calls with i =
     * 1 make lowScoreStreak 3, which is enough for computeHint's late branches.
     */
    void updateRestartCounter(int i) {
        if (GameState.maxStage >= 3) {
            if (i <= 1) {
                GameState.lowScoreStreak++;
            } else {
                GameState.lowScoreStreak = 0;
            }
        }
    }

    void setBonusLevel(int i) {
        saveData.bonus = i;
    }

    /**
     * Logs which resource ran out, with keys for indices 0 to 5; any other index sends the event
     * with no key. It then shows a modal dialog on the UI thread and blocks the caller until the
     * OK button is pressed.
     */
    void showOutOfMemory(int i) {
        GameState.eventParams.clear();
        switch (i) {
            case 0:
                GameState.eventParams.put("Panel", "");
                break;
            case 1:
                GameState.eventParams.put("Charset0", "");
                break;
            case 2:
                GameState.eventParams.put("Charset1", "");
                break;
            case 3:
                GameState.eventParams.put("Charset2", "");
                break;
            case 4:
                GameState.eventParams.put("Sprites", "");
                break;
            case 5:
                GameState.eventParams.put("Layout", "");
                break;
        }
        Analytics.trackEvent("OOM", GameState.eventParams);
        // Set before the dialog is posted, so the loop below cannot see a stale false and return
        // early.
        oomDialogPending = true;
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setCancelable(false) leaves the OK button as the only way to clear
                // oomDialogPending.
                new AlertDialog.Builder(MainActivity.instance).setTitle("Out of Memory").setMessage("Sorry, there's not enough memory to run Super Cobra").setCancelable(false).setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i2) {
                        Progress.this.oomDialogPending = false;
                    }
                }).show();
            }
        });
        // Block the calling thread until the dialog is dismissed.
        while (oomDialogPending) {
        }
    }

    /**
     * Posts to the UI thread, so it may be called from any thread. The toast is placed the same
     * way as in showToast.
     */
    public void showToastOnUiThread(final String str, final int i) {
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast makeText = Toast.makeText(MainActivity.getAppContext(), str, i);
                makeText.setGravity(49, 0, 10);
                makeText.show();
            }
        });
    }

    /**
     * Works like showToastOnUiThread but uses the default toast position.
     */
    public void showToastOnUi(final String str, final int i) {
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.getAppContext(), str, i).show();
            }
        });
    }

    /**
     * Queues the unlock for the current game type, where 0 is Normal and any other value is
     * Special, and tells the player while signed out. The flag stays set until syncToCloud sends
     * it while signed in, and it reaches disk only when syncToCloud saves.
     */
    void queueStage1Unlock(Context context) {
        if (GameState.gameType == 0) {
            saveData.pendingStage1Normal = true;
        } else {
            saveData.pendingStage1Special = true;
        }
        showToastIfSignedOut(context.getString(2131886139));
    }

    /**
     * Stages 2 to 10, booty and loop follow the same pattern as stage 1, each with its own pair of
     * flags and its own message string.
     */
    void queueStage2Unlock(Context context) {
        if (GameState.gameType == 0) {
            saveData.pendingStage2Normal = true;
        } else {
            saveData.pendingStage2Special = true;
        }
        showToastIfSignedOut(context.getString(2131886141));
    }

    void queueStage3Unlock(Context context) {
        if (GameState.gameType == 0) {
            saveData.pendingStage3Normal = true;
        } else {
            saveData.pendingStage3Special = true;
        }
        showToastIfSignedOut(context.getString(2131886147));
    }

    void queueStage4Unlock(Context context) {
        if (GameState.gameType == 0) {
            saveData.pendingStage4Normal = true;
        } else {
            saveData.pendingStage4Special = true;
        }
        showToastIfSignedOut(context.getString(2131886140));
    }

    void queueStage5Unlock(Context context) {
        if (GameState.gameType == 0) {
            saveData.pendingStage5Normal = true;
        } else {
            saveData.pendingStage5Special = true;
        }
        showToastIfSignedOut(context.getString(2131886148));
    }

    void queueStage6Unlock(Context context) {
        if (GameState.gameType == 0) {
            saveData.pendingStage6Normal = true;
        } else {
            saveData.pendingStage6Special = true;
        }
        showToastIfSignedOut(context.getString(2131886149));
    }

    void queueStage7Unlock(Context context) {
        if (GameState.gameType == 0) {
            saveData.pendingStage7Normal = true;
        } else {
            saveData.pendingStage7Special = true;
        }
        showToastIfSignedOut(context.getString(2131886150));
    }

    void queueStage8Unlock(Context context) {
        if (GameState.gameType == 0) {
            saveData.pendingStage8Normal = true;
        } else {
            saveData.pendingStage8Special = true;
        }
        showToastIfSignedOut(context.getString(2131886142));
    }

    void queueStage9Unlock(Context context) {
        if (GameState.gameType == 0) {
            saveData.pendingStage9Normal = true;
        } else {
            saveData.pendingStage9Special = true;
        }
        showToastIfSignedOut(context.getString(2131886143));
    }

    void queueStage10Unlock(Context context) {
        if (GameState.gameType == 0) {
            saveData.pendingStage10Normal = true;
        } else {
            saveData.pendingStage10Special = true;
        }
        showToastIfSignedOut(context.getString(2131886144));
    }

    void queueBootyUnlock(Context context) {
        if (GameState.gameType == 0) {
            saveData.pendingBootyNormal = true;
        } else {
            saveData.pendingBootySpecial = true;
        }
        showToastIfSignedOut(context.getString(2131886145));
    }

    void queueLoopUnlock(Context context) {
        if (GameState.gameType == 0) {
            saveData.pendingLoopNormal = true;
        } else {
            saveData.pendingLoopSpecial = true;
        }
        showToastIfSignedOut(context.getString(2131886146));
    }

    /**
     * Returns null while signed out, even if a name was fetched earlier. While signed in it can
     * still be null until the callback in fetchPlayerName has run.
     */
    String getPlayerName() {
        if (isSignedIn()) {
            return playerName;
        }
        return null;
    }

    /**
     * Handles only the sign-in request 9001. On success it runs onSignedIn. On failure it maps a
     * few bare status messages to resource strings, clears the clients and, if dialogs are
     * enabled, shows the message.
     */
    void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                // getResult(ApiException.class) throws the ApiException itself when sign-in
                // failed, and the catch below reads its message.
                onSignedIn(signedInAccountFromIntent.getResult(ApiException.class));
            } catch (ApiException e) {
                String message = e.getMessage();
                // An empty message and the exact texts below are replaced by resource strings; any
                // other message is shown as it is.
                if (message == null || message.isEmpty()) {
                    message = MainActivity.instance.getString(2131886578);
                } else if (message.equals("4: ")) {
                    message = MainActivity.instance.getString(2131886086);
                } else if (message.equals("12501: ")) {
                    message = MainActivity.instance.getString(2131886578);
                } else if (message.equals("13: ")) {
                    message = MainActivity.instance.getString(2131886086);
                }
                onSignedOut();
                if (GameState.dialogsEnabled) {
                    new AlertDialog.Builder(MainActivity.instance).setMessage(message).setNeutralButton(android.R.string.ok, (DialogInterface.OnClickListener) null).show();
                }
            }
        }
    }

    /**
     * Sets mode from skillRatingStarted. Then, only when signed in with both clients, it sends
     * pending scores and unlocks, and it writes the save in both cases. Example: when signed out,
     * the pending flags stay set and are saved, so onSignedIn can send them after a restart.
     */
    void syncToCloud(Context context) {
        if (!GameState.skillRatingStarted) {
            saveData.mode = 0;
        } else {
            saveData.mode = 1;
        }
        // Both the leaderboard and the achievement client are required; playersClient plays no
        // part here.
        if (isSignedIn() && leaderboardsClient != null && achievementsClient != null) {
            // submitScore and unlock are not awaited. Each value is reset to its empty state as
            // soon as the call is issued, not when Play Services confirms it.
            if (saveData.scoreNormal != 759863) {
                leaderboardsClient.submitScore(context.getString(2131886455), saveData.scoreNormal);
                saveData.scoreNormal = 759863;
            }
            if (saveData.scoreSpecial != 759863) {
                leaderboardsClient.submitScore(context.getString(2131886456), saveData.scoreSpecial);
                saveData.scoreSpecial = 759863;
            }
            // Each flag is sent and cleared on its own, so the order of the blocks below does not
            // change the result.
            if (saveData.pendingStage2Normal) {
                achievementsClient.unlock(context.getString(2131886115));
                saveData.pendingStage2Normal = false;
            }
            if (saveData.pendingStage3Normal) {
                achievementsClient.unlock(context.getString(2131886116));
                saveData.pendingStage3Normal = false;
            }
            if (saveData.pendingStage8Normal) {
                achievementsClient.unlock(context.getString(2131886118));
                saveData.pendingStage8Normal = false;
            }
            if (saveData.pendingStage9Normal) {
                achievementsClient.unlock(context.getString(2131886119));
                saveData.pendingStage9Normal = false;
            }
            if (saveData.pendingStage10Normal) {
                achievementsClient.unlock(context.getString(2131886120));
                saveData.pendingStage10Normal = false;
            }
            if (saveData.pendingBootyNormal) {
                achievementsClient.unlock(context.getString(2131886121));
                saveData.pendingBootyNormal = false;
            }
            if (saveData.pendingLoopNormal) {
                achievementsClient.unlock(context.getString(2131886122));
                saveData.pendingLoopNormal = false;
            }
            if (saveData.pendingStage5Normal) {
                achievementsClient.unlock(context.getString(2131886123));
                saveData.pendingStage5Normal = false;
            }
            if (saveData.pendingStage6Normal) {
                achievementsClient.unlock(context.getString(2131886124));
                saveData.pendingStage6Normal = false;
            }
            if (saveData.pendingStage7Normal) {
                achievementsClient.unlock(context.getString(2131886125));
                saveData.pendingStage7Normal = false;
            }
            if (saveData.pendingStage2Special) {
                achievementsClient.unlock(context.getString(2131886127));
                saveData.pendingStage2Special = false;
            }
            if (saveData.pendingStage3Special) {
                achievementsClient.unlock(context.getString(2131886128));
                saveData.pendingStage3Special = false;
            }
            if (saveData.pendingStage8Special) {
                achievementsClient.unlock(context.getString(2131886130));
                saveData.pendingStage8Special = false;
            }
            if (saveData.pendingStage9Special) {
                achievementsClient.unlock(context.getString(2131886131));
                saveData.pendingStage9Special = false;
            }
            if (saveData.pendingStage10Special) {
                achievementsClient.unlock(context.getString(2131886132));
                saveData.pendingStage10Special = false;
            }
            if (saveData.pendingBootySpecial) {
                achievementsClient.unlock(context.getString(2131886133));
                saveData.pendingBootySpecial = false;
            }
            if (saveData.pendingLoopSpecial) {
                achievementsClient.unlock(context.getString(2131886134));
                saveData.pendingLoopSpecial = false;
            }
            if (saveData.pendingStage5Special) {
                achievementsClient.unlock(context.getString(2131886135));
                saveData.pendingStage5Special = false;
            }
            if (saveData.pendingStage6Special) {
                achievementsClient.unlock(context.getString(2131886136));
                saveData.pendingStage6Special = false;
            }
            if (saveData.pendingStage7Special) {
                achievementsClient.unlock(context.getString(2131886137));
                saveData.pendingStage7Special = false;
            }
            if (saveData.pendingStage4Normal) {
                achievementsClient.unlock(context.getString(2131886117));
                saveData.pendingStage4Normal = false;
            }
            if (saveData.pendingStage1Normal) {
                achievementsClient.unlock(context.getString(2131886114));
                saveData.pendingStage1Normal = false;
            }
            if (saveData.pendingStage4Special) {
                achievementsClient.unlock(context.getString(2131886129));
                saveData.pendingStage4Special = false;
            }
            if (saveData.pendingStage1Special) {
                achievementsClient.unlock(context.getString(2131886126));
                saveData.pendingStage1Special = false;
            }
            // Saves after clearing, so the items just sent are stored as no longer pending.
            saveData.save(context);
            return;
        }
        saveData.save(context);
    }

    void signIn() {
        startSignInIntent();
    }

    void signOutUser() {
        signOut();
        showToastOnUiThread(MainActivity.getAppContext().getString(2131886084), 1);
    }

    /**
     * Drops a score above the ceiling from isWithinScoreLimit and logs the rejected score as an
     * analytics event. Otherwise it keeps the best pending score for the current game type.
     */
    void submitScore(int i) {
        if (!isWithinScoreLimit(i)) {
            GameState.eventParams.clear();
            GameState.eventParams.put("Score", "" + i);
            Analytics.trackEvent("Cheat", GameState.eventParams);
            return;
        }
        if (GameState.gameType == 0) {
            // The empty marker is always replaced; otherwise only a higher score replaces the
            // pending one, so a pending 5000 stays when 4000 arrives. Nothing is sent or saved
            // here, because syncToCloud does that.
            if (saveData.scoreNormal == 759863 || saveData.scoreNormal < i) {
                saveData.scoreNormal = i;
            }
        } else if (saveData.scoreSpecial == 759863 || saveData.scoreSpecial < i) {
            saveData.scoreSpecial = i;
        }
    }

    /**
     * Opens the achievements screen with request code 5001 once Play Services returns its intent.
     * It does nothing while the achievement client is null.
     */
    void showAchievements() {
        if (achievementsClient != null) {
            achievementsClient.getAchievementsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
                public void handleIntent(Intent intent) {
                    // Any exception from starting the activity is caught and ignored, so nothing
                    // is shown in that case.
                    try {
                        MainActivity.instance.startActivityForResult(intent, 5001);
                    } catch (Exception unused) {
                    }
                }

                @Override
                public void onSuccess(Intent intent) {
                    handleIntent(intent);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exc) {
                    Progress.this.reportError(exc, MainActivity.instance.getString(2131886138));
                }
            });
        }
    }

    /**
     * Follows the same flow as showAchievements, but for the list of all leaderboards.
     */
    void showLeaderboards() {
        if (leaderboardsClient != null) {
            leaderboardsClient.getAllLeaderboardsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
                public void handleIntent(Intent intent) {
                    try {
                        MainActivity.instance.startActivityForResult(intent, 5001);
                    } catch (Exception unused) {
                    }
                }

                @Override
                public void onSuccess(Intent intent) {
                    handleIntent(intent);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exc) {
                    Progress.this.reportError(exc, MainActivity.instance.getString(2131886457));
                }
            });
        }
    }

    /**
     * Holds the persisted values; load and save map them onto the 33 int slots of saveBuffer.
     */
    class SaveData {
        // 759863 marks "no score pending".
        int scoreNormal = 759863;
        int scoreSpecial = 759863;
        boolean pendingStage2Normal = false;
        boolean pendingStage3Normal = false;
        boolean pendingStage8Normal = false;
        boolean pendingStage9Normal = false;
        boolean pendingStage10Normal = false;
        boolean pendingBootyNormal = false;
        boolean pendingLoopNormal = false;
        boolean pendingStage5Normal = false;
        boolean pendingStage6Normal = false;
        boolean pendingStage7Normal = false;
        boolean pendingStage2Special = false;
        boolean pendingStage3Special = false;
        boolean pendingStage8Special = false;
        boolean pendingStage9Special = false;
        boolean pendingStage10Special = false;
        boolean pendingBootySpecial = false;
        boolean pendingLoopSpecial = false;
        boolean pendingStage5Special = false;
        boolean pendingStage6Special = false;
        boolean pendingStage7Special = false;
        boolean pendingStage4Normal = false;
        boolean pendingStage1Normal = false;
        boolean pendingStage4Special = false;
        boolean pendingStage1Special = false;
        int bonus = 0;
        /**
         * These defaults stay in place when load finds nothing valid: mode 1 marks skill rating as
         * started, and coins start at 40.
         */
        int mode = 1;
        int level = 77;
        int modeFlag = 87;
        int sessionFlag = 97;
        int coins = 40;

        /**
         * True when both scores hold the empty marker and all 24 unlock flags are clear.
         * onSignedIn syncs only when this is false.
         */
        boolean isNothingPending() {
            return this.scoreNormal == 759863 && this.scoreSpecial == 759863 && !this.pendingStage2Normal && !this.pendingStage3Normal && !this.pendingStage8Normal && !this.pendingStage9Normal && !this.pendingStage10Normal && !this.pendingBootyNormal && !this.pendingLoopNormal && !this.pendingStage5Normal && !this.pendingStage6Normal && !this.pendingStage7Normal && !this.pendingStage2Special && !this.pendingStage3Special && !this.pendingStage8Special && !this.pendingStage9Special && !this.pendingStage10Special && !this.pendingBootySpecial && !this.pendingLoopSpecial && !this.pendingStage5Special && !this.pendingStage6Special && !this.pendingStage7Special && !this.pendingStage4Normal && !this.pendingStage1Normal && !this.pendingStage4Special && !this.pendingStage1Special;
        }

        /**
         * Slot layout: slots 0 and 1 hold the scores, 7 the checksum and 23 the coins, and 28 to
         * 32 hold bonus, mode, level, modeFlag and sessionFlag. Each of the other 24 slots holds
         * one unlock flag. The array is also the scratch buffer that save fills.
         */
        private int[] saveBuffer = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        /**
         * Fills saveBuffer from storage and decodes it. If slots 0 and 7 are both -1, or the
         * checksum fails, it returns early and every field keeps its prior value. Its keys come
         * from GameLoop.missionText and must be computed the same way as in save.
         */
        void load(Context context) {
            UiUtil.loadHighScores(context, saveBuffer);
            if (saveBuffer[0] == -1 && saveBuffer[7] == -1) {
                return;
            }
            // Slot 7 holds a checksum over all other slots.
            int slotSum = 0;
            // Sums the 32 slots other than 7. Int overflow wraps the same way here as in save, so
            // the two sums still agree.
            for (int i2 = 0; i2 < 33; i2++) {
                if (i2 != 7) {
                    slotSum += saveBuffer[i2];
                }
            }
            int checksumKey = GameLoop.missionText[4] * GameLoop.missionText[5];
            // Example: if the other slots sum to 500 and checksumKey is 12, slot 7 must hold 500 ^
            // 12 = 504.
            if ((slotSum ^ checksumKey) != saveBuffer[7]) {
                return;
            }
            int xorKey = GameLoop.missionText[7] * GameLoop.missionText[9];
            int offset = GameLoop.missionText[3] * GameLoop.missionText[1];
            // Reverses save. Example with xorKey = 6 and offset = 20: a stored 1026 gives (1026 - 20) ^ 6
            // = 1000.
            this.scoreNormal = (saveBuffer[0] - offset) ^ xorKey;
            this.scoreSpecial = (saveBuffer[1] - offset) ^ xorKey;
            // Each flag reads true only when its slot equals xorKey times that slot's own
            // constant. save writes that constant plus 10 for false, and any other stored value
            // also reads as false.
            if (saveBuffer[2] == xorKey * 9110) {
                this.pendingStage2Normal = true;
            } else {
                this.pendingStage2Normal = false;
            }
            if (saveBuffer[3] == xorKey * 9130) {
                this.pendingStage3Normal = true;
            } else {
                this.pendingStage3Normal = false;
            }
            if (saveBuffer[4] == xorKey * 9150) {
                this.pendingStage8Normal = true;
            } else {
                this.pendingStage8Normal = false;
            }
            if (saveBuffer[5] == xorKey * 9300) {
                this.pendingStage9Normal = true;
            } else {
                this.pendingStage9Normal = false;
            }
            if (saveBuffer[6] == xorKey * 9320) {
                this.pendingStage10Normal = true;
            } else {
                this.pendingStage10Normal = false;
            }
            if (saveBuffer[8] == xorKey * 9340) {
                this.pendingBootyNormal = true;
            } else {
                this.pendingBootyNormal = false;
            }
            if (saveBuffer[9] == xorKey * 9360) {
                this.pendingLoopNormal = true;
            } else {
                this.pendingLoopNormal = false;
            }
            if (saveBuffer[10] == xorKey * 9380) {
                this.pendingStage5Normal = true;
            } else {
                this.pendingStage5Normal = false;
            }
            if (saveBuffer[11] == xorKey * 9400) {
                this.pendingStage6Normal = true;
            } else {
                this.pendingStage6Normal = false;
            }
            if (saveBuffer[12] == xorKey * 9500) {
                this.pendingStage7Normal = true;
            } else {
                this.pendingStage7Normal = false;
            }
            if (saveBuffer[13] == xorKey * 9520) {
                this.pendingStage2Special = true;
            } else {
                this.pendingStage2Special = false;
            }
            if (saveBuffer[14] == xorKey * 9540) {
                this.pendingStage3Special = true;
            } else {
                this.pendingStage3Special = false;
            }
            if (saveBuffer[15] == xorKey * 9560) {
                this.pendingStage8Special = true;
            } else {
                this.pendingStage8Special = false;
            }
            if (saveBuffer[16] == xorKey * 9580) {
                this.pendingStage9Special = true;
            } else {
                this.pendingStage9Special = false;
            }
            if (saveBuffer[17] == xorKey * 9600) {
                this.pendingStage10Special = true;
            } else {
                this.pendingStage10Special = false;
            }
            if (saveBuffer[18] == xorKey * 9620) {
                this.pendingBootySpecial = true;
            } else {
                this.pendingBootySpecial = false;
            }
            if (saveBuffer[19] == xorKey * 9640) {
                this.pendingLoopSpecial = true;
            } else {
                this.pendingLoopSpecial = false;
            }
            if (saveBuffer[20] == xorKey * 9660) {
                this.pendingStage5Special = true;
            } else {
                this.pendingStage5Special = false;
            }
            if (saveBuffer[21] == xorKey * 9680) {
                this.pendingStage6Special = true;
            } else {
                this.pendingStage6Special = false;
            }
            if (saveBuffer[22] == xorKey * 9700) {
                this.pendingStage7Special = true;
            } else {
                this.pendingStage7Special = false;
            }
            // Coins, bonus, mode, level, modeFlag and sessionFlag are XORed with the same fixed
            // constants in save and load, so applying the XOR twice returns the original value.
            this.coins = 85673 ^ saveBuffer[23];
            if (saveBuffer[24] == xorKey * 9720) {
                this.pendingStage4Normal = true;
            } else {
                this.pendingStage4Normal = false;
            }
            if (saveBuffer[25] == xorKey * 9740) {
                this.pendingStage1Normal = true;
            } else {
                this.pendingStage1Normal = false;
            }
            if (saveBuffer[26] == xorKey * 9760) {
                this.pendingStage4Special = true;
            } else {
                this.pendingStage4Special = false;
            }
            if (saveBuffer[27] == xorKey * 9780) {
                this.pendingStage1Special = true;
            } else {
                this.pendingStage1Special = false;
            }
            this.bonus = 56731 ^ saveBuffer[28];
            this.mode = 67312 ^ saveBuffer[29];
            this.level = 73123 ^ saveBuffer[30];
            this.modeFlag = 31234 ^ saveBuffer[31];
            this.sessionFlag = 12345 ^ saveBuffer[32];
        }

        /**
         * Encodes every field into saveBuffer with the same keys load uses, puts the checksum in
         * slot 7 and hands the buffer to UiUtil.saveHighScores.
         */
        void save(Context context) {
            int slotSum = 0;
            int xorKey = GameLoop.missionText[7] * GameLoop.missionText[9];
            int offset = GameLoop.missionText[3] * GameLoop.missionText[1];
            int checksumKey = GameLoop.missionText[4] * GameLoop.missionText[5];
            // Example with xorKey = 6 and offset = 20: a score of 1000 becomes (1000 ^ 6) + 20 = 1026.
            saveBuffer[0] = (scoreNormal ^ xorKey) + offset;
            saveBuffer[1] = (scoreSpecial ^ xorKey) + offset;
            // A set flag writes xorKey times the slot's constant, and a clear flag writes that
            // constant plus 10; load tests only the first. Example with xorKey 6:
            // pendingStage2Normal true writes 54660, false writes 54720.
            if (this.pendingStage2Normal) {
                saveBuffer[2] = xorKey * 9110;
            } else {
                saveBuffer[2] = xorKey * 9120;
            }
            if (this.pendingStage3Normal) {
                saveBuffer[3] = xorKey * 9130;
            } else {
                saveBuffer[3] = xorKey * 9140;
            }
            if (this.pendingStage8Normal) {
                saveBuffer[4] = xorKey * 9150;
            } else {
                saveBuffer[4] = xorKey * 9160;
            }
            if (this.pendingStage9Normal) {
                saveBuffer[5] = xorKey * 9300;
            } else {
                saveBuffer[5] = xorKey * 9310;
            }
            if (this.pendingStage10Normal) {
                saveBuffer[6] = xorKey * 9320;
            } else {
                saveBuffer[6] = xorKey * 9330;
            }
            // Zeroed before the sum below, so the checksum covers only the other 32 slots,
            // matching load, which skips slot 7.
            saveBuffer[7] = 0;
            if (this.pendingBootyNormal) {
                saveBuffer[8] = xorKey * 9340;
            } else {
                saveBuffer[8] = xorKey * 9350;
            }
            if (this.pendingLoopNormal) {
                saveBuffer[9] = xorKey * 9360;
            } else {
                saveBuffer[9] = xorKey * 9370;
            }
            if (this.pendingStage5Normal) {
                saveBuffer[10] = xorKey * 9380;
            } else {
                saveBuffer[10] = xorKey * 9390;
            }
            if (this.pendingStage6Normal) {
                saveBuffer[11] = xorKey * 9400;
            } else {
                saveBuffer[11] = xorKey * 9410;
            }
            if (this.pendingStage7Normal) {
                saveBuffer[12] = xorKey * 9500;
            } else {
                saveBuffer[12] = xorKey * 9510;
            }
            if (this.pendingStage2Special) {
                saveBuffer[13] = xorKey * 9520;
            } else {
                saveBuffer[13] = xorKey * 9530;
            }
            if (this.pendingStage3Special) {
                saveBuffer[14] = xorKey * 9540;
            } else {
                saveBuffer[14] = xorKey * 9550;
            }
            if (this.pendingStage8Special) {
                saveBuffer[15] = xorKey * 9560;
            } else {
                saveBuffer[15] = xorKey * 9570;
            }
            if (this.pendingStage9Special) {
                saveBuffer[16] = xorKey * 9580;
            } else {
                saveBuffer[16] = xorKey * 9590;
            }
            if (this.pendingStage10Special) {
                saveBuffer[17] = xorKey * 9600;
            } else {
                saveBuffer[17] = xorKey * 9610;
            }
            if (this.pendingBootySpecial) {
                saveBuffer[18] = xorKey * 9620;
            } else {
                saveBuffer[18] = xorKey * 9630;
            }
            if (this.pendingLoopSpecial) {
                saveBuffer[19] = xorKey * 9640;
            } else {
                saveBuffer[19] = xorKey * 9650;
            }
            if (this.pendingStage5Special) {
                saveBuffer[20] = xorKey * 9660;
            } else {
                saveBuffer[20] = xorKey * 9670;
            }
            if (this.pendingStage6Special) {
                saveBuffer[21] = xorKey * 9680;
            } else {
                saveBuffer[21] = xorKey * 9690;
            }
            if (this.pendingStage7Special) {
                saveBuffer[22] = xorKey * 9700;
            } else {
                saveBuffer[22] = xorKey * 9710;
            }
            saveBuffer[23] = this.coins ^ 85673;
            if (this.pendingStage4Normal) {
                saveBuffer[24] = xorKey * 9720;
            } else {
                saveBuffer[24] = xorKey * 9730;
            }
            if (this.pendingStage1Normal) {
                saveBuffer[25] = xorKey * 9740;
            } else {
                saveBuffer[25] = xorKey * 9750;
            }
            if (this.pendingStage4Special) {
                saveBuffer[26] = xorKey * 9760;
            } else {
                saveBuffer[26] = xorKey * 9770;
            }
            if (this.pendingStage1Special) {
                saveBuffer[27] = xorKey * 9780;
            } else {
                saveBuffer[27] = xorKey * 9790;
            }
            saveBuffer[28] = this.bonus ^ 56731;
            saveBuffer[29] = this.mode ^ 67312;
            saveBuffer[30] = this.level ^ 73123;
            saveBuffer[31] = this.modeFlag ^ 31234;
            saveBuffer[32] = this.sessionFlag ^ 12345;
            for (int i5 = 0; i5 < 33; i5++) {
                slotSum += saveBuffer[i5];
            }
            // Slot 7 is written last, after every other slot has its final value.
            saveBuffer[7] = slotSum ^ checksumKey;
            UiUtil.saveHighScores(context, saveBuffer);
        }
    }
}
