package com.zalnelix.phone.android.tumor.views;

/**
 * Notified when a drag starts.
 */
public interface DragStartCallback {
    void onDragStart();
}
