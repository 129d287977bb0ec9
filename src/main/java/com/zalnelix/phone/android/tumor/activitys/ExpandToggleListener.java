/*
 * Opens or closes a section on each tap and swaps the arrow icon to match. It mirrors the new
 * state into Mainmore.autoRefresh: true when the section is shown, false when it is hidden.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.zalnelix.phone.android.tumor.R;

class ExpandToggleListener implements OnClickListener{
   private final View target;
   private final ImageView icon;

   final Mainmore activity;

   ExpandToggleListener(Mainmore activity, View target, ImageView icon) {
      this.activity = activity;
      this.target = target;
      this.icon = icon;
   }

   public void onClick(View v) {
      int visibility = target.getVisibility();
      if (visibility == View.VISIBLE) {
         icon.setImageResource(R.drawable.ic_expand_down);
         target.setVisibility(View.GONE);
         activity.autoRefresh = false;
      } else {
         icon.setImageResource(R.drawable.ic_expand_up);
         target.setVisibility(View.VISIBLE);
         activity.autoRefresh = true;
      }
   }
}
