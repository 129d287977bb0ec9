/*
 * Stand-in for com.enjoysay.views.anim.ComposerAnimator, the animator of a Path-style composer
 * menu from an outside UI library that no registry serves. It shows or hides the menu's buttons
 * without the fly-out animation.
 */
package com.enjoysay.views.anim;

import android.view.View;
import android.view.ViewGroup;

public class ComposerAnimator {

    /** Mode 0 shows the buttons of the wrapper, mode 1 hides them. */
    public static void startAnimations(ViewGroup buttons, int mode) {
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
