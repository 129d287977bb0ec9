/*
 * Shows the web page named by the url extra, with an overlay notification panel placed over the
 * news_base container. onCreate sets the layout and finds base, and only then calls initBase,
 * which loads the fade animations and adds the inflated overlay to base, hidden. showNotification
 * configures that overlay from a flag and shows it, optionally scheduling hideNotificationTask on
 * updateHandler so hideNotification runs later. The back key steps through the WebView's history
 * before leaving, and onStop removes all cookies.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class WebViewActivity extends Activity {
	
	private WebView webView;
	
	// 通知
	private boolean isShowNotify = false;
	
	protected Animation notifyShowAnim = null;
	protected Animation notifyHideAnim = null;

	protected LinearLayout notificationView = null;
	protected LinearLayout base = null;
	protected RelativeLayout baseContentWrapper = null;
	protected Handler updateHandler = new Handler();

	/**
	 * Passing TIME_NOLIMIT as dismissInMills leaves the overlay up until hideNotification is
	 * called.
	 */
	public static final int TIME_NOLIMIT = -1;
	/**
	 * The four flags are distinct single-bit values compared by equality, never combined: COVER
	 * makes the overlay block touches over a grey tint, BG gives the inner layout the
	 * tumor_share_sel background.
	 */
	public static final int NOTIFICATION_COVER_BG = 0x0001;
	public static final int NOTIFICATION_NOCOVER_BG = 0x0010;
	public static final int NOTIFICATION_COVER_NOBG = 0x0100;
	public static final int NOTIFICATION_NOCOVER_NOBG = 0x1000;

	/**
	 * Posted on updateHandler by showNotification, which removes any pending copy first so only
	 * the latest timeout applies.
	 */
	private Runnable hideNotificationTask = new WebViewHideNotifyRunnable(this);

	/**
	 * Visibility goes to GONE before the fade-out starts; isShowNotify is cleared even when the
	 * overlay was already hidden.
	 */
	public void hideNotification() {
		if (notificationView.getVisibility() != View.GONE) {
			notificationView.setVisibility(View.GONE);
			if (notifyHideAnim != null)
				notificationView.startAnimation(notifyHideAnim);
		}
		isShowNotify = false;
	}
	
	/**
	 * base must already be set, because the overlay is added to it; the overlay fills base and
	 * starts hidden.
	 */
	protected void initBase() {
		this.notifyShowAnim = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in);
		this.notifyHideAnim = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out);
		this.notificationView = (LinearLayout) getLayoutInflater().inflate(
				R.layout.share_base_notification, null);

		// These defaults let the overlay swallow touches; showNotification resets all three
		// according to its flag.
		notificationView.setFocusable(true);
		notificationView.setFocusableInTouchMode(true);
		notificationView.setClickable(true);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		// -1 is the value RelativeLayout uses for a rule that takes no anchor, here enabling
		// CENTER_IN_PARENT.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		base.addView(this.notificationView, layoutParams);
		this.notificationView.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_webview);
        webView = (WebView) findViewById(R.id.webview);
        String url = getIntent().getStringExtra("url");
        base = (LinearLayout)findViewById(R.id.news_base);
        
        initBase();
        
        WebSettings settings = webView.getSettings();
        settings.setDefaultFontSize(14);
        settings.setJavaScriptEnabled(true);
        //设置可以支持缩放 
        settings.setSupportZoom(true); 
        // 设置出现缩放工具 
        settings.setBuiltInZoomControls(true);
        // Initial scale is a percentage, so the page opens at 25 percent zoom.
        webView.setInitialScale(25);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewPageClient(this));
		
		ImageButton closeButton = (ImageButton)findViewById(R.id.title_left_imgbtn);
		closeButton.setImageDrawable(getResources().getDrawable(R.drawable.share_back));
		closeButton.setVisibility(View.VISIBLE);
		closeButton.setOnClickListener(new WebViewCloseListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Back only navigates inside the WebView when it has history; on the first page it goes to
		// the superclass's default back handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	
	@Override
    protected void onStop() {
        // CookieSyncManager is set up before CookieManager use; every cookie is removed each time
        // the screen stops, including when it only moves to the background.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        super.onStop();
    }
	
	public void showProgressNotification(CharSequence msg,
			int flag) {
		// Progress variant: no icon, spinner shown, never dismissed automatically.
		showNotification(msg, 0, true, TIME_NOLIMIT, flag);
	}

	public void showNotification(CharSequence msg, int iconResId,
			boolean showProgress, int dismissInMills, int flag) {
		// Any other flag, such as 0 or a combination like 0x0011, falls back to
		// NOTIFICATION_COVER_BG.
		if (flag != NOTIFICATION_COVER_BG && flag != NOTIFICATION_NOCOVER_BG
				&& flag != NOTIFICATION_COVER_NOBG
				&& flag != NOTIFICATION_NOCOVER_NOBG) {
			flag = NOTIFICATION_COVER_BG;
		}

		isShowNotify = true;
		
		LinearLayout layout = (LinearLayout) (this.notificationView
				.findViewById(R.id.base_notify_layout));
		ProgressBar pbNotify = (ProgressBar) this.notificationView
				.findViewById(R.id.base_notify_progressbar);
		ImageView icon = (ImageView) this.notificationView
				.findViewById(R.id.base_notify_icon);

		if (flag == NOTIFICATION_COVER_BG || flag == NOTIFICATION_COVER_NOBG) {
			this.notificationView.setFocusable(true);
			this.notificationView.setFocusableInTouchMode(true);
			this.notificationView.setClickable(true);
			// Color.argb(51, 51, 51, 51) is dark grey at about 20 percent opacity, since 51 of 255
			// is 0.2.
			this.notificationView.setBackgroundColor(Color.argb(51, 51, 51, 51));
		} else {
			this.notificationView.setFocusable(false);
			this.notificationView.setFocusableInTouchMode(false);
			this.notificationView.setClickable(false);
			this.notificationView.setBackgroundColor(Color.TRANSPARENT);
		}

		if (flag == NOTIFICATION_NOCOVER_BG || flag == NOTIFICATION_COVER_BG) {
			layout.setBackgroundResource(R.drawable.tumor_share_sel);
		} else {
			layout.setBackgroundColor(Color.TRANSPARENT);
		}

		// An iconResId of 0 or less hides the icon.
		if (iconResId > 0) {
			icon.setImageResource(iconResId);
			icon.setVisibility(View.VISIBLE);
		} else {
			icon.setVisibility(View.GONE);
		}

		TextView label = (TextView) this.notificationView
				.findViewById(R.id.base_notify_message);
		label.setText(msg);

		if (showProgress) {
			pbNotify.setVisibility(View.VISIBLE);
		} else {
			pbNotify.setVisibility(View.GONE);
		}
		// The fade-in runs only when the overlay was not visible, so updating a visible
		// notification just replaces its content.
		if (this.notificationView.getVisibility() != View.VISIBLE) {
			this.notificationView.setVisibility(View.VISIBLE);
			if (notifyShowAnim != null)
				this.notificationView.startAnimation(notifyShowAnim);
		}

		// With 2000, any pending hide is cancelled and the overlay hides 2000 ms later; with
		// TIME_NOLIMIT nothing is removed, so a hide scheduled by an earlier call still fires.
		if (dismissInMills != TIME_NOLIMIT) {
			updateHandler.removeCallbacks(hideNotificationTask);
			updateHandler.postDelayed(hideNotificationTask, dismissInMills);
		}
	}
}
