/*
 * Shares the shown hospital's name as text through ShareUtil. ShareCallback reports the result as
 * a toast.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import java.text.MessageFormat;

import com.zalnelix.phone.android.tumor.utils.ShareCallback;
import com.zalnelix.phone.android.tumor.utils.ShareUtil;
import com.umeng.api.sns.n;
import com.zalnelix.phone.android.tumor.R;

class HospitalShareClickListener implements View.OnClickListener {
   final HospitalDetails details;
   /**
    * Built once in the constructor and reused for every tap.
    */
   n shareListener;

   HospitalShareClickListener(HospitalDetails details) {
      this.details = details;
      this.shareListener = new ShareCallback(details);
   }

   @Override
   public void onClick(View view) {
      // The hospital name fills the first placeholder of the share text pattern.
      String text = MessageFormat.format(this.details.getString(R.string.share_info_hospital), new Object[]{this.details.hospitalName});
      // No image is shared, only text.
      byte[] image = (byte[])null;
      // The tapped view's id selects the share target, so one listener can serve several share
      // buttons.
      ShareUtil.shareTo(view.getContext(), view.getId(), text, image, this.shareListener);
   }
}
