/*
 * Click handler for Carbo's three-way selector: it highlights textView3 with size_ok2, clears
 * textView1 and textView2, and sets heightCm to 7; the sibling listeners set 5 and 6.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.tumor.R;

class CarboColorThreeListener implements android.view.View.OnClickListener {

	final Carbo carbo;

	CarboColorThreeListener(Carbo carbo) {
		super();
		this.carbo = carbo;
	}

	@Override
	public void onClick(View view) {
		carbo.textView1.setBackgroundDrawable(null);
		carbo.textView2.setBackgroundDrawable(null);
		carbo.textView3.setBackgroundResource(R.drawable.size_ok2);
		carbo.heightCm = 7L;
	}
}
