/*
 * Checks the number typed into the dialog's input with detail.centerRequset.isMobile and, if it
 * passes, puts it in detail.urgent_phone.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

class HealthProfileUrgentPhoneConfirmListener implements
		DialogInterface.OnClickListener {
    private final AutoCompleteTextView input;
	final ContactNameDialogClickListener owner;
	HealthProfileUrgentPhoneConfirmListener(final ContactNameDialogClickListener owner,
			final AutoCompleteTextView input2) {
		this.owner = owner;
		this.input = input2;
	}

	public void onClick(DialogInterface dialog, int which) {
		String ret_input = input.getText().toString();
		// A rejected number shows a long toast and leaves urgent_phone unchanged.
		if (!owner.detail.centerRequset.isMobile(ret_input)){
  			Toast.makeText(owner.detail, "请输入正确的手机号码",
  					Toast.LENGTH_LONG).show();
  			
  		}else{
  			owner.detail.urgent_phone.setText(ret_input);
  		}
	}
}
