/*
 * Handler owned by a PmConversation, which posts delayed runnables such as the location check
 * through it; messages get base Handler handling.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.Handler;
import android.os.Message;

class ConversationHandler extends Handler {
    final PmConversation conversation;

    ConversationHandler(PmConversation conversation) {
        super();
        this.conversation = conversation;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
