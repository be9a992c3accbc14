/*
 * Links an animation's start and end to the media controller's showing flag, its attachment to the
 * parent layout and its handler message 2.
 */
package com.teltemex.playerhd;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

class ViewAnimatorListener implements ViewPropertyAnimatorListener {
    ViewAnimator animator;

    public ViewAnimatorListener(ViewAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(View view) {
        if(animator != null){
            if(animator.host != null){
                // When the animation ends with a host set, the controller view is detached from
                // its parent, pending message 2 is dropped and showing is cleared.
                animator.host.controller.parentLayout.removeView(animator.host.controller);
                animator.host.controller.handler.removeMessages(2);
                animator.host.controller.showing = false;
            }
        }
    }

    @Override
    public void onAnimationStart(View view) {
        if(animator != null){
            if(animator.target != null){
                // When the animation starts with a target set, showing is set and message 2 is
                // posted, the same message that the end callback removes.
                animator.target.holder.controller.showing = true;
                animator.target.holder.controller.handler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
