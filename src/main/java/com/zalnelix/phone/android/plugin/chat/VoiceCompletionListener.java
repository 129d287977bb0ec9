/*
 * Restores a voice bubble's idle background when its playback finishes, undoing the focus drawable
 * set when play started. The tag parts come from VoicePlayClickListener: a part 0 of "1" selects
 * chat_voice_from, and any other value selects chat_voice_to.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.media.MediaPlayer;
import android.widget.LinearLayout;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    private final String[] voiceParts;

    private final LinearLayout voiceLayout;

    final VoicePlayClickListener parent;

    VoiceCompletionListener(VoicePlayClickListener parent, String[] parts, LinearLayout voiceLayout)

    {
        this.parent = parent;
        this.voiceParts = parts;
        this.voiceLayout = voiceLayout;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if ("1".equals(this.voiceParts[0]))
            this.voiceLayout.setBackgroundResource(ChatList.resHelper.getResourceId("drawable", "chat_voice_from"));
        else
            this.voiceLayout.setBackgroundResource(ChatList.resHelper.getResourceId("drawable", "chat_voice_to"));
    }
}
