/*
 * Shows an avatar bitmap once it has loaded asynchronously, rounded by the chat list's zoom
 * factor. It does so only while the ImageView is still tagged with the same URL, so a row reused
 * for another message never shows a stale avatar.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalnelix.phone.android.plugin.chat.data.ImageCallback;
import com.zalnelix.phone.android.plugin.chat.data.ResourceHelper;

class ChatHeadImageCallback implements ImageCallback {
    private final ImageView imageView;

    final ChatListAdapter adapter;

    ChatHeadImageCallback(ChatListAdapter adapter, ImageView imageView)

    {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String imageUrl) {
        // If the tag, the URL or the bitmap is null, the placeholder avatar set by the adapter
        // stays.
        if ((this.imageView.getTag() == null) || (imageUrl == null) || bitmap == null)
            return;
        if (this.imageView.getTag().equals(imageUrl))
            this.imageView.setImageBitmap(ResourceHelper.toRoundedCorner(
                    bitmap, this.adapter.chatList.zoom));
    }
}
