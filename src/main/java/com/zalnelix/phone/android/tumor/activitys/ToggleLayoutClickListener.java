/*
 * Shows or hides the detail screen's segments layout on each click. The view is looked up on every
 * click, and any state other than GONE, including INVISIBLE, switches to GONE.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.tumor.R;

class ToggleLayoutClickListener implements View.OnClickListener {
    final Tumor_Medicines_Detail activity;

    ToggleLayoutClickListener(Tumor_Medicines_Detail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinearLayout segments = (LinearLayout) activity.findViewById(R.id.segments);
        if (segments.getVisibility() == View.GONE) {
            segments.setVisibility(View.VISIBLE);
        } else {
            segments.setVisibility(View.GONE);
        }

    }
}
