/*
 * Shares the shown medicine's name as text through ShareUtil, with the outcome reported by
 * ShareCallback.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.ShareCallback;
import com.zalnelix.phone.android.tumor.utils.ShareUtil;
import com.umeng.api.sns.n;

import java.text.MessageFormat;

class MedicineShareClickListener implements View.OnClickListener{

	/**
	 * One callback per listener, created in the constructor.
	 */
	n shareHelper;
	final Tumor_Medicines_Detail activity;
	MedicineShareClickListener(Tumor_Medicines_Detail activity){
		this.activity = activity;
		this.shareHelper = new ShareCallback(activity);
	}
	
	@Override
	public void onClick(View v) {
		// cnameText fills the {0} placeholder of the template.
		String content = MessageFormat.format(activity.getString(R.string.share_detail_template), activity.cnameText);
		byte[] image = null;		
		ShareUtil.shareTo(v.getContext(), v.getId(), content, image, shareHelper);
	}

}
