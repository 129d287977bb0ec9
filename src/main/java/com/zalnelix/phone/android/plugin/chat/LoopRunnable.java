/*
 * Performs one polling step for LoopMessageService. It picks the next delay from the foreground
 * state, polls, then reposts itself on service.handler. With the configuration "5000,60000" it
 * polls every 5 s in the foreground and every 60 s otherwise.
 */
package com.zalnelix.phone.android.plugin.chat;

class LoopRunnable implements Runnable
{
      final LoopMessageService   service;

      LoopRunnable(final LoopMessageService service)
      {
            this.service = service;
      }

      @Override
      public void run()
      {
            if (!this.service.isAppInForeground()) {
                  this.service.retryInterval = this.service.timeout;
            }
            else {
                  this.service.retryInterval = this.service.pollInterval;
            }
            this.service.pollMessages();
            this.service.handler.postDelayed((Runnable) this, (long) this.service.retryInterval);
      }
}
