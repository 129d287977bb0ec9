/*
 * Finishes the CommonData activity when the view this listener is attached to is clicked.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class CommonDataCloseListener implements android.view.View.OnClickListener {
    final CommonData commonData;

    CommonDataCloseListener(CommonData common) {
        super();
        commonData = common;
    }

    public void onClick(View view) {
        commonData.finish();
    }
}
