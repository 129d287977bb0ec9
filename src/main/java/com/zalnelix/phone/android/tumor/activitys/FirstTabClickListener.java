/*
 * Click handler for the first of two Carbo options: highlights textView4, clears textView5's
 * background and sets selectedSex to 1.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.tumor.R;

class FirstTabClickListener implements View.OnClickListener {
	final Carbo carbo;

	FirstTabClickListener(Carbo carbo) {
		this.carbo = carbo;
	}

	@Override
	public void onClick(View arg0) {
		carbo.textView4.setBackgroundResource(R.drawable.grzllm_s);
		carbo.textView5.setBackgroundDrawable(null);
		carbo.selectedSex = 1;
	}
}
