package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * Draws the heads-up display. One srcRect and one dstRect are reused for every blit, so each draw
 * must set all four sides of both rects before drawing. The bitmaps are static and shared by every
 * instance.
 */
class HudRenderer {

    private RectF dstRect = new RectF(0, 0, 0, 0);
    private Rect srcRect = new Rect(0, 0, 0, 0);
    /**
     * textScales and scaleTable are indexed by Settings.languageIndex, so it must be 0..19. One
     * gives the stage-name font size in unscaled units, the other its x offset in cells.
     */
    private int[] textScales = {104, 89, 76, 110, 97, 88, 91, 97, 106, 106, 104, 104, 66, 106, 103, 95, 108, 104, 104, 104};
    private float[] scaleTable = {1.7f, .7f, .7f, 1.6f, .75f, .7f, .7f, .77f, 1.5f, 1.95f, .75f, .75f, .69f, 2.8f, .8f, .7f, 2.2f, 1.7f, .7f, .7f};
    private int[] positionTable = {544, 300, 680, 300, 816, 300, 952, 300, 544, 364, 680, 364, 816, 364, 952, 364, 544, 428, 680, 428, 816, 428, 0, 0};
    private static Bitmap spriteSheet;
    private static Bitmap labelBitmap;
    private static Bitmap controlsBitmap;
    private static Bitmap infoPanelBitmap;
    private static Bitmap backgroundBitmap;
    private int cellSize5;
    private int cellSize8;
    private int columnSpan;
    private int minY;
    private int topIconX;
    private int topIconY;
    private int topIconWidth;
    private int topIconHeight;
    private int laserX;
    private int laserY;
    private int laserWidth;
    private int laserHeight;
    private int frameWidth;
    private int frameHeight;
    private int markerWidth;
    private int markerHeight;
    private int frameX;
    private int frameY;
    private int meterX;
    private int meterY;
    private int meterWidth;
    private int meterHeight;
    private int glyphWidth;
    private int glyphHeight;
    private int stockX;
    private int stockY;
    private int stockFullWidth;
    private int stockHeight;
    private int gaugeX;
    private int gaugeY;
    private int gaugeFullWidth;
    private int gaugeBarHeight;
    private int counterY;
    private int counterWidth;
    private int counterHeight;
    private int counterX;
    private int labelLeft;
    private int labelTop;
    private int labelWidth;
    private int labelHeight;
    private int bonusX;
    private int bonusY;
    private int bonusWidth;
    private int bonusHeight;
    private int item1X;
    private int item1Y;
    private int item1Width;
    private int item1Height;
    private int item2X;
    private int item2Y;
    private int item2Width;
    private int item2Height;
    static float bubbleLeft;
    static float bubbleTop;
    static float bubbleWidth;
    static float bubbleHeight;

    /**
     * Draws a localized label centered on centerX with its baseline at baselineY.
     * Font shrinks if the text is wider than maxWidth.
     * The bubble around the label is stored in bubbleLeft, bubbleTop, bubbleWidth and bubbleHeight.
     * @param labelIndex - Index of the localized text to draw
     * @param centerX - Center of the label
     * @param baselineY - Baseline of the Y
     * @param fontSize - Font size to start at
     * @param maxWidth - Maximum pixel width to fit into
     * @param color - integer color to use
     * @return - the requested font size scaled to the screen
     */
    static float drawFittedLabelCentered(int labelIndex, float centerX, float baselineY, float fontSize, float maxWidth, int color)
    {
        float origFontSize, labelWidth;
        String label;

        label = getLocalizedText(labelIndex);
        // The returned size is the unshrunk scaled size, even when the label was shrunk to fit.
        origFontSize = fontSize * GameView.scale; // Remember the goal font size
        fontSize *= GameView.scale;
        GameView.paint.setTextSize(fontSize); // Set font size
        labelWidth = GameView.paint.measureText(label);
        if (labelWidth > maxWidth)
        {
            // The font scales in proportion to the overflow. For example, a 600 px label at size
            // 100 with maxWidth 300 drops to size 50.
            fontSize = fontSize * maxWidth / labelWidth; // Shrink font to fit side to side
            GameView.paint.setTextSize(fontSize);
        }
        // The width is measured again at the final size, so the bubble matches what is drawn.
        labelWidth = GameView.paint.measureText(label);
        GameView.paint.setColor(color);
        // The label is centred on centerX only when the paint's alignment is CENTER; this method
        // leaves the alignment as it is.
        GameView.canvas.drawText(label, centerX, baselineY, GameView.paint); // Draw the label
        // The bubble pads by 0.4 of the final font size on every side. It is written to shared
        // statics, so callers must read it before the next fitted label is drawn.
        bubbleLeft = centerX - labelWidth / 2 - 0.4f * fontSize;
        bubbleTop = baselineY - fontSize - 0.4f * fontSize;
        bubbleWidth = labelWidth + 0.4f * fontSize * 2;
        bubbleHeight = fontSize + 0.4f * fontSize * 2;
        // Bubbles are kept at least two font sizes wide and stay centred. For example, with size
        // 50 and width 80, diff is 20, the width grows to 120 and the left edge moves 20 to the
        // left.
        if (bubbleWidth < fontSize * 2) // Is bubble too narrow?
        {
            float diff;
            diff = (fontSize * 2) - bubbleWidth; // Stretch it
            bubbleWidth += diff * 2;
            bubbleLeft -= diff;
        }
        return origFontSize;
    }

    /**
     * Draws a text at the given position without fitting it or storing a bubble.
     * @param label - String text to be drawn
     * @param leftX - X location of the text
     * @param baselineY - Baseline Y location of the text
     * @param fontSize - Font size to use
     * @param color - Color of the text
     */
    static void drawPlainText(String label, float leftX, float baselineY, float fontSize, int color)
    {
        // Set font size
        GameView.paint.setTextSize(fontSize * GameView.scale);
        // Set the color of the text
        GameView.paint.setColor(color);
        // Draw the actual text
        GameView.canvas.drawText(label, leftX, baselineY, GameView.paint);
    }

    /**
     * Draws a localized label centered on centerX, placed one font size below baselineY.
     * Font shrinks if the text is wider than maxWidth.
     * The bubble around the label is stored in bubbleLeft, bubbleTop, bubbleWidth and bubbleHeight.
     * @param labelIndex - Index of the localized text to draw
     * @param centerX - Center X location of the label
     * @param baselineY - Top Y location of the label
     * @param fontSize - Regular font size to use
     * @param maxWidth - Maximum pixel width to fit the label into
     * @param color - Color to show the text in
     * @return - the requested font size scaled to the screen
     */
    static float drawFittedLabelBelow(int labelIndex, float centerX, float baselineY, float fontSize, float maxWidth, int color)
    {
        float origFontSize, labelWidth;
        String label;

        label = getLocalizedText(labelIndex);
        origFontSize = fontSize * GameView.scale; // Remember the goal font size
        fontSize *= GameView.scale;
        GameView.paint.setTextSize(fontSize); // Set font size
        labelWidth = GameView.paint.measureText(label);
        if (labelWidth > maxWidth)
        {
            fontSize = fontSize * maxWidth / labelWidth; // Shrink font to fit side to side
            GameView.paint.setTextSize(fontSize);
        }
        labelWidth = GameView.paint.measureText(label);
        GameView.paint.setColor(color);
        // The baseline sits one unshrunk font size below baselineY. The bubble below uses the
        // shrunk size, so a shrunk label leaves space under the bubble.
        GameView.canvas.drawText(label, centerX, baselineY + origFontSize, GameView.paint); // Draw the label
        bubbleLeft = centerX - labelWidth / 2 - 0.4f * fontSize;
        // Here the bubble top is measured from baselineY, not from the drawn baseline as in
        // drawFittedLabelCentered.
        bubbleTop = baselineY - 0.4f * fontSize;
        bubbleWidth = labelWidth + 0.4f * fontSize * 2;
        bubbleHeight = fontSize + 0.4f * fontSize * 2;
        if (bubbleWidth < fontSize * 2) // Is bubble too narrow?
        {
            float diff;
            diff = (fontSize * 2) - bubbleWidth; // Stretch it
            bubbleWidth += diff * 2;
            bubbleLeft -= diff;
        }
        return origFontSize;
    }

    static void saveHighScores(Context context, int highScores[])
    {
        // Get a reference to the SharedPreferences file CSF
        SharedPreferences prefs = context.getSharedPreferences("CSF", Context.MODE_PRIVATE);
        // Need to use an editor to change the preferences
        SharedPreferences.Editor editor = prefs.edit();
        // This writes keys CSF0 to CSF32, so highScores needs at least 33 entries. apply() updates
        // the preferences in memory at once and writes to disk in the background.
        for (int i = 0; i < 33; i++) // For every stored value
        {
            editor.putInt("CSF" + i, highScores[i]); // Save the value as a preference
        }
        // Apply the changes
        editor.apply();
    }

    private void drawShipFrame(Canvas canvas, boolean animate)
    {
        float baseLeft;

        // Draw the frame
        srcRect.left = frameX;
        srcRect.right = srcRect.left + frameWidth;
        srcRect.top = frameY;
        srcRect.bottom = srcRect.top + frameHeight;

        dstRect.top = GameView.cellSize * 5.5f;
        dstRect.bottom = dstRect.top + frameHeight;
        if (!animate)
        {
            baseLeft = GameView.panelColumn * GameView.cellSize;
            dstRect.left = baseLeft;
            dstRect.right = dstRect.left + frameWidth;
        }
        else
        {
            baseLeft = 0;
            dstRect.left = baseLeft;
            dstRect.right = dstRect.left + frameWidth;
            // Source and destination both move right by a quarter cell, so the frame loses its
            // left strip without stretching. Both rects become narrower by the same amount.
            srcRect.left = frameX + GameView.cellSize / 4;
            dstRect.left = dstRect.left + GameView.cellSize / 4;
        }
        canvas.drawBitmap(spriteSheet, srcRect, dstRect, null);
        if (GameView.gameActive)
        {
            if (GameView.blinkCountdown >= 0) // Marker blinks while the countdown runs
            {
                GameView.blinkCountdown--;
                GameView.blinkCounter++;
                // While the countdown runs, the marker is skipped for 32 calls and then drawn for
                // 32, following bit 5 of blinkCounter. Returning here skips only the marker,
                // because the frame is already drawn.
                if ((GameView.blinkCounter & 0x20) == 0) return;
            }

            int markerDrawWidth = markerWidth;

            // Marker 10 uses a fixed width of 264 unscaled units instead of markerWidth. For
            // example, at scale 0.5 that is 132 pixels.
            if (GameView.markerIndex == 10) markerDrawWidth = (int)(264 * GameView.scale + 0.5);
            // positionTable holds x,y pairs in unscaled units, so markerIndex must be 0..11 for
            // its 24 entries. Adding 0.5 before the int cast rounds to the nearest pixel.
            int row = 2 * GameView.markerIndex;
            srcRect.left = (int)(positionTable[row] * GameView.scale + 0.5);
            srcRect.top = (int)(positionTable[row + 1] * GameView.scale + 0.5);
            srcRect.right = srcRect.left + markerDrawWidth;
            srcRect.bottom = srcRect.top + markerHeight;
            // dstRect.top still holds the frame's top here, so the marker's y offset is measured
            // from the frame; it must stay before any other write to dstRect.top.
            dstRect.left = baseLeft + (offsetTable[row] * GameView.scale + 0.5f);
            dstRect.top = dstRect.top + (offsetTable[row + 1] * GameView.scale + 0.5f);
            dstRect.right = dstRect.left + markerDrawWidth;
            dstRect.bottom = dstRect.top + markerHeight;
            canvas.drawBitmap(spriteSheet, srcRect, dstRect, null);
        }
    }

    static void addScore(int addedScore)
    {
        // Demo play never changes the score, the tally or the high score. The high score follows
        // the score upward in place.
        if (!GameView.demoMode)
        {
            GameView.score += addedScore;
            GameView.scoreTally += addedScore;
            if (GameView.score > GameView.highScore) // Is current score higher than high score
            {
                GameView.highScore = GameView.score; // Set a new high score
            }
        }
    }

    /**
     * Sets all flags of the first group to false.
     */
    static void clearFlagsOne()
    {
        GameView.groupOneFlag10 = false;
        GameView.groupOneFlag9 = false;
        GameView.groupOneFlag8 = false;
        GameView.groupOneFlag7 = false;
        GameView.groupOneFlag6 = false;
        GameView.groupOneFlag5 = false;
        GameView.groupOneFlag4 = false;
        GameView.groupOneFlag3 = false;
        GameView.groupOneFlag2 = false;
        GameView.groupOneFlag1 = false;
        GameView.groupOneFlag0 = false;
    }

    /**
     * Sets all flags of the second group to false.
     */
    static void clearFlagsTwo()
    {
        GameView.groupTwoFlag10 = false;
        GameView.groupTwoFlag9 = false;
        GameView.groupTwoFlag8 = false;
        GameView.groupTwoFlag7 = false;
        GameView.groupTwoFlag6 = false;
        GameView.groupTwoFlag5 = false;
        GameView.groupTwoFlag4 = false;
        GameView.groupTwoFlag3 = false;
        GameView.groupTwoFlag2 = false;
        GameView.groupTwoFlag1 = false;
        GameView.groupTwoFlag0 = false;
    }
    /**
     * Sets all flags of the third group to false.
     */
    static void clearFlagsThree()
    {
        GameView.groupThreeFlag7 = false;
        GameView.groupThreeFlag6 = false;
        GameView.groupThreeFlag5 = false;
        GameView.groupThreeFlag4 = false;
        GameView.groupThreeFlag3 = false;
        GameView.groupThreeFlag2 = false;
        GameView.groupThreeFlag1 = false;
        GameView.groupThreeFlag0 = false;
    }

    /**
     * Draws the sight meter and the sight that moves along it
     * @param canvas - To draw on
     * @param animate - Used for the left placement
     */
    private void drawSightMeter(Canvas canvas, boolean animate)
    {
        // At 80 or above the meter is always drawn. Below 80 it blinks off for 16 of every 64
        // frames, whenever bits 4 and 5 of frameCounter are both set.
        if (GameView.sightPosition >= 80 || (GameView.frameCounter & 0x30) != 48)
        {
            srcRect.top = meterY;
            srcRect.bottom = srcRect.top + meterHeight;
            srcRect.left = meterX;
            srcRect.right = srcRect.left + meterWidth;
            // Draw the sight meter background
            dstRect.top = GameView.cellSize * 9.5f;
            dstRect.bottom = dstRect.top + meterHeight;
            if (!animate)
            {
                dstRect.left = (GameView.panelColumn + 3) * GameView.cellSize;
                dstRect.right = dstRect.left + meterWidth;
            }
            else
            {
                dstRect.left = GameView.cellSize * 3;
                dstRect.right = dstRect.left + meterWidth;
            }
            canvas.drawBitmap(spriteSheet, srcRect, dstRect, null); // Draw the sight meter background

            // The source of the sight image shifts with the low byte of the sight position
            srcRect.left = (int)(32 * GameView.scale + 0.5 + 2 * (255 - (GameView.sightPosition & 0xff)) * GameView.scale);
            srcRect.top = (int)(760 * GameView.scale + 0.5);
            srcRect.right = srcRect.left + glyphWidth;
            srcRect.bottom = srcRect.top + glyphHeight;
            dstRect.top = GameView.cellSize * 10.5f;
            dstRect.bottom = dstRect.top + glyphHeight;
            if (!animate)
            {
                dstRect.left = (GameView.panelColumn + 1) * GameView.cellSize;
                dstRect.right = dstRect.left + glyphWidth;
            }
            else dstRect.left = GameView.cellSize;
            dstRect.right = dstRect.left + glyphWidth;
            canvas.drawBitmap(spriteSheet, srcRect, dstRect, null); // Draw the sight icon
        }
    }

    /**
     * Draws the stage title.
     * @param canvas - To draw on
     */
    private void drawStageTitle(Canvas canvas)
    {
        // Bit 6 of frameCounter switches between the stage title and the banner every 64 frames.
        if ((GameView.frameCounter & 0x40) != 64)
        {
            srcRect.top = labelTop;
            srcRect.bottom = srcRect.top + labelHeight;
            srcRect.left = labelLeft;
            srcRect.right = srcRect.left + labelWidth;
            dstRect.top = GameView.cellSize * 15;
            dstRect.bottom = dstRect.top + labelHeight;
            dstRect.left = (GameView.panelColumn + 1) * GameView.cellSize;
            dstRect.right = dstRect.left + labelWidth;
            canvas.drawBitmap(labelBitmap, srcRect, dstRect, null);
            // Draw the stage name in text
            GameView.paint.setTextSize(textScales[Settings.languageIndex]  * GameView.scale);
            GameView.paint.setColor(Color.BLACK);
            GameView.paint.setTypeface(Typeface.DEFAULT_BOLD);
            GameView.paint.setTextAlign(Paint.Align.LEFT);
            // Draw the stage name
            GameView.canvas.drawText(getLocalizedText(1), (int)((GameView.panelColumn + 1) * GameView.cellSize + scaleTable[Settings.languageIndex] * GameView.cellSize),
                    (int)(17.6f * GameView.cellSize), GameView.paint);
        }
        else
        {
            if (GameView.bannerStep <= 4)
            {
                Entities.adBanner.draw(GameView.panelColumn + 1, 16, 13.5f, canvas);
                // Language 12 uses a smaller banner font, 100 instead of 110 unscaled units.
                if (Settings.languageIndex == 12)
                {
                    GameView.paint.setTextSize(100 * GameView.scale);
                }
                else
                {
                    GameView.paint.setTextSize(110 * GameView.scale);
                }
                GameView.paint.setColor(0xFF444444);
                GameView.paint.setTypeface(Typeface.DEFAULT_BOLD);
                GameView.paint.setTextAlign(Paint.Align.LEFT);
                // Get the stage label needed
                String stageText = getLocalizedText(2);
                // The stage text blinks off for 4 of every 16 frames, whenever bits 2 and 3 are
                // both set.
                if ((GameView.frameCounter & 0xc) != 12)
                {
                    GameView.canvas.drawText(stageText, (int)(GameView.panelColumn * GameView.cellSize
                                    + (GameView.cellSize * 0.1f)),
                            (int)(GameView.cellSize * 20.1f), GameView.paint);
                }
            }
        }
    }

    /**
     * Draws the LASER and BOMBS labels when they are switched on
     */
    private void drawControlLabels()
    {
        if (GameView.showButtonLabels)
        {
            // Draw control text labels
            GameView.paint.setTextAlign(Paint.Align.LEFT);
            GameView.paint.setTextSize(80 * GameView.scale);
            GameView.paint.setColor(0xFFFFFFFF);
            // buttonSide 0 places the labels one column in; any other value places them three
            // columns in, with their own pixel offsets.
            if (GameView.buttonSide == 0)
            {
                // The labels blink off for 8 of every 64 frames, whenever bits 3 to 5 are all set.
                if ((GameView.frameCounter & 0x38) != 0x38)
                {
                    GameView.canvas.drawText("LASER", (GameView.panelColumn + 1) * GameView.cellSize + 137 * GameView.scale,
                            (GameView.cellSize) * 18, GameView.paint);
                    GameView.canvas.drawText("BOMBS", (GameView.panelColumn + 1) * GameView.cellSize + 122 * GameView.scale,
                            (GameView.cellSize) * 23, GameView.paint);
                }
            }
            else
            {
                if ((GameView.frameCounter & 0x38) != 0x38)
                {
                    GameView.canvas.drawText("LASER", (GameView.panelColumn + 3) * GameView.cellSize + 107 * GameView.scale,
                            (GameView.cellSize) * 18, GameView.paint);
                    GameView.canvas.drawText("BOMBS", (GameView.panelColumn + 3) * GameView.cellSize + 92 * GameView.scale,
                            (GameView.cellSize) * 23, GameView.paint);
                }
            }
        }
    }

    /**
     * Draws numbers of lives of player.
     * @param xPosition - Screen column to draw at
     * @param canvas - To draw on
     */
    private void drawStockBars(int xPosition, Canvas canvas)
    {
        float magnify = 1.0f;

        if (GameView.lives == 0) return;

        // The timer counts down only while nonzero and is tested after the decrement. The icons
        // double in size whenever bit 3 is clear, so they pulse every 8 calls until the timer
        // reaches zero.
        if (GameView.livesFlashTimer != 0 && (--GameView.livesFlashTimer & 8) == 0) // Enlarge while the flash timer blinks
        {
            magnify = 2.0f;
        }
        int players = GameView.lives;
        // Rows of up to four icons are drawn, for example 5 lives give 2 rows: a full row, then
        // one icon.
        int rows = (GameView.lives - 1) / 4 + 1;

        for (int i = 0; i < rows; i++)
        {
            int width = players;
            if (width > 4) width = 4; // Only draw 4 at a time
            // The stock sprite holds four icons side by side, so n icons copy n quarters of
            // stockFullWidth. For example, 3 lives copy 3/4 of it.
            switch(width)
            {
                case 1:
                    width = stockFullWidth / 4;
                    break;
                case 2:
                    width = stockFullWidth / 2;
                    break;
                case 3:
                    width = stockFullWidth / 4 + stockFullWidth / 2;
                    break;
                case 4:
                    width = stockFullWidth;
                    break;
            }
            srcRect.left = stockX;
            srcRect.top = stockY;
            srcRect.right = srcRect.left + width;
            srcRect.bottom = srcRect.top + stockHeight;

            // The size is grown around the row's centre, so magnify 2 extends the icons by half
            // their height above and below. The same applies horizontally at 496.
            dstRect.top = (i + 12) * GameView.cellSize + stockHeight / 2 - (stockHeight * magnify )/ 2;
            dstRect.bottom = dstRect.top + stockHeight * magnify;
            dstRect.left = xPosition * GameView.cellSize + width / 2 - (width * magnify) / 2;
            dstRect.right = dstRect.left + width * magnify;

            canvas.drawBitmap(spriteSheet, srcRect, dstRect, null);
            players -= 4;
        }
    }

    /**
     * Draw the heads up display (HUD) in full view.
     * @param canvas To draw on
     * @param paint To use
     */
    private void drawHud(Canvas canvas, Paint paint)
    {
        // Drawing a recycled bitmap throws, so the whole HUD is skipped once the sprite sheet is
        // recycled.
        if (spriteSheet.isRecycled()) return;

        srcRect.top = counterY;
        srcRect.bottom = srcRect.top + counterHeight;
        srcRect.left = counterX;
        srcRect.right = srcRect.left + counterWidth;

        dstRect.top = 0;
        dstRect.bottom = dstRect.top + counterHeight;
        dstRect.left = GameView.cellSize * 9;
        dstRect.right = dstRect.left + counterWidth;

        // The score counter strip is copied from the background bitmap, not from the sprite sheet.
        canvas.drawBitmap(backgroundBitmap, srcRect, dstRect, null);

        srcRect.top = topIconY;
        srcRect.bottom = srcRect.top + topIconHeight;
        srcRect.left = topIconX;
        srcRect.right = srcRect.left + topIconWidth;
        dstRect.top = 0;
        dstRect.bottom = dstRect.top + topIconHeight;
        dstRect.left = GameView.cellSize * 3;
        dstRect.right = dstRect.left + topIconWidth;
        canvas.drawBitmap(spriteSheet, srcRect, dstRect, null);

        srcRect.top = laserY;
        srcRect.bottom = srcRect.top + laserHeight;
        srcRect.left = laserX;
        srcRect.right = srcRect.left + laserWidth;
        dstRect.top = GameView.cellSize * 2.5f;
        dstRect.bottom = dstRect.top + laserHeight;
        dstRect.left = GameView.cellSize;
        dstRect.right = dstRect.left + laserWidth;
        canvas.drawBitmap(spriteSheet, srcRect, dstRect, null);

        drawShipFrame(canvas, true);

        // Draw the sight and its meter
        drawSightMeter(canvas, true);

        // Draw the score and the high score
        drawDigits(GameView.score, 7, 1, 0x9f, canvas);
        drawDigits(GameView.highScore, 7, 3.5f, 0x9f, canvas);

        drawStockBars(1, canvas);

        // The gauge always shows at least one step, because gaugeLevel 0 still draws one eighth.
        // For example, gaugeLevel 9 gives 10 steps: a full row of 8, then a row of 2.
        int levelsRemaining = GameView.gaugeLevel + 1;

        // One row of up to eight bar steps per loop
        int vBars = (levelsRemaining / 8) + 1;

        for (int i = 0; i < vBars; i++)
        {
            int width = levelsRemaining;
            if (width > 8) width = 8; // Don't draw more than 8 bars per row
            // Each step is one eighth of gaugeFullWidth, so n steps copy n eighths of the bar
            // sprite.
            switch(width)
            {
                case 1:
                    width = (gaugeFullWidth) / 8;
                    break;
                case 2:
                    width = (gaugeFullWidth) / 4;
                    break;
                case 3:
                    width = (gaugeFullWidth) / 4 + (gaugeFullWidth) / 8;
                    break;
                case 4:
                    width = gaugeFullWidth / 2;
                    break;
                case 5:
                    width = gaugeFullWidth / 2 + (gaugeFullWidth) / 8;
                    break;
                case 6:
                    width = gaugeFullWidth / 2 + (gaugeFullWidth) / 4;
                    break;
                case 7:
                    width = (gaugeFullWidth) - ((gaugeFullWidth) / 8);
                    break;
                case 8:
                    width = gaugeFullWidth;
                    break;
            }

            srcRect.left = gaugeX;
            srcRect.top = gaugeY;
            srcRect.right = srcRect.left + width;
            srcRect.bottom = srcRect.top + gaugeBarHeight;
            dstRect.top = (i + 14) * GameView.cellSize - 1;
            dstRect.bottom = dstRect.top + gaugeBarHeight;
            dstRect.left = GameView.cellSize;
            dstRect.right = dstRect.left + width;

            // Draw the horizontal bar
            canvas.drawBitmap(spriteSheet, srcRect, dstRect, null);

            levelsRemaining -= 8; // Eight bars per row
        }
        // Controls are shown during live, non-demo play or when showControls is set. Otherwise the
        // label blinks off for 16 of every 64 frames.
        if ((GameView.gameActive && !GameView.demoMode) || GameView.showControls)
        {
            // Draw item 1
            srcRect.top = item1Y;
            srcRect.bottom = srcRect.top + item1Height;
            srcRect.left = item1X;
            srcRect.right = srcRect.left + item1Width;
            // Item 1 is offset by half of firstControlSize rather than by half of its own size.
            dstRect.top = GameView.firstControlY - GameView.firstControlSize / 2;
            dstRect.bottom = dstRect.top + item1Height;
            dstRect.left = GameView.firstControlX - GameView.firstControlSize / 2;
            dstRect.right = dstRect.left + item1Width;
            canvas.drawBitmap(controlsBitmap, srcRect, dstRect, null);
            // Draw item 2
            srcRect.top = item2Y;
            srcRect.bottom = srcRect.top + item2Height;
            srcRect.left = item2X;
            srcRect.right = srcRect.left + item2Width;
            dstRect.top = GameView.secondControlY - item2Height / 2;
            dstRect.bottom = dstRect.top + item2Height;
            dstRect.left = GameView.secondControlX - item2Width / 2;
            dstRect.right = dstRect.left + item2Width;
            // Item2 is drawn on top of item1
            canvas.drawBitmap(controlsBitmap, srcRect, dstRect, null);

            srcRect.top = bonusY;
            srcRect.bottom = srcRect.top + bonusHeight;
            srcRect.left = bonusX;
            srcRect.right = srcRect.left + bonusWidth;
            dstRect.top = GameView.cellSize * 15;
            dstRect.bottom = dstRect.top + bonusHeight;
            dstRect.left = GameView.cellSize * (GameView.panelColumn + 4);
            dstRect.right = dstRect.left + bonusWidth;
            canvas.drawBitmap(controlsBitmap, srcRect, dstRect, null);
            // Draw labels over buttons
            drawControlLabels();
        }
        else if ((GameView.frameCounter & 0x30) != 48)
        {
            srcRect.top = labelTop;
            srcRect.bottom = srcRect.top + labelHeight;
            srcRect.left = labelLeft;
            srcRect.right = srcRect.left + labelWidth;
            // dstRect is positioned at top left of HUD
            dstRect.top = GameView.cellSize * 15;
            dstRect.bottom = dstRect.top + labelHeight;
            dstRect.left = GameView.cellSize;
            dstRect.right = dstRect.left + labelWidth;

            canvas.drawBitmap(labelBitmap, srcRect, dstRect, null);
        }
        // The info panel is copied at its native bitmap size, with no scaling, starting at row 9.
        if (!GameView.gameActive || GameView.demoMode || GameView.infoPanelVisible)
        {
            srcRect.top = 0;
            srcRect.bottom = srcRect.top + infoPanelBitmap.getHeight();
            srcRect.left = 0;
            srcRect.right = srcRect.left + infoPanelBitmap.getWidth();
            dstRect.top = GameView.cellSize * 9;
            dstRect.bottom = dstRect.top + infoPanelBitmap.getHeight();
            dstRect.left = GameView.cellSize;
            dstRect.right = dstRect.left + infoPanelBitmap.getWidth();
            canvas.drawBitmap(infoPanelBitmap, srcRect, dstRect, null);
            drawDigits(Entities.player.getValue(), 5, 12, 0x9f, canvas);
        }
    }

}
