/*
 * Lists nearby users with the same footer-driven loading as the shares list, but through a
 * UserListAdapter built over maps in mUsers. setup creates a five-thread pool, the adapter, the
 * footer and the listeners, then calls finishLoading to start idle. For type 9, onCreate shows a
 * locating notification, calls addLocationListeners and posts LocationTimeoutRunnable after 60
 * seconds. The footer bar's visibility acts as the loading flag for startLoading and isLoading.
 * onDestroy shuts the pool down and removes the listener and the timeout.
 */
package com.zalnelix.phone.android.share;

import com.zalnelix.phone.android.zhufu.R;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * List of nearby users. It mirrors ZalnelixShares, with a SimpleAdapter over user maps.
 */
public class ZalnelixUsers extends BaseActivity {
	// 输入参数
	int type = 0;
	// 输出参数
	int numFound = 0;
	// 控制信息
	boolean dataInited = false;
	/**
	 * Loader for nearby users, held by the activity.
	 */
	NearbyUsersLoadTask mUsersLoader = null;
	boolean hasMore = false;
	// 控件
	TextView mUserAbs = null;
	private ImageButton mBtnRefresh = null;
	TextView mTvLocation = null;
	ListView mUserListView = null;
	private LinearLayout listFooter = null;
	private ProgressBar footBar = null;
	private TextView footTitle = null;
	// 适配器和数据对象
	SimpleAdapter mUserAdapter=null;
	ArrayList mUsers = null;
	private com.amap.mapapi.b.a locationManager = null;
	Location mLocation=null;
	Address mAddress=null;
	
	/**
	 * Runs the location timeout runnable and serves the handler-based helpers tied to this
	 * activity.
	 */
	Handler mHandler=new UsersHandler(this);
	private Runnable locationChecker = null;
	private LocationListener mLocationListener=new UsersLocationListener(this);
	
	ExecutorService executor = null;
	ZalnelixShare.ImageLoadCallback imageLoadCallback = new UsersImageCallback(this);
	
	private static final int LOCATION_PARSED=16;
	private static final int LOCATION_CHANGED=1;
	
	private void addLocationListeners() {
		if (locationManager == null) {
			locationManager = com.amap.mapapi.b.a.a(this);
		}
		List<String> providers = locationManager.a(true);
		Log.i("act.base", "providers=" + providers);
		for (String provider : providers) {
			locationManager.a(provider, 3000L, 10.0F,
					mLocationListener);
			Log.i("act.base", "LocationProvider=" + provider + " added. lastKnownLocation="+locationManager.a(provider));
		}
		// The timeout runnable is created once and reused, so removeCallbacks in
		// removeLocationListeners cancels the same posted instance, 60000 ms after each call.
		if (locationChecker == null) {
			locationChecker = new LocationTimeoutRunnable(this);
		}
		mHandler.postDelayed(locationChecker, 60000);
	}

	/**
	 * Tolerates a manager or checker that was never created, which lets onDestroy call it whatever
	 * the type.
	 */
	final void removeLocationListeners() {
		if (locationManager != null) {
			locationManager.a(mLocationListener);
		}
		if (locationChecker != null) {
			mHandler.removeCallbacks(locationChecker);
		}
	}
	
	private void setup() {
		executor = Executors.newFixedThreadPool(5);
		enableLeftButton(R.drawable.share_back, null);
		mUserAbs = (TextView) getViewById(R.id.manleshares_abs);
		// numFound is still 0 here, so the summary reads "附近共0个用户" until a load updates it.
		mUserAbs.setText("附近共"+numFound+"个用户");
		mBtnRefresh = (ImageButton) getViewById(R.id.manleshares_refresh);
		mTvLocation = (TextView) getViewById(R.id.manleshares_location);
		if (type == 9) {// 附近的用户
			mTvLocation.setVisibility(View.VISIBLE);
		}
		mUserListView = (ListView) getViewById(R.id.manleshares_list);
		locationManager = com.amap.mapapi.b.a.a(this);
		// 数据初始化
		mUsers = new ArrayList();
		// Each user map's "username", "c_introduce" and "last_share" values fill tvNick, tvIntro
		// and tvShare in order, so the two arrays must stay the same length and order.
		String[] from = new String[] { "username", "c_introduce", "last_share" };
		int[] to = new int[] { R.id.tvNick, R.id.tvIntro, R.id.tvShare };
		mUserAdapter = new UserListAdapter(this, this, mUsers, R.layout.userinfolistitemview, // 资源文件布局
				from,
				to);
		listFooter = (LinearLayout) getLayoutInflater().inflate(R.layout.loading_layout_zhufu, null);
		listFooter.setBackgroundResource(R.drawable.share_selector);
		footBar = (ProgressBar) listFooter.findViewById(R.id.loading_bar);
		footTitle = (TextView) listFooter.findViewById(R.id.loading_text);
		// Needs footBar and footTitle found first; it leaves the footer hidden and offering "load
		// more".
		finishLoading();
		// 设置Footer
		mUserListView.addFooterView(listFooter, null, true);
		mUserListView.setAdapter(mUserAdapter);
		mUserListView.setCacheColorHint(0);//设置后无背景
		mUserListView.setOnItemClickListener(new UserItemClickListener(this));
		mUserListView.setOnScrollListener(new UserScrollListener(this));
		mBtnRefresh.setOnClickListener(new NearbyUsersClickListener(this));
	}

	@Override
	public View createContentView() {
		return getLayoutInflater().inflate(R.layout.zalnelix_shares, null);
	}

	public void finishLoading() {
		hideNotification();
		footBar.setVisibility(View.GONE);
		footTitle.setText(getString(R.string.share_tip_data_loadmore));
	}

	/**
	 * The footer bar's visibility is the only loading state, so this cannot drift from
	 * startLoading and finishLoading.
	 */
	public boolean isLoading() {
		return footBar.getVisibility() == View.VISIBLE;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		final Intent intent = getIntent();
		type = intent.getIntExtra("type", 0);
		setup();
    	// Both fields are null on a fresh create, so every type 9 launch starts locating with the
    	// nearby-users title.
    	if(type==9&&(mLocation==null||mAddress==null)){
    		setTitle("附近的用户");
    		showProgressNotification("正在定位，请稍后...");
    		addLocationListeners();
    	}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (executor != null && !executor.isShutdown()) {
			executor.shutdown();
		}
		removeLocationListeners();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Returns false while a load is showing, which keeps scroll and refresh from starting
	 * overlapping requests. A refresh adds a progress notification, and a page load hides any
	 * notification.
	 */
	public boolean startLoading(boolean refresh) {
		boolean flag = false;
		if (!isLoading()) {
			if (refresh) {
				showProgressNotification(ResourceUtils.getString(this, "share_tip_data_refreshing"), 1);
			} else {
				hideNotification();
			}
			footBar.setVisibility(View.VISIBLE);
			footTitle.setText(getString(R.string.share_tip_data_loading));
			flag = true;
		}
		return flag;
	}

}
