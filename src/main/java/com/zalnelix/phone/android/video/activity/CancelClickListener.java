/*
 * Dismisses the delete confirmation dialog and deletes nothing; the stored outer listener is not
 * read here.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final DetailDeleteClickListener outer;
	
	CancelClickListener(DetailDeleteClickListener p0)
	{
	    super();
	    outer = p0;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
	    dialog.dismiss();
	}
	
}
