/*
 * Holds the time, message, avatar and photo views of one chat list row.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.widget.ImageView;
import android.widget.TextView;

class ChatViewHolder
{
      TextView    timeView;
      TextView    messageView;
      ImageView   avatarView;
      ImageView   photoView;
}
