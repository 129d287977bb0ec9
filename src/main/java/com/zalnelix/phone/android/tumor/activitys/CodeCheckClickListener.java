/*
 * Click handler that sends the code typed into the activity's codeInput to a new CodeCheckTask.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class CodeCheckClickListener implements View.OnClickListener {

    final Code_Check_Activity activity;

    CodeCheckClickListener(Code_Check_Activity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Empty text starts no task, and each click with text starts a fresh task.
        if(activity .codeInput .getText ().toString () != null && 
                !activity .codeInput .getText ().toString ().equals (""))
            new CodeCheckTask(activity ).execute(activity .codeInput.getText().toString());
    }
}
