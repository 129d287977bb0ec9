/*
 * Shows or hides the coupon detail's share menu each time the share button is clicked.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;

/**
 * Toggles the share menu: GONE becomes VISIBLE, and any other state, including INVISIBLE, becomes
 * GONE.
 */
class CouponShareMenuToggleListener implements View.OnClickListener {

	final CouponDetail couponDetail;

	CouponShareMenuToggleListener(CouponDetail couponDetail) {
		this.couponDetail = couponDetail;
	}

	@Override
	public void onClick(View view) {
		// The layout is looked up on every click, so it must exist in couponDetail's current
		// layout under this id.
		LinearLayout sharemenuLayout = (LinearLayout) couponDetail.findViewById(R.id.share_menu_layout);
		if (sharemenuLayout.getVisibility() == View.GONE) {
			sharemenuLayout.setVisibility(View.VISIBLE);
		} else {
			sharemenuLayout.setVisibility(View.GONE);
		}
	}
}
