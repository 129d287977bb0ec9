/*
 * Opens the profile screen of a message's sender when its avatar is tapped, passing the sender's
 * uid and nickname as extras.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.zhufu.bussiness.UserPm;

class AvatarClickListener implements android.view.View.OnClickListener {
  final PmConversationAdapter adapter;
  private final UserPm pm;

  AvatarClickListener(PmConversationAdapter pmconversationadapter, UserPm userpm) {
    adapter = pmconversationadapter;
    pm = userpm;
  }

  public void onClick(View view) {
    Intent intent = new Intent(adapter.conversation, UserInfoActivity.class);
    // The nickname is stored under the key "username", next to the uid.
    intent.putExtra("uid", pm.fromUid);
    intent.putExtra("username", pm.fromNickname);
    adapter.conversation.startActivity(intent);
  }
}
