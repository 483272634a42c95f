package com.melnedor.retro_super_cobra_arcade_game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The play loop (mode 7) frame by frame: the game is started and loaded by MainActivity, its
 * thread is stopped, a new game is begun as the menu begins it, and each frame is one call of
 * updateStateMachine on the test thread, steered with a gamepad's keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapDisplay.class, qualifiers = "w1280dp-h720dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameLoopTest {
    // The first stage's floor under the start (Layout16.bin); its ground objects stand from 1152
    // down to it (TileObjectData).
    private static final float FLOOR = 1280.0F;
    // Flying at this height the ship's lasers meet the ground objects and the ship passes over them.
    private static final float LOW = 1070.0F;

    private ActivityController<MainActivity> controller;
    private Context context;

    @Before
    public void startAGame() throws Exception {
        controller = TestGames.start();
        // The game thread is stopped, so only frames() advances the game from here on.
        GameView view = TestGames.loadAndStop(controller);
        assertTrue("loaded", GameState.screenState != 0);
        context = view.getContext();
        // Seeded so that spawns and draws repeat from run to run.
        GameState.random = new Random(7);
        // A gamepad is attached; a normal game starts as the menu starts it.
        GameState.gamepadConnected = true;
        GameState.demoRunning = false;
        GameState.startPending = false;
        GameState.selectedGameType = 0;
        GameView.gameLoop.startGameFromTitle();
        GameState.stateTime = 0;
        frames(1);
        // Every test starts in step 2 of the play state.
        assertEquals(2, GameState.screenStep);
    }

    @After
    public void stop() {
        // These flags are static and outlive the test, so they go back to normal fire and the
        // default B mapping.
        GameState.rapidFire = false;
        GameState.buttonBMapping = 0;
        TestGames.end(controller);
    }

    @Test
    public void aFrameScrollsTheViewAndMovesTheShipByTheControls() {
        frames(1);
        float scroll = GameState.scrollX;
        float x = GameView.spriteManager.getPlayerX();
        float y = GameView.spriteManager.getPlayerY();
        key(KeyEvent.KEYCODE_DPAD_RIGHT, true);
        key(KeyEvent.KEYCODE_DPAD_DOWN, true);
        frames(1);
        // One frame scrolls 8.25; steering right adds another 8.25, so the ship moves 16.5.
        assertEquals(scroll + 8.25F, GameState.scrollX, 0);
        assertEquals("flies on and steers right", x + 16.5F, GameView.spriteManager.getPlayerX(), 0);
        assertEquals("steers down", y + 8.25F, GameView.spriteManager.getPlayerY(), 0);
        key(KeyEvent.KEYCODE_DPAD_RIGHT, false);
        key(KeyEvent.KEYCODE_DPAD_DOWN, false);
        key(KeyEvent.KEYCODE_DPAD_LEFT, true);
        key(KeyEvent.KEYCODE_DPAD_UP, true);
        // Left cancels the frame's scroll, leaving x at +16.5, and up takes back the earlier 8.25
        // down.
        frames(1);
        assertEquals("flies on and steers left", x + 16.5F, GameView.spriteManager.getPlayerX(), 0);
        assertEquals("steers up", y, GameView.spriteManager.getPlayerY(), 0);
        key(KeyEvent.KEYCODE_DPAD_LEFT, false);
        key(KeyEvent.KEYCODE_DPAD_UP, false);
        frames(1);
        // With nothing held, only the 8.25 scroll applies: 16.5 + 8.25 = 24.75, the same as three
        // frames of scroll.
        assertEquals("released, it only flies on", x + 24.75F, GameView.spriteManager.getPlayerX(), 0);
        assertEquals(y, GameView.spriteManager.getPlayerY(), 0);
        assertEquals(scroll + 24.75F, GameState.scrollX, 0);
    }

    @Test
    public void onlyTheNormalGameSteersTheShipAwayFromTheFloor() {
        // Its hull ends 8 units above the floor: the next step down would touch it.
        float low = FLOOR - 96;
        GameView.spriteManager.setPlayerY(low);
        frames(1);
        // 16.5 is two steps of 8.25.
        assertEquals("normal: lifted twice", low - 16.5F, GameView.spriteManager.getPlayerY(), 0);
        // Restarted as game type 1, the brutal game, which leaves the ship where it is.
        GameState.selectedGameType = 1;
        GameView.gameLoop.startGameFromTitle();
        GameState.stateTime = 0;
        frames(1);
        assertEquals(2, GameState.screenStep);
        GameView.spriteManager.setPlayerY(low);
        frames(1);
        assertEquals("brutal: left where it is", low, GameView.spriteManager.getPlayerY(), 0);
    }

    @Test
    public void aLaserThatHitsAGroundObjectAddsItsScore() {
        GameView.spriteManager.setPlayerY(LOW);
        // Fire held for 8 frames sends one laser; the first object (30 points) stands far ahead.
        key(KeyEvent.KEYCODE_BUTTON_A, true);
        frames(8);
        key(KeyEvent.KEYCODE_BUTTON_A, false);
        // Nothing has been hit yet; the laser needs more frames to reach the first object.
        assertEquals(0, GameState.currentScore);
        frames(40);
        assertEquals(30, GameState.currentScore);
    }

    @Test
    public void fuelRunsDownAndShootingAFuelTankRefillsIt() {
        // 80 frames at one unit per 8 frames use 10 units, so the start value is 255.
        frames(80);
        assertEquals("one unit every 8 frames", 245, GameState.fuel);
        // Low on fuel, flying low with fire held, the ship shoots its way to the first fuel tank.
        GameState.fuel = 100;
        GameView.spriteManager.setPlayerY(LOW);
        key(KeyEvent.KEYCODE_BUTTON_A, true);
        int fuel = GameState.fuel;
        // Stops on the first frame the fuel rises, or once the scroll passes 3072, so a missed
        // tank cannot loop forever.
        while (GameState.fuel <= fuel && GameState.scrollX < 3072.0F) {
            // Holds the fuel as it was just before the frame that refilled it.
            fuel = GameState.fuel;
            frames(1);
        }
        assertEquals("the tank gives 48", fuel + 48, GameState.fuel);
    }

    @Test
    public void shotsSpentOnAPlaneLeaveTheShipSixLasersAndItsBombs() throws Exception {
        // With spawns paused, only the planes placed here are live.
        GameState.spawnsPaused = true;
        frames(1);
        float x = GameView.spriteManager.getPlayerX();
        float y = GameView.spriteManager.getPlayerY();
        // A plane (two hits in a normal game) ahead in the lasers' line: one laser is spent on
        // it, the next downs it; fire stays held with a laser every frame.
        plane(x + 640, y + 22);
        GameState.rapidFire = true;
        key(KeyEvent.KEYCODE_BUTTON_A, true);
        int most = 0;
        for (int i = 0; i < 120; i++) {
            frames(1);
            // The most lasers (type 2) in the air at once over 120 frames.
            most = Math.max(most, live(2));
        }
        key(KeyEvent.KEYCODE_BUTTON_A, false);
        assertEquals("downed", 0, live(14));
        assertEquals("lasers in the air", 6, most);
        // B mapped to bombs, as the gamepad screen maps it. Two bombs, each spent on a plane that
        // survives it: B held still drops the next.
        GameState.buttonBMapping = 1;
        for (int n = 0; n < 2; n++) {
            assertTrue("a bomb drops", bomb());
            // 15 frames let the bomb fall before a plane is placed at its position.
            frames(15);
            float[] bomb = position(3);
            plane(bomb[0], bomb[1]);
            frames(2);
            // Two frames later the bomb must be gone, spent on that plane.
            assertEquals(0, live(3));
        }
        // After two bombs have been spent, a third still drops.
        assertTrue("a bomb drops", bomb());
    }

    /** Holds B until the ship drops a bomb, at most as long as it takes between bombs. */
    private boolean bomb() throws Exception {
        key(KeyEvent.KEYCODE_BUTTON_B, true);
        // At most 20 frames, the bound this test allows between bombs.
        for (int i = 0; i < 20 && live(3) == 0; i++) {
            frames(1);
        }
        key(KeyEvent.KEYCODE_BUTTON_B, false);
        return live(3) == 1;
    }

    @Test
    public void hittingTheGroundCostsALife() {
        // A draw of 4 goes straight to the next life; the next test's draw of 0 brings the prompt
        // screen instead.
        GameState.random = drawing(4);
        crashIntoTheGround();
        assertEquals(2, GameState.crashCause);
        assertEquals(1, GameState.lives);
        frames(1);
        assertEquals("the next life starts", 7, GameState.screenState);
        // The next life restarts the stage from scroll 0.
        assertEquals(0.0F, GameState.scrollX, 0);
        assertEquals(0, GameState.deathState);
    }

    @Test
    public void aShipLostWithOneInReserveMayBeOfferedAVideoAndNoGoesOnFromItsStageWithTheMapWhole() {
        // Cloned so the check compares against the map as it was, not against the same array.
        short[] map = GameState.tileMap.clone();
        GameState.lives = 1;
        GameState.random = drawing(0);
        crashIntoTheGround();
        assertEquals("the prompt screen", 10, GameState.screenState);
        // The offer is logged under the Analytics tag, and its message prefix identifies it.
        assertTrue("ONE LIFE LEFT", ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.startsWith("Mon00_Off_EOL1a_1LifeLeft")));
        assertEquals(0, GameState.lives);
        GameView.gameScreen.update(context);
        GameView.gameScreen.update(context);
        // (screenColumns - 28) / 2 is the left column of a 28-column area centred on screen, with
        // 40 columns giving 6; the tap goes 10 columns further per controlMode, plus 2, on row 16.
        TestGames.tap(((GameState.screenColumns - 28) / 2 + 10 * GameState.controlMode + 2) * GameState.tileSize,
                16 * GameState.tileSize);
        GameView.gameScreen.update(context);
        assertEquals("NO: play", 7, GameState.screenState);
        assertEquals("at the stage's start", 0.0F, GameState.scrollX, 0);
        assertArrayEquals("with the map whole", map, GameState.tileMap);
    }

    /** Draws that give the same number each time, for the offers after a lost ship. */
    private static Random drawing(int n) {
        return new Random() {
            @Override
            public int nextInt() {
                return n;
            }
        };
    }

    @Test
    public void losingTheLastLifeEndsTheGame() {
        // With no ships in reserve the crash ends the game (state 8).
        GameState.lives = 0;
        crashIntoTheGround();
        assertEquals(8, GameState.screenState);
    }

    /** Puts the ship on the floor and plays until the crash is over. */
    private void crashIntoTheGround() {
        frames(10);
        // 16 below the height whose hull ends 8 above the floor, so the hull reaches the floor.
        GameView.spriteManager.setPlayerY(FLOOR - 80);
        // Capped at 300 frames; it leaves as soon as the state or step changes, that is, once the
        // crash has played out.
        for (int i = 0; i < 300 && GameState.screenState == 7 && GameState.screenStep == 2; i++) {
            frames(1);
        }
    }

    @Test
    public void startPausesUntilItIsLetGoAndPressedAgain() {
        frames(1);
        // START pressed during play opens the pause (state 16).
        key(KeyEvent.KEYCODE_BUTTON_START, true);
        frames(1);
        assertEquals(16, GameState.screenState);
        GameView.gameLoop.updatePauseScreen(context);
        GameView.gameLoop.updatePauseScreen(context);
        // A held START does not resume the game; it must be released and pressed again.
        assertEquals("START still held keeps the pause", 16, GameState.screenState);
        key(KeyEvent.KEYCODE_BUTTON_START, false);
        GameView.gameLoop.updatePauseScreen(context);
        key(KeyEvent.KEYCODE_BUTTON_START, true);
        GameView.gameLoop.updatePauseScreen(context);
        key(KeyEvent.KEYCODE_BUTTON_START, false);
        assertEquals("a fresh press resumes", 7, GameState.screenState);
    }

    @Test
    public void aGameQuitWithItsSaveResumesAtItsStageWithItsShipsAndScore() {
        // Crash first, so one ship is lost before the game is saved.
        crashIntoTheGround();
        frames(1);
        GameState.stage = 1;
        // Stage 1 and 1230 points are the values the resumed game must show.
        GameView.gameLoop.startLevel();
        UiUtil.addScore(1230);
        GameState.stateTime = 0;
        frames(1);
        // BACK, then YES in the quit dialog: the game is saved and the title comes back.
        key(KeyEvent.KEYCODE_BACK, true);
        key(KeyEvent.KEYCODE_BACK, false);
        frames(1);
        assertEquals("the quit dialog", 9, GameState.screenState);
        GameView.gameScreen.updateQuitDialog(context);
        GameView.gameScreen.updateQuitDialog(context);
        TestGames.tap(350, 280);
        GameView.gameScreen.updateQuitDialog(context);
        // The title is state 2.
        assertEquals(2, GameState.screenState);
        TestGames.openTheMenu(context);
        // The menu entry on row 15 resumes the saved game.
        TestGames.tap(11 * GameState.tileSize, 15 * GameState.tileSize);
        GameView.gameScreen.updateMenuScreen(context);
        assertEquals("resumed", 7, GameState.screenState);
        assertEquals(1, GameState.stage);
        assertEquals("one ship lost", 1, GameState.lives);
        assertEquals(1230, GameState.currentScore);
    }

    @Test
    public void theHudShowsTheStagesMapAndAnIconForEachShipInReserve() {
        frames(1);
        // The HUD's sheet, in the 16-bit colours that the game holds it in.
        Bitmap sheet = BitmapFactory.decodeResource(context.getResources(), R.drawable.bitmapa)
                .copy(Bitmap.Config.RGB_565, false);
        float scale = GameState.pixelScale;
        int left = GameState.hudColumn * GameState.tileSize;
        assertEquals("the map's frame, with a stage's cell", sheet.getPixel(744, 112),
                BitmapDisplay.screen.getPixel((int) (left + 232 * scale), (int) (5.5F * GameState.tileSize + 32 * scale)));
        int y = (int) (12 * GameState.tileSize + 32 * scale);
        int ship = sheet.getPixel(466, 622);
        assertEquals("the second ship", ship,
                BitmapDisplay.screen.getPixel((int) (left + GameState.tileSize + 192 * scale), y));
        // Nothing is drawn where a third ship would go: there is one icon per ship in reserve.
        assertNotEquals("no third", ship,
                BitmapDisplay.screen.getPixel((int) (left + GameState.tileSize + 320 * scale), y));
    }

    @Test
    public void theHudsHighScoreStartsAtTheTablesTopScore() {
        GameState.highScore = 0;
        TestGames.openTheMenu(context);
        TestGames.tap(11 * GameState.tileSize, 4 * GameState.tileSize);
        GameView.gameScreen.updateMenuScreen(context);
        assertEquals("a normal game", 7, GameState.screenState);
        // With highScore zeroed, a new game takes 10000 from the table's top entry.
        assertEquals(10000, GameState.highScore);
    }

    /** A plane, as the plane stages spawn one, at (x, y). */
    private static void plane(float x, float y) throws Exception {
        // spawnPlane is private, so it is reached by reflection; the coordinates are cut to int.
        Method spawn = SpriteManager.class.getDeclaredMethod("spawnPlane", int.class, int.class);
        spawn.setAccessible(true);
        spawn.invoke(GameView.spriteManager, (int) x, (int) y);
    }

    /** How many objects of the type are live. */
    private static int live(int type) throws Exception {
        short[] state = (short[]) field("stateArr");
        int n = 0;
        // Each object takes 12 shorts, with its type first; 384 / 12 = 32 slots are scanned.
        for (int slot = 0; slot < 384; slot += 12) {
            n += state[slot] == type ? 1 : 0;
        }
        return n;
    }

    /** Where the first live object of the type is. */
    private static float[] position(int type) throws Exception {
        short[] state = (short[]) field("stateArr");
        float[] pos = (float[]) field("posArr");
        int slot = 0;
        // No bound here: the caller must know such an object is live, or the loop runs past the
        // array and throws.
        while (state[slot] != type) {
            slot += 12;
        }
        // posArr uses the same 12-wide slots, with x and y first.
        return new float[] {pos[slot], pos[slot + 1]};
    }

    private static Object field(String name) throws Exception {
        Field field = SpriteManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(GameView.spriteManager);
    }

    private void frames(int n) {
        for (int i = 0; i < n; i++) {
            GameView.gameLoop.updatePlayScreen(context);
        }
    }

    private void key(int code, boolean down) {
        // Keys go through the activity's dispatchKeyEvent, the path a gamepad's keys take.
        controller.get().dispatchKeyEvent(new KeyEvent(down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, code));
    }
}
