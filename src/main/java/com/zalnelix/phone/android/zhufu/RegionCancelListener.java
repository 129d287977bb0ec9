/*
 * Closes the region picker with RESULT_CANCELED and no data when its cancel control is clicked.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class RegionCancelListener implements OnClickListener {

    final RegionList regionList;

    /**
     * Constructor.
     *
     * @param regionList
     */
    RegionCancelListener(RegionList regionList) {
        this.regionList = regionList;
    }

    @Override
    public void onClick(View v) {
        regionList.setResult(Activity.RESULT_CANCELED);
        regionList.finish();
    }

}
