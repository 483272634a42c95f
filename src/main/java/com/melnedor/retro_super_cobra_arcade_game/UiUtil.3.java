package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

// Part of the UiUtil class: draws the heads-up display and its digits, picks the localized texts,
// restores the saved state, reads the touch controls and loads the bitmaps. The string tables and
// the other drawing and state helpers used here are declared in the other parts of this class.
class UiUtil {

    private static Bitmap bitmapA;
    private static Bitmap bitmapB;
    private static Bitmap bitmapC;
    private static Bitmap bitmapD;
    private static Bitmap backgroundBitmap;
    private Rect srcRect = new Rect(0, 0, 0, 0);
    private RectF dstRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
    /**
     * Both tables are indexed by Stage.languageIndex and have 20 entries, so the index must stay
     * below 20 whenever the label text is drawn.
     */
    private int[] textScales = {104, 89, 76, 110, 97, 88, 91, 97, 106, 106, 104, 104, 66, 106, 103, 95, 108, 104, 104, 104};
    private float[] scaleTable = {1.7f, 0.7f, 0.7f, 1.6f, 0.75f, 0.7f, 0.7f, 0.77f, 1.5f, 1.95f, 0.75f, 0.75f, 0.69f, 2.8f, 0.8f, 0.7f, 2.2f, 1.7f, 0.7f, 0.7f};
    /**
     * 36 slots. restoreState reads slots 0 to 7, 9 to 12, 16 to 20 and 25 to 29 only.
     */
    private int[] decodedBuffer = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private int cellSize8;
    private int cellSize5;
    private int columnSpan;
    private int animTimer;
    private int scrollOffset;
    private int minY;
    private int laserX;
    private int laserY;
    private int cellSize;
    private int laserHeight;
    private int sightX;
    private int sightY;
    private int sightWidth;
    private int sightHeight;
    private int bombY;
    private int gaugeWidth;
    private int drawOffset;
    private int meterWidth;
    private int meterHeight;
    private int sizeTiny42;
    private int scoreX;
    private int sizeMid318;
    private int sizeWide640;
    private int sizeMid402;
    private int sizeSmall64E;
    private int gaugeX;
    private int gaugeY;
    private int gaugeFullWidth;
    private int gaugeBarHeight;
    private int sizeSmall56B;
    private int counterY;
    private int counterWidth;
    private int counterHeight;
    private int labelLeft;
    private int labelTop;
    private int labelWidth;
    private int labelHeight;

    private void drawHud2(Canvas canvas, Paint paint) {


        // Drawing a recycled bitmap throws, so the whole display is skipped once bitmapA has been
        // released.
        if (bitmapA.isRecycled()) {
            return;
        }
        // A valueJ of 15 replaces the whole display with the stage title.
        if (GameState.valueJ == 15) {
            drawStageTitle(canvas);
            return;
        }

        // srcRect and dstRect are shared by every draw, so each draw sets all four sides. Any side
        // left unset would keep the previous draw's value.
        this.srcRect.top = this.counterY;
        this.srcRect.bottom = this.counterY + this.counterHeight;
        this.srcRect.left = this.sizeSmall56B;
        this.srcRect.right = this.sizeSmall56B + this.counterWidth;
        this.dstRect.top = 0.0f;
        this.dstRect.bottom = this.counterHeight;
        this.dstRect.left = (float) (GameState.valueO2 * GameState.valueI2);
        this.dstRect.right = (float) ((GameState.valueO2 * GameState.valueI2) + this.counterWidth);
        canvas.drawBitmap(backgroundBitmap, this.srcRect, this.dstRect, null);

        this.srcRect.top = this.laserY;
        this.srcRect.bottom = this.laserY + this.laserHeight;
        this.srcRect.left = this.laserX;
        this.srcRect.right = this.laserX + this.cellSize;
        this.dstRect.top = 0.0f;
        this.dstRect.bottom = this.laserHeight;
        this.dstRect.left = (GameState.valueO2 + 3) * GameState.valueI2;
        this.dstRect.right = ((GameState.valueO2 + 3) * GameState.valueI2) + this.cellSize;
        canvas.drawBitmap(bitmapA, this.srcRect, this.dstRect, null);

        this.srcRect.top = this.sightY;
        this.srcRect.bottom = this.sightY + this.sightHeight;
        this.srcRect.left = this.sightX;
        this.srcRect.right = this.sightX + this.sightWidth;
        this.dstRect.top = GameState.valueI2 * 2.5f;
        this.dstRect.bottom = (GameState.valueI2 * 2.5f) + this.sightHeight;
        this.dstRect.left = (GameState.valueO2 + 1) * GameState.valueI2;
        this.dstRect.right = ((GameState.valueO2 + 1) * GameState.valueI2) + this.sightWidth;
        canvas.drawBitmap(bitmapA, this.srcRect, this.dstRect, null);

        drawShipFrame(canvas, false);

        drawSightMeter(canvas, false);

        drawDigits(GameState.valueY, GameState.valueO2 + 7, 1.0f, 159, canvas);
        drawDigits(GameState.valueZ2, GameState.valueO2 + 7, 3.5f, 159, canvas);

        drawStockBars(GameState.valueO2 + 1, canvas);

        // The gauge is drawn in rows of up to eight steps each.
        int sum = GameState.valueU + 1;
        // Rows hold eight steps each plus one partial row. A valueU of 10 gives a sum of 11, so
        // two rows: the first full width, the second three eighths wide. A sum that is an exact
        // multiple of eight ends with a row of width zero.
        int rowCount = (sum / 8) + 1;
        for (int i = 0; i < rowCount; i++) {
            int barWidth = sum > 8 ? 8 : sum;
            // Widths snap to eighths of gaugeFullWidth using integer division. With a width of
            // 100, three steps give 25 + 12 = 37 pixels. A value outside 1 to 8 passes through
            // unchanged.
            if (barWidth == 1) {
                barWidth = this.gaugeFullWidth / 8;
            } else if (barWidth == 2) {
                barWidth = this.gaugeFullWidth / 4;
            } else if (barWidth == 3) {
                barWidth = (this.gaugeFullWidth / 4) + (this.gaugeFullWidth / 8);
            } else if (barWidth == 4) {
                barWidth = this.gaugeFullWidth / 2;
            } else if (barWidth == 5) {
                barWidth = (this.gaugeFullWidth / 2) + (this.gaugeFullWidth / 8);
            } else if (barWidth == 6) {
                barWidth = (this.gaugeFullWidth / 2) + (this.gaugeFullWidth / 4);
            } else if (barWidth == 7) {
                barWidth = this.gaugeFullWidth - (this.gaugeFullWidth / 8);
            } else if (barWidth == 8) {
                barWidth = this.gaugeFullWidth;
            }
            this.srcRect.left = this.gaugeX;
            this.srcRect.top = this.gaugeY;
            this.srcRect.right = this.gaugeX + barWidth;
            this.srcRect.bottom = this.gaugeY + this.gaugeBarHeight;
            // Each further row is placed one GameState.valueI2 lower, starting at row 14.
            this.dstRect.top = ((i + 14) * GameState.valueI2) - 1;
            this.dstRect.bottom = (((i + 14) * GameState.valueI2) - 1) + this.gaugeBarHeight;
            this.dstRect.left = (GameState.valueO2 + 1) * GameState.valueI2;
            this.dstRect.right = ((GameState.valueO2 + 1) * GameState.valueI2) + barWidth;
            canvas.drawBitmap(bitmapA, this.srcRect, this.dstRect, null);
            sum -= 8;
        }

        if (!GameState.flage0) {
            if ((GameState.flagX && !GameState.flagY) || GameState.flagb0) {
                this.srcRect.top = this.scoreX;
                this.srcRect.bottom = this.scoreX + this.sizeWide640;
                this.srcRect.left = this.sizeTiny42;
                this.srcRect.right = this.sizeTiny42 + this.sizeMid318;
                this.dstRect.top = GameState.valueI2 * 15;
                this.dstRect.bottom = (GameState.valueI2 * 15) + this.sizeWide640;
                this.dstRect.left = ((GameState.valueO2 + 1) * GameState.valueI2) + (GameState.speedP * 97.0f);
                this.dstRect.right = this.dstRect.left + this.sizeMid318;
                canvas.drawBitmap(bitmapA, this.srcRect, this.dstRect, null);
                drawControlLabels();
            } else if (!GameState.flagt3) {
                // Bit 64 of valued chooses between the label panel and the banner.
                if ((GameState.valued & 64) != 64) {
                    this.srcRect.top = this.labelTop;
                    this.srcRect.bottom = this.labelTop + this.labelHeight;
                    this.srcRect.left = this.labelLeft;
                    this.srcRect.right = this.labelLeft + this.labelWidth;
                    this.dstRect.top = GameState.valueI2 * 15;
                    this.dstRect.bottom = (GameState.valueI2 * 15) + this.labelHeight;
                    this.dstRect.left = (GameState.valueO2 + 1) * GameState.valueI2;
                    this.dstRect.right = ((GameState.valueO2 + 1) * GameState.valueI2) + this.labelWidth;
                    canvas.drawBitmap(bitmapB, this.srcRect, this.dstRect, null);
                    GameState.paint.setTextSize(this.textScales[Stage.languageIndex] * GameState.speedP);
                    // Opaque black, 0xFF000000.
                    GameState.paint.setColor(-16777216);
                    GameState.paint.setTypeface(Typeface.DEFAULT_BOLD);
                    GameState.paint.setTextAlign(Paint.Align.LEFT);
                    String localizedText = getLocalizedText(1);
                    GameState.canvas.drawText(localizedText, (int) (((GameState.valueO2 + 1) * GameState.valueI2) + (this.scaleTable[Stage.languageIndex] * GameState.valueI2)), (int) (GameState.valueI2 * 17.6f), GameState.paint);
                } else if (GameState.intg2 <= 4) {
                    GameServices.adBanner.draw(GameState.valueO2 + 1, 16, 13.5f, canvas);
                    // Language 12 gets a smaller text size, 100 instead of 110.
                    if (Stage.languageIndex == 12) {
                        GameState.paint.setTextSize(GameState.speedP * 100.0f);
                    } else {
                        GameState.paint.setTextSize(GameState.speedP * 110.0f);
                    }
                    // Opaque dark gray, 0xFF444444.
                    GameState.paint.setColor(-12303292);
                    GameState.paint.setTypeface(Typeface.DEFAULT_BOLD);
                    GameState.paint.setTextAlign(Paint.Align.LEFT);
                    String localizedText2 = getLocalizedText(2);
                    // The text is skipped only when bits 4 and 8 of valued are both set.
                    if ((GameState.valued & 12) != 12) {
                        GameState.canvas.drawText(localizedText2, (int) ((GameState.valueO2 * GameState.valueI2) + (GameState.valueI2 * 0.1f)), (int) (GameState.valueI2 * 20.1f), GameState.paint);
                    }
                }
            }
        }

        if (!GameState.flagX || GameState.flagY || GameState.flagz1) {
            this.srcRect.top = 0;
            this.srcRect.bottom = bitmapD.getHeight();
            this.srcRect.left = 0;
            this.srcRect.right = bitmapD.getWidth();
            this.dstRect.top = GameState.valueI2 * 9;
            this.dstRect.bottom = (GameState.valueI2 * 9) + bitmapD.getHeight();
            this.dstRect.left = (GameState.valueO2 + 1) * GameState.valueI2;
            this.dstRect.right = ((GameState.valueO2 + 1) * GameState.valueI2) + bitmapD.getWidth();
            canvas.drawBitmap(bitmapD, this.srcRect, this.dstRect, null);
            if (!GameState.flagt3) {
                drawDigits(GameServices.player.getCount(), GameState.valueO2 + 5, 12.0f, 159, canvas);
            } else if ((GameState.valued & 4) == 0) {
                drawDigits(GameServices.player.getCount(), GameState.valueO2 + 5, 12.0f, 159, canvas);
            }
        }
    }

    // Draws the number right to left, one cell per digit, ending at column x.
    private void drawDigits(int value, int x, float y, int spriteOffset, Canvas canvas) {
        int digitOffset;
        this.srcRect.top = 0;
        this.srcRect.bottom = GameState.valueI2;
        this.dstRect.top = y * GameState.valueI2;
        this.dstRect.bottom = (y * GameState.valueI2) + GameState.valueI2;
        this.dstRect.left = x * GameState.valueI2;
        this.dstRect.right = (x * GameState.valueI2) + GameState.valueI2;
        // Zero is drawn as two zero glyphs, at column x and x - 1. The loop below never runs for
        // zero or a negative value, so a negative value draws nothing.
        if (value == 0) {
            this.srcRect.left = (int) ((spriteOffset * GameState.speedJ) + 0.5d);
            this.srcRect.right = this.srcRect.left + GameState.valueI2;
            canvas.drawBitmap(GameRenderer.spriteFrames[GameRenderer.frame], this.srcRect, this.dstRect, null);
            this.dstRect.left -= GameState.valueI2;
            RectF rectF = this.dstRect;
            rectF.right -= GameState.valueI2;
            canvas.drawBitmap(GameRenderer.spriteFrames[GameRenderer.frame], this.srcRect, this.dstRect, null);
            return;
        }

        int adjusted = value;
        while (adjusted > 0) {
            // Source x is (digit + spriteOffset) * speedJ, rounded half up. Digit 3 with offset
            // 159 and speedJ 2.0 gives 324.5, which becomes 324.
            digitOffset = (int) (((adjusted % 10) + spriteOffset) * GameState.speedJ + 0.5d);
            this.srcRect.left = digitOffset;
            this.srcRect.right = this.srcRect.left + GameState.valueI2;
            canvas.drawBitmap(GameRenderer.spriteFrames[GameRenderer.frame], this.srcRect, this.dstRect, null);
            this.dstRect.left -= GameState.valueI2;
            RectF rectF2 = this.dstRect;
            rectF2.right -= GameState.valueI2;
            adjusted /= 10;
        }
    }

    static String getLocalizedText(int i) {
        String[] strArr = englishStrings;
        // Indexes outside 0 to 17 keep the English table, the same as index 3.
        switch (Stage.languageIndex) {
            case 0:
                strArr = chineseStrings;
                break;
            case 1:
                strArr = czechStrings;
                break;
            case 2:
                strArr = germanStrings;
                break;
            case 3:
                strArr = englishStrings;
                break;
            case 4:
                strArr = spanishStrings;
                break;
            case 5:
                strArr = messages;
                break;
            case 6:
                strArr = messages2;
                break;
            case 7:
                strArr = italianText;
                break;
            case 8:
                strArr = japaneseText;
                break;
            case 9:
                strArr = koreanStrings;
                break;
            case 10:
                strArr = polishStrings;
                break;
            case 11:
                strArr = portugueseStrings;
                break;
            case 12:
                strArr = messages3;
                break;
            case 13:
                strArr = thaiStrings;
                break;
            case 14:
                strArr = indonesianStrings;
                break;
            case 15:
                strArr = vietnameseStrings;
                break;
            case 16:
                strArr = arabicStrings;
                break;
            case 17:
                strArr = messageStrings;
                break;
        }
        // An index above 73 falls back to entry 0, so every table needs at least 74 entries. A
        // negative index is not checked.
        if (i > 73) {
            i = 0;
        }
        return strArr[i];
    }

    private void resetHighScores() {
        for (int i = 0; i < 10; i++) {
            // Both tables hold ten slots, each reset to 10000.
            GameState.scoreSlots[i] = 10000;
        }
        for (int i2 = 0; i2 < 10; i2++) {
            GameState.scoreSlots2[i2] = 10000;
        }
    }

    void restoreState() {
        GameState.valueW = this.decodedBuffer[0];
        GameState.valueU = this.decodedBuffer[1];
        GameState.valueV = this.decodedBuffer[2];
        // intF2 starts as a copy of the restored valueV.
        GameState.intF2 = GameState.valueV;
        GameState.valueB = this.decodedBuffer[3];
        GameState.valueY = this.decodedBuffer[4];
        GameState.intk0 = this.decodedBuffer[5];
        GameState.valueD = this.decodedBuffer[6];
        // This flag and the three below are true only for exactly 1. Any other stored value gives
        // false.
        if (this.decodedBuffer[7] == 1) {
            GameState.flagE = true;
        } else {
            GameState.flagE = false;
        }
        if (this.decodedBuffer[9] == 1) {
            GameState.flagF = true;
        } else {
            GameState.flagF = false;
        }
        if (this.decodedBuffer[10] == 1) {
            GameState.flagG = true;
        } else {
            GameState.flagG = false;
        }
        if (this.decodedBuffer[11] == 1) {
            GameState.flagH = true;
        } else {
            GameState.flagH = false;
        }
        GameState.valueI = this.decodedBuffer[12];
        GameState.intq1 = this.decodedBuffer[16];
        GameState.intr1 = this.decodedBuffer[17];
        GameState.ints1 = this.decodedBuffer[18];
        GameState.intt1 = this.decodedBuffer[19];
        GameState.intu1 = this.decodedBuffer[20];
        GameState.int00 = this.decodedBuffer[25];
        GameState.intB3 = this.decodedBuffer[26];
        GameState.intq1 = this.decodedBuffer[27];
        GameState.intL3 = this.decodedBuffer[28];
        GameState.intk3 = this.decodedBuffer[29];
    }

    void initState(Context context) {
        // Defaults are used only when no saved options could be loaded.
        if (!loadOptions(context)) {
            resetGameState();
        }
    }

    // Returns true only the first time it is called, marking the consent prompt as shown.
    boolean checkGdprConsent(Context context) {
        SharedPreferences defaultSharedPreferences = context.getSharedPreferences("ScGDPR", 0);
        // A default of 10 means the key is absent. Any other stored value counts as already shown.
        boolean isFirstRun = defaultSharedPreferences.getInt("GDPR1", 10) == 10;
        if (isFirstRun) {
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            edit.putInt("GDPR1", 777);
            // apply() writes to disk asynchronously, but the in-memory preferences already hold
            // 777, so a second call returns false at once.
            edit.apply();
        }
        return isFirstRun;
    }

    void updateControls() {
        // Dead zone in pixels, scaled with speedP. A speedP of 1.5 gives 10.
        int speedP = (int) (GameState.speedP * 7.0f);
        boolean oldRunButton = GameState.flagE0;
        boolean oldJumpButton = GameState.flagF0;
        // The previous button states are captured before clearFlagsThree runs, so the press edges
        // below can compare against them.
        clearFlagsThree();
        if (GameState.intG0 == 0) {
            if (!GameState.flagY && GameState.flago0) {
                int x = GameState.intq0 + GameState.ints0;
                int y = GameState.intr0 + GameState.intt0;
                // The two axes are tested separately, so one horizontal and one vertical flag can
                // be set together.
                if (GameState.intu0 < x - speedP) {
                    GameState.flag00 = true;
                } else if (GameState.intu0 > x + speedP) {
                    GameState.flagB0 = true;
                }
                if (GameState.intv0 < y - speedP) {
                    GameState.flagC0 = true;
                } else if (GameState.intv0 > y + speedP) {
                    GameState.flagD0 = true;
                }
            }
        } else if (GameState.intG0 == 1) {
            if (!GameState.flagY && GameState.flago0) {
                // Results run from 1 to 8 and match the mode 0 flags: 1 sets flagC0, 3 sets
                // flagB0, 5 sets flagD0, 7 sets flag00, and even numbers combine their neighbours.
                // Any other result sets nothing.
                switch (GameServices.get8Direction()) {
                    case 1:
                        GameState.flagC0 = true;
                        break;
                    case 2:
                        GameState.flagB0 = true;
                        GameState.flagC0 = true;
                        break;
                    case 3:
                        GameState.flagB0 = true;
                        break;
                    case 4:
                        GameState.flagB0 = true;
                        GameState.flagD0 = true;
                        break;
                    case 5:
                        GameState.flagD0 = true;
                        break;
                    case 6:
                        GameState.flag00 = true;
                        GameState.flagD0 = true;
                        break;
                    case 7:
                        GameState.flag00 = true;
                        break;
                    case 8:
                        GameState.flag00 = true;
                        GameState.flagC0 = true;
                        break;
                }
            }
        }
        // Key flags are added to the touch flags, and nothing here clears them. Each of flagS0 to
        // flagW0 sets flagE0 when its matching setting is 0, otherwise flagF0.
        if (GameState.flagN0 && GameState.flagX) {
            if (GameState.flagO0) {
                GameState.flagC0 = true;
            }
            if (GameState.flagP0) {
                GameState.flagD0 = true;
            }
            if (GameState.flagQ0) {
                GameState.flag00 = true;
            }
            if (GameState.flagR0) {
                GameState.flagB0 = true;
            }
            if (GameState.flagS0) {
                if (GameState.intk1 == 0) {
                    GameState.flagE0 = true;
                } else {
                    GameState.flagF0 = true;
                }
            }
            if (GameState.flagT0) {
                if (GameState.intl1 == 0) {
                    GameState.flagE0 = true;
                } else {
                    GameState.flagF0 = true;
                }
            }
            if (GameState.flagU0) {
                if (GameState.intm1 == 0) {
                    GameState.flagE0 = true;
                } else {
                    GameState.flagF0 = true;
                }
            }
            if (GameState.flagV0) {
                if (GameState.intn1 == 0) {
                    GameState.flagE0 = true;
                } else {
                    GameState.flagF0 = true;
                }
            }
            if (GameState.flagW0) {
                if (GameState.into1 == 0) {
                    GameState.flagE0 = true;
                } else {
                    GameState.flagF0 = true;
                }
            }
        }
        if (GameState.flagp0) {
            // Both button hit tests include their edges.
            if (GameState.intw0 >= this.animTimer && GameState.intw0 <= this.animTimer + this.cellSize8 && GameState.intx0 >= this.minY && GameState.intx0 <= this.minY + this.cellSize5) {
                GameState.flagE0 = true;
                // flagy0 is raised only when the button was not already held, so holding it does
                // not repeat the edge.
                if (!oldRunButton) {
                    GameState.flagy0 = true;
                }
            }
            if (GameState.intw0 >= this.columnSpan && GameState.intw0 <= this.columnSpan + this.cellSize8 && GameState.intx0 >= this.scrollOffset && GameState.intx0 <= this.scrollOffset + this.cellSize5) {
                GameState.flagF0 = true;
                // Same edge rule as above, for flagF0 and flagz0.
                if (!oldJumpButton) {
                    GameState.flagz0 = true;
                }
            }
        }
    }

    void loadBitmaps(Context context) {
        Bitmap original;
        try {
            original = BitmapFactory.decodeResource(context.getResources(), R.drawable.bitmapa);
        } catch (OutOfMemoryError e) {
            GameServices.player.setMode(0);
            MainActivity.instance.onOutOfMemory();
            return;
        }

        // filter false keeps hard pixel edges when scaling. A speedP of 1.5 gives 1740 by 1245
        // pixels.
        Bitmap scaled = Bitmap.createScaledBitmap(original, (int) (GameState.speedP * 1160.0f), (int) (GameState.speedP * 830.0f), false);
        // Each source is recycled right after scaling, so only one full-size decode is held at a
        // time.
        original.recycle();
        // Copying into RGB_565 halves memory compared with ARGB_8888 but drops alpha. Transparent
        // pixels end up black, because the new bitmap starts zeroed.
        bitmapA = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.RGB_565);
        Canvas a0Canvas = new Canvas();
        a0Canvas.setBitmap(bitmapA);
        a0Canvas.drawBitmap(scaled, 0.0f, 0.0f, null);
        scaled.recycle();
        loadScaledSprite(context);

        original = BitmapFactory.decodeResource(context.getResources(), R.drawable.bitmapc);
        bitmapC = Bitmap.createScaledBitmap(original, (int) (GameState.speedP * 860.0f), (int) (GameState.speedP * 750.0f), false);
        original.recycle();

        original = BitmapFactory.decodeResource(context.getResources(), R.drawable.mission_5);
        bitmapD = Bitmap.createScaledBitmap(original, (int) (GameState.speedP * 512.0f), (int) (GameState.speedP * 384.0f), false);
        original.recycle();

        original = BitmapFactory.decodeResource(context.getResources(), R.drawable.bitmapd);
        backgroundBitmap = Bitmap.createScaledBitmap(original, (int) (GameState.speedP * 120.0f), (int) (GameState.speedP * 1600.0f), false);
        original.recycle();
    }
}
