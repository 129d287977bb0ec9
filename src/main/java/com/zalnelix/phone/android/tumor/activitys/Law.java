/*
 * Shows the legal statement text from resources under a fixed title, with the title bar's
 * main_reload button made visible and handled by LawCloseListener.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import com.zalnelix.phone.android.tumor.R;

public class Law extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 正式使用，公用一个layout
		super.setContentView(R.layout.law);
		
		// 设置内容
		TextView text = (TextView)findViewById(R.id.law_text);
		text.setText(R.string.law_statement);
		
		// 设置标题
		TextView t = (TextView) findViewById(R.id.title_txt);
		t.setText("法律声明");
		
		// The layout's main_reload control is reused here as the close button.
		ImageButton bt = (ImageButton) findViewById(R.id.main_reload);
		bt.setVisibility(View.VISIBLE);
		bt.setOnClickListener(new LawCloseListener(this));
	}
}
