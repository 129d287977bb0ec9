/*
 * Runs a scored questionnaire built from sex, yes/no radio pairs, height and weight. All views and
 * strings are looked up by type and name through ResourceIds rather than through R constants. The
 * compute button's SubmitClickListener and the sex group's GlucoseRadioListener receive this
 * activity, so they can use its fields, addScore, computeBmiScore and showToast. The running score
 * lives in a field that is cleared on every resume, and the back key returns to StartActivity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.utils.ResourceIds;

public class EvaluateActivity extends Activity {
	/**
	 * Running total changed through addScore and set back to 0 in onResume.
	 */
	int score = 0;
	/** 性别 */
	RadioButton sexManButton;
	RadioButton sexWomenButton;
	RadioButton illTrueButton;
	RadioButton illFalseButton;
	/** 蛋白尿 */
	RadioButton proteinAboveButton;
	RadioButton proteinBelowButton;
	/** TG值 */
	RadioButton tgAboveButton;
	RadioButton tgBelowButton;
	/** BP值 */
	RadioButton bpNoZeroButton;
	RadioButton bpZeroButton;
	/** 性别容器 */
	private RadioGroup sexGroup;
	/** 身高 */
	EditText statureInput;
	/** 体重 */
	EditText weightInput;
	Double weightKg;
	Double heightMeters;

	private Button computeButton;

	/** 增加分数 */
	final int addScore(int score) {
		// Adds to the field and returns the new total; for example, a total of 3 plus 2 returns 5.
		return this.score += score;
	}

	// 由身高(厘米)和体重计算 BMI 并换算成分数
	final int computeBmiScore(Double height, Double weight) {
		// Height is in centimetres, so dividing its square by 10000 gives square metres. For
		// example, 170 cm and 80 kg give 28900/10000 = 2.89, and 80/2.89 ≈ 27.68, which the cast
		// cuts to 27. A zero height divides by zero.
		int ageScore = (int) (weight / (height * height / 10000.));
		// Truncated BMI 25 or below scores 0, 26 to 29 scores 2, and above 29 scores 5; the
		// example above scores 2, and 25.9 counts as 25 and scores 0.
		return ageScore <= 25 ? 0 : 25 < ageScore && ageScore <= 29 ? 2 : 5;
	}

	/**
	 * Must run after setContentView, because every lookup searches the evaluate layout.
	 */
	private void initViews() {
		ImageButton imageButton = (ImageButton) findViewById(ResourceIds
				.getResourceId(getApplicationContext(), "id", "main_reload"));
		imageButton.setVisibility(View.VISIBLE);
		imageButton.setOnClickListener(new ToStartClickListener(this));

		((TextView) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "title_txt"))).setText(getResources()
				.getString(ResourceIds.getResourceId(getApplicationContext(), "string", "evaluation_title")));
		// radio容器
		sexGroup = (RadioGroup) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "sex_group"));
		statureInput = ((EditText) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "stature")));
		weightInput = ((EditText) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "weight")));

		// radio选项
		// 性别
		sexManButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "sex_man"));
		sexWomenButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "sex_women"));

		// 确认按钮
		computeButton = (Button) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "btn_compute"));

		illTrueButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "ill_true"));
		illFalseButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "ill_false"));
		// 蛋白尿
		proteinAboveButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "protein_above"));
		proteinBelowButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "protein_blow"));

		// TG值
		tgAboveButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "tg_above"));
		tgBelowButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "tg_blow"));
		// BP值
		bpNoZeroButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "bp_no_zero"));
		bpZeroButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "bp_zero"));

		// Radio changes and the compute action are handled outside this class, through listeners
		// that are given this activity.
		sexGroup.setOnCheckedChangeListener(new GlucoseRadioListener(this));
		computeButton.setOnClickListener(new SubmitClickListener(this));
	}

	/**
	 * Throws NumberFormatException for empty or non-numeric text, and NullPointerException for
	 * null.
	 */
	static Double parseDouble(String text) {
		return Double.parseDouble(text);
	}

	final void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.getResourceId(getApplicationContext(), "layout", "evaluate"));
		initViews();
		return;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens StartActivity and closes this screen; the key event is still passed on to the
		// superclass afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, StartActivity.class));
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the score here means returning to the screen starts a new total instead of
		// adding to the last one.
		score = 0;
	}
}
