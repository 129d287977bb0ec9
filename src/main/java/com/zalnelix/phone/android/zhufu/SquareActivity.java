/*
 * Activity titled 广场 that supplies no content of its own, since createContentView returns null.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.Bundle;
import android.view.View;

import com.zalnelix.phone.android.share.BaseActivity;

public class SquareActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("广场");
	}

	@Override
	public View createContentView() {
		return null;
	}

}
