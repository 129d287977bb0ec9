/*
 * Builds and shows a dialog for entering the emergency-contact name on the health profile detail
 * screen. The layout and its views are looked up by resource name at run time. The input is filled
 * with the current name and handed to the confirm listener, which writes it back.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

class UrgentNameDialogListener implements View.OnClickListener {
	final Health_Profile_Detail detail;

	UrgentNameDialogListener(final Health_Profile_Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		LayoutInflater inflater = LayoutInflater.from(detail);
		View view = inflater.inflate(detail.globalutils.getResid(
				detail.context, "layout",
				"health_profile_select_name"), null);
		final AutoCompleteTextView input = (AutoCompleteTextView) view
				.findViewById(detail.globalutils.getResid(
						detail.context, "id", "username"));
		input.setText(detail.urgent_name.getText());
		LinearLayout contacts_layout = (LinearLayout) view
				.findViewById(detail.globalutils.getResid(
						detail.context, "id",
						"contacts_layout"));
		contacts_layout.setOnClickListener(new UrgentNameContactsClickListener(this));
		AlertDialog.Builder b = new AlertDialog.Builder(detail)
				.setTitle("请输入紧急联系人姓名");
		b.setView(view).setPositiveButton("确定",
				new HealthProfileUrgentNameConfirmListener(this, input))
				.setNegativeButton("取消", null);
		// Stored on the detail activity, replacing any dialog stored there before. The cancel
		// button has no listener and just closes the dialog.
		detail.dialog = b.create();
		detail.dialog.show();
	}

}
