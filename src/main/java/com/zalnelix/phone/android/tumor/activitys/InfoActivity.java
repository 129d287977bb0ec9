/*
 * Subscription settings screen: each customizable item gets a row with a checkbox, and
 * refreshCheckStates sets those checks from subscribedItems. onCreate reads the stored login id,
 * builds the three progress dialogs, shows the loading one and starts LoadCustomizeListTask.
 * renderCustomItems builds rows from customItems, and refreshCheckStates marks the subscribed rows
 * and dismisses all dialogs. Checkbox clicks go to CustomizeToggleListener. onRestart reloads
 * subscriptions with LoadCustomizeInfoTask only when a login id is stored.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.StringUtil;
import com.zalnelix.phone.android.tumor.utils.TumorDataClient;
import com.zalnelix.phone.android.tumor.views.YdDialog;

import java.util.ArrayList;
import java.util.HashMap;
import com.zalnelix.phone.android.tumor.R;

/**
 * 显示订制信息.
 */
public class InfoActivity extends BaseActivity {

	TumorDataClient appHelper;
	/** 切换的视图. */
	ViewGroup contentView;
	/** 可定制项目. */
	ArrayList customItems = new ArrayList();

	LinearLayout customContainer;

	private String logTag = "InfoActivity";
	/** 已订制项目. */
	ArrayList subscribedItems = new ArrayList();

	/** 正在加载. */
	YdDialog loadingDialog;

	/** 正在移除订制的对话框. */
	YdDialog cancelDialog;

	/** 正在添加订制的对话框. */
	YdDialog addDialog;

	private RelativeLayout itemView;

	String userId = null;

	/**
	 * 开始事件.
	 * @param savedInstanceState the saved instance state
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.info_setting);

		// Empty string when no login id is stored. onRestart reads it again.
		userId = PreferenceUtil.getStringPref(this,
				"login_userid", "");
		contentView = (ViewGroup) this.findViewById(R.id.request_error_layout);
		contentView.setVisibility(View.GONE);

		// 获取数据访问助手
		appHelper = TumorDataClient.getInstance(this);

		customContainer = (LinearLayout) findViewById(R.id.info_custom_container);

		initCustomView();
		// Must run before loadingDialog.show() below, which would otherwise call a method on a
		// null field.
		createDialogs();
		
		// 显示弹出框
		loadingDialog.show();

		// 加载必要数据项目
		new LoadCustomizeListTask(this).execute();

	}

	public void createDialogs() {
		// 正在努力加载订制数据
		loadingDialog = new YdDialog(this);
		loadingDialog.setTitle("请稍等");
		loadingDialog.setMessage("获取定制信息");
		loadingDialog.setCancelable(true);

		// 正在添加的对话框
		addDialog = new YdDialog(InfoActivity.this);
		addDialog.setTitle("请稍等");
		addDialog.setMessage("正在为您添加订制···");
		addDialog.setCancelable(true);

		cancelDialog = new YdDialog(InfoActivity.this);
		cancelDialog.setTitle("请稍等");
		cancelDialog.setMessage("正在为您取消订制···");
		cancelDialog.setCancelable(true);
	}

	/**
	 * Render custom items.
	 */
	public void renderCustomItems() {
		for (int i = 0; i < customItems.size(); i++) {

			itemView = (RelativeLayout) LayoutInflater.from(InfoActivity.this)
					.inflate(R.layout.info_item, null);

			// Each row is 70 pixels high and fills the container width.
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, 70);
			itemView.setLayoutParams(params);

			customContainer.addView(itemView);

			// 设置内容
			TextView titleText = (TextView) itemView.getChildAt(0);
			titleText.setText((CharSequence) ((HashMap) customItems.get(i))
					.get("name"));

			// Relies on info_item having the title TextView at child 0 and the CheckBox at child
			// 1. The checkbox tag is the item's id, which refreshCheckStates later finds with
			// findViewWithTag.
			CheckBox checkBox = (CheckBox) itemView.getChildAt(1);
			checkBox.setTag(((HashMap) customItems.get(i)).get("id"));
			checkBox.setOnClickListener(this.checkClickListener);

			// Rows start checked until refreshCheckStates sets their real state.
			checkBox.setChecked(true);
		}
	}

	/**
	 * Inits the custom view.
	 */
	public void initCustomView() {
		this.setTitleText("定制信息");
		this.showBackButton();
	}

	/**
	 * 设置状态.
	 */
	public void refreshCheckStates() {
		// First clears every row, then checks rows whose id equals a subscription's pre_id.
		// findViewWithTag compares with equals, so id and pre_id must be the same type. This loop
		// has no null check, so each id must have a row.
		for (int i = 0; i < customItems.size(); i++) {
			CheckBox checkView = (CheckBox) customContainer
					.findViewWithTag(((HashMap) customItems.get(i)).get("id"));
			checkView.setChecked(false);
		}

		for (int j = 0; j < subscribedItems.size(); j++) {
			// Subscriptions match rows by pre_id; one with no matching row gives null and is skipped.
			CheckBox checkView = (CheckBox) customContainer
					.findViewWithTag(((HashMap) subscribedItems.get(j))
							.get("pre_id"));
			if (checkView != null) {
				checkView.setChecked(true);
			}
		}

		// 关闭对话框
		loadingDialog.dismiss();
		// All three dialogs are dismissed together, whichever one is showing.
		cancelDialog.dismiss();
		addDialog.dismiss();
	}

	/**
	 * 选择监听器 
	 */
	private View.OnClickListener checkClickListener = new CustomizeToggleListener(
			this);

	@Override
	protected void onRestart() {
		super.onRestart();
		// 更新用户id
		userId = PreferenceUtil.getStringPref(this,
				"login_userid", "");
		// Without a stored login id, only the loading dialog is closed and a toast is shown; no
		// subscriptions are loaded.
		if (StringUtil.isNotEmpty(userId, true)) {
			// 加载原有的订阅项目
			new LoadCustomizeInfoTask(this).execute();
		} else { 
			loadingDialog.dismiss();
			Toast.makeText(this, "您尚未登录", Toast.LENGTH_LONG).show();
		}
	}
}
