/*
 * Starts a drag on a DragGrid item when it is long-pressed. It raises the grid's drag flags, sets
 * every other visible child shaking, and records the touch-down point from the MotionEvent
 * captured when the listener was built. The pressed position seeds the grid's drop, initial and
 * start positions. Unless the item's view is tagged "none", a bitmap of that view is passed to
 * startDrag. IndexConfig.isMove is a shared flag that also makes ScrollLayout stop intercepting
 * touches.
 */
package com.zalnelix.phone.android.tumor.views;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zalnelix.phone.android.tumor.beans.IndexConfig;

class DragLongClickListener implements AdapterView.OnItemLongClickListener {
    private final MotionEvent downEvent;
    final DragGrid dragGrid;

    DragLongClickListener(DragGrid dragGrid, MotionEvent downEvent) {
        this.dragGrid = dragGrid;
        this.downEvent = downEvent;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public boolean onItemLongClick(AdapterView<?> arg0, View view, int position, long id) {
        this.dragGrid.longFlag = true;
        this.dragGrid.dragInProgress = true;
        // Every item except the pressed one starts shaking.
        for (int i = 0; i < this.dragGrid.getChildCount(); i++) {
            View childView = this.dragGrid.getChildAt(i);
            if (view != childView) {
                DragGrid.startShake(this.dragGrid, childView);
            }
        }
        IndexConfig.isMove = true;
        int xPos = (int) this.downEvent.getX();
        int yPos = (int) this.downEvent.getY();
        this.dragGrid.touchDownX = xPos;
        this.dragGrid.touchDownY = yPos;
        this.dragGrid.dropPosition = position;
        this.dragGrid.initialPosition = this.dragGrid.dropPosition;
        this.dragGrid.startPosition = this.dragGrid.dropPosition;
        if (this.dragGrid.initialPosition != -1) {
            // Child indexes count from the first visible item: position 12 with item 8 first
            // visible gives child 4.
            this.dragGrid.sourceView = (ViewGroup) this.dragGrid.getChildAt(this.dragGrid.initialPosition - this.dragGrid.getFirstVisiblePosition());
            // Items tagged "none" cannot be dragged.
            if (this.dragGrid.sourceView.getTag() != null && "none".equals(this.dragGrid.sourceView.getTag().toString())) {
                IndexConfig.isMove = false;
            } else {
                // Dropping the old cache makes the snapshot show the item as it looks now.
                this.dragGrid.sourceView.destroyDrawingCache();
                this.dragGrid.sourceView.setDrawingCacheEnabled(true);
                this.dragGrid.sourceView.setDrawingCacheBackgroundColor(-466736);
                Bitmap bitmap = Bitmap.createBitmap(this.dragGrid.sourceView.getDrawingCache());
                this.dragGrid.startDrag(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight()), xPos, yPos);
            }
            return false;
        }
        return false;
    }
}
