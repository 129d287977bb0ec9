/*
 * Lists herbal formulas matching the search passed in the 'data' extra, with a title chosen by the
 * kind of search. onCreate sets the title, builds the list with a load-more footer, registers the
 * activity and starts LoadAgentiaListTask. Rows come from resultList through a SimpleAdapter.
 * showLoadMore and showLoading switch the footer's three tagged children between a load-more state
 * and a loading state. The item-click and scroll listeners both receive the footer's progress bar.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;

import java.util.ArrayList;
import java.util.HashMap;

public class AgentiaSearchResult extends BaseActivity {

	private static final String tag = "AgentiaSearchResult";
	
	ListView listView = null;
	LinearLayout loadingLayout = null;
	boolean hasMore = true;
	
	YaodianApi dataManager = null;
	
	/**
	 * Backs the adapter directly; each row is a HashMap keyed by 'name', 'yc_properties' and
	 * 'yc_efficacy'.
	 */
	ArrayList resultList = new ArrayList();
	SimpleAdapter adapter = null;
	HashMap searchParams;
	
	private TextView titleView;
	private LinearLayout footerView;
	LinearLayout errorLayout =  null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hospital_search_result);
		
		// The 'data' map must hold String values for 'type' and 'name'. The type picks the title
		// prefix: 'type', 'cure', 'location' and 'spellchinese' each get their own label, and
		// anything else gets the generic search label. For example, type 'cure' with name X gives
		// the efficacy label followed by X.
		searchParams = (HashMap) getIntent().getSerializableExtra("data");
		if (((String)searchParams.get("type")).equals("type")) {
			this.setTitleText("类别 ："+(String)searchParams.get("name"));
		} else if (((String)searchParams.get("type")).equals("cure")) {
			this.setTitleText("功效 ："+(String)searchParams.get("name"));
		} else if (((String)searchParams.get("type")).equals("location")) {
			this.setTitleText("出处 ："+(String)searchParams.get("name"));
		} else if (((String)searchParams.get("type")).equals("spellchinese")) {
			this.setTitleText("拼音 ："+(String)searchParams.get("name"));
		} else {
			this.setTitleText("搜索 ："+(String)searchParams.get("name"));
		}
		
		setupViews();
		ActivityRegistry.getInstance().addActivity(this);
		
		// Started last, once the list, adapter and footer have been created.
		new LoadAgentiaListTask(this).execute(new Void[0]);
		
	}
	
	private void setupViews() {
		super.setupExitButton(this);
        super.setupReloadButton();
		this.initLoadingAnim();
		errorLayout = (LinearLayout) this.findViewById(R.id.request_error_layout);
		listView = (ListView)this.findViewById(R.id.hospital_search_list);
		loadingLayout = (LinearLayout)this.findViewById(R.id.loading_layout);
		// A zero cache colour hint stops the list background from turning solid while scrolling.
		listView.setCacheColorHint(0);
		titleView = (TextView)this.findViewById(R.id.title_txt);
		titleView.setText(this.getTitle());
		dataManager = YaodianApi.getInstance(this);
		
        // The footer's three children are found later by their tags 'loadingbar', 'loadmore' and
        // 'loading', so renaming a tag here breaks showLoadMore and showLoading. All three start
        // visible until one of those methods runs.
        footerView = new LinearLayout(this);
        footerView.setBackgroundResource(R.drawable.loadmore_selector);
        footerView.setTag("footer");
        footerView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        footerView.setGravity(Gravity.CENTER);

        TextView loadMore = new TextView(this);
        loadMore.setVisibility(View.VISIBLE);
        loadMore.setTag("loadmore");
        loadMore.setText("加载更多");
        loadMore.setGravity(Gravity.CENTER);
        loadMore.setTextColor(Color.BLACK);
        loadMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loadMore.setPadding(10, 20, 10, 20);

        TextView loadingText = new TextView(this);
        loadingText.setTag("loading");
        loadingText.setText(R.string.data_loading_tip);
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setTextColor(Color.BLACK);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loadingText.setPadding(10, 20, 10, 20);
        
		ProgressBar progressBar = new ProgressBar(this);
		progressBar.setTag("loadingbar");
		progressBar.setLayoutParams(new AbsListView.LayoutParams(36, 36));

		footerView.addView(progressBar);
        footerView.addView(loadMore);
        footerView.addView(loadingText);

		// Added before setAdapter, which older ListView versions require for footers. The true
		// flag makes the footer selectable, so taps on it also reach the item click listener.
		listView.addFooterView(footerView,null,true);
		listView.setOnItemClickListener(new AgentiaItemClickListener(this, progressBar));
		listView.setOnScrollListener(new AgentiaScrollListener(this,progressBar));
	
		// Keys and ids pair up by position: name goes to coupon_title, yc_properties to
		// coupon_dateline and yc_efficacy to coupon_address, inside the coupon_info row layout.
		String[] keys = new String[]{
				"name","yc_properties","yc_efficacy"
        };
        int[] ids = new int[]{
        		R.id.coupon_title,R.id.coupon_dateline,R.id.coupon_address
        };
        adapter = new SimpleAdapter(this, resultList, R.layout.coupon_info,keys, ids);
        listView.setAdapter(adapter);
	}
	
    /**
     * Leaves only the load-more text visible; showLoading below does the opposite, showing the
     * spinner and loading text and hiding load-more.
     */
    protected void showLoadMore(){
        footerView.findViewWithTag("loading").setVisibility(View.GONE);
        footerView.findViewWithTag("loadingbar").setVisibility(View.GONE);
        footerView.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
    }
    
    protected void showLoading() {
    	footerView.findViewWithTag("loading").setVisibility(View.VISIBLE);
        footerView.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
        footerView.findViewWithTag("loadmore").setVisibility(View.GONE);	
    }
	
}
