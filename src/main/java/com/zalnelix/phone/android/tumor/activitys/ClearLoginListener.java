/*
 * Wipes every preference held by the activity's editor but keeps one marker entry, commits, then
 * opens User_Identify_First and finishes this screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ClearLoginListener implements OnClickListener{
   final Mainmore activity;

   ClearLoginListener(Mainmore activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      // The editor applies clear() before the puts on commit, so the marker entry survives.
      activity.prefsEditor.clear();
      activity.prefsEditor.putString("更多", "返回");
      activity.prefsEditor.commit();

      Intent intent1 = new Intent(activity, User_Identify_First.class);
      activity.startActivity(intent1);
      activity.finish();
   }
}
