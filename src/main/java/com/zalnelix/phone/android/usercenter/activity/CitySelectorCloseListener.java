/*
 * Clicking the bound view closes the CitySelector activity without setting a result.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class CitySelectorCloseListener implements View.OnClickListener {
	final CitySelector selector;

	CitySelectorCloseListener(CitySelector selector) {
		this.selector = selector;
	}

	public void onClick(View v) {
		selector.finish();
	}
}
