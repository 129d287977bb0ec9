/*
 * Builds four LocalActivityContentStrategy pages, each naming a child activity by id and intent,
 * and hands them to TabPagerAdapter. It also wires four buttons to one TabSwitchClickListener. The
 * page index is the shared key: a position in tabContents, a pager item and a setCurrentTab
 * argument all refer to the same page.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.zalnelix.phone.android.share.ZalnelixShare;

import java.util.ArrayList;
import java.util.List;

/**
 * My followed shares, liked shares, own shares and profile as pages of a ViewPager, each page the
 * window of a child activity, switched by four buttons.
 */
public class MyInfoTabs extends ActivityGroup {

	/** Gives the view of one page. */
	interface ContentStrategy {
		View getContentView();

		void tabClosed();
	}

	ViewPager pager = null;
	LocalActivityManager mLocalActivityManager = null;
	/**
	 * Holds the ContentStrategy pages in page order, filled in onCreate before the adapter is set.
	 */
	List tabContents = null;
	Button btnInfo = null, btnAtts = null, btnLikes = null, btnShares = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myinfotabs);
		// The pager must carry the id android.R.id.tabcontent in myinfotabs.
		pager = (ViewPager) findViewById(android.R.id.tabcontent);
		mLocalActivityManager = getLocalActivityManager();
		btnAtts = (Button) findViewById(R.id.main_myatts);
		btnLikes = (Button) findViewById(R.id.main_mylikes);
		btnShares = (Button) findViewById(R.id.main_myshares);
		btnInfo = (Button) findViewById(R.id.main_myinfo);
		TabSwitchClickListener listener = new TabSwitchClickListener(this);
		for (Button button : new Button[] { btnAtts, btnLikes, btnShares, btnInfo }) {
			button.setOnClickListener(listener);
		}

		// Page order: 0 followed, 1 liked, 2 own shares (the share list types 7, 6 and 3), 3 profile.
		tabContents = new ArrayList();
		int[] types = { 7, 6, 3 };
		for (int type : types) {
			Intent shares = new Intent(this, ZalnelixShare.class);
			shares.putExtra("type", type);
			shares.putExtra("isChild", true);
			// The ids "shares7", "shares6" and "shares3" keep the three ZalnelixShare children
			// apart in the local activity manager.
			tabContents.add(new LocalActivityContentStrategy(this, "shares" + type, shares));
		}
		tabContents.add(new LocalActivityContentStrategy(this, "myinfo",
				new Intent(this, MyInfoActivity.class).putExtra("from", "MyInfoTabActivity")));
		// Set after all four pages are added, so the adapter sees the full list from the start.
		pager.setAdapter(new TabPagerAdapter(this));
	}

	public void setCurrentTab(int index) {
		pager.setCurrentItem(index);
	}
}
