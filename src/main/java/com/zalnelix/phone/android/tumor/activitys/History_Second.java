/*
 * Shows a result screen for a score passed in the launching intent: a pointer image rotated to an
 * angle derived from the score, a value label, and comment text filled from string resources.
 * onCreate reads the score, fixes weight and height, and calls populateResult. populateResult
 * looks up views by name through ResourceIds, positions the pointer via pointToScore and
 * updateScoreDisplay, and fills a comment template with fillTemplate. Scores up to 13 show the low
 * comment and warning section; higher scores show the mid/high comment with the check and
 * suggestion sections.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.ResourceIds;

import java.text.DecimalFormat;

/**
 * Shows the result for a stored score: pointer angle, score text and comment sections.
 */
public class History_Second extends Activity{
	private RelativeLayout resultLayout;
	private ImageView pointerView;
	private TextView scoreView;
	private TextView commentView;
	private TextView suggestView;
	private TextView checkProjectView;
	private TextView warningView;
	private LinearLayout warningLayout;
	private LinearLayout checkProjectLayout;
	private LinearLayout suggestLayout;

	private int score;
	private Button actionButton;
	private EditText inputField;
	private Double weight;
	private Double height;
	private String warningText;
	private String lowComment;
	private String midHighComment;
	private boolean checkedOut;
	protected SharedPreferences sharedPrefs;
	
	private String formatDecimal(Double n) {
		DecimalFormat df = new DecimalFormat("##0.00");
		return df.format(n);
	}
	private String fillTemplate(Double ht, Double wt, String rawText) {
		Double A = 24 * ht * ht / 10000;
		Double B = wt - (24 * ht * ht / 10000);
		int F = score;
		int G = 0;
		if (score > 10) {
			if (score == 11)
				G = 4;

			else if (score == 12)
				G = 4;
			else if (score == 13)
				G = 5;
			else if (score == 14)
				G = 6;
			else if (score == 15)
				G = 7;
			else if (score == 16)
				G = 9;
			else if (score == 17)
				G = 11;
			else if (score == 18)
				G = 13;
			else if (score == 19)
				G = 15;
			else if (score == 20)
				G = 18;
			else if (score == 21)
				G = 21;
			else if (score == 22)
				G = 25;
			else if (score == 23)
				G = 29;
			else if (score == 24)
				G = 33;

		}
		Double H = A;
		Double I = B;

		rawText = rawText.replace("*A*",
				new StringBuilder(String.valueOf(formatDecimal(A))).toString());
		rawText = rawText.replace("*B*",
				new StringBuilder(String.valueOf(formatDecimal(B))).toString());
		rawText = rawText.replace("*F*",
				new StringBuilder(String.valueOf(F)).toString());

		// Scores of 10 or less and 25 or more get fixed text instead of G, since the table only
		// covers 11–24.
		if (score <= 10) {
			rawText = rawText.replace("*G*", "小于3");
		} else if (score >= 25) {
			rawText = rawText.replace("*G*", "大于35");
		} else {
			rawText = rawText.replace("*G*",
					new StringBuilder(String.valueOf(G)).toString());

		}
		rawText = rawText.replace("*H*",
				new StringBuilder(String.valueOf(formatDecimal(H))).toString());
		rawText = rawText.replace("*I*",
				new StringBuilder(String.valueOf(formatDecimal(I))).toString());

		return rawText;
	}

	// 填充得分的解释
	private void populateResult() {

		ImageButton reloadButton = (ImageButton) findViewById(
				ResourceIds.getResourceId(getApplicationContext(),
						"id", "main_reload"));
		reloadButton.setVisibility(View.VISIBLE);
		reloadButton.setOnClickListener(new HistorySecondCloseListener(this));

		// 设置标题文字
		((TextView) findViewById(
				ResourceIds.getResourceId(getApplicationContext(),
						"id", "title_txt"))).setText(getResources().getString(
				ResourceIds.getResourceId(getApplicationContext(),
						"string", "evaluation_title")));

		resultLayout = (RelativeLayout) findViewById(ResourceIds
				.getResourceId(getApplicationContext(), "id", "result_framelayout"));
		pointerView = (ImageView) findViewById(ResourceIds.getResourceId(getApplicationContext(),
				"id", "result_zhizhen"));
		scoreView = (TextView) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id",
				"result_tv_zhizhen"));
		commentView = (TextView) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id",
				"result_comment_content"));
		suggestView = (TextView) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id",
				"result_suggest_content"));
		checkProjectView = (TextView) findViewById(ResourceIds.getResourceId(
				getApplicationContext(), "id", "result_checkProject_content"));
		warningView = (TextView) findViewById(ResourceIds.getResourceId(getApplicationContext(), "id",
				"result_waring_content"));

		warningLayout = (LinearLayout) findViewById(ResourceIds.getResourceId(getApplicationContext(),
				"id", "result_waring"));
		checkProjectLayout = (LinearLayout) findViewById(ResourceIds.getResourceId(
				getApplicationContext(), "id", "result_checkProject"));
		suggestLayout = (LinearLayout) findViewById(ResourceIds.getResourceId(getApplicationContext(),
				"id", "result_suggest"));

		lowComment = getResources().getString(ResourceIds.getResourceId(getApplicationContext(), "string",
				"comment_low"));
		midHighComment = getResources().getString(ResourceIds.getResourceId(getApplicationContext(),
				"string", "comment_mid_heigh"));
		String suggestContent = getResources().getString(
				ResourceIds.getResourceId(getApplicationContext(), "string", "suggest_content"));
		String checkContent = getResources().getString(
				ResourceIds.getResourceId(getApplicationContext(), "string", "check_content"));
		String warningContent = getResources().getString(
				ResourceIds.getResourceId(getApplicationContext(), "string", "waring_content"));

		// A score of 0 is rewritten to 10 by adjustScore, so it then takes the low branch below,
		// with the result dial hidden.
		if (score == 0) {
			adjustScore(score);
			resultLayout.setVisibility(View.GONE);

		} else if (score != 0) {
			pointToScore(score);
			resultLayout.setVisibility(View.VISIBLE);

		}

		if (score <= 13) {

			lowComment = fillTemplate(height, weight,
					lowComment);
			commentView.setText(lowComment);
			warningLayout.setVisibility(View.VISIBLE);
			warningView.setText(warningContent);
			checkProjectLayout.setVisibility(View.GONE);
			suggestLayout.setVisibility(View.GONE);

		} else {

			midHighComment = fillTemplate(height, weight,
					midHighComment);

			// At exactly 20 a fixed sentence is cut out of the filled comment; if the resource
			// text doesn't contain it word for word, nothing is removed.
			if (score == 20) {
				commentView.setText(midHighComment.replace("得分为20分，几率为18%，",
						""));
			} else {
				commentView.setText(midHighComment);
			}
			warningLayout.setVisibility(View.GONE);
			checkProjectLayout.setVisibility(View.VISIBLE);
			suggestLayout.setVisibility(View.VISIBLE);
		}

		suggestView.setText(suggestContent);
		checkProjectView.setText(checkContent);
	}

	  private void rotatePointer(float angle) {
	    // The pivot is at 98% of the pointer's width and half its height; setFillAfter keeps the
	    // final angle after the 2-second animation.
	    RotateAnimation animation = new RotateAnimation(0, angle, Animation.RELATIVE_TO_SELF, 0.98f, Animation.RELATIVE_TO_SELF, 0.5f);
	    animation.setDuration(2000);
	    animation.setFillAfter(true);

	    pointerView.startAnimation(animation);
	  }
		/**
		 * Maps the score to degrees in three linear pieces that meet at the joins: 13 gives 17.94,
		 * 14 gives 30, 16 gives 54 and 18 gives 90. Negative scores and those above 18 match no
		 * branch, so the pointer stays put and the label keeps its layout text.
		 */
		private void pointToScore(int score) {
			if (score == 0) {
				updateScoreDisplay(0);
			} else if (score > 0 && score <= 13) {
				updateScoreDisplay(score * 1.38f);

			} else if (13 < score && score <= 16) {
				updateScoreDisplay(18 + (score - 13) * 12.0f);

			} else if (16 < score && score <= 18) {
				updateScoreDisplay(54 + (score - 16) * 18.0f);
			}
		}

		private void updateScoreDisplay(float scoreValue) {
			rotatePointer(scoreValue);
			// Converts degrees to the label value on a scale of 1000 per 180 degrees: 90 degrees
			// gives 500.00K, and 17.94 gives 99.67K.
			float score = scoreValue * 1000 / 180;
			String scoreFix = formatFloat(score);
			scoreView.setText(scoreFix + "K");
		}

		/**
		 * Reads and writes the score field, not its parameter; only 0 and 1 are changed.
		 */
		private void adjustScore(int score) {
			// 如果是0，就把score变为10，如果是1，就变为20
			if (this.score == 0)
				this.score = 10;
			else if (this.score == 1)
				this.score = 20;

		}

		private String formatFloat(float f) {
			DecimalFormat df = new DecimalFormat("##0.00");
			return df.format(f);
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.getResourceId(getApplicationContext(),"layout", "history_second"));

		Intent intent = getIntent();
		checkedOut = intent.getBooleanExtra("checkout", false);

		// An intent without "score" gives -1, which leaves the pointer unrotated and takes the
		// low-comment branch.
		score = intent.getIntExtra("score", -1);
		
		// Hides the dial as soon as the layout is set; populateResult hides it again for this
		// case.
		if(score==0){
			Log.i("ddddddd", "ffffffffffffffffffffffffff");
		resultLayout = (RelativeLayout) findViewById(R.id.result_framelayout);
		resultLayout.setVisibility(View.GONE);
		}

		Log.i("12345",Integer.toString(score));
		// Weight and height are set here rather than read from the intent, so fillTemplate always
		// gets 55 and 155.
		weight = (double) 55;
		height = (double) 155;
		Log.i("111111111",Double.toString(weight));
		Log.i("222222222",Double.toString(height));
		Log.i("qqqqqqqqqqq",Integer.toString(score));
		populateResult();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Finishes on Back and still passes the event to the superclass handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
	  return super.onKeyDown(keyCode, event);
	}
	
}
