/*
 * Shows a list of people loaded by AttentionLoadTask for the logged-in user. onCreate sets the
 * lookup context, reads the stored uid, creates the contents list, and hides the empty-state text.
 * It then builds the adapter and the list with a loading footer, wires the close and refresh
 * buttons, and starts the task last. The click, scroll and button listeners and the task each
 * receive this activity.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.usercenter.adapter.AsyncListViewImageLoaderAdapter;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.PreferenceUtil;
import com.zalnelix.phone.android.usercenter.utils.QueryUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;

import java.util.ArrayList;

public class Attention extends Activity {
	
	public GlobalUtil globautil;
	
	String TAG = "ChatHistory";
	/** queryutil  QueryUtil 的一个对象的引用
	 */
	QueryUtil queryutil = null;
	/** 传递到初始化ListView中的数据 
	 */
	ArrayList contents = null;
	/** 用于从网络下载图片的适配器 
	 */
	AsyncListViewImageLoaderAdapter adapter = null;
	private ListView listview = null;
	/** 没有更多数据时，ListView最后一项 
	 */
	View loadingview = null;
	/** 数据是否加载完毕 
	 */
	boolean loading = true;
	/** uid 本人的uid （数据库id)
	 */
	String uid = null;
	/** 关闭按钮 
	 */
	private ImageView back_imageView = null;
	/** reload_imageView 刷新按钮图片 
	 */
	private ImageView reload_imageView = null;
	/** no TextView 当没有数据的时候提示语 
	 */
	TextView no_TextView = null;
	/** 当前是否为上拉刷新 
	 */
	Boolean isPull = false;
	/** 加载数据loding图片 
	 */
	LinearLayout loading_RelativeLayout = null;
	public Context context = null;

	private void initButton() {
		back_imageView = (ImageView) findViewById(globautil.getResid(context, "id", "back_imageView"));
		back_imageView.setOnClickListener(new AttentionCloseListener(this));
		reload_imageView = (ImageView) findViewById(globautil.getResid(context, "id", "reload_imageView"));
		reload_imageView.setOnClickListener(new AttentionRefreshListener(this));
	}
	private void initCache() {
		contents = new ArrayList();
	}
	private void initData() {
		// uid is the stored login id, or an empty string when none is saved.
		uid = PreferenceUtil.getShared(this, "login_userid", "");
	}
	
	/**
	 * Needs contents from initCache, since the adapter is built around that list; its three keys
	 * map in order to the image, name and to_uid views of each row.
	 */
	private void initListView() {
		loading_RelativeLayout = (LinearLayout) findViewById(globautil.getResid(context, "id", "loading_layout"));
		adapter = new AsyncListViewImageLoaderAdapter(this, contents, globautil.getResid(context, "layout", "chat_history_list_item"), 
				new String[] {"img", "name", "to_uid"}, new int[] { globautil.getResid(context, "id", "name_imageView"), globautil.getResid(context, "id", "name_textView"), globautil.getResid(context, "id", "touid_tex") });
		listview = (ListView) findViewById(globautil.getResid(context, "id", "attention_ListView"));
		loadingview = LayoutInflater.from(this).inflate(globautil.getResid(context, "layout", "center_loading"), null);
		// The footer is added before setAdapter, which older ListView versions require; a cache
		// color hint of 0 is transparent.
		listview.addFooterView(loadingview);
		listview.setCacheColorHint(0);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AttentionItemClickListener(this));
		listview.setOnScrollListener(new AttentionScrollListener(this));
	}
	
	private void initView() {
		no_TextView = (TextView) findViewById(globautil.getResid(context, "id", "no_TextView"));
		no_TextView.setVisibility(View.GONE);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(UserContext.context != null) {
			context = UserContext.context;
		} else {
			context = this;
		}
		globautil = GlobalUtil.getInstance();
		setContentView(globautil.getResid(context, "layout", "activity_attention"));
		queryutil = QueryUtil.getInstance(this);
		// initCache must run before initListView, which hands contents to the adapter; the load
		// task starts only after the list and buttons exist.
		initData();
		initCache();
		initView();
		initListView();
		initButton();
		new AttentionLoadTask(this).execute(new String[0]);
	}
}
