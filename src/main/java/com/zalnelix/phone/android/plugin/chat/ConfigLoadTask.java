/*
 * Loads the polling configuration for the service's app id from its message store off the UI
 * thread. Back on the UI thread it parses the configuration and starts the polling loop on a new
 * background HandlerThread.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;

class ConfigLoadTask extends AsyncTask<String, Void, String>
{
      final LoopMessageService   service;

      ConfigLoadTask(final LoopMessageService service)
      {
            this.service = service;
      }

      protected String doInBackground(final String... args)
      {
            return this.fetchConfig(args);
      }

      protected void onPostExecute(final String result)
      {
            this.applyConfig(result);
      }

      @Override
      protected void onPreExecute()
      {
            super.onPreExecute();
      }

      protected String fetchConfig(final String... args)
      {
            return this.service.messageStore.loadLoopConfig(this.service.appId);
      }

      // 配置为逗号分隔的两个间隔值
      protected void applyConfig(final String result)
      {
            // For example, "5000,60000" sets pollInterval to 5000 and timeout to 60000, and the
            // first poll is posted 5000 ms later. A null result starts nothing. A value with no
            // comma or with non-numeric parts throws here, on the UI thread.
            super.onPostExecute(result);
            if (result != null) {
                  final String[] resultArray = result.split(",");
                  this.service.pollInterval = Integer.parseInt(resultArray[0]);
                  this.service.timeout = Integer.parseInt(resultArray[1]);
                  this.service.retryInterval = this.service.pollInterval;
                  (this.service.handlerThread = new HandlerThread("LoopMessageService")).start();
                  // The handler is built after start() because getLooper waits for the started
                  // thread's looper. Tasks posted to this handler run on that thread, not on the
                  // UI thread.
                  this.service.handler = new Handler(this.service.handlerThread.getLooper());
                  this.service.handler.postDelayed(this.service.pollTask, (long) this.service.retryInterval);
            }
      }
}
