/*
 * Shows a risk questionnaire made of yes/no radio pairs (sex, impaired glucose regulation, family
 * history, macrosomia, hypertension, dyslipidemia, cardiovascular history, glucocorticoids,
 * polycystic ovaries, depression, sedentary life) plus age, height, weight and waist inputs. All
 * views and strings are looked up by type and name through ResourceIds. initViews wires two
 * listeners that receive this activity: a sex-group change triggers ExtraFieldsToggleListener, and
 * the compute button triggers NoCheckoutSubmitListener. Most fields are package-private so those
 * listeners can read the answers and store the score and parsed numbers. The back key leads to
 * StartActivity.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.utils.ResourceIds;

public class EvaluateNoCheckoutActivity extends Activity {

	/** 评分 */
	int riskScore;
	/** 是否选择了所有选项 */
	boolean isOptionChecked = false;
	/** 是否已经选择了性别选项 */
	boolean isOptionSelected = false;
	/** 性别 */
	RadioButton sexTrueButton;
	/**
	 * Each question is a true/false pair of buttons; the listeners that get this activity read
	 * which one is checked.
	 */
	RadioButton sexFalseButton;
	/** 糖调节受损 */
	RadioButton glycoTrueButton;
	private RadioButton glycoFalseButton;
	/** 家族病史 */
	RadioButton familyTrueButton;
	private RadioButton familyFalseButton;
	/** 女性-巨大胎儿 */
	RadioButton babyHugeTrueButton;
	private RadioButton babyHugeFalseButton;
	/** 高血压病人/正在服用控制血压的药物 */
	RadioButton hypertensionTrueButton;
	private RadioButton hypertensionFalseButton;
	/** 血脂综合症(高血脂) */
	RadioButton dyslipidemiaTrueButton;
	private RadioButton dyslipidemiaFalseButton;
	/** 心血管病史(心梗等) */
	RadioButton cardiovascularTrueButton;
	private RadioButton cardiovascularFalseButton;
	/** 长期服用糖皮质激素 */
	RadioButton glucocorticoidTrueButton;
	private RadioButton glucocorticoidFalseButton;
	/** 女性-多囊卵巢综合症 */
	RadioButton pcosTrueButton;
	private RadioButton pcosFalseButton;
	/** 经常感到情绪抑郁 */
	RadioButton depressionTrueButton;
	private RadioButton depressionFalseButton;
	/** 经常久坐不动 */
	RadioButton sitLifeTrueButton;
	private RadioButton sitLifeFalseButton;
	/** 性别容器 */
	private RadioGroup sexGroup;
	/** 女性巨大胎儿容器 */
	LinearLayout babyHugeLayout;
	/** 多囊卵巢容器 */
	LinearLayout pcosLayout;
	/** 年龄 */
	EditText ageInput;
	/** 身高 */
	EditText heightInput;
	/** 体重 */
	EditText weightInput;
	/** 腰围 */
	EditText waistInput;

	/** 年龄 */
	Double ageValue;
	/** 体重 */
	Double weightValue;
	/** 身高 */
	Double heightValue;
	/** 腰围 */
	Double waistValue;

	private Button computeButton;

	/**
	 * Binds every question and input and attaches the listeners; it must run after setContentView,
	 * because each lookup searches the envaluate_no_checkout layout.
	 */
	private void initViews() {
		ImageButton imageButton = (ImageButton) findViewById(ResourceIds
				.getResourceId(getApplicationContext(), "id", "main_reload"));
		imageButton.setVisibility(View.VISIBLE);
		imageButton.setOnClickListener(new NoCheckoutToStartListener(this));
		((TextView) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "title_txt"))).setText(getResources()
				.getString(ResourceIds.getResourceId(getApplicationContext(), "string", "evaluation_title")));
		// radio容器
		sexGroup = (RadioGroup) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "sex_group_no_checkout"));
		// The containers for the macrosomia and polycystic ovary questions, which the field
		// comments mark as questions for women.
		babyHugeLayout = (LinearLayout) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "baby_huge"));
		pcosLayout = (LinearLayout) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "PCOS"));
		// radio选项
		// 性别
		sexTrueButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "sex_true"));
		sexFalseButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "sex_false"));
		// 糖调节受损(空腹血糖或餐后血糖)
		glycoTrueButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "glycoregulation_true"));
		glycoFalseButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "glycoregulation_false"));
		// 家族病史
		familyTrueButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "family_true"));
		familyFalseButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "family_false"));
		// 巨大胎儿史
		babyHugeTrueButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "baby_huge_true"));
		babyHugeFalseButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "baby_huge_false"));
		// 高血压病人/正在服用控制血压的药物
		hypertensionTrueButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "Hypertension_treating_true"));
		hypertensionFalseButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "Hypertension_treating_false"));
		// 血脂综合症(高血脂)
		dyslipidemiaTrueButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "Dyslipidemia_true"));
		dyslipidemiaFalseButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "Dyslipidemia_false"));
		// 心血管病史(心梗等)
		cardiovascularTrueButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "Cardiovascular_true"));
		cardiovascularFalseButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "Cardiovascular_false"));
		// 长期服用糖皮质激素
		glucocorticoidTrueButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "glucocorticoid_true"));
		glucocorticoidFalseButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "glucocorticoid_false"));
		// 多囊卵巢综合症
		pcosTrueButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "PCOS_true"));
		pcosFalseButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "PCOS_false"));
		// 经常感到抑郁
		depressionTrueButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "Depression_true"));
		depressionFalseButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "Depression_false"));
		// 经常久坐不动
		sitLifeTrueButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "sitLife_true"));
		sitLifeFalseButton = (RadioButton) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "sitLife_false"));

		// 年龄输入框
		ageInput = (EditText) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "et_age"));
		// 身高输入框
		heightInput = ((EditText) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "et_heigh")));
		waistInput = ((EditText) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "et_waist")));
		// 体重输入框
		weightInput = ((EditText) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "et_weight")));
		// 确认按钮
		computeButton = (Button) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id", "no_checkout_compute"));

		// The toggle listener runs whenever the checked child button of the RadioGroup changes.
		final ExtraFieldsToggleListener extraFieldsToggleListener = new ExtraFieldsToggleListener(this);
		// RadioGroup reports changes through OnCheckedChangeListener, not click events, so this
		// adapter forwards each change to the toggle listener.
		sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The group itself is passed as the clicked view; checkedId is not forwarded, so
				// the toggle listener has to read the buttons' state on its own.
				extraFieldsToggleListener.onClick(group);
			}
		});
		// Scoring and validation on submit happen in NoCheckoutSubmitListener, which works on this
		// activity's fields.
		computeButton.setOnClickListener(new NoCheckoutSubmitListener(this));
	}

	/**
	 * Short toast, used to show messages on this screen.
	 */
	final void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout resource name is "envaluate_no_checkout", spelled that way; a different
		// spelling would not resolve.
		setContentView(ResourceIds.getResourceId(getApplicationContext(), "layout", "envaluate_no_checkout"));
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens StartActivity and finishes this screen, and then still passes the event to
		// the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, StartActivity.class));
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// Unlike EvaluateActivity, resuming leaves riskScore and both option flags unchanged.
		super.onResume();
	}
}
