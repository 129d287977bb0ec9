/*
 * Shares the open medical-evidence item as text. The item's name is formatted into a string
 * resource, and ShareUtil picks the target from the id of the tapped button.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.ShareCallback;
import com.zalnelix.phone.android.tumor.utils.ShareUtil;
import com.umeng.api.sns.n;

import java.text.MessageFormat;

/**
 * Shares the current evidence title; the callback is made once and reused.
 */
class EvidenceShareClickListener implements OnClickListener{
   final MedicalEvidence_Second activity;
   /**
    * Created once in the constructor, so every share from this listener reports through the same
    * callback.
    */
   n shareListener;

   EvidenceShareClickListener(MedicalEvidence_Second activity) {
      this.activity = activity;
      shareListener = new ShareCallback(activity);
   }
         
   public void onClick(View v) {
      // activity.name fills the {0} placeholder. MessageFormat treats single quotes in the pattern
      // as quoting, so a literal apostrophe must be doubled in the resource.
      String message = MessageFormat.format(activity.getString(R.string.share_evidence_message), activity.name);
      // No image is attached to this share.
      byte[] image = null;
      // The clicked view's id picks the share target.
      ShareUtil.shareTo(v.getContext(), v.getId(), message, image, shareListener);
      return;
   }
}
