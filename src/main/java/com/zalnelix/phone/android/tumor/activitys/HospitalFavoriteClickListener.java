/*
 * Adds or removes the shown hospital from favorites, keyed by its URL. Removal happens here and
 * updates the button icon. Adding is handed to FavoriteTask.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.Toast;
import com.zalnelix.phone.android.tumor.R;

class HospitalFavoriteClickListener implements View.OnClickListener {
   final HospitalDetails details;
   /**
    * Key used in favoriteStore for this hospital.
    */
   private final String url;

   HospitalFavoriteClickListener(HospitalDetails details, String url) {
      this.details = details;
      this.url = url;
   }

   @Override
   public void onClick(View view) {
      // Tapping toggles: removal runs at once, adding runs in FavoriteTask with a progress dialog.
      if(this.details.favoriteStore.hasItem(this.url)) {
         // When removeItem returns false, only the failure toast shows and the icon stays
         // unchanged.
         if(this.details.favoriteStore.removeItem(this.url)) {
            Toast.makeText(this.details, "取消收藏成功", Toast.LENGTH_SHORT).show();
            this.details.favoriteButton.setImageResource(R.drawable.add_favor_btn_selector);
            // Returning here skips the failure toast below.
            return;
         }

         Toast.makeText(this.details, "取消收藏失败", Toast.LENGTH_SHORT).show();
      } else {
         (new FavoriteTask(this.details)).execute(new Void[0]);
      }

   }
}
