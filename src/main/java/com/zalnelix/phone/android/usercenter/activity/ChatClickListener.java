/*
 * On click, hides any unread badge and resets the index's send_count to "0" so NewsCountTask draws
 * no badge from the old value, then opens ChatTab.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;

class ChatClickListener implements View.OnClickListener {
    final UserCenterIndex index;

    ChatClickListener(UserCenterIndex index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // badge may still be null if no non-zero count has been shown yet.
        if (index.badge != null) {
            index.badge.hide();
        }
        index.send_count = "0";
        Intent intent = new Intent(index, ChatTab.class);
        index.startActivity(intent);
    }
}
