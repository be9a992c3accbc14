package com.teltemex.playerhd;

/**
 * Marks a slide-out: its end removes the controller.
 */
class ControllerHider implements ToolbarHost {
    /**
     * The listener acts on this type. The controller held here is the one it removes.
     */
    final MediaController controller;

    ControllerHider(MediaController controller) {
        this.controller = controller;
    }
}
