/*
 * Positive-button handler that joins the labels of all checked options with commas, shows the
 * result in profile.baolu_TextView and closes the dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class BaoluConfirmListener implements android.content.DialogInterface.OnClickListener {
	final BaoluDialogListener owner;

	BaoluConfirmListener(BaoluDialogListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		String result = "";
		// Flags and labels share indexes, so baolu_selected must not be longer than options.
		for (int i=0;i<owner.profile.baolu_selected.length;i++){
			if (owner.profile.baolu_selected[i]) {
				result+=owner.options[i]+",";
			}else{
				owner.profile.baolu_TextView.setText("");
			}
		}
		if(!result.equals("")){
		  // Drops the trailing comma: with flags set at 1 and 3 the text goes from "A,B," to
		  // "A,B".
		  result = result.substring( 0, result.length() - 1);
		   
		   owner.profile.baolu_TextView.setText(result);
		}
		else{
			owner.profile.baolu_TextView.setText("");
		}
		dialog.dismiss();
	}
}
