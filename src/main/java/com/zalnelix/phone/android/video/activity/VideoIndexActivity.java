/*
 * Hosts the video section as two paged tabs, online and downloaded, with a pair of buttons above
 * them. The button listener and the page-change listener both call updateTabBackground, so a click
 * and a swipe leave the same button highlighted. onCreate must load the layout before initViews
 * looks up views, and must add the tabs before selecting tab 0.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.video.view.TabPageActivity;
import com.zalnelix.phone.android.video.view.TabSpec;

public class VideoIndexActivity extends TabPageActivity {

	private ViewPager viewPager;
	/**
	 * One listener is shared by both buttons and tells them apart by identity.
	 */
	private View.OnClickListener clickListener = new TabClickListener(this); 
	private Intent onlineIntent;
	private Intent nativeIntent;
	private TabSpec onlineTab;
	private TabSpec nativeTab;
	Button onlineButton;
	Button nativeButton;

	private void initViews(){
		viewPager = (ViewPager)findViewById(R.id.viewpager);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		onlineButton = (Button)findViewById(R.id.tab_online_button);
		onlineButton.setOnClickListener(this.clickListener);
		nativeButton = (Button)findViewById(R.id.tab_native_button);
		nativeButton.setOnClickListener(this.clickListener);

		ImageButton backBtn = (ImageButton)findViewById(R.id.back_button);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(new BackClickListener(this));
	}
	
	/**
	 * Position 0 highlights the online button and 1 the native one; any other value leaves both
	 * backgrounds as they were.
	 */
	final void updateTabBackground(int position)
    {
		if(position == 0){
			onlineButton.setBackgroundResource(R.drawable.tab_border_left_selected);
			nativeButton.setBackgroundResource(R.drawable.tab_border_right);
		}else if(position == 1){
			onlineButton.setBackgroundResource(R.drawable.tab_border_right);
			nativeButton.setBackgroundResource(R.drawable.tab_border_left_selected);
		}
    }
	
	private void initTabs(){
		onlineIntent = new Intent(VideoIndexActivity.this, VideoOnlineActivity.class);
		nativeIntent = new Intent(VideoIndexActivity.this, VideoNativeActivity.class);
		onlineTab = new TabSpec("onlie", onlineIntent);
		nativeTab = new TabSpec("native", nativeIntent);
		
		// The order of adds fixes the indexes: online is 0 and native is 1.
		addTab(onlineTab);
		addTab(nativeTab);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_index_view);
		initViews();
		initTabs();
		setCurrentTab(0);
		updateTabBackground(0);
    }
	
}
