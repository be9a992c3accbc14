/*
 * Runs an action once, just before the wrapped view is next drawn, and removes itself from the
 * view's tree observer first so that it does not repeat.
 */
package com.teltemex.playerhd;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ViewWrapper wrapper;
    final PreDrawAction callback;

    PreDrawListener(ViewWrapper wrapper, PreDrawAction callback) {
        this.wrapper = wrapper;
        this.callback = callback;
    }

    @Override
    public boolean onPreDraw() {
        View view = wrapper.view;

        if (view != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            observer.removeOnPreDrawListener(this);

            if (callback != null) {
                callback.execute(wrapper);
            }
        }
        // Returning false cancels the current drawing pass, so the frame is drawn again after the
        // action has run.
        return false;
    }
}
