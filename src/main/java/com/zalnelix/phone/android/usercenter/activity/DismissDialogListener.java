/*
 * Dialog button listener that dismisses its dialog; it holds the ShoushuDeleteListener it is
 * given.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ShoushuDeleteListener deleteListener;

    DismissDialogListener(ShoushuDeleteListener shoushudeletelistener) {
        this.deleteListener = shoushudeletelistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
