/*
 * After each edit, sets the activity's count label to the characters left under a 140 limit, or to
 * the excess in red once the text is over that limit.
 */
package com.zalnelix.phone.android.tumor;

import android.text.Editable;
import android.text.TextWatcher;

class CharCountWatcher implements TextWatcher {
    final SharesinaActivity activity;
    
    CharCountWatcher(SharesinaActivity activity) {
        this.activity = activity;
    }

	@Override
	public void afterTextChanged(Editable s) {
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		int length = activity.contentEdit.getText().toString().length();
		// For example, 150 characters shows 10 in red and 100 characters shows 40; the color is
		// only set on the over-limit branch.
		if (length > 140) {
			length = length - 140;
			activity.countView.setTextColor(0xFFFF0000);
		} else {
			length = 140 - length;
		}
		activity.countView.setText(String.valueOf(length));
	}
}
