/*
 * Click handler that closes the medicine detail screen by finishing its activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class DetailCloseClickListener implements View.OnClickListener {
    final Tumor_Medicines_Detail activity;
    
    DetailCloseClickListener(Tumor_Medicines_Detail activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
