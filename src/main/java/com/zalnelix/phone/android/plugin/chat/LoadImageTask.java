/*
 * Loads the full image for ViewImage. onPreExecute swaps the image for a progress bar. The
 * background step finds the stored message for the given image key and fetches its img_url.
 * showImage displays the result or, when that is null, whatever bitmap the soft-reference cache
 * still holds for the viewer's imageUrl.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zalnelix.phone.android.plugin.chat.data.ImageFetcher;
import com.zalnelix.phone.android.plugin.chat.bean.ChatMessage;

import java.lang.ref.SoftReference;
import android.view.View;

class LoadImageTask extends AsyncTask<String, Void, Bitmap>
{
      final ViewImage   viewer;

      LoadImageTask(final ViewImage viewer)
      {
            this.viewer = viewer;
      }

      protected Bitmap doInBackground(final String... args)
      {
            return this.loadImage(args);
      }

      protected void onPostExecute(final Bitmap result)
      {
            this.showImage(result);
      }

      @Override
      protected void onPreExecute()
      {
            this.viewer.progressBar.setVisibility(View.VISIBLE);
            this.viewer.imageView.setVisibility(View.GONE);
            super.onPreExecute();
      }

      protected Bitmap loadImage(final String... args)
      {
            // args[0] is the viewer's imageUrl. When no message matches, nothing is fetched and
            // the result is null.
            final ChatMessage msg = this.viewer.messageStore.findByImage(args[0]);
            Bitmap bitmap = null;
            if (msg != null) {
                  bitmap = ImageFetcher.fetch(msg.img_url, 1);
                  if (bitmap != null) {
                        // The bitmap is still strongly held here, so get() returns the same object
                        // and the wrapper does not change the result.
                        final SoftReference<Bitmap> softRefBmp = new SoftReference<Bitmap>(bitmap);
                        bitmap = softRefBmp.get();
                  }
            }
            return bitmap;
      }

      protected void showImage(final Bitmap bitmap)
      {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                  this.viewer.imageView.setImageBitmap(bitmap);
            }
            else {
                  // Cache values are SoftReferences. A missing entry or a collected referent
                  // leaves the view with no bitmap.
                  final SoftReference cached = (SoftReference) this.viewer.imageCache.get(this.viewer.imageUrl);
                  this.viewer.imageView.setImageBitmap(cached != null ? (Bitmap) cached.get() : null);
            }
            // The progress bar is hidden and the image view shown in every case, even when no
            // bitmap was found.
            this.viewer.progressBar.setVisibility(View.GONE);
            this.viewer.imageView.setVisibility(View.VISIBLE);
      }
}
