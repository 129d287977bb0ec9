/*
 * Starts RegionList for a result with request code 3006. MyInfoEdit's onActivityResult must match
 * that code to receive the chosen region.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;

class RegionPickClickListener implements View.OnClickListener {
    final MyInfoEdit activity;

    RegionPickClickListener(MyInfoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(v.getContext(), RegionList.class), 3006);
    }
}
