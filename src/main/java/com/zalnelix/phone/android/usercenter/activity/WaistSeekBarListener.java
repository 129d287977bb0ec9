/*
 * Shows the waist being dragged on a seek bar, in centimetres, in the shared lowest_current_price
 * text, and keeps it in lowestYaoWei for WaistConfirmListener.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.widget.SeekBar;

class WaistSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final Health_Profile_Detail detail;

	WaistSeekBarListener(Health_Profile_Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// No offset: progress 80 means 80 厘米.
		detail.lowestYaoWei = progress * 1;
		detail.lowest_current_price.setText(detail.lowestYaoWei
				+ " 厘米");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
