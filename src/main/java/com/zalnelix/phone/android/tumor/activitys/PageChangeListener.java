/*
 * On grid action 0, snaps Home's scroll layout to the page and animates to it, then clears
 * IndexConfig.isChangingPage after 800 ms; all other actions are ignored.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Handler;

class PageChangeListener implements com.zalnelix.phone.android.tumor.views.OnGridChangedListener {
    final Home home;

    PageChangeListener(Home home) {
        this.home = home;
    }

    @Override
    public void onGridChanged(int action, int page) {
        switch (action) {
            case 0:
                this.home.scrollLayout.snapToScreen(page);
                this.home.animateToPage(page);
                (new Handler()).postDelayed(new ResetPageFlagRunnable(this), 800L);
                break;
            default:
                break;
        }
    }
}
