/*
 * Press-to-talk handling for the voice button of a PmConversation. Pressing picks a new .amr file,
 * shows the recording dialog and starts the recorder; releasing stops it and opens a confirmation
 * dialog with play, cancel and send buttons; a cancelled gesture only stops recording.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.Environment;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

class VoiceRecordTouchListener implements View.OnTouchListener {
    final PmConversation conversation;

    VoiceRecordTouchListener(PmConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionevent) {
        // Action 0 is ACTION_DOWN, action 1 is ACTION_UP and action 3 is ACTION_CANCEL; move events are ignored.
        switch(motionevent.getAction()) {
        default:
            break;

        // Audio goes to a zhufu_share folder on external storage, created if missing, or to the
        // app cache when storage is not mounted.
        case 0:
            if(conversation.sdCardLoaded()) {
                conversation.audioDir = new File(Environment.getExternalStorageDirectory()
                        + "/zhufu_share");
                if(!conversation.audioDir.exists()) {
                    conversation.audioDir.mkdirs();
                }
            } else {
                conversation.audioDir = conversation.getCacheDir();
            }
            // Names the file from the current local time as year-month-day_hour-minute-second plus
            // .amr, so two presses in the same second reuse one name; audioFile must be set before
            // startRecordVioce reads it.
            conversation.audioFile = new File(conversation.audioDir, (new StringBuilder())
                    .append(DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA))).append(".amr").toString());
            conversation.dialogRecording.setContentView(R.layout.dialog_voice_recording);
            conversation.dialogRecording.show();
            conversation.startRecordVioce();
            break;

        // A cancelled gesture hides the dialog and stops recording without offering the
        // confirmation dialog.
        case 3:
            conversation.dialogRecording.dismiss();
            conversation.stopRecordVoice();
            break;

        case 1:
            conversation.dialogRecording.dismiss();
            conversation.stopRecordVoice();
            conversation.dialogRecordOk.setContentView(R.layout.dialog_voice_record_ok);
            ImageView play = (ImageView)conversation.dialogRecordOk.findViewById(R.id.audio_complete_play);
            Button cancel = (Button)conversation.dialogRecordOk.findViewById(R.id.audio_complete_cancel);
            Button send = (Button)conversation.dialogRecordOk.findViewById(R.id.audio_complete_send);
            play.setOnClickListener(new ThreadLaunchClickListener(this));
            cancel.setOnClickListener(new DismissDialogListener(this));
            send.setOnClickListener(new NoopClickListener(this));
            conversation.dialogRecordOk.show();
            conversation.showToast("MotionEvent.ACTION_UP");
            break;
        }
        // Not consuming the event lets the button's own touch handling run as well.
        return false;
    }
}
