/*
 * Handler for the confirm button. It joins the checked labels, in item order, into comma-separated
 * text for detail.baolu_TextView and then closes the dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class BaoLuConfirmListener implements DialogInterface.OnClickListener {
	final BaoLuClickListener parent;

	BaoLuConfirmListener(BaoLuClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
		String reselect = new String();
		for (int i = 0; i < parent.detail.baolu_selected.length; i++) {
			if (parent.detail.baolu_selected[i])
				reselect = reselect + parent.items[i] + ",";
			else
				parent.detail.baolu_TextView.setText("");
		}
		if (!reselect.equals("")) {
			// Drops the trailing comma: flags at positions 2 and 3 build "久坐,吸烟," and the view
			// shows "久坐,吸烟".
			String baolu_con = reselect.substring(0, reselect.length() - 1);
			parent.detail.baolu_TextView.setText(baolu_con);
		} else {
			parent.detail.baolu_TextView.setText("");
		}
		dialog.dismiss();
	}
}
