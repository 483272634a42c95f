/*
 * Loads and scales the game's bitmaps, unpacks run-length packed level data into the shared
 * GameState.tileMap, terrainMap and objectMap arrays, and draws those arrays and assorted sprites
 * onto Android canvases. The tile map is 25 rows of 4624 cells stored one row after another. Text,
 * numbers and level pieces are written into it as tile indices, and drawTileMap later turns each
 * index into a slice of the sprite sheet chosen by the static frame. The constructor must run
 * first, since it sets the tile size and allocates the three maps; loadLevelLayout then loads the
 * sheets and decodes the packed data. The canvas drawing methods share two scratch rectangles.
 */
package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Holds the loaded bitmaps, the animation timers and the tables the decoding steps read. Much of
 * what its methods change lives in static GameState fields shared with the rest of the game.
 */
class GameRenderer
{
    /**
     * Scratch source and destination rectangles used by the canvas drawing methods. Each method
     * sets the sides it needs before drawing, so nothing left in them should be relied on between
     * calls.
     */
    private Rect srcRect = new Rect(0, 0, 0, 0);
    private RectF dstRect = new RectF(0, 0, 0, 0);
    /**
     * Valid only between lockCanvas and unlockCanvasAndPost inside drawScreenToSurface.
     */
    private Canvas lockedCanvas;
    /**
     * Raw bytes of the Layout16.bin asset, filled by loadLevelLayout. decodeLayout unpacks them,
     * so they must be read first.
     */
    private byte[] layoutBytes;
    /**
     * Three sprite sheets of 26944 by 64 base pixels, that is 421 tiles of 64 pixels each, scaled
     * by pixelScale. The static frame chooses which sheet drawTileMap and drawStarfield copy tiles
     * from.
     */
    static Bitmap[] spriteFrames = new Bitmap[3];
    /**
     * Resource ids for the sheets, by index; loadLevelLayout loads only indices 0, 1 and 2.
     */
    private int[] spriteResIds = new int[] {
            R.drawable.level0a, 2131231314, R.drawable.level1a, R.drawable.level1a
    };
    /**
     * Index of the current sprite sheet, kept in 0..2 by advanceFrame, advanceCycleIndex and
     * resetOrRestoreFrame.
     */
    static int frame = 0;
    /**
     * Last value advanceFrame gave frame, so resetOrRestoreFrame(false) can put it back after
     * advanceCycleIndex has moved frame.
     */
    private int savedFrame = 0;
    /**
     * Counter behind advanceCycleIndex, cycling 0, 1, 2.
     */
    private int cycleIndex = 0;
    /**
     * Unscaled title bitmap from loadTitleBitmap. drawScreenToSurface reads its size without a
     * null check, so loadTitleBitmap must have run first.
     */
    private Bitmap screenBitmap;
    private Bitmap backdropBitmap;
    /**
     * Holds the pellet image at 128 by 128 base pixels; loadCornerBitmap fills it.
     */
    private Bitmap pelletBitmap;
    /**
     * Holds the flying_box image; loadHeroBitmap fills it and drawCornerBitmap draws it.
     */
    private Bitmap cornerBitmap;
    /**
     * Holds the flying_box_alt image; drawHeroSprite draws it.
     */
    private Bitmap flyingBoxAltBitmap;
    private Bitmap windowTitleFrBitmap;
    private Bitmap windowTitleGrBitmap;
    private Bitmap wobbleBitmap;
    private Bitmap iconBitmap;
    private Bitmap playerBitmap;
    private Bitmap barBitmap;
    /**
     * Kept at its decoded size, unlike the other UI bitmaps, so drawScaledSprite applies
     * pixelScale when drawing.
     */
    private Bitmap floatingBitmap;
    /**
     * Filled by loadLargeBitmaps; each stays null if memory runs out before it is loaded.
     */
    private Bitmap largeRedTextBitmap;
    private Bitmap largeYellowTextBitmap;
    private Bitmap largeBlueTextBitmap;
    /**
     * Milliseconds between frame changes in drawSceneAnimation and, below, in drawLogoAnimation.
     * At 180 ms the eight logo frames loop every 1440 ms.
     */
    private static int sceneDelay = 180;
    private static int effectDelay = 180;
    /**
     * Current logo frame. It is replaced, and the old one recycled, each time logoFrameTime
     * passes.
     */
    private Bitmap logoBitmap;
    /**
     * Wall-clock time in milliseconds after which the next logo frame is decoded.
     */
    private long logoFrameTime;
    /**
     * Index into logoFrameIds of the next frame to decode.
     */
    private int logoFrameIndex;
    /**
     * Current scene frame. sceneFrameTime and sceneFrameIndex play the same roles as the logo
     * fields.
     */
    private Bitmap sceneBitmap;
    private long sceneFrameTime;
    private int sceneFrameIndex;
    /**
     * Star sizes in pixels, scaled once in the constructor; drawStarfield uses each as the side of
     * a square star.
     */
    private int starSize28;
    private int starSize20;
    private int starSize30;
    private int starSize35;
    /**
     * Frames played in order by drawSceneAnimation, which wraps to index 0 after the last.
     * resetSceneTimer starts at index 21, not 0. At 180 ms a frame, the 43 entries take 7740 ms
     * per loop.
     */
    private int[] sceneFrameIds = new int[] {
            R.drawable.scene0000, R.drawable.scene0001,
            R.drawable.scene0002, R.drawable.scene0003,
            R.drawable.scene0004, R.drawable.scene0005,
            R.drawable.scene0006, R.drawable.scene0007,
            R.drawable.scene0008, R.drawable.scene0009,
            R.drawable.scene0010, R.drawable.scene0011,
            R.drawable.scene0012, R.drawable.scene0013,
            R.drawable.scene0014, R.drawable.scene0015,
            R.drawable.scene0016, R.drawable.scene0017,
            R.drawable.scene0018, R.drawable.scene0019,
            R.drawable.scene0020, R.drawable.scene0021,
            R.drawable.scene0022, R.drawable.scene0023,
            R.drawable.scene0024, R.drawable.scene0026,
            R.drawable.scene0027,R.drawable.scene0028,
            R.drawable.scene0031,R.drawable.scene0032,
            R.drawable.scene0033,R.drawable.scene0034,
            R.drawable.scene0035,R.drawable.scene0036,
            R.drawable.scene0037,R.drawable.scene0040,
            R.drawable.scene0041,R.drawable.scene0042,
            R.drawable.scene0043,R.drawable.scene0044,
            R.drawable.scene0045,R.drawable.scene0046,
            R.drawable.scene0047
    };
    /**
     * Frames 0 to 3 and back again, so looping the list plays the logo forward then backward, with
     * each end frame shown twice in a row.
     */
    private int[] logoFrameIds = new int[] {
            R.drawable.logo0000, R.drawable.logo0001,
            R.drawable.logo0002, R.drawable.logo0003,
            R.drawable.logo0003, R.drawable.logo0002,
            R.drawable.logo0001, R.drawable.logo0000
    };
    /**
     * Sixty star coordinates read as (x, y) pixel pairs, three stars to each six values.
     * drawStarfield uses all of them, and the constructor scales them in place by pixelScale.
     */
    private int[] tileOffsets = new int[] {
            149, 201, 1311, 287, 925, 743, 981, 537, 1699, 361, 603, 47, 655, 301, 240, 631, 1761, 887, 1639,
            1203, 127, 1117, 717, 799, 353, 981, 1189, 895, 1977, 183, 2139, 621, 1451, 735, 1441, 83, 461, 445,
            1817, 621, 1955, 1095, 993, 157, 813, 1207, 1387, 1145, 175, 1505, 1209, 1379, 1695, 1487, 527, 1439,
            1025, 1551, 2105, 1455
    };
    /**
     * Byte pairs that initTileMap copies straight into terrainMap, one pair for each of the 224
     * level columns starting at column 4106.
     */
    private byte[] tileIndexData = new byte[] {
            15, 56, 15, 56, 15, 56, 15, 56, 0, 56, 0, 56, 0, 56, 0, 56, 0, 56, 0, 56, 0, 40, 0, 40, 0, 40, 0,
            40, 0, 56, 0, 56, 0, 56, 0, 56, 0, 56, 0, 56, 15, 56, 15, 56, 15, 56, 15, 56, 15, 56, 15, 56, 15, 56,
            15, 56, 15, 56, 15, 56, 0, 56, 0, 56, 0, 56, 0, 56, 0, 56, 0, 56, 0, 24, 0, 24, 0, 24, 0, 24, 0, 24, 0,
            24, 0, 24, 0, 24, 0, 24, 0, 24, 0, 120, 0, 120, 0, 120, 0, 120, 0, 120, 0, 120, 0, 120, 0, 120, 0, 120,
            0, 120, 0, 120, 0, 120, 0, 120, 0, 120, 55, 120, 55, 120, 55, 120, 55, 120, 55, 120, 55, 120, 55, 120,
            55, 120, 55, 120, 55, 120, 55, 120, 55, 120, 55, -80, 55, -80, 55, -80, 55, -80, 55, -80, 55, -80, 111,
            -80, 111, -80, 111, -80, 111, -80, 111, -80, 111, -80, 111, -80, 111, -80, 111, -80, 111, -80, 111, -80,
            111, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7,
            -80, 7, 72, 7, 72, 7, 72, 7, 72, 7, 72, 7, 72, 7, 72, 7, 72, 7, 72, 7, 72, 7, -80, 7, -80, 7, -80, 7,
            -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 111, -80, 111, -80,
            111, -80, 111, -80, 111, -80, 111, -80, 111, -80, 111, -80, 111, -80, 111, -80, 111, -80, 111, -80, 111,
            -80, 111, -80, 23, -80, 23, -80, 23, -80, 23, -80, 23, -80, 23, -80, 23, -80, 23, -80, 23, -80, 23, -80,
            23, 56, 23, 56, 0, 56, 0, 56, 0, 56, 0, 56, 0, 56, 0, 56, 0, 56, 0, 56, 0, 48, 0, 48, 0, 48, 0, 48, 0,
            48, 0, 48, 0, 48, 0, 48, 0, 48, 0, 48, 15, 48, 15, 48, 15, 48, 15, 48, 15, 48, 15, 48, 15, 48, 15, 48,
            15, -80, 15, -80, 15, -80, 15, -80, 15, -80, 15, -80, 15, -80, 15, -80, 15, -80, 15, -80, 79, -80, 79,
            -80, 79, -80, 79, -80, 79, -80, 79, -80, 79, -80, 79, -80, 79, -80, 79, -80, 79, -80, 79, -80, 79, -80,
            79, -80, 79, -80, 79, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7, -80, 7,
            -80, 7, -80, 7, -80, 7, 40, 7, 40, 7, 56, 7, 56, 7, 56, 7, 56, 7, 56, 7, 56
    };
    /**
     * Packed in decompressRle's format. initTileMap unpacks it into 5600 low bytes followed by
     * 5600 high bytes, one short for each cell of a 224 by 25 block.
     */
    private byte[] levelCodes = new byte[] {
            1, 2, 1, 4, 24, 1, 16, 0, 1, 10, 24, 1, 30, 0, 1, 30, 24, 1, 36, 25, 1, 26, 24, 1, 18, 0, 1, 34,
            24, 1, 24, 25, 1, 16, 0, 1, 10, 25, 1, 30, 0, 1, 30, 24, 1, 36, 0, 1, 26, 24, 1, 18, 0, 1, 18, 25, 1,
            16, 24, 1, 80, 0, 1, 30, 24, 1, 36, 0, 1, 14, 24, 1, 12, 25, 1, 36, 0, 1, 16, 24, 1, 30, 0, -63, -62, 1,
            24, 0, 1, 10, 25, 1, 14, 0, 1, 30, 24, 1, 36, 0, 1, 14, 24, 1, 48, 0, 1, 16, 24, 1, 30, 0, -61, -60, 1,
            24, 0, 1, 10, 24, 1, 14, 0, 1, 30, 24, 1, 36, 0, 1, 14, 24, 1, 48, 0, 1, 16, 24, 1, 20, 0, -63, -62,
            -63, -62, 1, 6, 0, 1, 4, 25, 1, 10, 0, -63, -62, -63, -62, -63, -62, -63, -62, 1, 4, 0, 1, 10, 24, 1,
            14, 0, 1, 30, 24, 1, 36, 0, 1, 14, 24, 1, 48, 0, 1, 16, 24, 1, 12, 0, 25, 25, 1, 6, 0, -61, -60, -61,
            -60, 1, 6, 0, 1, 4, 24, 1, 10, 0, -61, -60, -61, -60, -61, -60, -61, -60, 1, 4, 0, 1, 10, 24, 1, 14, 0,
            1, 18, 25, 1, 12, 24, 1, 36, 0, 1, 14, 24, 1, 20, 0, 1, 18, 25, 1, 10, 0, 1, 16, 24, 1, 12, 0, 24, 24,
            1, 6, 0, 1, 10, 25, 1, 4, 24, 1, 22, 25, 1, 10, 24, 1, 32, 0, 1, 12, 24, 1, 36, 0, 1, 14, 24, 1, 10, 0,
            1, 10, 25, 1, 18, 24, 1, 10, 0, 1, 16, 24, 1, 12, 0, 24, 24, 1, 6, 25, 1, 46, 24, 1, 32, 0, 1, 12, 24,
            1, 36, 0, 1, 14, 24, 1, 10, 0, 1, 28, 24, 1, 10, 0, 1, 16, 24, 1, 12, 0, 1, 54, 24, 1, 32, 0, 1, 12, 24,
            1, 12, 0, 1, 10, 25, 1, 14, 0, 1, 14, 24, 1, 10, 0, 1, 28, 24, 1, 10, 0, 1, 16, 25, 1, 12, 0, 1, 54, 24,
            1, 32, 0, 1, 12, 24, 1, 12, 0, 1, 10, 24, 1, 14, 0, 1, 14, 24, 1, 10, 0, 1, 28, 24, 1, 38, 0, 1, 54, 24,
            1, 32, 0, 1, 12, 24, 1, 12, 0, 1, 10, 24, 1, 14, 0, 1, 14, 24, 1, 10, 0, 1, 28, 24, 1, 38, 0, 1, 54, 24,
            1, 32, 0, 1, 12, 24, 1, 12, 0, 1, 10, 24, 1, 14, 0, 1, 14, 24, 1, 10, 0, 1, 28, 24, 1, 38, 0, 1, 54, 24,
            1, 8, 0, -63, -62, -63, -62, -63, -62, -63, -62, -63, -62, -63, -62, 1, 12, 0, 1, 12, 25, 1, 12, 0, 1,
            10, 24, 1, 14, 0, 1, 14, 25, 1, 10, 0, 1, 28, 24, 1, 38, 0, 1, 54, 24, 1, 8, 0, -61, -60, -61, -60, -61,
            -60, -61, -60, -61, -60, -61, -60, 1, 36, 0, 1, 10, 24, 1, 38, 0, 1, 28, 24, 1, 38, 0, 1, 54, 24, 1, 26,
            25, 1, 30, 0, 1, 10, 24, 1, 38, 0, 1, 28, 24, 1, 38, 0, 1, 80, 24, 1, 30, 0, 1, 10, 24, 1, 38, 0, 1, 28,
            24, 1, 38, 0, 1, 80, 24, 1, 30, 0, 1, 10, 24, 1, 38, 0, 1, 28, 24, 1, 38, 0, 1, 80, 24, 1, 30, 0, 1, 10,
            24, 1, 38, 0, 1, 28, 24, 1, 38, 0, 1, 80, 24, 1, 30, 0, 1, 10, 24, 1, 38, 0, 1, 28, 24, 1, 38, 0, 1, 80,
            24, 1, 8, 0, -63, -62, -63, -62, -63, -62, -63, -62, 1, 14, 0, 1, 10, 24, 1, 38, 0, 1, 28, 24, 1, 38, 0,
            1, 80, 24, 1, 8, 0, -61, -60, -61, -60, -61, -60, -61, -60, 1, 14, 0, 1, 10, 24, 1, 38, 0, 1, 28, 24, 1,
            38, 0, 1, 80, 24, 1, 30, 25, 1, 10, 24, 1, 38, 25, 1, 28, 24, 1, 38, 25, 2, -56, 1, 24, 1, -125, 68, 1,
            17, 0, 1, -119, 74, 1, 31, 0, 1, -99, 94, 0, 1, -93, -92, 0, 1, -103, 90, 1, 19, 0, 1, -95, 98, 0, 1,
            -109, -109, 0, 1, -125, -124, 1, 17, 0, 1, -119, -118, 1, 31, 0, 1, -99, 94, 1, 37, 0, 1, -103, 90, 1,
            19, 0, 1, -111, -110, 0, 1, -113, 80, 1, 81, 0, 1, -99, 94, 1, 37, 0, 1, -115, 78, 0, 1, -117, -116, 1,
            37, 0, 1, -113, 80, 1, 57, 0, 1, -119, -118, 1, 15, 0, 1, -99, 94, 1, 37, 0, 1, -115, 78, 1, 49, 0, 1,
            -113, 80, 1, 57, 0, 1, -119, 74, 1, 15, 0, 1, -99, 94, 1, 37, 0, 1, -115, 78, 1, 49, 0, 1, -113, 80, 1,
            31, 0, 1, -125, -124, 1, 23, 0, 1, -119, 74, 1, 15, 0, 1, -99, 94, 1, 37, 0, 1, -115, 78, 1, 49, 0, 1,
            -113, 80, 1, 13, 0, -126, 1, 17, 0, 1, -125, 68, 1, 23, 0, 1, -119, 74, 1, 15, 0, 1, -111, -110, 0, 1,
            -117, 76, 1, 37, 0, 1, -115, 78, 1, 21, 0, 1, -111, -110, 1, 11, 0, 1, -113, 80, 1, 13, 0, 66, 1, 7, 0,
            1, -119, -118, 0, 1, -125, 68, 0, 1, -107, -106, 0, 1, -119, 74, 1, 33, 0, 1, -117, 76, 1, 37, 0, 1,
            -115, 78, 1, 11, 0, 1, -119, -118, 0, 1, -111, 82, 1, 11, 0, 1, -113, 80, 1, 13, 0, 66, 0, 1, -123,
            -123, 0, 1, 7, 104, 1, -90, 103, 1, 33, 0, 1, -117, 76, 1, 37, 0, 1, -115, 78, 1, 11, 0, 1, -101, 92, 1,
            11, 0, 1, -113, 80, 1, 13, 0, 1, -121, 71, 0, 1, 7, 104, 1, -90, 103, 1, 33, 0, 1, -117, 76, 1, 13, 0,
            1, -119, -118, 1, 15, 0, 1, -115, 78, 1, 11, 0, 1, -101, 92, 1, 11, 0, 1, -113, -112, 1, 13, 0, 1, -121,
            71, 0, 1, 7, 104, 1, -90, 103, 1, 33, 0, 1, -117, 76, 1, 13, 0, 1, -119, 74, 1, 15, 0, 1, -115, 78, 1,
            11, 0, 1, -101, 92, 1, 39, 0, 1, -121, 71, 0, 1, 7, 104, 1, -90, 103, 1, 33, 0, 1, -117, 76, 1, 13, 0,
            1, -119, 74, 1, 15, 0, 1, -115, 78, 1, 11, 0, 1, -101, 92, 1, 39, 0, 1, -121, 71, 0, 1, 7, 104, 1, -90,
            103, 1, 33, 0, 1, -117, 76, 1, 13, 0, 1, -119, 74, 1, 15, 0, 1, -115, 78, 1, 11, 0, 1, -101, 92, 1, 39,
            0, 1, -121, 71, 0, 1, 7, 104, 1, -90, 103, 1, 33, 0, 1, -117, -116, 1, 13, 0, 1, -119, 74, 1, 15, 0, 1,
            -115, -114, 1, 11, 0, 1, -101, 92, 1, 39, 0, 1, -121, 71, 0, 1, 7, 104, 1, -90, 103, 1, 57, 0, 1, -119,
            74, 1, 39, 0, 1, -101, 92, 1, 39, 0, 1, -121, 71, 0, 1, 7, 104, 1, -90, 103, 0, 1, -103, -102, 1, 31, 0,
            1, -119, 74, 1, 39, 0, 1, -101, 92, 1, 39, 0, 1, -121, 71, 0, 1, 33, 104, 1, -90, 103, 1, 31, 0, 1,
            -119, 74, 1, 39, 0, 1, -101, 92, 1, 39, 0, 1, -121, 71, 0, 1, 33, 104, 1, -90, 103, 1, 31, 0, 1, -119,
            74, 1, 39, 0, 1, -101, 92, 1, 39, 0, 1, -121, 71, 0, 1, 33, 104, 1, -90, 103, 1, 31, 0, 1, -119, 74, 1,
            39, 0, 1, -101, 92, 1, 39, 0, 1, -121, 71, 0, 1, 33, 104, 1, -90, 103, 1, 31, 0, 1, -119, 74, 1, 39, 0,
            1, -101, 92, 1, 39, 0, 1, -121, 71, 0, 1, 33, 104, 1, -90, 103, 1, 31, 0, 1, -119, 74, 1, 39, 0, 1,
            -101, 92, 1, 39, 0, 1, -121, 71, 0, 1, 33, 104, 1, -90, 103, 1, 31, 0, 1, -119, 74, 1, 39, 0, 1, -101,
            92, 1, 39, 0, 1, -121, 71, 0, 1, 33, 104, 1, -90, 103, 0, 1, -99, -98, 0, 1, -119, 74, 0, 1, -91, -90,
            0, 1, -101, 92, 0, 1, -91, -90, 0, 1, -121, 71, 0, 2, -72, 0, 104, 1, -89, 103, 0, 2, -72, 0, 104, 1,
            -89, 103, 0, 1, 0
    };
    private byte[] attributeData = new byte[] {
            3, 5, 3, 44, 0, 2, 72, 0, 0, 2, 72, 0, 0, 2, 72, 0, 0, 2, 72, 2, 72, 2, 72, 0, 0, 4, 72, 3, 22,
            0, 2, -88, 2, -88, 3, 4, 0, 1, -88, 1, -88, 0, 0, 2, -88, 2, -88, 4, -88, 3, 8, 0, 2, -88, 0, 0, 2, -88,
            0, 0, 2, -88, 4, -88, 1, -88, 3, 4, 0, 2, -88, 3, 4, 0, 2, -112, 0, 0, 2, -120, 0, 0, 2, -120, 0, 0, 2,
            -128, 2, -128, 0, 0, 4, 120, 1, 120, 0, 0, 2, 104, 2, 104, 3, 4, 0, 2, 96, 2, 96, 0, 0, 2, 88, 2, 88, 3,
            12, 0, 2, -128, 2, -128, 3, 4, 0, 2, 112, 3, 4, 0, 2, 96, 3, 10, 0, 2, 64, 0, 0, 1, 80, 3, 4, 0, 2, 104,
            3, 4, 0, 2, 88, 4, 88, 0, 0, 2, 88, 3, 10, 0, 2, -104, 0, 0, 1, -104, 1, -104, 0, 0, 2, -120, 3, 12, 0,
            2, -112, 3, 8, 0, 1, -96, 0, 0, 4, -88, 0, 0, 2, -96, 0, 0, 2, -112, 4, -112, 3, 10, 0, 2, 112, 2, 112,
            4, 112, 1, 112, 0, 0, 2, 120, 2, 120, 2, 120, 3, 4, 0, 1, 112, 2, 112, 4, 112, 3, 4, 0, 1, -120, 3, 22,
            0, 1, -96, 3, 58, 0, 2, -104, 1, -104, 2, -104, 1, -104, 0, 0, 4, -96, 4, -96, 0, 0, 2, -104, 0, 0, 2,
            -120, 3, 10, 0, 4, -112, 2, -112, 0, 0, 4, -104, 0, 0, 2, -96, 1, -96, 3, 10, 0, 2, -104, 2, -104, 1,
            -104, 1, -104, 0, 0, 2, -96, 2, -96, 0, 0, 4, -104, 0, 0, 2, -120, 3, 10, 0, 4, -112, 4, -112, 0, 0, 2,
            -104, 0, 0, 4, -96, 4, -96, 3, 6, 0, 2, -88, 0, 0, 1, -88, 2, -88, 2, -88, 0, 0, 4, -88, 2, -88, 4, -88,
            3, 12, 0, 2, -88, 1, -88, 3, 4, 0, 2, -88, 2, -88, 2, -88, 0, 0, 4, -88, 3, 8, 0, 2, -88, 3, 12, 0, 2,
            -88, 1, -88, 2, -88, 3, 8, 0, 1, -96, 3, 10, 0, 2, -96, 0, 0, 4, -88, 1, -88, 3, 10, 0, 1, -88, 3, 4, 0,
            4, -88, 4, -88, 0, 0, 1, -88, 2, -88, 2, -88, 3, 6, 0, 4, -88, 4, -88, 2, -88, 1, -88, 2, -88, 3, 10, 0,
            1, -88, 3, 8, 0, 4, -88, 3, 12, 0, 1, -88, 2, -88, 2, -88, 3, 8, 0, 1, -96, 3, 14, 0, 4, -88, 1, -88, 3,
            8, 0, 2, -88, 3, 12, 0, 2, -88, 2, -88, 1, -88, 3, 8, 0, 1, -96, 3, 14, 0, 1, -88, 4, -88, 3, 12, 0, 2,
            56, 2, 40, 0, 0, 2, 64, 2, 40, 0, 0, 2, 32, 0, 0, 2, 32, 2, 32, 2, 48, 1, 48, 2, 64, 2, 64, 2, 80, 1,
            80, 2, 96, 2, 96, 4, 88, 4, 88, 2, 88, 0, 0, 2, 104, 0, 0, 2, 88, 0, 0, 2, 72, 0, 0, 2, 56, 0, 0, 2, 40,
            3, 4, 0, 2, 32, 3, 4, 0, 2, 40, 0, 0, 2, 48, 0, 0, 2, 56, 0, 0, 2, 64, 0, 0, 2, 72, 3, 4, 0, 4, 72, 1,
            72, 4, 72, 2, 72, 2, 72, 2, 64, 1, 56, 4, 48, 2, 40, 2, 40, 3, 4, 0, 2, 40, 3, 4, 0, 2, 24, 2, 16, 2,
            32, 0, 0, 2, 24, 0, 0, 2, 40, 1, 24, 0, 0, 2, 40, 0, 0, 2, 40, 0, 0, 2, 24, 0, 0, 2, 24, 0, 0, 1, 40, 0,
            0, 1, 40, 0, 0, 1, 40, 2, 56, 2, 40, 0, 0, 2, 64, 2, 40, 0, 0, 2, 32, 0, 0, 2, 32, 2, 32, 2, 48, 1, 48,
            2, 64, 2, 64, 2, 80, 1, 80, 2, 96, 2, 96, 4, 88, 4, 88, 2, 88, 0, 0, 2, 104, 0, 0, 2, 88, 0, 0, 2, 72,
            0, 0, 2, 56, 0, 0, 2, 40, 3, 4, 0, 2, 32, 3, 4, 0, 2, 40, 0, 0, 2, 48, 0, 0, 2, 56, 0, 0, 2, 64, 0, 0,
            2, 72, 3, 4, 0, 4, 72, 1, 72, 4, 72, 2, 72, 2, 72, 2, 64, 1, 56, 4, 48, 2, 40, 2, 40, 3, 4, 0, 2, 40, 3,
            4, 0, 2, 24, 2, 16, 2, 32, 0, 0, 2, 24, 0, 0, 2, 40, 1, 24, 0, 0, 2, 40, 0, 0, 2, 40, 0, 0, 2, 24, 3, 8,
            0, 1, 40, 1, 40, 3, 6, 0, 1, 24, 3, 12, 0, 1, 40, 1, 40, 1, 40, 1, 40, 3, 22, 0, 1, 104, 1, 104, 1, 104,
            1, 104, 1, 104, 1, 104, 3, 14, 0, 1, -96, 1, -96, 1, -96, 1, -96, 5, -80, 0, 0, 8, -112, 3, 54, 0, 8,
            -112, 3, 14, 0, 3, 0
    };
    /**
     * Zero-terminated texts for writeBrandText; writeText stops at the '\0'.
     */
    private char[] brandFirstText = new char[] {'p', 'i', 'x', 'e', 'l', '\0'};
    private char[] brandSecondText = new char[] {'m', 'o', 't', 'h', '\0'};
    private char[] brandDomainText = new char[] {'.', 'e', 'x', 'a', 'm', 'p', 'l', 'e', '\0'};

    /**
     * Derives the tile grid from the screen size. For example, pixelScale 1.0 on a 1920 by 1080
     * screen gives unitSize 64, 30 columns, screenColumns 21, visibleColumns 22 and visibleRows
     * 16.
     */
    GameRenderer(Context context)
    {
        // Tile size in pixels is 64 scaled by pixelScale; the column and row counts below depend on
        // it, so pixelScale must make it at least 1 or the division fails.
        GameState.unitSize = (int) (GameState.pixelScale * 64.0F);
        // Keeps the fractional tile size for source offsets in the sheet. With pixelScale 1.3,
        // unitSize is 83 but this is 83.2, so tile 248 starts at 20633.6 rather than 20584.
        GameState.unitSizeFloat = GameState.pixelScale * 64.0F;
        int columns = GameState.screenWidth / GameState.unitSize;
        // Nine columns are held back from the play width.
        GameState.reservedColumns = 9;
        GameState.maxRows = 25;
        GameState.screenColumns = columns - GameState.reservedColumns;
        // One extra column is drawn because drawTileMap starts up to one tile left of the screen
        // edge when scrolled, which leaves room for part of another tile on the right.
        GameState.visibleColumns = GameState.screenColumns + 1;
        // The same count of play columns places the HUD panel right of them and bounds the play
        // area that a tap starts a game in.
        GameState.hudColumn = GameState.screenColumns;
        GameState.playAreaWidth = GameState.screenColumns;
        GameState.visibleRows = GameState.screenHeight / GameState.unitSize;
        // Clamped to 25 because tileMap has only 25 rows; drawTileMap walks visibleRows rows and
        // would index past the array otherwise.
        if (GameState.visibleRows > 25)
        {
            GameState.visibleRows = 25;
        }
        // Scales the star positions once per instance. tileOffsets is an instance field, so each
        // renderer starts from the unscaled values.
        for (int i=0; i<60; i++)
        {
            tileOffsets[i] = (int) (tileOffsets[i]*GameState.pixelScale);
        }
        // Truncated to whole pixels: pixelScale 0.5 gives 14, 10, 15 and 17.
        starSize28 = (int) (28*GameState.pixelScale);
        starSize20 = (int) (20*GameState.pixelScale);
        starSize30 = (int) (30*GameState.pixelScale);
        starSize35 = (int) (35*GameState.pixelScale);
        // tileMap is 25 rows of 4624 cells = 115600; terrainMap holds 2 bytes per column
        // (9248), objectMap one per cell pair (4624).
        GameState.tileMap = new short[115600];
        GameState.terrainMap = new byte[9248];
        GameState.objectMap = new byte[4624];
    }

    /**
     * Reads the cache directory from the application context, not from a parameter; saveScreenshot
     * writes there.
     */
    private String getCachePath()
    {
        return MainActivity.getAppContext().getCacheDir().getPath();
    }

    /**
     * Decodes sheet n, scales it to 26944 by 64 base pixels and copies it into a new RGB_565
     * bitmap stored in spriteFrames[n]. Returns false when either allocation throws
     * OutOfMemoryError, which loadLevelLayout turns into an exit.
     */
    private boolean loadSpriteFrame(Context context, int n)
    {
        Bitmap bitmapTemp;
        Bitmap scaledTemp;

        try
        {
            bitmapTemp = BitmapFactory.decodeResource(context.getResources(), spriteResIds[n]);
            // Filtering is off, so neighbouring pixels are not blended when scaling, including
            // across tile boundaries.
            scaledTemp=Bitmap.createScaledBitmap(bitmapTemp, (int) (26944*GameState.pixelScale), (int) (64*GameState.pixelScale), false);
        }
        catch (OutOfMemoryError e)
        {
            return false;
        }
        bitmapTemp.recycle();
        try
        {
            // RGB_565 uses two bytes per pixel, so at pixelScale 1 each sheet takes 26944 x 64 x 2
            // = 3,448,832 bytes.
            spriteFrames[n]=Bitmap.createBitmap(scaledTemp.getWidth(), scaledTemp.getHeight(), Bitmap.Config.RGB_565);
        }
        catch (OutOfMemoryError e)
        {
            return  false;
        }

        // Drawing the scaled copy onto the new bitmap converts it to RGB_565; the ARGB copy is
        // then freed.
        Canvas canvasTemp=new Canvas();
        canvasTemp.setBitmap(spriteFrames[n]);
        canvasTemp.drawBitmap(scaledTemp, 0, 0, null);
        scaledTemp.recycle();
        return true;
    }

    /**
     * Reads n ints from the GD7 preferences file under keys made of GD7 followed by the index, so
     * index 12 is key GD712. A missing key yields -1. values must hold at least n entries.
     */
    static void loadIntArray(Context context, int[] values, int n)
    {
        int i;
        SharedPreferences prefs = context.getSharedPreferences("GD7", 0);

        for (i=0; i<n; i++)
        {
            values[i] = prefs.getInt("GD7" + i, -1);
        }
    }

    /**
     * Decodes each UI image, scales it by pixelScale and recycles the decoded original, keeping
     * only the scaled copy. floatingBitmap is the exception and keeps its decoded size.
     */
    private void loadUiBitmaps(Context context)
    {
        Bitmap bitmapTemp=null;

        bitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.wnd_title_fr);
        windowTitleFrBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int) (350*GameState.pixelScale), (int) (32*GameState.pixelScale), false);
        bitmapTemp.recycle();

        bitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.wnd_title_gr);
        windowTitleGrBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int)(350*GameState.pixelScale), (int) (32*GameState.pixelScale), false);
        bitmapTemp.recycle();

        bitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.wobbling_item);
        wobbleBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int) (128*GameState.pixelScale), (int) (67*GameState.pixelScale), false);
        bitmapTemp.recycle();

        bitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.tiny_item);
        iconBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int) (64*GameState.pixelScale), (int) (34*GameState.pixelScale), false);
        bitmapTemp.recycle();

        bitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.wide_arrows);
        playerBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int) (52*GameState.pixelScale), (int) (44*GameState.pixelScale), false);
        bitmapTemp.recycle();

        bitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.bottom_bar);
        barBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int) (140*GameState.pixelScale), (int) (26*GameState.pixelScale), false);
        bitmapTemp.recycle();

        floatingBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ezoom_item);
    }

    /**
     * Backdrop at 256 by 192 base pixels, drawn by drawBackdrop.
     */
    private void loadBackdrop(Context context)
    {
        Bitmap bitmapTemp=null;
        bitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.backdrop);
        backdropBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int) (256*GameState.pixelScale), (int) (192*GameState.pixelScale), false);
        bitmapTemp.recycle();
    }

    /**
     * Fills pelletBitmap from the pellet image at 128 by 128 base pixels.
     */
    private void loadCornerBitmap(Context context)
    {
        Bitmap bitmapTemp=null;
        bitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.pellet);
        pelletBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int) (128*GameState.pixelScale), (int) (128*GameState.pixelScale), false);
        bitmapTemp.recycle();
    }

    /**
     * Writes n ints under the same keys loadIntArray reads, so the two round-trip. apply() updates
     * the in-memory preferences at once and writes to disk in the background.
     */
    static void saveIntArray(Context context, int[] values, int n)
    {
        SharedPreferences settings = context.getSharedPreferences("GD7", 0);
        SharedPreferences.Editor editor = settings.edit();
        for (int i=0 ; i<n ; i++)
        {
            editor.putInt("GD7"+i, values[i]);
        }

        editor.apply();
    }

    /**
     * Sets flagBBottom to 126 base pixels. loadLevelLayout calls loadHeroBitmapAlt first and this
     * second, so 126 is the value that remains.
     */
    private void loadHeroBitmap(Context context)
    {
        Bitmap bitmapTemp=null;

        bitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.flying_box);
        GameState.flagBBottom = (int) (126*GameState.pixelScale);
        cornerBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int) (192*GameState.pixelScale), (int) (192*GameState.pixelScale), false);
        bitmapTemp.recycle();
    }

    /**
     * Sets flagBBottom to 127 base pixels, a value loadLevelLayout then replaces by calling
     * loadHeroBitmap.
     */
    private void loadHeroBitmapAlt(Context context)
    {
        Bitmap bitmapTemp=null;

        bitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.flying_box_alt);
        GameState.flagBBottom = (int) (127 * GameState.pixelScale);
        flyingBoxAltBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int) (192*GameState.pixelScale), (int) (192*GameState.pixelScale), false);
        bitmapTemp.recycle();
    }

    // Run-length decoder: input[0] marks a short run (7-bit count), input[1] a long run
    // (15-bit little-endian count); the top bit of the count selects a descending run.
    private int decompressRle(byte[] output, byte[] input)
    {
        int shortRunMarker=input[0];
        int longRunMarker=input[1];
        int p=2;
        int q=0;
        int decoded;
        int param;
        int v;
        int count;
        // Only a short marker with a zero count stops the loop, so every stream must end that way.
        // output must also be large enough, since nothing checks q.
        while (true)
        {
            v=input[p++];
            if ((v&0xFF)==shortRunMarker)
            {
                count=input[p++];
                if ((count&0xFF)==0) break;
                // Top bit set: writes count&0x7F bytes counting down from the value, so count 0x83
                // and value 10 give 10, 9, 8.
                if ((count&0x80)==128)
                {
                    count=(count&0x7F)+1;
                    decoded=input[p++];
                    while (--count>0) output[q++]=(byte)decoded--;
                }
                else
                {
                    // Plain run: writes the value count times, so count 3 and value 7 give 7, 7,
                    // 7. A literal byte equal to either marker has to be sent as a run of one.
                    count++;
                    decoded=input[p++];
                    while (--count>0) output[q++]=(byte)decoded;
                }
            }
            else if ((v&0xFF)==longRunMarker)
            {
                // The long count is little-endian: bytes 0x2C then 0x01 give 300, so with value 0
                // this writes 300 zeros. Bit 15 selects a descending run, as bit 7 does for short
                // runs.
                param=input[p++]&0xFF;
                count=input[p++]&0xFF;
                count=param|(count<<8);
                if ((count&0x8000)==0x8000)
                {
                    count=(count&0x7FFF)+1;
                    decoded=input[p++];
                    while (--count>0) output[q++]=(byte)decoded--;
                }
                else
                {
                    count++;
                    decoded=input[p++];
                    while (--count>0) output[q++]=(byte)decoded;
                }
            }
            else
            {
                // Any other byte is a literal and is copied unchanged.
                output[q++]=(byte)v;
            }
        }
        // Returns the number of bytes written; the callers here ignore it and read fixed sizes.
        return q;
    }

    /**
     * Writes a 2 by 2 tile block for one object at level column x (added to 4106), on rows y and
     * y+1, and records its type and pixel height 8*y in objectMap. Flag 1 uses tiles 212 to 215,
     * flag 2 uses 200 to 203 and flag 8 uses 216 to 219. Flag 0 clears the block, and any other
     * flag changes nothing. For x=46, y=13 the block starts at cell 64264, objectMap[4152] gets 2
     * and objectMap[4153] gets 104.
     */
    private void setTileAttributes(int x, int y, int flags)
    {
        int pos1, pos2, index;

        pos1=4106+x+y*4624;
        pos2=pos1+4624;

        index=x+4106;
        // Rounds to an even index so the type byte and height byte always form an aligned pair in
        // objectMap.
        index=(index/2)*2;

        if (flags==1)
        {
            GameState.tileMap[pos1++]=212;
            GameState.tileMap[pos1++]=212+1;
            GameState.tileMap[pos2++]=212+2;
            GameState.tileMap[pos2++]=212+3;
            GameState.objectMap[index++]=1;
            // Heights above 127 wrap in the byte: y=20 stores 160 as -96, which reads back as 160
            // only when masked with 0xFF.
            GameState.objectMap[index]=(byte)(8*y);
        }
        else if (flags==2)
        {
            GameState.tileMap[pos1++]=25*8;
            GameState.tileMap[pos1++]=25*8+1;
            GameState.tileMap[pos2++]=25*8+2;
            GameState.tileMap[pos2++]=25*8+3;
            GameState.objectMap[index++]=2;
            GameState.objectMap[index]=(byte)(8*y);
        }
        else if (flags==8)
        {
            GameState.tileMap[pos1++]=27*8;
            GameState.tileMap[pos1++]=27*8+1;
            GameState.tileMap[pos2++]=27*8+2;
            GameState.tileMap[pos2++]=27*8+3;
            GameState.objectMap[index++]=8;
            GameState.objectMap[index]=(byte)(8*y);
        }
        else if (flags==0)
        {
            GameState.tileMap[pos1++]=0;
            GameState.tileMap[pos1++]=0;
            GameState.tileMap[pos2++]=0;
            GameState.tileMap[pos2++]=0;
            GameState.objectMap[index++]=0;
            GameState.objectMap[index]=0;
        }
    }

    /**
     * Draws floatingBitmap with its top-left at tile (x, y), scaled by pixelScale * 0.5 * scaleAdd
     * because the bitmap was never prescaled. A 200-pixel-wide image at pixelScale 1.5 and
     * scaleAdd 2 comes out 300 pixels wide.
     */
    void drawScaledSprite(int x, int y, float scaleAdd, Canvas canvas)
    {
        if (floatingBitmap==null)
        {
            return;
        }
        float scale=GameState.pixelScale*0.5f*scaleAdd;
        srcRect.top=0;
        srcRect.bottom=floatingBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=floatingBitmap.getWidth();
        dstRect.top=y*GameState.unitSize;
        dstRect.bottom=dstRect.top+scale*floatingBitmap.getHeight();
        dstRect.left=x*GameState.unitSize;
        dstRect.right=dstRect.left+scale*floatingBitmap.getWidth();
        canvas.drawBitmap(floatingBitmap, srcRect, dstRect, null);
    }

    /**
     * Draws up to ten groups of three stars from four star tiles of the current sheet, at the
     * positions in tileOffsets. One random int drives all of them: each group has a 3-bit field,
     * and the group is hidden when all three bits are set. That is a 1-in-8 chance per frame,
     * which makes the stars blink.
     */
    void drawStarfield(Canvas canvas)
    {
        int v=GameState.random.nextInt();
        int xOffset = 0;
        // In control mode 1 the whole field moves 9 tiles right.
        if (GameState.controlMode==1)
        {
            xOffset = GameState.unitSize*9;
        }
        int w = starSize28;
        int p=0;
        srcRect.top=0;
        srcRect.bottom=w;
        final double EDGE_SLOP = 0.5;
        // Source is the top-left w by w corner of sheet tile 248. Adding 0.5 rounds to the nearest
        // pixel, so 83.2 x 248 = 20633.6 becomes 20634 rather than 20633.
        srcRect.left=(int)(GameState.unitSizeFloat*248.0f+EDGE_SLOP);
        srcRect.right=srcRect.left+w;

        // Bits 0-2 control the first group. The skip branch still moves p six values, so every
        // later group keeps its own positions.
        if ((v&7)!=7)
        {
            for (int i=0;i<3;i++)
            {
                dstRect.left=(float)tileOffsets[p++]+xOffset;
                dstRect.top=(float)tileOffsets[p++];
                dstRect.right=dstRect.left+w;
                dstRect.bottom=dstRect.top+w;
                canvas.drawBitmap(spriteFrames[frame], srcRect, dstRect, null);
            }
        }
        else
        {
            p+=6;
        }
        if ((v&0x70)!=0x70)
        {
            for (int i=0;i<3;i++)
            {
                dstRect.left=(float)tileOffsets[p++]+xOffset;
                dstRect.top=(float)tileOffsets[p++];
                dstRect.right=dstRect.left+w;
                dstRect.bottom=dstRect.top+w;
                canvas.drawBitmap(spriteFrames[frame], srcRect, dstRect, null);
            }
        }
        else
        {
            p+=6;
        }
        // The next two groups use the 20-pixel star from tile 249, controlled by bits 8-10 and
        // 12-14.
        w=starSize20;
        srcRect.top=0;
        srcRect.bottom=w;
        srcRect.left=(int)(GameState.unitSizeFloat*249.0f+EDGE_SLOP);
        srcRect.right=srcRect.left+w;
        if ((v&0x700)!=0x700)
        {
            for (int i=0;i<3;i++)
            {
                dstRect.left=(float)tileOffsets[p++]+xOffset;
                dstRect.top=(float)tileOffsets[p++];
                dstRect.right=dstRect.left+w;
                dstRect.bottom=dstRect.top+w;
                canvas.drawBitmap(spriteFrames[frame], srcRect, dstRect, null);
            }
        }
        else
        {
            p+=6;
        }
        if ((v&0x7000)!=0x7000)
        {
            for (int i=0;i<3;i++)
            {
                dstRect.left=(float)tileOffsets[p++]+xOffset;
                dstRect.top=(float)tileOffsets[p++];
                dstRect.right=dstRect.left+w;
                dstRect.bottom=dstRect.top+w;
                canvas.drawBitmap(spriteFrames[frame], srcRect, dstRect, null);
            }
        }
        else
        {
            p+=6;
        }
        // Tile 250 and the 30-pixel size, controlled by bits 16-18 and 20-22.
        w=starSize30;
        srcRect.top=0;
        srcRect.bottom=w;
        srcRect.left=(int)(GameState.unitSizeFloat*250.0f+EDGE_SLOP);
        srcRect.right=srcRect.left+w;

        if ((v&0x70000)!=0x70000)
        {
            for (int i=0;i<3;i++)
            {
                dstRect.left=(float)tileOffsets[p++]+xOffset;
                dstRect.top=(float)tileOffsets[p++];
                dstRect.right=dstRect.left+w;
                dstRect.bottom=dstRect.top+w;
                canvas.drawBitmap(spriteFrames[frame], srcRect, dstRect, null);
            }
        }
        else
        {
            p+=6;
        }
        if ((v&0x700000)!=0x700000)
        {
            for (int i=0;i<3;i++)
            {
                dstRect.left=(float)tileOffsets[p++]+xOffset;
                dstRect.top=(float)tileOffsets[p++];
                dstRect.right=dstRect.left+w;
                dstRect.bottom=dstRect.top+w;
                canvas.drawBitmap(spriteFrames[frame], srcRect, dstRect, null);
            }
        }
        else
        {
            p+=6;
        }
        // Tile 251 and the 35-pixel size, controlled by bits 24-26 and 28-30; p reaches 48 after
        // this pair.
        w=starSize35;
        srcRect.top=0;
        srcRect.bottom=w;
        srcRect.left=(int)(GameState.unitSizeFloat*251.0f+EDGE_SLOP);
        srcRect.right=srcRect.left+w;

        if ((v&0x7000000)!=0x7000000)
        {
            for (int i=0;i<3;i++)
            {
                dstRect.left=(float)tileOffsets[p++]+xOffset;
                dstRect.top=(float)tileOffsets[p++];
                dstRect.right=dstRect.left+w;
                dstRect.bottom=dstRect.top+w;
                canvas.drawBitmap(spriteFrames[frame], srcRect, dstRect, null);
            }
        }
        else
        {
            p+=6;
        }
        if ((v&0x70000000)!=0x70000000)
        {
            for (int i=0;i<3;i++)
            {
                dstRect.left=(float)tileOffsets[p++]+xOffset;
                dstRect.top=(float)tileOffsets[p++];
                dstRect.right=dstRect.left+w;
                dstRect.bottom=dstRect.top+w;
                canvas.drawBitmap(spriteFrames[frame], srcRect, dstRect, null);
            }
        }
        else
        {
            p+=6;
        }

        // The extra pass only runs when gameInPlay is off or stars are forced.
        if (GameState.gameInPlay && !GameState.flagForceStars)
        {
            return;
        }

        // Reuses the second group's bits to show a ninth group, at positions 48-53, with the
        // 35-pixel star. p moves past these positions whether or not they are drawn.
        if ((v&0x70)!=0x70)
        {
            w=starSize35;
            srcRect.top=0;
            srcRect.bottom=w;
            srcRect.left=(int)(GameState.unitSizeFloat*251.0f+EDGE_SLOP);
            srcRect.right=srcRect.left+w;
            int save=p;
            for (int i=0;i<3;i++)
            {
                dstRect.left=(float)tileOffsets[save++]+xOffset;
                dstRect.top=(float)tileOffsets[save++];
                dstRect.right=dstRect.left+w;
                dstRect.bottom=dstRect.top+w;
                canvas.drawBitmap(spriteFrames[frame], srcRect, dstRect, null);
            }
        }
        p+=6;
        // Reuses bits 20-22 for a tenth group at positions 54-59, drawn with the 30-pixel star,
        // which uses the last of the 60 offsets.
        if ((v&0x700000)!=0x700000)
        {
            w=starSize30;
            srcRect.top=0;
            srcRect.bottom=w;
            srcRect.left=(int) (GameState.unitSizeFloat*250.0f + EDGE_SLOP);
            srcRect.right=srcRect.left+w;
            for (int i=0; i<3; i++)
            {
                dstRect.left=(float)tileOffsets[p++]+xOffset;
                dstRect.top=(float)tileOffsets[p++];
                dstRect.right=dstRect.left+w;
                dstRect.bottom=dstRect.top+w;
                canvas.drawBitmap(spriteFrames[frame], srcRect, dstRect, null);
            }
        }
    }

    /**
     * Draws playerBitmap centred on tile point (x, y) at h times its loaded size, with h pulsing
     * on some ticks. triangleWave(tick & 15, 0, 7) rises from 0 to 7 and falls back, so r runs
     * from 1.0 to about 1.304.
     */
    void drawPlayerSprite(int x, float y, float h, Canvas canvas, boolean flag)
    {
        if (playerBitmap==null)
        {
            return;
        }
        float r=1.0f+0.04347826f*(triangleWave(GameState.tickCounter&15,0,7));
        // With flag false the pulse applies only when tick bits 5 and 6 are set and bit 4 is
        // clear, 16 of every 128 ticks. With flag true it applies when bits 4 and 5 are set, 16 of
        // every 64 ticks.
        if (flag==false)
        {
            if ((GameState.tickCounter&0x10)==16)
            {
                r=1.0f;
            }
            if ((GameState.tickCounter&0x60)==0x60)
            {
                h*=r;
            }
        }
        else
        {
            if ((GameState.tickCounter&0x30)==0x30)
            {
                h*=r;
            }
        }
        srcRect.top=0;
        srcRect.bottom=playerBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=playerBitmap.getWidth();
        // h scales the already scaled bitmap, so h=1 draws it at its loaded size.
        dstRect.top=y*GameState.unitSize-playerBitmap.getHeight()*h/2.0f;
        dstRect.bottom=dstRect.top+playerBitmap.getHeight()*h;
        dstRect.left=x*GameState.unitSize-playerBitmap.getWidth()*h/2.0f;
        dstRect.right=dstRect.left+playerBitmap.getWidth()*h;
        canvas.drawBitmap(playerBitmap, srcRect, dstRect, null);
    }

    /**
     * Writes a 2 by 2 block at absolute column x (no 4106 offset) on rows y and y+1, with a and b
     * on top and c and d below. Stepping by 4624-2 after two writes moves down one row and back
     * two columns. At x=4542, y=18 the cells are 87774, 87775, 92398 and 92399.
     */
    void setTileQuad(int x, int y, int a, int b, int c, int d)
    {
        int p=x+y*4624;
        GameState.tileMap[p++]=(short)a;
        GameState.tileMap[p++]=(short)b;
        p+=4624-2;
        GameState.tileMap[p++]=(short)c;
        GameState.tileMap[p]=(short)d;
    }

    /**
     * Writes the three texts in font 0 at columns 4522-4523 on rows 6 to 8. The first two are
     * written again side by side on row 9, where five letters starting at 4443 end just before
     * 4448.
     */
    void writeBrandText()
    {
        writeText(brandFirstText, 4522, 6, 0);
        writeText(brandSecondText, 4523, 7, 0);
        writeText(brandDomainText, 4523, 8, 0);
        // Index 36890 is row 7, column 4522, the cell just left of the row 7 text. 41514 is the
        // same column on row 8, and 46058 is column 4442 on row 9, left of the text there. Tile 33
        // is also what initTileMap maps code 24 to.
        GameState.tileMap[36890]=33;
        GameState.tileMap[41514]=33;
        writeText(brandFirstText, 4443, 9, 0);
        writeText(brandSecondText, 4448, 9, 0);
        GameState.tileMap[46058]=33;
    }


    /**
     * Frees the title bitmap. The field keeps its reference, so loadTitleBitmap must run again
     * before drawScreenToSurface.
     */
    void recycleScreenBitmap()
    {
        if (screenBitmap!=null)
        {
            screenBitmap.recycle();
        }
    }

    /**
     * Frees eight of the loaded bitmaps without clearing the fields, so the null checks in the
     * draw methods still pass. These bitmaps must be loaded again before their draw methods run.
     */
    void recycleBitmaps()
    {
        if (backdropBitmap!=null)
        {
            backdropBitmap.recycle();
        }
        if (cornerBitmap!=null)
        {
            cornerBitmap.recycle();
        }
        if (flyingBoxAltBitmap!=null)
        {
            flyingBoxAltBitmap.recycle();
        }
        if (windowTitleFrBitmap!=null)
        {
            windowTitleFrBitmap.recycle();
        }
        if (windowTitleGrBitmap!=null)
        {
            windowTitleGrBitmap.recycle();
        }
        if (wobbleBitmap!=null)
        {
            wobbleBitmap.recycle();
        }
        if (iconBitmap!=null)
        {
            iconBitmap.recycle();
        }
        if (barBitmap!=null)
        {
            barBitmap.recycle();
        }
    }

    /**
     * Returns 0 whatever frame holds.
     */
    int getZeroValue()
    {
        return (frame-frame);
    }

    /**
     * Kept at its decoded size; drawScreenToSurface stretches it over the whole screen.
     */
    void loadTitleBitmap(Context context)
    {
        screenBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.wide_arrow);

    }

    /**
     * Loads the red, yellow and blue text images and scales each by pixelScale. Every decode and
     * scale step has its own OutOfMemoryError handler, which logs, asks MainActivity to exit and
     * returns. Images after the failing one therefore stay null, and their draw methods draw
     * nothing.
     */
    void loadLargeBitmaps(Context context)
    {
        Bitmap bitmapTemp;
        try
        {
            bitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.large_red_text);
        }
        catch (OutOfMemoryError e)
        {
            GameView.progress.logExitScreenOutOfMemory();
            MainActivity.instance.exitGame();
            return;
        }
        try
        {
            largeRedTextBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int)(192*GameState.pixelScale), (int)(520*GameState.pixelScale), false);
        }
        catch (OutOfMemoryError e)
        {
            GameView.progress.logExitScreenOutOfMemory();
            MainActivity.instance.exitGame();
            return;
        }
        bitmapTemp.recycle();
        try
        {
            bitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.large_yellow_text);
        }
        catch (OutOfMemoryError e)
        {
            GameView.progress.logExitScreenOutOfMemory();
            MainActivity.instance.exitGame();
            return;
        }
        try
        {
            largeYellowTextBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int)(576*GameState.pixelScale), (int)(1600*GameState.pixelScale), false);
        }
        catch (OutOfMemoryError e)
        {
            GameView.progress.logExitScreenOutOfMemory();
            MainActivity.instance.exitGame();
            return;
        }
        bitmapTemp.recycle();
        try
        {
            bitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.large_blue_text);
        }
        catch (OutOfMemoryError e)
        {
            GameView.progress.logExitScreenOutOfMemory();
            MainActivity.instance.exitGame();
            return;
        }
        try
        {
            largeBlueTextBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int)(900*GameState.pixelScale), (int)(506*GameState.pixelScale), false);
        }
        catch (OutOfMemoryError e)
        {
            GameView.progress.logExitScreenOutOfMemory();
            MainActivity.instance.exitGame();
            return;
        }
        bitmapTemp.recycle();
    }

    /**
     * Unpacks Layout16.bin into two planes of 115600 bytes, low bytes first and high bytes second,
     * and joins them into one short per tileMap cell. The packed data must expand to at least
     * 231200 bytes and no more, or indexing fails.
     */
    void decodeLayout()
    {
        byte[] array = new byte[231200];

        decompressRle(array, layoutBytes);
        int cellIndex=0;
        for (int i=0; i<115600;i++)
        {
            int cell=array[i]&0xFF;
            // Low byte 0x05 and high byte 0x83 give 0x8305. As a short that value is negative, but
            // drawTileMap only tests bits and reads it as a 3-tile strip.
            GameState.tileMap[cellIndex]=(short)((cell)|((array[i+115600]&0xFF)<<8));
            cellIndex++;
        }
    }

    /**
     * Unpacks TileColourData.packed into two planes of 4624 bytes and interleaves them; the buffer
     * has 256 spare bytes beyond the 9248 read.
     */
    void decodeAttributes()
    {
        byte[] array = new byte[9504];
        decompressRle(array, TileColourData.packed);
        int p=0;
        // Interleaves the two planes into terrainMap as byte pairs, 9248 bytes in all.
        for (int i=0; i<4624;i++)
        {
            GameState.terrainMap[p++]=(byte)(array[i]&0xFF);
            GameState.terrainMap[p++]=(byte)(array[i+4624]&0xFF);
        }
    }

    /**
     * Builds the 224-column level block that starts at column 4106 and adjusts it. It unpacks
     * levelCodes into 5600 shorts, blanks 268 columns of every row, copies in the 224 decoded
     * columns, fills the matching terrainMap pairs from tileIndexData and places objects with
     * setTileAttributes. It then fills columns 4330 to 4373 and places more objects there.
     * loadLevelLayout's decode steps overwrite all three maps, so this must run after them.
     */
    void initTileMap()
    {

        int cellCount=5600;
        short[] shortArray = new short[cellCount];
        byte[] byteArray = new byte[2*cellCount];

        decompressRle(byteArray, levelCodes);

        int cellIndex=0;
        // Joins the planes: byte i is the low half and byte i+5600 the high half of cell i.
        for (int i=0;i<cellCount;i++)
        {
            int cell=byteArray[i]&0xFF;
            shortArray[cellIndex]=(short)((cell)|((byteArray[i+cellCount]&0xFF)<<8));
            cellIndex++;
        }

        cellIndex=4106;

        // Clears 268 cells per row; 268 + 4356 = 4624 keeps cellIndex on the same column in the next row.
        for (int j=0;j<25;j++)
        {
            for (int i=0;i<268;i++)
            {
                GameState.tileMap[cellIndex++]=0;
            }
            cellIndex+=4356;
        }

        int p1=0;

        cellIndex=4106;

        for (int j=0;j<25;j++)
        {
            for (int i=0;i<224;i++)
            {
                short cell=shortArray[p1++];

                // swap the two run-type bits
                if ((cell&0xC000)==0x4000) {
                    // drawTileMap takes bit-15 strips from sheet tile s and bit-14 strips from m,
                    // so the swap exchanges which strip each run uses; 0x4305 becomes 0x8305.
                    // Cells with both bits set are left as they are.
                    cell=(short)((cell&0x3FFF)+0x8000);
                }
                else if ((cell&0xC000)==0x8000) {
                    cell=(short)((cell&0x3FFF)+0x4000);
                }
                // Codes 193 to 196 become 212 to 215, the tiles setTileAttributes writes for flag
                // 1. The high byte, with the run bits, is kept.
                if ((cell&0xFF)==193) {
                    cell=(short)((cell&0xFF00)+212);
                }
                else if ((cell&0xFF)==194) {
                    cell=(short)((cell&0xFF00)+213);
                }
                else if ((cell&0xFF)==195) {
                    cell=(short)((cell&0xFF00)+214);
                }
                else if ((cell&0xFF)==196) {
                    cell=(short)((cell&0xFF00)+215);
                }
                // Codes 24 and 25 become 33 and 34, again keeping the high byte.
                if ((cell&0xFF)==24) {
                    cell=(short)((cell&0xFF00)+33);
                }
                else if ((cell&0xFF)==25)
                {
                    cell=(short)((cell&0xFF00)+34);
                }
                GameState.tileMap[cellIndex++]=cell;
            }
            // 224 cells plus 4400 is 4624, so cellIndex returns to column 4106 of the next row.
            cellIndex+=4400;
        }

        // terrainMap holds 2 bytes per column, so 8212 is column 4106, the start of the level.
        int k=8212;

        int k0=0;

        // Copies 448 bytes, two for each of the 224 columns.
        for (int n=0;n<224;n++)
        {
            GameState.terrainMap[k++]=tileIndexData[k0++];
            GameState.terrainMap[k++]=tileIndexData[k0++];
        }

        // Each call writes a 2x2 tile block at (x, y) and also stores its type and pixel height
        // 8*y in objectMap; x steps by 2 because each block is two columns wide.
        setTileAttributes(46, 13, 2);
        setTileAttributes(48, 13, 2);
        setTileAttributes(50, 13, 8);
        setTileAttributes(54, 13, 0);
        setTileAttributes(90, 20, 2);
        setTileAttributes(92, 20, 2);
        setTileAttributes(94, 20, 2);
        setTileAttributes(96, 20, 2);
        setTileAttributes(98, 20, 2);
        setTileAttributes(100, 20, 8);
        setTileAttributes(112, 20, 2);
        setTileAttributes(118, 20, 2);
        setTileAttributes(120, 20, 2);
        setTileAttributes(138, 20, 2);
        setTileAttributes(140, 20, 2);
        setTileAttributes(142, 20, 2);
        setTileAttributes(144, 20, 2);
        setTileAttributes(146, 20, 8);
        setTileAttributes(148, 20, 8);

        p1=4402;
        int p2=4330;

        for (int j=0;j<25;j++)
        {
            for (int i=0;i<44;i++)
            {
                GameState.tileMap[p2++]=(short)(GameState.tileMap[p1]&0xFF);
            }
            p1+=4624;
            // p2 moves 44 cells along each row, so adding 4580 brings it to column 4330 of the
            // next row.
            p2+=4580;
        }

        // Clears the objectMap entries for the copied columns before placing objects there.
        for (int i=0;i<54;i++)
        {
            GameState.objectMap[4320+i]=0;
        }

        // Gives columns 4330 to 4373 (byte pairs 8660 to 8747) the same terrain pair as column 0.
        for (int index=0;index<88;index+=2)
        {
            GameState.terrainMap[index+8660]=GameState.terrainMap[0];
            GameState.terrainMap[index+8661]=GameState.terrainMap[1];
        }

        // Level columns 224 to 266 are absolute columns 4330 to 4372, the region just filled.
        setTileAttributes(224, 18, 2);
        setTileAttributes(226, 18, 8);
        setTileAttributes(230, 18, 2);
        setTileAttributes(232, 18, 2);
        setTileAttributes(234, 18, 2);
        setTileAttributes(236, 18, 1);
        setTileAttributes(238, 18, 1);
        setTileAttributes(240, 18, 1);
        setTileAttributes(244, 18, 8);
        setTileAttributes(246, 18, 8);
        setTileAttributes(250, 18, 2);
        setTileAttributes(252, 18, 8);
        setTileAttributes(256, 18, 2);
        setTileAttributes(258, 18, 2);
        setTileAttributes(260, 18, 1);
        setTileAttributes(262, 18, 1);
        setTileAttributes(264, 18, 1);
        setTileAttributes(266, 18, 1);
    }

    /**
     * Puts the 2 by 2 block of tiles 226 to 229 at column 4542, rows 18 and 19. It marks
     * objectMap[4542] with type 0x20 and height 0x90, which is 144 = 8 x 18, the same height rule
     * setTileAttributes uses.
     */
    void placeBootyTiles()
    {
        setTileQuad(4542,18,0,0,0,0);
        int p=4542;
        GameState.objectMap[p++]=0;
        GameState.objectMap[p++]=0;
        setTileQuad(4542,18,226,227,228,229);
        p=4542;
        GameState.objectMap[p++]=0x20;
        GameState.objectMap[p++]=(byte)0x90;
    }

    /**
     * Writes value right-aligned, ending at column x of row y. The last digit goes at x and each
     * earlier digit one column further left, so 305 at x=10 puts 3, 0 and 5 in columns 8, 9 and
     * 10. Negative values write nothing.
     */
    void drawNumber(int value, int x, int y, int flag)
    {
        int p;
        int digitBase;

        if (x<0)
        {
            x=0;
        }
        // Each flag selects a font: its digit tiles start at digitBase, and letters, where used, at letterBase = digitBase
        // + 10.
        if (flag==0)
        {
            digitBase=39;
        }
        else if (flag==1)
        {
            digitBase=79;
        }
        else if (flag==3)
        {
            digitBase=159;
        }
        else
        {
            digitBase=119;
        }

        p=x+y*4624;
        // The loop below does not run for 0, so a lone zero digit is written here.
        if (value==0)
        {
            GameState.tileMap[p]=(short)(digitBase);
        }
        while (value>0)
        {
            short n=(short)((value%10)+digitBase);
            GameState.tileMap[p]=n;
            value/=10;
            p--;
        }
    }

    /**
     * Writes one character's tile into the cell at (x, y), using the same fonts as writeText; 'c'
     * in font 1 becomes 2 + 89 = 91. A space becomes 0, which drawTileMap leaves empty. Any other
     * unmapped character is stored as its own code.
     */
    void drawCharacter(int value, int x, int y, int flag)
    {
        int p;
        int digitBase;
        int letterBase;

        if (x<0)
        {
            x=0;
        }
        if (flag==0)
        {
            digitBase=39;
            letterBase=49;
        }
        else if (flag==1)
        {
            digitBase=79;
            letterBase=89;
        }
        else if (flag==3)
        {
            digitBase=159;
            letterBase=169;
        }
        else
        {
            digitBase=119;
            letterBase=129;
        }

        p=x+y*4624;
        if ((value>='0') && (value<='9'))
        {
            value=(value-'0')+digitBase;
        }
        else if ((value>='a') && (value<='z'))
        {
            value=(value-'a')+letterBase;
        }
        else if (value==' ')
        {
            value=0;
        }
        else if (value=='.')
        {
            value=letterBase+26;
        }
        else if (value=='-')
        {
            value=letterBase+27;
        }
        else if (value=='?')
        {
            value=letterBase+28;
        }
        else if ((value==':') || (value==';'))
        {
            value=letterBase+29;
        }
        GameState.tileMap[p]=(short)value;
    }

     /**
      * Writes a zero-terminated text left to right from cell (x, y), at most 50 characters.
      * Digits, lowercase letters and the marks . - ? : ; map into the chosen font. '!' maps to 27
      * in font 3 and to 28 in font 0, '%' to 29 in font 3, and '>' to 30 in any font. Anything
      * else, uppercase letters included, is stored as its raw code.
      */
     void writeText(char[] text, int x, int y, int flag)
    {
        int p;
        int digitBase;
        int letterBase;

        if (x<0)
        {
            x=0;
        }
        if (flag==0)
        {
            digitBase=39;
            letterBase=49;
        }
        else if (flag==1)
        {
            digitBase=79;
            letterBase=89;
        }
        else if (flag==3)
        {
            digitBase=159;
            letterBase=169;
        }
        else
        {
            digitBase=119;
            letterBase=129;
        }

        p=x+y*4624;
        for (int i=0; i<50;i++)
        {
            // An array with no terminator must still have 50 entries, or reading past its end
            // throws.
            int c=(int)text[i];
            if (c==0)
            {
                break;
            }
            // In font 0, "a1" gives tiles 49 and 40.
            if ((c>='0') && (c<='9'))
            {
                c=(int)((c-'0')+digitBase);
            }
            else if ((c>='a') && (c<='z'))
            {
                c=(int)((c-'a')+letterBase);
            }
            else if (c==' ')
            {
                // Tile 0 is empty, so a space clears whatever the cell held before.
                c=0;
            }
            else if (c=='.')
            {
                c=(int)(letterBase+26);
            }
            else if (c=='-')
            {
                c=(int)(letterBase+27);
            }
            else if (c=='?')
            {
                c=(int)(letterBase+28);
            }
            else if ((c==':') || (c==';'))
            {
                c=(int)(letterBase+29);
            }
            else if ((c=='!') && (flag==3))
            {
                c=27;
            }
            else if ((c=='!') && (flag==0))
            {
                c=28;
            }
            else if ((c=='%') && (flag==3))
            {
                c=29;
            }
            else if ((c=='>'))
            {
                c=30;
            }
            GameState.tileMap[p++]=(short)c;
        }
    }

    /**
     * Works like writeText, but stops after size characters and handles Latin-1 letters. Chars
     * above 255 keep only their low byte, so U+0107 is treated as 0x07.
     */
    void writeTextWithCharset(char[] text, int x, int y, int flag, int size)
    {
        int p;
        int digitBase;
        int letterBase;

        if (x<0)
        {
            x=0;
        }
        if (flag==0)
        {
            digitBase=39;
            letterBase=49;
        }
        else if (flag==1)
        {
            digitBase=79;
            letterBase=89;
        }
        else if (flag==3)
        {
            digitBase=159;
            letterBase=169;
        }
        else
        {
            digitBase=119;
            letterBase=129;
        }

        p=x+y*4624;
        for (int i=0; i<size; i++)
        {
            int c=(int)text[i];
            if (c==0)
            {
                break;
            }
            // After masking, the >= 128 branch below only ever sees codes 128 to 255.
            c&=0xFF;

            if ((c>='0') && (c<='9'))
            {
                c=(int)((c-'0')+digitBase);
            }
            else if ((c>='a') && (c<='z'))
            {
                c=(int)((c-'a')+letterBase);
            }
            else if (c==' ')
            {
                c=0;
            }
            else if (c=='.')
            {
                c=(int)(letterBase+26);
            }
            else if (c=='-')
            {
                c=(int)(letterBase+27);
            }
            else if (c=='?')
            {
                c=(int)(letterBase+28);
            }
            else if ((c==':') || (c==';'))
            {
                c=(int)(letterBase+29);
            }
            else if (c>=128)
            {
                // Latin-1 accented letters are drawn with the tile of their base letter
                if ((c>=0xC0) && (c<=0xC6))
                {
                    c=(int) (letterBase + 0);
                }
                else if (c==0xC7)
                {
                    c=(int) (letterBase + 2);
                }
                else if ((c>=0xC8) && (c<=0xCB))
                {
                    c=(int) (letterBase + 4);
                }
                else if ((c>=0xCC) && (c<=0xCF))
                {
                    c=(int) (letterBase + 8);
                }
                else if ((c==0xD0))
                {
                    c=(int) (letterBase + 4);
                }
                else if ((c==0xD1))
                {
                    c=(int) (letterBase + 13);
                }
                else if ((c>=0xD2) && (c<=0xD6) || c==0xD8)
                {
                    // Ö (0xD6) and Ø (0xD8) share the o tile at letterBase + 14, while 0xD7
                    // between them falls through to the empty tile.
                    c=(int) (letterBase + 14);
                }
                else if ((c>=0xD9) && (c<=0xDC))
                {
                    c=(int) (letterBase + 20);
                }
                else if ((c==0xDD))
                {
                    c=(int) (letterBase + 24);
                }
                else if ((c==0xDE))
                {
                    c=(int) (letterBase + 19);
                }
                else if ((c==0xDF))
                {
                    // ß (0xDF) uses letterBase + 1, the b tile.
                    c=(int) (letterBase + 1);
                }
                else if ((c>=0xE0) && (c<=0xE6))
                {
                    c=(int) (letterBase + 0);
                }
                else if (c==0xE7)
                {
                    c=(int) (letterBase + 2);
                }
                else if ((c>=0xE8) && (c<=0xEB))
                {
                    c=(int) (letterBase + 4);
                }
                else if ((c>=0xEC) && (c<=0xEF))
                {
                    c=(int) (letterBase + 8);
                }
                else if ((c==0xF0))
                {
                    c=(int) (letterBase + 4);
                }
                else if ((c==0xF1))
                {
                    c=(int) (letterBase + 13);
                }
                else if ((c>=0xF2) && (c<=0xF6) || c==0xF8)
                {
                    c=(int) (letterBase + 14);
                }
                else if ((c>=0xF9) && (c<=0xFC))
                {
                    c=(int) (letterBase + 20);
                }
                else if ((c==0xFD))
                {
                    c=(int) (letterBase + 24);
                }
                else if ((c==0xFE))
                {
                    c=(int) (letterBase + 19);
                }
                else if ((c==0xFF))
                {
                    // ÿ (0xFF) shares the y tile with ý.
                    c=(int) (letterBase + 24);
                }
                else
                {
                    // Unlisted codes from 128 up, such as 0x80 to 0xBF and 0xF7, become the empty
                    // tile 0.
                    c=0;
                }
            }
            GameState.tileMap[p]=(short)c;
            p++;
        }
    }

    /**
     * Returns a triangle wave between a and b with period 2*(b-a). The input is shifted by b-a, so
     * x=0 gives a and x=b-a gives b. For a=-16 and b=16, x=0 gives -16, x=32 gives 16 and x=63
     * gives -15. b must differ from a, or the modulo divides by zero.
     */
    int triangleWave(int x, int a, int b)
    {
        x+=b-a;
        int y=Math.abs(x%((b-a)*2)-(b-a))+a;
        return y;
    }

    /**
     * Holds value within min..max.
     */
    int clamp(int value, int min, int max)
    {
        // If min exceeds max, min wins: clamp(5, 10, 0) returns 10.
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Copies columns 100 to 149 onto columns 0 to 49 in all 25 rows. The source and target ranges
     * do not overlap, so copy order does not matter.
     */
    void scrollLayoutLeft()
    {
        int p=0;
        int q=100;

        for (int j=0;j<25;j++)
        {
            for (int i=0;i<50;i++)
            {
                GameState.tileMap[p++]=GameState.tileMap[q++];
            }
            // 50 cells plus 4574 is one full row of 4624.
            p+=4574;
            q+=4574;
        }
    }

    /**
     * The reverse copy: columns 0 to 49 onto columns 100 to 149.
     */
    void scrollLayoutRight()
    {
        int p=0;
        int q=100;

        for (int j=0;j<25;j++)
        {
            for (int i=0;i<50;i++)
            {
                GameState.tileMap[q++]=GameState.tileMap[p++];
            }
            p+=4574;
            q+=4574;
        }
    }

    void advanceCycleIndex()
    {
        // Advances every 8 ticks of tickCounter and wraps at 3 so frame always indexes one of the three
        // sprite sheets.
        if ((GameState.tickCounter&0x07)==0)
        {
            if (cycleIndex==2)
                cycleIndex = 0;
            else
                cycleIndex++;
        }
        // frame follows cycleIndex on every call, overriding advanceFrame, and savedFrame is left
        // as it was.
        frame=cycleIndex;
    }

    /**
     * Reads the packed layout asset, loads the three sprite sheets and then the other bitmaps, and
     * finally decodes the layout, attributes and objects into tileMap, terrainMap and objectMap. A
     * failing step shows an out-of-memory screen with its own code (5 for the asset, 1 to 3 for
     * the sheets), asks MainActivity to exit and returns before any later step.
     */
    void loadLevelLayout(Context context)
    {
        AssetManager assetManager=context.getAssets();
        InputStream input;

        try
        {
            input=assetManager.open("Layout16.bin");
            // The buffer is sized from available() and filled with one read call.
            layoutBytes=new byte[input.available()];
            input.read(layoutBytes);
            input.close();
        }
        catch (Exception e)
        {
            GameView.progress.showOutOfMemory(5);
            MainActivity.instance.exitGame();
            return;
        }
        if (layoutBytes==null)
        {
            GameView.progress.showOutOfMemory(5);
            MainActivity.instance.exitGame();
            return;
        }
        if (!loadSpriteFrame(context,0))
        {
            GameView.progress.showOutOfMemory(1);
            MainActivity.instance.exitGame();
            return;
        }
        if (!loadSpriteFrame(context,1))
        {
            GameView.progress.showOutOfMemory(2);
            MainActivity.instance.exitGame();
            return;
        }
        if (!loadSpriteFrame(context,2))
        {
            GameView.progress.showOutOfMemory(3);
            MainActivity.instance.exitGame();
            return;
        }

        // Starts drawing from sheet 0, with savedFrame cleared too.
        resetOrRestoreFrame(true);
        loadBackdrop(context);
        loadCornerBitmap(context);
        loadHeroBitmapAlt(context);
        loadHeroBitmap(context);
        loadUiBitmaps(context);
        // These three calls overwrite every cell of tileMap, terrainMap and objectMap, so edits
        // such as initTileMap's have to come after them.
        decodeLayout();
        decodeAttributes();
        decodeTiles();
    }

    /**
     * Unpacks TileObjectData.packed into a 4880-byte buffer, of which only the first 4624 bytes,
     * two planes of 2312, are used.
     */
    void decodeTiles()
    {
        int k;
        byte[] byteArray = new byte[4880];
        decompressRle(byteArray, TileObjectData.packed);
        k=0;
        // Interleaves the two planes into objectMap as byte pairs, filling all 4624 bytes.
        for (int i=0;i<2312;i++)
        {
            GameState.objectMap[k++]=(byte)(byteArray[i]&0xFF);
            GameState.objectMap[k++]=(byte)(byteArray[i+2312]&0xFF);
        }
    }

    /**
     * true starts over at sheet 0 and clears savedFrame; false returns frame to the value
     * advanceFrame last stored.
     */
    void resetOrRestoreFrame(boolean flag)
    {
        if (flag)
        {
            frame=0;
            savedFrame=0;
        }
        else
        {
            frame = savedFrame;
        }
    }

    /**
     * Steps frame through 0, 1, 2, 0 and records it in savedFrame.
     */
    void advanceFrame()
    {
        frame++;
        if (frame==3)
        {
            frame=0;
        }
        savedFrame=frame;
    }

    /**
     * Backdates logoFrameTime by 100 ms so the next drawLogoAnimation call decodes frame 0 at
     * once.
     */
    void resetLogoTimer()
    {
        logoFrameIndex=0;
        logoFrameTime=System.currentTimeMillis()-100;
    }

    /**
     * Same as resetLogoTimer, but restarts the scene at index 21.
     */
    void resetSceneTimer()
    {
        sceneFrameIndex=21;
        sceneFrameTime=System.currentTimeMillis()-100;
    }

    /**
     * Renders a still of the game into a new ARGB_8888 bitmap the size of the root view: a black
     * fill, the starfield, the tile map, the HUD and a picture overlay. It then writes the bitmap
     * as a JPEG of quality 50 to a fixed file in the cache directory. Returns the file, or null if
     * anything throws, for example when the view has zero size and createBitmap rejects it.
     */
    File saveScreenshot()
    {
        try
        {
            View view = MainActivity.instance.getWindow().getDecorView().getRootView();
            // This local shadows the screenBitmap field, which stays untouched.
            Bitmap screenBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screenBitmap);
            canvas.drawColor(Color.argb(255,0,0,0));

            // Zeroing tickCounter makes drawing in the screenshot repeatable for the time-based
            // effects.
            GameState.tickCounter=0;
            // Draws through GameView.renderer rather than through this instance. tickCounter stays
            // 0 after this method returns.
            GameView.renderer.drawStarfield(canvas);
            GameView.renderer.drawTileMap(canvas);

            GameView.uiUtil.drawHudForControlMode(canvas, GameState.paint);


            Bitmap sourceBitmap=BitmapFactory.decodeResource(MainActivity.instance.getResources(), R.drawable.aslant_item);
            Bitmap pictureBitmap=Bitmap.createScaledBitmap(sourceBitmap, (int)(128*GameState.pixelScale), (int)(128*GameState.pixelScale), false);
            sourceBitmap.recycle();
            if (pictureBitmap!=null)
            {
                srcRect.top=0;
                srcRect.bottom=pictureBitmap.getHeight();
                srcRect.left=0;
                srcRect.right=pictureBitmap.getWidth();
                // The picture is drawn as a 16x16-tile square at tile 9, moved 10 tiles right in the
                // on-screen joystick's layout (controlMode).
                dstRect.top=GameState.unitSize*9;
                dstRect.bottom=dstRect.top+GameState.unitSize*16;
                dstRect.left=GameState.unitSize*9;
                if (GameState.controlMode!=0)
                {
                    dstRect.left+=GameState.unitSize*10;
                }
                dstRect.right=dstRect.left+GameState.unitSize*16;
                canvas.drawBitmap(pictureBitmap, srcRect, dstRect, null);
            }
            if (pictureBitmap!=null)
            {
                pictureBitmap.recycle();
            }

            // File(path, "") names the cache directory itself, so mkdirs makes sure it exists
            // before the file is created.
            File f = new File(getCachePath(), "");
            f.mkdirs();
            // The same name is used every time, so each call replaces the last screenshot.
            File fNew = new File(getCachePath(), "ScramblerScrShot.jpg");
            FileOutputStream fos = new FileOutputStream(fNew);
            screenBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            fos.close();
            return fNew;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * At most once every effectDelay milliseconds, decodes the next logo frame, scales it to 980
     * by 506 base pixels and swaps it in, recycling the previous one. Between changes it redraws
     * the current frame 1:1 with its top-left at tile (x, y). If decoding fails, the old frame
     * stays on screen but the index still advances. If scaling fails, nothing is drawn until a
     * later frame succeeds.
     */
    void drawLogoAnimation(int x, int y, Canvas canvas, Context context)
    {
        Bitmap bitmapTemp;
        if (System.currentTimeMillis()>logoFrameTime)
        {
            logoFrameTime=System.currentTimeMillis()+effectDelay;
            bitmapTemp=null;
            try
            {
                bitmapTemp = BitmapFactory.decodeResource(context.getResources(), logoFrameIds[logoFrameIndex]);
            }
            catch (OutOfMemoryError e)
            {
            }
            if (bitmapTemp!=null)
            {
                if (logoBitmap!=null)
                {
                    logoBitmap.recycle();
                    logoBitmap=null;
                }
                try
                {
                    logoBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int)(980*GameState.pixelScale), (int)(506*GameState.pixelScale), false);
                }
                catch (OutOfMemoryError e)
                {
                    logoBitmap=null;
                }
                bitmapTemp.recycle();
            }
            logoFrameIndex++;
            if (logoFrameIndex==logoFrameIds.length)
            {
                logoFrameIndex=0;
            }
        }
        if (logoBitmap!=null)
        {
            srcRect.top=0;
            srcRect.bottom=logoBitmap.getHeight();
            srcRect.left=0;
            srcRect.right=logoBitmap.getWidth();
            dstRect.top=y*GameState.unitSize;
            dstRect.bottom=dstRect.top+1f*logoBitmap.getHeight();
            dstRect.left=x*GameState.unitSize;
            dstRect.right=dstRect.left+1f*logoBitmap.getWidth();
            canvas.drawBitmap(logoBitmap, srcRect, dstRect, null);
        }
    }

    /**
     * Uses the same scheme as drawLogoAnimation, stepping through sceneFrameIds every sceneDelay
     * milliseconds.
     */
    void drawSceneAnimation(int x, int y, Canvas canvas, Context context)
    {
        Bitmap bitmapTemp;
        if (System.currentTimeMillis()>sceneFrameTime)
        {
            sceneFrameTime=System.currentTimeMillis()+sceneDelay;
            bitmapTemp=null;
            try
            {
                bitmapTemp = BitmapFactory.decodeResource(context.getResources(), sceneFrameIds[sceneFrameIndex]);
            }
            catch (OutOfMemoryError e)
            {
            }
            if (bitmapTemp!=null)
            {
                if (sceneBitmap!=null)
                {
                    sceneBitmap.recycle();
                    sceneBitmap=null;
                }
                try
                {
                    sceneBitmap=Bitmap.createScaledBitmap(bitmapTemp, (int)(980*GameState.pixelScale), (int)(506*GameState.pixelScale), false);
                }
                catch (OutOfMemoryError e)
                {
                    sceneBitmap=null;
                }
                bitmapTemp.recycle();
            }
            sceneFrameIndex++;
            if (sceneFrameIndex==sceneFrameIds.length)
            {
                sceneFrameIndex=0;
            }
        }
        if (sceneBitmap!=null)
        {
            srcRect.top=0;
            srcRect.bottom=sceneBitmap.getHeight();
            srcRect.left=0;
            srcRect.right=sceneBitmap.getWidth();
            dstRect.top=y*GameState.unitSize;
            dstRect.bottom=dstRect.top+1f*sceneBitmap.getHeight();
            dstRect.left=x*GameState.unitSize;
            dstRect.right=dstRect.left+1f*sceneBitmap.getWidth();
            canvas.drawBitmap(sceneBitmap, srcRect, dstRect, null);
        }
    }

    /**
     * Does nothing.
     */
    void noOp()
    {
        ;
    }

    /**
     * Sets columns 0 to 49 of all 25 rows to 0, the empty tile.
     */
    void clearLayout()
    {
        int p=0;
        for (int j=0;j<25;j++)
        {
            for (int i=0;i<50;i++)
            {
                GameState.tileMap[p++]=0;
            }
            p+=4574;
        }
    }

    /**
     * Draws the visible window of tileMap from the current sheet. scrollX is in unscaled 64-pixel
     * units: scroll/64 picks the first column, and the remainder shifts every tile left by up to
     * one tile. Cells of 0 are skipped. A cell with bits 14 and 15 clear is one tile, copied from
     * sheet position n. A cell with either bit set is a strip of (n >> 8) & 0x3F tiles from sheet
     * tile s (bit 15) or m (bit 14), and its low byte is not used.
     */
    void drawTileMap(Canvas canvas)
    {
        final double EDGE_SLOP = 0.5;

        int tile=GameState.unitSize;
        int scroll=(int)GameState.scrollX;
        // scroll/64 plus visibleColumns must stay within a row's 4624 cells, since reading runs on
        // into the next row with no wrap.
        int shortBufferIndex=scroll/64;
        // With scrollX 200 and pixelScale 1.5 the first column is 3 and xStart is -12, since 200 &
        // 63 = 8 and 8 x 1.5 = 12.
        int xStart=(int)((0-(scroll&0x3F))*GameState.pixelScale);
        if (GameState.controlMode==1)
        {
            // Control mode 1 moves the map 10 tiles right.
            xStart+=tile*10;
        }
        int s;
        int m;

        // Stages up to 7 take strips from sheet tiles 252 and 336, and later stages from 294 and
        // 378.
        if (GameState.stage<=7)
        {
            s=252;
            m=336;
        }
        else
        {
            s=294;
            m=378;
        }
        srcRect.top=0;
        srcRect.bottom=tile;
        int y=0;
        for (int yIndex=0;yIndex<GameState.visibleRows;yIndex++)
        {
            dstRect.top=y;
            dstRect.bottom=tile+y;
            int x=xStart;
            int index=shortBufferIndex;

            for (int xIndex = 0; xIndex< GameState.visibleColumns; xIndex++)
            {
                int next=index+1;
                short n=GameState.tileMap[index];
                if (n!=0)
                {
                    if ((n&0xC000)==0)
                    {
                        // The tile number is the tile's position on the sheet, so tile 33 starts
                        // at 33 x unitSizeFloat, rounded to the nearest pixel.
                        srcRect.left = (int) (n*GameState.unitSizeFloat + EDGE_SLOP);
                        srcRect.right = srcRect.left + tile;
                        dstRect.left = x;
                        dstRect.right = tile + x;
                    }
                    else if ((n&0x8000)!=0)
                    {
                        // run of n tiles drawn as one strip
                        int j=(n&0x3F00)>>8;
                        // The strip is cut at the right edge: a 3-tile strip found 2 columns from
                        // the end draws only 2.
                        int l=GameState.visibleColumns-xIndex;
                        if (j>l)
                        {
                            j=l;
                        }
                        int t=j*tile;
                        srcRect.left=(int) (s*GameState.unitSizeFloat + EDGE_SLOP);
                        srcRect.right=srcRect.left+t;
                        dstRect.left=x;
                        dstRect.right=x+t;
                        // Skips the cells the strip covers. x then advances by the full strip
                        // width, because tile is added again below.
                        xIndex+=j-1;
                        next+=j-1;
                        x+=t-tile;
                    }
                    else
                    {
                        int j=(n&0x3F00)>>8;
                        int l=GameState.visibleColumns-xIndex;
                        if (j>l)
                        {
                            j=l;
                        }
                        int t=j*tile;
                        srcRect.left=(int) (m*GameState.unitSizeFloat + EDGE_SLOP);
                        srcRect.right=srcRect.left+t;
                        dstRect.left=x;
                        dstRect.right=x+t;
                        xIndex+=j-1;
                        next+=j-1;
                        x+=t-tile;
                    }
                    // Drawn one source pixel per screen pixel, since the sheet was scaled by
                    // pixelScale when it was loaded.
                    canvas.drawBitmap(spriteFrames[frame], srcRect, dstRect, null);
                }
                index=next;
                x+=tile;
            }
            y+=tile;
            shortBufferIndex+=4624;
        }
    }

    /**
     * Copies the title bitmap over the whole surface, stretched to screenWidth by screenHeight. It
     * returns quietly if the surface is invalid or lockCanvas gives null, and it posts the canvas
     * only after a successful lock.
     */
    void drawScreenToSurface()
    {
        if (!GameView.holder.getSurface().isValid())
        {
            return;
        }
        lockedCanvas = GameView.holder.lockCanvas();
        if (lockedCanvas == null)
        {
            return;
        }
        srcRect.top=0;
        srcRect.bottom=screenBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=screenBitmap.getWidth();
        dstRect.top=0;
        dstRect.bottom=GameState.screenHeight;
        dstRect.left=0;
        dstRect.right=GameState.screenWidth;
        lockedCanvas.drawBitmap(screenBitmap, srcRect, dstRect, null);
        GameView.holder.unlockCanvasAndPost(lockedCanvas);
    }

    /**
     * Draws the red text image 1:1, half a tile right of and below tile (x, y). The left offset
     * uses integer halving and the top offset float halving, so with unitSize 83 the image moves
     * 41 pixels right and 41.5 down.
     */
    void drawTallBitmap(int x, int y, Canvas canvas)
    {
        if (largeRedTextBitmap==null)
        {
            return;
        }
        srcRect.top=0;
        srcRect.bottom=largeRedTextBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=largeRedTextBitmap.getWidth();
        dstRect.top=y*GameState.unitSize+GameState.unitSize*0.5f;
        dstRect.bottom=dstRect.top+largeRedTextBitmap.getHeight();
        dstRect.left=x*GameState.unitSize+GameState.unitSize/2;
        dstRect.right=dstRect.left+largeRedTextBitmap.getWidth();
        canvas.drawBitmap(largeRedTextBitmap, srcRect, dstRect, null);
    }

    /**
     * Draws only the lower two thirds of the red text image. It cuts the same number of rows from
     * source and destination, so the part shown sits where drawTallBitmap would put it. At
     * pixelScale 1 the image is 520 high and the first 173 rows are skipped.
     */
    void drawTallBitmapOffset(int x, int y, Canvas canvas)
    {
        if (largeRedTextBitmap==null)
        {
            return;
        }
        int offs=largeRedTextBitmap.getHeight()/3;
        srcRect.top=offs;
        srcRect.bottom=largeRedTextBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=largeRedTextBitmap.getWidth();
        dstRect.top=y*GameState.unitSize+GameState.unitSize*0.5f+offs;
        dstRect.bottom=dstRect.top+largeRedTextBitmap.getHeight()-offs;
        dstRect.left=x*GameState.unitSize+GameState.unitSize/2;
        dstRect.right=dstRect.left+largeRedTextBitmap.getWidth();
        canvas.drawBitmap(largeRedTextBitmap, srcRect, dstRect, null);
    }

    /**
     * Draws the yellow text image 1:1 with its top-left at tile (x, y).
     */
    void drawHugeBitmap(int x, int y, Canvas canvas)
    {
        if (largeYellowTextBitmap==null)
        {
            return;
        }
        srcRect.top=0;
        srcRect.bottom=largeYellowTextBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=largeYellowTextBitmap.getWidth();
        dstRect.top=y*GameState.unitSize;
        dstRect.bottom=dstRect.top+largeYellowTextBitmap.getHeight();
        dstRect.left=x*GameState.unitSize;
        dstRect.right=dstRect.left+largeYellowTextBitmap.getWidth();
        canvas.drawBitmap(largeYellowTextBitmap, srcRect, dstRect, null);
    }

    /**
     * Draws at four times the loaded size: 350 by 32 base pixels become 1400 by 128 at pixelScale
     * 1.
     */
    void drawWindowTitleFr(int x, int y, Canvas canvas)
    {
        if (windowTitleFrBitmap==null)
        {
            return;
        }
        srcRect.top=0;
        srcRect.bottom=windowTitleFrBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=windowTitleFrBitmap.getWidth();
        dstRect.top=y*GameState.unitSize;
        dstRect.bottom=dstRect.top+windowTitleFrBitmap.getHeight()*4;
        dstRect.left=x*GameState.unitSize;
        dstRect.right=dstRect.left+windowTitleFrBitmap.getWidth()*4;
        canvas.drawBitmap(windowTitleFrBitmap, srcRect, dstRect, null);
    }

    /**
     * Same as drawWindowTitleFr, for the other title image.
     */
    void drawWindowTitleGr(int x, int y, Canvas canvas)
    {
        if (windowTitleGrBitmap==null)
        {
            return;
        }
        srcRect.top=0;
        srcRect.bottom=windowTitleGrBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=windowTitleGrBitmap.getWidth();
        dstRect.top=y*GameState.unitSize;
        dstRect.bottom=dstRect.top+windowTitleGrBitmap.getHeight()*4;
        dstRect.left=x*GameState.unitSize;
        dstRect.right=dstRect.left+windowTitleGrBitmap.getWidth()*4;
        canvas.drawBitmap(windowTitleGrBitmap, srcRect, dstRect, null);
    }

    /**
     * Draws the flying_box image 1:1 at tile (x, y).
     */
    void drawCornerBitmap(int x, int y, Canvas canvas)
    {
        if (cornerBitmap==null)
        {
            return;
        }
        srcRect.top=0;
        srcRect.bottom=cornerBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=cornerBitmap.getWidth();
        dstRect.top=y*GameState.unitSize;
        dstRect.bottom=dstRect.top+cornerBitmap.getHeight();
        dstRect.left=x*GameState.unitSize;
        dstRect.right=dstRect.left+cornerBitmap.getWidth();
        canvas.drawBitmap(cornerBitmap, srcRect, dstRect, null);
    }

    /**
     * Draws the backdrop 1:1 with its top-left at tile (x, y).
     */
    void drawBackdrop(int x, int y, Canvas canvas)
    {
        if (backdropBitmap==null)
        {
            return;
        }
        srcRect.top=0;
        srcRect.bottom=backdropBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=backdropBitmap.getWidth();
        dstRect.top=y*GameState.unitSize;
        dstRect.bottom=dstRect.top+backdropBitmap.getHeight();
        dstRect.left=x*GameState.unitSize;
        dstRect.right=dstRect.left+backdropBitmap.getWidth();
        canvas.drawBitmap(backdropBitmap, srcRect, dstRect, null);
    }

    /**
     * Draws the flying_box_alt image 1:1 at tile (x, y).
     */
    void drawHeroSprite(int x, int y, Canvas canvas)
    {
        if (flyingBoxAltBitmap==null)
        {
            return;
        }
        srcRect.top=0;
        srcRect.bottom=flyingBoxAltBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=flyingBoxAltBitmap.getWidth();
        dstRect.top=y*GameState.unitSize;
        dstRect.bottom=dstRect.top+flyingBoxAltBitmap.getHeight();
        dstRect.left=x*GameState.unitSize;
        dstRect.right=dstRect.left+flyingBoxAltBitmap.getWidth();
        canvas.drawBitmap(flyingBoxAltBitmap, srcRect, dstRect, null);
    }

    /**
     * Draws the pellet half a tile and one pixel above tile row y: with unitSize 64 and y=5 the
     * top is 320 - 32 - 1 = 287.
     */
    void drawPelletSprite(int x, int y, Canvas canvas)
    {
        if (pelletBitmap==null)
        {
            return;
        }
        srcRect.top=0;
        srcRect.bottom=pelletBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=pelletBitmap.getWidth();
        dstRect.top=y*GameState.unitSize-GameState.unitSize/2-1;
        dstRect.bottom=dstRect.top+pelletBitmap.getHeight();
        dstRect.left=x*GameState.unitSize;
        dstRect.right=dstRect.left+pelletBitmap.getWidth();
        canvas.drawBitmap(pelletBitmap, srcRect, dstRect, null);
    }

    /**
     * Anchors the bar to the bottom of the screen at four times its loaded size, and only x
     * positions it. At pixelScale 1 it is 560 by 104 pixels.
     */
    void drawBottomBar(int x, int y, Canvas canvas)
    {
        if (barBitmap==null)
        {
            return;
        }
        srcRect.top=0;
        srcRect.bottom=barBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=barBitmap.getWidth();
        dstRect.top=GameState.screenHeight-barBitmap.getHeight()*4;
        dstRect.bottom=dstRect.top+barBitmap.getHeight()*4;
        dstRect.left=x*GameState.unitSize;
        dstRect.right=dstRect.left+barBitmap.getWidth()*4;
        canvas.drawBitmap(barBitmap, srcRect, dstRect, null);
    }

    /**
     * Draws wobbleBitmap centred on tile point (x, y), scaled by r between 2.0 and about 4.29.
     * triangleWave over -16..16 plus 16 gives 0 to 32, which is divided by 14 and added to 2, with
     * a period of 64 ticks offset by 10.
     */
    void drawWobblingSprite(int x, int y, Canvas canvas)
    {
        if (wobbleBitmap==null)
        {
            return;
        }
        float r=(triangleWave(((GameState.tickCounter+10)&0x3F),-16,16)+16)/14.0f+2.0f;
        srcRect.top=0;
        srcRect.bottom=wobbleBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=wobbleBitmap.getWidth();
        dstRect.top=y*GameState.unitSize-wobbleBitmap.getHeight()*r/2.0f;
        dstRect.bottom=dstRect.top+wobbleBitmap.getHeight()*r;
        dstRect.left=x*GameState.unitSize-wobbleBitmap.getWidth()*r/2.0f;
        dstRect.right=dstRect.left+wobbleBitmap.getWidth()*r;
        canvas.drawBitmap(wobbleBitmap, srcRect, dstRect, null);
    }

    /**
     * Draws the icon at six times its loaded size: 64 by 34 base pixels become 384 by 204 at
     * pixelScale 1.
     */
    void drawIconSprite(int x, int y, Canvas canvas)
    {
        if (iconBitmap==null)
        {
            return;
        }
        srcRect.top=0;
        srcRect.bottom=iconBitmap.getHeight();
        srcRect.left=0;
        srcRect.right=iconBitmap.getWidth();
        // The 12 pixel shift is not scaled by pixelScale, unlike the other offsets.
        dstRect.top=y*GameState.unitSize-12;
        dstRect.bottom=dstRect.top+iconBitmap.getHeight()*6.0f;
        dstRect.left=x*GameState.unitSize;
        dstRect.right=dstRect.left+iconBitmap.getWidth()*6.0f;
        canvas.drawBitmap(iconBitmap, srcRect, dstRect, null);
    }
}
