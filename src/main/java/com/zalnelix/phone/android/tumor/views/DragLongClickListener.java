package com.zalnelix.phone.android.tumor.views;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zalnelix.phone.android.tumor.beans.IndexConfig;

/**
 * Long press on a grid item starts the drag: shakes the other items and snapshots the pressed one.
 */
class DragLongClickListener implements AdapterView.OnItemLongClickListener {
    private final MotionEvent downEvent;
    final DragGrid dragGrid;

    DragLongClickListener(DragGrid dragGrid, MotionEvent downEvent) {
        this.dragGrid = dragGrid;
        this.downEvent = downEvent;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public boolean onItemLongClick(AdapterView<?> arg0, View view, int position, long id) {
        this.dragGrid.isLongClicked = true;
        this.dragGrid.isShaking = true;
        // Every item except the pressed one starts shaking.
        for (int i = 0; i < this.dragGrid.getChildCount(); i++) {
            View childView = this.dragGrid.getChildAt(i);
            if (view != childView) {
                this.dragGrid.startShake(childView);
            }
        }
        // Set before the drag check so the pager stops intercepting touches; cleared again if the
        // item is not draggable.
        IndexConfig.isMove = true;
        // Uses the earlier down event's position, since the long-click callback carries no
        // coordinates.
        int xPos = (int) this.downEvent.getX();
        int yPos = (int) this.downEvent.getY();
        this.dragGrid.downX = xPos;
        this.dragGrid.downY = yPos;
        this.dragGrid.dropPosition = position;
        this.dragGrid.dragPosition = this.dragGrid.dropPosition;
        this.dragGrid.startPosition = this.dragGrid.dropPosition;
        if (this.dragGrid.dragPosition != -1) {
            // Child index is relative to the first visible item, as the grid only holds visible
            // views.
            this.dragGrid.dragItemView = (ViewGroup) this.dragGrid.getChildAt(this.dragGrid.dragPosition - this.dragGrid.getFirstVisiblePosition());
            // Items tagged "none" cannot be dragged.
            if (this.dragGrid.dragItemView.getTag() != null && "none".equals(this.dragGrid.dragItemView.getTag().toString())) {
                IndexConfig.isMove = false;
            } else {
                this.dragGrid.dragItemView.destroyDrawingCache();
                this.dragGrid.dragItemView.setDrawingCacheEnabled(true);
                this.dragGrid.dragItemView.setDrawingCacheBackgroundColor(-466736);
                // The drawing cache is copied so the drag image outlives the cache being destroyed
                // later.
                Bitmap bitmap = Bitmap.createBitmap(this.dragGrid.dragItemView.getDrawingCache());
                this.dragGrid.startDrag(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight()), xPos, yPos);
            }
            return false;
        }
        return false;
    }
}
