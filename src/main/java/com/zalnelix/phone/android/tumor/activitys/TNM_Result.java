/*
 * Result screen for one TNM staging query. It builds a request URL from the tnm_result string
 * resource and the Intent extras, sets the title to the tumor name, wires the back button and then
 * starts TNMResultLoadTask with this activity. The task is started last, after url is complete.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

public class TNM_Result extends Activity {
	LinearLayout topLayout;
	LinearLayout emptyLayout;

	private ImageButton backButton;
	private TextView titleText;

	TextView contentText;
	String url;

	com.zalnelix.phone.android.tumor.utils.TumorApiClient userManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tnm_result);
		userManager = com.zalnelix.phone.android.tumor.utils.TumorApiClient
				.getInstance(this);
		topLayout = (LinearLayout) findViewById(R.id.rl_performlayout);
		topLayout.setVisibility(View.VISIBLE);
		emptyLayout = (LinearLayout) findViewById(R.id.rl_empty);
		emptyLayout.setVisibility(View.GONE);
		
		
		contentText = (TextView) findViewById(R.id.tv_content);

		// The base string is followed by "&name=value" pairs, so it must already contain a query
		// part.
		url = getString(R.string.tnm_result);
		Intent intent = getIntent();
		// The name parameter is always appended, and the other fields below only when the extra is
		// present.
		url = url + "&index_22_tumorname=" + intent.getStringExtra("name");

		// Each staging field is looked up by its Chinese extra key and appended under its own
		// index_22_ parameter name.
		if(intent.getStringExtra("原发肿瘤")!=null){
			url = url + "&index_22_yuanfazhongliu=" +  intent.getStringExtra("原发肿瘤");
		}
		if(intent.getStringExtra("区域淋巴结")!=null){
			url = url + "&index_22_linbajiezhuanyi=" + intent.getStringExtra("区域淋巴结");
		}
		if(intent.getStringExtra("远处转移")!=null){
			url = url + "&index_22_yuanchuzhuanyi=" + intent.getStringExtra("远处转移");
		}
		if(intent.getStringExtra("有丝分裂率")!=null){
			url = url + "&index_22_yousifenlie=" + intent.getStringExtra("有丝分裂率");
		}
		if(intent.getStringExtra("组织病理学分级")!=null){
			url = url + "&index_22_zuzhibingli=" + intent.getStringExtra("组织病理学分级");
		}
		if(intent.getStringExtra("位置")!=null){
			url = url + "&index_22_weizhi=" + intent.getStringExtra("位置");
		}
		// Logs the finished URL at error level.
		Log.e("&&&&&&&&&", url);
		titleText = (TextView) findViewById(R.id.title_txt);
		titleText.setText(intent.getStringExtra("name"));

		backButton = (ImageButton) findViewById(R.id.image_left);
		backButton.setVisibility(View.VISIBLE);
		backButton
				.setOnClickListener(new TNMResultCloseListener(
						this));


		new TNMResultLoadTask(this).execute(new String[0]);
	}
}
