/*
 * Runs the game's moving objects in a fixed pool of 32 slots. Slot 0 is the object the steer flags
 * control; the others hold its shots and bombs, several kinds of enemies, falling map objects, a
 * carried treasure, explosions and score popups. The owner calls reset, then once per frame
 * update, which runs the current stage's spawn timers and then dispatches each occupied slot by
 * its type code to one update method. draw then blits each slot's frame from a sprite sheet that
 * loadBitmap must have created first. Objects that shots and the player can hit are also listed in
 * a 20-entry target list, which spawners, collision checks and despawn paths keep in step with the
 * pool. Collision tests read the terrain, object and tile maps in GameState, and destroyed map
 * objects are erased from those maps.
 */
package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

// Every object uses 12 entries of stateArr and posArr starting at its slot:
// stateArr: [0] type, [1] flags, [2] sprite frame, [3] age, [6] animation step, [7] animation table, [8..10] type specific.
// posArr: [0] x, [1] y, [2] type specific.
class SpriteManager {
	static int[] encodedTable = {12124, 12077, 12125, 12123, 12121, 12075, 12080, 12077, 12125, 12126, 12124, 12080, 12124, 12127,
			12122, 12078};
	/**
	 * Created by loadBitmap and read only by draw, so loadBitmap has to succeed before the first
	 * draw.
	 */
	private Bitmap spriteSheet;
	/**
	 * The x of the tile where the most recent rocket spawned. updateRocket halts any other rocket
	 * whose front reaches this tile.
	 */
	private float spawnX;
	/**
	 * autoPilot rerolls this every 64 frames: 0 steps right and any other value steps left.
	 */
	private int autoDirX;
	/**
	 * Used only by autoPilot: 0 descends and 1 climbs. It changes only when the ship is well away
	 * from the floor band.
	 */
	private int autoDirY;
	/**
	 * Shared by groundSpawnTick, heavyGroundSpawnTick and randomizeGroundTimer. Each spawn tick
	 * decrements it and acts when it reaches zero.
	 */
	private int groundTimer;
	/**
	 * A single countdown shared by missile, bouncer and swarm spawning. Whichever of those ticks
	 * the current stage runs is the one that consumes it.
	 */
	private int missileTimer;
	private int planeTimer;
	private int dropTimer;
	private int rocketTimer;
	/**
	 * Countdown between bombs while the bomb button is held. See bombTick for the exact cadence.
	 */
	private int bombTimer;
	/**
	 * Flips on each light ground spawn, so turret and tank alternate, starting with a turret after
	 * reset.
	 */
	private boolean alternateTank;
	/**
	 * Flips on each spinner spawn, so horizontal speeds alternate between -8 and 16.
	 */
	private boolean spinnerToggle;
	/**
	 * True while a gun is blinking or firing. updateGun sets it together with the gun fields below
	 * it.
	 */
	private boolean gunActive;
	/**
	 * Set by hitGroundObject when a type 4 or 8 map object is destroyed. update clears it once per
	 * frame, after updateGun has read it.
	 */
	private boolean gunDestroyed;
	/**
	 * Frames until the armed gun fires its next trail shot.
	 */
	private int gunShotTimer;
	private int gunShotsLeft;
	private float gunX;
	private float gunY;
	/**
	 * Frames of tile blinking still left before the armed gun starts firing.
	 */
	private int gunBlink;
	/**
	 * Allows one ufo at a time. It is true from launch until the ufo is killed in checkHits or
	 * leaves the screen in updateUfo.
	 */
	private boolean ufoActive;
	/**
	 * Counts down only on frames when planeSpawnTick does not launch a plane.
	 */
	private int ufoTimer;
	/**
	 * 0 while waiting on missileTimer, 1 while members of a group are being released.
	 */
	private int swarmPhase;
	private int swarmRemaining;
	private int swarmTick;
	/**
	 * Counts occupied slots, including the player. allocateSlot refuses to allocate once it
	 * reaches 32.
	 */
	private int activeCount;
	/**
	 * Live laser shots. spawnLaser caps them at six, and every path that ends a laser decrements
	 * this count.
	 */
	private int laserCount;
	/**
	 * Live bombs. spawnBomb caps them at two, and the drop sound stops when the count returns to
	 * zero.
	 */
	private int bombCount;
	/**
	 * srcRect and dstRect are rewritten for every blit in draw, so drawing allocates no
	 * rectangles.
	 */
	private Rect srcRect = new Rect(0, 0, 0, 0);
	private RectF dstRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
	private int[] heliAnim;
	private int[] crashAnim;
	private int[] bombAnim;
	private int[] turretAnim;
	private int[] tankAnim;
	private short[] spinnerFrames;
	private int[] missileSteps;
	private int[] bouncerAnim;
	private int[] bouncerDownAnim;
	private int[] bouncerUpAnim;
	private short[] swarmFrames;
	private int[] planeAnim;
	/**
	 * The table index last given to the ufo. updateUfo compares against it, so the table restarts
	 * only when the damage level changes.
	 */
	private int ufoAnimIndex;
	private int[] ufoFullAnim;
	private int[] ufoDamaged1Anim;
	private int[] ufoDamaged2Anim;
	private int[] ufoDamaged3Anim;
	private int[] ufoDamaged4Anim;
	private int[] explosionAnim;
	private boolean reservedFlag;
	/**
	 * Filled in the constructor with four ints per frame number.
	 */
	private int[] spriteRects;
	private int[] idleAnim;
	/**
	 * Indexed by stateArr[slot + 7], the value setAnim stores.
	 */
	private int[][] animTables;
	int[] encodedData;
	private short[] stateArr;
	private float[] posArr;
	/**
	 * The target list: each entry is a slot offset, and 0 means empty. 0 can serve as the empty
	 * marker because slot 0 belongs to the player.
	 */
	private int[] slotArr;

	/**
	 * Builds every animation table and the sprite rect list, puts the tables into animTables at
	 * the indices setAnim callers use, and allocates the pool. The sprite sheet itself is loaded
	 * later by loadBitmap.
	 */
	SpriteManager(Context context) {
		// The position in this array is the animation number that setAnim stores in stateArr[slot
		// + 7].
		int[][] tables = new int[20][];

		// Table 0, given to the player by resetPlayer. It shows frames 15, 17 and 16 for eight
		// steps each with no movement, then the 254, 0 pair jumps back to step 0 and the table
		// loops.
		heliAnim = new int[74];
		tables[0] = heliAnim;
		heliAnim[0] = 15;
		heliAnim[1] = 0;
		heliAnim[2] = 0;
		heliAnim[3] = 15;
		heliAnim[4] = 0;
		heliAnim[5] = 0;
		heliAnim[6] = 15;
		heliAnim[7] = 0;
		heliAnim[8] = 0;
		heliAnim[9] = 15;
		heliAnim[10] = 0;
		heliAnim[11] = 0;
		heliAnim[12] = 15;
		heliAnim[13] = 0;
		heliAnim[14] = 0;
		heliAnim[15] = 15;
		heliAnim[16] = 0;
		heliAnim[17] = 0;
		heliAnim[18] = 15;
		heliAnim[19] = 0;
		heliAnim[20] = 0;
		heliAnim[21] = 15;
		heliAnim[22] = 0;
		heliAnim[23] = 0;
		heliAnim[24] = 17;
		heliAnim[25] = 0;
		heliAnim[26] = 0;
		heliAnim[27] = 17;
		heliAnim[28] = 0;
		heliAnim[29] = 0;
		heliAnim[30] = 17;
		heliAnim[31] = 0;
		heliAnim[32] = 0;
		heliAnim[33] = 17;
		heliAnim[34] = 0;
		heliAnim[35] = 0;
		heliAnim[36] = 17;
		heliAnim[37] = 0;
		heliAnim[38] = 0;
		heliAnim[39] = 17;
		heliAnim[40] = 0;
		heliAnim[41] = 0;
		heliAnim[42] = 17;
		heliAnim[43] = 0;
		heliAnim[44] = 0;
		heliAnim[45] = 17;
		heliAnim[46] = 0;
		heliAnim[47] = 0;
		heliAnim[48] = 16;
		heliAnim[49] = 0;
		heliAnim[50] = 0;
		heliAnim[51] = 16;
		heliAnim[52] = 0;
		heliAnim[53] = 0;
		heliAnim[54] = 16;
		heliAnim[55] = 0;
		heliAnim[56] = 0;
		heliAnim[57] = 16;
		heliAnim[58] = 0;
		heliAnim[59] = 0;
		heliAnim[60] = 16;
		heliAnim[61] = 0;
		heliAnim[62] = 0;
		heliAnim[63] = 16;
		heliAnim[64] = 0;
		heliAnim[65] = 0;
		heliAnim[66] = 16;
		heliAnim[67] = 0;
		heliAnim[68] = 0;
		heliAnim[69] = 16;
		heliAnim[70] = 0;
		heliAnim[71] = 0;
		heliAnim[72] = 254;
		heliAnim[73] = 0;

		// Table 1, started by every path that kills the player. It alternates frames 18, 19 and 20
		// without moving, ends with two steps of frame 0, and then hits 255, which clears the
		// animating flag. updatePlayer waits for that flag to clear before setting deathState 2.
		crashAnim = new int[343];
		tables[1] = crashAnim;
		crashAnim[0] = 18;
		crashAnim[1] = 0;
		crashAnim[2] = 0;
		crashAnim[3] = 18;
		crashAnim[4] = 0;
		crashAnim[5] = 0;
		crashAnim[6] = 18;
		crashAnim[7] = 0;
		crashAnim[8] = 0;
		crashAnim[9] = 18;
		crashAnim[10] = 0;
		crashAnim[11] = 0;
		crashAnim[12] = 18;
		crashAnim[13] = 0;
		crashAnim[14] = 0;
		crashAnim[15] = 18;
		crashAnim[16] = 0;
		crashAnim[17] = 0;
		crashAnim[18] = 18;
		crashAnim[19] = 0;
		crashAnim[20] = 0;
		crashAnim[21] = 18;
		crashAnim[22] = 0;
		crashAnim[23] = 0;
		crashAnim[24] = 19;
		crashAnim[25] = 0;
		crashAnim[26] = 0;
		crashAnim[27] = 19;
		crashAnim[28] = 0;
		crashAnim[29] = 0;
		crashAnim[30] = 19;
		crashAnim[31] = 0;
		crashAnim[32] = 0;
		crashAnim[33] = 19;
		crashAnim[34] = 0;
		crashAnim[35] = 0;
		crashAnim[36] = 19;
		crashAnim[37] = 0;
		crashAnim[38] = 0;
		crashAnim[39] = 19;
		crashAnim[40] = 0;
		crashAnim[41] = 0;
		crashAnim[42] = 19;
		crashAnim[43] = 0;
		crashAnim[44] = 0;
		crashAnim[45] = 19;
		crashAnim[46] = 0;
		crashAnim[47] = 0;
		crashAnim[48] = 18;
		crashAnim[49] = 0;
		crashAnim[50] = 0;
		crashAnim[51] = 18;
		crashAnim[52] = 0;
		crashAnim[53] = 0;
		crashAnim[54] = 18;
		crashAnim[55] = 0;
		crashAnim[56] = 0;
		crashAnim[57] = 18;
		crashAnim[58] = 0;
		crashAnim[59] = 0;
		crashAnim[60] = 18;
		crashAnim[61] = 0;
		crashAnim[62] = 0;
		crashAnim[63] = 18;
		crashAnim[64] = 0;
		crashAnim[65] = 0;
		crashAnim[66] = 18;
		crashAnim[67] = 0;
		crashAnim[68] = 0;
		crashAnim[69] = 18;
		crashAnim[70] = 0;
		crashAnim[71] = 0;
		crashAnim[72] = 19;
		crashAnim[73] = 0;
		crashAnim[74] = 0;
		crashAnim[75] = 19;
		crashAnim[76] = 0;
		crashAnim[77] = 0;
		crashAnim[78] = 19;
		crashAnim[79] = 0;
		crashAnim[80] = 0;
		crashAnim[81] = 19;
		crashAnim[82] = 0;
		crashAnim[83] = 0;
		crashAnim[84] = 19;
		crashAnim[85] = 0;
		crashAnim[86] = 0;
		crashAnim[87] = 19;
		crashAnim[88] = 0;
		crashAnim[89] = 0;
		crashAnim[90] = 19;
		crashAnim[91] = 0;
		crashAnim[92] = 0;
		crashAnim[93] = 19;
		crashAnim[94] = 0;
		crashAnim[95] = 0;
		crashAnim[96] = 18;
		crashAnim[97] = 0;
		crashAnim[98] = 0;
		crashAnim[99] = 18;
		crashAnim[100] = 0;
		crashAnim[101] = 0;
		crashAnim[102] = 18;
		crashAnim[103] = 0;
		crashAnim[104] = 0;
		crashAnim[105] = 18;
		crashAnim[106] = 0;
		crashAnim[107] = 0;
		crashAnim[108] = 18;
		crashAnim[109] = 0;
		crashAnim[110] = 0;
		crashAnim[111] = 18;
		crashAnim[112] = 0;
		crashAnim[113] = 0;
		crashAnim[114] = 18;
		crashAnim[115] = 0;
		crashAnim[116] = 0;
		crashAnim[117] = 18;
		crashAnim[118] = 0;
		crashAnim[119] = 0;
		crashAnim[120] = 19;
		crashAnim[121] = 0;
		crashAnim[122] = 0;
		crashAnim[123] = 19;
		crashAnim[124] = 0;
		crashAnim[125] = 0;
		crashAnim[126] = 19;
		crashAnim[127] = 0;
		crashAnim[128] = 0;
		crashAnim[129] = 19;
		crashAnim[130] = 0;
		crashAnim[131] = 0;
		crashAnim[132] = 19;
		crashAnim[133] = 0;
		crashAnim[134] = 0;
		crashAnim[135] = 19;
		crashAnim[136] = 0;
		crashAnim[137] = 0;
		crashAnim[138] = 19;
		crashAnim[139] = 0;
		crashAnim[140] = 0;
		crashAnim[141] = 19;
		crashAnim[142] = 0;
		crashAnim[143] = 0;
		crashAnim[144] = 20;
		crashAnim[145] = 0;
		crashAnim[146] = 0;
		crashAnim[147] = 20;
		crashAnim[148] = 0;
		crashAnim[149] = 0;
		crashAnim[150] = 20;
		crashAnim[151] = 0;
		crashAnim[152] = 0;
		crashAnim[153] = 20;
		crashAnim[154] = 0;
		crashAnim[155] = 0;
		crashAnim[156] = 20;
		crashAnim[157] = 0;
		crashAnim[158] = 0;
		crashAnim[159] = 20;
		crashAnim[160] = 0;
		crashAnim[161] = 0;
		crashAnim[162] = 20;
		crashAnim[163] = 0;
		crashAnim[164] = 0;
		crashAnim[165] = 20;
		crashAnim[166] = 0;
		crashAnim[167] = 0;
		crashAnim[168] = 19;
		crashAnim[169] = 0;
		crashAnim[170] = 0;
		crashAnim[171] = 19;
		crashAnim[172] = 0;
		crashAnim[173] = 0;
		crashAnim[174] = 19;
		crashAnim[175] = 0;
		crashAnim[176] = 0;
		crashAnim[177] = 19;
		crashAnim[178] = 0;
		crashAnim[179] = 0;
		crashAnim[180] = 19;
		crashAnim[181] = 0;
		crashAnim[182] = 0;
		crashAnim[183] = 19;
		crashAnim[184] = 0;
		crashAnim[185] = 0;
		crashAnim[186] = 19;
		crashAnim[187] = 0;
		crashAnim[188] = 0;
		crashAnim[189] = 19;
		crashAnim[190] = 0;
		crashAnim[191] = 0;
		crashAnim[192] = 20;
		crashAnim[193] = 0;
		crashAnim[194] = 0;
		crashAnim[195] = 20;
		crashAnim[196] = 0;
		crashAnim[197] = 0;
		crashAnim[198] = 20;
		crashAnim[199] = 0;
		crashAnim[200] = 0;
		crashAnim[201] = 20;
		crashAnim[202] = 0;
		crashAnim[203] = 0;
		crashAnim[204] = 20;
		crashAnim[205] = 0;
		crashAnim[206] = 0;
		crashAnim[207] = 20;
		crashAnim[208] = 0;
		crashAnim[209] = 0;
		crashAnim[210] = 20;
		crashAnim[211] = 0;
		crashAnim[212] = 0;
		crashAnim[213] = 20;
		crashAnim[214] = 0;
		crashAnim[215] = 0;
		crashAnim[216] = 19;
		crashAnim[217] = 0;
		crashAnim[218] = 0;
		crashAnim[219] = 19;
		crashAnim[220] = 0;
		crashAnim[221] = 0;
		crashAnim[222] = 19;
		crashAnim[223] = 0;
		crashAnim[224] = 0;
		crashAnim[225] = 19;
		crashAnim[226] = 0;
		crashAnim[227] = 0;
		crashAnim[228] = 20;
		crashAnim[229] = 0;
		crashAnim[230] = 0;
		crashAnim[231] = 20;
		crashAnim[232] = 0;
		crashAnim[233] = 0;
		crashAnim[234] = 20;
		crashAnim[235] = 0;
		crashAnim[236] = 0;
		crashAnim[237] = 20;
		crashAnim[238] = 0;
		crashAnim[239] = 0;
		crashAnim[240] = 20;
		crashAnim[241] = 0;
		crashAnim[242] = 0;
		crashAnim[243] = 20;
		crashAnim[244] = 0;
		crashAnim[245] = 0;
		crashAnim[246] = 20;
		crashAnim[247] = 0;
		crashAnim[248] = 0;
		crashAnim[249] = 20;
		crashAnim[250] = 0;
		crashAnim[251] = 0;
		crashAnim[252] = 19;
		crashAnim[253] = 0;
		crashAnim[254] = 0;
		crashAnim[255] = 19;
		crashAnim[256] = 0;
		crashAnim[257] = 0;
		crashAnim[258] = 19;
		crashAnim[259] = 0;
		crashAnim[260] = 0;
		crashAnim[261] = 19;
		crashAnim[262] = 0;
		crashAnim[263] = 0;
		crashAnim[264] = 20;
		crashAnim[265] = 0;
		crashAnim[266] = 0;
		crashAnim[267] = 20;
		crashAnim[268] = 0;
		crashAnim[269] = 0;
		crashAnim[270] = 20;
		crashAnim[271] = 0;
		crashAnim[272] = 0;
		crashAnim[273] = 20;
		crashAnim[274] = 0;
		crashAnim[275] = 0;
		crashAnim[276] = 20;
		crashAnim[277] = 0;
		crashAnim[278] = 0;
		crashAnim[279] = 20;
		crashAnim[280] = 0;
		crashAnim[281] = 0;
		crashAnim[282] = 20;
		crashAnim[283] = 0;
		crashAnim[284] = 0;
		crashAnim[285] = 20;
		crashAnim[286] = 0;
		crashAnim[287] = 0;
		crashAnim[288] = 19;
		crashAnim[289] = 0;
		crashAnim[290] = 0;
		crashAnim[291] = 19;
		crashAnim[292] = 0;
		crashAnim[293] = 0;
		crashAnim[294] = 19;
		crashAnim[295] = 0;
		crashAnim[296] = 0;
		crashAnim[297] = 19;
		crashAnim[298] = 0;
		crashAnim[299] = 0;
		crashAnim[300] = 18;
		crashAnim[301] = 0;
		crashAnim[302] = 0;
		crashAnim[303] = 18;
		crashAnim[304] = 0;
		crashAnim[305] = 0;
		crashAnim[306] = 18;
		crashAnim[307] = 0;
		crashAnim[308] = 0;
		crashAnim[309] = 18;
		crashAnim[310] = 0;
		crashAnim[311] = 0;
		crashAnim[312] = 19;
		crashAnim[313] = 0;
		crashAnim[314] = 0;
		crashAnim[315] = 19;
		crashAnim[316] = 0;
		crashAnim[317] = 0;
		crashAnim[318] = 19;
		crashAnim[319] = 0;
		crashAnim[320] = 0;
		crashAnim[321] = 19;
		crashAnim[322] = 0;
		crashAnim[323] = 0;
		crashAnim[324] = 18;
		crashAnim[325] = 0;
		crashAnim[326] = 0;
		crashAnim[327] = 18;
		crashAnim[328] = 0;
		crashAnim[329] = 0;
		crashAnim[330] = 18;
		crashAnim[331] = 0;
		crashAnim[332] = 0;
		crashAnim[333] = 18;
		crashAnim[334] = 0;
		crashAnim[335] = 0;
		crashAnim[336] = 0;
		crashAnim[337] = 0;
		crashAnim[338] = 0;
		crashAnim[339] = 0;
		crashAnim[340] = 0;
		crashAnim[341] = 0;
		crashAnim[342] = 255;

		// Table 2, for bombs. A triple with a nonzero dy makes stepAnimation drop the bomb by a
		// fixed 8.25 rather than dy * 8, and a dx of 1 pushes it 8 to the right. The closing 254,
		// 120 jumps back to step 120, the last triple, so a bomb that outlives the table keeps
		// falling on frame 26.
		bombAnim = new int[125];
		tables[2] = bombAnim;
		bombAnim[0] = 22;
		bombAnim[1] = 1;
		bombAnim[2] = 0;
		bombAnim[3] = 22;
		bombAnim[4] = 1;
		bombAnim[5] = 0;
		bombAnim[6] = 22;
		bombAnim[7] = 0;
		bombAnim[8] = 1;
		bombAnim[9] = 22;
		bombAnim[10] = 0;
		bombAnim[11] = 1;
		bombAnim[12] = 22;
		bombAnim[13] = 0;
		bombAnim[14] = 1;
		bombAnim[15] = 22;
		bombAnim[16] = 0;
		bombAnim[17] = 1;
		bombAnim[18] = 22;
		bombAnim[19] = 0;
		bombAnim[20] = 1;
		bombAnim[21] = 22;
		bombAnim[22] = 0;
		bombAnim[23] = 1;
		bombAnim[24] = 23;
		bombAnim[25] = 0;
		bombAnim[26] = 1;
		bombAnim[27] = 23;
		bombAnim[28] = 0;
		bombAnim[29] = 1;
		bombAnim[30] = 23;
		bombAnim[31] = 0;
		bombAnim[32] = 1;
		bombAnim[33] = 23;
		bombAnim[34] = 0;
		bombAnim[35] = 1;
		bombAnim[36] = 23;
		bombAnim[37] = 0;
		bombAnim[38] = 1;
		bombAnim[39] = 23;
		bombAnim[40] = 0;
		bombAnim[41] = 1;
		bombAnim[42] = 23;
		bombAnim[43] = 0;
		bombAnim[44] = 1;
		bombAnim[45] = 23;
		bombAnim[46] = 0;
		bombAnim[47] = 1;
		bombAnim[48] = 22;
		bombAnim[49] = 1;
		bombAnim[50] = 1;
		bombAnim[51] = 22;
		bombAnim[52] = 1;
		bombAnim[53] = 1;
		bombAnim[54] = 22;
		bombAnim[55] = 0;
		bombAnim[56] = 1;
		bombAnim[57] = 22;
		bombAnim[58] = 0;
		bombAnim[59] = 1;
		bombAnim[60] = 22;
		bombAnim[61] = 1;
		bombAnim[62] = 1;
		bombAnim[63] = 22;
		bombAnim[64] = 1;
		bombAnim[65] = 1;
		bombAnim[66] = 22;
		bombAnim[67] = 0;
		bombAnim[68] = 1;
		bombAnim[69] = 22;
		bombAnim[70] = 0;
		bombAnim[71] = 1;
		bombAnim[72] = 24;
		bombAnim[73] = 0;
		bombAnim[74] = 1;
		bombAnim[75] = 24;
		bombAnim[76] = 0;
		bombAnim[77] = 1;
		bombAnim[78] = 24;
		bombAnim[79] = 1;
		bombAnim[80] = 1;
		bombAnim[81] = 24;
		bombAnim[82] = 1;
		bombAnim[83] = 1;
		bombAnim[84] = 24;
		bombAnim[85] = 1;
		bombAnim[86] = 1;
		bombAnim[87] = 24;
		bombAnim[88] = 1;
		bombAnim[89] = 1;
		bombAnim[90] = 24;
		bombAnim[91] = 1;
		bombAnim[92] = 1;
		bombAnim[93] = 24;
		bombAnim[94] = 1;
		bombAnim[95] = 1;
		bombAnim[96] = 25;
		bombAnim[97] = 1;
		bombAnim[98] = 0;
		bombAnim[99] = 25;
		bombAnim[100] = 1;
		bombAnim[101] = 0;
		bombAnim[102] = 25;
		bombAnim[103] = 1;
		bombAnim[104] = 1;
		bombAnim[105] = 25;
		bombAnim[106] = 1;
		bombAnim[107] = 1;
		bombAnim[108] = 25;
		bombAnim[109] = 1;
		bombAnim[110] = 1;
		bombAnim[111] = 25;
		bombAnim[112] = 1;
		bombAnim[113] = 1;
		bombAnim[114] = 25;
		bombAnim[115] = 1;
		bombAnim[116] = 1;
		bombAnim[117] = 25;
		bombAnim[118] = 1;
		bombAnim[119] = 1;
		bombAnim[120] = 26;
		bombAnim[121] = 1;
		bombAnim[122] = 0;
		bombAnim[123] = 254;
		bombAnim[124] = 120;

		// Table 3, for turrets. Sixteen resting steps on frame 1 come first, then sixteen steps
		// rising 8 each on frame 1 and sixteen on frame 2. The 254, 48 pair loops back to the
		// first rising step, so the unit keeps climbing until hitsCeiling or the despawn test in
		// updateTurret ends it.
		turretAnim = new int[146];
		tables[3] = turretAnim;
		turretAnim[0] = 1;
		turretAnim[1] = 0;
		turretAnim[2] = 0;
		turretAnim[3] = 1;
		turretAnim[4] = 0;
		turretAnim[5] = 0;
		turretAnim[6] = 1;
		turretAnim[7] = 0;
		turretAnim[8] = 0;
		turretAnim[9] = 1;
		turretAnim[10] = 0;
		turretAnim[11] = 0;
		turretAnim[12] = 1;
		turretAnim[13] = 0;
		turretAnim[14] = 0;
		turretAnim[15] = 1;
		turretAnim[16] = 0;
		turretAnim[17] = 0;
		turretAnim[18] = 1;
		turretAnim[19] = 0;
		turretAnim[20] = 0;
		turretAnim[21] = 1;
		turretAnim[22] = 0;
		turretAnim[23] = 0;
		turretAnim[24] = 1;
		turretAnim[25] = 0;
		turretAnim[26] = 0;
		turretAnim[27] = 1;
		turretAnim[28] = 0;
		turretAnim[29] = 0;
		turretAnim[30] = 1;
		turretAnim[31] = 0;
		turretAnim[32] = 0;
		turretAnim[33] = 1;
		turretAnim[34] = 0;
		turretAnim[35] = 0;
		turretAnim[36] = 1;
		turretAnim[37] = 0;
		turretAnim[38] = 0;
		turretAnim[39] = 1;
		turretAnim[40] = 0;
		turretAnim[41] = 0;
		turretAnim[42] = 1;
		turretAnim[43] = 0;
		turretAnim[44] = 0;
		turretAnim[45] = 1;
		turretAnim[46] = 0;
		turretAnim[47] = 0;
		turretAnim[48] = 1;
		turretAnim[49] = -1;
		turretAnim[50] = 0;
		turretAnim[51] = 1;
		turretAnim[52] = -1;
		turretAnim[53] = 0;
		turretAnim[54] = 1;
		turretAnim[55] = -1;
		turretAnim[56] = 0;
		turretAnim[57] = 1;
		turretAnim[58] = -1;
		turretAnim[59] = 0;
		turretAnim[60] = 1;
		turretAnim[61] = -1;
		turretAnim[62] = 0;
		turretAnim[63] = 1;
		turretAnim[64] = -1;
		turretAnim[65] = 0;
		turretAnim[66] = 1;
		turretAnim[67] = -1;
		turretAnim[68] = 0;
		turretAnim[69] = 1;
		turretAnim[70] = -1;
		turretAnim[71] = 0;
		turretAnim[72] = 1;
		turretAnim[73] = -1;
		turretAnim[74] = 0;
		turretAnim[75] = 1;
		turretAnim[76] = -1;
		turretAnim[77] = 0;
		turretAnim[78] = 1;
		turretAnim[79] = -1;
		turretAnim[80] = 0;
		turretAnim[81] = 1;
		turretAnim[82] = -1;
		turretAnim[83] = 0;
		turretAnim[84] = 1;
		turretAnim[85] = -1;
		turretAnim[86] = 0;
		turretAnim[87] = 1;
		turretAnim[88] = -1;
		turretAnim[89] = 0;
		turretAnim[90] = 1;
		turretAnim[91] = -1;
		turretAnim[92] = 0;
		turretAnim[93] = 1;
		turretAnim[94] = -1;
		turretAnim[95] = 0;
		turretAnim[96] = 2;
		turretAnim[97] = -1;
		turretAnim[98] = 0;
		turretAnim[99] = 2;
		turretAnim[100] = -1;
		turretAnim[101] = 0;
		turretAnim[102] = 2;
		turretAnim[103] = -1;
		turretAnim[104] = 0;
		turretAnim[105] = 2;
		turretAnim[106] = -1;
		turretAnim[107] = 0;
		turretAnim[108] = 2;
		turretAnim[109] = -1;
		turretAnim[110] = 0;
		turretAnim[111] = 2;
		turretAnim[112] = -1;
		turretAnim[113] = 0;
		turretAnim[114] = 2;
		turretAnim[115] = -1;
		turretAnim[116] = 0;
		turretAnim[117] = 2;
		turretAnim[118] = -1;
		turretAnim[119] = 0;
		turretAnim[120] = 2;
		turretAnim[121] = -1;
		turretAnim[122] = 0;
		turretAnim[123] = 2;
		turretAnim[124] = -1;
		turretAnim[125] = 0;
		turretAnim[126] = 2;
		turretAnim[127] = -1;
		turretAnim[128] = 0;
		turretAnim[129] = 2;
		turretAnim[130] = -1;
		turretAnim[131] = 0;
		turretAnim[132] = 2;
		turretAnim[133] = -1;
		turretAnim[134] = 0;
		turretAnim[135] = 2;
		turretAnim[136] = -1;
		turretAnim[137] = 0;
		turretAnim[138] = 2;
		turretAnim[139] = -1;
		turretAnim[140] = 0;
		turretAnim[141] = 2;
		turretAnim[142] = -1;
		turretAnim[143] = 0;
		turretAnim[144] = 254;
		turretAnim[145] = 48;

		// Table 6 has the same shape as table 3, but with dy 7. stepAnimation turns dy 7 into a
		// fixed climb of 16 per step instead of 7 * 8 = 56. The 254, 48 pair again loops the
		// climbing part.
		tankAnim = new int[146];
		tankAnim[0] = 27;
		tankAnim[1] = 0;
		tankAnim[2] = 0;
		tankAnim[3] = 27;
		tankAnim[4] = 0;
		tankAnim[5] = 0;
		tankAnim[6] = 27;
		tankAnim[7] = 0;
		tankAnim[8] = 0;
		tankAnim[9] = 27;
		tankAnim[10] = 0;
		tankAnim[11] = 0;
		tankAnim[12] = 27;
		tankAnim[13] = 0;
		tankAnim[14] = 0;
		tankAnim[15] = 27;
		tankAnim[16] = 0;
		tankAnim[17] = 0;
		tankAnim[18] = 27;
		tankAnim[19] = 0;
		tankAnim[20] = 0;
		tankAnim[21] = 27;
		tankAnim[22] = 0;
		tankAnim[23] = 0;
		tankAnim[24] = 27;
		tankAnim[25] = 0;
		tankAnim[26] = 0;
		tankAnim[27] = 27;
		tankAnim[28] = 0;
		tankAnim[29] = 0;
		tankAnim[30] = 27;
		tankAnim[31] = 0;
		tankAnim[32] = 0;
		tankAnim[33] = 27;
		tankAnim[34] = 0;
		tankAnim[35] = 0;
		tankAnim[36] = 27;
		tankAnim[37] = 0;
		tankAnim[38] = 0;
		tankAnim[39] = 27;
		tankAnim[40] = 0;
		tankAnim[41] = 0;
		tankAnim[42] = 27;
		tankAnim[43] = 0;
		tankAnim[44] = 0;
		tankAnim[45] = 27;
		tankAnim[46] = 0;
		tankAnim[47] = 0;
		tankAnim[48] = 27;
		tankAnim[49] = 7;
		tankAnim[50] = 0;
		tankAnim[51] = 27;
		tankAnim[52] = 7;
		tankAnim[53] = 0;
		tankAnim[54] = 27;
		tankAnim[55] = 7;
		tankAnim[56] = 0;
		tankAnim[57] = 27;
		tankAnim[58] = 7;
		tankAnim[59] = 0;
		tankAnim[60] = 27;
		tankAnim[61] = 7;
		tankAnim[62] = 0;
		tankAnim[63] = 27;
		tankAnim[64] = 7;
		tankAnim[65] = 0;
		tankAnim[66] = 27;
		tankAnim[67] = 7;
		tankAnim[68] = 0;
		tankAnim[69] = 27;
		tankAnim[70] = 7;
		tankAnim[71] = 0;
		tankAnim[72] = 27;
		tankAnim[73] = 7;
		tankAnim[74] = 0;
		tankAnim[75] = 27;
		tankAnim[76] = 7;
		tankAnim[77] = 0;
		tankAnim[78] = 27;
		tankAnim[79] = 7;
		tankAnim[80] = 0;
		tankAnim[81] = 27;
		tankAnim[82] = 7;
		tankAnim[83] = 0;
		tankAnim[84] = 27;
		tankAnim[85] = 7;
		tankAnim[86] = 0;
		tankAnim[87] = 27;
		tankAnim[88] = 7;
		tankAnim[89] = 0;
		tankAnim[90] = 27;
		tankAnim[91] = 7;
		tankAnim[92] = 0;
		tankAnim[93] = 27;
		tankAnim[94] = 7;
		tankAnim[95] = 0;
		tankAnim[96] = 28;
		tankAnim[97] = 7;
		tankAnim[98] = 0;
		tankAnim[99] = 28;
		tankAnim[100] = 7;
		tankAnim[101] = 0;
		tankAnim[102] = 28;
		tankAnim[103] = 7;
		tankAnim[104] = 0;
		tankAnim[105] = 28;
		tankAnim[106] = 7;
		tankAnim[107] = 0;
		tankAnim[108] = 28;
		tankAnim[109] = 7;
		tankAnim[110] = 0;
		tankAnim[111] = 28;
		tankAnim[112] = 7;
		tankAnim[113] = 0;
		tankAnim[114] = 28;
		tankAnim[115] = 7;
		tankAnim[116] = 0;
		tankAnim[117] = 28;
		tankAnim[118] = 7;
		tankAnim[119] = 0;
		tankAnim[120] = 28;
		tankAnim[121] = 7;
		tankAnim[122] = 0;
		tankAnim[123] = 28;
		tankAnim[124] = 7;
		tankAnim[125] = 0;
		tankAnim[126] = 28;
		tankAnim[127] = 7;
		tankAnim[128] = 0;
		tankAnim[129] = 28;
		tankAnim[130] = 7;
		tankAnim[131] = 0;
		tankAnim[132] = 28;
		tankAnim[133] = 7;
		tankAnim[134] = 0;
		tankAnim[135] = 28;
		tankAnim[136] = 7;
		tankAnim[137] = 0;
		tankAnim[138] = 28;
		tankAnim[139] = 7;
		tankAnim[140] = 0;
		tankAnim[141] = 28;
		tankAnim[142] = 7;
		tankAnim[143] = 0;
		tankAnim[144] = 254;
		tankAnim[145] = 48;

		// updateSpinner indexes this array as frameBase + tilt. frameBase is 0, 3, 6 or 9 from the
		// signs of speed and vertical velocity, and tilt is 0 to 2. Example: speed -8 while rising
		// steeply gives 6 + 3 + 2 = 11, which is frame 39.
		spinnerFrames = new short[]{37, 38, 42, 37, 36, 36, 40, 41, 42, 40, 39, 39, 35, 35, 35, 35};

		// Pairs of (direction, frames). The direction is -2..2 and is multiplied by 8 per frame in
		// updateMissile. The trailing 254, 0 jumps back to the first pair.
		missileSteps = new int[]{0, 2, 0, 2, 0, 2, 0, 2, -1, 24, -1, 24, -1, 2, -1, 2, 0, 2, 0, 2, 0, 2, 0, 2, 1, 24, 1, 24, 2, 2,
				2, 2, 1, 2, 1, 2, 0, 2, 0, 2, 0, 2, 0, 2, -1, 2, -1, 2, -2, 2, -2, 2, 0, 2, 0, 2, 0, 2, 0, 2, -1, 2, -1,
				2, 0, 2, 0, 2, 0, 2, 0, 2, 0, 2, 0, 2, 0, 2, 0, 2, 0, 2, 0, 2, 0, 2, 0, 2, 0, 2, 0, 2, 1, 2, 1, 2, -1,
				2, -1, 2, -1, 2, -1, 2, 1, 2, 1, 2, 0, 2, 0, 2, 0, 2, 0, 2, 0, 2, 0, 2, 254, 0};

		// Table 14, the default bouncer table, set by spawnBouncer and by the 253 marker. Its dy
		// and dx values are -2, 0 or 2, so each step moves 16 units, and for type 12 stepAnimation
		// also adds 8.25 to every x step. The closing 254, 0 loops it.
		bouncerAnim = new int[224];
		bouncerAnim[0] = 29;
		bouncerAnim[1] = -2;
		bouncerAnim[2] = 0;
		bouncerAnim[3] = 29;
		bouncerAnim[4] = -2;
		bouncerAnim[5] = 0;
		bouncerAnim[6] = 29;
		bouncerAnim[7] = -2;
		bouncerAnim[8] = 0;
		bouncerAnim[9] = 29;
		bouncerAnim[10] = -2;
		bouncerAnim[11] = 0;
		bouncerAnim[12] = 30;
		bouncerAnim[13] = -2;
		bouncerAnim[14] = 0;
		bouncerAnim[15] = 30;
		bouncerAnim[16] = -2;
		bouncerAnim[17] = 0;
		bouncerAnim[18] = 30;
		bouncerAnim[19] = -2;
		bouncerAnim[20] = 0;
		bouncerAnim[21] = 30;
		bouncerAnim[22] = -2;
		bouncerAnim[23] = 0;
		bouncerAnim[24] = 31;
		bouncerAnim[25] = -2;
		bouncerAnim[26] = -2;
		bouncerAnim[27] = 31;
		bouncerAnim[28] = -2;
		bouncerAnim[29] = -2;
		bouncerAnim[30] = 31;
		bouncerAnim[31] = -2;
		bouncerAnim[32] = -2;
		bouncerAnim[33] = 31;
		bouncerAnim[34] = -2;
		bouncerAnim[35] = -2;
		bouncerAnim[36] = 29;
		bouncerAnim[37] = -2;
		bouncerAnim[38] = -2;
		bouncerAnim[39] = 29;
		bouncerAnim[40] = -2;
		bouncerAnim[41] = -2;
		bouncerAnim[42] = 29;
		bouncerAnim[43] = -2;
		bouncerAnim[44] = -2;
		bouncerAnim[45] = 29;
		bouncerAnim[46] = -2;
		bouncerAnim[47] = -2;
		bouncerAnim[48] = 30;
		bouncerAnim[49] = 0;
		bouncerAnim[50] = -2;
		bouncerAnim[51] = 30;
		bouncerAnim[52] = 0;
		bouncerAnim[53] = -2;
		bouncerAnim[54] = 30;
		bouncerAnim[55] = 1;
		bouncerAnim[56] = -2;
		bouncerAnim[57] = 30;
		bouncerAnim[58] = 1;
		bouncerAnim[59] = -2;
		bouncerAnim[60] = 31;
		bouncerAnim[61] = 2;
		bouncerAnim[62] = -2;
		bouncerAnim[63] = 31;
		bouncerAnim[64] = 2;
		bouncerAnim[65] = -2;
		bouncerAnim[66] = 31;
		bouncerAnim[67] = 2;
		bouncerAnim[68] = -2;
		bouncerAnim[69] = 31;
		bouncerAnim[70] = 2;
		bouncerAnim[71] = -2;
		bouncerAnim[72] = 29;
		bouncerAnim[73] = 2;
		bouncerAnim[74] = 0;
		bouncerAnim[75] = 29;
		bouncerAnim[76] = 2;
		bouncerAnim[77] = 0;
		bouncerAnim[78] = 29;
		bouncerAnim[79] = 2;
		bouncerAnim[80] = 0;
		bouncerAnim[81] = 29;
		bouncerAnim[82] = 2;
		bouncerAnim[83] = 0;
		bouncerAnim[84] = 30;
		bouncerAnim[85] = 2;
		bouncerAnim[86] = 0;
		bouncerAnim[87] = 30;
		bouncerAnim[88] = 2;
		bouncerAnim[89] = 0;
		bouncerAnim[90] = 30;
		bouncerAnim[91] = 2;
		bouncerAnim[92] = 0;
		bouncerAnim[93] = 30;
		bouncerAnim[94] = 2;
		bouncerAnim[95] = 0;
		bouncerAnim[96] = 31;
		bouncerAnim[97] = 2;
		bouncerAnim[98] = 0;
		bouncerAnim[99] = 31;
		bouncerAnim[100] = 2;
		bouncerAnim[101] = 0;
		bouncerAnim[102] = 31;
		bouncerAnim[103] = 2;
		bouncerAnim[104] = 0;
		bouncerAnim[105] = 31;
		bouncerAnim[106] = 2;
		bouncerAnim[107] = 0;
		bouncerAnim[108] = 29;
		bouncerAnim[109] = 2;
		bouncerAnim[110] = 0;
		bouncerAnim[111] = 29;
		bouncerAnim[112] = 2;
		bouncerAnim[113] = 0;
		bouncerAnim[114] = 29;
		bouncerAnim[115] = 2;
		bouncerAnim[116] = 0;
		bouncerAnim[117] = 29;
		bouncerAnim[118] = 2;
		bouncerAnim[119] = 0;
		bouncerAnim[120] = 30;
		bouncerAnim[121] = 2;
		bouncerAnim[122] = 0;
		bouncerAnim[123] = 30;
		bouncerAnim[124] = 2;
		bouncerAnim[125] = 0;
		bouncerAnim[126] = 30;
		bouncerAnim[127] = 2;
		bouncerAnim[128] = 0;
		bouncerAnim[129] = 30;
		bouncerAnim[130] = 2;
		bouncerAnim[131] = 0;
		bouncerAnim[132] = 31;
		bouncerAnim[133] = 2;
		bouncerAnim[134] = -2;
		bouncerAnim[135] = 31;
		bouncerAnim[136] = 2;
		bouncerAnim[137] = -2;
		bouncerAnim[138] = 31;
		bouncerAnim[139] = 2;
		bouncerAnim[140] = -2;
		bouncerAnim[141] = 31;
		bouncerAnim[142] = 2;
		bouncerAnim[143] = -2;
		bouncerAnim[144] = 29;
		bouncerAnim[145] = 2;
		bouncerAnim[146] = 0;
		bouncerAnim[147] = 29;
		bouncerAnim[148] = 2;
		bouncerAnim[149] = 0;
		bouncerAnim[150] = 29;
		bouncerAnim[151] = 2;
		bouncerAnim[152] = -2;
		bouncerAnim[153] = 29;
		bouncerAnim[154] = 2;
		bouncerAnim[155] = -2;
		bouncerAnim[156] = 30;
		bouncerAnim[157] = 0;
		bouncerAnim[158] = -2;
		bouncerAnim[159] = 30;
		bouncerAnim[160] = 0;
		bouncerAnim[161] = -2;
		bouncerAnim[162] = 30;
		bouncerAnim[163] = 0;
		bouncerAnim[164] = -2;
		bouncerAnim[165] = 30;
		bouncerAnim[166] = 0;
		bouncerAnim[167] = -2;
		bouncerAnim[168] = 31;
		bouncerAnim[169] = -2;
		bouncerAnim[170] = -2;
		bouncerAnim[171] = 31;
		bouncerAnim[172] = -2;
		bouncerAnim[173] = -2;
		bouncerAnim[174] = 31;
		bouncerAnim[175] = -2;
		bouncerAnim[176] = -2;
		bouncerAnim[177] = 31;
		bouncerAnim[178] = -2;
		bouncerAnim[179] = -2;
		bouncerAnim[180] = 29;
		bouncerAnim[181] = -2;
		bouncerAnim[182] = -2;
		bouncerAnim[183] = 29;
		bouncerAnim[184] = -2;
		bouncerAnim[185] = -2;
		bouncerAnim[186] = 29;
		bouncerAnim[187] = -2;
		bouncerAnim[188] = -2;
		bouncerAnim[189] = 29;
		bouncerAnim[190] = -2;
		bouncerAnim[191] = -2;
		bouncerAnim[192] = 30;
		bouncerAnim[193] = -2;
		bouncerAnim[194] = -2;
		bouncerAnim[195] = 30;
		bouncerAnim[196] = -2;
		bouncerAnim[197] = -2;
		bouncerAnim[198] = 30;
		bouncerAnim[199] = -2;
		bouncerAnim[200] = -2;
		bouncerAnim[201] = 30;
		bouncerAnim[202] = -2;
		bouncerAnim[203] = -2;
		bouncerAnim[204] = 31;
		bouncerAnim[205] = -2;
		bouncerAnim[206] = 0;
		bouncerAnim[207] = 31;
		bouncerAnim[208] = -2;
		bouncerAnim[209] = 0;
		bouncerAnim[210] = 31;
		bouncerAnim[211] = -2;
		bouncerAnim[212] = 0;
		bouncerAnim[213] = 31;
		bouncerAnim[214] = -2;
		bouncerAnim[215] = 0;
		bouncerAnim[216] = 29;
		bouncerAnim[217] = -2;
		bouncerAnim[218] = 0;
		bouncerAnim[219] = 29;
		bouncerAnim[220] = -2;
		bouncerAnim[221] = 0;
		bouncerAnim[222] = 254;
		bouncerAnim[223] = 0;

		// Table 15, which updateBouncer selects at the upper limit. Its first steps have a
		// positive dy, so the bouncer moves away from the limit at once. The trailing 253 tells
		// stepAnimation to switch back to table 14.
		bouncerDownAnim = new int[169];
		bouncerDownAnim[0] = 30;
		bouncerDownAnim[1] = 1;
		bouncerDownAnim[2] = -2;
		bouncerDownAnim[3] = 30;
		bouncerDownAnim[4] = 1;
		bouncerDownAnim[5] = -2;
		bouncerDownAnim[6] = 31;
		bouncerDownAnim[7] = 2;
		bouncerDownAnim[8] = -2;
		bouncerDownAnim[9] = 31;
		bouncerDownAnim[10] = 2;
		bouncerDownAnim[11] = -2;
		bouncerDownAnim[12] = 31;
		bouncerDownAnim[13] = 2;
		bouncerDownAnim[14] = -2;
		bouncerDownAnim[15] = 31;
		bouncerDownAnim[16] = 2;
		bouncerDownAnim[17] = -2;
		bouncerDownAnim[18] = 29;
		bouncerDownAnim[19] = 2;
		bouncerDownAnim[20] = 0;
		bouncerDownAnim[21] = 29;
		bouncerDownAnim[22] = 2;
		bouncerDownAnim[23] = 0;
		bouncerDownAnim[24] = 29;
		bouncerDownAnim[25] = 2;
		bouncerDownAnim[26] = 0;
		bouncerDownAnim[27] = 29;
		bouncerDownAnim[28] = 2;
		bouncerDownAnim[29] = 0;
		bouncerDownAnim[30] = 30;
		bouncerDownAnim[31] = 2;
		bouncerDownAnim[32] = 0;
		bouncerDownAnim[33] = 30;
		bouncerDownAnim[34] = 2;
		bouncerDownAnim[35] = 0;
		bouncerDownAnim[36] = 30;
		bouncerDownAnim[37] = 2;
		bouncerDownAnim[38] = 0;
		bouncerDownAnim[39] = 30;
		bouncerDownAnim[40] = 2;
		bouncerDownAnim[41] = 0;
		bouncerDownAnim[42] = 31;
		bouncerDownAnim[43] = 2;
		bouncerDownAnim[44] = 0;
		bouncerDownAnim[45] = 31;
		bouncerDownAnim[46] = 2;
		bouncerDownAnim[47] = 0;
		bouncerDownAnim[48] = 31;
		bouncerDownAnim[49] = 2;
		bouncerDownAnim[50] = 0;
		bouncerDownAnim[51] = 31;
		bouncerDownAnim[52] = 2;
		bouncerDownAnim[53] = 0;
		bouncerDownAnim[54] = 29;
		bouncerDownAnim[55] = 2;
		bouncerDownAnim[56] = 0;
		bouncerDownAnim[57] = 29;
		bouncerDownAnim[58] = 2;
		bouncerDownAnim[59] = 0;
		bouncerDownAnim[60] = 29;
		bouncerDownAnim[61] = 2;
		bouncerDownAnim[62] = 0;
		bouncerDownAnim[63] = 29;
		bouncerDownAnim[64] = 2;
		bouncerDownAnim[65] = 0;
		bouncerDownAnim[66] = 30;
		bouncerDownAnim[67] = 2;
		bouncerDownAnim[68] = 0;
		bouncerDownAnim[69] = 30;
		bouncerDownAnim[70] = 2;
		bouncerDownAnim[71] = 0;
		bouncerDownAnim[72] = 30;
		bouncerDownAnim[73] = 2;
		bouncerDownAnim[74] = 0;
		bouncerDownAnim[75] = 30;
		bouncerDownAnim[76] = 2;
		bouncerDownAnim[77] = 0;
		bouncerDownAnim[78] = 31;
		bouncerDownAnim[79] = 2;
		bouncerDownAnim[80] = -2;
		bouncerDownAnim[81] = 31;
		bouncerDownAnim[82] = 2;
		bouncerDownAnim[83] = -2;
		bouncerDownAnim[84] = 31;
		bouncerDownAnim[85] = 2;
		bouncerDownAnim[86] = -2;
		bouncerDownAnim[87] = 31;
		bouncerDownAnim[88] = 2;
		bouncerDownAnim[89] = -2;
		bouncerDownAnim[90] = 29;
		bouncerDownAnim[91] = 2;
		bouncerDownAnim[92] = 0;
		bouncerDownAnim[93] = 29;
		bouncerDownAnim[94] = 2;
		bouncerDownAnim[95] = 0;
		bouncerDownAnim[96] = 29;
		bouncerDownAnim[97] = 2;
		bouncerDownAnim[98] = -2;
		bouncerDownAnim[99] = 29;
		bouncerDownAnim[100] = 2;
		bouncerDownAnim[101] = -2;
		bouncerDownAnim[102] = 30;
		bouncerDownAnim[103] = 0;
		bouncerDownAnim[104] = -2;
		bouncerDownAnim[105] = 30;
		bouncerDownAnim[106] = 0;
		bouncerDownAnim[107] = -2;
		bouncerDownAnim[108] = 30;
		bouncerDownAnim[109] = 0;
		bouncerDownAnim[110] = -2;
		bouncerDownAnim[111] = 30;
		bouncerDownAnim[112] = 0;
		bouncerDownAnim[113] = -2;
		bouncerDownAnim[114] = 31;
		bouncerDownAnim[115] = -2;
		bouncerDownAnim[116] = -2;
		bouncerDownAnim[117] = 31;
		bouncerDownAnim[118] = -2;
		bouncerDownAnim[119] = -2;
		bouncerDownAnim[120] = 31;
		bouncerDownAnim[121] = -2;
		bouncerDownAnim[122] = -2;
		bouncerDownAnim[123] = 31;
		bouncerDownAnim[124] = -2;
		bouncerDownAnim[125] = -2;
		bouncerDownAnim[126] = 29;
		bouncerDownAnim[127] = -2;
		bouncerDownAnim[128] = -2;
		bouncerDownAnim[129] = 29;
		bouncerDownAnim[130] = -2;
		bouncerDownAnim[131] = -2;
		bouncerDownAnim[132] = 29;
		bouncerDownAnim[133] = -2;
		bouncerDownAnim[134] = -2;
		bouncerDownAnim[135] = 29;
		bouncerDownAnim[136] = -2;
		bouncerDownAnim[137] = -2;
		bouncerDownAnim[138] = 30;
		bouncerDownAnim[139] = -2;
		bouncerDownAnim[140] = -2;
		bouncerDownAnim[141] = 30;
		bouncerDownAnim[142] = -2;
		bouncerDownAnim[143] = -2;
		bouncerDownAnim[144] = 30;
		bouncerDownAnim[145] = -2;
		bouncerDownAnim[146] = -2;
		bouncerDownAnim[147] = 30;
		bouncerDownAnim[148] = -2;
		bouncerDownAnim[149] = -2;
		bouncerDownAnim[150] = 31;
		bouncerDownAnim[151] = -2;
		bouncerDownAnim[152] = 0;
		bouncerDownAnim[153] = 31;
		bouncerDownAnim[154] = -2;
		bouncerDownAnim[155] = 0;
		bouncerDownAnim[156] = 31;
		bouncerDownAnim[157] = -2;
		bouncerDownAnim[158] = 0;
		bouncerDownAnim[159] = 31;
		bouncerDownAnim[160] = -2;
		bouncerDownAnim[161] = 0;
		bouncerDownAnim[162] = 29;
		bouncerDownAnim[163] = -2;
		bouncerDownAnim[164] = 0;
		bouncerDownAnim[165] = 29;
		bouncerDownAnim[166] = -2;
		bouncerDownAnim[167] = 0;
		bouncerDownAnim[168] = 253;

		// Table 16, which updateBouncer selects at the lower limit. Every step has dy -2, a rise
		// of 16, before the 253 returns the bouncer to table 14.
		bouncerUpAnim = new int[55];
		bouncerUpAnim[0] = 31;
		bouncerUpAnim[1] = -2;
		bouncerUpAnim[2] = -2;
		bouncerUpAnim[3] = 31;
		bouncerUpAnim[4] = -2;
		bouncerUpAnim[5] = -2;
		bouncerUpAnim[6] = 31;
		bouncerUpAnim[7] = -2;
		bouncerUpAnim[8] = -2;
		bouncerUpAnim[9] = 31;
		bouncerUpAnim[10] = -2;
		bouncerUpAnim[11] = -2;
		bouncerUpAnim[12] = 29;
		bouncerUpAnim[13] = -2;
		bouncerUpAnim[14] = -2;
		bouncerUpAnim[15] = 29;
		bouncerUpAnim[16] = -2;
		bouncerUpAnim[17] = -2;
		bouncerUpAnim[18] = 29;
		bouncerUpAnim[19] = -2;
		bouncerUpAnim[20] = -2;
		bouncerUpAnim[21] = 29;
		bouncerUpAnim[22] = -2;
		bouncerUpAnim[23] = -2;
		bouncerUpAnim[24] = 30;
		bouncerUpAnim[25] = -2;
		bouncerUpAnim[26] = -2;
		bouncerUpAnim[27] = 30;
		bouncerUpAnim[28] = -2;
		bouncerUpAnim[29] = -2;
		bouncerUpAnim[30] = 30;
		bouncerUpAnim[31] = -2;
		bouncerUpAnim[32] = -2;
		bouncerUpAnim[33] = 30;
		bouncerUpAnim[34] = -2;
		bouncerUpAnim[35] = -2;
		bouncerUpAnim[36] = 31;
		bouncerUpAnim[37] = -2;
		bouncerUpAnim[38] = 0;
		bouncerUpAnim[39] = 31;
		bouncerUpAnim[40] = -2;
		bouncerUpAnim[41] = 0;
		bouncerUpAnim[42] = 31;
		bouncerUpAnim[43] = -2;
		bouncerUpAnim[44] = 0;
		bouncerUpAnim[45] = 31;
		bouncerUpAnim[46] = -2;
		bouncerUpAnim[47] = 0;
		bouncerUpAnim[48] = 29;
		bouncerUpAnim[49] = -2;
		bouncerUpAnim[50] = 0;
		bouncerUpAnim[51] = 29;
		bouncerUpAnim[52] = -2;
		bouncerUpAnim[53] = 0;
		bouncerUpAnim[54] = 253;

		// Cycled by updateSwarmMember every 8 frames of age: ((age >> 3) & 3) gives indices
		// 0,1,2,3,0...
		swarmFrames = new short[]{29, 30, 31, 30};

		// Table 4, for planes: frames 4 to 7 with no vertical move and dx -3. For type 14,
		// stepAnimation adds 8.25, so each step moves -24 + 8.25 = -15.75 in x. The 254, 0 pair
		// loops it.
		planeAnim = new int[50];
		tables[4] = planeAnim;
		planeAnim[0] = 4;
		planeAnim[1] = 0;
		planeAnim[2] = -3;
		planeAnim[3] = 4;
		planeAnim[4] = 0;
		planeAnim[5] = -3;
		planeAnim[6] = 4;
		planeAnim[7] = 0;
		planeAnim[8] = -3;
		planeAnim[9] = 4;
		planeAnim[10] = 0;
		planeAnim[11] = -3;
		planeAnim[12] = 5;
		planeAnim[13] = 0;
		planeAnim[14] = -3;
		planeAnim[15] = 5;
		planeAnim[16] = 0;
		planeAnim[17] = -3;
		planeAnim[18] = 5;
		planeAnim[19] = 0;
		planeAnim[20] = -3;
		planeAnim[21] = 5;
		planeAnim[22] = 0;
		planeAnim[23] = -3;
		planeAnim[24] = 6;
		planeAnim[25] = 0;
		planeAnim[26] = -3;
		planeAnim[27] = 6;
		planeAnim[28] = 0;
		planeAnim[29] = -3;
		planeAnim[30] = 6;
		planeAnim[31] = 0;
		planeAnim[32] = -3;
		planeAnim[33] = 6;
		planeAnim[34] = 0;
		planeAnim[35] = -3;
		planeAnim[36] = 7;
		planeAnim[37] = 0;
		planeAnim[38] = -3;
		planeAnim[39] = 7;
		planeAnim[40] = 0;
		planeAnim[41] = -3;
		planeAnim[42] = 7;
		planeAnim[43] = 0;
		planeAnim[44] = -3;
		planeAnim[45] = 7;
		planeAnim[46] = 0;
		planeAnim[47] = -3;
		planeAnim[48] = 254;
		planeAnim[49] = 0;

		// Holds the table last set on the ufo. spawnUfo and updateUfo rewrite it on every change.
		ufoAnimIndex = 0;

		// Tables 8 to 12 are chosen by updateUfo as 13 minus the remaining hits, and table 13
		// repeats table 12. Table 8 shows only frames 44 and 45. Tables 9 to 12 end each loop with
		// four steps of frame 0, which takes 4 of 20, 16, 12 and 8 steps respectively as the hits
		// run out.
		ufoFullAnim = new int[26];
		ufoFullAnim[0] = 44;
		ufoFullAnim[1] = 0;
		ufoFullAnim[2] = 0;
		ufoFullAnim[3] = 44;
		ufoFullAnim[4] = 0;
		ufoFullAnim[5] = 0;
		ufoFullAnim[6] = 44;
		ufoFullAnim[7] = 0;
		ufoFullAnim[8] = 0;
		ufoFullAnim[9] = 44;
		ufoFullAnim[10] = 0;
		ufoFullAnim[11] = 0;
		ufoFullAnim[12] = 45;
		ufoFullAnim[13] = 0;
		ufoFullAnim[14] = 0;
		ufoFullAnim[15] = 45;
		ufoFullAnim[16] = 0;
		ufoFullAnim[17] = 0;
		ufoFullAnim[18] = 45;
		ufoFullAnim[19] = 0;
		ufoFullAnim[20] = 0;
		ufoFullAnim[21] = 45;
		ufoFullAnim[22] = 0;
		ufoFullAnim[23] = 0;
		ufoFullAnim[24] = 254;
		ufoFullAnim[25] = 0;

		ufoDamaged1Anim = new int[62];
		ufoDamaged1Anim[0] = 44;
		ufoDamaged1Anim[1] = 0;
		ufoDamaged1Anim[2] = 0;
		ufoDamaged1Anim[3] = 44;
		ufoDamaged1Anim[4] = 0;
		ufoDamaged1Anim[5] = 0;
		ufoDamaged1Anim[6] = 44;
		ufoDamaged1Anim[7] = 0;
		ufoDamaged1Anim[8] = 0;
		ufoDamaged1Anim[9] = 44;
		ufoDamaged1Anim[10] = 0;
		ufoDamaged1Anim[11] = 0;
		ufoDamaged1Anim[12] = 45;
		ufoDamaged1Anim[13] = 0;
		ufoDamaged1Anim[14] = 0;
		ufoDamaged1Anim[15] = 45;
		ufoDamaged1Anim[16] = 0;
		ufoDamaged1Anim[17] = 0;
		ufoDamaged1Anim[18] = 45;
		ufoDamaged1Anim[19] = 0;
		ufoDamaged1Anim[20] = 0;
		ufoDamaged1Anim[21] = 45;
		ufoDamaged1Anim[22] = 0;
		ufoDamaged1Anim[23] = 0;
		ufoDamaged1Anim[24] = 44;
		ufoDamaged1Anim[25] = 0;
		ufoDamaged1Anim[26] = 0;
		ufoDamaged1Anim[27] = 44;
		ufoDamaged1Anim[28] = 0;
		ufoDamaged1Anim[29] = 0;
		ufoDamaged1Anim[30] = 44;
		ufoDamaged1Anim[31] = 0;
		ufoDamaged1Anim[32] = 0;
		ufoDamaged1Anim[33] = 44;
		ufoDamaged1Anim[34] = 0;
		ufoDamaged1Anim[35] = 0;
		ufoDamaged1Anim[36] = 45;
		ufoDamaged1Anim[37] = 0;
		ufoDamaged1Anim[38] = 0;
		ufoDamaged1Anim[39] = 45;
		ufoDamaged1Anim[40] = 0;
		ufoDamaged1Anim[41] = 0;
		ufoDamaged1Anim[42] = 45;
		ufoDamaged1Anim[43] = 0;
		ufoDamaged1Anim[44] = 0;
		ufoDamaged1Anim[45] = 45;
		ufoDamaged1Anim[46] = 0;
		ufoDamaged1Anim[47] = 0;
		ufoDamaged1Anim[48] = 0;
		ufoDamaged1Anim[49] = 0;
		ufoDamaged1Anim[50] = 0;
		ufoDamaged1Anim[51] = 0;
		ufoDamaged1Anim[52] = 0;
		ufoDamaged1Anim[53] = 0;
		ufoDamaged1Anim[54] = 0;
		ufoDamaged1Anim[55] = 0;
		ufoDamaged1Anim[56] = 0;
		ufoDamaged1Anim[57] = 0;
		ufoDamaged1Anim[58] = 0;
		ufoDamaged1Anim[59] = 0;
		ufoDamaged1Anim[60] = 254;
		ufoDamaged1Anim[61] = 0;

		ufoDamaged2Anim = new int[50];
		ufoDamaged2Anim[0] = 44;
		ufoDamaged2Anim[1] = 0;
		ufoDamaged2Anim[2] = 0;
		ufoDamaged2Anim[3] = 44;
		ufoDamaged2Anim[4] = 0;
		ufoDamaged2Anim[5] = 0;
		ufoDamaged2Anim[6] = 44;
		ufoDamaged2Anim[7] = 0;
		ufoDamaged2Anim[8] = 0;
		ufoDamaged2Anim[9] = 44;
		ufoDamaged2Anim[10] = 0;
		ufoDamaged2Anim[11] = 0;
		ufoDamaged2Anim[12] = 45;
		ufoDamaged2Anim[13] = 0;
		ufoDamaged2Anim[14] = 0;
		ufoDamaged2Anim[15] = 45;
		ufoDamaged2Anim[16] = 0;
		ufoDamaged2Anim[17] = 0;
		ufoDamaged2Anim[18] = 45;
		ufoDamaged2Anim[19] = 0;
		ufoDamaged2Anim[20] = 0;
		ufoDamaged2Anim[21] = 45;
		ufoDamaged2Anim[22] = 0;
		ufoDamaged2Anim[23] = 0;
		ufoDamaged2Anim[24] = 44;
		ufoDamaged2Anim[25] = 0;
		ufoDamaged2Anim[26] = 0;
		ufoDamaged2Anim[27] = 44;
		ufoDamaged2Anim[28] = 0;
		ufoDamaged2Anim[29] = 0;
		ufoDamaged2Anim[30] = 44;
		ufoDamaged2Anim[31] = 0;
		ufoDamaged2Anim[32] = 0;
		ufoDamaged2Anim[33] = 44;
		ufoDamaged2Anim[34] = 0;
		ufoDamaged2Anim[35] = 0;
		ufoDamaged2Anim[36] = 0;
		ufoDamaged2Anim[37] = 0;
		ufoDamaged2Anim[38] = 0;
		ufoDamaged2Anim[39] = 0;
		ufoDamaged2Anim[40] = 0;
		ufoDamaged2Anim[41] = 0;
		ufoDamaged2Anim[42] = 0;
		ufoDamaged2Anim[43] = 0;
		ufoDamaged2Anim[44] = 0;
		ufoDamaged2Anim[45] = 0;
		ufoDamaged2Anim[46] = 0;
		ufoDamaged2Anim[47] = 0;
		ufoDamaged2Anim[48] = 254;
		ufoDamaged2Anim[49] = 0;

		ufoDamaged3Anim = new int[38];
		ufoDamaged3Anim[0] = 44;
		ufoDamaged3Anim[1] = 0;
		ufoDamaged3Anim[2] = 0;
		ufoDamaged3Anim[3] = 44;
		ufoDamaged3Anim[4] = 0;
		ufoDamaged3Anim[5] = 0;
		ufoDamaged3Anim[6] = 44;
		ufoDamaged3Anim[7] = 0;
		ufoDamaged3Anim[8] = 0;
		ufoDamaged3Anim[9] = 44;
		ufoDamaged3Anim[10] = 0;
		ufoDamaged3Anim[11] = 0;
		ufoDamaged3Anim[12] = 45;
		ufoDamaged3Anim[13] = 0;
		ufoDamaged3Anim[14] = 0;
		ufoDamaged3Anim[15] = 45;
		ufoDamaged3Anim[16] = 0;
		ufoDamaged3Anim[17] = 0;
		ufoDamaged3Anim[18] = 45;
		ufoDamaged3Anim[19] = 0;
		ufoDamaged3Anim[20] = 0;
		ufoDamaged3Anim[21] = 45;
		ufoDamaged3Anim[22] = 0;
		ufoDamaged3Anim[23] = 0;
		ufoDamaged3Anim[24] = 0;
		ufoDamaged3Anim[25] = 0;
		ufoDamaged3Anim[26] = 0;
		ufoDamaged3Anim[27] = 0;
		ufoDamaged3Anim[28] = 0;
		ufoDamaged3Anim[29] = 0;
		ufoDamaged3Anim[30] = 0;
		ufoDamaged3Anim[31] = 0;
		ufoDamaged3Anim[32] = 0;
		ufoDamaged3Anim[33] = 0;
		ufoDamaged3Anim[34] = 0;
		ufoDamaged3Anim[35] = 0;
		ufoDamaged3Anim[36] = 254;
		ufoDamaged3Anim[37] = 0;

		ufoDamaged4Anim = new int[26];
		ufoDamaged4Anim[0] = 44;
		ufoDamaged4Anim[1] = 0;
		ufoDamaged4Anim[2] = 0;
		ufoDamaged4Anim[3] = 44;
		ufoDamaged4Anim[4] = 0;
		ufoDamaged4Anim[5] = 0;
		ufoDamaged4Anim[6] = 44;
		ufoDamaged4Anim[7] = 0;
		ufoDamaged4Anim[8] = 0;
		ufoDamaged4Anim[9] = 44;
		ufoDamaged4Anim[10] = 0;
		ufoDamaged4Anim[11] = 0;
		ufoDamaged4Anim[12] = 0;
		ufoDamaged4Anim[13] = 0;
		ufoDamaged4Anim[14] = 0;
		ufoDamaged4Anim[15] = 0;
		ufoDamaged4Anim[16] = 0;
		ufoDamaged4Anim[17] = 0;
		ufoDamaged4Anim[18] = 0;
		ufoDamaged4Anim[19] = 0;
		ufoDamaged4Anim[20] = 0;
		ufoDamaged4Anim[21] = 0;
		ufoDamaged4Anim[22] = 0;
		ufoDamaged4Anim[23] = 0;
		ufoDamaged4Anim[24] = 254;
		ufoDamaged4Anim[25] = 0;

		// Table 5, given to every destroyed object. It shows frames 8 to 11 for eight steps each,
		// then 255 clears the animating flag, which updateExplosion takes as the signal to free
		// the slot.
		explosionAnim = new int[97];
		tables[5] = explosionAnim;
		// Table 6 is the second ground unit. It is assigned here only because tankAnim is already
		// built.
		tables[6] = tankAnim;
		explosionAnim[0] = 8;
		explosionAnim[1] = 0;
		explosionAnim[2] = 0;
		explosionAnim[3] = 8;
		explosionAnim[4] = 0;
		explosionAnim[5] = 0;
		explosionAnim[6] = 8;
		explosionAnim[7] = 0;
		explosionAnim[8] = 0;
		explosionAnim[9] = 8;
		explosionAnim[10] = 0;
		explosionAnim[11] = 0;
		explosionAnim[12] = 8;
		explosionAnim[13] = 0;
		explosionAnim[14] = 0;
		explosionAnim[15] = 8;
		explosionAnim[16] = 0;
		explosionAnim[17] = 0;
		explosionAnim[18] = 8;
		explosionAnim[19] = 0;
		explosionAnim[20] = 0;
		explosionAnim[21] = 8;
		explosionAnim[22] = 0;
		explosionAnim[23] = 0;
		explosionAnim[24] = 9;
		explosionAnim[25] = 0;
		explosionAnim[26] = 0;
		explosionAnim[27] = 9;
		explosionAnim[28] = 0;
		explosionAnim[29] = 0;
		explosionAnim[30] = 9;
		explosionAnim[31] = 0;
		explosionAnim[32] = 0;
		explosionAnim[33] = 9;
		explosionAnim[34] = 0;
		explosionAnim[35] = 0;
		explosionAnim[36] = 9;
		explosionAnim[37] = 0;
		explosionAnim[38] = 0;
		explosionAnim[39] = 9;
		explosionAnim[40] = 0;
		explosionAnim[41] = 0;
		explosionAnim[42] = 9;
		explosionAnim[43] = 0;
		explosionAnim[44] = 0;
		explosionAnim[45] = 9;
		explosionAnim[46] = 0;
		explosionAnim[47] = 0;
		explosionAnim[48] = 10;
		explosionAnim[49] = 0;
		explosionAnim[50] = 0;
		explosionAnim[51] = 10;
		explosionAnim[52] = 0;
		explosionAnim[53] = 0;
		explosionAnim[54] = 10;
		explosionAnim[55] = 0;
		explosionAnim[56] = 0;
		explosionAnim[57] = 10;
		explosionAnim[58] = 0;
		explosionAnim[59] = 0;
		explosionAnim[60] = 10;
		explosionAnim[61] = 0;
		explosionAnim[62] = 0;
		explosionAnim[63] = 10;
		explosionAnim[64] = 0;
		explosionAnim[65] = 0;
		explosionAnim[66] = 10;
		explosionAnim[67] = 0;
		explosionAnim[68] = 0;
		explosionAnim[69] = 10;
		explosionAnim[70] = 0;
		explosionAnim[71] = 0;
		explosionAnim[72] = 11;
		explosionAnim[73] = 0;
		explosionAnim[74] = 0;
		explosionAnim[75] = 11;
		explosionAnim[76] = 0;
		explosionAnim[77] = 0;
		explosionAnim[78] = 11;
		explosionAnim[79] = 0;
		explosionAnim[80] = 0;
		explosionAnim[81] = 11;
		explosionAnim[82] = 0;
		explosionAnim[83] = 0;
		explosionAnim[84] = 11;
		explosionAnim[85] = 0;
		explosionAnim[86] = 0;
		explosionAnim[87] = 11;
		explosionAnim[88] = 0;
		explosionAnim[89] = 0;
		explosionAnim[90] = 11;
		explosionAnim[91] = 0;
		explosionAnim[92] = 0;
		explosionAnim[93] = 11;
		explosionAnim[94] = 0;
		explosionAnim[95] = 0;
		explosionAnim[96] = 255;

		reservedFlag = false;

		// Four ints per frame number: left, top, width and height in unscaled sheet units. draw
		// reads entry frame * 4 and multiplies it by pixelScale. Example: frame 1 reads indices 4
		// to 7, a 128 by 128 rectangle at (8, 8).
		spriteRects = new int[]{8, 8, 16, 16, 8, 8, 128, 128, 144, 8, 128, 128, 280, 8, 128, 128, 416, 8, 128, 128, 552, 8, 128,
				128, 688, 8, 128, 128, 824, 8, 128, 128, 960, 8, 128, 128, 1096, 8, 128, 128, 1232, 8, 128, 128, 1368,
				8, 128, 128, 1504, 8, 128, 128, 1640, 8, 128, 128, 1776, 8, 128, 128, 1912, 8, 256, 128, 2176, 8, 256,
				128, 2440, 8, 256, 128, 2968, 8, 256, 128, 3232, 8, 256, 128, 3496, 8, 256, 128, 3760, 8, 64, 64, 3832,
				8, 128, 64, 3968, 8, 128, 64, 4104, 8, 128, 64, 4240, 8, 128, 64, 4376, 8, 128, 64, 4512, 8, 128, 128,
				4648, 8, 128, 128, 4784, 8, 128, 128, 4920, 8, 128, 128, 5056, 8, 128, 128, 5192, 8, 128, 128, 5328, 8,
				128, 128, 5464, 8, 128, 128, 5600, 8, 128, 128, 5736, 8, 128, 128, 5872, 8, 128, 128, 6008, 8, 128, 128,
				6144, 8, 128, 128, 6280, 8, 128, 128, 6416, 8, 128, 128, 6552, 8, 128, 128, 6688, 8, 128, 128, 2710, 8,
				128, 128, 2846, 8, 128, 128};

		// One step of frame 0 that loops through 254, 0. It fills the table slots 7 and 17 to 19.
		int[] emptyAnim = {0, 0, 0, 254, 0};
		tables[7] = emptyAnim;
		tables[8] = ufoFullAnim;
		tables[9] = ufoDamaged1Anim;
		tables[10] = ufoDamaged2Anim;
		tables[11] = ufoDamaged3Anim;
		tables[12] = ufoDamaged4Anim;
		tables[13] = ufoDamaged4Anim;
		tables[14] = bouncerAnim;
		tables[15] = bouncerDownAnim;
		tables[16] = bouncerUpAnim;
		tables[17] = emptyAnim;
		tables[18] = emptyAnim;
		tables[19] = emptyAnim;
		idleAnim = emptyAnim;
		animTables = tables;
		encodedData = new int[]{3786, 3792, 3806, 3738, 3728, 3740, 3796, 3759, 3805, 3794, 3796, 3758, 3737, 3799, 3751, 3741,
				3758, 3792, 3770, 3728, 3803, 3783, 3797, 3791, 3782, 3805, 3773, 3760, 3761, 3803, 3804, 3755, 3775,
				3772, 3732, 3784, 3764, 3799, 3738, 3767, 3736, 3756, 3789, 3805, 3753, 3788, 3792, 3795, 3796, 3805,
				3767, 3786, 3751, 3783, 3741, 3803, 3734, 3786, 3784, 3762, 3759, 3806, 3796, 3768, 3758, 3802, 3770,
				3802, 3760, 3751, 3806, 3770, 3801, 3798, 3740, 3774, 3766, 3772, 3737, 3787, 3753, 3790, 3805, 3803,
				3766, 3784, 3755, 3750, 3804, 3800, 3804, 3802, 3782, 3790, 3782, 3807, 3774, 3728, 3764, 3789, 3787,
				3761, 3752, 3799, 3773, 3740, 3760, 3753, 3775, 3740, 3773, 3798, 3762, 3739, 3764, 3766, 3734, 3793,
				3795, 3760, 3774, 3753, 3795, 3792, 3784, 3769, 3765, 3770};
		// 32 slots of 12 entries each. Slot 0 is the player's, placed there by resetPlayer.
		stateArr = new short[384];
		posArr = new float[384];
		// addTarget silently drops a slot when all 20 entries are already taken.
		slotArr = new int[20];
	}

	/**
	 * Places a type 15 target that takes several hits. The remaining hits live in stateArr[slot +
	 * 8] and choose its table in updateUfo.
	 */
	private void spawnUfo(int x1, int y1) {
		int slot = allocateSlot();

		if (slot != -1) {
			initSlot(slot, 15);
			posArr[slot] = x1;
			posArr[slot + 1] = y1;

			// remaining hits depend on the difficulty
			int hitsIndex = slot + 8;
			// With 3 hits in mode 0, the first updateUfo computes 13 - 3 = 10 and switches away
			// from table 8 straight away.
			stateArr[hitsIndex] = 5;
			if (GameLoop.currentMode() == 0) {
				stateArr[hitsIndex] = 3;
			} else if (GameLoop.currentMode() == 1) {
				stateArr[hitsIndex] = 4;
			}

			addTarget(slot);
			// Kept equal to the table set on the next line, so updateUfo can detect when the
			// damage level differs.
			ufoAnimIndex = 8;
			setAnim(slot, 8);
		}
	}

	/**
	 * Moves a type 8 shot 12 left and 24 up per frame. It is removed on touching terrain (tested
	 * at its center, 32 in from its corner), on hitting the player, 128 past the left edge, or
	 * above y 4. It is not a target, so freeSlot alone ends it.
	 */
	private void moveAttacker(int slot) {
		int x1 = ((int) posArr[slot]) + 32;
		int y1 = ((int) posArr[slot + 1]) + 32;

		if (hitsTerrain(x1, y1)) {
			freeSlot(slot);
			return;
		}

		// When this returns true, hitsPlayer has already started the player's crash, so the shot
		// only needs removing.
		if (hitsPlayer(slot)) {
			freeSlot(slot);
			return;
		}

		if (((posArr[slot] - GameState.scrollX) <= -128.0F) || (posArr[slot + 1] < 4.0F)) {
			freeSlot(slot);
		} else {
			posArr[slot] = ((float) (posArr[slot] - 12.0D));
			posArr[slot + 1] -= 24.0F;
		}
	}

	/**
	 * Type 14 target with 2 hits in mode 0 and 3 in other modes. It moves only through table 4 in
	 * stepAnimation.
	 */
	private void spawnPlane(int x1, int y1) {
		int slot = allocateSlot();

		if (slot != -1) {
			initSlot(slot, 14);
			posArr[slot] = x1;
			posArr[slot + 1] = y1;

			short hits;
			if (GameLoop.currentMode() == 0) {
				hits = 2;
			} else {
				hits = 3;
			}

			stateArr[slot + 8] = hits;
			addTarget(slot);
			setAnim(slot, 4);
		}
	}

	/**
	 * Steers a type 10 object along missileSteps while keeping it between ceiling + 32 and floor -
	 * 208 of its 64-unit column. The limits only set this frame's direction in stateArr[slot + 9].
	 * A table step that comes due on the same frame overrides them.
	 */
	private void updateMissile(int slot) {
		// terrainMap holds two bytes per 64-unit column, ceiling then floor, each in units of 8.
		// Example: x 1000 gives column 15, so the bytes are at indices 30 and 31.
		int column = ((int) posArr[slot] / 64) * 2;
		byte[] terrain = GameState.terrainMap;
		int top = (terrain[column] & 0xFF) * 8;
		int bottom = (terrain[column + 1] & 0xFF) * 8;

		// A zero ceiling byte is raised to 4, so the upper limit becomes 36 instead of 32.
		if (top == 0) {
			top = 4;
		}

		bottom -= 208;

		int yIndex = slot + 1;
		float y = posArr[yIndex];
		if (y >= bottom) {
			stateArr[slot + 9] = -1;
		}

		top += 32;

		if (y <= top) {
			stateArr[slot + 9] = 1;
		}

		int timerIndex = slot + 8;
		// spawnMissile sets this countdown to 1, so the first update loads pair 0. Each load moves
		// the step index on by 2, so it stays on the direction entry of a pair.
		if (--stateArr[timerIndex] == 0) {
			int stepIndex = slot + 6;
			int step = stateArr[stepIndex];
			int direction = missileSteps[step];
			// On the 254 marker, the next entry is the index to restart at, and the pair found
			// there is used at once.
			if (direction == 254) {
				step++;
				step = missileSteps[step];
				direction = missileSteps[step];
			}

			stateArr[slot + 9] = (short) direction;
			stateArr[timerIndex] = (short) missileSteps[step + 1];
			step += 2;
			stateArr[stepIndex] = (short) step;
		}

		posArr[yIndex] = y + stateArr[slot + 9] * 8;
		// On about one frame in four, the missile also drifts 8 to the left on top of its
		// steering.
		if ((GameState.random.nextInt() & 3) == 0) {
			posArr[slot] -= 8.0F;
		}

		// While the player is dying, the object is shifted left by 8.25, the same amount
		// updatePlayer adds to the player's x on each live frame.
		if (GameState.deathState != 0) {
			posArr[slot] -= 8.25F;
		}

		// Every 128 frames the missile may emit smoke: with a 1 in 4 chance on the first loop and
		// 1 in 2 on later loops, and never while spawns are paused.
		if (GameState.loopCount == 0) {
			if (((GameState.frameCount & 127) == 0) && ((GameState.random.nextInt() & 3) == 0) && !GameState.spawnsPaused) {
				spawnSmoke(posArr[slot], posArr[yIndex]);
			}
		} else if (((GameState.frameCount & 127) == 0) && ((GameState.random.nextInt() & 1) == 0) && !GameState.spawnsPaused) {
			spawnSmoke(posArr[slot], posArr[yIndex]);
		}

		if (posArr[yIndex] < 0.0F) {
			posArr[yIndex] = 0.0F;
		}

		// Missiles are targets, so leaving the screen needs removeTarget as well as freeSlot, or
		// the stale slot number would stay in slotArr.
		if ((posArr[slot] - GameState.scrollX) <= -128.0F) {
			freeSlot(slot);
			removeTarget(slot);
		}
	}

	/**
	 * Type 13 moves 16 left per frame. It is removed on terrain, on hitting the player, or 128
	 * past the left edge. It is not a target, so lasers and bombs pass through it.
	 */
	private void updateSmoke(int slot) {
		int x1 = ((int) posArr[slot]) + 32;
		int y1 = ((int) posArr[slot + 1]) + 32;
		if (hitsTerrain(x1, y1)) {
			freeSlot(slot);
			return;
		}

		if (hitsPlayer(slot)) {
			freeSlot(slot);
			return;
		}

		if ((posArr[slot] - GameState.scrollX) <= -128.0F) {
			freeSlot(slot);
		} else {
			posArr[slot] -= 16.0F;
		}
	}

	/**
	 * Drives a type 11 target by the state in stateArr[slot + 8]. State 0 hovers and bobs, state 1
	 * flies 16 left per frame, and states 2 and 3 dive up or down by 8 while flying left until y
	 * passes 32 or 1056, then return to 1. The aim point is the player's position moved 768 ahead
	 * and 64 up in difficulty mode 0, 512 and 32 in mode 1, and unchanged otherwise.
	 */
	private void updateSwarmMember(int slot) {
		stateArr[slot + 2] = swarmFrames[stateArr[slot + 3] >> 3 & 3];

		float targetX = posArr[0];
		float targetY = posArr[1];
		if (GameLoop.currentMode() == 0) {
			targetX += 768.0F;
			targetY -= 64.0F;
		} else if (GameLoop.currentMode() == 1) {
			targetX += 512.0F;
			targetY -= 32.0F;
		}

		int modeIndex = slot + 8;
		short mode = stateArr[modeIndex];
		if (mode != 0) {
			if (mode != 1) {
				if (mode != 2) {
					if (mode == 3) {
						posArr[slot] -= 16.0F;
						if ((posArr[slot + 1] += 8.0F) >= 1056.0F) {
							stateArr[modeIndex] = 1;
						}
					}
				} else {
					posArr[slot] -= 16.0F;
					if ((posArr[slot + 1] -= 8.0F) < 32.0F) {
						stateArr[modeIndex] = 1;
					}
				}
			} else {
				posArr[slot] -= 16.0F;
				int yIndex = slot + 1;
				float y = posArr[yIndex];
				// Only when the aim point is more than 4 away vertically does the member commit to
				// a dive. Inside that band it keeps flying straight.
				if (!(targetY >= y - 4.0F) || !(targetY <= 4.0F + y)) {
					if (targetY < y) {
						posArr[yIndex] = y - 8.0F;
						stateArr[modeIndex] = 2;
					} else {
						posArr[yIndex] = y + 8.0F;
						stateArr[modeIndex] = 3;
					}
				}
			}
		} else {
			// Bit 6 of the frame counter flips every 64 frames, so a hovering member drifts 8 down
			// per frame for 64 frames, then 8 up for 64.
			if ((GameState.frameCount & 64) == 0) {
				posArr[slot + 1] += 8.0F;
			} else {
				posArr[slot + 1] -= 8.0F;
			}

			// A random 0 to 31 is taken off the gap, so members that reach the same spot launch at
			// slightly different moments.
			int jitter = GameState.random.nextInt() & 31;
			float distanceX = posArr[slot] - jitter - targetX - 24.0F;
			int yIndex = slot + 1;
			float y = posArr[yIndex];
			// The clamps write posArr, but the local y keeps the unclamped value used for
			// distanceY below.
			if (y < 32.0F) {
				posArr[yIndex] = 32.0F;
			}

			if (y >= 1056.0F) {
				posArr[yIndex] = 1056.0F;
			}

			float distanceY = y - targetY;
			// A member leaves the hover once the horizontal gap is at most twice the vertical gap.
			// Example: aim 40 away vertically and a gap of 70 gives 80, which is not below 70, so
			// it launches.
			if (!((distanceY < 0.0F ? 0.0F - distanceY : distanceY) * 2.0F < distanceX)) {
				// wait while another idle swarm member is still ahead of this one
				for (int index = 0; index < 20; index++) {
					int other = slotArr[index];
					if (other != 0 && stateArr[other + 8] == 0) {
						float otherX = posArr[other] + 1.0F;
						float x = posArr[slot];
						if (otherX < x) {
							if (x - GameState.scrollX <= -128.0F) {
								freeSlot(slot);
								removeTarget(slot);
							}
							// This early return also skips the death-time shift and the despawn
							// test at the end of the method, which is why the off-screen case is
							// handled just above.
							return;
						}
					}
				}
				stateArr[modeIndex] = 1;
			}
		}

		if (GameState.deathState != 0) {
			posArr[slot] -= 8.25F;
		}

		if ((posArr[slot] - GameState.scrollX) <= -128.0F) {
			freeSlot(slot);
			removeTarget(slot);
		}
	}

	/**
	 * Each bomb starts 64 right of and 64 below the player. Every path that ends a bomb decrements
	 * bombCount and stops the drop sound at zero.
	 */
	private void spawnBomb() {
		if (bombCount < 2) {
			int slot = allocateSlot();

			if (slot != -1) {
				initSlot(slot, 3);
				bombCount++;
				posArr[slot] = posArr[0] + 64.0F;
				posArr[slot + 1] = posArr[1] + 64.0F;

				setAnim(slot, 2);
				// The drop sound is not started during the demo.
				if (!GameState.demoRunning) {
					SoundManager.startDropSound();
				}
			}
		}
	}

	/**
	 * Switches a type 12 target to table 16 at floor - 208 and to table 15 at ceiling + 32, then
	 * lets stepAnimation move it. setAnim restarts the table on every frame the limit still holds,
	 * and the first step of either table already moves the bouncer back inside.
	 */
	private void updateBouncer(int slot) {
		int column = ((int) posArr[slot] / 64) * 2;
		byte[] terrain = GameState.terrainMap;
		int top = (terrain[column] & 0xFF) * 8;
		int bottom = (terrain[column + 1] & 0xFF) * 8;

		if (top == 0) {
			top = 4;
		}

		bottom -= 208;

		int yIndex = slot + 1;
		if (posArr[yIndex] >= bottom) {
			setAnim(slot, 16);
		}

		float y = posArr[yIndex];
		top += 32;

		if (y <= top) {
			setAnim(slot, 15);
		}

		stepAnimation(slot);
		if (posArr[yIndex] < 0.0F) {
			posArr[yIndex] = 0.0F;
		}

		if (GameState.deathState != 0) {
			posArr[slot] -= 8.25F;
		}

		if ((posArr[slot] - GameState.scrollX) <= -128.0F) {
			freeSlot(slot);
			removeTarget(slot);
		}
	}

	/**
	 * Allows at most six shots at once. Each starts 180 right of and 54 below the player.
	 */
	private void spawnLaser() {
		if (GameState.lasersDisabled) {
			return;
		}

		if (laserCount < 6) {
			int slot = allocateSlot();

			if (slot != -1) {
				initSlot(slot, 2);
				laserCount++;
				posArr[slot] = posArr[0] + 180.0F;
				posArr[slot + 1] = posArr[1] + 54.0F;

				// The shot sound bit is raised only on frames that are a multiple of 16, or on
				// every shot under rapid fire.
				if (((GameState.frameCount & 15) == 0) || GameState.rapidFire) {
					GameState.soundFlags |= 256;
				}
			}
		}
	}

	/**
	 * Runs the spawn timer for the current stage, plus the gun logic in every listed stage except
	 * 7. Stage 0 does nothing when altLayout is set, and stages above 10 spawn nothing.
	 */
	private void runSpawnPhase() {
		if (GameState.spawnsPaused) {
			return;
		}

		switch (GameState.stage) {
			case 0:
				if (!GameState.altLayout) {
					groundSpawnTick();
					updateGun();
				}
				break;
			case 1:
				heavyGroundSpawnTick();
				updateGun();
				break;
			case 2:
				swarmSpawnTick();
				updateGun();
				break;
			case 3:
				bouncerSpawnTick();
				updateGun();
				break;
			case 4:
				dropSpawnTick();
				updateGun();
				break;
			case 5:
				rocketSpawnTick();
				updateGun();
				break;
			case 6:
				planeSpawnTick();
				updateGun();
				break;
			case 7:
				missileSpawnTick();
				break;
			case 8:
				heavyGroundSpawnTick();
				updateGun();
				break;
			case 9:
				groundSpawnTick();
				updateGun();
				break;
			case 10:
				heavyGroundSpawnTick();
				updateGun();
				break;
			default:
				break;
		}
	}

	/**
	 * Type 4 target on table 3. spawnGroundUnit passes in the position of the map object it has
	 * just erased.
	 */
	private void spawnTurret(int x1, int y1) {
		int slot = allocateSlot();

		if (slot != -1) {
			initSlot(slot, 4);
			posArr[slot] = x1;
			posArr[slot + 1] = y1;

			addTarget(slot);
			setAnim(slot, 3);
		}
	}

	/**
	 * Type 5 target on table 6, placed like a turret.
	 */
	private void spawnTank(int x1, int y1) {
		int slot = allocateSlot();

		if (slot != -1) {
			initSlot(slot, 5);
			posArr[slot] = x1;
			posArr[slot + 1] = y1;

			addTarget(slot);
			setAnim(slot, 6);
		}
	}

	/**
	 * Tests a laser (type 2), or for any other type a bomb, against each target in slotArr and
	 * destroys the first one that overlaps. Each test computes an offset d that must land in (0,
	 * size]. Types 4 to 13 die on the first hit and score at once. Types 14 and 15 lose one hit
	 * per overlap and score only on the last. A true result tells the caller to end its shot.
	 */
	private boolean checkHits(int slot) {
		float x1 = posArr[slot];
		float y1 = posArr[slot + 1];
		int difficulty = GameLoop.currentMode();
		// hitSlot is rewritten after every non-empty entry, but the loop breaks right after a hit,
		// so whenever hit is true it names the destroyed target.
		int hitSlot = slotArr[0];
		boolean hit;

		if (stateArr[slot] == 2) {
			// laser shot
			hit = false;
			for (int index = 0; index < 20; index++) {
				int target = slotArr[index];
				if (target != 0) {
					short type = stateArr[target];
					float height = 80.0F;
					float halfHeight = 40.0F;
					switch (type) {
						case 4:
						case 5:
						case 6:
						case 7:
						case 8:
						case 9: {
							// Example: a laser at y 100 against a target at y 70 gives 100 - 32 -
							// 70 + 40 = 38, which is inside (0, 80]. Horizontally the laser must
							// lie within 24 of the target's x on either side.
							float dy = y1 - 32.0F - posArr[target + 1] + 40.0F;
							if (dy > 0.0F && dy <= 80.0F) {
								float dx = x1 - posArr[target] + 24.0F;
								if (dx > 0.0F && dx <= 48.0F) {
									// Types 4, 5 and 6 score 50 with sound bit 32, type 7 scores
									// 100 and type 9 scores 50, both with bit 16. Type 8 counts as
									// destroyed but adds no score or sound.
									if (type != 4) {
										if (type != 5) {
											if (type != 6) {
												if (type != 7) {
													if (type == 9) {
														UiUtil.addScore(50);
														GameState.soundFlags |= 16;
													}
												} else {
													UiUtil.addScore(100);
													GameState.soundFlags |= 16;
												}
											} else {
												UiUtil.addScore(50);
												GameState.soundFlags |= 32;
											}
										} else {
											UiUtil.addScore(50);
											GameState.soundFlags |= 32;
										}
									} else {
										UiUtil.addScore(50);
										GameState.soundFlags |= 32;
									}

									GameState.destroyedCount++;
									hit = true;
								}
							}
							break;
						}
						case 10:
						case 11:
						case 12:
						case 13: {
							// The vertical box depends on difficulty: 96 tall in mode 0, the
							// default 80 in mode 1 and 64 in higher modes. It is centered the same
							// way in each case.
							if (difficulty != 0) {
								if (difficulty != 1) {
									halfHeight = 32.0F;
									height = 64.0F;
								}
							} else {
								halfHeight = 48.0F;
								height = 96.0F;
							}
							float dy = y1 - 32.0F - posArr[target + 1] + halfHeight;
							if (dy > 0.0F && dy <= height) {
								float dx = x1 - posArr[target] + 56.0F;
								if (dx > 0.0F && dx <= 112.0F) {
									if (type == 10) {
										UiUtil.addScore(100);
									} else if (type == 11) {
										UiUtil.addScore(100);
									} else {
										UiUtil.addScore(100);
									}

									GameState.soundFlags |= 16;
									GameState.destroyedCount++;
									hit = true;
								}
							}
							break;
						}
						case 14:
						case 15: {
							float dy = y1 - 32.0F - posArr[target + 1] + 40.0F;
							if (dy > 0.0F && dy <= 80.0F) {
								float dx = x1 - posArr[target] + 56.0F;
								if (dx > 0.0F && dx <= 112.0F) {
									// Planes and the ufo take several hits. Each overlap costs one
									// hit, and the shot is spent: here when the target survives,
									// by the shot's update when it is destroyed.
									if (--stateArr[target + 8] == 0) {
										if (stateArr[target] == 14) {
											UiUtil.addScore(150);
										} else {
											UiUtil.addScore(150);
										}

										GameState.soundFlags |= 16;
										if (stateArr[target] == 15) {
											ufoActive = false;
										}

										hit = true;
									} else {
										removeLaser(slot);
										return false;
									}
								}
							}
							break;
						}
						default:
							break;
					}
					hitSlot = target;
				}
				if (hit) {
					break;
				}
			}
		} else {
			// bomb
			hit = false;
			for (int index = 0; index < 20; index++) {
				int target = slotArr[index];
				if (target != 0) {
					short type = stateArr[target];
					switch (type) {
						case 4:
						case 5:
						case 6:
						case 7:
						case 8:
						case 9: {
							float dy = y1 - 32.0F - posArr[target + 1] + 48.0F;
							if (dy > 0.0F && dy <= 96.0F) {
								float dx = x1 - posArr[target] + 32.0F;
								if (dx > 0.0F && dx <= 64.0F) {
									if (type != 4) {
										if (type != 5) {
											if (type != 6) {
												if (type != 7) {
													if (type == 9) {
														UiUtil.addScore(50);
														GameState.soundFlags |= 16;
													}
												} else {
													UiUtil.addScore(100);
													GameState.soundFlags |= 16;
												}
											} else {
												UiUtil.addScore(50);
												GameState.soundFlags |= 32;
											}
										} else {
											UiUtil.addScore(50);
											GameState.soundFlags |= 32;
										}
									} else {
										UiUtil.addScore(50);
										GameState.soundFlags |= 32;
									}

									GameState.destroyedCount++;
									hit = true;
								}
							}
							break;
						}
						case 10:
						case 11:
						case 12:
						case 13: {
							float halfHeight;
							float height;
							if (difficulty != 0) {
								if (difficulty != 1) {
									halfHeight = 48.0F;
									height = 96.0F;
								} else {
									height = 112.0F;
									halfHeight = 56.0F;
								}
							} else {
								height = 128.0F;
								halfHeight = 64.0F;
							}
							float dy = y1 - posArr[target + 1] + halfHeight;
							if (dy > 0.0F && dy <= height) {
								float dx = x1 - posArr[target] + 56.0F;
								if (dx > 0.0F && dx <= 112.0F) {
									if (type == 10) {
										UiUtil.addScore(100);
									} else if (type == 11) {
										UiUtil.addScore(100);
									} else {
										UiUtil.addScore(100);
									}

									GameState.soundFlags |= 16;
									GameState.destroyedCount++;
									hit = true;
								}
							}
							break;
						}
						case 14:
						case 15: {
							float dy = y1 - 32.0F - posArr[target + 1] + 48.0F;
							if (dy > 0.0F && dy <= 96.0F) {
								float dx = x1 - posArr[target] + 56.0F;
								if (dx > 0.0F && dx <= 112.0F) {
									if (--stateArr[target + 8] == 0) {
										if (stateArr[target] == 14) {
											UiUtil.addScore(150);
										} else {
											UiUtil.addScore(150);
										}

										GameState.soundFlags |= 16;
										if (stateArr[target] == 15) {
											ufoActive = false;
										}

										hit = true;
									} else {
										// A surviving multi-hit target consumes the bomb here: the
										// slot is freed and bombCount is lowered before returning
										// false.
										freeSlot(slot);
										if (--bombCount == 0) {
											SoundManager.stopDropSound();
										}
										return false;
									}
								}
							}
							break;
						}
						default:
							break;
					}
					hitSlot = target;
				}
				if (hit) {
					break;
				}
			}
		}

		// The destroyed target keeps its slot but becomes a type 17 explosion on table 5, and
		// ground types 4 to 6 are first nudged 16 to the right. Taking it out of slotArr stops any
		// other shot, or the player, from hitting it again.
		if (hit) {
			short type = stateArr[hitSlot];
			if (type == 4 || type == 5 || type == 6) {
				posArr[hitSlot] += 16.0F;
			}

			stateArr[hitSlot] = 17;
			setAnim(hitSlot, 5);
			removeTarget(hitSlot);
		}

		return hit;
	}

	/**
	 * Type 6 target that waits 24 frames before it launches. Its first vertical velocity is the
	 * low byte of y minus 768: y 512 gives 0 - 768 = -768, so it starts upward. The first spinner
	 * after reset moves at -8 and the next at 16.
	 */
	private void spawnSpinner(int x1, int y1) {
		int slot = allocateSlot();

		if (slot != -1) {
			initSlot(slot, 6);
			posArr[slot] = x1;
			posArr[slot + 1] = y1;

			addTarget(slot);
			stateArr[slot + 8] = 24;
			stateArr[slot + 10] = (short) ((((short) y1) & 0xFF) - 768);

			stateArr[slot + 9] = 16;
			if (!spinnerToggle) {
				stateArr[slot + 9] = -8;
			}

			spinnerToggle = !spinnerToggle;
		}
	}

	/**
	 * Box test between an object's corner and the player. In short, the object's y must lie in
	 * [playerY - 8, playerY + 80) and its x in [playerX + 16, playerX + 184). A hit starts the
	 * crash table on slot 0 and sets flag 64, deathState 1 and sound bit 16; the caller frees the
	 * object. While deathState is non-zero no hit is reported, so a dying player is not killed
	 * twice.
	 */
	private boolean hitsPlayer(int slot) {
		if (GameState.deathState != 0) {
			return false;
		}

		float playerY = posArr[1];
		float playerX = posArr[0] + 64.0F;
		float dy = posArr[slot + 1] - 32.0F - playerY + 40.0F;

		if (!(dy < 0.0F) && !(dy >= 88.0F)) {
			float dx = posArr[slot] - 32.0F - playerX + 80.0F;
			if (!(dx < 0.0F) && !(dx >= 168.0F)) {
				setAnim(0, 1);
				stateArr[1] |= 64;
				GameState.deathState = 1;
				GameState.soundFlags |= 16;
				if (!GameState.demoRunning) {
					Analytics.logEvent("Died_Obj2");
				}

				return true;
			}
		}

		return false;
	}

	/**
	 * Starts table animIndex from step 0 and sets flag 16. stepAnimation does nothing unless flag
	 * 16 is set.
	 */
	private void setAnim(int slot, int animIndex) {
		stateArr[slot + 7] = (short) animIndex;
		stateArr[slot + 6] = 0;
		stateArr[slot + 1] |= 16;
	}

	/**
	 * Type 18 showing frame 12 + bonusIndex. updateScorePopup removes it at age 56.
	 */
	private void spawnScorePopup(int x1, int y1, int bonusIndex) {
		int slot = allocateSlot();

		if (slot != -1) {
			initSlot(slot, 18);
			posArr[slot] = x1;
			posArr[slot + 1] = y1;

			stateArr[slot + 2] = (short) (bonusIndex + 12);
		}
	}

	/**
	 * Type 7 target. posArr[slot + 2] keeps the spawn x so updateRocket can tell this rocket apart
	 * from others near spawnX. stateArr[slot + 8] = 1 marks it as moving, and the random age of 0
	 * to 31 staggers its trail timing.
	 */
	private void spawnRocket(float x1, float y1) {
		int slot = allocateSlot();

		if (slot != -1) {
			initSlot(slot, 7);
			posArr[slot + 2] = x1;
			posArr[slot] = x1;
			posArr[slot + 1] = y1;

			stateArr[slot + 8] = 1;
			stateArr[slot + 3] = (short) (GameState.random.nextInt() & 31);

			addTarget(slot);
		}
	}

	/**
	 * Type 8 shot run by moveAttacker. It is not a target, so player fire cannot destroy it.
	 */
	private void spawnTrail(float x1, float y1) {
		int slot = allocateSlot();

		if (slot != -1) {
			initSlot(slot, 8);
			posArr[slot] = x1;
			posArr[slot + 1] = y1;
		}
	}

	/**
	 * Type 10 target placed halfway between the ceiling and floor of its column. Example: ceiling
	 * byte 10 and floor byte 100 give 80 and 800, so y = 720 / 2 + 80 = 440.
	 */
	private void spawnMissile(int x1) {
		int slot = allocateSlot();

		if (slot != -1) {
			initSlot(slot, 10);
			posArr[slot] = x1;

			int column = (x1 / 64) * 2;
			byte[] terrain = GameState.terrainMap;
			int top = (terrain[column] & 0xFF) * 8;
			int bottom = (terrain[column + 1] & 0xFF) * 8;

			if (top == 0) {
				top = 4;
			}

			posArr[slot + 1] = (bottom - top) / 2 + top;

			addTarget(slot);
			stateArr[slot + 8] = 1;
			stateArr[slot + 9] = 0;
		}
	}

	/**
	 * Type 13, placed 40 below the given point. Sound bit 4194304 is raised for each one.
	 */
	private void spawnSmoke(float x1, float y1) {
		int slot = allocateSlot();

		if (slot != -1) {
			initSlot(slot, 13);
			posArr[slot] = x1;
			posArr[slot + 1] = y1 + 40.0F;
			GameState.soundFlags |= 4194304;
		}
	}

	/**
	 * Type 11 target starting in the hover state 0.
	 */
	private void spawnSwarm(float x1, float y1) {
		int slot = allocateSlot();

		if (slot != -1) {
			initSlot(slot, 11);
			posArr[slot] = x1;
			posArr[slot + 1] = y1;

			stateArr[slot + 8] = 0;
			addTarget(slot);
		}
	}

	/**
	 * Type 12 target started at mid-height between ceiling and floor, like spawnMissile but with
	 * float division, and put on table 14.
	 */
	private void spawnBouncer(int x1) {
		int slot = allocateSlot();

		if (slot != -1) {
			initSlot(slot, 12);
			posArr[slot] = x1;

			int column = (x1 / 64) * 2;
			byte[] terrain = GameState.terrainMap;
			int top = (terrain[column] & 0xFF) * 8;
			int bottom = (terrain[column + 1] & 0xFF) * 8;

			if (top == 0) {
				top = 4;
			}

			posArr[slot + 1] = ((bottom - top) / 2.0F) + top;
			addTarget(slot);

			setAnim(slot, 14);
		}
	}

	/**
	 * Both steps are needed: freeSlot only clears the slot, while laserCount is the number
	 * spawnLaser caps at six.
	 */
	private void removeLaser(int slot) {
		freeSlot(slot);
		laserCount--;
	}

	// 0 = free, 1 = hits the ceiling, 2 = hits the ground
	private int terrainCollision() {
		// Tests the player's vertical band against three consecutive terrain columns starting at x
		// + 96, checking the ceiling before the floor in each, so a ceiling hit wins within a
		// column. The band runs from y + 40 to y + 88. altLayout moves its top to y + 80, or, in
		// the wide layout or a non-zero screen mode, sets top to y + 88 and bottom to y + 72.
		int playerY = (int) posArr[1];
		int top = playerY + 40;
		int bottom = playerY + 88;

		if (GameState.altLayout) {
			if (!GameState.altLayoutWide && GameState.screenMode == 0) {
				top = playerY + 80;
			} else {
				top = playerY + 88;
				bottom = playerY + 72;
			}
		}

		// Example: player x 1000 gives (1096 / 64) * 2 = 34, so columns 17, 18 and 19, covering x
		// 1088 to 1279, are tested.
		int column = (((int) posArr[0] + 96) / 64) * 2;
		byte[] terrain = GameState.terrainMap;
		int ceiling = (terrain[column] & 0xFF) * 8;
		int floor = (terrain[column + 1] & 0xFF) * 8;

		if (top <= ceiling) {
			return 1;
		}

		if (bottom >= floor) {
			return 2;
		}

		ceiling = (terrain[column + 2] & 0xFF) * 8;
		floor = (terrain[column + 3] & 0xFF) * 8;

		if (top <= ceiling) {
			return 1;
		}

		if (bottom >= floor) {
			return 2;
		}

		ceiling = (terrain[column + 4] & 0xFF) * 8;
		column += 5;
		floor = (terrain[column] & 0xFF) * 8;

		if (top <= ceiling) {
			return 1;
		}

		if (bottom >= floor) {
			return 2;
		}

		return 0;
	}

	/**
	 * Tests the map object 256 ahead of the player. objectMap holds two bytes per 128-unit column:
	 * a type, and a height in units of 8, where 0 means no object. Type 32 is ignored here. If the
	 * player's bottom falls within the object's 128 units of height, hitGroundObject destroys and
	 * scores the object and the caller kills the player.
	 */
	private boolean hitsGroundObject() {
		int objectX = (int) posArr[0] + 256;
		int column = (objectX / 128) * 2;
		byte[] objects = GameState.objectMap;
		int height = objects[column + 1] & 0xFF;

		if (height == 0) {
			return false;
		}

		if ((objects[column] & 0xFF) == 32) {
			return false;
		}

		int objectY = height * 8;
		int playerY = (int) posArr[1];
		int bottom = playerY + 64;

		if (GameState.altLayout) {
			if (!GameState.altLayoutWide && GameState.screenMode == 0) {
				bottom = playerY + 56;
			} else {
				bottom = playerY + 48;
			}
		}

		if (bottom >= objectY) {
			objectY += 128;
			if (bottom < objectY) {
				// hitGroundObject repeats the same range test, so the object is removed on this
				// path.
				hitGroundObject(objectX, bottom);
				return true;
			}
		}

		return false;
	}

	/**
	 * Runs only in stage 10 or in treasureMode. It looks for a type 32 object at player x + 64, or
	 * outside treasureMode at x + 192. Once the player's y + 128 reaches that object's top, it
	 * erases the object from the maps and spawns the carried treasure in its place.
	 */
	private void checkTreasurePickup() {
		if (GameState.stage == 10 || GameState.treasureMode) {
			float playerX = posArr[0];
			int objectX = (int) (64.0F + playerX);
			int column = (objectX / 128) * 2;

			if ((GameState.objectMap[column] & 0xFF) != 32) {
				if (GameState.treasureMode) {
					return;
				}

				objectX = (int) (playerX + 192.0F);
				column = (objectX / 128) * 2;

				if ((GameState.objectMap[column] & 0xFF) != 32) {
					return;
				}
			}

			byte[] objects = GameState.objectMap;
			int heightIndex = column + 1;
			int objectY = (objects[heightIndex] & 0xFF) * 8;

			if (posArr[1] + 128.0F >= objectY) {
				objects[heightIndex] = 0;
				objects[column] = 0;
				clearTiles(objectX, objectY);
				spawnTreasure(objectX, objectY);
			}
		}
	}

	/**
	 * Kills the first target whose box contains the player's front point at x + 128. The box is
	 * 128 wide in mode 0, 176 in mode 1 and 240 above that, and always 128 tall. Example: mode 0
	 * with player x 1000 catches targets with x in [1064, 1192) and y in [playerY - 64, playerY +
	 * 64). The target becomes an explosion as in a shot kill, but no score is added.
	 */
	private boolean collidesWithEnemy() {
		float playerX = posArr[0];
		float playerY = posArr[1];
		int difficulty = GameLoop.currentMode();

		for (int index = 0; index < 20; index++) {
			int target = slotArr[index];
			if (target != 0) {
				float halfWidth = 64.0F;
				float dy = (playerY - posArr[target + 1]) + 64.0F;
				if (dy > 0.0F && dy <= 128.0F) {
					float width;
					if (difficulty != 0) {
						if (difficulty != 1) {
							width = 240.0F;
							halfWidth = 120.0F;
						} else {
							halfWidth = 88.0F;
							width = 176.0F;
						}
					} else {
						width = 128.0F;
					}

					float front = 128.0F + playerX;
					float targetX = posArr[target];
					float dx = (front - targetX) + halfWidth;
					if (dx > 0.0F && dx <= width) {
						short type = stateArr[target];
						if (type == 4 || type == 5 || type == 6) {
							posArr[target] = targetX + 16.0F;
						}

						stateArr[target] = 17;
						setAnim(target, 5);
						removeTarget(target);
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Drops a bomb when the countdown reaches zero or the button was tapped. Trace: from 1, the
	 * first call decrements to 0 and drops; the next sees 0 and reloads 18 without dropping; 18
	 * more calls bring it back to 0. So holding the button drops one bomb every 19 calls. A tap
	 * drops at once and reloads 18.
	 */
	private void bombTick() {
		int timer = bombTimer;
		if (timer != 0) {
			timer--;
			bombTimer = timer;
		} else {
			bombTimer = 18;
		}

		if (GameState.bombButtonTapped) {
			spawnBomb();
			bombTimer = 18;
		} else if (bombTimer == 0) {
			spawnBomb();
		}
	}

	/**
	 * Fires on every eighth frame, or on every call under rapid fire. spawnLaser still applies the
	 * six-shot cap.
	 */
	private void laserTick() {
		if ((GameState.frameCount & 7) == 0 || GameState.rapidFire) {
			spawnLaser();
		}
	}

	/**
	 * When dropTimer runs out, it is reloaded by difficulty. With a 1 in 4 chance (modes 0 and 1)
	 * or 1 in 2 (modes 2 and 3), the first type 16 map object within ten columns ahead is then
	 * erased from the maps and dropped as a falling target.
	 */
	private void dropSpawnTick() {
		int chanceMask = 1;
		if (--dropTimer == 0) {
			int difficulty = GameLoop.currentMode();
			if (difficulty != 0) {
				if (difficulty != 1) {
					if (difficulty == 2) {
						dropTimer = 38;
					} else if (difficulty == 3) {
						dropTimer = 32;
					} else {
						chanceMask = 3;
					}
				} else {
					dropTimer = 44;
					chanceMask = 3;
				}
			} else {
				dropTimer = 68;
				chanceMask = 3;
			}

			if ((GameState.random.nextInt() & chanceMask) == 0) {
				int scroll = (int) GameState.scrollX;
				int column = (scroll / 128) * 2;
				// The search starts screenColumns / 9 object columns right of the screen's left
				// column. Example: scrollX 1000 and 27 columns give index 14 + 6 = 20 and objectX
				// 896 + 384 = 1280.
				int offset = GameState.screenColumns / 9;
				int index = column + offset * 2;
				int objectX = (scroll & ~0x7f) + offset * 128;

				for (int count = 0; count < 10; count++) {
					byte[] objects = GameState.objectMap;
					if (objects[index] == 16) {
						int heightIndex = index + 1;
						int objectY = (objects[heightIndex] & 0xFF) * 8;
						objects[heightIndex] = 0;
						objects[index] = 0;
						int tileX = objectX & ~0x7f;
						clearTiles(tileX, objectY);
						spawnFallingObject(tileX, objectY);
						return;
					}

					index += 2;
					objectX += 128;
				}
			}
		}
	}

	/**
	 * Lowers the player 8.25 per call, down to y 1024 while treasureState is 1 or 2 and to 1536
	 * otherwise. The limit is checked before the step, so y can end up to 8.25 past it.
	 */
	private void moveDown() {
		int treasureState = GameState.treasureState;
		if (treasureState != 0 && treasureState != 3) {
			if (posArr[1] < 1024.0F) {
				posArr[1] += 8.25F;
			}
		} else if (posArr[1] < 1536.0F) {
			posArr[1] += 8.25F;
		}
	}

	/**
	 * When planeTimer expires, a plane appears near the right edge and the timer is reloaded by
	 * difficulty. On other frames, if no ufo is alive, ufoTimer counts down; at zero one ufo
	 * launches and the timer reloads to 80.
	 */
	private void planeSpawnTick() {
		if (--planeTimer == 0) {
			int difficulty = GameLoop.currentMode();
			if (difficulty != 0) {
				if (difficulty != 1) {
					if (difficulty != 2) {
						if (difficulty == 3) {
							planeTimer = 18;
						}
					} else {
						planeTimer = 24;
					}
				} else {
					planeTimer = 38;
				}
			} else {
				planeTimer = 56;
			}

			// & binds more loosely than +, so the low byte of the whole sum is used, and y runs
			// from 4 to 1024 in steps of 4.
			int y = (GameState.random.nextInt() + (int) System.currentTimeMillis() * 57 & 0xff) * 4 + 4;
			spawnPlane((int) GameState.scrollX + (GameState.screenColumns - 2) * 64, y);
		} else if (!ufoActive && --ufoTimer == 0) {
			int y = (GameState.random.nextInt() & 0xff) * 4 + 4;
			spawnUfo((int) GameState.scrollX + (GameState.screenColumns - 2) * 64, y);
			ufoActive = true;
			ufoTimer = 80;
		}
	}

	/**
	 * Steps 8.25 left only while the player is right of scrollX, so it can end up to 8.25 past
	 * that edge.
	 */
	private void moveLeft() {
		if (posArr[0] > GameState.scrollX + 0.0F) {
			posArr[0] -= 8.25F;
		}
	}

	/**
	 * Reloads groundTimer by difficulty and loop, then spawns a turret or a tank. In mode 0 the
	 * reload happens before the scroll check, so no unit appears before scrollX 4000. After that
	 * point, screenMode 1 adds 25 frames to the interval and mode 2 adds 15.
	 */
	private void groundSpawnTick() {
		if (--groundTimer == 0) {
			int difficulty = GameLoop.currentMode();
			if (difficulty != 0) {
				if (difficulty != 1) {
					if (difficulty != 2) {
						if (difficulty == 3) {
							int loop = GameState.loopCount;
							if (loop == 0) {
								groundTimer = 74;
							} else if (loop == 1) {
								groundTimer = 70;
							} else {
								groundTimer = 68;
							}
						}
					} else {
						int loop = GameState.loopCount;
						if (loop == 0) {
							groundTimer = 76;
						} else if (loop == 1) {
							groundTimer = 74;
						} else {
							groundTimer = 72;
						}
					}
				} else if (GameState.loopCount == 0) {
					groundTimer = 94;
				} else {
					groundTimer = 86;
				}
			} else {
				if (GameState.loopCount == 0) {
					groundTimer = 112;
				} else {
					groundTimer = 104;
				}

				if (GameState.scrollX < 4000.0F) {
					return;
				}

				int mode = GameState.screenMode;
				if (mode != 1) {
					if (mode == 2) {
						groundTimer += 15;
					}
				} else {
					groundTimer += 25;
				}
			}

			spawnGroundUnit(false);
		}
	}

	/**
	 * The right limit is the larger of 960 and (screenColumns / 2 - 3) * 64 ahead of scrollX.
	 * Example: 40 columns give 17 * 64 = 1088.
	 */
	private void moveRight() {
		int offset = (GameState.screenColumns / 2 - 3) * 64;
		int limit = offset < 960 ? 960 : offset;

		if (posArr[0] < GameState.scrollX + limit) {
			posArr[0] += 8.25F;
		}
	}

	/**
	 * Every 120, 95, 76 or 64 frames depending on difficulty, spawns a missile 0 to 248 units past
	 * screenColumns - 3 columns from the left edge.
	 */
	private void missileSpawnTick() {
		if (--missileTimer == 0) {
			int difficulty = GameLoop.currentMode();
			if (difficulty != 0) {
				if (difficulty != 1) {
					if (difficulty != 2) {
						if (difficulty == 3) {
							missileTimer = 64;
						}
					} else {
						missileTimer = 76;
					}
				} else {
					missileTimer = 95;
				}
			} else {
				missileTimer = 120;
			}

			spawnMissile((GameState.random.nextInt() & 31) * 8 + (int) GameState.scrollX + (GameState.screenColumns - 3) * 64);
		}
	}

	/**
	 * Rises 8.25 while y is above 0, then clamps y at 0.
	 */
	private void moveUp() {
		float y = posArr[1];
		if (y > 0.0F && (posArr[1] = y - 8.25F) < 0.0F) {
			posArr[1] = 0.0F;
		}
	}

	/**
	 * Scans objectMap for the first type 2 entry ahead of the screen and turns it into a live
	 * unit. It clears that entry and its tiles so the map copy is no longer drawn or hit. Light
	 * scans start 3 object columns in (384 units) and heavy scans 6 (768). Screen modes 1 and 2
	 * check 7 columns after an extra skip; other modes check 10 from the start.
	 */
	private void spawnGroundUnit(boolean heavy) {
		int scroll = (int) GameState.scrollX;
		int column = (scroll / 128) * 2;
		// Example: scrollX 1000 gives column index 14 and baseX 896, so a light scan in screen
		// mode 0 starts at index 20, x 1280.
		int baseX = scroll & ~0x7f;
		int index = column + 6;
		int objectX = baseX + 384;
		if (heavy) {
			index = column + 12;
			objectX = baseX + 768;
		}

		int mode = GameState.screenMode;
		int count = 7;
		if (mode != 1) {
			if (mode != 2) {
				count = 10;
			} else if (heavy) {
				index += 12;
				objectX += 768;
			} else {
				index += 18;
				objectX += 1152;
			}
		} else if (heavy) {
			index += 16;
			objectX += 1024;
		} else {
			index += 22;
			objectX += 1408;
		}

		int checked = 0;
		while (checked < count) {
			byte[] objects = GameState.objectMap;
			if (objects[index] != 2) {
				index += 2;
				objectX += 128;
				checked++;
				continue;
			}

			int heightIndex = index + 1;
			int objectY = (objects[heightIndex] & 0xFF) * 8;
			// Light spawns alternate turret and tank on each call; heavy spawns are always
			// spinners.
			if (!heavy) {
				if (!alternateTank) {
					spawnTurret(objectX, objectY);
				} else {
					spawnTank(objectX, objectY);
				}
				alternateTank ^= true;
			} else {
				spawnSpinner(objectX, objectY);
			}

			objects[heightIndex] = 0;
			objects[index] = 0;
			clearTiles(objectX, objectY);
			break;
		}
	}

	/**
	 * Only marks the slot free and updates activeCount. Target slots must also be passed to
	 * removeTarget, as the despawn paths do.
	 */
	private void freeSlot(int slot) {
		stateArr[slot] = 0;
		activeCount--;
	}

	/**
	 * Works like groundSpawnTick but for spinners, and the reload also depends on stage: stage 1
	 * has the shortest interval and stage 8 the longest. In mode 0 nothing spawns before scrollX
	 * 34490. After that, later loops subtract 18 frames and screenMode 1 or 2 adds 40 or 20.
	 */
	private void heavyGroundSpawnTick() {
		if (--groundTimer == 0) {
			int difficulty = GameLoop.currentMode();
			if (difficulty != 0) {
				if (difficulty != 1) {
					if (difficulty != 2) {
						if (difficulty == 3) {
							if (GameState.loopCount == 0) {
								int stage = GameState.stage;
								if (stage != 1) {
									if (stage != 8) {
										groundTimer = 144;
									} else {
										groundTimer = 156;
									}
								} else {
									groundTimer = 80;
								}
							} else {
								int stage = GameState.stage;
								if (stage != 1) {
									if (stage != 8) {
										groundTimer = 120;
									} else {
										groundTimer = 140;
									}
								} else {
									groundTimer = 70;
								}
							}
						}
					} else if (GameState.loopCount == 0) {
						int stage = GameState.stage;
						if (stage != 1) {
							if (stage != 8) {
								groundTimer = 210;
							} else {
								groundTimer = 240;
							}
						} else {
							groundTimer = 140;
						}
					} else {
						int stage = GameState.stage;
						if (stage != 1) {
							if (stage != 8) {
								groundTimer = 180;
							} else {
								groundTimer = 210;
							}
						} else {
							groundTimer = 105;
						}
					}
				} else {
					int stage = GameState.stage;
					if (stage != 1) {
						if (stage != 8) {
							groundTimer = 240;
						} else {
							groundTimer = 270;
						}
					} else {
						groundTimer = 150;
					}

					if (GameState.loopCount != 0) {
						groundTimer -= 18;
					}
				}
			} else {
				int stage = GameState.stage;
				if (stage != 1) {
					if (stage != 8) {
						groundTimer = 275;
					} else {
						groundTimer = 300;
					}
				} else {
					groundTimer = 160;
				}

				if (GameState.scrollX < 34490.0F) {
					return;
				}

				if (GameState.loopCount != 0) {
					groundTimer -= 18;
				}

				int mode = GameState.screenMode;
				if (mode != 1) {
					if (mode == 2) {
						groundTimer += 20;
					}
				} else {
					groundTimer += 40;
				}
			}

			spawnGroundUnit(true);
		}
	}

	/**
	 * Clears the first entry holding slot and does nothing if the slot is not listed.
	 */
	private void removeTarget(int slot) {
		for (int index = 0; index < 20; index++) {
			if (slotArr[index] == slot) {
				slotArr[index] = 0;
				return;
			}
		}
	}

	/**
	 * Works like dropSpawnTick but looks for type 4 map objects, and records the spawn x in spawnX
	 * for updateRocket.
	 */
	private void rocketSpawnTick() {
		int chanceMask = 1;
		if (--rocketTimer == 0) {
			int difficulty = GameLoop.currentMode();
			if (difficulty != 0) {
				if (difficulty != 1) {
					if (difficulty == 2) {
						rocketTimer = 44;
					} else if (difficulty == 3) {
						rocketTimer = 32;
					} else {
						chanceMask = 3;
					}
				} else {
					rocketTimer = 56;
					chanceMask = 3;
				}
			} else {
				rocketTimer = 90;
				chanceMask = 3;
			}

			if ((GameState.random.nextInt() & chanceMask) == 0) {
				int scroll = (int) GameState.scrollX;
				int column = (scroll / 128) * 2;
				int offset = GameState.screenColumns / 9;
				int index = column + offset * 2;
				int objectX = (scroll & ~0x7f) + offset * 128;

				for (int count = 0; count < 10; count++) {
					byte[] objects = GameState.objectMap;
					if (objects[index] == 4) {
						int heightIndex = index + 1;
						int objectY = (objects[heightIndex] & 0xFF) * 8;
						objects[heightIndex] = 0;
						objects[index] = 0;
						int tileX = objectX & ~0x7f;
						clearTiles(tileX, objectY);
						float x = tileX;
						spawnRocket(x, objectY);
						spawnX = x;
						return;
					}

					index += 2;
					objectX += 128;
				}
			}
		}
	}

	/**
	 * Zeroes the 2 by 2 block of 64-unit tiles under a 128-unit object; tileMap rows are 4624
	 * tiles wide. Example: x 300 and y 200 give column 256 / 64 = 4 and row 3, so index 3 * 4624 +
	 * 4 = 13876, and tiles 13876, 13877, 18500 and 18501 are cleared.
	 */
	private void clearTiles(int x, int y) {
		int index = (x & ~0x7f) / 64 + y / 64 * 4624;
		short[] tiles = GameState.tileMap;
		tiles[index] = 0;
		tiles[index + 1] = 0;
		tiles[index + 4624] = 0;
		tiles[index + 4625] = 0;
	}

	/**
	 * Alternates two phases. In phase 0, missileTimer counts down; at zero it is reloaded by
	 * difficulty, the group size is set to 2, 3, 3 or 4, and phase 1 begins. Phase 1 releases one
	 * member every 16 frames near the right edge, 32 or 160 above or below the player's y, until
	 * the group is spent.
	 */
	private void swarmSpawnTick() {
		if (swarmPhase == 0) {
			if (--missileTimer == 0) {
				swarmPhase = 1;
				int difficulty = GameLoop.currentMode();
				if (difficulty != 0) {
					if (difficulty != 1) {
						if (difficulty != 2) {
							if (difficulty == 3) {
								missileTimer = 130;
							}
						} else {
							missileTimer = 150;
						}
					} else {
						missileTimer = 200;
					}
				} else {
					missileTimer = 250;
				}

				difficulty = GameLoop.currentMode();
				if (difficulty != 0) {
					if (difficulty != 1) {
						if (difficulty != 2) {
							if (difficulty == 3) {
								swarmRemaining = 4;
							}
						} else {
							swarmRemaining = 3;
						}
					} else {
						swarmRemaining = 3;
					}
				} else {
					swarmRemaining = 2;
				}

				// With swarmTick at 1, the first member appears on the next frame.
				swarmTick = 1;
			}
		} else if (--swarmTick == 0) {
			swarmTick = 16;
			float y = posArr[1];
			int lane = GameState.random.nextInt() & 3;
			if (lane != 0) {
				if (lane != 1) {
					if (lane != 2) {
						if (lane == 3) {
							y += 32.0F;
						}
					} else {
						y += 160.0F;
					}
				} else {
					y -= 160.0F;
				}
			} else {
				y -= 32.0F;
			}

			spawnSwarm((int) GameState.scrollX + (GameState.screenColumns - 3) * 64, y);
			if (--swarmRemaining == 0) {
				swarmPhase = 0;
			}
		}
	}

	/**
	 * Used for rising ground units. When y reaches the ceiling of the column at x + 64, the unit
	 * becomes an explosion 16 to the right and leaves the target list. A zero ceiling byte means
	 * the column has no ceiling, so it never triggers.
	 */
	private boolean hitsCeiling(int slot) {
		int y = (int) posArr[slot + 1];
		float x = posArr[slot];
		int column = ((int) x + 64) / 64 * 2;
		int ceiling = (GameState.terrainMap[column] & 0xFF) * 8;
		if (ceiling == 0) {
			return false;
		}

		if (y <= ceiling) {
			posArr[slot] = x + 16.0F;
			stateArr[slot] = 17;
			setAnim(slot, 5);
			removeTarget(slot);
			GameState.soundFlags |= 64;
			return true;
		}

		return false;
	}

	/**
	 * Uses the same timing and x formula as missileSpawnTick, but creates a bouncer.
	 */
	private void bouncerSpawnTick() {
		if (--missileTimer == 0) {
			int difficulty = GameLoop.currentMode();
			if (difficulty != 0) {
				if (difficulty != 1) {
					if (difficulty != 2) {
						if (difficulty == 3) {
							missileTimer = 64;
						}
					} else {
						missileTimer = 76;
					}
				} else {
					missileTimer = 95;
				}
			} else {
				missileTimer = 120;
			}

			spawnBouncer((GameState.random.nextInt() & 31) * 8 + (int) GameState.scrollX + (GameState.screenColumns - 3) * 64);
		}
	}

	/**
	 * When idle, each frame may arm a gun on the first type 8 map object within ten columns ahead,
	 * with a per-frame chance set by difficulty; in mode 0 only past scrollX 4150 and never in
	 * screenMode 1. When armed, its tiles blink for 24 frames, then it fires one trail shot at
	 * once and one every 8 frames after, 1 to 4 shots in total. gunDestroyed ends the armed state.
	 */
	private void updateGun() {
		if (gunActive) {
			if (gunDestroyed) {
				gunActive = false;
			} else {
				int blink = gunBlink;
				if (blink > 0) {
					// While blinking, bit 2 of the countdown alternates clearing and restoring the
					// four tiles every 4 frames. The sound bit is raised when the countdown
					// reaches zero.
					if ((blink & 4) != 0) {
						clearTiles((int) gunX, (int) gunY);
					} else {
						showGunTiles((int) gunX, (int) gunY);
					}

					if (--gunBlink == 0) {
						GameState.soundFlags |= 2097152;
					}

					return;
				}

				if (--gunShotTimer == 0) {
					gunShotTimer = 8;
					spawnTrail(gunX, gunY);
					if (--gunShotsLeft == 0) {
						gunActive = false;
					}
				}
			}
		} else {
			int difficulty = GameLoop.currentMode();
			float chance;
			if (difficulty != 0) {
				chance = difficulty != 1 ? difficulty != 2 ? 0.4F : 0.35F : 0.27F;
			} else {
				if (GameState.scrollX < 4150.0F) {
					return;
				}

				int mode = GameState.screenMode;
				if (mode == 1) {
					return;
				}

				chance = mode != 2 ? mode != 3 ? 0.21F : 0.19F : 0.1F;
			}

			// The 16-bit random value is scaled to 0..100 and compared with chance as a
			// percentage, so 0.4 means a 0.4 percent chance per frame.
			if ((GameState.random.nextInt() & 0xffff) * 100.0F / 65535.0F < chance) {
				int scroll = (int) GameState.scrollX;
				int column = (scroll / 128) * 2;
				int offset = GameState.screenColumns / 7;
				// The search starts screenColumns / 7 object columns plus 2 more into the screen,
				// and objectX follows index in 128-unit steps.
				int index = column + offset * 2 + 4;
				int objectX = (scroll & ~0x7f) + offset * 128 + 256;

				for (int count = 0; count < 10; count++) {
					byte[] objects = GameState.objectMap;
					if (objects[index] == 8) {
						gunX = objectX;
						gunY = (objects[index + 1] & 0xFF) * 8;
						gunShotTimer = 1;
						gunShotsLeft = (GameState.random.nextInt() & 3) + 1;
						gunActive = true;
						gunBlink = 24;
						return;
					}

					index += 2;
					objectX += 128;
				}
			}
		}
	}

	/**
	 * Writes tile numbers 216 to 219 into the same 2 by 2 block that clearTiles zeroes.
	 */
	private void showGunTiles(int x, int y) {
		int index = (x & ~0x7f) / 64 + y / 64 * 4624;
		short[] tiles = GameState.tileMap;
		tiles[index] = 216;
		tiles[index + 1] = 217;
		tiles[index + 4624] = 218;
		tiles[index + 4625] = 219;
	}

	/**
	 * Point test against one 64-unit column: true at or above the ceiling line, or at or below the
	 * floor line. A zero ceiling still counts y <= 0 as a hit.
	 */
	private boolean hitsTerrain(int x, int y) {
		int column = (x / 64) * 2;
		byte[] terrain = GameState.terrainMap;
		int ceiling = (terrain[column] & 0xFF) * 8;
		int floor = (terrain[column + 1] & 0xFF) * 8;
		return y <= ceiling || y >= floor;
	}

	/**
	 * Tests the band from y + 60 to y + 98 against the column at x + 64. Outside the open gap, the
	 * spinner turns into an explosion. In stage 8, the first 32 frames of its age are exempt.
	 */
	private boolean spinnerHitsTerrain(int slot) {
		int y = (int) posArr[slot + 1];
		int top = y + 60;
		int bottom = y + 98;
		if (GameState.stage == 8 && stateArr[slot + 3] < 32) {
			return false;
		}

		float x = posArr[slot];
		int column = ((int) x + 64) / 64 * 2;
		byte[] terrain = GameState.terrainMap;
		int ceiling = (terrain[column] & 0xFF) * 8;
		int floor = (terrain[column + 1] & 0xFF) * 8;
		if (top > ceiling && bottom < floor) {
			return false;
		}

		posArr[slot] = x + 16.0F;
		stateArr[slot] = 17;
		setAnim(slot, 5);
		removeTarget(slot);
		GameState.soundFlags |= 64;
		return true;
	}

	/**
	 * Destroys the map object in x's 128-unit column if y lies within its 128 units of height.
	 * Type 1 scores 50 and adds 48 fuel, capped at 255. Type 2 scores 30. Types 4 and 8 score
	 * nothing here but set gunDestroyed. Type 16 scores 50. Any other type is left in place and
	 * false is returned.
	 */
	private boolean hitGroundObject(int x, int y) {
		int column = (x / 128) * 2;
		byte[] objects = GameState.objectMap;
		int heightIndex = column + 1;
		int height = objects[heightIndex] & 0xFF;
		if (height == 0) {
			return false;
		}

		int objectY = height * 8;
		if (y >= objectY && y < objectY + 128) {
			byte type = objects[column];
			if (type != 1) {
				if (type != 2) {
					if (type != 4 && type != 8) {
						if (type != 16) {
							return false;
						}

						UiUtil.addScore(50);
						GameState.soundFlags |= 16;
						GameState.destroyedCount++;
					} else {
						GameState.soundFlags |= 16;
						GameState.destroyedCount++;
						gunDestroyed = true;
					}
				} else {
					UiUtil.addScore(30);
					GameState.soundFlags |= 32;
					GameState.destroyedCount++;
				}
			} else {
				UiUtil.addScore(50);
				if ((GameState.fuel += 48) > 255) {
					GameState.fuel = 255;
				}

				GameState.soundFlags |= 16;
				GameState.destroyedCount++;
			}

			byte[] cleared = GameState.objectMap;
			cleared[heightIndex] = 0;
			cleared[column] = 0;
			int tileX = x & ~0x7f;
			clearTiles(tileX, objectY);
			// Type 8 leaves a bonus popup instead of an explosion. The random 0 to 3 is lowered by
			// one unless it is 0, so bonus is 0 half the time and 1 or 2 a quarter each, scoring
			// 100, 200 or 300.
			if (type == 8) {
				int bonus = GameState.random.nextInt() & 3;
				if (bonus != 0) {
					bonus--;
				}

				spawnScorePopup(tileX, objectY, bonus);
				UiUtil.addScore((bonus + 1) * 100);
			} else {
				spawnExplosion(tileX, objectY);
			}

			return true;
		}

		return false;
	}

	/**
	 * Automatic terrain help, used when steerMode is 0. It probes by moving the player
	 * temporarily, runs terrainCollision, and restores the position before acting. Outside stages
	 * 9 and 10 it first probes 32 ahead and 8 down, then 8 down in place. A floor hit makes the
	 * player climb two steps and, in non-zero screen modes, step back left. In stage 0 with a
	 * non-zero screen mode, it runs the mirror checks against the ceiling.
	 */
	private void avoidTerrain() {
		float playerX = posArr[0];
		float playerY = posArr[1];
		int stage = GameState.stage;
		if (stage != 9 && stage != 10) {
			posArr[0] = playerX + 32.0F;
			posArr[1] = playerY + 8.0F;
			if (terrainCollision() == 2) {
				posArr[0] = playerX;
				posArr[1] = playerY;
				moveUp();
				moveUp();
				if (GameState.screenMode != 0) {
					moveLeft();
					// Screen mode 1 or altLayout doubles the step back to the left.
					if (GameState.screenMode == 1 || GameState.altLayout) {
						moveLeft();
					}
				}

				return;
			}

			posArr[0] = playerX;
			posArr[1] = playerY;
		}

		posArr[1] += 8.0F;
		if (terrainCollision() == 2) {
			posArr[1] = playerY;
			moveUp();
			moveUp();
			if (GameState.screenMode != 0) {
				moveLeft();
				if (GameState.screenMode == 1 || GameState.altLayout) {
					moveLeft();
				}
			}

			return;
		}

		posArr[1] = playerY;
		if (GameState.stage == 0 && GameState.screenMode != 0) {
			posArr[0] += 32.0F;
			posArr[1] = playerY - 8.0F;
			if (terrainCollision() == 1) {
				posArr[0] = playerX;
				posArr[1] = playerY;
				moveDown();
				moveDown();
				if (GameState.screenMode != 0) {
					moveLeft();
					if (GameState.screenMode == 1 || GameState.altLayout) {
						moveLeft();
					}
				}

				return;
			}

			posArr[0] = playerX;
			posArr[1] = playerY;
			posArr[1] = playerY - 8.0F;
			if (terrainCollision() == 1) {
				posArr[1] = playerY;
				moveDown();
				moveDown();
				if (GameState.screenMode != 0) {
					moveLeft();
					if (GameState.screenMode == 1 || GameState.altLayout) {
						moveLeft();
					}
				}

				return;
			}

			posArr[1] = playerY;
		}
	}

	/**
	 * Explodes the carried treasure when its bottom, y + 96, reaches the floor of the column at x
	 * + 64, and sets treasureLost. While the player is alive, the test is skipped once that bottom
	 * is at or below 1088.
	 */
	private boolean checkTreasureGround(int slot) {
		int bottom = (int) posArr[slot + 1] + 96;
		if (GameState.deathState == 0 && bottom >= 1088) {
			return false;
		}

		int column = ((int) posArr[slot] + 64) / 64 * 2;
		if (bottom >= (GameState.terrainMap[column + 1] & 0xFF) * 8) {
			stateArr[slot] = 17;
			setAnim(slot, 5);
			GameState.soundFlags |= 16;
			GameState.treasureLost = true;
			return true;
		}

		return false;
	}

	/**
	 * While the player lives, the treasure is pinned 96 right and 64 below the player. Once the
	 * player is dying, the treasure falls 8 per frame until terrain blocks it 128 below, at x +
	 * 64.
	 */
	private void updateTreasure(int slot) {
		if (GameState.deathState != 0) {
			int x = (int) posArr[slot] + 64;
			int yIndex = slot + 1;
			if (!hitsTerrain(x, (int) posArr[yIndex] + 128)) {
				posArr[yIndex] += 8.0F;
			}
		} else {
			// carried below the player
			posArr[slot] = posArr[0] + 96.0F;
			posArr[slot + 1] = posArr[1] + 64.0F;
		}

		checkTreasureGround(slot);
	}

	/**
	 * Falls 8 per frame. At terrain it explodes with sound bit 32; past y 1728 it is simply
	 * removed. Either way it also leaves the target list.
	 */
	private void updateFallingObject(int slot) {
		int targetX = ((int) posArr[slot]) + 64;
		int yIndex = slot + 1;
		if (hitsTerrain(targetX, (int) posArr[yIndex] + 128)) {
			GameState.soundFlags |= 32;
			// spawnExplosion runs before freeSlot, so the explosion takes a different slot and
			// this one is freed afterwards.
			spawnExplosion((int) posArr[slot], (int) posArr[yIndex]);
			freeSlot(slot);
			removeTarget(slot);
			return;
		}

		float y = posArr[yIndex];
		if (y >= 1728.0F) {
			freeSlot(slot);
			removeTarget(slot);
			return;
		}

		posArr[yIndex] = y + 8.0F;
	}

	private void updateExplosion(int slot) {
		stepAnimation(slot);
		// Flag 16 is cleared when table 5 reaches its 255, which ends the explosion.
		if ((stateArr[slot + 1] & 16) == 0) {
			freeSlot(slot);
		} else if (posArr[slot] - GameState.scrollX <= -128.0F) {
			freeSlot(slot);
		}
	}

	/**
	 * Keeps the table in step with the remaining hits: 13 - hits, so 5 hits show table 8 and 1 hit
	 * shows table 12. setAnim is called only on a change, so the table is not restarted every
	 * frame. On 7 of 8 frames the ufo drifts 2 right (6 left while the player is dying) and moves
	 * 8 toward a point 16 below the player's y unless already within 4, never going below 1056.
	 */
	private void updateUfo(int slot) {
		int anim = 13 - stateArr[slot + 8];
		if (ufoAnimIndex != anim) {
			ufoAnimIndex = anim;
			setAnim(slot, anim);
		}

		stepAnimation(slot);
		if ((GameState.random.nextInt() & 7) != 7) {
			if (GameState.deathState == 0) {
				posArr[slot] += 2.0F;
			} else {
				posArr[slot] -= 6.0F;
			}

			float targetY = posArr[1] + 16.0F;
			int yIndex = slot + 1;
			float y = posArr[yIndex];
			if (!(targetY >= y - 4.0F) || !(targetY <= 4.0F + y)) {
				if (y < targetY) {
					posArr[yIndex] = y + 8.0F;
				} else {
					posArr[yIndex] = y - 8.0F;
				}
			}

			if (posArr[yIndex] >= 1056.0F) {
				posArr[yIndex] = 1056.0F;
			}
		}

		if (posArr[slot] - GameState.scrollX <= -128.0F) {
			freeSlot(slot);
			removeTarget(slot);
			// Clearing the flag lets planeSpawnTick start counting toward the next ufo.
			ufoActive = false;
		}
	}

	private void addTarget(int slot) {
		for (int index = 0; index < 20; index++) {
			if (slotArr[index] == 0) {
				slotArr[index] = slot;
				return;
			}
		}
	}

	/**
	 * Table 4 supplies all of a plane's movement, so this only steps the animation and despawns.
	 */
	private void updatePlane(int slot) {
		stepAnimation(slot);
		if (posArr[slot] - GameState.scrollX <= -128.0F) {
			freeSlot(slot);
			removeTarget(slot);
		}
	}

	// Animation tables hold triples of (frame, dy, dx); 255 ends, 254 jumps, 253 restarts table 14.
	private void stepAnimation(int slot) {
		// Runs one step for the slot: writes the frame to stateArr[slot + 2], applies the
		// movement, and advances the step index by 3. Without flag 16 nothing happens. On 255 it
		// clears the flag and leaves the index in place. On 254 it reads the jump target and plays
		// that step in the same call. On 253 it switches to table 14 and plays its first step.
		int flagsIndex = slot + 1;
		short flags = stateArr[flagsIndex];
		if ((flags & 16) != 0) {
			int tableIndex = slot + 7;
			int[] anim = animTables[stateArr[tableIndex]];
			int stepIndex = slot + 6;
			int step = stateArr[stepIndex];
			int frame = anim[step];
			if (frame == 255) {
				stateArr[flagsIndex] = (short) (flags & ~16);
			} else if (frame == 254) {
				step++;
				step = anim[step];
				frame = anim[step];
			} else if (frame == 253) {
				setAnim(slot, 14);
				anim = animTables[stateArr[tableIndex]];
				step = stateArr[stepIndex];
				frame = anim[step];
			}

			if (frame != 255) {
				stateArr[slot + 2] = (short) frame;
				float dx = anim[step + 2];
				float dy = anim[step + 1];
				float moveX;
				float moveY;
				// See tankAnim: dy 7 means a fixed rise of 16.
				if (dy == 7.0F) {
					moveX = dx * 8.0F;
					moveY = -16.0F;
				} else {
					moveX = dx * 8.0F;
					moveY = dy * 8.0F;
				}

				// Bombs (type 3) fall a fixed 8.25 whenever the table asks for any vertical move.
				// Types 14 and 12 add 8.25 to every horizontal step.
				float stepY = stateArr[slot] == 3 && moveY != 0.0F ? 8.25F : moveY;
				short type = stateArr[slot];
				float stepX = type == 14 || type == 12 ? moveX + 8.25F : moveX;
				posArr[slot] += stepX;
				// flagsIndex is slot + 1, which in posArr is the y coordinate.
				posArr[flagsIndex] += stepY;
				step += 3;
			}

			stateArr[stepIndex] = (short) step;
		}
	}

	/**
	 * Per-frame logic for slot 0, in a fixed order. A dying player only plays the crash table
	 * until it ends, then deathState 2 is set. Otherwise ground objects, terrain and targets are
	 * checked in that order, each killing the player and returning with its own crash cause and
	 * analytics event. A living player animates, may pick up treasure, moves forward, sinks at
	 * zero fuel or follows the steer flags, and fires while the buttons are held.
	 */
	private void updatePlayer(int slot) {
		short flags = stateArr[1];
		if ((flags & 64) != 0) {
			if ((flags & 16) == 0) {
				GameState.deathState = 2;
				return;
			}

			stepAnimation(0);
			return;
		}

		if (hitsGroundObject()) {
			GameState.crashCause = 3;
			setAnim(0, 1);
			stateArr[1] |= 64;
			GameState.deathState = 1;
			GameState.soundFlags |= 16;
			if (!GameState.demoRunning) {
				Analytics.logEvent("Died_BgObj");
			}

			return;
		}

		// crashCause is assigned every frame, so it returns to 0 in free flight and holds 1
		// (ceiling) or 2 (floor) after a terrain crash.
		if ((GameState.crashCause = terrainCollision()) != 0) {
			setAnim(0, 1);
			stateArr[1] |= 64;
			GameState.deathState = 1;
			GameState.soundFlags |= 16;
			if (!GameState.demoRunning) {
				GameState.eventParams.clear();
				GameState.eventParams.put("Col", "" + GameState.crashCause);
				Analytics.logEventWithParams("Died_Bg", GameState.eventParams);
			}

			return;
		}

		if (collidesWithEnemy()) {
			setAnim(0, 1);
			stateArr[1] |= 64;
			GameState.deathState = 1;
			GameState.soundFlags |= 16;
			if (!GameState.demoRunning) {
				Analytics.logEvent("Died_Obj");
			}

			return;
		}

		stepAnimation(0);
		checkTreasurePickup();
		// In treasureMode the update stops here: no forward move, steering or firing.
		boolean treasure = GameState.treasureMode;
		if (treasure) {
			return;
		}

		if (!treasure && GameState.treasureState < 2) {
			posArr[0] += 8.25F;
		}

		// With no fuel the steer flags are ignored and the player only sinks.
		if (GameState.fuel == 0) {
			moveDown();
		} else {
			if (GameState.steerMode == 0) {
				avoidTerrain();
			}

			if (GameState.steerUp) {
				moveUp();
			}

			if (GameState.steerDown) {
				moveDown();
			}

			if (GameState.steerLeft) {
				moveLeft();
			}

			if (GameState.steerRight) {
				moveRight();
			}
		}

		if (GameState.laserHeld) {
			laserTick();
		}

		if (GameState.bombHeld) {
			bombTick();
		}
	}

	/**
	 * Returns the first slot whose type is 0, scanning from slot 0, or -1 when all 32 slots are in
	 * use. activeCount includes the player, so at most 31 other objects can exist. Because update
	 * walks the slots in order, an object placed in a higher slot than its spawner is updated in
	 * the same frame, and one in a lower slot only from the next frame.
	 */
	private int allocateSlot() {
		if (activeCount == 32) {
			return -1;
		}

		int slot = 0;
		for (int count = 0; count < 32; count++) {
			if (stateArr[slot] == 0) {
				activeCount++;
				return slot;
			}
			slot += 12;
		}

		return -1;
	}

	/**
	 * Bombs move 8.25 right while the player lives. Ground objects are tested before terrain and
	 * targets. On any of these hits the bomb becomes an explosion 64 higher and bombCount drops. A
	 * bomb that reaches y 1536 is simply removed.
	 */
	private void updateBomb(int slot) {
		if (GameState.deathState == 0) {
			posArr[slot] += 8.25F;
		}

		int x = (int) posArr[slot] + 32;
		int yIndex = slot + 1;
		if (hitGroundObject(x, (int) posArr[yIndex] + 32)) {
			stateArr[slot] = 17;
			setAnim(slot, 5);
			posArr[yIndex] -= 64.0F;
			if (--bombCount == 0) {
				SoundManager.stopDropSound();
			}
			return;
		}

		if (hitsTerrain((int) posArr[slot] + 32, (int) posArr[yIndex] + 32)) {
			stateArr[slot] = 17;
			setAnim(slot, 5);
			posArr[yIndex] -= 64.0F;
			int remaining = --bombCount;
			GameState.soundFlags |= 64;
			if (remaining == 0) {
				SoundManager.stopDropSound();
			}
			return;
		}

		if (checkHits(slot)) {
			stateArr[slot] = 17;
			setAnim(slot, 5);
			posArr[yIndex] -= 64.0F;
			if (--bombCount == 0) {
				SoundManager.stopDropSound();
			}
			return;
		}

		stepAnimation(slot);
		if (posArr[yIndex] >= 1536.0F) {
			freeSlot(slot);
			if (--bombCount == 0) {
				SoundManager.stopDropSound();
			}
		}
	}

	/**
	 * Lasers travel 32.25 right per frame. They are spent on a ground object, on terrain or on a
	 * killed target, and vanish past screenColumns - 2 columns from the left edge.
	 */
	private void updateLaser(int slot) {
		int x = (int) posArr[slot] + 32;
		int yIndex = slot + 1;
		if (hitGroundObject(x, (int) posArr[yIndex] + 32)) {
			freeSlot(slot);
			laserCount--;
			return;
		}

		if (hitsTerrain((int) posArr[slot] + 32, (int) posArr[yIndex] + 32)) {
			freeSlot(slot);
			laserCount--;
			return;
		}

		if (checkHits(slot)) {
			freeSlot(slot);
			laserCount--;
			return;
		}

		// A plane or ufo that took the shot and survived has already freed it.
		if (stateArr[slot] == 0) {
			return;
		}

		float laserX = posArr[slot];
		if (laserX >= GameState.scrollX + (GameState.screenColumns - 2) * 64) {
			freeSlot(slot);
			laserCount--;
			return;
		}

		posArr[slot] = laserX + 32.25F;
	}

	/**
	 * Animates on table 3. While on screen, only the ceiling test can end the unit; otherwise it
	 * is removed once 128 past the left edge or above y -128.
	 */
	private void updateTurret(int slot) {
		stepAnimation(slot);
		if (!(posArr[slot] - GameState.scrollX <= -128.0F) && !(posArr[slot + 1] <= -128.0F)) {
			hitsCeiling(slot);
			return;
		}

		freeSlot(slot);
		removeTarget(slot);
	}

	/**
	 * Type 16, and not a target. It sets treasureState to 1, which moveDown reads as a floor limit
	 * of 1024.
	 */
	private void spawnTreasure(int x, int y) {
		int slot = allocateSlot();
		if (slot != -1) {
			initSlot(slot, 16);
			posArr[slot] = x;
			posArr[slot + 1] = y;
			GameState.treasureState = 1;
		}
	}

	/**
	 * Same as updateTurret, but on table 6, which climbs 16 per step.
	 */
	private void updateTank(int slot) {
		stepAnimation(slot);
		if (!(posArr[slot] - GameState.scrollX <= -128.0F) && !(posArr[slot + 1] <= -128.0F)) {
			hitsCeiling(slot);
			return;
		}

		freeSlot(slot);
		removeTarget(slot);
	}

	/**
	 * Zeroes all 12 state entries and sets the type and its first frame. posArr is not cleared, so
	 * each spawner writes x and y itself. Flag 16 stays clear, so nothing animates until setAnim
	 * is called.
	 */
	private void initSlot(int slot, int type) {
		for (int index = 0; index < 12; index++) {
			stateArr[slot + index] = 0;
		}

		switch (stateArr[slot] = (short) type) {
			case 1:
				stateArr[slot + 2] = 15;
				break;
			case 2:
				stateArr[slot + 2] = 21;
				break;
			case 3:
				stateArr[slot + 2] = 22;
				break;
			case 4:
				stateArr[slot + 2] = 1;
				break;
			case 5:
				stateArr[slot + 2] = 27;
				break;
			case 6:
				stateArr[slot + 2] = 35;
				break;
			case 7:
				stateArr[slot + 2] = 33;
				break;
			case 8:
				stateArr[slot + 2] = 43;
				break;
			case 9:
				stateArr[slot + 2] = 34;
				break;
			case 10:
				stateArr[slot + 2] = 3;
				break;
			case 11:
				stateArr[slot + 2] = 30;
				break;
			case 12:
				stateArr[slot + 2] = 31;
				break;
			case 13:
				stateArr[slot + 2] = 43;
				break;
			case 14:
				stateArr[slot + 2] = 4;
				break;
			case 15:
				stateArr[slot + 2] = 4;
				break;
			case 16:
				stateArr[slot + 2] = 32;
				break;
			case 17:
				stateArr[slot + 2] = 8;
				break;
			case 18:
				stateArr[slot + 2] = 12;
				break;
			default:
				break;
		}
	}

	/**
	 * While stateArr[slot + 8] is positive the spinner does not move, and its frame blinks every 4
	 * frames between 0 and 36 or 39, chosen by speed sign. When the wait ends in a non-zero screen
	 * mode, a spinner already at the right edge is removed; otherwise a sound bit is raised. In
	 * flight, velocity grows by 12 per frame and moves y by velocity / 256 * 8, while x moves at
	 * the fixed speed.
	 */
	private void updateSpinner(int slot) {
		int delayIndex = slot + 8;
		short delay = stateArr[delayIndex];
		int frameBase = 0;
		if (delay > 0) {
			// blinking before launch
			int frame = stateArr[slot + 9] >= 0 ? 36 : 39;
			stateArr[slot + 2] = (delay & 4) != 0 ? (short) frame : (short) frameBase;
			if (--stateArr[delayIndex] == 0) {
				// (x - scrollX) / 64 is the spinner's screen column. At screenColumns - 1 or
				// beyond, it sits at the right edge.
				if (GameState.screenMode != 0 && (int) ((posArr[slot] - GameState.scrollX) / 64.0F) >= GameState.screenColumns - 1) {
					freeSlot(slot);
					removeTarget(slot);
					return;
				}

				GameState.soundFlags |= 1048576;
			}
			return;
		}

		int velocityIndex = slot + 10;
		// Example: a starting velocity of -768 becomes -756 on the first flight frame, a rise of
		// 23.625, and reaches 0 after 64 frames.
		short velocity = (short) (stateArr[velocityIndex] + 12);
		stateArr[velocityIndex] = velocity;
		int yIndex = slot + 1;
		if ((posArr[yIndex] += velocity / 256.0F * 8.0F) < 4.0F) {
			posArr[yIndex] = 4.0F;
		}

		float x = posArr[slot];
		short speed = stateArr[slot + 9];
		float newX = x + speed;
		posArr[slot] = newX;
		// Bit 15 is the sign bit of the short, so frameBase gets 6 for leftward speed and 3 more
		// when rising.
		if ((speed & 0x8000) != 0) {
			frameBase = 6;
		}

		if ((velocity & 0x8000) != 0) {
			frameBase += 3;
		}

		// tilt is velocity >> 8; for negative tilt values reached in flight bit 7 is set, so the
		// value is negated, then capped at 2. Example: -756 >> 8 = -3, which is negated to 3 and
		// capped to 2.
		int tilt = velocity >> 8;
		if ((tilt & 0x80) != 0) {
			tilt = 0 - tilt;
		}

		int clampedTilt = tilt > 2 ? 2 : tilt;
		stateArr[slot + 2] = spinnerFrames[frameBase + clampedTilt];
		float scroll = GameState.scrollX;
		// Horizontally the spinner wraps between 128 left of the screen and screenColumns - 2
		// columns in, so it keeps crossing the view until terrain ends it.
		if (newX - scroll <= -128.0F) {
			posArr[slot] = scroll + (GameState.screenColumns - 2) * 64;
		} else if (newX >= scroll + (GameState.screenColumns - 2) * 64) {
			posArr[slot] = GameState.scrollX - 128.0F;
		}

		spinnerHitsTerrain(slot);
	}

	/**
	 * Type 9 target that falls until updateFallingObject ends it.
	 */
	private void spawnFallingObject(float x, float y) {
		int slot = allocateSlot();
		if (slot != -1) {
			initSlot(slot, 9);
			posArr[slot] = x;
			posArr[slot + 1] = y;
			addTarget(slot);
		}
	}

	private void updateScorePopup(int slot) {
		// Age increases by 1 per frame in update, so the popup lasts 56 frames.
		if (stateArr[slot + 3] >= 56) {
			freeSlot(slot);
		} else if (posArr[slot] - GameState.scrollX <= -128.0F) {
			freeSlot(slot);
		}
	}

	/**
	 * Type 17 on table 5, and not a target.
	 */
	private void spawnExplosion(int x, int y) {
		int slot = allocateSlot();
		if (slot != -1) {
			initSlot(slot, 17);
			posArr[slot] = x;
			posArr[slot + 1] = y;
			setAnim(slot, 5);
		}
	}

	/**
	 * Keeps a type 7 rocket at the floor minus 128 of the column at x + 64, moving 8 per frame
	 * toward that height. It also moves 8 right while stateArr[slot + 8] is set. Movement stops
	 * for good once the object map at x + 128 is occupied, or once its front (x + 96) enters the
	 * 128-unit tile at spawnX, unless this rocket was spawned at that same x.
	 */
	private void updateRocket(int slot) {
		int column = (int) (posArr[slot] + 64.0F) / 64 * 2;
		int targetY = ((GameState.terrainMap[column + 1] & 0xFF) - 16) * 8;
		int yIndex = slot + 1;
		float y = posArr[yIndex];
		float target = targetY;
		if (y > target) {
			posArr[yIndex] = y - 8.0F;
		} else if (y < target) {
			posArr[yIndex] = y + 8.0F;
		}

		float x = posArr[slot];
		int objectColumn = (int) (x + 128.0F) / 128 * 2;
		if ((GameState.objectMap[objectColumn] & 0xFF) != 0) {
			stateArr[slot + 8] = 0;
		}

		float front = x + 96.0F;
		float base = spawnX;
		if (front >= base && 96.0F + x <= 128.0F + base && posArr[slot + 2] != base) {
			stateArr[slot + 8] = 0;
		}

		if (stateArr[slot + 8] != 0) {
			posArr[slot] = x + 8.0F;
		}

		// Trails appear at ages whose bit 5 is set and whose low 3 bits are clear, that is 32, 40,
		// 48 and 56 of each 64. In mode 0 this happens only in every other 64-frame block, where
		// bit 6 is clear. The sound bit goes with the first of the four.
		if (GameLoop.currentMode() != 0 || (stateArr[slot + 3] & 64) == 0) {
			int ageIndex = slot + 3;
			short age = stateArr[ageIndex];
			if ((age & 32) != 0 && (age & 7) == 0 && !GameState.spawnsPaused) {
				spawnTrail(posArr[slot], posArr[yIndex]);
				if ((stateArr[ageIndex] & 63) == 32) {
					GameState.soundFlags |= 2097152;
				}
			}
		}

		if (posArr[slot] - GameState.scrollX <= -128.0F) {
			freeSlot(slot);
			removeTarget(slot);
		}
	}

	/**
	 * Empties the pool and the target list and restarts every spawner. Each timer is set to 1 so
	 * the stage's spawn check fires on the first frame. The ufo starts 10 plane-free frames out.
	 */
	void reset() {
		for (int index = 0; index < 384; index++) {
			stateArr[index] = 0;
		}

		for (int index = 0; index < 20; index++) {
			slotArr[index] = 0;
		}

		resetPlayer();
		// Set after resetPlayer, because initSlot does not touch the count, so the player is
		// counted exactly once.
		activeCount = 1;
		groundTimer = 1;
		missileTimer = 1;
		planeTimer = 1;
		dropTimer = 1;
		rocketTimer = 1;
		bombTimer = 1;
		alternateTank = false;
		spinnerToggle = false;
		gunActive = false;
		gunDestroyed = false;
		spawnX = 0.0F;
		ufoActive = false;
		ufoTimer = 10;
		swarmPhase = 0;
		swarmTick = 1;
		swarmRemaining = 1;
	}

	/**
	 * Places the player 64 right of the screen's left edge at y 320 on table 0, and zeroes the
	 * laser and bomb counts.
	 */
	void resetPlayer() {
		initSlot(0, 1);
		posArr[0] = GameState.scrollX + 64.0F;
		posArr[1] = 320.0F;
		setAnim(0, 0);
		bombCount = 0;
		laserCount = 0;
	}

	/**
	 * One frame: publishes the active count, runs spawning and the gun, then updates each occupied
	 * slot by type in slot order and adds one to its age, stateArr[slot + 3].
	 */
	void update() {
		GameState.activeObjects = activeCount;
		runSpawnPhase();
		// Cleared after updateGun has read it and before the object updates can set it again, so a
		// kill from this frame is seen by the next frame's updateGun.
		gunDestroyed = false;
		int slot = 0;

		for (int count = 0; count < 32; count++) {
			short type = stateArr[slot];
			if (type != 0) {
				switch (type) {
					case 1:
						updatePlayer(slot);
						break;
					case 2:
						updateLaser(slot);
						break;
					case 3:
						updateBomb(slot);
						break;
					case 4:
						updateTurret(slot);
						break;
					case 5:
						updateTank(slot);
						break;
					case 6:
						updateSpinner(slot);
						break;
					case 7:
						updateRocket(slot);
						break;
					case 8:
						moveAttacker(slot);
						break;
					case 9:
						updateFallingObject(slot);
						break;
					case 10:
						updateMissile(slot);
						break;
					case 11:
						updateSwarmMember(slot);
						break;
					case 12:
						updateBouncer(slot);
						break;
					case 13:
						updateSmoke(slot);
						break;
					case 14:
						updatePlane(slot);
						break;
					case 15:
						updateUfo(slot);
						break;
					case 16:
						updateTreasure(slot);
						break;
					case 17:
						updateExplosion(slot);
						break;
					case 18:
						updateScorePopup(slot);
						break;
					default:
						break;
				}

				// Age goes up even when the update just freed the slot. initSlot resets it when
				// the slot is reused.
				stateArr[slot + 3]++;
			}

			slot += 12;
		}
	}

	/**
	 * Decodes the sprite sheet resource and scales it without filtering to 6900 by 144 units times
	 * pixelScale, the same units spriteRects uses. On OutOfMemoryError it reports the failure and
	 * returns, leaving spriteSheet unset.
	 */
	void loadBitmap(Context context) {
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeResource(context.getResources(), 2131231593);
		} catch (OutOfMemoryError error) {
			GameView.progress.showOutOfMemory(4);
			MainActivity.instance.onOutOfMemory();
			return;
		}

		float scale = GameState.pixelScale;
		spriteSheet = Bitmap.createScaledBitmap(bitmap, (int) (6900.0F * scale), (int) (scale * 144.0F), false);
		bitmap.recycle();
	}

	/**
	 * Subtracts distance from the x of every laser and bomb, and leaves all other objects where
	 * they are.
	 */
	void shiftShots(int distance) {
		int slot = 0;

		for (int count = 0; count < 32; count++) {
			short type = stateArr[slot];
			if (type != 0) {
				if (type == 2) {
					posArr[slot] -= (float) distance;
				} else if (type == 3) {
					posArr[slot] -= (float) distance;
				}
			}

			slot += 12;
		}
	}

	/**
	 * Steps the player's animation in place, without its movement step: the screens that show
	 * the ship move it themselves.
	 */
	void stepPlayerAnimation() {
		stepAnimation(0);
	}

	void setPlayerX(float x) {
		posArr[0] = x;
	}

	void setPlayerY(float y) {
		posArr[1] = y;
	}

	/**
	 * Sets groundTimer to a value from 1 to 12. The random 1 to 16 becomes 1 when it is above 12,
	 * so 1 comes up 5 times in 16.
	 */
	void randomizeGroundTimer() {
		if ((groundTimer = (GameState.random.nextInt() & 15) + 1) > 12) {
			groundTimer = 1;
		}
	}

	/**
	 * Frees every listed target and empties the list. Shots, explosions and other objects outside
	 * the list stay.
	 */
	void clearTargets() {
		for (int index = 0; index < 20; index++) {
			int slot = slotArr[index];
			if (slot != 0) {
				freeSlot(slot);
				slotArr[index] = 0;
			}
		}
	}

	/**
	 * Steers the player without input. Every 64 frames it picks left or right at random. Past
	 * scrollX 1280, on 1 frame in 16 it chooses to descend when more than 392 above the floor 512
	 * ahead, or to climb when within 376 of it, and keeps the last choice in between.
	 */
	void autoPilot() {
		if (GameState.deathState != 0) {
			return;
		}

		if ((GameState.frameCount & 63) == 0) {
			autoDirX = GameState.random.nextInt() & 1;
		}

		if (autoDirX != 0) {
			moveLeft();
		} else {
			moveRight();
		}

		int playerY = (int) posArr[1];
		int column = ((int) posArr[0] + 512) / 64 * 2;
		int floor = (GameState.terrainMap[column + 1] & 0xFF) * 8;
		if (GameState.scrollX > 1280.0F) {
			if ((GameState.random.nextInt() & 15) == 0) {
				if (playerY < floor - 392) {
					autoDirY = 0;
				} else {
					floor -= 376;
					if (playerY > floor) {
						autoDirY = 1;
					}
				}
			}

			if (autoDirY == 0) {
				moveDown();
			} else {
				moveUp();
			}
		}

		// frameCount & 51 is 0 on 4 frames of every 64, and laserTick narrows that to frames 0 and
		// 8 of each 64 unless rapid fire is on.
		if ((GameState.frameCount & 51) == 0) {
			laserTick();
		}

		if ((GameState.frameCount & 15) == 0) {
			bombTick();
		}
	}

	/**
	 * Blits each occupied slot from the sprite sheet. Positions are scaled by zoom, while sizes
	 * come from the already scaled sheet. Slot 0's screen position is stored in GameState.
	 */
	void draw(Canvas canvas) {
		// World units to screen pixels. For example, tileSize 64 gives 64 * 25 / 1600 = 1.0.
		float zoom = GameState.tileSize * 25 / 1600.0F;
		// controlMode 1 shifts every object ten tiles to the right.
		int offsetX = GameState.controlMode == 1 ? GameState.tileSize * 10 : 0;
		int slot = 0;

		for (int count = 0; count < 32; count++) {
			if (stateArr[slot] != 0) {
				float x = posArr[slot];
				int screenX = (int) ((x - GameState.scrollX) * zoom);
				int screenY = (int) (posArr[slot + 1] * zoom);
				int drawX = screenX + offsetX;
				if (count == 0) {
					GameState.playerScreenX = drawX;
					GameState.playerScreenY = screenY;
				}

				int rectIndex = stateArr[slot + 2] * 4;
				// Objects beyond the right margin (screenColumns - 2 columns for lasers, - 3 for
				// everything else) are drawn with rect 0 instead of their own frame.
				if (stateArr[slot] == 2 ? x > GameState.scrollX + (GameState.screenColumns - 2) * 64 : x > GameState.scrollX + (GameState.screenColumns - 3) * 64) {
					rectIndex = 0;
				}

				// In controlMode 1, objects more than 64 left of scrollX also fall back to rect 0.
				if (GameState.controlMode == 1 && x < GameState.scrollX - 64.0F) {
					rectIndex = 0;
				}

				int left = spriteRects[rectIndex];
				int top = spriteRects[rectIndex + 1];
				int width = spriteRects[rectIndex + 2];
				int height = spriteRects[rectIndex + 3];
				float scale = GameState.pixelScale;
				// left and top round to the nearest pixel, width truncates, and height truncates
				// after taking 0.5 off. Example: frame 1 at scale 0.5 gives left 4, top 4, width
				// 64 and height 63.
				int srcLeft = (int) (left * scale + 0.5);
				int srcTop = (int) (top * scale + 0.5);
				int srcWidth = (int) (width * scale + 0.0);
				int srcHeight = (int) (height * scale - 0.5);
				srcRect.left = srcLeft;
				srcRect.top = srcTop;
				srcRect.right = srcLeft + srcWidth;
				srcRect.bottom = srcTop + srcHeight;
				float dstLeft = dstRect.left = drawX;
				float dstTop = dstRect.top = screenY;
				// The destination has the same pixel size as the source, so only the position
				// depends on zoom.
				dstRect.right = dstLeft + srcWidth;
				dstRect.bottom = dstTop + srcHeight;
				canvas.drawBitmap(spriteSheet, srcRect, dstRect, null);
			}

			slot += 12;
		}
	}

	float getPlayerX() {
		return posArr[0];
	}

	float getPlayerY() {
		return posArr[1];
	}
}
