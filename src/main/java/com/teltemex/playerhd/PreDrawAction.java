package com.teltemex.playerhd;

/**
 * Slides the controls in once they are laid out: the top bar from above, the bottom bar from
 * below.
 */
class PreDrawAction implements DrawCallback {
    final MediaController controller;

    PreDrawAction(MediaController controller) {
        this.controller = controller;
    }

    void execute(ViewWrapper wrapper) {
        // Both bars start fully off screen and animate back to 0. This needs their laid-out
        // heights, which is why it runs before drawing.
        controller.topLayout.setTranslationY(-controller.topLayout.getHeight());
        controller.bottomLayout.setTranslationY(controller.bottomLayout.getHeight());
        ViewAnimator top = wrapper.animate();
        // When the slide starts, ViewAnimatorListener marks the controls as shown.
        top.target = new ControlsWrapper(this);
        top.animator.translationY(0);
        top.attach(controller.bottomLayout).animator.translationY(0);
    }
}
