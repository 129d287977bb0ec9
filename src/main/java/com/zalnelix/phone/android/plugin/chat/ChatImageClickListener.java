/*
 * Opens the ViewImage activity when a chat image is tapped, passing the view's tag (the
 * message_img value set by the adapter) as the "imgUrl" extra; an untagged view does nothing.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

class ChatImageClickListener implements View.OnClickListener {
    private final ImageView imageView;

    final ChatListAdapter adapter;

    ChatImageClickListener(ChatListAdapter adapter, ImageView imageView)

    {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        if (this.imageView.getTag() == null) {
            return;
        }
        Intent intent = new Intent(this.adapter.chatList, ViewImage.class);
        intent.putExtra("imgUrl", this.imageView.getTag().toString());
        this.adapter.chatList.startActivity(intent);
    }
}
