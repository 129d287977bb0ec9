/*
 * Keeps Add_Profile.lowestYaoWei equal to the seekbar progress and updates the dialog label;
 * progress 80 shows "80 厘米". Touch start and stop do nothing.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.widget.SeekBar;

/**
 * 腰围的进度条改变监听类
 */
class YaoWeiSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Add_Profile profile;

	YaoWeiSeekListener(Add_Profile profile) {
		this.profile = profile;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
								  boolean fromUser) {
		// The factor of 1 makes the waist equal the progress, e.g. progress 95 gives 95.
		profile.lowestYaoWei = 1 * progress;
		profile.lowest_current_price.setText(profile.lowestYaoWei + " 厘米");
	}

}
