/*
 * Handler for the confirm button. It joins the checked drug labels, in item order, into
 * comma-separated text for detail.guomin_TextView and then closes the dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class GuoMinConfirmListener implements DialogInterface.OnClickListener {
	final GuoMinClickListener parent;

	GuoMinConfirmListener(final GuoMinClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
		String reselect = new String();
		for (int i = 0; i < parent.detail.guomin_selected.length; i++) {
			if (parent.detail.guomin_selected[i])
				reselect = reselect + parent.items[i] + ","; 
			else {
				parent.detail.guomin_TextView.setText("");
			}
		}
		if (!reselect.equals("")) {
			// Strips the trailing comma, so "青霉素,磺胺," becomes "青霉素,磺胺". With no flag set, the text
			// is cleared instead.
			String guomin_con = reselect.substring(0, reselect.length() - 1);
			parent.detail.guomin_TextView.setText(guomin_con);
		} else {
			parent.detail.guomin_TextView.setText("");
		}
		dialog.dismiss();
	}
}
