/*
 * Click handler that shows imageView2 focused and imageView1 plain, then records 2 in
 * selectedUnit, the counterpart of CarboTypeOneListener's 1, so the last tap decides the value.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import com.zalnelix.phone.android.tumor.R;

class CarboTypeTwoListener implements android.view.View.OnClickListener {

	final Carbo carbo;

	CarboTypeTwoListener(Carbo carbo) {
		super();
		this.carbo = carbo;
	}

	@Override
	public void onClick(View view) {
		carbo.imageView1.setImageResource(R.drawable.img_man);
		carbo.imageView2.setImageResource(R.drawable.img_woman_focus);
		carbo.selectedUnit = 2;
	}
}
