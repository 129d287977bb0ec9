/*
 * Click handler for the feedback send button. It disables the button, checks the typed text, and
 * then either shows a short toast and re-enables the button or starts SendReplyTask.
 */
package com.zalnelix.phone.android.analysis.common;

import android.view.View;
import android.widget.Toast;

//send feedback
class FeedbackSendClickListener implements View.OnClickListener {
        final FeedbackConversation tmp;

        FeedbackSendClickListener(FeedbackConversation child) {
            this.tmp = child;
        }

        @Override
        public void onClick(View v) {
            // Disabling first blocks a second tap while the reply is being sent. Each rejection
            // path turns the button back on, but the send path leaves it disabled here.
            tmp.umeng_fb_btnSendFb.setClickable(false);

            if ((tmp.umeng_fb_editTxtFb.getText().toString()).equals("")) {
                CharSequence text = "";// Empty input reminder
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(tmp, text, duration);

                toast.show();

                tmp.umeng_fb_btnSendFb.setClickable(true);
            } else if (tmp.umeng_fb_editTxtFb.getText().toString().length() > 140) {
                CharSequence text = "";// Too long input reminder
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(tmp, text, duration);

                toast.show();

                tmp.umeng_fb_btnSendFb.setClickable(true);
            } else {
                // Only text of 1 to 140 chars reaches this branch.
                new SendReplyTask(tmp).execute(new String[0]);
            }
        }
    }
