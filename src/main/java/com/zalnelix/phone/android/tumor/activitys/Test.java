package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.zalnelix.phone.android.tumor.R;

public class Test extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
	}

}
