/*
 * Asks MyInfoEdit to show managed dialog id 1 through Activity.showDialog, which builds it in
 * onCreateDialog on first use.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class ShowDialogOneClickListener implements View.OnClickListener {
    final MyInfoEdit activity;

    ShowDialogOneClickListener(MyInfoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(1);
    }
}
