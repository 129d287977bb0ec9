package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.feedback.a_2;

/**
 * Opens the feedback screen through the a_2 helper.
 */
class FeedbackClickListener implements OnClickListener{
   final Mainmore activity;

   FeedbackClickListener(Mainmore activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      a_2.a(activity);
   }
}
