/*
 * Shows a two-tab screen, solid tumors and blood tumors, each holding an expandable list of tumor
 * groups and their entries. onCreate needs a fixed order: initTabs inflates the tab content that
 * holds both lists, initLists finds those lists, initViews attaches click listeners to them, and
 * initAdapters binds adapters over the group and child collections. Finally a SolidTumorLoadTask
 * starts for the solid-tumor tab. The listeners and the task all receive this activity, so they
 * can reach its package-visible lists, adapters and user id.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;

import java.util.ArrayList;
import java.util.HashMap;

public class CureSchemeActivity extends BaseTabActivity
{
	TabHost tabHost;
	TabWidget tabWidget;
	TumorApiClient dataUtil;
	/**
	 * tabTags, tabLabels, tabIcons and tabIconsSelected are parallel by tab position; initTabs
	 * loops over tabTags.length, so the other arrays must be at least that long.
	 */
	String [] tabTags = new String[] {"shiti","xueye"};
	private String[] tabLabels = new String[] {"实体肿瘤", "血液肿瘤"};
	int [] tabIcons = new int[] {R.drawable.icon_shiliuzhong,R.drawable.icon_xueyezhong};
	int [] tabIconsSelected = new int[] {R.drawable.icon_shiliuzhong_s,R.drawable.icon_xueyezhong_s};
	LinearLayout headerLayout;
	ViewGroup contentLayout;
	String loadingText = "加载数据中...";
	/**
	 * Backing data for shitiAdapter: each group map supplies "name", and shitiChildren.get(i)
	 * holds the entries of group i. The adapter keeps these list objects, so new data has to go
	 * into these same lists; assigning new lists to the fields would leave the adapter on the old
	 * ones.
	 */
	ArrayList<HashMap<String, Object>> shitiGroups = new ArrayList<HashMap<String, Object>>();
	ArrayList<ArrayList<HashMap<String, Object>>> shitiChildren = new ArrayList<ArrayList<HashMap<String, Object>>>();
	/**
	 * Raw lists with the same shape as the solid-tumor ones; the adapter reads a "name" value from
	 * each group map and each child map.
	 */
	ArrayList xueyeGroups = new ArrayList();
	ArrayList xueyeChildren = new ArrayList();
	private ExpandableListView shitiList;
	private ExpandableListView xueyeList;
	SimpleExpandableListAdapter shitiAdapter;
	SimpleExpandableListAdapter xueyeAdapter;
	private LinearLayout searchBar;
	AutoCompleteTextView searchInput;
	private ImageView searchButton;	
	String userId;
	public void initAdapters(){
		// SimpleExpandableListAdapter takes the expanded group layout first, so
		// tumor_level_one_item is used for expanded groups and tumor_top_item for collapsed ones;
		// both show "name" in tumorName, and each child shows "name" in profileName.
		shitiAdapter = new SimpleExpandableListAdapter(this, 
				shitiGroups,R.layout.tumor_level_one_item
				,R.layout.tumor_top_item, new String[] { "name"}, new int[] { R.id.tumorName},
				shitiChildren,R.layout.tumor_second_item, new String[] { "name" }, new int[] { R.id.profileName}
		);
		xueyeAdapter = new SimpleExpandableListAdapter(this, 
				xueyeGroups,R.layout.tumor_level_one_item
				,R.layout.tumor_top_item, new String[] { "name"}, new int[] { R.id.tumorName},
				xueyeChildren,R.layout.tumor_second_item, new String[] { "name" }, new int[] { R.id.profileName}
		);
		// shitiList and xueyeList are set by initLists, so calling this before it throws a
		// NullPointerException.
		shitiList.setAdapter(shitiAdapter);
		xueyeList.setAdapter(xueyeAdapter);
	}
	
	public void initViews(){
		setTitleText("治疗方案");
		initBackButton();
		searchBar = (LinearLayout)findViewById(R.id.search_bar);
		// The search bar is hidden, but the search button still gets its listener below.
		searchBar.setVisibility(View.GONE);
		searchInput = (AutoCompleteTextView)findViewById(R.id.input_text);
		searchInput.setHint("肿瘤信息···");
		searchButton = (ImageView)findViewById(R.id.search_button);
		searchButton.setOnClickListener(new CureSchemeSearchClickListener(this));
		this.headerLayout = (LinearLayout)findViewById(R.id.top_bar);
		this.headerLayout.setVisibility(View.VISIBLE);
		this.contentLayout = (ViewGroup)findViewById(R.id.main_container);
		// The lists must already be found by initLists, which onCreate runs before initViews.
		shitiList.setOnGroupClickListener(new SolidTumorGroupClickListener(this));
		shitiList.setOnChildClickListener(new SolidTumorChildClickListener(this));
		xueyeList.setOnGroupClickListener(new BloodTumorGroupClickListener(this));
		xueyeList.setOnChildClickListener(new BloodTumorChildClickListener(this));
	}
	
	public void initBackButton(){
		View ib = findViewById(R.id.top_left_position);
		ib.setVisibility(View.VISIBLE);
		ib.setOnClickListener(new CureSchemeCloseListener(this));
	}
	
	public void initLists(){
		shitiList = (ExpandableListView)findViewById(R.id.solidTumorView);
		// A cache color hint of 0 is transparent, so the list does not paint a solid color behind
		// its rows while scrolling.
		shitiList.setCacheColorHint(0);
		xueyeList = (ExpandableListView)findViewById(R.id.bloodTumorView);
		xueyeList.setCacheColorHint(0);
	}
	
	public void initTabs(){		
	    this.tabHost = getTabHost();
	    this.tabWidget = getTabWidget();	    
	    this.tabWidget.setBackgroundResource(R.drawable.tumor_level_bar);
	    int [] tabViews = new int [] {R.id.shitiView,R.id.xueyeView};
	    
	    // Attaching the inflated layout to the tab content view puts shitiView and xueyeView in
	    // the hierarchy, so setContent can find them by id in the loop below.
	    LayoutInflater.from(this).inflate(R.layout.tumor_criterion_window, tabHost.getTabContentView(), true);

	    for (int i=0;i<tabTags.length;i++){
	    	// The indicator text is empty; the tab's label and icon are passed to createTabView on
	    	// the indicator view instead.
	    	tabHost.addTab(tabHost.newTabSpec(this.tabTags[i]).setIndicator("")
			    .setContent(tabViews[i]));
	    	ViewGroup vl = (ViewGroup)this.tabWidget.getChildAt(i);
	    	// Sets each tab's indicator height to 75 pixels; layout params are in raw pixels, not
	    	// density-independent units.
	    	vl.getLayoutParams().height = 75;
		    createTabView(vl, this.tabLabels[i], this.tabIcons[i]);
	    }

		setTabStrips(this.tabWidget);
		// Both icon arrays are passed by tab position, normal and selected.
		updateTabStyles(this.tabHost, this.tabWidget,this. tabIcons, this.tabIconsSelected);
		this.tabHost.setOnTabChangedListener(new CureSchemeTabChangeListener(this));
				
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tumor_scheme_window);
		this.dataUtil = TumorApiClient.getInstance(this);
		this.userId = PreferenceUtil.getStringPref(this, "login_userid", "");
		// initTabs must run first, since the lists found by initLists live in the layout it
		// inflates.
		initTabs();
		initLists();		
		initViews();
		initAdapters();
		(new SolidTumorLoadTask(this)).execute(new String[] { "实体肿瘤" });
	}
}
