/*
 * Click handler for a row's delete button. It shows a CommonDialog asking for confirmation and
 * gives the positive button a DeleteConfirmListener holding the captured row and TextView. The
 * cancel button gets a DismissDialogListener.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalnelix.phone.android.usercenter.views.CommonDialog;

class ShoushuDeleteListener implements View.OnClickListener {
	final ShoushuConfirmListener owner;
	private final TableRow row;
	private final TextView view;

	ShoushuDeleteListener(ShoushuConfirmListener owner, TableRow row,
			TextView view) {
		this.owner = owner;
		this.row = row;
		this.view = view;
	}

	public void onClick(View v) {
		// owner.owner.profile is the Add_Profile, used here as the dialog's context.
		CommonDialog dialog=new CommonDialog(owner.owner.profile);
		dialog.setTitle("删除");
		dialog.setPositiveBtnListener(new DeleteConfirmListener(this,row,view));
		dialog.setCancelBtnListener(new DismissDialogListener(this));
		dialog.setMessage("确定删除吗？");
		dialog.show();
	}
}
