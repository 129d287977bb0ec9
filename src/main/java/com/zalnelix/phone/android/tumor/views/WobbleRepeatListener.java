/*
 * Chains wobble rotations for a DragGrid item. When an animation ends while the grid's
 * dragInProgress is set, wobbleOut is rewound and wobbleIn is started on the view, so the item
 * keeps moving for as long as the drag lasts.
 */
package com.zalnelix.phone.android.tumor.views;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class WobbleRepeatListener implements Animation.AnimationListener {
    final DragGrid dragGrid;
    private final RotateAnimation wobbleIn;
    private final RotateAnimation wobbleOut;
    private final View wobbleView;

    WobbleRepeatListener(DragGrid dragGrid, RotateAnimation wobbleOut, View wobbleView, RotateAnimation wobbleIn) {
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
        // Once dragInProgress is cleared, the chain stops after the current animation.
        if (this.dragGrid.dragInProgress) {
            this.wobbleOut.reset();
            this.wobbleView.startAnimation(this.wobbleIn);
        }
    }
}
