/*
 * Each run checks the editor's location. While mLocation is null it reposts itself 60 seconds
 * later; once it is set, it removes the location listeners.
 */
package com.zalnelix.phone.android.share;

class LocationCheckRunnable implements Runnable {

    final ShareEditor editor;

    LocationCheckRunnable(ShareEditor editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        if (editor.mLocation == null) {
            editor.mHandler.postDelayed(this, 60000);
        } else {
            editor.removeLocationListeners();
        }
    }

}
