/*
 * Plays the game's audio through one Android SoundPool, driven mostly by a bit mask in
 * GameState.soundFlags that other game code sets and update consumes. Callers construct the
 * manager, which creates the pool and clears the mask, then call loadSounds, then call update
 * repeatedly. Each update call plays one-shot sounds for their set bits, starts or stops five
 * looping sounds depending on whether their bits are set, and then clears the mask. Boolean fields
 * track each loop so it has at most one live stream, while static methods track the drop sound
 * through GameState.dropSoundPlaying. stopAllSounds and silenceAll halt everything at once.
 */
package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

class SoundManager {

    /**
     * Static, so the static drop-sound methods can reach it; each new SoundManager replaces the
     * pool they use, and sound or stream ids from an older pool mean nothing in the new one.
     */
    private static SoundPool soundPool;
    /**
     * Sound ids returned by SoundPool.load in loadSounds; a field keeps its prior value, 0 if
     * never loaded, when its asset failed to open.
     */
    private int engineSoundId;
    private int mgSoundId;
    private int lfSoundId;
    private int flfSoundId;
    private int ebSoundId;
    private int ehSoundId;
    private int esSoundId;
    private int mSoundId;
    private int uSoundId;
    /**
     * Stream ids returned by SoundPool.play, kept so a specific playing instance can be stopped
     * later; play returns 0 when it cannot start a stream.
     */
    private static int ufoStreamId;
    private int ufosSoundId;
    private static int mStreamId;
    private static int engineStreamId;
    private static int lfStreamId;
    private static int uStreamId;

    /**
     * True from the moment the matching looping stream is started until it is stopped; update
     * checks these so each loop is started once instead of stacking a new stream on every call.
     */
    private boolean engineLooping;
    private boolean lfLooping;
    private boolean uLooping;
    private boolean ufoLooping;
    private boolean mLooping;

    /**
     * Static stream ids for the music streams; stopAllSounds and silenceAll stop the non-zero ones
     * and reset them to 0.
     */
    private static int congratsLoopStreamId;
    private static int congratsStreamId;
    private static int stageThemeStreamId;
    private static int preThemeStreamId;
    private static int dropStreamId;
    private static int dropSoundId;
    private int selectSoundId;
    private int selectNoSoundId;
    private int swprocktSoundId;
    private int tankFireSoundId;
    private int ufoShootSoundId;
    /**
     * Number of update calls remaining before the mg sound may play again.
     */
    private int cooldown;
    private static int isSoundId;
    private static int congratsSoundId;
    private static int introSoundId;
    private int preThemeSoundId;
    private int stageThemeSoundId;

    /**
     * Builds the pool only; loadSounds must still be called before any sound id is valid.
     */
    SoundManager(Context context) {
        // Initialize fields
        engineLooping = false;
        lfLooping = false;
        uLooping = false;
        ufoLooping = false;
        mLooping = false;
        cooldown = 0;

        // Create a SoundPool supporting up to 10 simultaneous streams
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        // Reset sound flags
        GameState.soundFlags = 0;
    }

    // Missing sound assets are ignored
    private void onLoadFailed() {
    }

    /**
     * Plays the drop sound once, stopping any earlier drop stream first so at most one exists. It
     * checks only soundDisabled, not soundsMuted, because it bypasses update. dropSoundPlaying
     * stays 1 until stopDropSound, even after the one-shot stream ends on its own.
     */
    static void startDropSound() {
        if (!GameState.soundDisabled) {
            stopDropSound();
            dropStreamId = soundPool
                .play(dropSoundId,
                   1.0f, 1.0f,
                   0, 0, 1.0f);
            GameState.dropSoundPlaying = 1;
        }
    }

    /**
     * Loop count -1 repeats until stopped. Priority 2 is the highest used here, so when all 10
     * streams are busy SoundPool drops lower-priority streams before this one. Stopping first
     * keeps a single engine stream even if this is called while already looping.
     */
    private void startEngine() {
        stopEngine();
        engineStreamId = soundPool
            .play(engineSoundId,
               0.85f, 0.85f,
               2, -1, 1.0f);
        engineLooping = true;
    }

    /**
     * Same pattern as startEngine for the low-fuel loop, at full volume and priority 2.
     */
    private void startLowFuelSound() {
        stopLowFuelSound();
        lfStreamId = soundPool
            .play(lfSoundId,
               1.0f, 1.0f,
               2, -1, 1.0f);
        lfLooping = true;
    }

    /**
     * Same pattern for the m loop at priority 1, above the one-shot sounds, which play at priority
     * 0.
     */
    private void startM() {
        stopM();
        mStreamId = soundPool
            .play(mSoundId,
               1.0f, 1.0f,
               1, -1, 1.0f);
        mLooping = true;
    }

    /**
     * Same pattern for the u loop at priority 1.
     */
    private void startU() {
        stopU();
        uStreamId = soundPool
            .play(uSoundId,
               1.0f, 1.0f,
               1, -1, 1.0f);
        uLooping = true;
    }

    /**
     * Same pattern for the ufo loop using ufosSoundId, at priority 1.
     */
    private void startUfo() {
        stopUfo();
        ufoStreamId = soundPool
            .play(ufosSoundId,
               1.0f, 1.0f,
               1, -1, 1.0f);
        ufoLooping = true;
    }

    /**
     * Calls SoundPool.stop only when the GameState flag says a drop stream was started, then
     * clears the flag so a repeat call does nothing.
     */
    static void stopDropSound() {
        if (GameState.dropSoundPlaying != 0) {
            soundPool.stop(dropStreamId);
            GameState.dropSoundPlaying = 0;
        }
    }

    /**
     * The looping flag guards the stop, so calling this with no live stream makes no SoundPool
     * call; the other stop methods below follow the same pattern.
     */
    private void stopEngine() {
        if (engineLooping) {
            soundPool.stop(engineStreamId);
            engineLooping = false;
        }
    }

    private void stopLowFuelSound() {
        if (lfLooping) {
            soundPool.stop(lfStreamId);
            lfLooping = false;
        }
    }

    private void stopM() {
        if (mLooping) {
            soundPool.stop(mStreamId);
            mLooping = false;
        }
    }

    private void stopU() {
        if (uLooping) {
            soundPool.stop(uStreamId);
            uLooping = false;
        }
    }

    private void stopUfo() {
        if (ufoLooping) {
            soundPool.stop(ufoStreamId);
            ufoLooping = false;
        }
    }

    // Plays the sounds requested in GameState.soundFlags and starts or stops the looping ones
    void update() {
        // Muting or disabling clears the mask before any bit is read, so nothing new plays and
        // every looping sound is stopped by the branches below.
        if (GameState.soundsMuted || GameState.soundDisabled) {
            GameState.soundFlags = 0;
        }

        // One-shot bits, each played once per call in which it is set. The bits are independent,
        // so several can fire together; soundFlags = 2 | 16 = 18 plays both select and eb.
        if (GameState.soundFlags != 0) {
            if ((GameState.soundFlags & 2) != 0) {
                soundPool
                    .play(selectSoundId,
                       1.0f, 1.0f,
                       0, 0, 1.0f);
            }

            if ((GameState.soundFlags & 131072) != 0) {
                soundPool
                    .play(selectNoSoundId,
                       1.0f, 1.0f,
                       0, 0, 1.0f);
            }

            if ((GameState.soundFlags & 32768) != 0) {
                soundPool
                    .play(isSoundId,
                       1.0f, 1.0f,
                       0, 0, 1.0f);
            }

            // Loop count 16 means one play plus 16 repeats, 17 in all; bit 512 below plays the
            // same sound without end. Each keeps its own stream id so it can be stopped
            // separately.
            if ((GameState.soundFlags & 65536) != 0) {
                congratsStreamId = soundPool
                    .play(congratsSoundId,
                       1.0f, 1.0f,
                       0, 16, 1.0f);
            }

            if ((GameState.soundFlags & 512) != 0) {
                congratsLoopStreamId = soundPool
                    .play(congratsSoundId,
                       1.0f, 1.0f,
                       0, -1, 1.0f);
            }

            if ((GameState.soundFlags & 4) != 0) {
                preThemeStreamId = soundPool
                    .play(preThemeSoundId,
                       1.0f, 1.0f,
                       0, 0, 1.0f);
            }

            if ((GameState.soundFlags & 262144) != 0) {
                stageThemeStreamId = soundPool
                    .play(stageThemeSoundId,
                       1.0f, 1.0f,
                       0, 0, 1.0f);
            }

            if ((GameState.soundFlags & 8) != 0) {
                soundPool
                    .play(flfSoundId,
                       1.0f, 1.0f,
                       0, 0, 1.0f);
            }

            if ((GameState.soundFlags & 16) != 0) {
                soundPool
                    .play(ebSoundId,
                       1.0f, 1.0f,
                       0, 0, 1.0f);
            }

            if ((GameState.soundFlags & 32) != 0) {
                soundPool
                    .play(ehSoundId,
                       1.0f, 1.0f,
                       0, 0, 1.0f);
            }

            if ((GameState.soundFlags & 64) != 0) {
                soundPool
                    .play(esSoundId,
                       1.0f, 1.0f,
                       0, 0, 1.0f);
            }

            if ((GameState.soundFlags & 1048576) != 0) {
                soundPool
                    .play(swprocktSoundId,
                       1.0f, 1.0f,
                       0, 0, 1.0f);
            }

            if ((GameState.soundFlags & 2097152) != 0) {
                soundPool
                    .play(tankFireSoundId,
                       1.0f, 1.0f,
                       0, 0, 1.0f);
            }

            if ((GameState.soundFlags & 4194304) != 0) {
                soundPool
                    .play(ufoShootSoundId,
                       1.0f, 1.0f,
                       0, 0, 1.0f);
            }

            // Rate limit for mg: it plays only when cooldown is 0, then cooldown becomes 10 and
            // the decrement below drops it to 9 in this same call. With bit 256 set on every call,
            // calls 2 to 10 count down from 9 to 0 and call 11 plays again, so mg plays at most
            // once per 10 update calls.
            if ((GameState.soundFlags & 256) != 0 && this.cooldown == 0) {
                soundPool
                    .play(mgSoundId,
                       1.0f, 1.0f,
                       0, 0, 1.0f);
                this.cooldown = 10;
            }
        }

        // Runs whether or not any flag was set, so the cooldown also drains on calls with an empty
        // mask.
        if (this.cooldown != 0) {
            this.cooldown -= 1;
        }

        // Looping bits are level-triggered: a loop keeps playing only while its bit is set on
        // every update call, and the first call without it stops the stream. The bits are 2048
        // engine, 1024 low fuel, 8192 u, 524288 ufo and 16384 m.
        if ((GameState.soundFlags & 2048) != 0) {
            if (!engineLooping) {
                startEngine();
            }
        } else {
            stopEngine();
        }

        if ((GameState.soundFlags & 1024) != 0) {
            if (!lfLooping) {
                startLowFuelSound();
            }
        } else {
            stopLowFuelSound();
        }

        if ((GameState.soundFlags & 8192) != 0) {
            if (!uLooping) {
                startU();
            }
        } else {
            stopU();
        }

        if ((GameState.soundFlags & 524288) != 0) {
            if (!ufoLooping) {
                startUfo();
            }
        } else {
            stopUfo();
        }

        if ((GameState.soundFlags & 16384) != 0) {
            if (!mLooping) {
                startM();
            }
        } else {
            stopM();
        }

        // Clearing consumes the request; producers must set bits again before the next call, both
        // for one-shot sounds and to keep loops alive.
        GameState.soundFlags = 0;
    }

    /**
     * Stops every loop and the drop sound, then the stage theme and both congrats streams. The
     * pre-theme id is reset to 0 without a stop call, so a pre-theme already playing is not cut
     * off here; silenceAll is the variant that stops it.
     */
    void stopAllSounds() {
        stopDropSound();
        stopEngine();
        stopLowFuelSound();
        stopU();
        stopUfo();
        stopM();

        if (stageThemeStreamId != 0) {
            soundPool.stop(stageThemeStreamId);
        }
        if (congratsStreamId != 0) {
            soundPool.stop(congratsStreamId);
        }
        if (congratsLoopStreamId != 0) {
            soundPool.stop(congratsLoopStreamId);
        }

        // Resetting to 0 makes later calls skip these stops until update stores new ids.
        congratsLoopStreamId = 0;
        stageThemeStreamId = 0;
        congratsStreamId = 0;
        preThemeStreamId = 0;
    }

    /**
     * Each asset gets its own try block, so a missing or unreadable file skips only that one
     * sound. SoundPool loads asynchronously, so a sound requested right after this call may not
     * play yet.
     */
    void loadSounds(Context context) {
        AssetManager assetManager = context.getAssets();

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("ENGINES.ogg");
            engineSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("eb.ogg");
            ebSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("eh.wav");
            ehSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("es.wav");
            esSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("flf.ogg");
            flfSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("lf.ogg");
            lfSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("mg.wav");
            mgSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("m.ogg");
            mSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("SELECT.wav");
            selectSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("SELECT_NO.wav");
            selectNoSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("u.ogg");
            uSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("bdrop.ogg");
            dropSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("is.ogg");
            isSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("congratulations.ogg");
            congratsSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("congratulationsIntro.ogg");
            introSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("PRETHEME.ogg");
            preThemeSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("STAGETHEME.ogg");
            stageThemeSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("UFOS1.ogg");
            ufosSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("SWPROCKT.ogg");
            swprocktSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("TANKFIRE.ogg");
            tankFireSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }

        try {
            AssetFileDescriptor afd;

            afd = assetManager.openFd("UFO1SHOOT.ogg");
            ufoShootSoundId = soundPool.load(afd, 0);
        } catch (IOException e) {
            onLoadFailed();
        }
    }

    /**
     * Sets bit 2 and runs update at once instead of waiting for the next frame. Because update
     * clears the whole mask, any bits already set are handled in this call, and any loop whose bit
     * is not set at this moment is stopped.
     */
    void requestSelectSound() {
        GameState.soundFlags |= 2;
        update();
    }

    /**
     * Same as requestSelectSound but with bit 0x20000 (131072), which update maps to the select-no
     * sound.
     */
    void requestSelectNoSound() {
        GameState.soundFlags |= 0x20000;
        update();
    }

    /**
     * Plays the intro directly at priority 0 without storing a stream id, so neither stopAllSounds
     * nor silenceAll can stop it; only soundDisabled is checked.
     */
    void playIntro() {
        if (!GameState.soundDisabled) {
            soundPool.play(introSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }

    /**
     * Same as stopAllSounds, but also stops the pre-theme stream before clearing every stored
     * music stream id.
     */
    void silenceAll() {
        stopDropSound();
        stopEngine();
        stopLowFuelSound();
        stopU();
        stopUfo();
        stopM();

        if (preThemeStreamId != 0) {
            soundPool.stop(preThemeStreamId);
        }
        if (stageThemeStreamId != 0) {
            soundPool.stop(stageThemeStreamId);
        }
        if (congratsStreamId != 0) {
            soundPool.stop(congratsStreamId);
        }
        if (congratsLoopStreamId != 0) {
            soundPool.stop(congratsLoopStreamId);
        }

        congratsLoopStreamId = 0;
        congratsStreamId = 0;
        stageThemeStreamId = 0;
        preThemeStreamId = 0;
    }

}
