/*
 * Wraps a compat property animator for one view and registers a ViewAnimatorListener on it. That
 * listener reads host and target to update the media controller when an animation starts or ends.
 */
package com.teltemex.playerhd;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class ViewAnimator {
    final ViewPropertyAnimatorCompat animator;
    final ViewWrapper wrapper;
    /**
     * The constructor leaves host and target null. The listener acts on end only when host is set,
     * and on start only when target is set.
     */
    ControllerHider host;
    ControlsWrapper target;

    ViewAnimator(ViewWrapper wrapper) {
        animator = ViewCompat.animate(wrapper.view);
        this.wrapper = wrapper;
        animator.setListener(new ViewAnimatorListener(this));
    }

    public ViewAnimator attach(View view) {
        ViewWrapper wrapper = new ViewWrapper(view);
        ViewAnimator viewAnimator = new ViewAnimator(wrapper);
        long duration = animator.getDuration();
        viewAnimator.animator.setDuration(duration);
        return new ViewAnimator(wrapper);
    }

}
