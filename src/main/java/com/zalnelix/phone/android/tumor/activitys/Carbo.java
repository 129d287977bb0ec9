/*
 * Sets up the carboplatin dose form: it binds the image toggles, tab labels, three numeric inputs,
 * result text and calculate button, then attaches a listener to each. bindViews must run before
 * bindListeners, because the listeners are attached to the views it finds. The dose calculation
 * and option switching live in those listener classes, each of which receives the activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

public class Carbo extends Activity {
	ImageView imageView1, imageView2;
	
	TextView resultView, textView1, textView2, textView3, textView4, textView5;

	private TextView titleView;
	
	private ImageButton backButton;
	
	EditText editText1, editText2, editText3;
	
	Long creatinineLevel, ageYears, weightKg, heightCm, baseDose, maxDose;
	
	/**
	 * Selection indices start at 0 and are fields, so listeners holding the activity can read and
	 * change them.
	 */
	int selectedUnit = 0;
	
	int selectedSex = 0;
	
	private Button calculateButton;
	
	/**
	 * Looks up every view that bindListeners needs and sets the title; a missing id would leave a
	 * field null and make bindListeners fail.
	 */
	private void bindViews() {
		imageView1 = (ImageView) findViewById(R.id.ImageView1);
		imageView2 = (ImageView) findViewById(R.id.ImageView2);
		
		textView1 = (TextView) findViewById(R.id.TextView1);
		textView2 = (TextView) findViewById(R.id.TextView2);
		textView3 = (TextView) findViewById(R.id.TextView3);
		textView4 = (TextView) findViewById(R.id.TextView4);
		textView5 = (TextView) findViewById(R.id.TextView5);
		
		editText1 = (EditText) findViewById(R.id.EditText1);
		editText2 = (EditText) findViewById(R.id.EditText2);
		editText3 = (EditText) findViewById(R.id.EditText3);
		
		resultView = (TextView) findViewById(R.id.tResult);
		
		titleView = (TextView) findViewById(R.id.top_text);
		titleView.setText("卡铂剂量(mg)");

		calculateButton = (Button) findViewById(R.id.button);
	}

	private void bindListeners() {
		// 后退按钮显示，且侦听器
		backButton = (ImageButton) findViewById(R.id.top_back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new CarboBackListener(this));
		
		// The two image views and the three coloured labels each get their own listener class;
		// TextView4 and TextView5 act as tab switches.
		imageView1.setOnClickListener(new CarboTypeOneListener(this));
		imageView2.setOnClickListener(new CarboTypeTwoListener(this));
		textView1.setOnClickListener(new CarboColorOneListener(this));
		textView2.setOnClickListener(new CarboColorTwoListener(this));
		textView3.setOnClickListener(new CarboColorThreeListener(this));
		textView4.setOnClickListener(new FirstTabClickListener(this));
		textView5.setOnClickListener(new SecondTabClickListener(this));
		// The calculate button's listener reads the activity's inputs and fields to produce the
		// dose.
		calculateButton.setOnClickListener(new CarboDoseClickListener(this));

		LinearLayout layout = (LinearLayout) findViewById(R.id.top);
		((ImageView) findViewById(R.id.ut)).setOnClickListener(new CarboToggleListener(this));
		// One listener instance is shared by five image views, so it has to tell them apart by the
		// view it is passed.
		CarboShareListener shareListener = new CarboShareListener(this);
		
		((ImageView) findViewById(R.id.imageView1)).setOnClickListener(shareListener);
		((ImageView) findViewById(R.id.imageView2)).setOnClickListener(shareListener);
		((ImageView) findViewById(R.id.imageView3)).setOnClickListener(shareListener);
		((ImageView) findViewById(R.id.imageView4)).setOnClickListener(shareListener);
		((ImageView) findViewById(R.id.imageView)).setOnClickListener(shareListener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before bindViews so that findViewById can find the form's views.
		super.setContentView(R.layout.calculator_carbo);
		bindViews();
		bindListeners();
	}
}
