/*
 * Shows a two-level expandable list of toxicity grading items: five body-system groups, each of
 * which expands into item rows built by WHO_Second. onCreate sets the layout and reads the stored
 * login id. It then runs initViews, which finds the list and sets up the title bar. After that,
 * initData fills the group and child data in matching order and hands it, along with the click
 * listeners, to the list. Pressing back closes the screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class WHO extends Activity {
	private ExpandableListView groupList = null;

	private TextView titleView = null;
	private ImageButton backButton = null;

	String userId = null;
	/**
	 * Children per group: element i holds the row maps shown under group i, so the order of this
	 * list must match groupData.
	 */
	ArrayList<ArrayList<HashMap<String, String>>> groupChildren = new ArrayList<ArrayList<HashMap<String, String>>>();
	SimpleExpandableListAdapter groupAdapter = null;

	private HashMap bloodItem = null, digestiveItem = null, kidneyItem = null,
			heartItem = null, nervousItem = null;
	private ArrayList groupData = null, bloodChildren = null,
			digestiveChildren = null, kidneyChildren = null,
			heartChildren = null, nervousChildren = null;

	public void initViews() {
		groupList = (ExpandableListView) findViewById(R.id.expandableListView);

		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("WHO毒性分级");

		backButton = (ImageButton) findViewById(R.id.ibtn_left_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new WhoCloseClickListener(this));
	}

	/**
	 * Requires initViews to have run first, because groupList is used at the end of this method.
	 */
	public void initData() {
		bloodItem = new HashMap();
		digestiveItem = new HashMap();
		kidneyItem = new HashMap();
		heartItem = new HashMap();
		nervousItem = new HashMap();
		groupData = new ArrayList();

		bloodChildren = new ArrayList();
		digestiveChildren = new ArrayList();
		kidneyChildren = new ArrayList();
		heartChildren = new ArrayList();
		nervousChildren = new ArrayList();

		groupChildren = new ArrayList();

		bloodItem.put("name", "血液系统");
		digestiveItem.put("name", "胃肠道");
		kidneyItem.put("name", "肾、膀胱");
		heartItem.put("name", "心脏");
		nervousItem.put("name", "神经系统");

		// 加载各系统子类数据
		bloodChildren = new WHO_Second().loadCategoryItems("血液系统");
		digestiveChildren = new WHO_Second().loadCategoryItems("胃肠道");
		kidneyChildren = new WHO_Second().loadCategoryItems("肾、膀胱");
		heartChildren = new WHO_Second().loadCategoryItems("心脏");
		nervousChildren = new WHO_Second().loadCategoryItems("神经系统");

		// Added in the same order as groupData below: blood, digestive, kidney, heart, nervous.
		groupChildren.add(bloodChildren);
		groupChildren.add(digestiveChildren);
		groupChildren.add(kidneyChildren);
		groupChildren.add(heartChildren);
		groupChildren.add(nervousChildren);

		groupData.add(bloodItem);
		groupData.add(digestiveItem);
		groupData.add(kidneyItem);
		groupData.add(heartItem);
		groupData.add(nervousItem);

		// 一级组的适配器
		groupAdapter = new WhoExpandableListAdapter(this, this, groupData,
				R.layout.who_item, R.layout.list_item, new String[] { "name" },
				new int[] { R.id.who_name }, groupChildren,
				R.layout.who_child_item, new String[] { "name" },
				new int[] { R.id.who_item_name });

		groupList.setCacheColorHint(0);
		// The adapter is given the key "name", which every group map here and every child map from
		// WHO_Second carries.
		groupList.setAdapter(groupAdapter);
		groupList.setOnGroupClickListener(new WhoGroupClickListener(this));
		groupList.setOnChildClickListener(new WhoChildClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.who);
		userId = PreferenceUtil.getStringPref(this, "login_userid", "");
		initViews();
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity. False is returned for every key, back included, so the event
		// is reported as not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return false;
	}

}
