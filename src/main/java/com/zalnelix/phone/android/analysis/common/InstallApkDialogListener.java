/*
 * Runs when the positive button of the .apk confirmation dialog from AppItemClickListener is
 * pressed, and opens the stored app URI with a VIEW intent.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

class InstallApkDialogListener implements DialogInterface.OnClickListener {
    final AppItemClickListener parent;

    InstallApkDialogListener(AppItemClickListener appItemClickListener) {
        this.parent = appItemClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            // list.uri is read at click time, so the URI stored by the most recent item tap is the
            // one opened.
            Intent intent = new Intent("android.intent.action.VIEW", this.parent.list.uri);
            this.parent.list.startActivity(intent);
        }
        catch(ActivityNotFoundException e) {
            // If no installed app can handle the URI, the error is logged and a short toast is
            // shown instead of letting the exception propagate.
            Log.e("RecommendAppList", "", e);
            Toast.makeText(this.parent.list, "", Toast.LENGTH_SHORT).show();
        }
    }
}
