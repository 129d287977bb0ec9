/*
 * Submit handler for the registration form: it checks username, password and email in that order
 * with StringUtil.valid on trimmed text, focusing the first field that fails and stopping there.
 * When all pass it shows the progress dialog and posts registerTask to the screen's handler.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

import com.zalnelix.phone.android.usercenter.utils.StringUtil;

class RegisterSubmitClickListener implements View.OnClickListener {

    final UserRegister register;

    RegisterSubmitClickListener(UserRegister register) {
        this.register = register;
    }

    @Override
    public void onClick(View v) {
        //验证用户名
        if (!StringUtil.valid(register.mLoginText.getText().toString().trim())) {
            register.mLoginText.requestFocus();
            return;
        }
        //验证密码
        if (!StringUtil.valid(register.mPasswordText.getText().toString().trim())) {
            register.mPasswordText.requestFocus();
            return;
        }
        // 验证邮箱
        if (!StringUtil.valid(register.mEmailText.getText().toString().trim())) {
            register.mEmailText.requestFocus();
            return;
        }
        register.ydDialog.show();
        register.handler.post(register.registerTask);
    }

}
