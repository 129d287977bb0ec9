/*
 * Receives an asynchronously loaded bitmap for ImageActivyty's image view and sets it only if the
 * URL still matches the view's tag. A null bitmap shows the loading placeholder instead.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalnelix.phone.android.tumor.adapters.BitmapCallback;
import com.zalnelix.phone.android.tumor.R;

class ImageLoadCallback implements BitmapCallback {
   final ImageActivyty activity;
   private final ImageView imageView;

   ImageLoadCallback(ImageActivyty activity, ImageView imageView) {
      this.activity = activity;
      this.imageView = imageView;
   }

   @Override
   public void onBitmapLoaded(Bitmap bitmap, String url) {
      if(bitmap != null) {
         // The tag check drops bitmaps for a URL the view no longer shows.
         if(url != null && url.equals(this.imageView.getTag().toString())) {
            this.imageView.setImageBitmap(bitmap);
         }
      } else {
         this.imageView.setImageResource(R.drawable.chat_loading);
      }
   }
}
