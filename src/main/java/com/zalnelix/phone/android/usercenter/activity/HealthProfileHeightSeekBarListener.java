/*
 * Shows the height being dragged on a seek bar and keeps it in detail.LowestPrice for
 * HeightConfirmListener to store.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.widget.SeekBar;

class HealthProfileHeightSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final Health_Profile_Detail detail;

	HealthProfileHeightSeekBarListener(Health_Profile_Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar,
			int progress, boolean fromUser) {
		// Progress starts at zero, so 30 is added: progress 140 shows 170 厘米.
		detail.LowestPrice = progress + 30;
		detail.lowest_current_price.setText(detail.LowestPrice
				+ " 厘米");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
