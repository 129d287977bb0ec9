/*
 * Positive-button handler that joins the labels in owner.items for all checked flags with commas,
 * shows them in profile.canji_TextView and closes the dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class CanjiConfirmListener implements android.content.DialogInterface.OnClickListener {
	final CanjiDialog owner;

	CanjiConfirmListener(CanjiDialog owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		String result = "";
		// Flags and labels share indexes, so canji_selected must not be longer than items.
		for (int i=0;i<owner.profile.canji_selected.length;i++){
			if (owner.profile.canji_selected[i]) {
				result+=owner.items[i]+",";
			}else{
				owner.profile.canji_TextView.setText("");
			}
		}
		if(!result.equals("")){
		  // Drops the trailing comma: "A,B," becomes "A,B".
		  result = result.substring( 0, result.length() - 1);
		   
		   owner.profile.canji_TextView.setText(result);
		}
		else{
			owner.profile.canji_TextView.setText("");
		}
		dialog.dismiss();
	}
}
