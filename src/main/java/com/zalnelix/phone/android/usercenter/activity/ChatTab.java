/*
 * Hosts two embedded activities, ChatHistory and Attention, in a TabHost, with switching driven by
 * two custom LinearLayout buttons instead of the default indicators. selectTab first resets both
 * buttons to their unfocused drawable and black text. It then highlights the chosen one with its
 * focus drawable and the blue color, and finally switches the host's current tab.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;

public class ChatTab extends TabActivity {
	
	private LinearLayout tab1 = null;
	private LinearLayout tab2 = null;

	private ImageView tab_history_button = null;
	private ImageView tab_near_button = null;
	
	private TextView tab_history_text = null;
	private TextView tab_near_text = null;
	
	public Context context = null ;
	public GlobalUtil globautil;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(UserContext.context != null){
			context = UserContext.context ;
		}else{
			context = this ;
		}
		//获取公用方法类实例
		globautil = GlobalUtil.getInstance();
		// initTab has to run before initTabHost, because initTabHost ends with selectTab(0), which
		// uses the image and text views that initTab finds.
		setContentView(globautil.getResid(context, "layout", "center_chat_tab"));
		initTab();
		initTabHost();
	}
	
	/**
	 * Puts both tabs back to the unselected look, so that only the tab selectTab then highlights
	 * stays focused.
	 */
	private void disableAllTabs() {
		tab_history_button.setImageResource(globautil.getResid(context, "drawable", "tab_chat_history"));
		tab_near_button.setImageResource(globautil.getResid(context, "drawable", "center_doctor_tab"));
		tab_history_text.setTextColor(Color.BLACK);
		tab_near_text.setTextColor(Color.BLACK);
	}
	
	/**
	 * 选中指定位置的Tab
	 * @param pos Tab标签的位置，0第一个，1第二个...
	 */
	final void selectTab(int pos) {
		TabHost tabHost = getTabHost();
		// A negative pos, or one above 2, returns before anything changes.
		if (pos > 2 || pos < 0)
			return;
		disableAllTabs();

		switch (pos) {
		case 0:
			tab_history_button.setImageResource(globautil.getResid(context, "drawable", "tab_chat_history_focus"));
			tab_history_text.setTextColor(getResources().getColor(globautil.getResid(context, "color", "blue")));
			break;
		case 1:
			tab_near_button.setImageResource(globautil.getResid(context, "drawable", "center_doctor_tab_focus"));
			tab_near_text.setTextColor(getResources().getColor(globautil.getResid(context, "color", "blue")));
			break;
		}
		tabHost.setCurrentTab(pos);
	}
	
	/**
	 * 初始化button
	 */
	public void initTab(){
		tab_history_button = (ImageView) findViewById(globautil.getResid(context, "id", "tab_history_button"));
		tab_near_button = (ImageView) findViewById(globautil.getResid(context, "id", "tab_near_button"));
		
		tab_history_text = (TextView) findViewById(globautil.getResid(context, "id", "tab_history_text"));
		tab_near_text = (TextView) findViewById(globautil.getResid(context, "id", "tab_near_text"));
	}
	
	/**
	 * 初始化添加tab
	 */
	public void initTabHost(){
		tab1 = (LinearLayout) findViewById(globautil.getResid(context, "id", "tab_linearLayout1"));
		tab2 = (LinearLayout) findViewById(globautil.getResid(context, "id", "tab_linearLayout2"));
		final TabHost tabHost = getTabHost();
		// Each tab's content is an Intent, so the TabHost starts ChatHistory and Attention as
		// child activities; the spec tag and the indicator text use the same label.
		tabHost.addTab(tabHost.newTabSpec("聊过的人").setIndicator("聊过的人").setContent(new Intent(this, ChatHistory.class)));
		tabHost.addTab(tabHost.newTabSpec("关注的人").setIndicator("关注的人").setContent(new Intent(this, Attention.class)));
		// selectTab switches by index, so the order of the addTab calls above decides that 0 is
		// ChatHistory and 1 is Attention.
		tab1.setOnClickListener(new  ChatTabFirstClickListener(this));
		tab2.setOnClickListener(new  ChatTabSecondClickListener(this));
		// Starting on tab 0 gives the history tab its highlighted style on first display.
		selectTab(0);
	}
}
