/*
 * Copies seekbar progress straight into Add_Profile.lowestTiZhong, in 斤 with no offset, and
 * updates lowest_current_price; progress 120 shows "120斤". Touch start and stop are ignored.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.widget.SeekBar;

/**
 * 体重的进度条改变监听类
 */
class TiZhongSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Add_Profile profile;

	TiZhongSeekListener(Add_Profile profile) {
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
		profile.lowestTiZhong = progress;
		profile.lowest_current_price.setText(profile.lowestTiZhong + "斤");
	}

}
