/*
 * Click handler for Carbo's three-way selector: it gives textView1 the size_ok2 background, clears
 * the other two, and sets heightCm to 5, so exactly one option stays highlighted.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.tumor.R;

class CarboColorOneListener implements android.view.View.OnClickListener {

	final Carbo carbo;

	CarboColorOneListener(Carbo carbo) {
		super();
		this.carbo = carbo;
	}

	@Override
	public void onClick(View view) {
		carbo.textView1.setBackgroundResource(R.drawable.size_ok2);
		carbo.textView2.setBackgroundDrawable(null);
		carbo.textView3.setBackgroundDrawable(null);
		carbo.heightCm = 5L;
	}
}
