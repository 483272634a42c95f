package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Lays out HUD pixel sizes from GameState.scale and unitSize, and loads and saves the score,
 * option and save-game blocks in SharedPreferences.
 */
class HudRenderer {
	private static Bitmap bitmapA;
	private static Bitmap bitmapB;
	private static Bitmap bitmapC;
	private static String[] messageStrings = {
			" ", "免費！", "    點按!",
			"這裡有一些免費的積分！ >            ", "這裡有一些免費的積分！     >        ",
			"這裡有一些免費的積分！         >    ", "這裡有一些免費的積分！             >",
			"享受Super Cobra？", "", "你讓我提醒你評價Super Cobra。",
			"現在是個好時機嗎？", "決不", "問", "提醒", "後來", "評估", "其!!",
			"你能否在Google Play上給出評分？", "", "很抱歉聽到這個消息。",
			"通過練習，它更容易玩！", "請將錯誤/問題發送至：", "support@mail.example",
			"返回游戲", "謝謝！！！", "並不是的", "哦，是的！", "注意！",
			"在Super Cobra重新啟動的情況下，", "您的遊戲會在視頻廣告之前保存。",
			"要恢復：選項 -> SAVED GAME！", "你達到了高分！", "分享它？",
			"（推特最好！）", "是！", "沒有", "結束你的遊戲？", "您的遊戲將被保存",
			"聲音開/關：", "開", "關", "是", "信息", "要開始遊戲，請點按：",
			"播放器控件提示：",
			"1) 快速向上和向下抬起左手拇指以改變拇指和太空船之間的距離",
			"  例如。你可以向前推動宇宙飛船，然後抬起並修飾你的飛船後面的拇指",
			"2) 自動射擊你的激光和炸彈：在按鈕上向上/向下滑動你的右手拇指",
			"  你不需要抬起拇指（兩個按鈕都是自動的）", "", "", "",
			"繼續關注你的燃料！", "通過射擊增加燃料           看你的燃油表！",
			"暫停/退出（並保存遊戲）：", "使用設備的後退按鈕", "-第2頁-", "        ",
			"難度模式：", "Normal: Android Mode (簡單)",
			"- 地形避讓系統有助於阻止你撞到地面",
			"- 更容易的第10階段（洞穴）", "- 在最後的Enemy Base階段不會失去生命",
			"Brutal: Suits GamePads (硬)", "- 以上都不是！", "- 提示：使用藍牙遊戲手柄", "out",
			"用3艘宇宙飛船繼續遊戲？", "1個免費遊戲積分？", "2個免費遊戲幣？", "3個免費遊戲幣？",
			"4個免費遊戲幣？", "5個免費遊戲幣？", "你沒有遊戲幣", "", "",};
	private Rect srcRect = new Rect(0, 0, 0, 0);
	private RectF dstRect = new RectF(0, 0, 0, 0);
	private int[] textScales = {104, 89, 76, 110, 97, 88, 91, 97, 106, 106, 104,
			104, 66, 106, 103, 95, 108, 104, 104, 104,};
	private float[] scaleTable = {1.7f, 0.7f, 0.7f, 1.6f, 0.75f, 0.7f, 0.7f,
			0.77f, 1.5f, 1.95f, 0.75f, 0.75f, 0.69f, 2.8f, 0.8f, 0.7f, 2.2f,
			1.7f, 0.7f, 0.7f,};
	/**
	 * Flat x,y pairs: 11 positions, then a zero pair.
	 */
	private int[] positionTable = {544,300,680,300,816,300,952,300,544,364,680,364,816
			,364,952,364,544,428,680,428,816,428,0,0,};
	/**
	 * Each pair is the matching positionTable pair minus (512, 296), e.g. (544,300) becomes
	 * (32,4); the final pair stays zero.
	 */
	private float[] offsetTable = {32f,4f,168f,4f,304f,4f,440f,4f,32f,68f,168f,68f,
			304f,68f,440f,68f,32f,132f,168f,132f,304f,132f,0f,0f,};
	/**
	 * Only entries 0..20 are read by loadSavedScores.
	 */
	private int[] highScores = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,};
	/**
	 * saveGame fills and writes only the first 32 words.
	 */
	private int[] checksumWords = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
			0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,};
	private int[] decodedBuffer = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
			0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,};
	int[] dataTable = {3762,3758,3758,3751,3758,3791,3750,3763,3751,3788,
			3792,3798,3789,3792,3790,3756,3742,3804,3733,3751,3750,3766,
			3754,3755,3750,3750,3764,3752,3750,3766,3741,3750,3765,3758,
			3758,3751,3752,3788,3760,3752,3750,3766,3754,3750,3800,3758,
			3750,3736,3765,3756,3789,3741,3751,3750,3740,3789,3753,3742,
			3784,3791,3739,3790,3760,3790,3807,3802,3751,3763,3801,3788,
			3782,3739,3801,3773,3739,3783,3739,3750,3804,3742,3750,3753,
			3756,3796,3762,3775,3783,3755,3740,3769,3802,3806,3738,3771,
			3795,3757,3775,3735,3770,3736,3728,3796,3790,3765,3758,3790,
			3790,3786,3735,3756,3737,3794,3766,3733,3759,3762,3785,3786,
			3787,3771,3800,3767,3732,3801,3768,3762,3738,3791,};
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
	private int bombX;
	private int bombY;
	private int gaugeWidth;
	private int frameIndex;
	private int drawOffset;
	private int drawFlags;
	private int meterX;
	private int meterY;
	private int meterWidth;
	private int meterHeight;
	private int sizeTiny42;
	private int scoreX;
	private int sizeMid318;
	private int sizeWide640;
	private int glyphWidth;
	private int glyphHeight;
	private int sizeMid402;
	private int sizeWide590;
	private int sizeWide512D;
	private int sizeSmall64E;
	private int gaugeX;
	private int gaugeY;
	private int gaugeFullWidth;
	private int gaugeBarHeight;
	private int sizeSmall56B;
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
	private int menuLeft;
	private int menuTop;
	private int menuWidth;
	private int menuHeight;


	/**
	 * Sets the same option fields that loadOptions reads, but with its own values, e.g. optionOb
	 * is 0 here while a missing "Ob" key loads as 3.
	 */
	private void resetGameState() {
		GameState.optionO1 = 1;
		GameState.optionO2 = 1;
		GameState.optionO3 = 0;
		GameState.optionO4 = 0;
		GameState.optionO5 = 0;
		GameState.optionO6 = 0;
		GameState.optionO7 = 0;
		GameState.optionO8 = -1;
		GameView.player.setBonusLevel( 0 );
		GameState.optionOa = 0;
		GameState.optionOb = 0;
		GameState.optionOc = 0;
		GameState.optionOd = 0;
		GameState.optionOe = 0;
		GameState.optionOf = 0;
		GameState.optionOg = true;
		GameState.optionOh = 0;
		GameState.optionOi = 0;
		GameState.optionOj = GameState.defaultOptionOj;
		GameState.optionOk = false;
		GameState.optionOl = 0;
		GameState.optionOm = 0;
		GameState.optionOn = 0;
		GameView.timedBonus.reset();
	}

	/**
	 * Arguments are in grid cells and are scaled by unitSize. The ranges are half-open: with x=2,
	 * count=3 and unit 40, touchX must lie in [80, 200).
	 */
	static boolean isTouchInGrid(int touchGridX, int touchGridY, int cellCount, int touchGridY2) {
		return GameState.touchDown && GameState.touchX >= GameState.unitSize * touchGridX && GameState.touchX < ( touchGridX + cellCount ) * GameState.unitSize && GameState.touchY >= GameState.unitSize * touchGridY && GameState.touchY < ( touchGridY + touchGridY2 ) * GameState.unitSize;
	}

	/**
	 * Pixel rectangle given as origin plus width and height, half-open on the far edges; false
	 * whenever no touch is down.
	 */
	static boolean isTouchInRectF(float touchRectX, float touchRectY, float touchRectX2, float touchRectY2) {
		if( GameState.touchDown ) {
			int touchX = GameState.touchX;
			if( touchX >= touchRectX && touchX < touchRectX + touchRectX2 ) {
				int touchY = GameState.touchY;
				if( touchY >= touchRectY && touchY < touchRectY + touchRectY2 ) {
					return true;
				}
			}
		}
		return false;
	}

	static boolean isTextEmpty(int maxWidth) {
		return getLocalizedText(maxWidth).length() == 0;
	}


	HudRenderer(Context contextA) {
		int unit = GameState.unitSize;
		cellSize8 = unit * 8;
		cellSize5 = unit * 5;
		int width = GameState.screenWidth;
		int unitB = GameState.unitSize;
		// Screen width rounded down to whole cells, less 8 cells: width 1920 and unit 64 give (30
		// - 8) * 64 = 1408.
		columnSpan = (width / unitB - 8) * unitB;
		animTimer = columnSpan;
		int heightB = GameState.screenHeight;
		int unitC = GameState.unitSize;
		// Height rounded down to whole cells, less 5 cells; minY sits a further 5 cells above.
		scrollOffset = (heightB / unitC - 5) * unitC;
		minY = scrollOffset - unitC * 5;
		GameState.joystickCenterX = unitC;
		GameState.joystickCenterY = GameState.unitSize * 16;
		// The size must be set before the two += lines, which move the centre half a joystick in
		// from the corner at (unit, 16 units).
		GameState.joystickSize = (int)( GameState.scale * 492f );
		GameState.joystickCenterX += GameState.joystickSize / 2;
		GameState.joystickCenterY += GameState.joystickSize / 2;
		GameState.joystickKnobX = GameState.joystickCenterX;
		GameState.levelDisplay = GameState.joystickCenterY;
		GameState.joystickKnobSize = (int)( GameState.scale * 232f );
		GameView.setJsOffset( GameState.unitSize );
		GameView.setJsMinDist((int)( GameState.unitSize * 0.5f ) );
		float scaleF = GameState.scale;
		// The + 0.5 rounds to nearest for non-negative scales: at 0.75, 42 becomes 32 rather than
		// 31.
		laserX = (int)( scaleF * 64f + 0.5 );
		laserY = (int)( scaleF * 0f + 0.5 );
		cellSize = (int)( scaleF * 192f + 0.5 );
		laserHeight = (int)( scaleF * 64f + 0.5 );
		sightX = (int)( 320f * scaleF + 0.5 );
		sightY = (int)( scaleF * 0f + 0.5 );
		sightWidth = (int)( scaleF * 512f + 0.5 );
		sightHeight = (int)( scaleF * 64f + 0.5 );
		bombX = (int)( 576f * scaleF + 0.5 );
		bombY = (int)( 192f * scaleF + 0.5 );
		gaugeWidth = (int)( 128f * scaleF + 0.5 );
		frameIndex = (int)( scaleF * 56f + 0.5 );
		drawOffset = (int)( scaleF * 512f + 0.5 );
		drawFlags = (int)( scaleF * 80f + 0.5 );
		meterX = (int)( 896f * scaleF + 0.5 );
		meterY = (int)( scaleF * 0f + 0.5 );
		meterWidth = (int)( scaleF * 256f + 0.5 );
		meterHeight = (int)( scaleF * 64f + 0.5 );
		sizeTiny42 = (int)( 42f * scaleF + 0.5 );
		scoreX = (int)( 70f * scaleF + 0.5 );
		sizeMid318 = (int)( scaleF * 318f + 0.5 );
		sizeWide640 = (int)( scaleF * 640f + 0.5 );
		// These two have no + 0.5, so they truncate.
		glyphWidth = (int)( scaleF * 512f + 0.0 );
		glyphHeight = (int)( scaleF * 64f + 0.0 );
		sizeMid402 = (int)( scaleF * 402f + 0.5 );
		sizeWide590 = (int)( 590f * scaleF + 0.5 );
		sizeWide512D = (int)( scaleF * 512f + 0.5 );
		sizeSmall64E = (int)( scaleF * 64f + 0.5 );
		gaugeX = (int)( scaleF * 402f + 0.5 );
		gaugeY = (int)( 662f * scaleF + 0.5 );
		gaugeFullWidth = (int)( 512f * scaleF + 0.5 );
		gaugeBarHeight = (int)( scaleF * 64f + 0.5 );
		sizeSmall56B = (int)( 56f * scaleF + 0.5 );
		counterY = (int)( scaleF * 0f + 0.5 );
		counterWidth = (int)( 64f * scaleF + 0.5 );
		counterHeight = (int)( 1600f * scaleF + 0.5 );
		counterX = (int)( scaleF * 0f + 0.5 );
		labelLeft = (int)( scaleF * 0f + 0.5 );
		labelTop = (int)( scaleF * 0f + 0.5 );
		labelWidth = (int)( 481f * scaleF + 0.5 );
		labelHeight = (int)( 640f * scaleF + 0.5 );
		bonusX = (int)( scaleF * 0f + 0.5 );
		bonusY = (int)( scaleF * 0f + 0.5 );
		bonusWidth = (int)( 318f * scaleF + 0.5 );
		bonusHeight = (int)( 638f * scaleF + 0.5 );
		item1X = (int)( 359f * scaleF + 0.5 );
		item1Y = (int)( 0f * scaleF + 0.5 );
		item1Width = (int)( scaleF * 492f + 0.5 );
		item1Height = (int)( scaleF * 492f + 0.5 );
		item2X = (int)( 482f * scaleF + 0.5 );
		item2Y = (int)( 507f * scaleF + 0.5 );
		item2Width = (int)( scaleF * 232f + 0.5 );
		item2Height = (int)( scaleF * 232f + 0.5 );
		menuLeft = (int)( 402f * scaleF + 0.5 );
		menuTop = (int)( 496f * scaleF + 0.5 );
		menuWidth = (int)( scaleF * 256f + 0.5 );
		menuHeight = (int)( scaleF * 80f + 0.5 );
		// HUD counters start from zero on every construction.
		GameState.hudTimer = 0;
		GameState.hudFrame = 0;
		GameState.hudStep = 0;
		GameState.hudTicks = 0;
		GameState.hudShown = false;
		GameState.hudHighlighted = false;
	}

	/**
	 * The caller's array needs at least 33 slots; missing keys come back as -1.
	 */
	static void loadHighScores(Context contextA, int[] highScoreSlots) {
		SharedPreferences prefs = contextA.getSharedPreferences("CSF", 0);
		for( int i = 0; i < 10*3+3; i++ ) {
			highScoreSlots[i] = prefs.getInt("CSF" + i, -1);
		}
	}

	// Reads the stored score block; entry 20 holds the checksum of entries 0..19.
	private boolean loadSavedScores(Context contextA) {
		int index = 0;
		SharedPreferences prefs = contextA.getSharedPreferences("S2", 0);
		char[] chars = GameLoop.charTable;
		int scoreKey = chars[0] * chars[14];
		int checksumKey = chars[1] * chars[3];
		// A missing key reads as -1.
		for( int n = 0; n < 21; n++ ) {
			highScores[n] = prefs.getInt("s" + n, -1);
		}
		// Both sentinel entries missing means no block has been stored.
		if( highScores[0] == -1 && highScores[4] == -1 ) {
			return false;
		}
		// The int sum wraps on overflow; the saver must add in the same way for entry 20 to match.
		int sum = 0;
		for( int n = 0; n < 20; n++ ) {
			sum += highScores[n];
		}
		if( (sum ^ checksumKey) != highScores[20] ) {
			return false;
		}
		int slot = 0;
		int source = 0;
		// Entries 0..9 go to scoreValues and 10..19 to scoreDetails, each XORed with scoreKey.
		// source carries on from 10 into the second loop.
		while( slot < 10 ) {
			GameState.scoreValues[slot] = highScores[source] ^ scoreKey;
			slot++;
			source++;
		}
		while( index < 10 ) {
			GameState.scoreDetails[index] = highScores[source] ^ scoreKey;
			index++;
			source++;
		}
		return true;
	}

	// Returns false when no options have been stored yet.
	private boolean loadOptions(Context contextA) {
		// Default 10 on "O1" marks an empty store. optionO1 is still assigned, so it holds 10
		// after a false return.
		SharedPreferences prefs = contextA.getSharedPreferences("SuperCobraOpts", 0);
		// The other defaults below apply only to keys missing from a store that does have O1.
		if( (GameState.optionO1 = prefs.getInt("O1", 10)) == 10 ) {
			return false;
		}
		GameState.optionO2 = prefs.getInt("O2", 0);
		GameState.optionO3 = prefs.getInt("O3", 0);
		GameState.optionO4 = prefs.getInt("O4", 0);
		GameState.optionO5 = prefs.getInt("O5", 0);
		GameState.optionO6 = prefs.getInt("O6", 0);
		GameState.optionO7 = prefs.getInt("O7", 0);
		GameState.optionO8 = prefs.getInt("O8", -1);
		GameView.player.setBonusLevel( prefs.getInt("O9", 0) );
		GameState.optionOa = prefs.getInt("Oa", 0);
		GameState.optionOb = prefs.getInt("Ob", 3);
		GameState.optionOc = prefs.getInt("Oc", 4);
		GameState.optionOd = prefs.getInt("Od", 0);
		GameState.optionOe = prefs.getInt("Oe", 0);
		GameState.optionOf = prefs.getInt("Of", 0);
		GameState.optionOg = prefs.getBoolean("Og", false);
		GameState.optionOh = prefs.getInt("Oh", 0);
		GameState.optionOi = prefs.getInt("Oi", 0);
		GameState.optionOj = prefs.getInt("Oj", GameState.defaultOptionOj);
		GameState.optionOk = prefs.getBoolean("Ok", false);
		GameState.optionOl = prefs.getInt("Ol", 0);
		GameState.optionOm = prefs.getInt("Om", 0);
		GameState.optionOn = prefs.getInt("On", 0);
		return true;
	}

	// Entries 8 and 13 hold checksums over the 32 stored words.
	private void saveGame(Context contextA) {
		char[] chars = GameLoop.charTable;
		int product7 = chars[7] * chars[9];
		int product3 = chars[3] * chars[1];
		int product4 = chars[4] * chars[5];
		int[] words = checksumWords;
		// The filler equals an encoded zero: (0 ^ product7) + product3 = product7 + product3.
		int value = product7 + product3;
		int count = 0;
		words[0] = value;
		words[1] = value;
		words[2] = value;
		words[3] = value;
		words[4] = value;
		words[5] = value;
		words[6] = value;
		words[7] = value;
		// Slots 8 and 13 start at zero so the first sum leaves out both checksums.
		words[8] = 0;
		words[9] = value;
		words[10] = value;
		words[11] = value;
		words[12] = value;
		words[13] = 0;
		words[14] = value;
		words[15] = value;
		words[16] = value;
		words[17] = value;
		words[18] = value;
		words[19] = value;
		words[20] = value;
		words[21] = value;
		words[22] = value;
		GameView.timedBonus.start();
		int seconds = (int)( GameState.playTimeMillis / 1000L );
		int[] words2 = checksumWords;
		// Encoded as (x ^ product7) + product3; seconds are truncated from milliseconds.
		words2[23] = (seconds ^ product7) + product3;
		words2[24] = (GameState.progressValue ^ product7) + product3;
		words2[25] = value;
		words2[26] = value;
		words2[27] = value;
		words2[28] = value;
		words2[29] = value;
		words2[30] = value;
		words2[31] = value;
		int checksum = 0;
		for( int n = 0; n < 32; ++n ) {
			checksum += checksumWords[n];
		}
		// Written before the second pass, so the checksum in slot 13 covers slot 8's stored value
		// while slot 13 is still zero.
		checksumWords[8] = checksum ^ product4;
		int total = 0;
		while( count < 32 ) {
			total += checksumWords[count++];
		}
		int[] words3 = checksumWords;
		words3[13] = total ^ product4;
		// Only the first 32 words are written.
		GameRenderer.saveIntArray( contextA, words3, 32 );
	}

}
