package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

class UiUtil {

    private static Bitmap bitmapA;
    private static Bitmap bitmapB;
    private static Bitmap bitmapC;
    private static Bitmap bitmapD;
    private static Bitmap backgroundBitmap;

    void load(Context context) {
        // High scores are reset only when loading fails. The top score is always taken from the
        // first table afterward.
        if (!loadSavedGame(context)) {
            resetHighScores();
        }
        setScoreFromTable();
    }

    void loadScaledSprite(Context context) {
        Bitmap preTransformedMenuImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.menuimage);
        // The menu image is scaled to 481×640 times scaleFactor without filtering, and the
        // unscaled source is then recycled.
        bitmapB = Bitmap.createScaledBitmap(preTransformedMenuImage, (int) (481 * GameState.scaleFactor), (int) (640 * GameState.scaleFactor), false);
        preTransformedMenuImage.recycle();
    }

    /**
     * These rects are reused by every draw call to avoid allocation, so each call sets all four
     * edges of both before drawing.
     */
    private Rect srcRect = new Rect(0, 0, 0, 0);
    private RectF dstRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);

    /**
     * x and y are grid cells. f scales only the destination size.
     */
    void drawSprite(int x, int y, float f, Canvas canvas) {
        srcRect.top = labelTop;
        srcRect.bottom = labelTop + labelHeight;
        srcRect.left = labelLeft;
        srcRect.right = labelLeft + labelWidth;
        dstRect.top = GameState.gridUnit * y;
        dstRect.bottom = dstRect.top + (labelHeight * f);
        dstRect.left = GameState.gridUnit * x;
        float k = ((float) labelWidth) * f;
        dstRect.right = dstRect.left + k;
        canvas.drawBitmap(bitmapB, srcRect, dstRect, null);
    }

    void drawPlayerSprites(int x, int y, Canvas canvas) {
        srcRect.top = meterY;
        srcRect.bottom = meterY + meterHeight;
        srcRect.left = meterX;
        srcRect.right = meterX + meterWidth;
        dstRect.top = GameState.gridUnit * y;
        dstRect.bottom = dstRect.top + meterHeight;
        dstRect.left = GameState.gridUnit * (x + 2);
        dstRect.right = dstRect.left + meterWidth;
        canvas.drawBitmap(bitmapA, srcRect, dstRect, null);

        // `frameCounter & 127` is 0..127, so the source column moves 2 scaled pixels left per
        // frame and wraps every 128 frames. At scale 1 it runs from 542 at frame 0 down to 288 at
        // frame 127. The + 0.5 rounds instead of truncating.
        srcRect.left = (int) (GameState.scaleFactor * 32.0F + 0.5 + (255 - (GameState.frameCounter & 127)) * 2 * GameState.scaleFactor);
        srcRect.top = (int) (GameState.scaleFactor * 760.0F + 0.5);
        srcRect.right = srcRect.left + glyphWidth;
        srcRect.bottom = srcRect.top + glyphHeight;
        dstRect.top = GameState.gridUnit * (y + 1);
        dstRect.bottom = dstRect.top + glyphHeight;
        dstRect.left = GameState.gridUnit * x;
        dstRect.right = dstRect.left + glyphWidth;
        canvas.drawBitmap(bitmapA, srcRect, dstRect, null);
    }

    void drawMenuItems(Canvas canvas) {
        srcRect.top = menuTop;
        srcRect.bottom = menuTop + menuHeight;
        srcRect.left = menuLeft;
        srcRect.right = menuLeft + menuWidth;

        float tmp = (GameState.gridUnit * 24);

        int m;
        if (GameState.menuLayout == 0) {
            m = 6;
        }
        else {
            m = 16;
        }

        // The first button's top edge sits half a unit above menuRow. The second button is three
        // rows lower, and each is two units tall with its text baseline 1.5 units down.
        float row0 = GameState.menuRow - 0.5f;
        float row1 = GameState.menuRow + 3 - 0.5f;
        float y1 = GameState.gridUnit * row0;
        float y2 = GameState.gridUnit * row1;
        float x = tmp - GameState.gridUnit * 2;

        Paint paint = GameState.paint;
        paint.setTextAlign(Paint.Align.CENTER);

        // This is the centre of the 24-unit box: m + 1 + 11 grid units from the left edge.
        float centerX = m * GameState.gridUnit + (GameState.gridUnit * 1) + (x / 2.0f);

        dstRect.top = y1;
        dstRect.bottom = y1 + (GameState.gridUnit * 2);
        dstRect.left = m * GameState.gridUnit;
        dstRect.right = dstRect.left + tmp;
        canvas.drawBitmap(bitmapA, srcRect, dstRect, null);

        drawFittedLabelCentered(59, centerX, (row0 + 1.5f) * GameState.gridUnit, 96.0F, x, Color.WHITE);

        dstRect.top = y2;
        dstRect.bottom = y2 + (GameState.gridUnit * 2);
        dstRect.left = m * GameState.gridUnit;
        dstRect.right = dstRect.left + tmp;
        canvas.drawBitmap(bitmapA, srcRect, dstRect, null);

        if (!GameState.menuItemDisabled) {
            drawFittedLabelCentered(63, centerX, (row1 + 1.5f) * GameState.gridUnit, 96.0F, x, Color.WHITE);
        }
        else {
            // GameState.paint is shared, so strike-through must be turned off again after drawing.
            paint.setStrikeThruText(true);
            drawFittedLabelCentered(63, centerX, (row1 + 1.5f) * GameState.gridUnit, 96.0F, x, Color.BLACK);
            paint.setStrikeThruText(false);
        }

        // This restores the alignment other callers of the shared paint expect.
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private int[] highScores = new int[0x16];
    private int[] saveData = new int[36];
    private int[] loadedData = new int[36];

    int loadGameState(Context context) {
        SaveFile.readInts(context, saveData, 32);

        // both marker slots at -1 means nothing has been saved yet
        if (saveData[0] == -1 && saveData[7] == -1) {
            initSaveData(context);
            GameState.savedProgress = 0;
            return 0;
        }

        int checkKey = KeySource.keyChars[4] * KeySource.keyChars[5];

        // slot 13 holds the checksum of all other slots
        int sum = 0;
        for (int i = 0; i < 32; i++) {
            if (i != 13) {
                sum += saveData[i];
            }
        }
        // Slot 13 is checked first because its sum includes slot 8. Any mismatch returns 0, the
        // same result as an empty file.
        if ((sum ^ checkKey) != saveData[13]) {
            return 0;
        }

        // slot 8 holds the checksum of all slots except 8 and 13
        sum = 0;
        for (int i = 0; i < 32; i++) {
            if (i != 13 && i != 8) {
                sum += saveData[i];
            }
        }
        if ((sum ^ checkKey) != saveData[8]) {
            return 0;
        }

        int xorKey = KeySource.keyChars[7] * KeySource.keyChars[9];
        int offset = KeySource.keyChars[3] * KeySource.keyChars[1];

        for (int i = 0; i < 7; i++) {
            // This undoes the save encoding `(v ^ xorKey) + offset`. With xorKey 3 and offset 10,
            // 5 is stored as 16, and (16 - 10) ^ 3 gives 5 back. Int overflow wraps the same way
            // in both directions, so the round trip holds for any value.
            loadedData[i] = (saveData[i] - offset) ^ xorKey;
        }

        // A flag reads as 1 only when it equals its "true" multiple; any other stored value reads
        // as 0.
        loadedData[7] = saveData[7] == xorKey * 8620 ? 1 : 0;
        loadedData[9] = saveData[9] == xorKey * 8640 ? 1 : 0;
        loadedData[10] = saveData[10] == xorKey * 8660 ? 1 : 0;
        loadedData[11] = saveData[11] == xorKey * 8680 ? 1 : 0;

        loadedData[12] = (saveData[12] - offset) ^ xorKey;

        for (int i = 14; i < 32; i++) {
            loadedData[i] = (saveData[i] - offset) ^ xorKey;
        }

        // These GameState fields are assigned before the checks below, so they hold the decoded
        // values even when 0 is returned.
        GameState.savedStage = loadedData[14];
        GameState.savedPosition = loadedData[15];
        GameState.savedProgress = loadedData[21];
        GameState.savedCount = loadedData[22];
        GameState.elapsedMillis = loadedData[23] * 1000L;
        GameState.timerValue = loadedData[24];

        // A valid file must have a nonzero stage. A file written by clearGameState decodes slot 14
        // to 0, so it loads as nothing saved.
        if (loadedData[14] == 0) {
            return 0;
        }
        if (loadedData[0] > 18) {
            return 0;
        }
        if (loadedData[2] > 11) {
            return 0;
        }
        if (loadedData[4] > 2000000) {
            return 0;
        }
        // Returns the saved stage, or 0 when there is nothing usable.
        return loadedData[14];
    }

    /**
     * Only the timer slots 23 and 24 are rewritten. The other slots must still hold the contents
     * of an earlier load or save, or the written file will be checksummed garbage.
     */
    void saveTimerState(Context context) {
        int xorKey = KeySource.keyChars[7] * KeySource.keyChars[9];
        int offset = KeySource.keyChars[3] * KeySource.keyChars[1];
        int checkKey = KeySource.keyChars[4] * KeySource.keyChars[5];

        saveData[8] = 0;
        saveData[13] = 0;
        saveData[23] = ((int) (GameState.elapsedMillis / 1000L) ^ xorKey) + offset;
        saveData[24] = (GameState.timerValue ^ xorKey) + offset;

        int sum = 0;
        for (int i = 0; i < 32; i++) {
            sum += saveData[i];
        }
        saveData[8] = sum ^ checkKey;

        sum = 0;
        for (int i = 0; i < 32; i++) {
            sum += saveData[i];
        }
        saveData[13] = sum ^ checkKey;

        SaveFile.writeInts(context, saveData, 32);
    }

    void saveHighScores(Context context) {
        // apply() writes asynchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences("S2", 0).edit();
        int xorKey = KeySource.keyChars[0] * KeySource.keyChars[14];
        int checkKey = KeySource.keyChars[1] * KeySource.keyChars[3];

        int index = 0;
        for (int i = 0; i < 10; i++) {
            highScores[index] = GameState.scoreSlots[i] ^ xorKey;
            index++;
        }
        for (int i = 0; i < 10; i++) {
            highScores[index] = GameState.scoreSlots2[i] ^ xorKey;
            index++;
        }

        int sum = 0;
        for (int i = 0; i < 20; i++) {
            sum += highScores[i];
        }
        // Slot 20 holds the checksum of the 20 encoded scores. All 21 slots are written as keys
        // "s0".."s20", and the last array slot is never used.
        highScores[index] = sum ^ checkKey;

        for (int i = 0; i < 21; i++) {
            editor.putInt("s" + i, highScores[i]);
        }
        editor.apply();
    }

    void saveGameState(Context context, int stage, int position, int count) {
        int xorKey = KeySource.keyChars[7] * KeySource.keyChars[9];
        int offset = KeySource.keyChars[3] * KeySource.keyChars[1];
        int checkKey = KeySource.keyChars[4] * KeySource.keyChars[5];

        saveData[0] = (GameState.level ^ xorKey) + offset;
        saveData[1] = (GameState.round ^ xorKey) + offset;
        saveData[2] = (GameState.lives ^ xorKey) + offset;
        saveData[3] = (GameState.gameMode ^ xorKey) + offset;
        saveData[4] = (GameState.score ^ xorKey) + offset;
        saveData[5] = (GameState.fuel ^ xorKey) + offset;
        saveData[6] = (GameState.bombCount ^ xorKey) + offset;

        // flags are stored as distinct multiples of the key
        if (GameState.progressFlag) {
            saveData[7] = xorKey * 8620;
        } else {
            saveData[7] = xorKey * 8630;
        }
        saveData[8] = 0;
        if (GameState.bonusFlag) {
            saveData[9] = xorKey * 8640;
        } else {
            saveData[9] = xorKey * 8650;
        }
        if (GameState.powerFlag) {
            saveData[10] = xorKey * 8660;
        } else {
            saveData[10] = xorKey * 8670;
        }
        if (GameState.extraFlag) {
            saveData[11] = xorKey * 8680;
        } else {
            saveData[11] = xorKey * 8690;
        }

        saveData[12] = (GameState.currentSector ^ xorKey) + offset;
        saveData[13] = 0;
        saveData[14] = (stage ^ xorKey) + offset;
        saveData[15] = (position ^ xorKey) + offset;
        saveData[16] = (GameState.shotsFired ^ xorKey) + offset;
        saveData[17] = (GameState.shotsHit ^ xorKey) + offset;
        saveData[18] = (GameState.enemiesDestroyed ^ xorKey) + offset;
        saveData[19] = (GameState.bombsDropped ^ xorKey) + offset;
        saveData[20] = (GameState.fuelCollected ^ xorKey) + offset;
        saveData[21] = (GameState.savedProgress ^ xorKey) + offset;
        saveData[22] = (count ^ xorKey) + offset;
        saveData[23] = ((int) (GameState.elapsedMillis / 1000L) ^ xorKey) + offset;
        saveData[24] = (GameState.timerValue ^ xorKey) + offset;
        saveData[25] = (GameState.bonusPoints ^ xorKey) + offset;
        saveData[26] = (GameState.bonusLevel ^ xorKey) + offset;
        saveData[27] = (GameState.shotsFired ^ xorKey) + offset;
        saveData[28] = (GameState.stageRecord ^ xorKey) + offset;
        saveData[29] = (GameState.lastCheckpoint ^ xorKey) + offset;
        // Slots 30 and 31 hold an encoded zero, `(0 ^ xorKey) + offset`.
        saveData[30] = xorKey + offset;
        saveData[31] = saveData[30];

        int sum = 0;
        for (int i = 0; i < 32; i++) {
            sum += saveData[i];
        }
        saveData[8] = sum ^ checkKey;

        sum = 0;
        for (int i = 0; i < 32; i++) {
            sum += saveData[i];
        }
        saveData[13] = sum ^ checkKey;

        SaveFile.writeInts(context, saveData, 32);
    }

    void saveOptions(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SuperCobraOpts", 0).edit();
        editor.putInt("O1", GameState.optionO1);
        editor.putInt("O2", GameState.optionO2);
        editor.putInt("O3", GameState.optionO3);
        editor.putInt("O4", GameState.optionO4);
        editor.putInt("O5", GameState.optionO5);
        editor.putInt("O6", GameState.optionO6);
        editor.putInt("O7", GameState.optionO7);
        editor.putInt("O8", GameState.optionO8);
        // O9 is read from OptionSource, and Oj stores counterStart rather than a GameState option
        // field.
        editor.putInt("O9", OptionSource.instance.getValue());
        editor.putInt("Oa", GameState.optionOa);
        editor.putInt("Ob", GameState.optionOb);
        editor.putInt("Oc", GameState.optionOc);
        editor.putInt("Od", GameState.optionOd);
        editor.putInt("Oe", GameState.optionOe);
        editor.putInt("Of", GameState.optionOf);
        editor.putBoolean("Og", GameState.optionOg);
        editor.putInt("Oh", GameState.optionOh);
        editor.putInt("Oi", GameState.optionOi);
        editor.putInt("Oj", GameState.counterStart);
        editor.putBoolean("Ok", GameState.optionOk);
        editor.putInt("Ol", GameState.optionOl);
        editor.putInt("Om", GameState.optionOm);
        editor.putInt("On", GameState.optionOn);
        editor.apply();
    }

    /**
     * Screen states 1, 2, 3, 7 and 9 count as playing.
     */
    boolean isPlayingState() {
        int state = GameState.screenState;
        return state == 1 || state == 2 || state == 3 || state == 7 || state == 9;
    }

    void clearGameState(Context context) {
        int xorKey = KeySource.keyChars[7] * KeySource.keyChars[9];
        int offset = KeySource.keyChars[3] * KeySource.keyChars[1];
        int checkKey = KeySource.keyChars[4] * KeySource.keyChars[5];

        // every slot holds an encoded zero; 21, 23 and 24 keep their stored values
        for (int i = 0; i < 32; i++) {
            if (i == 8 || i == 13) {
                saveData[i] = 0;
            } else if (i != 21 && i != 23 && i != 24) {
                // `xorKey + offset` is the encoded form of zero, so every cleared field decodes to
                // 0 and every flag decodes to false.
                saveData[i] = xorKey + offset;
            }
        }

        int sum = 0;
        for (int i = 0; i < 32; i++) {
            sum += saveData[i];
        }
        saveData[8] = sum ^ checkKey;

        sum = 0;
        for (int i = 0; i < 32; i++) {
            sum += saveData[i];
        }
        saveData[13] = sum ^ checkKey;

        SaveFile.writeInts(context, saveData, 32);
    }

    void drawScreen(Canvas canvas, Paint paint) {
        if (GameState.menuLayout == 1) {
            drawHud(canvas, paint);
        } else {
            drawHud2(canvas, paint);
        }
    }

    private int animTimer = 0;
    private int scrollOffset = 0;
    private int laserY;
    private int cellSize;
    private int laserHeight;
    private int bombX;
    private int bombY;
    private int frameIndex;
    private int drawOffset;
    private int drawFlags;
    private int meterX;
    private int meterY;
    private int meterWidth;
    private int meterHeight;
    private int sizeTiny42;
    private int scoreX;
    private int glyphWidth;
    private int glyphHeight;
    private int counterY;
    private int counterWidth;
    private int labelLeft;
    private int labelTop;
    private int labelWidth;
    private int labelHeight;
    private int item2Width;
    private int menuLeft;
    private int menuTop;
    private int menuWidth;
    private int menuHeight;

    int insertScore(int score) {
        int[] array;

        if (GameState.gameMode == 0) {
            array = GameState.scoreSlots;
        }
        else {
            array = GameState.scoreSlots2;
        }

        for (int i = 0; i < 10; i++) {
            // The table is kept in descending order. Using >= places a tying score above the older
            // equal one. For example, inserting 80 into [100, 80, 50, …] lands at index 1 and
            // returns rank 2.
            if (score >= array[i]) {

                if (i != 9) {
                    // This shifts lower entries down one place, and the old 10th score is dropped.
                    for (int j = 9; j != i; j--) {
                        array[j] = array[j - 1];
                    }
                }

                array[i] = score;

                return i + 1;
            }
        }

        // 0 means the score did not reach the table.
        return 0;
    }

    void recycleBitmaps() {
        if (bitmapA != null) {
            bitmapA.recycle();
        }

        if (bitmapB != null) {
            bitmapB.recycle();
        }

        if (bitmapC != null) {
            bitmapC.recycle();
        }

        if (bitmapD != null) {
            bitmapD.recycle();
        }

        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
        }
    }

    int getBonusPoints() {
        // A zero counterStart means no bonus, whatever counterValue holds.
        return GameState.counterStart == 0 ? 0 : GameState.counterValue - GameState.counterStart;
    }

    void setScoreFromTable() {
        GameState.topScore = GameState.scoreSlots[0];
    }

    void setScoreFromAltTable() {
        GameState.topScore = GameState.scoreSlots2[0];
    }

    void idle() {}

}
