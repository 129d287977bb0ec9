/*
 * Entry screen for an evaluation. It looks up its layout and views by name through ResourceIds,
 * sets the title and close button, and wires two choice buttons to separate listeners,
 * StartActivityEvaluateListener for the button with checkout results and
 * StartActivityNoCheckoutListener for the one without. Back closes the screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.utils.ResourceIds;

/**
 * 评测点击画面
 */
public class StartActivity extends Activity {
	private Button checkResultButton;
	private Button noCheckResultButton;
	private ImageButton backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is found by the name "startevaluation" rather than through R.
		setContentView(ResourceIds.getResourceId(getApplicationContext(),
				"layout", "startevaluation")); // 获取布局文件
		initViews();
	}

	/**
	 * 描述：通过findViewById()来获取控件的引用
	 */
	private void initViews() {
		ImageButton reload = (ImageButton) findViewById(ResourceIds
				.getResourceId(getApplicationContext(), "id", "main_reload")); // 重新加载按钮
		reload.setVisibility(View.VISIBLE);
		// The reload button is made visible and used as this screen's close control.
		reload.setOnClickListener(new StartActivityCloseListener(this));
		((TextView) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id",
				"title_txt"))).setText(getResources().getString(ResourceIds
				.getResourceId(getApplicationContext(), "string", "evaluation_title"))); // 标题
		checkResultButton = (Button) findViewById(ResourceIds.getResourceId(
				getApplicationContext(), "id", "btn_check_result")); // 有检查化验结果
		noCheckResultButton = (Button) findViewById(ResourceIds.getResourceId(
				getApplicationContext(), "id", "btn_no_check_result")); // 没有检查化验结果
		// Each listener gets this activity, so the choice is handled outside this class.
		checkResultButton.setOnClickListener(new StartActivityEvaluateListener(
				this));
		noCheckResultButton
				.setOnClickListener(new StartActivityNoCheckoutListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		// Finishes on back and then still lets the superclass handle the key.
		return super.onKeyDown(keyCode, event);
	}

}
