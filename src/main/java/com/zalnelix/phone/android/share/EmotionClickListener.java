/*
 * Opens the emotion picker from the detail activity with request code 1002, so its result reaches
 * onActivityResult under that code.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.zhufu.Emotions;

class EmotionClickListener implements View.OnClickListener {
	final ShareDetail detail;

	EmotionClickListener(ShareDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		detail.startActivityForResult(new Intent(detail, Emotions.class), 1002);
	}

}
