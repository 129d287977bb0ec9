/*
 * List screen for TNM tumors. findViews collects the views, then setupList sets the title and back
 * button and binds a SimpleAdapter over the items list. After that, onCreate starts
 * TNMListLoadTask with this activity. Item clicks go to TNMListItemClickListener.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

import java.util.ArrayList;

public class TNM_List extends Activity {
	LinearLayout topLayout;
	LinearLayout emptyLayout;

	private ImageButton backButton;
	private TextView titleText;

	private ListView listView;

	/**
	 * Backs the adapter, with each row's "name" value shown in list_item_text_title.
	 */
	ArrayList items = new ArrayList();
	com.zalnelix.phone.android.tumor.utils.TumorApiClient userManager;
	String loadingText;
	SimpleAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tnm_list);
		userManager = com.zalnelix.phone.android.tumor.utils.TumorApiClient
				.getInstance(this);
		// Must run before setupList, which uses the views found here.
		findViews();
		setupList();

		// Starts only after the adapter is bound to items, and passes no arguments.
		new com.zalnelix.phone.android.tumor.activitys.TNMListLoadTask(this).execute(new String[0]);
	}

	private void setupList() {
		// Holds the tnm_list_url string resource, despite its name.
		loadingText = getString(R.string.tnm_list_url);
		topLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);

		backButton.setVisibility(View.VISIBLE);
		backButton
				.setOnClickListener(new TNMListCloseListener(
						this));
		titleText.setText("TNM分期肿瘤列表");

		String[] from = new String[] { "name" };
		int[] to = new int[] { R.id.list_item_text_title };
		adapter = new SimpleAdapter(this, items, R.layout.list_item, from, to);


		// A transparent cache hint keeps the list background from flashing while scrolling.
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TNMListItemClickListener(
				this));
	}

	private void findViews() {
		topLayout = (LinearLayout) findViewById(R.id.rl_performlayout);
		emptyLayout = (LinearLayout) findViewById(R.id.rl_empty);

		backButton = (ImageButton) findViewById(R.id.image_left);
		titleText = (TextView) findViewById(R.id.title_txt);
		listView = (ListView) findViewById(R.id.list);
	}
}
