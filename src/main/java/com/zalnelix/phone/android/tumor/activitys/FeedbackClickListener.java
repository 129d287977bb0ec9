/*
 * Passes the Mainmore activity to FeedbackService so the feedback screen opens from that context.
 * No state is kept beyond the activity reference.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.analysis.common.FeedbackService;

/**
 * Opens the feedback screen.
 */
class FeedbackClickListener implements OnClickListener{
   final Mainmore activity;

   FeedbackClickListener(Mainmore activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      FeedbackService.openFeedbackSDK(activity);
   }
}
