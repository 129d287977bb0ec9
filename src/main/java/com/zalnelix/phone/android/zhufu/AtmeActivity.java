/*
 * Minimal screen that hides the inherited title bar and uses one TextView with a fixed label as
 * its entire content.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalnelix.phone.android.share.BaseActivity;

public class AtmeActivity extends BaseActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideTitle();
		
	}
	
	public View createContentView(){
		TextView t=  new TextView(this);
		t.setText("@我");
		
		return t;
		
	}}
