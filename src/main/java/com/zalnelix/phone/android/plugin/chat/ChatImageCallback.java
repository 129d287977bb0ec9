/*
 * Passes an asynchronously loaded message image to its ImageView, but only while the view's tag
 * still equals the loaded URL, so a reused row keeps its current image.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalnelix.phone.android.plugin.chat.data.ImageCallback;

class ChatImageCallback implements ImageCallback {
    private final ImageView imageView;

    final ChatListAdapter adapter;

    ChatImageCallback(ChatListAdapter adapter, ImageView imageView)

    {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String imageUrl) {
        // No null check on the bitmap here, so a null result is passed to setImageBitmap.
        if ((this.imageView.getTag() == null) || (imageUrl == null))
            return;
        if (this.imageView.getTag().equals(imageUrl)) {
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
