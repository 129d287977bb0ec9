/*
 * Checks the change-password form when submit is clicked, focusing the old or new password field
 * if it is empty. Only when the new and confirm entries match does it show the loading dialog and
 * post changePasswordTask to workHandler.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.utils.StringUtil;

class ChangePasswordSubmitListener implements View.OnClickListener {
    final UserChangePassword activity;
    
    ChangePasswordSubmitListener(UserChangePassword activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Inputs are trimmed before checking, so entries of only whitespace count as empty.
        if (!StringUtil.isNotEmpty(activity.oldPasswordInput.getText().toString().trim())) {
            activity.oldPasswordInput.requestFocus();
        } else {
            String password = activity.newPasswordInput.getText().toString().trim();
            if (!StringUtil.isNotEmpty(password)) {
                activity.newPasswordInput.requestFocus();
            } else {
                String rePassword = activity.confirmPasswordInput.getText().toString()
                        .trim();
                if (!StringUtil.isNotEmpty(password)) {
                    activity.confirmPasswordInput.requestFocus();
                } else {
                    // The trimmed strings are compared exactly. For example, "abc " and " abc"
                    // both trim to abc and match, while Abc would not.
                    if(!password.equals(rePassword)){
                        Toast.makeText(activity, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    }else{
                        // The dialog is shown before posting so that it is up before the task can
                        // start.
                        activity.loadingDialog.show();
                        activity.workHandler.post(activity.changePasswordTask);  
                    }
                }

            }

        }

    }

}
