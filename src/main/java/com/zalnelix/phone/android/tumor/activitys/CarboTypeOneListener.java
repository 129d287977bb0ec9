/*
 * Click handler that shows imageView1 with its focused drawable and imageView2 with its plain one,
 * then records 1 in selectedUnit; CarboTypeTwoListener does the reverse and records 2.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import com.zalnelix.phone.android.tumor.R;

class CarboTypeOneListener implements android.view.View.OnClickListener {

	final Carbo carbo;

	CarboTypeOneListener(Carbo carbo) {
		super();
		this.carbo = carbo;
	}

	@Override
	public void onClick(View view) {
		carbo.imageView1.setImageResource(R.drawable.img_man_focus);
		carbo.imageView2.setImageResource(R.drawable.img_woman);
		carbo.selectedUnit = 1;
	}
}
