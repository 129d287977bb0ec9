/*
 * Click handler that opens a themed dialog with a text field for one entry. Its layout, view id
 * and style are looked up by name through profile.globautil. The EditText goes to
 * ShoushuConfirmListener, which reads it only when the positive button is pressed.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

class ShoushuAddListener implements View.OnClickListener {
	
	 final Add_Profile profile;
	ShoushuAddListener(Add_Profile profile) {
		this.profile=profile;
	}

	public void onClick(View v) {
		
		LayoutInflater factory = LayoutInflater.from(profile);
		final View textEntryView = factory.inflate(profile.globautil.getResid(profile.context, "layout", "shoushu_add_edit"), null);
		final EditText editText = (EditText) textEntryView.findViewById(profile.globautil.getResid(profile.context, "id", "message_editText"));
		// With a null negative listener, that button only closes the dialog.
		new AlertDialog.Builder(new ContextThemeWrapper(profile,profile.globautil.getResid(profile.context, "style", "YaoDianDialog")))
				.setTitle("请输入手术史").setView(
						textEntryView).setPositiveButton(
						"确定", new ShoushuConfirmListener(this,editText)).setNegativeButton(
						"取消", null).show();
		
	}
}
