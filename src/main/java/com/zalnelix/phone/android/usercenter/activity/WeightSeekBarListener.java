/*
 * Shows the weight being dragged on a seek bar, in 斤, in the lowest_current_price text shared with
 * the height and waist bars. It keeps the raw progress in lowestTiZhong for WeightConfirmListener.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.widget.SeekBar;

class WeightSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final Health_Profile_Detail detail;

	WeightSeekBarListener(Health_Profile_Detail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		detail.lowestTiZhong = progress;
		detail.lowest_current_price.setText(detail.lowestTiZhong
				+ "斤");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
