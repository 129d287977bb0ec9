package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class CarboTypeOneListener implements android.view.View.OnClickListener {

	final Carbo carbo;

	CarboTypeOneListener(Carbo carbo) {
		super();
		this.carbo = carbo;
	}

	@Override
	public void onClick(View view) {
		carbo.imageView1.setImageResource(2130838033);
		carbo.imageView2.setImageResource(2130838034);
		carbo.selectedUnit = 1;
	}
}
