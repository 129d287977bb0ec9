/*
 * Hides the options panel and opens the Emotions picker for a result with request code 1000.
 * There, EmotionClickListener sends back the chosen image id and text.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.content.Intent;
import android.view.View;

class OpenEmotionsListener implements View.OnClickListener
{
      final ChatList   chatList;

      OpenEmotionsListener(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      public void onClick(final View v)
      {
            this.chatList.moreLayout.setVisibility(View.GONE);
            final Intent emotion = new Intent(this.chatList, Emotions.class);
            this.chatList.startActivityForResult(emotion, 1000);
      }
}
