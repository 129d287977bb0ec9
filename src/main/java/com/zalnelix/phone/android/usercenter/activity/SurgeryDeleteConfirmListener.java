package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.widget.TableRow;

/**
 * Removes the row from the table, drops its entry from detail.arr and clears its text.
 */
class SurgeryDeleteConfirmListener implements DialogInterface.OnClickListener {
	final SurgeryDeleteClickListener parent;
	private final TableRow tableRow;

	SurgeryDeleteConfirmListener(SurgeryDeleteClickListener parent, TableRow tableRow) {
		this.parent = parent;
		this.tableRow = tableRow;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 移除该行，并将手术史内容设为空
		parent.parent.parent.detail.shoushu_TableLayout.removeView(tableRow);
		parent.parent.parent.detail.arr.remove(parent.parent.surgeryText);
		parent.parent.surgeryText = "";
		dialog.dismiss();
	}
}
