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
    void releaseAllTouches() {
        GameState.steerTouchDown = false;
        releaseButtonTouch();
        // A tap waiting to be read is dropped too.
        GameState.tapPending = false;
        // In the other control modes the knob position is left as it is.
        if (GameState.controlMode == 1) {
            GameState.joystickKnobX = GameState.joystickCenterX;
            GameState.joystickKnobY = GameState.joystickCenterY;
        }
    }

    /**
     * Lets go of the right-hand touch, the one on the fire and bomb buttons.
     */
    void releaseButtonTouch() {
        GameState.rightTouchDown = false;
    }
}
