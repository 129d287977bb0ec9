/*
 * Confirm handler for deleting one entry. It removes the captured TableRow from
 * profile.shoushu_TableLayout, drops entries from profile.arr whose string form equals the row's
 * current TextView text, and then closes the dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.widget.TableRow;
import android.widget.TextView;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private final TableRow row;
	private final TextView view;
	final ShoushuDeleteListener owner;

	DeleteConfirmListener(ShoushuDeleteListener owner, TableRow row,
			TextView view) {
		this.owner = owner;
		this.row = row;
		this.view = view;
	}

	public void onClick(DialogInterface dialog, int which) {

		// Reaches Add_Profile through ShoushuDeleteListener, then ShoushuConfirmListener, then
		// ShoushuAddListener.
		owner.owner.owner.profile.shoushu_TableLayout.removeView(this.row);
		for (int i = 0; i < owner.owner.owner.profile.arr.size(); i++) {
			if (this.view.getText().toString().equals(
					owner.owner.owner.profile.arr.get(i).toString())) {
				owner.owner.owner.profile.arr.remove(i);
			}
		}
		dialog.dismiss();
	}
}
