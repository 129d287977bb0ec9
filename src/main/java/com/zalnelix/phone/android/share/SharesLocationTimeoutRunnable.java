/*
 * Watches for a location fix on the shares screen, reading mLocation and using mHandler from the
 * activity it was created with.
 */
package com.zalnelix.phone.android.share;

class SharesLocationTimeoutRunnable implements Runnable {

    SharesLocationTimeoutRunnable(ZalnelixShares shares) {
        this.shares = shares;
    }

    /**
     * While no fix exists the check reschedules itself every 60 seconds and shows a toast each
     * time; once a fix exists, listeners are removed and it stops.
     */
    public void run() {
        if (shares.mLocation == null) {
            // Reposting this same instance means that removeCallbacks(this) on the handler stops
            // the retries.
            shares.mHandler.postDelayed(this, 60000);
            shares.showToast("暂时无法定位");
        } else {
            shares.removeLocationListeners();
        }
    }

    final ZalnelixShares shares;
}
