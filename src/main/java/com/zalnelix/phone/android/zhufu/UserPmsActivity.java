/*
 * Private-message inbox: a list of UserPm conversations backed by a LinkedList and UserPmAdapter,
 * plus buttons to refresh and to write a new message. setup builds the list, the adapter, a
 * five-thread executor and the listeners. onResume starts UserPmsLoadTask while inited is false,
 * and result 1001 reloads once it is true. A conversation with one user opens in PmConversation,
 * built either from request 1004's result extras or from a select_user JSON string stored in
 * PrefUtils, which onResume consumes. notify chooses between hiding the title and cancelling the
 * messages notification.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.booter.ZhongliuService;
import com.zalnelix.phone.android.zhufu.bussiness.UserPm;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UserPmsActivity extends BaseActivity {

	private boolean notify = false;

	/**
	 * Raw list shared with pmAdapter; created in setup before anything loads into it.
	 */
	LinkedList userPms = null;

	ArrayAdapter pmAdapter = null;

	boolean hasMore = false;
	/**
	 * This class only reads it: false makes onResume start a load, true lets result 1001 trigger a
	 * reload.
	 */
	boolean inited = false;
	private Button btnWritePm = null;
	private ImageButton btnRefresh = null;

	ListView pmList = null;

	ExecutorService executor = null;

	ZalnelixShare.ImageLoadCallback imageLoadCallback = new PmAvatarLoadCallback(
			this);

	private void setup() {
		executor = Executors.newFixedThreadPool(5);

		userPms = new LinkedList();
		pmAdapter = new UserPmAdapter(this, this, 0, userPms);

		// These views are looked up by resource name through ResourceUtils rather than by R ids.
		btnWritePm = (Button) ResourceUtils.findViewByName(this, "btn_pms_sendpm");
		btnRefresh = (ImageButton) ResourceUtils
				.findViewByName(this, "btn_pms_refresh");
		pmList = (ListView) ResourceUtils.findViewByName(this, "lv_pms_list");
		
		btnRefresh.setOnClickListener(new PmLoadMoreListener(this));
		btnWritePm.setOnClickListener(new PmUserListClickListener(this));
		pmList.setAdapter(pmAdapter);
		pmList.setCacheColorHint(0);
		pmList.setOnScrollListener(new UserPmsScrollListener(this));
		pmList.setOnItemClickListener(new UserPmClickListener(this));
	}

	@Override
	public View createContentView() {
		LayoutInflater mInflater = getLayoutInflater();
		return mInflater.inflate(ResourceUtils.getResourceId(this, "layout", "mypms"),
				null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Builds a UserPm from the uid, username and avatar extras and opens PmConversation
			// with it; data is read directly, so a RESULT_OK for 1004 must carry an Intent.
			case 1004:

				UserPm userPm = new UserPm();
				userPm.fromUid = data
						.getStringExtra("uid");
				userPm.fromNickname = data
						.getStringExtra("username");
				userPm.fromAvatar = data
						.getStringExtra("avatar");

				Intent intent = new Intent(UserPmsActivity.this,
						PmConversation.class);
				intent.putExtra("fromUserPm", userPm);
				startActivity(intent);
				break;
			// Reloads only once inited is true; before that, onResume already starts the load.
			case 1001:
				if (inited) {
					new UserPmsLoadTask(this).execute();
				}
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		notify = intent.getBooleanExtra("notify", false);
		// Opened without notify, the title is hidden; opened with notify, the pending messages
		// notification is cancelled instead.
		if (!notify) {
			hideTitle();
		} else {
			NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			nManager.cancel(ZhongliuService.NOTIFICATION_PMS);
		}

		setup();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (executor != null && !executor.isShutdown()) {
			executor.shutdown();
		}
	}
	
	@Override
	protected void onResume() { 
		super.onResume();
		
		if (!inited)
		{
			new UserPmsLoadTask(this).execute();
		}
		
		// A non-empty select_user value is cleared before it is parsed, so the conversation opens
		// only once; the map's uid, username and avatar values are cast to String, so they must be
		// strings or absent.
		String userJson = PrefUtils.getString(this, "select_user", "");
		if(StringUtils.isNotEmpty(userJson)){
			PrefUtils.putValue(this, "select_user", "");
			Map map = StringUtils.toMap(userJson);
			
			UserPm userPm = new UserPm();
			userPm.fromUid = (String) map.get("uid");
			userPm.fromNickname = (String) map.get("username");
			userPm.fromAvatar = (String) map.get("avatar");

			Intent intent = new Intent(
					UserPmsActivity.this,
					PmConversation.class);
			intent.putExtra("fromUserPm", userPm);
			startActivity(intent);
		}	
	}
}
