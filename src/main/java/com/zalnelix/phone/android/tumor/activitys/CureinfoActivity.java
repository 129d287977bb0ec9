/*
 * Shows the detail screen for one treatment stage chosen earlier in the app. onCreate reads the
 * five stage names from the launching Intent's "data" map, shows them as the title and a
 * breadcrumb, binds the info rows and navigation areas to click listeners that each receive this
 * activity, and builds a medicine list. It then starts a PlanLoadTask. The order of calls matters:
 * the layout must be set before any findViewById, the Intent must be read before initViews uses
 * the names, and setupListView must run before the task starts.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;

import java.util.ArrayList;
import java.util.HashMap;

public class CureinfoActivity extends BaseActivity {
	String stageName;
	private ListView listView;
	SimpleAdapter medicineAdapter;
	/**
	 * Backing list handed to the adapter in setupListView; the adapter reads each entry through
	 * the three phst_23_* keys given there, so entries are expected to be maps holding those keys.
	 */
	ArrayList medicineList = new ArrayList();

	private TextView breadcrumbView;

	// 治疗阶段名称
	String firstLevelName = null;
	String secondLevelName = null;
	String thirdLevelName = null;
	String fourthLevelName = null;
	String fifthLevelName = null;

	TextView firstInfoView;
	TextView secondInfoView;
	private TextView thirdInfoView;
	TextView fourthInfoView;
	TextView fifthInfoView;
	TextView sixthInfoView;
	LinearLayout infoContainer;
	ViewGroup rootView;
	RelativeLayout firstRowLayout;
	RelativeLayout secondRowLayout;
	RelativeLayout thirdRowLayout;
	RelativeLayout fourthRowLayout;
	TextView loadingTextView;
	TextView noDataTextView;
	private LinearLayout firstNavLayout;
	private LinearLayout secondNavLayout;
	private LinearLayout thirdNavLayout;
	private LinearLayout fourthNavLayout;
	private LinearLayout fifthNavLayout;
	ImageView firstImage;
	ImageView secondImage;
	private ImageView moreImage;
	ImageView thirdImage;
	ImageView fourthImage;
	/**
	 * Holds the TumorApiClient instance obtained through getInstance in onCreate.
	 */
	TumorApiClient settings;
	/**
	 * Logged-in user id from preferences; it is the empty string when nothing is stored under
	 * "login_userid".
	 */
	String userId;

	/**
	 * Builds the medicine adapter over medicineList and attaches it to the list view. Each row
	 * uses the data_item layout, with the three keys filled into medicine_name, use_desc and
	 * gap_desc in that order.
	 */
	private void setupListView() {
		medicineAdapter = new SuperscriptSimpleAdapter(this, this, medicineList,
				R.layout.data_item,
				new String[] { "phst_23_medicine_s", "phst_23_usedesc_s",
						"phst_23_gap_s" }, new int[] { R.id.medicine_name,
						R.id.use_desc, R.id.gap_desc });

		listView = (ListView) findViewById(R.id.listView);
		// A cache colour hint of 0 is fully transparent, so the list draws over the activity's own
		// background while scrolling.
		listView.setCacheColorHint(0);
		listView.setAdapter(medicineAdapter);
		// Row taps go to a listener that gets this activity, so it can reach medicineList and the
		// adapter.
		listView.setOnItemClickListener(new MedicineItemClickListener(this));
	}

	/**
	 * The Intent extra "data" must be a serialized HashMap holding "firstname" through "fifthname"
	 * as strings.
	 */
	private void readIntentData() {
		Intent intent = getIntent();
		HashMap stageData = new HashMap();
		stageData = (HashMap) intent.getSerializableExtra("data");
		firstLevelName = (String) stageData.get("firstname");
		secondLevelName = (String) stageData.get("secondname");
		thirdLevelName = (String) stageData.get("thirdname");
		fourthLevelName = (String) stageData.get("fourthname");
		// Only the fifth name is trimmed, so it must be present; a missing "fifthname" throws a
		// NullPointerException here.
		fifthLevelName = ((String) stageData.get("fifthname")).trim();
	}

	/**
	 * Relies on readIntentData having already filled the level names, because the title and
	 * breadcrumb are built from them.
	 */
	public void initViews() {
		setTitleText(fifthLevelName);
		infoContainer = ((LinearLayout) findViewById(R.id.searchLayout));
		infoContainer.setVisibility(View.VISIBLE);
		rootView = ((ViewGroup) findViewById(R.id.msgbox));
		showBackButton();

		breadcrumbView = ((TextView) findViewById(R.id.location_txt));
		// The five names are joined with ">", for example "A>B>C>D>E"; a missing level appears as
		// the text "null".
		breadcrumbView.setText(firstLevelName + ">" + secondLevelName + ">"
				+ thirdLevelName + ">" + fourthLevelName + ">" + fifthLevelName);

		firstInfoView = ((TextView) findViewById(R.id.whyd));
		secondInfoView = ((TextView) findViewById(R.id.costd));
		thirdInfoView = ((TextView) findViewById(R.id.effectd));
		fourthInfoView = ((TextView) findViewById(R.id.invad));
		fifthInfoView = ((TextView) findViewById(R.id.harmd));
		sixthInfoView = ((TextView) findViewById(R.id.compared));

		loadingTextView = ((TextView) findViewById(R.id.loading));
		noDataTextView = ((TextView) findViewById(R.id.nodata));

		firstRowLayout = ((RelativeLayout) findViewById(R.id.rowLayout3));
		secondRowLayout = ((RelativeLayout) findViewById(R.id.rowLayout5));
		thirdRowLayout = ((RelativeLayout) findViewById(R.id.rowLayout6));
		fourthRowLayout = ((RelativeLayout) findViewById(R.id.rowLayout7));

		firstNavLayout = ((LinearLayout) findViewById(R.id.whylayoutcut));
		firstNavLayout
				.setOnClickListener(new TreatmentOverviewClickListener(this));
		secondNavLayout = ((LinearLayout) findViewById(R.id.costlayoutcut));
		secondNavLayout
				.setOnClickListener(new TreatmentEfficacyClickListener(this));
		fourthNavLayout = ((LinearLayout) findViewById(R.id.invalayoutcut));
		fourthNavLayout
				.setOnClickListener(new TreatmentInterpretClickListener(this));
		fifthNavLayout = ((LinearLayout) findViewById(R.id.harmlayoutcut));
		fifthNavLayout
				.setOnClickListener(new TreatmentLiteratureClickListener(this));
		firstImage = ((ImageView) findViewById(R.id.whyimage));
		// Only the first image gets its drawable set in code; the other images keep what the
		// layout declares.
		firstImage.setImageResource(R.drawable.cureinfo_label_yb);
		secondImage = ((ImageView) findViewById(R.id.costimage));
		moreImage = ((ImageView) findViewById(R.id.harmimage));
		moreImage
				.setOnClickListener(new TreatmentCommentClickListener(this));
		thirdImage = ((ImageView) findViewById(R.id.effectimage));
		fourthImage = ((ImageView) findViewById(R.id.invaimage));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getLayoutInflater();
		// The layout must be set before initViews and setupListView, since both look up views by
		// id in it.
		setContentView(R.layout.cure_info);
		settings = TumorApiClient.getInstance(this);
		userId = PreferenceUtil.getStringPref(this, "login_userid", "");
		readIntentData();
		initViews();
		setupListView();
		// The load task starts last, once the list, adapter and views exist, and is given an empty
		// argument array.
		new PlanLoadTask(this).execute(new String[0]);
	}
}
