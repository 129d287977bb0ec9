package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.R;

/**
 * Inverse test of CouponShareMenuToggleListener: only VISIBLE hides the menu, and GONE or INVISIBLE
 * shows it.
 */
class ShareMenuVisibilityListener implements android.view.View.OnClickListener {
	final CouponDetail couponDetail;

	ShareMenuVisibilityListener(CouponDetail couponDetail) {
		this.couponDetail = couponDetail;
	}

	@Override
	public void onClick(View v) {
		View sharemenuLayout = couponDetail.findViewById(R.id.share_menu_layout);
		if (sharemenuLayout.getVisibility() == View.VISIBLE)
			sharemenuLayout.setVisibility(View.GONE);
		else
			sharemenuLayout.setVisibility(View.VISIBLE);
	}
}
