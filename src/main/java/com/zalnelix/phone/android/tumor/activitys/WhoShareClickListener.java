/*
 * Shares the shown WHO item's name as text through ShareUtil, with the result toasted by
 * ShareCallback.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.ShareCallback;
import com.zalnelix.phone.android.tumor.utils.ShareUtil;

import java.text.MessageFormat;

class WhoShareClickListener implements View.OnClickListener { 
	final WHO_Third activity;

	/**
	 * Created once and reused for every share from this listener.
	 */
	com.umeng.api.sns.n shareCallback;
	
	WhoShareClickListener(WHO_Third activity) {
		this.activity = activity;
		this.shareCallback = new ShareCallback(activity);
	}

	@Override
	public void onClick(View v) { 
		// itemName fills {0} of the share format; the tapped view's id picks the target.
		String text = MessageFormat.format(activity.getString(R.string.print_tumo_handbooks_share_fmt), activity.itemName);
		byte[] thumb = null;
		ShareUtil.shareTo(v.getContext(), v.getId(), text, thumb ,shareCallback);
	}
}
