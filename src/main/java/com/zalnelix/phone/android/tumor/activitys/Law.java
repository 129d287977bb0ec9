package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Shows the legal statement text in a shared layout with a back button.
 */
public class Law extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 正式使用，公用一个layout
		super.setContentView(2130903226);
		
		// 设置内容
		TextView text = (TextView)findViewById(2131362615);
		text.setText(2131428159);
		
		// 设置标题
		TextView t = (TextView) findViewById(2131361842);
		t.setText("法律声明");
		
		ImageButton bt = (ImageButton) findViewById(2131361841);
		bt.setVisibility(View.VISIBLE);
		bt.setOnClickListener(new LawCloseListener(this));
	}
}
