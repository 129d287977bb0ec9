/*
 * Checks once a minute whether ChatList has a location yet. Without one it reposts itself on
 * locationHandler after 60000 ms. With one it stops location updates and does not repost.
 */
package com.zalnelix.phone.android.plugin.chat;

class LocationPollTask implements Runnable
{
      final ChatList   chatList;

      LocationPollTask(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      @Override
      public void run()
      {
            if (this.chatList.lastLocation == null) {
                  this.chatList.locationHandler.postDelayed((Runnable) this, 60000L);
            }
            else {
                  this.chatList.stopLocationUpdates();
            }
      }
}
