/*
 * On the positive button, checks the dialog's text with the profile's centerRequset.isMobile. A
 * passing value is copied into dianhua_TextView. A failing one leaves the field unchanged and
 * shows a long toast asking for a correct mobile number.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

class PhoneConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String s = input.getText().toString();
        if (outer.profile.centerRequset.isMobile(s)) {
            outer.profile.dianhua_TextView.setText(s);
        } else {
            Toast toast = Toast.makeText(outer.profile, "请输入正确的手机号码",
                    Toast.LENGTH_LONG);
            toast.show();
        }
    }

    PhoneConfirmListener(PhoneClickListener outer, AutoCompleteTextView input) {
        this.outer = outer;
        this.input = input;
    }

    final PhoneClickListener outer;

    private final AutoCompleteTextView input;

}
