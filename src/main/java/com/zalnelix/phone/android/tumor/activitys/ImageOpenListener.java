/*
 * On click, switches the stored image URL from its "_small" form to "_big" and opens it in
 * ImageActivyty with the activity transition animations.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import com.zalnelix.phone.android.tumor.R;

class ImageOpenListener implements View.OnClickListener {
   final HospitalDetails details;

   ImageOpenListener(HospitalDetails details) {
      this.details = details;
   }

   @Override
   public void onClick(View view) {
      // The replacement is written back to details.url; a second click finds no "_small" and
      // leaves the URL as it is.
      this.details.url = this.details.url.replace("_small", "_big");
      Intent intent = new Intent(this.details, ImageActivyty.class);
      intent.putExtra("url", this.details.url);
      this.details.startActivity(intent);
      this.details.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
   }
}
