/*
 * Keeps a DragGrid item wobbling. At the end of each animation, while the grid's dragInProgress is
 * set, wobbleOut is rewound and wobbleIn is started on the same view, so the rotations continue
 * back to back for as long as the drag lasts.
 */
package com.zalnelix.phone.android.tumor.views;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class WobbleStartListener implements Animation.AnimationListener {
    final DragGrid dragGrid;
    private final RotateAnimation wobbleIn;
    private final RotateAnimation wobbleOut;
    private final View wobbleView;

    WobbleStartListener(DragGrid dragGrid, RotateAnimation wobbleOut, View wobbleView, RotateAnimation wobbleIn) {
        this.dragGrid = dragGrid;
        this.wobbleOut = wobbleOut;
        this.wobbleView = wobbleView;
        this.wobbleIn = wobbleIn;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // With dragInProgress cleared, nothing restarts and the view comes to rest.
        if (this.dragGrid.dragInProgress) {
            this.wobbleOut.reset();
            this.wobbleView.startAnimation(this.wobbleIn);
        }
    }
}
