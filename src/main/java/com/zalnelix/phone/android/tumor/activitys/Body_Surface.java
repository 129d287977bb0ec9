/*
 * Body surface area screen. It loads the bodysurface layout, titles the header, and shows a back
 * button that closes through BodySurfaceCloseClickListener. The height, weight and result images
 * each get an option listener, and the calculate button gets a SurfaceAreaListener. A header image
 * toggles the layout, and five share icons use a single share listener. Every listener is given
 * this activity, whose input and result views are package-visible fields.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

public class Body_Surface extends Activity {

	EditText et1, et2;
	
	ImageView iv1, iv2, iv3;

	TextView tv1;

	String p1, p2;

	int unit = 0;
	/************** 以下为标题栏的内容 ***********/
	private TextView titleText;

	private ImageButton backButton;
	
	// 计算面积按钮
	private Button btn_calc;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before the findViewById calls, or they return null.
		super.setContentView(R.layout.bodysurface);

		iv1 = (ImageView) findViewById(R.id.body_surface_height_image);
		iv2 = (ImageView) findViewById(R.id.body_surface_weight_image);
		iv3 = (ImageView) findViewById(R.id.body_surface_count_image);
		et1 = (EditText) findViewById(R.id.body_surface_height_text);
		et2 = (EditText) findViewById(R.id.body_surface_weight_text);
		tv1 = (TextView) findViewById(R.id.body_surface_count_text);

		titleText = (TextView) findViewById(R.id.header_text);

		// 设置标题栏标题
		titleText.setText("体表面积计算");

		// 获取返回按钮
		backButton = (ImageButton) findViewById(R.id.button_back);
		// Button.VISIBLE is the View.VISIBLE constant inherited through Button.
		backButton.setVisibility(Button.VISIBLE);
		backButton.setOnClickListener(new BodySurfaceCloseClickListener(this));

		iv1.setOnClickListener(new BodySurfaceOption1ClickListener(this));
		iv2.setOnClickListener(new BodySurfaceOption2ClickListener(this));
		iv3.setOnClickListener(new BodySurfaceOption3ClickListener(this));

		btn_calc = (Button) findViewById(R.id.calc_body);
		btn_calc.setOnClickListener(new SurfaceAreaListener(this));
		
		// 获取Loyout
		final LinearLayout layout = (LinearLayout) findViewById(R.id.body_surface_layout);
		// 获取切换布局按钮
		ImageView btn_layout = (ImageView) findViewById(R.id.id_header_change);
		btn_layout.setOnClickListener(new BodySurfaceToggleLayoutListener(this));

		// 调用分享功能
		BodySurfaceShareClickListener st = new BodySurfaceShareClickListener(
				this);
		((ImageView) findViewById(R.id.share_tx)).setOnClickListener(st);
		((ImageView) findViewById(R.id.share_sinaWeibo))
				.setOnClickListener(st);
		((ImageView) findViewById(R.id.share_tWeibo))
				.setOnClickListener(st);
		((ImageView) findViewById(R.id.share_renren))
				.setOnClickListener(st);
		((ImageView) findViewById(R.id.share_message))
				.setOnClickListener(st);
	}

}
