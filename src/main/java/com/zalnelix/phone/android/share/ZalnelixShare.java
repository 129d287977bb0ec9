/*
 * Lists shares for the type, keyword and user passed in the intent, falling back to the stored
 * login user when no uid is given. onCreate reads those extras, sets the title per type, creates a
 * five-thread pool and calls setup to wire the list, adapter, observer and listeners. onResume
 * starts a SharesLoadTask while inited is false, and a successful REQ_POST result reloads the
 * list. The nested types carry image loading: ImageAsyncLoadTask submits one ImageLoadRunnable per
 * ImageLoadTask to the activity's pool, and results come back through publish and onProgressUpdate
 * to an ImageLoadCallback on the UI thread. After onDestroy shuts the pool down, no further image
 * loads are submitted.
 */
package com.zalnelix.phone.android.share;

import com.zalnelix.phone.android.zhufu.R;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.share.views.UpdateBar;
import com.zalnelix.phone.android.util.AppLogger;
import com.zalnelix.phone.android.util.DiskCache2;
import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.LruMemoryCache;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.MainTabActivity;
import com.zalnelix.phone.android.zhufu.booter.ZhongliuService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZalnelixShare extends BaseActivity {
	/**
	 * Gates the initial load in onResume: while false, each resume starts a new SharesLoadTask.
	 */
	boolean inited = false;
	private boolean notify = false, isChild = false;
	/**
	 * Request code for both the post editor and the login screen, so a successful return from
	 * either reloads the list in onActivityResult.
	 */
	static final int REQ_POST = 1001;
	// 输入参数
	int type = 0;
	String appid = null;
	String uid = null;
	String username = null;
	private String from = null;
	String keyword = null;//搜索关键字

	/**
	 * Replaced in onCreate by the "name" extra, which can be null; onResume and onActivityResult
	 * hand it to SharesLoadTask as the category name.
	 */
	String newsname = "null";

	// 输出参数
	boolean hasMore = false;
	int numFound = 0;

	// 控件
	private TextView mShareAbs = null;
	// 提到我的
	private TextView btnShareCommentAtme = null;

	UpdateBar updateBar = null;
	ListView mShareList = null;
	ImageButton mShareRefresh = null;

	// 数据相关
	ShareItemAdapter mShareAdapter = null;
	/**
	 * Backing list shared with mShareAdapter; created in setup, so it is null until onCreate has
	 * run.
	 */
	LinkedList mShares = null;
	int isfirstdown = 0;
	
	// 图片延迟加载相关
	ExecutorService executor = null;
	/**
	 * Receives each decoded image from ImageAsyncLoadTask on the UI thread.
	 */
	ImageLoadCallback imageLoadCallback = new ImageResultCallback(this);
	Boolean isflag = true;

	@Override
	public View createContentView() {
		return getLayoutInflater().inflate(R.layout.share_main, null);
	}

	ArrayList temparray = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		final Intent intent = getIntent();
		appid = "26";
		isChild = intent.getBooleanExtra("isChild", false);

		if (!StringUtils.isNotEmpty(appid)) {
			showAlert(getString(R.string.share_tip_invalid_appid));
			finish();
			return;
		}
		keyword = intent.getStringExtra("keyword");
		notify = intent.getBooleanExtra("notify", false);
		uid = intent.getStringExtra("uid");
		username = intent.getStringExtra("username");
		newsname = intent.getStringExtra("name");
		// A missing or blank uid extra means the list is for the logged-in user, whose id and name
		// come from preferences.
		if (!StringUtils.hasText(uid, true)) {
			uid = PrefUtils.getString(ZalnelixShare.this, "login_userid", "");
			username = PrefUtils
					.getString(ZalnelixShare.this, "login_username", "");
		}
		type = intent.getIntExtra("type", 0);
		verbose("ZalnelixShare appid=" + appid + " type=" + type);
		//
		from = intent.getStringExtra("from");
		if ("MessageActivity".equals(from)) {// 消息页面进入
			this.hideTitle();
		}
		// Own shares get the localized "myshare" title; any other user's shares get that user's
		// name plus a suffix.
		if (type == 3) {// 我的分享
			String title = uid.equals(PrefUtils.getString(this, "login_userid", "")) ? ResourceUtils
					.getString(this, "myshare") : username + "的分享";
			setTitle(title);
			this.enableLeftButton(R.drawable.share_back, null);
		}
		if (type == 0 && StringUtils.hasText(keyword, true)) {

			setTitle("搜索：" + keyword);
			this.enableLeftButton(R.drawable.share_back, null);
		}
		//右上角按钮
		this.enableRightButton(R.drawable.share_add,
				new OpenEditorClickListener(this));
		// 多线程
		executor = Executors.newFixedThreadPool(5);
		// 设置组件
		setup();
		// Runs after setup, so hiding the title also covers a title set by the type branches
		// above.
		if (isChild) {
			hideTitle();
		}
		// Opened from the notification, so that notification is dismissed.
		if (notify) {
			NotificationManager mNM;
			mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			mNM.cancel(ZhongliuService.NOTIFICATION_ATS);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK reloads. Types 3 and 0 reuse the refresh button's click handler, and
		// other types start a loader for the current category name.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQ_POST:
				if (type == 3 || type == 0) {
					mShareRefresh.performClick();
				} else {
					 String name = newsname;
					 SharesLoadTask mSharesLoader = new SharesLoadTask(this,
					 name);
					 mSharesLoader.execute(new Void[0]);
				}
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Once the pool is shut down, ImageAsyncLoadTask sees isShutdown and submits nothing more;
		// runnables already queued still run.
		if (executor != null && !executor.isShutdown()) {
			executor.shutdown();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		String name = newsname;
		if (name == null) {
			name = "null";
		} else if (name.equals("全部")) {
			name = "全部";
		}
		// A reload is forced when the activity was opened from the notification or no last-update
		// date is stored yet.
		if (!inited) {
			boolean reload = notify
					|| !StringUtils.isNotEmpty(updateBar
							.getDate());
			SharesLoadTask mSharesLoader = new SharesLoadTask(this, reload,
					name);
			mSharesLoader.execute(new Void[0]);
		}
	}

	// 设置组件
	protected void setup() {
		mShareRefresh = (ImageButton) getViewById(R.id.share_main_refresh_image);

		// 设置列表
		mShares = new LinkedList();
		mShareAdapter = new ShareItemAdapter(this, mShares);
		mShareAdapter.registerDataSetObserver(new ShareListObserver(this));
		mShareList = (ListView) getViewById(R.id.share_main_grid);
		updateBar = (UpdateBar) getViewById(R.id.updatebar);
		// Keyed by type, e.g. type 5 reads "pref_last_update_share_5", so each list keeps its own
		// last-refresh date.
		String key = "pref_last_update_share_" + type;
		String date = PrefUtils.getString(this, key, "");
		updateBar.setDate(date);
		mShareList.setAdapter(mShareAdapter);
		mShareList.setOnScrollListener(new LoadMoreScrollListener(this));
		mShareList.setOnItemClickListener(new ShareItemClickListener(this));
		mShareList.setOnTouchListener(new PullRefreshTouchListener(ZalnelixShare.this));

		mShareAbs = (TextView) getViewById(R.id.share_main_abs);
		btnShareCommentAtme = (TextView) getViewById(R.id.share_main_catme);

		// Type 5 lists mentions of the user, so the at-me comments button is shown and wired only
		// then.
		if (type == 5) {// 提到我
			btnShareCommentAtme.setVisibility(View.VISIBLE);
			btnShareCommentAtme.setOnClickListener(new AtMeCommentsClickListener(
					this));
		}
		updateAbs();
	}

	final void updateAbs() {
		// For example numFound 12 with type 5 gives "共12条分享记录提到我".
		String abs = "共" + numFound + "条分享记录"
				+ (type == 5 || "MessageActivity".equals(from) ? "提到我" : "");
		mShareAbs.setText(abs);
	}

	/**
	 * Repeats the uid and username resolution from onCreate, with the same fallback to the stored
	 * login user.
	 */
	final void regainUserid() {
		final Intent intent = getIntent();
		uid = intent.getStringExtra("uid");
		username = intent.getStringExtra("username");

		if (!StringUtils.hasText(uid, true)) {
			uid = PrefUtils.getString(ZalnelixShare.this, "login_userid", "");
			username = PrefUtils
					.getString(ZalnelixShare.this, "login_username", "");
		}
	}

	/**
	 * The login activity class is resolved by name; if the class is not found, only the stack
	 * trace is printed and nothing is started.
	 */
	final void login() {
		try {
			Intent act = new Intent(ZalnelixShare.this, Class
					.forName(MainTabActivity.USER_LOGIN_ACTIVITY));
			act.putExtra("from", "UserInfoActivity");
			startActivityForResult(act, REQ_POST);
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 图片加载回调接口。
	 * 
	 */
	public interface ImageLoadCallback {

		public void doCallback(ImageLoadResult values);
	}

	/**
	 * Pairs a bitmap with the task that produced it, so the callback can place it by the task's
	 * index or id.
	 */
	public static class ImageLoadResult {
		public Bitmap image = null;
		public ImageLoadTask task = null;

		public ImageLoadResult(ImageLoadTask task, Bitmap image) {
			this.task = task;
			this.image = image;
		}
	}

	/**
	 * Describes one image to fetch: its list position, id, URL, original size and thumbnail size.
	 */
	public static class ImageLoadTask {
		public int index = 0;
		public String id = null;
		public String url = null;
		/** 图片原始宽度 */
		public int width = 0;
		/** 图片原始高度 */
		public int height = 0;
		/** 图片缩略图宽度 */
		public int thumbWidth = 0;
		/** 图片缩略图高度 */
		public int thumbHeight = 0;

		public ImageLoadTask(int index, String id, String url, int width, int height, int thumbWidth, int thumbHeight) {
			this.index = index;
			this.id = id;
			this.url = url;
			this.width = width;
			this.height = height;
			this.thumbWidth = thumbWidth;
			this.thumbHeight = thumbHeight;
		}

	}

	public static class ImageAsyncLoadTask extends AsyncTask<Void, ImageLoadResult, Void>{
		private ExecutorService executor = null;
		private List tasks = null;
		private ImageLoadCallback callback = null;

		public ImageAsyncLoadTask(ExecutorService executor, List tasks, ImageLoadCallback callback) {
			super();
			this.executor = executor;
			// Copies the caller's list, so later changes to it do not alter which images this task
			// loads.
			this.tasks = new ArrayList();
			this.tasks.addAll(tasks);
			this.callback = callback;
			AppLogger.debug("ImageAsyncLoadTask.init(). tasks=" + tasks);
		}

		/**
		 * Encodes the bitmap as JPEG at quality 100 for the disk cache; a null bitmap yields null.
		 */
		final byte[] getImageCacheData(Bitmap bitmap) {
			byte[] temp = null;
			if (bitmap == null) {
				return null;
			}
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
			temp = os.toByteArray();
			return temp;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// An empty or null list, or a null or shut-down pool, submits nothing and so produces
			// no callbacks. Otherwise this returns right after submitting, and the loading itself
			// happens on the pool's threads.
			if (tasks != null && tasks.size() != 0) {
				if (executor != null && !executor.isShutdown()) {
					// All runnables share the memory and disk caches held by the HttpClient2
					// instance.
					final HttpClient2 ins = HttpClient2.getInstance(); 
					final DiskCache2 cache = ins.getDiskCache();
					final LruMemoryCache cacheImages = ins.getMemoryCache();
					//处理 线程
					for (ImageLoadTask task : (List<ImageLoadTask>)tasks) {
						executor.submit(new ImageLoadRunnable(this, task, cacheImages, cache));
					}
				}
			}
			return null;
		}

		/**
		 * Hands a loaded image to the UI thread (for the loader threads).
		 */
		final void publish(ImageLoadResult result) {
			publishProgress(result);
		}

		@Override
		protected void onProgressUpdate(ImageLoadResult... values) {
			super.onProgressUpdate(values);
			AppLogger.debug("callback invoked. values=" + values);
			// Each publish call carries a single result, so only the first value is passed on.
			if (callback != null) {
				if (values != null && values.length > 0) {
				callback.doCallback(values[0]);
				}
			}
		}

	}
}
