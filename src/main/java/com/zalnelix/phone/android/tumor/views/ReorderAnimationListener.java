package com.zalnelix.phone.android.tumor.views;

import android.view.animation.Animation;

import com.zalnelix.phone.android.tumor.adapters.DateAdapter;

/**
 * Commits an item move to the adapter when a reorder animation finishes.
 */
class ReorderAnimationListener implements Animation.AnimationListener {
    private final DateAdapter adapter;
    final DragGrid dragGrid;

    ReorderAnimationListener(DragGrid dragGrid, DateAdapter adapter) {
        this.dragGrid = dragGrid;
        this.adapter = adapter;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // Only the last started move animation commits the reorder: the dragged item moves from
        // where the drag began (startPosition has been stepped along to the drop by then).
        if (animation.toString().equalsIgnoreCase(this.dragGrid.lastAnimationInfo)) {
            this.adapter.moveItem(this.dragGrid.initialPosition, this.dragGrid.dropPosition);
            // The drop position becomes the new start so the next move is relative to it.
            this.dragGrid.startPosition = this.dragGrid.dropPosition;
        }
    }
}
