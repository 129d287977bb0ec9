/*
 * Positive-button handler that joins the labels of all checked options with commas, shows them in
 * profile.guomin_TextView and closes the dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class GuominConfirmListener implements android.content.DialogInterface.OnClickListener {
	final GuominDialogListener owner;

	GuominConfirmListener(GuominDialogListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		String result = "";
		// Flags and labels share indexes, so guomin_selected must not be longer than options.
		for (int i=0;i<owner.profile.guomin_selected.length;i++){
			if (owner.profile.guomin_selected[i]) {
				result+=owner.options[i]+",";
			}else{
				owner.profile.guomin_TextView.setText("");
			}
		}
		if(!result.equals("")){
		  // Drops the trailing comma: with flags set at 1 and 2 the text goes from "A,B," to
		  // "A,B".
		  result = result.substring( 0, result.length() - 1);
		   
		   owner.profile.guomin_TextView.setText(result);
		}
		else{
			owner.profile.guomin_TextView.setText("");
		}
		dialog.dismiss();
	}
}
