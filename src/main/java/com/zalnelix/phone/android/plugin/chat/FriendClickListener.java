/*
 * Click handler that hides the chat screen's more panel and starts the system contact picker for a
 * result. The picker is started from the chat activity, so the result comes back to it.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class FriendClickListener implements View.OnClickListener
{
      final ChatList   chatList;

      FriendClickListener(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      /**
       * Hides the more panel and opens the contact picker; the pick comes back with request code
       * contactRequest (1111), which fills the input with the contact's name and number.
       */
      public void onClick(final View v)
      {
            this.chatList.moreLayout.setVisibility(View.GONE);
            final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // The result reaches the chat screen's onActivityResult under contactRequest, so any
            // handling there must check that same code.
            this.chatList.startActivityForResult(intent, this.chatList.contactRequest);
      }
}
