package com.melnedor.retro_super_cobra_arcade_game;

/**
 * The on-screen controls as the screens see them: the touches that GameView reports held. A
 * screen that has taken a touch lets go of it, so that a finger still down is not read again on
 * the next screen; a new touch takes hold again.
 */
class Controls {

    /**
     * Lets go of every touch, as lifting all fingers does, and puts the stick knob back in the
     * centre.
     */
    void release() {
        GameState.flago0 = false;
        resetButtons();
        GameState.flagh0 = false;
        if (GameState.intG0 == 1) {
            GameState.intK0 = GameState.joystickCenterX;
            GameState.levelDisplay = GameState.joystickCenterY;
        }
    }

    /**
     * Lets go of the right-hand touch, the one on the fire and bomb buttons.
     */
    void resetButtons() {
        GameState.flagp0 = false;
    }
}
