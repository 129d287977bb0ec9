/*
 * Click listener that ends the owning Carbo activity by calling finish on it.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class CarboBackListener implements View.OnClickListener {
	final Carbo owner;

	CarboBackListener(Carbo owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
		
	}
}
