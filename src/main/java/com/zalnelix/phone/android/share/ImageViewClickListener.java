/*
 * Opens a locally cached share image in an app the user picks from a chooser, sent as image/jpeg.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ImageViewClickListener implements View.OnClickListener {
    private final File imageFile;
    final ShareImageTask task;

    ImageViewClickListener(ShareImageTask shareImageTask, File file) {
        this.task = shareImageTask;
        this.imageFile = file;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(this.imageFile), "image/jpeg");
        // The chooser is started from the ShareDetail screen held by the task, not from the tapped
        // view's context.
        this.task.detail.startActivity(Intent.createChooser(intent, "查看图片"));
    }
}
