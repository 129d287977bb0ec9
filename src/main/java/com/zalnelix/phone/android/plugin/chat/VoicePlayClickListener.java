/*
 * Plays a voice message when its bubble is tapped. The layout tag, "1-" or "2-" followed by the
 * stored voice key, is split on "-": part 1 names <key>.amr in the chat file directory and part 0
 * picks the focused bubble drawable. ChatList's previous player is released first, so only one
 * clip plays at a time. If MediaPlayer.create returns null, the click ends without changing the
 * bubble.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;

class VoicePlayClickListener implements View.OnClickListener {
    private final LinearLayout voiceLayout;

    final ChatListAdapter adapter;

    VoicePlayClickListener(ChatListAdapter adapter, LinearLayout voiceLayout)

    {
        this.adapter = adapter;
        this.voiceLayout = voiceLayout;
    }

    @Override
    public void onClick(View v) {
        String[] voiceArray = this.voiceLayout.getTag().toString().split("-");
        File file = new File(this.adapter.chatList.getChatFileDir(), voiceArray[1] + ".amr");
        if (this.adapter.chatList.player != null)
            this.adapter.chatList.player.release();
        this.adapter.chatList.player = MediaPlayer.create(this.adapter.context, Uri.fromFile(file));
        if (this.adapter.chatList.player == null)
            return;
        this.adapter.chatList.player.setOnCompletionListener(new VoiceCompletionListener(this, voiceArray,
                this.voiceLayout));
        this.adapter.chatList.player.setLooping(false);
        this.adapter.chatList.player.start();
        if ("1".equals(voiceArray[0]))
            this.voiceLayout.setBackgroundResource(ChatList.resHelper
                    .getResourceId("drawable", "chat_voice_from_focus"));
        else
            this.voiceLayout.setBackgroundResource(ChatList.resHelper
                    .getResourceId("drawable", "chat_voice_to_focus"));
    }
}
