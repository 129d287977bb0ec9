/*
 * Shows a list of users, configured entirely from Intent extras read in onCreate: type picks the
 * title, target together with type 1 adds a footer row, and notify cancels the fans notification.
 * onCreate must read those extras before calling setup, because setup's footer check depends on
 * target and type. setup builds the ListView, the backing ArrayList, the adapter and a five-thread
 * executor, and only then does onCreate start UserListLoadTask. The helper adapter, listener and
 * task classes all receive this activity and reach its package-private fields such as userList,
 * adapter, hasMore and executor. onDestroy shuts the executor down.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.zhufu.booter.ZhongliuService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UserListActivity extends BaseActivity {

	/**
	 * Read from the target extra with default 0; a nonzero value combined with type 1 makes setup
	 * add the footer row.
	 */
	int target = 0;

	private boolean isChild = false;

	/**
	 * Selects the title in onCreate: 0 fans, 1 following, 2 tags, 3 search with keyword, 4
	 * friends, 5 blacklist; any other value leaves the title unset.
	 */
	int type = 0;

	String tuid = null;

	boolean hasMore = false;

	String keyword = null;

	private boolean notify = false;

	ListView userListView = null;
	/**
	 * Raw list shared with the adapter; it exists only after setup, so anything filling it must
	 * run after setup.
	 */
	List userList = null;
	SimpleAdapter adapter = null;

	/**
	 * Null until setup creates a pool of five threads; shut down in onDestroy.
	 */
	ExecutorService executor = null;

	/**
	 * Built during construction with this activity, so it already exists before onCreate runs.
	 */
	ZalnelixShare.ImageLoadCallback imageLoadCallback = new UserListImageCallback(
			this);

	private void setup() {
		executor = Executors.newFixedThreadPool(5);

		userListView = (ListView) findViewById(android.R.id.list);
		userListView.setCacheColorHint(0);
		userList = new ArrayList();

		// Keys map by position to itemViews: username to tvNick, c_introduce to tvIntro,
		// last_share to tvShare.
		String[] dataKey = new String[] { "username", "c_introduce",
				"last_share" };
		// 构造每个item显示UI的资源id
		int[] itemViews = new int[] { R.id.tvNick, R.id.tvIntro, R.id.tvShare };
		adapter = new UserListAdapter(this, this, userList,
				R.layout.userinfolistitemview, dataKey, itemViews);
		// The footer is added before setAdapter, which older ListView versions require for
		// addFooterView to take effect.
		if (this.target != 0 && type == 1) {
			LinearLayout footer = new LinearLayout(this);
			TextView textView = new TextView(this);
			textView.setText("在粉丝中查找");
			textView.setTextSize(15);
			textView.setTextColor(ResourceUtils.getColor(this, "maintab_button_text"));
			footer.addView(textView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			footer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			footer.setPadding(5, 5, 5, 5);
			// The height of 54 is passed as raw pixels, with no density scaling.
			footer.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, 54));
			userListView.addFooterView(footer);
		}
		userListView.setAdapter(adapter);

		userListView.setOnItemClickListener(new UserListItemClickListener(this));
		userListView
				.setOnScrollListener(new UserListScrollListener(this));
	}

	@Override
	public View createContentView() {
		LayoutInflater mInflater = getLayoutInflater();
		return mInflater.inflate(ResourceUtils.getResourceId(this, "layout", "userlist"),
				null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request 1003 with RESULT_OK is handled: its data is passed back to this activity's
		// caller and the list closes; other results are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1003:
				setResult(RESULT_OK, data);
				finish();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		enableLeftButton(ResourceUtils.getResourceId(this, "drawable", "share_back"), null);
		Intent intent = getIntent();
		isChild = intent.getBooleanExtra("isChild", false);
		type = intent.getIntExtra("type", 0);
		tuid = intent.getStringExtra("tuid");
		target = intent.getIntExtra("target", 0);
		keyword = intent.getStringExtra("keyword");
		notify = intent.getBooleanExtra("notify", false);
		if (type == 0)
		{
			setTitle(("粉丝列表"));	
		}else if (type == 1)
		{
			setTitle(("关注列表"));	
		}else if (type == 2)
		{
			setTitle(("标签列表"));	
		}else if (type == 3)
		{
			setTitle(("搜索：" + keyword));	
		}else if (type == 4)
		{
			setTitle(("好友列表"));	
		}else if (type == 5)
		{
			setTitle(("黑名单"));	
		}

		if (notify) {
			NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			nManager.cancel(ZhongliuService.NOTIFICATION_FANS);
		}

		// When shown as a child screen, the title bar is hidden.
		if (isChild) {
			hideTitle();
		}
		// setup follows the extras reads because it checks target and type; the load task starts
		// after setup so the list and adapter already exist.
		setup();
		new UserListLoadTask(this).execute();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Covers both setup never having run and a pool that is already shut down.
		if (executor != null && !executor.isShutdown()) {
			executor.shutdown();
		}
	}
}
