/*
 * Asks MyInfoEdit to show managed dialog id 2 through Activity.showDialog, which builds it in
 * onCreateDialog on first use.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class ShowDialogTwoClickListener implements View.OnClickListener {
    final MyInfoEdit activity;

    ShowDialogTwoClickListener(MyInfoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(2);
    }
}
