/*
 * Click handler for Carbo's three-way selector: it highlights textView2 with size_ok2, clears
 * textView1 and textView3, and sets heightCm to 6, the middle of the three values.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.tumor.R;

class CarboColorTwoListener implements android.view.View.OnClickListener {

	final Carbo carbo;

	CarboColorTwoListener(Carbo carbo) {
		super();
		this.carbo = carbo;
	}

	@Override
	public void onClick(View view) {
		carbo.textView1.setBackgroundDrawable(null);
		carbo.textView2.setBackgroundResource(R.drawable.size_ok2);
		carbo.textView3.setBackgroundDrawable(null);
		carbo.heightCm = 6L;
	}
}
