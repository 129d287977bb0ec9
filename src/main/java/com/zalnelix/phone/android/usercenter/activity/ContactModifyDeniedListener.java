/*
 * Answers a click on the contact field with a short toast saying the contact cannot be changed,
 * and changes no state.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;
import android.widget.Toast;

class ContactModifyDeniedListener implements View.OnClickListener {

	final Health_Profile_Detail detail;

	ContactModifyDeniedListener(Health_Profile_Detail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onClick(View v) {
		// 提示用户无法修改关心人
		Toast.makeText(detail, "您无法修改关心人", Toast.LENGTH_SHORT).show();
	}
}
