/*
 * Asks for confirmation before removing one surgery row. It captures the row and its index i so
 * that DeleteSurgeryConfirmListener can remove that row and look up the matching entry in
 * detail.shoushu_bean.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;
import android.widget.TableRow;

import com.zalnelix.phone.android.usercenter.views.CommonDialog;

class DeleteSurgeryClickListener implements View.OnClickListener {
	final Health_Profile_Detail detail;
	private final TableRow row;
	/**
	 * Index into detail.shoushu_bean for this row.
	 */
	private final int i;

	DeleteSurgeryClickListener(final Health_Profile_Detail detail, final TableRow row,
			final int i) {
		this.detail = detail;
		this.row = row;
		this.i = i;
	}

	public void onClick(View v) {
		CommonDialog dialog = new CommonDialog(detail);
		dialog.setTitle("\u5220\u9664");
		dialog.setPositiveBtnListener(new DeleteSurgeryConfirmListener(this, row, i));
		dialog.setCancelBtnListener(new DeleteSurgeryCancelListener(this));
		dialog.setMessage("\u786e\u5b9a\u5220\u9664\u5417\uff1f");
		dialog.show();
	}
}
