/*
 * Handler for the confirm button. It joins the checked disease labels, in item order, into
 * comma-separated text for detail.canji_TextView and then closes the dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class CanJiConfirmListener implements DialogInterface.OnClickListener {
	final CanJiClickListener parent;

	CanJiConfirmListener(final CanJiClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
		String reselect = new String();
		for (int i = 0; i < parent.detail.canji_selected.length; i++) {
			if (parent.detail.canji_selected[i])
				reselect = reselect + parent.items[i] + ","; 
			else {
				parent.detail.canji_TextView.setText("");
			}
		}
		if (!reselect.equals("")) {
			// Strips the trailing comma, so "高血压,肿瘤," becomes "高血压,肿瘤". With no flag set, the text
			// is cleared instead.
			String canji_con = reselect.substring(0, reselect.length() - 1);
			parent.detail.canji_TextView.setText(canji_con);
		} else {
			parent.detail.canji_TextView.setText("");
		}
		dialog.dismiss();

	}
}
