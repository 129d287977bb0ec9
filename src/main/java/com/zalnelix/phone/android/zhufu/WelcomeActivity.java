/*
 * Welcome screen that inflates the welcome layout and swallows the back key, so pressing back
 * cannot leave it; all other keys go to the superclass. UserLogin starts it with CLEAR_TOP after a
 * user switch.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.util.ResourceUtils;

/**
 * Welcome
 */
public class WelcomeActivity extends BaseActivity {

	static final String TAG = "WelcomeActivity";

	@Override
	public View createContentView() {
		LayoutInflater mInflater = getLayoutInflater();
		return mInflater.inflate(
				ResourceUtils.getResourceId(this, "layout", "welcome"), null);
	}

	@Override
	protected void onCreate(Bundle onSavedInstanceState) {
		super.onCreate(onSavedInstanceState);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
