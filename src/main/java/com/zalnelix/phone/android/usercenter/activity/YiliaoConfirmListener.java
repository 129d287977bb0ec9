/*
 * Positive-button handler that joins the labels of all checked options with commas, shows them in
 * profile.yiliao_TextView and closes the dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class YiliaoConfirmListener implements android.content.DialogInterface.OnClickListener {
	final YiliaoDialogListener owner;

	YiliaoConfirmListener(YiliaoDialogListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		String result = "";
		// Flags and labels share indexes, so yiliao_selected must not be longer than options.
		for (int i=0;i<owner.profile.yiliao_selected.length;i++){
			if (owner.profile.yiliao_selected[i]) {
				result+=owner.options[i]+",";
			}else{
				owner.profile.yiliao_TextView.setText("");
			}
		}
		if(!result.equals("")){
		  // Drops the trailing comma: with flags set at 1 and 2 the text goes from "A,B," to
		  // "A,B".
		  result = result.substring( 0, result.length() - 1);
		   
		   owner.profile.yiliao_TextView.setText(result);
		}
		else{
			owner.profile.yiliao_TextView.setText("");
		}
		dialog.dismiss();
	}
}
