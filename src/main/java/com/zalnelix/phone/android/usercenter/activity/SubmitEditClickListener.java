/*
 * Calls MyInfoEdit.submit on click, then writes a fixed error-level log entry. The log line runs
 * after submit returns, whatever submit did.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.util.Log;
import android.view.View;

class SubmitEditClickListener implements View.OnClickListener {
    final MyInfoEdit activity;

    SubmitEditClickListener(MyInfoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
        Log.e("789", "789");
    }
}
