/*
 * Removes a surgery row from the table and records a delete request for its id. The request string
 * is only appended to detail.del_arr; nothing here sends it.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.widget.TableRow;

class DeleteSurgeryConfirmListener implements DialogInterface.OnClickListener {
	final DeleteSurgeryClickListener parent;
	private final TableRow row;
	private final int i;

	DeleteSurgeryConfirmListener(final DeleteSurgeryClickListener parent, final TableRow row,
			final int i) {
		this.parent = parent;
		this.row = row;
		this.i = i;
	}

	public void onClick(DialogInterface dialog, int which) {
		parent.detail.shoushu_TableLayout.removeView(row);
		// The request is built from the id of shoushu_bean[i], so i must still point at this row's
		// entry.
		parent.detail.del_shoushu = "http://api.example/user_center.php?mod=index&action=del_surgery&id="
				+ parent.detail.shoushu_bean[i].id;
		parent.detail.del_arr.add( parent.detail.del_shoushu);
		dialog.dismiss();
	}
}
