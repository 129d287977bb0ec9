/*
 * Asks before removing a surgery row: a CommonDialog titled 删除 puts SurgeryDeleteConfirmListener,
 * holding the row, on confirm and SurgeryDeleteCancelListener on cancel. The screen is reached
 * through the add listener that created the row.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;
import android.widget.TableRow;

import com.zalnelix.phone.android.usercenter.views.CommonDialog;

class SurgeryDeleteClickListener implements View.OnClickListener {
	final SurgeryAddConfirmListener parent;
	private final TableRow tableRow;

	SurgeryDeleteClickListener(SurgeryAddConfirmListener parent, TableRow tableRow) {
		this.parent = parent;
		this.tableRow = tableRow;
	}

	@Override
	public void onClick(View v) {
		CommonDialog commonDialog = new CommonDialog(parent.parent.detail);
        commonDialog.setTitle("删除");
        commonDialog.setPositiveBtnListener(new SurgeryDeleteConfirmListener(this, tableRow));
        commonDialog.setCancelBtnListener(new SurgeryDeleteCancelListener(this));
        commonDialog.setMessage("确定删除吗？");
        commonDialog.show();
	}
}
