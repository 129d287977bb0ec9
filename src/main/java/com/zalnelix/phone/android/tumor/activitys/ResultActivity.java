/*
 * Shows the result of an evaluation that arrives in the launching Intent as a score, a checkout
 * flag, height and weight. initViews picks one of two comment templates by score, fills its
 * placeholders through buildComment and toggles the warning, check-project and suggestion areas.
 * Without checkout it also turns a gauge pointer through movePointer, showScore and rotatePointer.
 * saveRecord writes the comment, a timestamp and the score to the "tangniaobing" preferences,
 * keyed by page and recordCount counters that onCreate reloads from the same file, so numbering
 * continues across launches.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.ResourceIds;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

/**
 * 评测结果画面
 */
public class ResultActivity extends Activity {
	private ImageView pointer;
	private TextView scoreText;
	private TextView commentText;
	private TextView suggestText;
	private TextView checkProjectText;
	private TextView warningText;
	private LinearLayout warningLayout;
	private LinearLayout checkProjectLayout;
	private LinearLayout suggestLayout;
	private RelativeLayout frameLayout; // 表格容器
	private String lowComment; // 分数不超过13分的评语
	private String midHighComment; // 分数大于13分的评语
	private String pendingText;
	private boolean checkout = false;// 是否化验检查
	private Button saveButton;
	private EditText inputText;

	private SharedPreferences.Editor editor;
	private SharedPreferences sharedPrefs;

	/**
	 * Save counters: page counts up from 0 and recordCount counts down from 1000.
	 */
	private int page = 0;
	private int recordCount = 1000;
	protected SharedPreferences prefs;

	/**
	 * "##0.00" always gives two decimals and at least one integer digit, e.g. 5.6 becomes "5.60"
	 * and 0.5 becomes "0.50".
	 */
	private String formatScore(Double value) {
		NumberFormat formatter = new DecimalFormat("##0.00");
		return formatter.format(value);
	}

	/**
	 * Fills template placeholders: *A* and *H* get the weight at factor 24, *B* and *I* get the
	 * gap between actual and that weight, *F* gets the score and *G* gets a rate looked up from
	 * the score field. Example: height 170 and weight 75 give 24*170*170/10000 = 69.36 and a gap
	 * of 5.64.
	 */
	private String buildComment(Double height, Double weight, String comment) {
		Double standardWeight = 24 * height * height / 10000;
		Double subWeight = weight - 24 * height * height / 10000;
		// Reads the field score, not a parameter, so adjustScore must already have run.
		int tempscore = score;
		int rate = 0;
		// Only scores 11 to 24 have table entries, and the *G* step below covers the rest with
		// fixed text.
		if (score > 10) {
			if (score == 11) {
				rate = 4;
			} else if (score == 12) {
				rate = 4;
			} else if (score == 13) {
				rate = 5;
			} else if (score == 14) {
				rate = 6;
			} else if (score == 15) {
				rate = 7;
			} else if (score == 16) {
				rate = 9;
			} else if (score == 17) {
				rate = 11;
			} else if (score == 18) {
				rate = 13;
			} else if (score == 19) {
				rate = 15;
			} else if (score == 20) {
				rate = 18;
			} else if (score == 21) {
				rate = 21;
			} else if (score == 22) {
				rate = 25;
			} else if (score == 23) {
				rate = 29;
			} else if (score == 24) {
				rate = 33;
			}
		}
		comment = comment.replace("*A*",
				new StringBuilder(String.valueOf(formatScore(standardWeight)))
						.toString());
		comment = comment.replace("*B*",
				new StringBuilder(String.valueOf(formatScore(subWeight)))
						.toString());
		comment = comment.replace("*F*",
				new StringBuilder(String.valueOf(tempscore)).toString());
		// Scores of 10 or less get the text "小于3", scores of 25 or more get "大于35", and any other
		// score gets its table rate, e.g. 20 gives 18.
		if (score <= 10) {
			comment = comment.replace("*G*", "小于3");
		} else if (score >= 25) {
			comment = comment.replace("*G*", "大于35");
		} else {
			comment = comment.replace("*G*",
					new StringBuilder(String.valueOf(rate)).toString());
		}
		comment = comment.replace("*H*",
				new StringBuilder(String.valueOf(formatScore(standardWeight)))
						.toString());
		comment = comment.replace("*I*",
				new StringBuilder(String.valueOf(formatScore(subWeight)))
						.toString());
		return comment;
	}

	private int score;
	private Double height;
	private Double weight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is found by its name "result" through ResourceIds rather than through R.
		setContentView(ResourceIds.getResourceId(getApplicationContext(),
				"layout", "result"));
		
		SharedPreferences sharedPreferences = getSharedPreferences(
				"tangniaobing", Context.MODE_PRIVATE);
		String year_picker = sharedPreferences.getString("name", "");
		// Reloads the save counters so a new save continues after the last stored one.
		page = sharedPreferences.getInt("p", 0);
		recordCount = sharedPreferences.getInt("s", 1000);

		Intent intent = getIntent();
		checkout = intent.getBooleanExtra("checkout", false);
		// -2 marks a missing score, and weight and height use -1 when absent.
		score = intent.getIntExtra("score", -2);
		sharedPrefs = getSharedPreferences("tangniaobing", Context.MODE_PRIVATE);
		editor = sharedPrefs.edit();

		Log.i("12345", Integer.toString(score));

		weight = intent.getDoubleExtra("weight", -1);
		height = intent.getDoubleExtra("height", -1);

		Log.i("111111111", Double.toString(weight));
		Log.i("222222222", Double.toString(height));

		// initViews needs checkout, score, height and weight, so it must run after they are read.
		initViews();
		saveButton = (Button) findViewById(R.id.saverecord);
		saveButton.setOnClickListener(new ResultActivityActionListener(this));

	}

	/**
	 * 描述：初始化控件
	 */
	private void initViews() {
		/** 上面菜单开始 **/
		ImageButton reload = (ImageButton) findViewById(ResourceIds
				.getResourceId(getApplicationContext(), "id", "main_reload")); // 重新加载按钮
		reload.setVisibility(View.VISIBLE);
		reload.setOnClickListener(new ResultActivityCloseListener(this));
		((TextView) findViewById(ResourceIds.getResourceId(
				getApplicationContext(), "id", "title_txt")))
				.setText(getResources().getString(
						ResourceIds.getResourceId(getApplicationContext(),
								"string", "evaluation_title"))); // 标题

		frameLayout = (RelativeLayout) findViewById(ResourceIds
				.getResourceId(getApplicationContext(), "id",
						"result_framelayout")); // 表格容器

		pointer = (ImageView) findViewById(ResourceIds.getResourceId(
				getApplicationContext(), "id", "result_zhizhen")); // 表示K值的指针
		scoreText = (TextView) findViewById(ResourceIds.getResourceId(
				getApplicationContext(), "id", "result_tv_zhizhen")); // K值

		commentText = (TextView) findViewById(ResourceIds.getResourceId(
				getApplicationContext(), "id", "result_comment_content")); // 评论内容
		suggestText = (TextView) findViewById(ResourceIds.getResourceId(
				getApplicationContext(), "id", "result_suggest_content")); // 建议内容
		checkProjectText = (TextView) findViewById(ResourceIds.getResourceId(
				getApplicationContext(), "id", "result_checkProject_content")); // 检查项目内容
		warningText = (TextView) findViewById(ResourceIds.getResourceId(
				getApplicationContext(), "id", "result_waring_content")); // 警告内容
		warningLayout = (LinearLayout) findViewById(ResourceIds.getResourceId(
				getApplicationContext(), "id", "result_waring")); // 警告区域
		checkProjectLayout = (LinearLayout) findViewById(ResourceIds
				.getResourceId(getApplicationContext(), "id",
						"result_checkProject")); // 检查项目区域
		suggestLayout = (LinearLayout) findViewById(ResourceIds.getResourceId(
				getApplicationContext(), "id", "result_suggest")); // 建议区域

		lowComment = getResources().getString(
				ResourceIds.getResourceId(getApplicationContext(), "string",
						"comment_low")); // 分数不超过13分的评语
		midHighComment = getResources().getString(
				ResourceIds.getResourceId(getApplicationContext(), "string",
						"comment_mid_heigh")); // 分数大于13分的评语
		String suggestContent = getResources().getString(
				ResourceIds.getResourceId(getApplicationContext(), "string",
						"suggest_content")); // 建议内容
		String checkProjectContent = getResources().getString(
				ResourceIds.getResourceId(getApplicationContext(), "string",
						"check_content")); // 检查项目内容
		String warningContent = getResources().getString(
				ResourceIds.getResourceId(getApplicationContext(), "string",
						"waring_content")); // 警告内容

		// With checkout, adjustScore maps a score of 0 to 10 and 1 to 20 before the comment is
		// chosen, and the gauge frame is hidden.
		if (checkout) {// 化验检查
			adjustScore(score);
			frameLayout.setVisibility(View.GONE);
		} else {
			// A score of -1 skips the pointer, and the frame keeps its visibility from the layout.
			if (score != -1) {
				movePointer(score);
				frameLayout.setVisibility(View.VISIBLE);
			}
		}

		// Scores of 13 or less use the low template and show the warning area. Higher scores use
		// the other template and show the check-project and suggestion areas instead.
		if (score <= 13) {
			lowComment = buildComment(height, weight, lowComment);
			commentText.setText(lowComment); // 评语
			warningLayout.setVisibility(View.VISIBLE); // 警告区域可见
			warningText.setText(warningContent);
			checkProjectLayout.setVisibility(View.GONE); // 检查项目区域不可见
			suggestLayout.setVisibility(View.GONE); // 建议区域不可见
		} else {
			midHighComment = buildComment(height, weight, midHighComment);
			// At score 20 the filled comment has the sentence carrying that score and its 18% rate
			// removed before display.
			if (score == 20) { // 特殊处理
				commentText.setText(midHighComment.replace("得分为20分，几率为18%，",
						""));
			} else {
				commentText.setText(midHighComment);
			}
			warningLayout.setVisibility(View.GONE); // 警告区域不可见
			checkProjectLayout.setVisibility(View.VISIBLE); // 检查项目区域可见
			suggestLayout.setVisibility(View.VISIBLE); // 建议区域可见
		}

		// Both texts are set in every case, even when their areas are hidden.
		suggestText.setText(suggestContent);
		checkProjectText.setText(checkProjectContent);
	}

	/**
	 * @param score
	 * @description 移动指针位置
	 */
	private void movePointer(int score) {
		// Maps the score onto a piecewise angle scale. Scores outside 0 to 18 match no branch, so
		// the pointer and the score text stay untouched.
		if (score == 0) { // 0分
			showScore(0);
		} else if (0 < score && score <= 13) { // 1~13分，每分1.38度
			// Example: 13 gives 17.94 degrees, just below the 18-degree start of the next band.
			showScore(score * 1.38f);
		} else if (13 < score && score <= 16) { // 14~16分，从18度起每分12度
			// Example: 14 gives 30 degrees and 16 gives 54 degrees.
			showScore((score - 13) * 12.0f + 18.0f);
		} else if (16 < score && score <= 18) { // 17~18分，从54度起每分18度
			// Example: 17 gives 72 degrees and 18 gives 90 degrees.
			showScore((score - 16) * 18.0f + 54.0f);
		}
	}

	/**
	 * @param angle
	 * @description 显示指定K值
	 */
	private void showScore(float angle) {
		rotatePointer(angle);
		// 180 degrees stands for 1000K, so 90 degrees shows "500.00K" and 18 degrees shows
		// "100.00K".
		String k = formatFloat(1000 * angle / 180); // 角度转换为K值
		scoreText.setText(new StringBuilder(String.valueOf(k)).append("K")
				.toString());
	}

	/**
	 * @param angle
	 * @description 旋转指针
	 */
	private void rotatePointer(float angle) {
		// Rotates from 0 to the angle around a point at 98% of the pointer's width and half its
		// height.
		RotateAnimation animation = new RotateAnimation(0, angle, Animation.RELATIVE_TO_SELF, 0.98f, Animation.RELATIVE_TO_SELF, 0.5f); // 旋转中心位于指针自身的(0.98, 0.5)处
		animation.setDuration(2000); // 设置动画播放时间
		// Keeps the pointer at its final angle after the two-second animation ends.
		animation.setFillAfter(true);
		pointer.startAnimation(animation);
	}

	/**
	 * @description 化验结果调整分数
	 */
	private void adjustScore(int score) {
		// Works on the score field, and any value other than 0 or 1 is left unchanged.
		if (this.score == 0) {
			this.score = 10;
		} else if (this.score == 1) {
			this.score = 20;
		}
	}

	private String formatFloat(float value) {
		NumberFormat formatter = new DecimalFormat("##0.00");
		return formatter.format(value);
	}

	/**
	 * Each call moves page up and recordCount down, e.g. the first save stores the time under key
	 * "1" and the score under key "999".
	 */
	public void saveRecord() {
		page++;
		recordCount--;
		Log.i("zzzzzzzz", Integer.toString(page));
		Log.i("zzzzzzzz", Integer.toString(recordCount));

		String time = new Date().toLocaleString();
		String state = Environment.getExternalStorageState();
		String year_picker = Integer.toString(score);

		// There is a single "comment" key, so each save overwrites the previous comment.
		editor.putString("comment", commentText.getText().toString());
		editor.putString(Integer.toString(page), time);
		// With checkout the saved score is 0, and the field itself is also changed.
		if (checkout) {
			score = 0;
		}
		editor.putInt(Integer.toString(recordCount), score);
		editor.putInt("p", page);
		editor.putInt("s", recordCount);
		// commit writes synchronously, so the counters are stored before the toast shows.
		editor.commit();
		Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
		// Disabling the button stops a second save of the same result.
		saveButton.setClickable(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on back and then still passes the event to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
