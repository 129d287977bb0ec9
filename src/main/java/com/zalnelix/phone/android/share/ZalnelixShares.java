/*
 * Lists shares with a footer that both triggers and shows paged loading; type 9 is the nearby
 * list. setup creates a five-thread pool, the ShareListAdapter over mShares and the footer, whose
 * progress bar visibility is the only loading flag, toggled by startLoading and finishLoading. For
 * type 9, onCreate shows a locating notification, calls addLocationListeners and posts a timeout
 * runnable 60 seconds later. onDestroy shuts the pool down and cancels the listener and the
 * timeout.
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
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnelix.phone.android.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZalnelixShares extends BaseActivity {
	// 输入参数
	int type = 0;
	// 输出参数
	int numFound = 0;
	// 控制信息
	boolean dataInited = false;
	/**
	 * Loader for the current page, held by the activity.
	 */
	ShareLoadTask mSharesLoader = null;
	boolean hasMore = false;
	
	// 控件
	TextView mShareAbs = null;
	private ImageButton mBtnRefresh = null;
	TextView mTvLocation = null;
	ListView mShareListView = null;
	private LinearLayout listFooter = null;
	private ProgressBar footBar = null;
	private TextView footTitle = null;
	// 适配器和数据对象
	ArrayAdapter mShareAdapter = null;
	ArrayList mShares = null;
	private com.amap.mapapi.b.a locationManager = null;
	Location mLocation = null;
	Address mAddress = null;

	/**
	 * Runs the location timeout and serves the handler-based helpers that take the activity.
	 */
	Handler mHandler = new SharesHandler(this);
	private Runnable locationChecker = null;
	private LocationListener mLocationListener = new SharesLocationListener(this);

	ExecutorService executor = null;
	ZalnelixShare.ImageLoadCallback imageLoadCallback = new SharesImageCallback(this);

	private static final int LOCATION_PARSED = 16;
	private static final int LOCATION_CHANGED = 1;
	/**
	 * The checker is created once and reused, so the same instance posted here is the one
	 * removeLocationListeners cancels; it fires 60000 ms (60 s) after each call.
	 */
	private void addLocationListeners() {
		if (locationManager == null) {
			locationManager = com.amap.mapapi.b.a.a(this);
		}
		List<String> providers = locationManager.a(true);
		Log.i("act.base", "providers=" + providers);
		for (String provider : providers) {
			locationManager.a(provider, 3000L, 10.0F, mLocationListener);
			Log.i("act.base", "LocationProvider=" + provider
							+ " added. lastKnownLocation="
							+ locationManager.a(provider));
		}
		if (locationChecker == null) {
			locationChecker = new SharesLocationTimeoutRunnable(this);
		}
		mHandler.postDelayed(locationChecker, 60000);
	}

	/**
	 * Does nothing for a manager or checker that was never created, so onDestroy can call it for
	 * every type.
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
		mShareAbs = (TextView) getViewById(R.id.manleshares_abs);
		mBtnRefresh = (ImageButton) getViewById(R.id.manleshares_refresh);
		mTvLocation = (TextView) getViewById(R.id.manleshares_location);
		if (type == 9) {// 附近的分享
			mTvLocation.setVisibility(View.VISIBLE);
		}
		mShareListView = (ListView) getViewById(R.id.manleshares_list);
		locationManager = com.amap.mapapi.b.a.a(this);
		// 数据初始化
		mShares = new ArrayList();
		mShareAdapter = new ShareListAdapter(this, this, 0, mShares);
		listFooter = (LinearLayout) getLayoutInflater().inflate(
				R.layout.loading_layout_zhufu, null);
		listFooter.setBackgroundResource(R.drawable.share_selector);
		footBar = (ProgressBar) listFooter.findViewById(R.id.loading_bar);
		footTitle = (TextView) listFooter.findViewById(R.id.loading_text);
		// Must run after footBar and footTitle are found; it starts the footer hidden with the
		// "load more" text.
		finishLoading();
		// 设置Footer
		mShareListView.addFooterView(listFooter, null, true);
		mShareListView.setAdapter(mShareAdapter);
		// A transparent cache color hint keeps the list from painting a solid background while
		// scrolling.
		mShareListView.setCacheColorHint(0);// 设置后无背景
		mShareListView.setOnItemClickListener(new SharesItemClickListener(this));
		mShareListView.setOnScrollListener(new ShareScrollListener(this));
		mBtnRefresh.setOnClickListener(new ShareRefreshClickListener(this));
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
	 * Reads the footer bar's visibility instead of a separate flag, so it stays in step with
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
		// On a fresh create both are still null, so any type 9 launch starts locating.
		if (type == 9 && (mLocation == null || mAddress == null)) {
			setTitle("附近的分享");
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
	 * Returns false when a load is already showing, so callers can skip a duplicate request. A
	 * refresh shows a progress notification, while loading more hides it, and both show the footer
	 * spinner.
	 */
	public boolean startLoading(boolean refresh) {
		boolean flag = false;
		if (!isLoading()) {
			if (refresh) {
				showProgressNotification(ResourceUtils.getString(this,
						"share_tip_data_refreshing"), 1);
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
