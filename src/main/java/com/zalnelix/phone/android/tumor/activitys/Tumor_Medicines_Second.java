/*
 * Lists the medicines for one name, either a category or a search. onCreate reads the name and
 * search extras and URL-encodes the name into requestUrl. It picks the search action when search
 * is MEDICINES and the list action otherwise. It then builds the list, adds a footer row and
 * starts LoadMoreSecondTask. Rows come from medicineList through a SimpleAdapter. The footer holds
 * a progress bar and two texts, and showLoadMore and showLoading switch it between idle and
 * loading by tag.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.SettingsManager;
import com.zalnelix.phone.android.tumor.utils.TumorDataClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class Tumor_Medicines_Second extends Activity {
	TumorDataClient dataManager;
	SettingsManager settingsManager;
	//列表数据适配器
	SimpleAdapter adapter; 
	//列表数据集合
	ArrayList medicineList = new ArrayList();
	//列表显示控件
	private ListView listView;
	//列表容器
	ViewGroup listContainer;
	//第一次执行列表查询
	boolean firstLoad = true;

	String userId;
	//标题栏
	private TextView titleView;
	private ImageButton backButton;
	LinearLayout progressLayout;

	String medicineName;
	
	/**
	 * Package-private like footerLayout and requestUrl, so the scroll listener, item listener and
	 * task, which all receive this activity, can reach it.
	 */
	int scrollState;
	
	LinearLayout footerLayout;
	
	private int pageIndex;
	
	private String pendingToken;
	
	private ArrayList items;
	
	String requestUrl;
	
	private String searchKeyword = "";
	
	/**
	 * 初始化列表属性。
	 */
	public void initList()
	{
		titleView = (TextView)findViewById(R.id.layout_top_bar_title);
		// The title is the name extra, which is null when the intent lacks it.
		titleView.setText(medicineName);
		
		// Each map in medicineList fills one row; its m21_cname, m21_ename and m21_type entries go
		// to the views with the same ids.
		adapter = new SimpleAdapter(this,  
				medicineList,  
				R.layout.med_search2_list_item,   
				new String[]{"m21_cname", "m21_ename", "m21_type"},   
				new int[]{R.id.m21_cname, R.id.m21_ename, R.id.m21_type}  
				); 
		listView = (ListView) findViewById(R.id.elv_list);
		listView.setCacheColorHint(0);
		listView.setAdapter(adapter); 
	}

	public void initViews()
	{
		backButton = (ImageButton)findViewById(R.id.layout_top_bar_btn_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new SecondCloseClickListener(this));

		progressLayout = (LinearLayout)findViewById(R.id.layout_progress);
		progressLayout.setVisibility(View.VISIBLE);
		listContainer = (ViewGroup)findViewById(R.id.main_container);
		
	    // The footer is built in code, not inflated. Its children are later found only through the
	    // tags set here, so those tag strings must match the ones used in showLoadMore and
	    // showLoading.
	    footerLayout = new LinearLayout(this);
		footerLayout.setBackgroundResource(R.drawable.list_header);
		footerLayout.setTag("footer");
	    footerLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
	    footerLayout.setGravity(Gravity.CENTER);
	    
	    TextView loadMoreButton = new TextView(this); 
	    loadMoreButton.setVisibility(View.VISIBLE);
		loadMoreButton.setTag("loadmore");
		loadMoreButton.setText("加载更多");
		loadMoreButton.setGravity(Gravity.CENTER);
		loadMoreButton.setTextColor(Color.BLACK);
		loadMoreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
		loadMoreButton.setPadding(10, 20, 10, 20);
	    
	    TextView loadingView = new TextView(this);
	    loadingView.setTag("loading");
	    loadingView.setText(R.string.more_loading);
	    loadingView.setGravity(Gravity.CENTER);
	    loadingView.setTextColor(Color.BLACK);
	    loadingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
	    loadingView.setPadding(10, 20, 10, 20);
	    loadingView.setVisibility(View.GONE);

	    ProgressBar progressBar = new ProgressBar(this);
	    progressBar.setTag("loadingbar");
	    // 36 by 36 pixels, not scaled for screen density.
	    progressBar.setLayoutParams(new AbsListView.LayoutParams(36, 36));
	    
	    footerLayout.addView(progressBar);
	    footerLayout.addView(loadMoreButton);
	    footerLayout.addView(loadingView);
	    
	    // The footer starts idle, showing only the load-more text.
	    showLoadMore();
	    
	    // The adapter is detached while the footer is added and then set again; the footer is
	    // selectable, so item clicks also fire for it; the click listener receives the progress
	    // bar to handle that row.
	    listView.setAdapter(null);
	    listView.addFooterView(footerLayout, null, true); 
	    listView.setAdapter(adapter);
	    
	    listView.setOnScrollListener(new SecondListScrollListener(this));
	    listView.setOnItemClickListener(new SecondItemClickListener(this, progressBar));
	}

    /**
     * Hides the loading text and bar and shows the load-more text. findViewWithTag returns null
     * for a tag it cannot find, so these calls need the children added in initViews.
     */
    protected void showLoadMore()
    {
    	footerLayout.findViewWithTag("loading").setVisibility(View.GONE);
    	footerLayout.findViewWithTag("loadingbar").setVisibility(View.GONE);
    	footerLayout.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
    }

    /**
     * The inverse of showLoadMore, used while a page is being fetched.
     */
    protected void showLoading()
    {
    	footerLayout.findViewWithTag("loading").setVisibility(View.VISIBLE);
    	footerLayout.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
    	footerLayout.findViewWithTag("loadmore").setVisibility(View.GONE);
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.medicines_second);

		settingsManager = SettingsManager.getInstance(this);
		
		Intent queryIntent = getIntent();
		medicineName = queryIntent.getStringExtra("name");
		
		// searchKeyword keeps its empty default unless a search extra is present.
		if(queryIntent.getStringExtra("search") != "" && queryIntent.getStringExtra("search") != null){
			
			searchKeyword = queryIntent.getStringExtra("search");
		}
		
		String encodedName = "";

		try {
			// Without a name extra, encodedName stays empty and the URL ends with name= and no
			// value.
			if(medicineName != null ){
				encodedName = URLEncoder.encode(medicineName, "utf-8");
			}
			
		} catch (UnsupportedEncodingException e) {
			
			// UTF-8 is a charset every Java platform must support, so this catch is not reached in
			// practice.
			e.printStackTrace();
		}
		
		if(searchKeyword.equals("MEDICINES")){
			requestUrl = "http://api.medinfo.example/tumor.php?mod=index&action=tumor_medicine_search&name=" + encodedName;
		}else {
			requestUrl = "http://api.medinfo.example/tumor.php?mod=index&action=tumor_medicine_list&name=" + encodedName;
		}
		
		dataManager = TumorDataClient.getInstance(this);
		
		userId = PreferenceUtil.getStringPref(Tumor_Medicines_Second.this, "login_userid", "");
		
		// initList must run before initViews, which adds the footer to the listView that initList
		// finds and sets listeners on it.
		initList();
		initViews();
		new LoadMoreSecondTask(this).execute(new String[0]);
	}
}
