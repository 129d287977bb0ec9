/*
 * Closes the MyInfoEdit screen on click, with no prompt and no save step of its own.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class CancelEditListener implements View.OnClickListener {
    final MyInfoEdit activity;

    CancelEditListener(MyInfoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
