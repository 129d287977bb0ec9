/*
 * Shows the second level of the treatment-plan screens. A serialized map in the "data" extra
 * supplies three names: the third becomes the title, and all three are passed to
 * CureSecondInitLoader. The results appear in an expandable list of groups, each with a name and a
 * count, and their named entries. onCreate reads the extras, finds the list, wires the views and
 * click listeners, binds the adapter over the groups and children collections, and then starts the
 * loader. The listeners and the loader all receive this activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;

import java.util.ArrayList;
import java.util.HashMap;

//治疗方案第二页
public class CureSecondActivity extends BaseActivity{
	
	TumorApiClient dataUtil;
	private ExpandableListView listView;
	/**
	 * Each group map supplies "name" and "count"; children.get(i) holds the "name" maps of group
	 * i's entries.
	 */
	ArrayList<HashMap<String, String>> groups = new ArrayList<HashMap<String, String>>();
	ArrayList<ArrayList<HashMap<String, String>>> children = new ArrayList<ArrayList<HashMap<String, String>>>();
	SimpleExpandableListAdapter adapter;
	LinearLayout tipLayout;
	ViewGroup rootLayout;	
	String userId;
	String firstName = null;
	String secondName = null;
	String thirdName = null;
	
	public void readExtras(){
		Intent i = getIntent();
		HashMap data = new HashMap();
		// The "data" extra must be a HashMap. If the extra is absent, data is null and the get
		// calls throw a NullPointerException; a missing key leaves its name null.
		data = (HashMap)i.getSerializableExtra("data");
		firstName = (String)data.get("firstname");
		secondName = (String)data.get("secondname");
		thirdName = (String)data.get("thirdname");
	}
	
	String loadingText = "加载数据中...";
	public void initListView(){
		listView = (ExpandableListView)findViewById(R.id.criterionItemList);
		listView.setCacheColorHint(0);
	}
	
	public void initAdapter(){
		// The expanded group layout comes first, so tumor_level_one_item is used when a group is
		// open and valuable_data_index_item when it is closed; both map "name" to tumorName and
		// "count" to tumorNum.
		adapter = new SimpleExpandableListAdapter(this, groups,
				R.layout.tumor_level_one_item,
				R.layout.valuable_data_index_item, new String[] { "name",
						"count" }, new int[] { R.id.tumorName,
						R.id.tumorNum }, children,
				R.layout.tumor_second_item, new String[] { "name" },
				new int[] { R.id.profileName });
		listView.setAdapter(adapter);
	}

	private LinearLayout searchBar;
	AutoCompleteTextView searchInput;
	private ImageView searchButton;
	public void initViews(){
		// thirdName is set by readExtras, which onCreate runs before this method.
		setTitleText(thirdName);
		initBackButton();
		searchBar = (LinearLayout)findViewById(R.id.search_bar);
		searchBar.setVisibility(View.GONE);
		searchInput = (AutoCompleteTextView)findViewById(R.id.input_text);
		searchInput.setHint("肿瘤信息···");
		searchButton = (ImageView)findViewById(R.id.search_button);
		searchButton.setOnClickListener(new CureSearchClickListener(this));
		tipLayout = (LinearLayout)findViewById(R.id.top_bar);
		tipLayout.setVisibility(View.VISIBLE);
		rootLayout = (ViewGroup)findViewById(R.id.main_container);
		// listView must already be set by initListView, or these calls throw a
		// NullPointerException.
		listView.setOnGroupClickListener(new CureGroupClickListener(this));
		listView.setOnChildClickListener(new CureChildClickListener(this));
	}	
	
	public void initBackButton(){
		View ib = findViewById(R.id.top_left_position);
		ib.setVisibility(View.VISIBLE);
		ib.setOnClickListener(new CureBackClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tumor_plan_window);
		dataUtil = TumorApiClient.getInstance(this);
		this.userId = PreferenceUtil.getStringPref(this, "login_userid", "");
		// readExtras runs first because the title and the loader arguments depend on the names;
		// initListView must precede both initViews and initAdapter.
		readExtras();		
		initListView();
		initViews();
		initAdapter();		
		(new CureSecondInitLoader(this)).execute(this.firstName,this.secondName,this.thirdName);
	}
}
