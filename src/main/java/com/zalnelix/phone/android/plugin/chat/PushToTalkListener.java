/*
 * Drives hold-to-record voice messages on push_to_talk_button. Pressing shows the talk indicator,
 * stores the start time and starts recording. Releasing stops recording and hides the indicator,
 * then sends through SendMessageTask unless the press lasted under 500 ms, in which case the
 * recorded file is deleted. A cancel only stops recording and hides the indicator. Returning false
 * leaves the touch to the view's own handling.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.io.InputStream;

class PushToTalkListener implements View.OnClickListener, View.OnTouchListener {

    final ChatList chatList;

    PushToTalkListener(ChatList chatList) {
        this.chatList = chatList;

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == ChatList.resHelper.getResourceId("id", "push_to_talk_button")) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                chatList.pendingVoiceTime = System.currentTimeMillis();

                chatList.stopRecording();

                chatList.talkImageView.setVisibility(View.GONE);

                // Example: down at 10000 ms and up at 10400 ms gives 400, which is under 500, so
                // the clip is discarded.
                if ((chatList.pendingVoiceTime - chatList.pendingImageTime) < 500) {
                    Toast.makeText(chatList, "说话时间太短", Toast.LENGTH_LONG).show();
                    chatList.imageFile.delete();
                } else {
                    new SendMessageTask(chatList).execute(new InputStream[] {});
                }
            }

            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                chatList.stopRecording();

                chatList.talkImageView.setVisibility(View.GONE);
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                chatList.talkImageView.setVisibility(View.VISIBLE);

                chatList.pendingImageTime = System.currentTimeMillis();

                chatList.startRecording();

            }

        }
        return false;
    }
}
