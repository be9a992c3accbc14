package com.teltemex.playerhd;

/**
 * Marks a slide-in: its start marks the controls as shown.
 */
class ControlsWrapper implements ShowCallback {
    /**
     * Links this mark back to the pre-draw action that began the slide.
     */
    final PreDrawAction holder;

    ControlsWrapper(PreDrawAction holder) {
        this.holder = holder;
    }
}
