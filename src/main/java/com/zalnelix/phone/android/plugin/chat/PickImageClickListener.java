/*
 * Hides the options panel and launches ChatList's camera intent with request code 1001, distinct
 * from the 1000 used for the emotion picker.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.View;

class PickImageClickListener implements View.OnClickListener
{
      final ChatList   chatList;

      PickImageClickListener(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      public void onClick(final View v)
      {
            this.chatList.moreLayout.setVisibility(View.GONE);
            this.chatList.startActivityForResult(this.chatList.buildCameraIntent(), 1001);
      }
}
