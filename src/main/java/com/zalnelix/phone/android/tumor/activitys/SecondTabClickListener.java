package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.tumor.R;

/**
 * Click handler for the second Carbo option: clears textView4, highlights textView5 and sets
 * selectedSex to 2.
 */
class SecondTabClickListener implements View.OnClickListener {
	final Carbo carbo;

	SecondTabClickListener(Carbo carbo) {
		this.carbo = carbo;
	}

	@Override
	public void onClick(View arg0) {
		carbo.textView4.setBackgroundDrawable(null);
		carbo.textView5.setBackgroundResource(R.drawable.grzllm_s);
		carbo.selectedSex = 2;
	}
}
