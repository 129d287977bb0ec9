/*
 * Tabbed screen of the user's own info and share lists. onCreate sets the layout, builds four
 * intents, adds them as tabs in a fixed order, wires the title selector, popup list and refresh
 * button, then selects entry 0. The labels in infotypes follow that same tab order, so one index
 * names both a tab and its label, and selectBtn and setCurrentTab keep them in step. The refresh
 * button is shown only for the first tab.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.stats.agent.SessionTracker;
import com.zalnelix.phone.android.share.Constants;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.util.ResourceUtils;

public class MyInfoTabActivity extends TabActivity implements Constants {
	
	private Intent myInfoIntent = null;
	
	private Intent myAttentionSharesIntent = null;
	private Intent myLikeSharesIntent = null;
	private Intent mySharesIntent = null;
	
	/**
	 * Indexes 0 to 3 match the order initTabs adds the tabs: my info, my shares, followed, liked.
	 */
	final String[] infotypes = {"我的资料", "我的分享", "我关注的", "我喜欢的"};
	
	TextView btnSelector = null;
	private ImageButton btnRefresh = null;
	private ListView shareTypeList = null;
	PopupWindow shareTypePopup = null;
	
	/**
	 * Must run after setContentView and before selectBtn, which writes to the btnSelector and
	 * btnRefresh found here. The popup is 200 px wide, wraps its height and is focusable; the
	 * screen width read from the display metrics is handed to PopupShowListener.
	 */
	private void init() {
		((ImageButton)findViewById(R.id.main_reload)).setOnClickListener(new CloseTabListener(this));
		
		btnSelector = (TextView)findViewById(R.id.share_tab_selector);
		btnRefresh = (ImageButton)findViewById(R.id.share_main_refresh_image);
		
		shareTypeList = new ListView(this);
		shareTypeList.setAdapter(new ArrayAdapter(this,  com.zalnelix.phone.android.zhufu.R.layout.group_item, android.R.id.text1, infotypes));
		shareTypeList.setSelector(R.drawable.share_selector);
		shareTypeList.setCacheColorHint(Color.TRANSPARENT);
		shareTypeList.setDivider(getResources().getDrawable(R.drawable.line));
		shareTypeList.setDividerHeight(2);
		
		shareTypePopup = new PopupWindow(shareTypeList, 200, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		shareTypePopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.group_bg));
		
		shareTypeList.setOnItemClickListener(new InfoTypeItemClickListener(this));
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		btnSelector.setOnClickListener(new PopupShowListener(this, screenWidth));
		
		// 刷新
		btnRefresh.setOnClickListener(new RefreshInfoClickListener(this));
	}
	
	/**
	 * Every share tab opens ZalnelixShare with isChild true and its own type extra; only the info
	 * tab goes to MyInfoActivity, tagged with a "from" extra.
	 */
	private void initIntents() {
		myInfoIntent = new Intent(this, MyInfoActivity.class);
		myInfoIntent.putExtra("from", "MyInfoTabActivity");
		
		myAttentionSharesIntent = new Intent(this, ZalnelixShare.class);
		myAttentionSharesIntent.putExtra("isChild", true);
		// The type extras 7, 6 and 3 pick which share list ZalnelixShare shows.
		myAttentionSharesIntent.putExtra("type", 7);
		
		myLikeSharesIntent = new Intent(this, ZalnelixShare.class);
		myLikeSharesIntent.putExtra("isChild", true);
		myLikeSharesIntent.putExtra("type", 6);
		
		mySharesIntent = new Intent(this, ZalnelixShare.class);
		// 个人分享
		mySharesIntent.putExtra("type", 3);
		mySharesIntent.putExtra("isChild", true);
	}
	
	/**
	 * Needs the intents from initIntents, since each tab's content is one of them; the adding
	 * order fixes the tab indexes 0 to 3.
	 */
	private void initTabs() {
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost
				.newTabSpec("main_myinfo")
				.setIndicator(ResourceUtils.getTabIndicator(this, "main_myinfo"))
				.setContent(myInfoIntent));
		tabHost.addTab(tabHost
				.newTabSpec("main_myshares")
				.setIndicator(ResourceUtils.getTabIndicator(this, "main_myshares"))
				.setContent(mySharesIntent));
		tabHost.addTab(tabHost
				.newTabSpec("main_myattshares")
				.setIndicator(ResourceUtils.getTabIndicator(this, "main_myatts"))
				.setContent(myAttentionSharesIntent));
		tabHost.addTab(tabHost
				.newTabSpec("main_mylikes")
				.setIndicator(ResourceUtils.getTabIndicator(this, "main_mylikes"))
				.setContent(myLikeSharesIntent));
	}
	
	/**
	 * Shows the label for type and shows refresh only when type is 0; for example type 2 shows the
	 * third label and hides refresh. A type outside 0 to 3 throws ArrayIndexOutOfBoundsException.
	 */
	final void selectBtn(int type) {
	    btnSelector.setText(infotypes[type]);
	    if(type == 0){
	    	btnRefresh.setVisibility(View.VISIBLE);
	    }else{
	    	btnRefresh.setVisibility(View.GONE);
	    }
   }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("ZalnelixShare", "onActivityResult====" + requestCode + ";" + resultCode + ";" + data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SessionTracker.trackCreate(this);
		
		setContentView(ResourceUtils.getResourceId(this, "layout", "myinfo_tabs"));
	    
		setTitle("我的资料，我的粉丝，我的关注，我的分享");
		
		// Order matters: intents before tabs, and tabs and views before selectBtn(0).
		initIntents();
	    initTabs();
	    
	    init();   
	    
	    // 默认选中第一项
		selectBtn(0);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		SessionTracker.trackPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		SessionTracker.trackResume(this);
	}
	
	/**
	 * Switches the tab and then relabels the selector with the same index, so tab and label stay
	 * matched.
	 */
	public void setCurrentTab(int index) {
		TabHost tabHost = getTabHost();
		
		tabHost.setCurrentTab(index);
		
		selectBtn(index);
	}
}
