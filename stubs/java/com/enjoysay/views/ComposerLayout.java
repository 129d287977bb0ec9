/*
 * Stand-in for com.enjoysay.views.ComposerLayout, a Path-style "composer" menu layout from an
 * outside UI library that no registry serves: here a plain RelativeLayout.
 */
package com.enjoysay.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ComposerLayout extends RelativeLayout {

    public ComposerLayout(Context context) {
        super(context);
    }

    public ComposerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
