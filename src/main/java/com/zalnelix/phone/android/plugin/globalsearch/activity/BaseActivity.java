/*
 * Base for the plugin's screens, supplying helpers that subclasses call after setContentView.
 * These helpers set the title, the exit and reload buttons, the loading animation, the bottom
 * operate menu and labelled detail rows. It also drives a notify bar held in notifyLayout, which a
 * subclass must assign before using the notify methods. Timed hiding of that bar is posted on
 * handler through hideNotifyTask. The lifecycle overrides log when the activity is created,
 * resumed and paused.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ant.liao.GifView;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

public abstract class BaseActivity extends Activity {

	//UI
	protected Activity currentActivity;
	
	/**
	 * Optional; hideOverlay does nothing while it is null.
	 */
	protected RelativeLayout overlayLayout = null;
	/**
	 * Never assigned here; a subclass must set it before calling showNotify, showNotifyDetailed or
	 * hideNotify, which all use it without a check.
	 */
	protected LinearLayout notifyLayout = null;
	
	/**
	 * True from showNotifyDetailed until hideNotify.
	 */
	private boolean notifying = false;
	/**
	 * Either animation may stay null, in which case the notify bar changes visibility without
	 * animating.
	 */
	protected Animation showAnim = null;
	protected Animation hideAnim = null;
	
	protected String pageName;
	protected String pageTitle;
	
	/** 用于延时隐藏提示条的Handler */
	protected Handler handler = new Handler();
	
	/** 隐藏提示条的task */
	private Runnable hideNotifyTask = new BaseActivityRunnable(this);

	/**
	 * 初始化表示关闭的按钮
	 * 
	 */
	protected void setupExitButton(Context context)
	{
		// Expects main_exit in the current layout, so it must be called after setContentView; the
		// passed context goes to the click listener.
		View button = findViewById(R.id.main_exit);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new BaseLaunchClickListener(this, context));
	}
	
	protected void setupReloadButton()
	{
		// Likewise needs main_reload to be in the current layout.
		View button = findViewById(R.id.main_reload);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new BaseFinishClickListener(this));
	}
	
	/**
	 * 初始化加载动画
	 */
	protected void initLoadingAnim() {
        GifView loadingAnim = (GifView) this.findViewById(R.id.loading_anim);
        // Layouts without loading_anim are allowed; the call then does nothing.
        if(loadingAnim != null){
	        loadingAnim.setGifImage(R.drawable.welcome_loading);       
	        loadingAnim.setGifImageType(GifView.GifImageType.COVER); 
        }
    }
	
	/**
	 * 设置标题文本
	 * @param titleText
	 */
	protected void setTitleText(String titleText){
		// An empty string leaves the layout's title unchanged, while null is passed on to setText.
		if(!"".equals(titleText)) {
			TextView title = (TextView) this.findViewById(R.id.title_txt);
			title.setText(titleText);
		}
	}
	
	protected void setVisibilityIfNotNull(View view, int flag){
		if(view != null) {
			view.setVisibility(flag);
		}
	}
	
	/**
	 * 更新详情页底部操作菜单
	 */
	protected void updateOperateMenu(boolean isEnableFavor, boolean isEnableComment, boolean isEnableShare) {
		// Starts with three visible tabs and drops one for each disabled tab. For example, favour
		// off with the other two on leaves 2: the menu stays, and viewpage_layout, if present,
		// gets 50 px of bottom padding. With all three off the count is 0 and the whole menu is
		// hidden.
		int enabledTabCount = 3;
		if (!isEnableFavor) {
			LinearLayout collectLayout = (LinearLayout) findViewById(R.id.collect_layout);
			collectLayout.setVisibility(View.GONE);
			enabledTabCount--;
		}
		
		if(!isEnableComment) {
			LinearLayout commentLayout = (LinearLayout) findViewById(R.id.comment_layout);
			commentLayout.setVisibility(View.GONE);
			enabledTabCount--;
		} 
		
		if (!isEnableShare) {
			LinearLayout shareLayout = (LinearLayout) findViewById(R.id.share_layout);
			shareLayout.setVisibility(View.GONE);
			enabledTabCount--;
		}
		
		LinearLayout operateMenuLayout = (LinearLayout) findViewById(R.id.detail_operate_menu);
		if(enabledTabCount == 0) {
			DebugLog.print("tabNum == 0"+enabledTabCount);
			operateMenuLayout.setVisibility(View.GONE);
		} else {
			LinearLayout view = (LinearLayout) findViewById(R.id.viewpage_layout);
			if (view != null) {
				view.setPadding(0, 0, 0, 50);
			}
		}
	}
	
	/**
	 * 显示一个带标签的项
	 */
	public void showLabeledItem(int labelv, int valuev, int layout, String label, String value) {
		// A null or whitespace-only value changes nothing, so the section keeps whatever
		// visibility the layout gave it. The label must not be null; an empty label hides the
		// label view while the value still shows.
		if(value!=null && !value.toString().trim().equals("")) {
			LinearLayout commentLayout = (LinearLayout) this.findViewById(layout);
			commentLayout.setVisibility(View.VISIBLE);
			TextView labelView = (TextView) findViewById(labelv);
			TextView valueView = (TextView) findViewById(valuev);
			labelView.setText(label);
			valueView.setText(value);
			if(label.equals("")) {
				labelView.setVisibility(View.GONE);
			}
		}
	}
	
	public void showNotify(CharSequence message) {
		// No icon, a spinner and duration -1, so the bar stays up until hideNotify is called.
		this.showNotifyDetailed(message, 0, true, -1);
	}
	/**
	 * 显示提示条
	 * @param notifyDuration
	 */
	public void showNotifyDetailed(CharSequence message, int iconResId, boolean loading, int notifyDuration) {
		notifying = true;
		ProgressBar progressBar = (ProgressBar)notifyLayout.findViewById(R.id.base_notify_progressbar);
		ImageView icon = (ImageView)notifyLayout.findViewById(R.id.base_notify_icon);
		// Only a positive resource id counts as an icon; 0 hides the icon.
		if(iconResId > 0) {
			icon.setImageResource(iconResId);
			icon.setVisibility(View.VISIBLE);
		}else {
			icon.setVisibility(View.GONE);
		}
		TextView messageLabel = (TextView)notifyLayout.findViewById(R.id.base_notify_message);
		messageLabel.setText(message);
		if(loading) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}
		// The show animation plays only when the bar was hidden, so repeated calls just update the
		// text, icon and spinner.
		if(notifyLayout.getVisibility() != View.VISIBLE) {
			notifyLayout.setVisibility(View.VISIBLE);
			if (showAnim != null) {
				notifyLayout.startAnimation(showAnim);
			}
		}
		// A pending hide is cancelled before the new one is posted, so the latest duration wins: a
		// 3000 ms call followed by a 1000 ms call hides the bar 1000 ms after the second call. A
		// call with -1 leaves any pending hide in place.
		if(notifyDuration != -1) {
			handler.removeCallbacks(hideNotifyTask);
			handler.postDelayed(hideNotifyTask, notifyDuration);
		}
	}
	
	/**
	 * 隐藏提示条
	 */
	public void hideNotify() {
		// When the bar is already gone, only the flag is cleared and no animation runs.
		if(notifyLayout.getVisibility() != View.GONE) {
			notifyLayout.setVisibility(View.GONE);
			if (hideAnim != null) {
				notifyLayout.startAnimation(hideAnim);
			}				
		}
		notifying = false;
	}
	
	/**
	 * 显示反馈信息
	 */
	public void showToast(CharSequence message){
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * These three are public pass-throughs to the standard view lookups.
	 */
	public View findView(int id) {
		return this.findViewById(id);
	}
	
	public View findViewInView(View view, int id) {
		return view.findViewById(id);
	}
	
	public View findViewByTag(View view, Object tag) {
		return view.findViewWithTag(tag);
	}
	
	/**
	 * 隐藏遮罩
	 */
	public void hideOverlay() {
		if(overlayLayout!=null) {
			overlayLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		com.b.a.a.c(this);
		currentActivity = this;
		  
		//跟踪Activity创建
		DebugLog.debug(getClass().getSimpleName(), getClass().getCanonicalName() + " created.");
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		com.b.a.a.b(this);
		//跟踪Activity恢复
		DebugLog.debug(getClass().getSimpleName(), getClass().getCanonicalName() + " resumed.");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		
		com.b.a.a.a(this);
		
		//跟踪Activity暂停
		DebugLog.debug(getClass().getSimpleName(), getClass().getCanonicalName() + " paused.");
	}
}
