/*
 * Base screen for activities: onCreate sets the shared share_base layout, then initBase binds its
 * title bar, content area and an overlay notification panel, and asks the subclass for its content
 * through createContentView. Subclasses use the title buttons, setTitle and the showNotification
 * family, which puts a message, an icon and an optional progress bar on the overlay and, for timed
 * messages, schedules hideNotificationTask on updateHandler. The isShowNotify flag records whether
 * a notification was last shown or hidden, and UserScrollListener reads it. Most helpers touch
 * views found in initBase, so they may run only after onCreate has reached that call.
 */
package com.zalnelix.phone.android.share;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.util.AppLogger;
import com.zalnelix.phone.android.zhufu.R;

public abstract class BaseActivity extends Activity implements Constants {
	static final String TAG = "act.base";

	/**
	 * 顶体条
	 */
	protected RelativeLayout titleWapper = null;
	protected TextView titleView = null;
	
	protected ImageButton btnLeft = null;
	protected ImageButton btnRight = null;

	/**
	 * 内容显示区
	 */
	protected RelativeLayout baseContentWrapper = null;
	protected LinearLayout contentWrapper = null;
	protected View contentView = null;


	/**
	 * 通知条
	 */
	protected LinearLayout notificationView = null;
	protected Animation notifyShowAnim = null;
	protected Animation notifyHideAnim = null;

	/**
	 * 显示时间
	 */
    public static final int TIME_DEFAULT = 3000; // 显示时间
    /**
     * Passed as displayTime, this value schedules no hide, so the message stays until
     * hideNotification is called.
     */
    public static final int TIME_NOLIMIT = -1; // 没限制

    /**
     * 显示样式
     */
    public static final int NOTIFICATION_COVER_BG = 0x01; // 后台阻止，显示背景
    /**
     * Although these look like bit flags, showNotification compares the mode for equality, so a
     * combination such as NOTIFICATION_COVER_BG | NOTIFICATION_NOCOVER_BG (0x11) matches none of
     * them and is replaced by NOTIFICATION_COVER_BG.
     */
    public static final int NOTIFICATION_NOCOVER_BG = 0x10; // 后台不阻止，显示背景
    public static final int NOTIFICATION_COVER_NOBG = 0x100; // 后台阻止，无背景
    public static final int NOTIFICATION_NOCOVER_NOBG = 0x1000; // 后台不阻止，无背景

	/**
	 * 
	 * UI消息包装类，系统隐藏信息时需要
	 */
	protected Handler updateHandler = new Handler();

	/**
	 * Kept as a single instance so that showNotification can cancel a pending run with
	 * removeCallbacks before posting it again.
	 */
	private Runnable hideNotificationTask = new HideNotificationRunnable(this);
	
	/**
	 * Set true by showNotification and false by hideNotification; it follows those calls, not the
	 * view's actual visibility.
	 */
	private boolean isShowNotify=false;

	/**
	 * 创建内容面板
	 */
	public abstract View createContentView();

	/**
	 * 禁止按钮
	 */
	public void disableLeftButton() {
		// Needs btnLeft from initBase; calling this before onCreate has run initBase throws
		// NullPointerException.
		btnLeft.setVisibility(View.GONE);
	}

	/**
	 * 禁止按钮
	 */
	public void disableRightButton() {
		btnRight.setVisibility(View.GONE);
	}

	/**
	 * 使能按钮
	 */
	public void enableLeftButton(int imgid,
			final View.OnClickListener listener) {
		btnLeft.setVisibility(View.VISIBLE);
		
		btnLeft.setImageDrawable(getResources().getDrawable(imgid));
		
		if (listener == null) {
			// With no listener given, the left button gets a FinishClickListener built for this
			// activity.
			btnLeft.setOnClickListener(new FinishClickListener(this));
		} else {
			btnLeft.setOnClickListener(listener);
		}
	}

	/**
	 * 使能按钮
	 */
	public void enableRightButton(int imgid,
			final View.OnClickListener listener) {
		btnRight.setVisibility(View.VISIBLE);
		// The right button takes its image as a background resource, and the listener is set
		// exactly as given, null included.
		btnRight.setBackgroundResource(imgid);
    
	
		
			btnRight.setOnClickListener(listener);
		
	}
	public LinearLayout.LayoutParams getFullLayoutParams() {
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
	}

	/**
	 * 获取左按钮
	 */
	public ImageButton getTitleButtonLeft() {
		return btnLeft;
	}

	/**
	 * 获取右按钮
	 */
	public ImageButton getTitleButtonRight() {
		return btnRight;

	}

	public View getViewById(int id) {
		return this.findViewById(id);
	}

	/**
	 * 隐藏内容面板
	 */
	public void hideContentView() {
		if (contentView != null && contentView.getVisibility() != View.GONE)
			contentView.setVisibility(View.GONE);
	}

	/**
	 * 隐藏对话框
	 */
	public void hideNotification() {
		if (notificationView.getVisibility() != View.GONE) {
			notificationView.setVisibility(View.GONE);
			if (notifyHideAnim != null)
				notificationView.startAnimation(notifyHideAnim);
		}
		// Cleared even when the panel was already gone, so the flag reads false after every hide
		// call.
		isShowNotify=false;
	}
	
	/**
	 * 隐藏顶体条
	 */
    public void hideTitle() {
        if (titleWapper != null)
            titleWapper.setVisibility(View.GONE);
    }

	protected void initBase() {
		// Default fade animations; setNotifyShowAnim and setNotifyHideAnim replace them, and a
		// null value turns the matching animation off.
		notifyShowAnim = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in);
		notifyHideAnim = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out);

		// These lookups need setContentView(R.layout.share_base) to have run, which onCreate does
		// just before calling this method.
		titleWapper = (RelativeLayout) findViewById(R.id.base_title);
		titleView = (TextView) titleWapper
				.findViewById(R.id.title_central_text);

		btnLeft = (ImageButton) titleWapper
				.findViewById(R.id.title_left_imgbtn);
		
		btnRight = (ImageButton) titleWapper
				.findViewById(R.id.title_right_imgbtn);

		baseContentWrapper = (RelativeLayout) findViewById(R.id.base_content_wrapper);
		contentWrapper = (LinearLayout) findViewById(R.id.base_content);
		// The notification panel is inflated on its own and attached later inside
		// baseContentWrapper, so it can sit over the content.
		notificationView = (LinearLayout) getLayoutInflater().inflate(
				R.layout.share_base_notification, null);

		notificationView.setFocusable(true);
		notificationView.setFocusableInTouchMode(true);
		notificationView.setClickable(true);

		// The subclass hook runs here, inside onCreate, so it sees only state that was set before
		// super.onCreate returns; a null result leaves the content area empty.
		contentView = createContentView();
		if (contentView != null)
			contentWrapper.addView(contentView, getFullLayoutParams());

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT,
				RelativeLayout.TRUE);

		// Added after the content so it is drawn on top, filling the wrapper and centred; it stays
		// hidden until showNotification is called.
		baseContentWrapper.addView(notificationView, params);

		notificationView.setVisibility(View.GONE);
	}

	public boolean isShowNotify() {
		return isShowNotify;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		com.b.a.a.c(this);

        // 设置页面布局
        setContentView(R.layout.share_base);

        // 加载基类
        initBase();

        // Each lifecycle callback logs the component's short name and the callback name through
        // AppLogger after the super call.
        AppLogger.verbose(getComponentName().flattenToShortString() + " onCreate().");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppLogger.verbose(getComponentName().flattenToShortString() + " onDestroy().");
    }

    @Override
    protected void onPause() {
        super.onPause();
		com.b.a.a.a(this);
        AppLogger.verbose(getComponentName().flattenToShortString() + " onPause().");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppLogger.verbose(getComponentName().flattenToShortString() + " onRestart().");
    }

    @Override
    protected void onResume() {
        super.onResume();
		com.b.a.a.b(this);
        AppLogger.verbose(getComponentName().flattenToShortString() + " onResume().");
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppLogger.verbose(getComponentName().flattenToShortString() + " onStart().");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppLogger.verbose(getComponentName().flattenToShortString() + " onStop().");
    }

	/**
	 * 设置通知显示对齐方式
	 */
	public void setNotificationViewGravity(int align) {
		if (notificationView != null)
			notificationView.setGravity(align);
	}

	/**
	 * 设置快消失动画
	 */
	public void setNotifyHideAnim(Animation hideAnim) {
		notifyHideAnim = hideAnim;
	}

	/**
	 * 设置淡入动画
	 */
	public void setNotifyShowAnim(Animation showAnim) {
		notifyShowAnim = showAnim;
	}

	@Override
	public void setTitle(int titleId) {
		super.setTitle(titleId);
		// Copies the activity title into the custom title bar; this needs initBase to have run,
		// since titleView is null before then.
		titleView.setText(getTitle());
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		titleView.setText(getTitle());
	}

	/**
	 * 显示Alert类型信息
	 */
	public void showAlert(CharSequence message) {
		// Uses the default icon, no progress bar, the three-second default time and the style that
		// does not block touches and shows a background.
		showNotification(message, R.drawable.ic_secure_item, false,
				TIME_DEFAULT, NOTIFICATION_NOCOVER_BG);
	}

	/**
	 * 显示Alert类型信息
	 */
	public void showAlert(CharSequence message, int showMode) {
		showNotification(message, R.drawable.ic_secure_item, false,
				TIME_DEFAULT, showMode);
	}

	/**
	 * 显示内容面板
	 */
	public void showContentView() {
		if (contentView != null && contentView.getVisibility() != View.VISIBLE)
			contentView.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示对话框
	 */
	public void showNotification(CharSequence txtMsg) {
		showNotification(txtMsg, R.drawable.ic_secure_item, false, TIME_DEFAULT,
				NOTIFICATION_NOCOVER_BG);
	}

	/**
	 * 显示对话框
	 */
	public void showNotification(CharSequence txtMsg, int showMode) {
		showNotification(txtMsg, R.drawable.ic_secure_item, false, TIME_DEFAULT,
				showMode);
	}

	/**
	 * 显示对话框
	 */
	public void showNotification(CharSequence txtMsg, int resId,
			boolean isShowProgress, int displayTime, int showMode) {
		
		/*
		 * 参数修正
		 */
		if (showMode != NOTIFICATION_COVER_BG
				&& showMode != NOTIFICATION_NOCOVER_BG
				&& showMode != NOTIFICATION_COVER_NOBG
				&& showMode != NOTIFICATION_NOCOVER_NOBG)
			showMode = NOTIFICATION_COVER_BG;
		
		// Any mode other than the four constants was reset to NOTIFICATION_COVER_BG above, so an
		// unknown value such as 0 gives the blocking style with a background.
		isShowNotify=true;

		LinearLayout notifyLayout = (LinearLayout) notificationView
				.findViewById(R.id.base_notify_layout);
		ProgressBar progressBar = (ProgressBar) notificationView
				.findViewById(R.id.base_notify_progressbar);
		ImageView icon = (ImageView) notificationView.findViewById(R.id.base_notify_icon);
		
		/*
		 * 设置焦点
		 */
		if (showMode == NOTIFICATION_COVER_BG
				|| showMode == NOTIFICATION_COVER_NOBG) {
			// Cover modes make the full-size panel focusable and clickable, so it takes the
			// touches meant for the content beneath, and tint it translucent grey; no-cover modes
			// let touches through and keep the panel transparent.
			notificationView.setFocusable(true);
			notificationView.setFocusableInTouchMode(true);
			notificationView.setClickable(true);
			
			notificationView.setBackgroundColor(Color.argb(0x33, 0x33, 0x33, 0x33));
		} else {
			notificationView.setFocusable(false);
			notificationView.setFocusableInTouchMode(false);
			notificationView.setClickable(false);
			
			notificationView.setBackgroundColor(Color.TRANSPARENT);
		}
		
		/*
		 * 设置notificationBg
		 */
		if (showMode == NOTIFICATION_NOCOVER_BG
				|| showMode == NOTIFICATION_COVER_BG) {
			// The BG modes give the inner message box the tumor_share_sel drawable; the NOBG modes
			// show only the text and icon on a transparent box.
			notifyLayout.setBackgroundResource(R.drawable.tumor_share_sel);
		} else {
			notifyLayout.setBackgroundColor(Color.TRANSPARENT);
		}
		
		// A resId of 0, which showProgressNotification passes, hides the icon instead of setting
		// one.
		if (resId > 0){
			icon.setImageResource(resId);
			icon.setVisibility(View.VISIBLE);
		}else{
			icon.setVisibility(View.GONE);
		}

		((TextView) notificationView.findViewById(R.id.base_notify_message))
				.setText(txtMsg);

		if (isShowProgress) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}

		// The show animation runs only when the panel was hidden, so updating a visible message
		// does not fade it in again.
		if (notificationView.getVisibility() != View.VISIBLE) {
			notificationView.setVisibility(View.VISIBLE);
			if (notifyShowAnim != null)
				notificationView.startAnimation(notifyShowAnim);
		}

		// Each call cancels a hide still pending; only a timed message posts a new one.
		updateHandler.removeCallbacks(hideNotificationTask);
		if (displayTime != TIME_NOLIMIT) {
			// Example: showAlert passes 3000, so the hide task runs three seconds after the latest
			// call; a second call 2000 ms later restarts the full three seconds.
			updateHandler.postDelayed(hideNotificationTask, displayTime);
		}
	}

	/**
	 * 显示对话框
	 */
	public void showProgressNotification(CharSequence msg) {
		showProgressNotification(msg, NOTIFICATION_COVER_BG);
	}

	/**
	 * 显示对话框
	 */
	public void showProgressNotification(CharSequence msg, int showMode) {
		// Progress messages use TIME_NOLIMIT, so they stay until hideNotification is called, and
		// they show no icon.
		showNotification(msg, 0, true, TIME_NOLIMIT, showMode);
	}

	/**
	 * 显示快消失信息
	 */
	public void showToast(CharSequence msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void verbose(String msg) {
		// Prefixes the message with the component's short name so each log line can be traced to
		// its activity.
		String info = this.getComponentName().flattenToShortString() + " "
				+ msg;

		AppLogger.verbose(info);
	}

	public void error(String msg, Throwable exception) {
		String info = this.getComponentName().flattenToShortString() + " "
				+ msg;

		AppLogger.error(info, exception);
	}
}
