/*
 * Lets the user pick a city from a list loaded from CityDB. It offers a search box and a large
 * letter overlay that shows the group of the row near the middle of the screen while scrolling.
 * onCreate loads and reorganizes the data, binds the adapter, search watcher and item listener,
 * then sets up the overlay. mReady is set in onResume and cleared in onPause and onDestroy, and it
 * gates overlay updates; a delayed Runnable on mHandler hides the overlay again.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.usercenter.R;
import com.zalnelix.phone.android.usercenter.bean.City;
import com.zalnelix.phone.android.usercenter.utils.CityDB;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;

import java.util.ArrayList;

public class CitySelector extends Activity implements OnScrollListener {
	
	private ListView listView;
	
	/**
	 * listBasicData holds the rows as read from the database, while list holds the rebuilt order
	 * that onScroll indexes into.
	 */
	ArrayList listBasicData = new ArrayList();
	ArrayList list = new ArrayList();
	
	LayoutInflater mInflater;
	TextView mDialogText;
	/**  是否准备好展示data */
	boolean mReady;
	WindowManager mWindowManager;
	/**  窗口当前显示开关*/
	private boolean mShowing;
	/**  确保用户手指离开屏幕后dialog也消失*/
	private CitySelectorRemoveWindowRunnable mRemoveWindow = new CitySelectorRemoveWindowRunnable(this);
	/**  字母开头，默认空*/
	private String mPrevLetter = "";
	Handler mHandler = new Handler();
	
	GlobalUtil globalutils;
	/** Context */
	public Context context = null;
	/** 当前城市 */
	String city_selected = "";
	
	private ImageView back_imageView = null ;
	
	/** AutoCompleteTextView */
	private AutoCompleteTextView filterEdit;
	/** 数据库对象 */
	private CityDB db;
	
	/**
	 * Hides the overlay only if it is currently showing, so a second call from the runnable or
	 * from onPause does nothing.
	 */
	final void removeWindow(){
		if(mShowing){
			mShowing = false;
			mDialogText.setVisibility(View.GONE);
		}
	}
	/**
	 * 初始化关闭按钮
	 */
	public void initButton(){
		back_imageView = (ImageView)findViewById(R.id.back_imageView);	
		back_imageView.setOnClickListener(new CitySelectorCloseListener(this));
	}
	/**
	 * 设置索引窗口
	 */
	public void initIndexTextView(){
		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		listView.setOnScrollListener(this);
		mDialogText = (TextView) mInflater.inflate(globalutils.getResid(context, "layout", "list_position"), null);
		mDialogText.setVisibility(View.INVISIBLE);
		
		// Posting defers the runnable until the main thread finishes the current message, which is
		// after onCreate returns.
		mHandler.post(new CitySelectorShowTextRunnable(this));
	}
	/**
	 * 初始化显示城市信息列表
	 */
	public void initShowData(){
		// clear empties the old list object before it is replaced by the list that rebuildList
		// returns.
		list.clear();
		list = globalutils.rebuildList(listBasicData);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(UserContext.context != null){
			context = UserContext.context ;
		}else{
			context = this ;
		}
		// The database opened here is closed in onDestroy.
		db = new CityDB(this);
		globalutils = GlobalUtil.getInstance();
		Intent intent = getIntent();
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		city_selected = intent.getStringExtra("city_selected");
		
		// The data is loaded and rebuilt before setContentView, so list is already filled when the
		// adapter is created below.
		listBasicData = db.queryCityList();
		//显示城市整理
		initShowData();
		
		setContentView(globalutils.getResid(context, "layout", "center_city_select_layout"));
		initButton();
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listView = (ListView) findViewById(globalutils.getResid(context, "id", "list_view"));
		CityListAdapter adapter = new CityListAdapter(this);
		listView.setAdapter(adapter);
		listView.setItemsCanFocus(false);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemClickListener(new CitySelectorItemClickListener(this));

		filterEdit = (AutoCompleteTextView) findViewById(globalutils.getResid(context, "id", "autocomplete"));
		filterEdit.addTextChangedListener(new CitySearchTextWatcher(this, adapter));
		initIndexTextView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mWindowManager != null) {
			mWindowManager.removeView(mDialogText);
		}
		mReady = false;
		listBasicData.clear();
		list.clear();
		listBasicData = null;
		list = null;
		db.closeDB();
		System.gc();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		removeWindow();
		mReady = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		mReady = true;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The overlay follows the row near the middle of the visible range: with firstVisibleItem
		// 20 and 9 visible rows, position is 20 + 4 - 1 = 23.
		int position = firstVisibleItem + visibleItemCount / 2-1;
		if (mReady) {
			City city = (City)list.get(position);
			String cityJianPin = city.getCityJianPin();
			String letter;
			// Rows whose city type is 0 get a two-line label instead of the first character of
			// getCityJianPin.
			if(city.getCityType()==0){
				letter = "热门\n城市";
			}else{
				letter = cityJianPin.substring(0, 1);
			}
			if(!mShowing&&letter.equals(mPrevLetter)){
				mShowing = true;
				mDialogText.setVisibility(View.VISIBLE);
			}
			mDialogText.setTextSize(40);
			mDialogText.setText(letter);
			// Every scroll event cancels the pending hide and schedules a new one, so the overlay
			// disappears one second after the last scroll event.
			mHandler.removeCallbacks(mRemoveWindow);
			mHandler.postDelayed(mRemoveWindow, 1000);
			mPrevLetter = letter;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
