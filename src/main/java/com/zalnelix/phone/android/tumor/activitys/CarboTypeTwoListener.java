package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class CarboTypeTwoListener implements android.view.View.OnClickListener {

	final Carbo carbo;

	CarboTypeTwoListener(Carbo carbo) {
		super();
		this.carbo = carbo;
	}

	@Override
	public void onClick(View view) {
		carbo.imageView1.setImageResource(2130838032);
		carbo.imageView2.setImageResource(2130838035);
		carbo.selectedUnit = 2;
	}
}
