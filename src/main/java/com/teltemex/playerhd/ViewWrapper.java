/*
 * Holds a view for animators and pre-draw listeners to share; animate builds a new ViewAnimator on
 * each call.
 */
package com.teltemex.playerhd;

import android.view.View;

//Görünümü saran sınıf
public class ViewWrapper {
    View view;

    public ViewWrapper(View view) {
        this.view = view;
    }

    public static ViewWrapper wrap(View view) {
        return new ViewWrapper(view);
    }

    public ViewAnimator animate() { return new ViewAnimator(this); }

}
