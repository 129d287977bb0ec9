/*
 * Shows the five grades, 0 through Ⅳ, of one toxicity item. onCreate sets the layout, then reads
 * the item name from the launching intent's "name" extra and the stored login id. It then calls
 * initViews, which titles the page with that name, writes the grade texts for the matching item,
 * and wires up the toggle and share images. The names tested are the same strings WHO_Second puts
 * in its rows.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

public class WHO_Third extends Activity {
	private TextView titleView = null;

	private ImageButton backButton = null;

	/**
	 * There is one view per grade row, filled in order 0, Ⅰ, Ⅱ, Ⅲ, Ⅳ, and each text starts with
	 * its grade label.
	 */
	private TextView grade0Text = null;
	private TextView grade1Text = null;
	private TextView grade2Text = null;
	private TextView grade3Text = null;
	private TextView grade4Text = null;

	/**
	 * Set from the intent before initViews runs. It is both the page title and the key that
	 * chooses the grade texts.
	 */
	String itemName = null;
	private String userId = null;

	/**
	 * Must run after setContentView and after itemName is set. A null itemName passes the title
	 * step but fails at the first equals below.
	 */
	public void initViews() {
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText(itemName);

		backButton = (ImageButton) findViewById(R.id.ibtn_left_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new ThirdCloseClickListener(this));

		grade0Text = (TextView) findViewById(R.id.grade0Text);
		grade1Text = (TextView) findViewById(R.id.grade1Text);
		grade2Text = (TextView) findViewById(R.id.grade2Text);
		grade3Text = (TextView) findViewById(R.id.grade3Text);
		grade4Text = (TextView) findViewById(R.id.grade4Text);

		// Matching is by exact string, so units and full-width brackets must be identical. If no
		// branch matches, the five views keep whatever text the layout gives them.
		if (itemName.equals("血红蛋白(g/L)")) {
			grade0Text.setText("0 : ≥110");
			// For the blood counts, the bands are inclusive ranges, with grade 0 open upward and Ⅳ
			// open downward. For example, hemoglobin 100 g/L falls in Ⅰ (95~109), and 60 falls in
			// Ⅳ (<65).
			grade1Text.setText("Ⅰ: 95~109");
			grade2Text.setText("Ⅱ: 80~94");
			grade3Text.setText("Ⅲ: 65~79");
			grade4Text.setText("Ⅳ: <65");
		} else if (itemName.equals("白细胞(×109/L)")) {
			grade0Text.setText("0 : ≥4.0");
			grade1Text.setText("Ⅰ: 3.0~3.9");
			grade2Text.setText("Ⅱ: 2.0~2.9");
			grade3Text.setText("Ⅲ: 1.0~1.9");
			grade4Text.setText("Ⅳ: <1.0");
		} else if (itemName.equals("粒细胞(×109/L)")) {
			grade0Text.setText("0 : ≥2.0");
			grade1Text.setText("Ⅰ: 1.5~1.9");
			grade2Text.setText("Ⅱ: 1.0~1.4");
			grade3Text.setText("Ⅲ: 0.5~0.9");
			grade4Text.setText("Ⅳ: <0.5");
		} else if (itemName.equals("血小板(×109/L)")) {
			grade0Text.setText("0 : ≥100");
			grade1Text.setText("Ⅰ: 75~99");
			grade2Text.setText("Ⅱ: 50~74");
			grade3Text.setText("Ⅲ: 25~49");
			grade4Text.setText("Ⅳ: <25");
		} else if (itemName.equals("出血")) {
			grade0Text.setText("0 : 无");
			grade1Text.setText("Ⅰ: 瘀点");
			grade2Text.setText("Ⅱ: 轻度失血");
			grade3Text.setText("Ⅲ: 明显失血");
			grade4Text.setText("Ⅳ: 严重失血");
		} else if (itemName.equals("胆红素")) {
			// N is the upper limit of normal. The same five-step multiple scale is repeated for
			// the two enzymes that follow and for 尿素氮 and 肌酐, so a change to the scale must be
			// made in all five branches.
			grade0Text.setText("0 : ≤1.25×N (N为正常值上限,下同)");
			grade1Text.setText("Ⅰ: 1.26~2.50×N");
			grade2Text.setText("Ⅱ: 2.6~5.0×N");
			grade3Text.setText("Ⅲ: 5.1~10.0×N");
			grade4Text.setText("Ⅳ: >10×N");
		} else if (itemName.equals("谷丙转氨酶")) {
			grade0Text.setText("0 : ≤1.25×N (N为正常值上限,下同)");
			grade1Text.setText("Ⅰ: 1.26~2.50×N");
			grade2Text.setText("Ⅱ: 2.6~5.0×N");
			grade3Text.setText("Ⅲ: 5.1~10.0×N");
			grade4Text.setText("Ⅳ: >10×N");
		} else if (itemName.equals("碱性磷酸酶")) {
			grade0Text.setText("0 : ≤1.25×N (N为正常值上限,下同)");
			grade1Text.setText("Ⅰ: 1.26~2.50×N");
			grade2Text.setText("Ⅱ: 2.6~5.0×N");
			grade3Text.setText("Ⅲ: 5.1~10.0×N");
			grade4Text.setText("Ⅳ: >10×N");
		} else if (itemName.equals("口腔")) {
			// From here on, several items are graded by symptoms rather than numbers, and their
			// texts are shown as written.
			grade0Text.setText("0 : 无异常");
			grade1Text.setText("Ⅰ: 红斑、疼痛");
			grade2Text.setText("Ⅱ: 红斑、溃疡，可进食");
			grade3Text.setText("Ⅲ: 溃疡，只能进流食");
			grade4Text.setText("Ⅳ: 不能进食");
		} else if (itemName.equals("恶心呕吐")) {
			grade0Text.setText("0 : 无");
			grade1Text.setText("Ⅰ: 恶心");
			grade2Text.setText("Ⅱ: 暂时性呕吐");
			grade3Text.setText("Ⅲ: 呕吐，需治疗");
			grade4Text.setText("Ⅳ: 难控制的呕吐");
		} else if (itemName.equals("腹泻")) {
			grade0Text.setText("0 : 无");
			grade1Text.setText("Ⅰ: 短暂（<2天）");
			grade2Text.setText("Ⅱ: 能忍受（>2天）");
			grade3Text.setText("Ⅲ: 不能忍受，需治疗");
			grade4Text.setText("Ⅳ: 血性腹泻");
		} else if (itemName.equals("尿素氮")) {
			grade0Text.setText("0 : ≤1.25×N (N为正常值上限,下同)");
			grade1Text.setText("Ⅰ: 1.26~2.50×N");
			grade2Text.setText("Ⅱ: 2.6~5.0×N");
			grade3Text.setText("Ⅲ: 5.1~10.0×N");
			grade4Text.setText("Ⅳ: >10×N");
		} else if (itemName.equals("肌酐")) {
			grade0Text.setText("0 : ≤1.25×N (N为正常值上限,下同)");
			grade1Text.setText("Ⅰ: 1.26~2.50×N");
			grade2Text.setText("Ⅱ: 2.6~5.0×N");
			grade3Text.setText("Ⅲ: 5.1~10.0×N");
			grade4Text.setText("Ⅳ: >10×N");
		} else if (itemName.equals("蛋白尿")) {
			grade0Text.setText("0 : 无");
			// Protein in urine combines dipstick plus signs with grams per 100 ml. For example, ++
			// at 0.5 g falls in grade Ⅱ.
			grade1Text.setText("Ⅰ: +，<0.3克/100毫升");
			grade2Text.setText("Ⅱ: ++,+++,0.3~1.0克/100毫升");
			grade3Text.setText("Ⅲ: ++++,>1.0克/100毫升");
			grade4Text.setText("Ⅳ: 肾病综合征");
		} else if (itemName.equals("血尿")) {
			grade0Text.setText("0 : 无");
			grade1Text.setText("Ⅰ: 镜下血尿");
			grade2Text.setText("Ⅱ: 严重血尿");
			grade3Text.setText("Ⅲ: 严重血尿,带血块");
			grade4Text.setText("Ⅳ: 泌尿道梗阻");
		} else if (itemName.equals("肺")) {
			grade0Text.setText("0 : 无症状");
			grade1Text.setText("Ⅰ: 症状轻微");
			grade2Text.setText("Ⅱ: 活动后呼吸困难");
			grade3Text.setText("Ⅲ: 休息时呼吸困难");
			grade4Text.setText("Ⅳ: 需完全卧床");
		} else if (itemName.equals("发热（药物性）")) {
			grade0Text.setText("0 : 无");
			// Temperature bands are in °C: 39 falls in Ⅱ (38~40) and 41 falls in Ⅲ.
			grade1Text.setText("Ⅰ: <38℃");
			grade2Text.setText("Ⅱ: 38~40℃");
			grade3Text.setText("Ⅲ: >40℃");
			grade4Text.setText("Ⅳ: 发热伴低压");
		} else if (itemName.equals("过敏")) {
			grade0Text.setText("0 : 无");
			grade1Text.setText("Ⅰ: 水肿");
			grade2Text.setText("Ⅱ: 支气管痉挛,不需注射治疗");
			grade3Text.setText("Ⅲ: 支气管痉挛,需注射治疗");
			grade4Text.setText("Ⅳ: 过敏反应");
		} else if (itemName.equals("皮肤")) {
			grade0Text.setText("0 : 无");
			grade1Text.setText("Ⅰ: 红斑");
			grade2Text.setText("Ⅱ: 干性脱皮,水疱、瘙痒");
			grade3Text.setText("Ⅲ: 湿性皮炎,溃疡");
			grade4Text.setText("Ⅳ: 剥脱性皮炎、坏死，需手术");
		} else if (itemName.equals("头发")) {
			grade0Text.setText("0 : 无");
			grade1Text.setText("Ⅰ: 轻度脱发");
			grade2Text.setText("Ⅱ: 中度、斑状脱发");
			grade3Text.setText("Ⅲ: 完全脱发，可再生");
			grade4Text.setText("Ⅳ: 脱发，不能再生");
		} else if (itemName.equals("感染(特殊部位)")) {
			grade0Text.setText("0 : 无");
			grade1Text.setText("Ⅰ: 轻度感染");
			grade2Text.setText("Ⅱ: 中度感染");
			grade3Text.setText("Ⅲ: 重度感染");
			grade4Text.setText("Ⅳ: 重度感染伴低血压");
		} else if (itemName.equals("节率")) {
			grade0Text.setText("0 : 正常");
			// Grade Ⅰ here is set by a resting rate above 100 beats a minute, and PVC appears in
			// the stored text as is.
			grade1Text.setText("Ⅰ: 窦性心动过速，休息心率>100次/分");
			grade2Text.setText("Ⅱ: 单灶PVC，房性心律失常");
			grade3Text.setText("Ⅲ: 多灶性PVC");
			grade4Text.setText("Ⅳ: 室性心律不齐");
		} else if (itemName.equals("心功能")) {
			grade0Text.setText("0 : 正常");
			grade1Text.setText("Ⅰ: 无症状，但有异常心脏征象");
			grade2Text.setText("Ⅱ: 短暂的心功不足，但不需治疗");
			grade3Text.setText("Ⅲ: 有症状，心功不足，治疗有效");
			grade4Text.setText("Ⅳ: 有症状，心功不足，治疗无效");
		} else if (itemName.equals("心包炎")) {
			grade0Text.setText("0 : 无");
			grade1Text.setText("Ⅰ: 有心包积液，无症状");
			grade2Text.setText("Ⅱ: 有症状，但不需抽积液");
			grade3Text.setText("Ⅲ: 心包填塞，需抽积液");
			grade4Text.setText("Ⅳ: 心包填塞，需手术治疗");
		} else if (itemName.equals("神志")) {
			grade0Text.setText("0 : 清醒");
			grade1Text.setText("Ⅰ: 短暂时间嗜睡");
			// Grades Ⅱ and Ⅲ are split by drowsy time compared with waking time, at the 50% mark.
			grade2Text.setText("Ⅱ: 嗜睡时间不及清醒的50%");
			grade3Text.setText("Ⅲ: 嗜睡时间超过清醒的50%");
			grade4Text.setText("Ⅳ: 昏迷");
		} else if (itemName.equals("周围神经")) {
			grade0Text.setText("0 : 正常");
			grade1Text.setText("Ⅰ: 感觉异常或腱反射减退");
			grade2Text.setText("Ⅱ: 严重感觉异常或轻度无力");
			grade3Text.setText("Ⅲ: 不能忍受的感觉异常或显著运动障碍");
			grade4Text.setText("Ⅳ: 瘫痪");
		} else if (itemName.equals("便秘")) {
			grade0Text.setText("0 : 无");
			grade1Text.setText("Ⅰ: 轻度");
			grade2Text.setText("Ⅱ: 中度");
			grade3Text.setText("Ⅲ: 腹胀");
			grade4Text.setText("Ⅳ: 腹胀，呕吐");
		} else if (itemName.equals("疼痛（非肿瘤引起）")) {
			grade0Text.setText("0 : 无");
			grade1Text.setText("Ⅰ: 轻度");
			grade2Text.setText("Ⅱ: 中度");
			grade3Text.setText("Ⅲ: 严重");
			grade4Text.setText("Ⅳ: 难控制");
		}

		LinearLayout whoLayout = (LinearLayout) findViewById(R.id.whoLayout);
		ImageView toggleButton = (ImageView) findViewById(R.id.toggleButton);
		// The toggle image gets a listener built from this activity.
		toggleButton.setOnClickListener(new WhoToggleLayoutClickListener(this));

		// A single listener instance is shared by the five images below, from the weibo button to
		// the close button.
		WhoShareClickListener whoShareClickListener = new WhoShareClickListener(this);
		ImageView shareWeiboButton = (ImageView) findViewById(R.id.share_weibo);
		shareWeiboButton.setOnClickListener(whoShareClickListener);

		ImageView phoneButton = (ImageView) findViewById(R.id.share_phone);
		phoneButton.setOnClickListener(whoShareClickListener);

		ImageView mailButton = (ImageView) findViewById(R.id.mailButton);
		mailButton.setOnClickListener(whoShareClickListener);

		ImageView messageButton = (ImageView) findViewById(R.id.messageButton);
		messageButton.setOnClickListener(whoShareClickListener);

		ImageView closeButton = (ImageView) findViewById(R.id.share_close);
		closeButton.setOnClickListener(whoShareClickListener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because all of its findViewById calls read it.
		setContentView(R.layout.who_third);
		// Returns null when the extra is absent, which makes initViews throw.
		itemName = this.getIntent().getStringExtra("name");
		// Falls back to an empty string when no login id is stored.
		userId = PreferenceUtil.getStringPref(this, "login_userid", "");
		initViews();
	}

}
