/*
 * Negative button of the delete prompt shown by DetailDeleteClickListener. It only dismisses the
 * dialog and leaves the download and its state as they were.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DetailDeleteClickListener owner;

    DeleteCancelListener(DetailDeleteClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog,int which)
    {
      dialog.dismiss();
    }
}
