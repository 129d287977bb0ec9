/*
 * Shows a loaded symptom picture in picImage and reveals the given layout. A null bitmap leaves
 * both as they were, so the layout stays in its earlier visibility.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoadCallback;

class SymptomImageCallback implements ImageLoadCallback {
  final SymptomDetail detail;

  private final LinearLayout layout;

  SymptomImageCallback(final SymptomDetail detail, final LinearLayout layout) {
    this.detail = detail;
    this.layout = layout;
  }

  @Override
  public void onImageLoaded(final Bitmap bitmap, final String url) {
    if (bitmap != null) {
      detail.picImage.setImageBitmap(bitmap);
      layout.setVisibility(View.VISIBLE);
    }
  }
}
