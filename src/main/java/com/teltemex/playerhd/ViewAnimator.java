package com.teltemex.playerhd;

import android.view.View;

public class ViewAnimator {
    /**
     * Names of one or two letters are used as they stand.
     */
    final b.f.h.y animator;
    final ViewWrapper wrapper;
    ToolbarHost host;
    ShowCallback target;

    ViewAnimator(ViewWrapper wrapper) {
        animator = b.f.h.u.a(wrapper.view);
        this.wrapper = wrapper;
        animator.a(new ViewAnimatorListener(this));
    }

    public ViewAnimator attach(View view) {
        ViewWrapper wrapper = new ViewWrapper(view);
        ViewAnimator viewAnimator = new ViewAnimator(wrapper);
        // The new animator takes this animator's duration.
        long duration = animator.c();
        viewAnimator.animator.b(duration);
        return new ViewAnimator(wrapper);
    }

}
