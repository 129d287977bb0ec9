/*
 * Location watchdog for a PmConversation: while no location has arrived it reposts itself on the
 * conversation's handler every 60 seconds, otherwise it removes the location listeners.
 */
package com.zalnelix.phone.android.zhufu;

class LocationCheckTask implements Runnable {
    final PmConversation conversation;

    LocationCheckTask(PmConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void run() {
        if(conversation.mLocation == null) {
            conversation.mHandler.postDelayed(this, 60000L);
        } else {
            conversation.removeLocationListeners();
        }
    }
}
