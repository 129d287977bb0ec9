/*
 * Puts each loaded bitmap into the given image view and logs the callback. There is no null check,
 * so a null bitmap clears the image.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoadCallback;

class YangShengImageCallback implements ImageLoadCallback {
  final YangShengDetail detail;

  private final ImageView imageView;

  YangShengImageCallback(final YangShengDetail detail,
      final ImageView imageView) {
    this.detail = detail;
    this.imageView = imageView;
  }

  @Override
  public void onImageLoaded(final Bitmap bitmap, final String url) {
    Log.i("Log", "setIma");
    imageView.setImageBitmap(bitmap);
  }
}
