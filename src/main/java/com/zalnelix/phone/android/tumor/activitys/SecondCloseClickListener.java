/*
 * Click handler that closes the second-level medicine list by finishing its activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class SecondCloseClickListener implements View.OnClickListener {
    final Tumor_Medicines_Second activity;
    
    SecondCloseClickListener(Tumor_Medicines_Second activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
