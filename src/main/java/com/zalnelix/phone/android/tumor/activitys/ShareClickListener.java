/*
 * Shares the current doctor: each click formats the share_doctor string with doctorName and hands
 * it to ShareUtil.shareTo, together with the clicked view's id and a ShareCallback built once for
 * this listener.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.ShareCallback;
import com.zalnelix.phone.android.tumor.utils.ShareUtil;
import com.umeng.api.sns.n;

import java.text.MessageFormat;

class ShareClickListener implements OnClickListener{

	final Doctorinfo doctorInfo;
	n shareListener;
	
	ShareClickListener(Doctorinfo doctor){
		this.doctorInfo = doctor;
		shareListener = new ShareCallback(doctorInfo);
	}
	@Override
	public void onClick(View v) {
		String message = MessageFormat.format(doctorInfo.getString(R.string.share_doctor), doctorInfo.doctorName);
		// The image argument is always null here, so only the text is passed on.
		byte[] image = null;
		ShareUtil.shareTo(v.getContext(), v.getId(), message, image, shareListener);
	}
}
