/*
 * Lists the people the user has chatted with, in a ListView backed by the contents list, and lets
 * the user delete one conversation or all of them. onCreate fixes the order of setup. initData and
 * initCache create the progress dialog, uid and the list before initListView hands that list to
 * the adapter. initView then creates the dialogs the delete prompts use, and only after that does
 * LoadChatHistoryTask start.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import com.zalnelix.phone.android.tumor.views.YdDialog;

import java.util.ArrayList;

public class ChatHistory extends Activity
{
	  String TAG = "ChatHistory" ;
	  QueryUtil queryutil = null ;
	  /**
	   * Created in initCache and passed to the adapter's constructor, which is why initCache has
	   * to run before initListView.
	   */
	  ArrayList contents = null ;
	  AsyncListViewImageLoaderAdapter adapter = null ;
	  private ListView listview =null ;
	  View loadingview = null ;
	  //是否正在加载更多
	  boolean loading = true;
	  String uid=null;
	  //头部清空按钮
	  private ImageView clear_imageView = null ;
	  //头部刷新按钮
	  private ImageView reload_imageView = null ;
	  ProgressDialog dialog = null;
	  //加载指示器，及提示框
	  TextView no_TextView = null ;
	  //每次添加的记录条数
	  int rows= 10;
	  //是否是下拉
	  Boolean isPull=false;
	  //加载等待图片
	  LinearLayout loading_RelativeLayout = null ;
	  //加载自定义等待框
	  YdDialog ydDialog = null ;
	  YdDialog ydDialog_message = null ;
	  
	  public Context context = null ;
	  public GlobalUtil globautil;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
        if(UserContext.context != null){
			context = UserContext.context ;
		}else{
			context = this ;
		}
        globautil = GlobalUtil.getInstance();
        setContentView(globautil.getResid(context, "layout", "activity_chat_history"));
        queryutil = QueryUtil.getInstance(this);
		initData() ;
		initCache();
		initView();
		initListView();
		initButton();
		LoadChatHistoryTask task = new LoadChatHistoryTask(this);
		task.execute(new String[0]) ;
    }
    //删除全部记录提示
    final void delAllDialog(){
		// Reuses the single ydDialog built in initView, resetting its title, message and both
		// listeners every time it is shown.
		ydDialog.setTitle("删除");
		ydDialog.setPositiveListener(new ChatHistoryClearConfirmListener(this));
		ydDialog.setNegativeListener(new ChatHistoryDismissListener(this));
		ydDialog.setMessage("确定删除吗？");
		ydDialog.show();
	}
    /**
     * Builds a fresh dialog on each call and passes touid to ChatHistoryConfirmListener. The null
     * negative listener makes Cancel simply dismiss the dialog.
     */
    final void delOneDialog(final String touid){
		new AlertDialog.Builder(this)
							.setTitle("提示")
							.setMessage("确定删除吗？")
							.setPositiveButton("确定", new ChatHistoryConfirmListener(this, touid))
							.setNegativeButton("取消", null)
							.show();
	}
    
    /**
	 * 初始化头部控件
	 */
	private void initButton() {
		clear_imageView = (ImageView) findViewById(globautil.getResid(context, "id", "clear_imageView"));
		
		clear_imageView.setOnClickListener(new ChatHistoryClearListener(this));
		
		reload_imageView = (ImageView) findViewById(globautil.getResid(context, "id", "reload_imageView"));
		
		reload_imageView.setOnClickListener(new ChatHistoryRefreshListener(this));
	}
	
    /**
	 * 初始化
	 */
	private void initCache() {
		contents = new ArrayList();
	}
	
	/**
	 * 初始化
	 */
	private void initData() {
		dialog = new ProgressDialog(this);
		dialog.setTitle("正在删除");
		uid=PreferenceUtil.getShared(this, "login_userid", "");
	}
	
	/**
	 * 初始化listview
	 */
	private void initListView() {
		loading_RelativeLayout = (LinearLayout) findViewById(globautil.getResid(context, "id", "loading_layout"));
		// The keys img, name and to_uid are bound by position to the three view ids that follow,
		// so both arrays must keep the same order and length.
		adapter = new AsyncListViewImageLoaderAdapter(this, contents, globautil.getResid(context, "layout", "chat_history_list_item"),
				new String[] { "img", "name", "to_uid" }, new int[] { globautil.getResid(context, "id", "name_imageView"),
						globautil.getResid(context, "id", "name_textView"), globautil.getResid(context, "id", "touid_tex") });
		listview = (ListView) findViewById(globautil.getResid(context, "id", "history_ListView"));
		//加载更多
		loadingview = LayoutInflater.from(this).inflate(globautil.getResid(context, "layout", "center_loading"), null);
		// The footer is added before setAdapter, which is the order older ListView versions
		// require for a footer to appear.
		listview.addFooterView(loadingview);
		// A zero cache color hint keeps the list transparent while scrolling instead of filling it
		// with the default background color.
		listview.setCacheColorHint(0);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new ChatHistoryItemClickListener(this));
		listview.setOnItemLongClickListener(new ChatHistoryLongClickListener(this));
		listview.setOnScrollListener(new ChatHistoryScrollListener(this));
	}
	
	/**
	 * 初始化控件
	 */
	private void initView() {
		no_TextView = (TextView) findViewById(globautil.getResid(context, "id", "no_TextView"));
		no_TextView.setVisibility(View.GONE);
		
		
		ydDialog = new YdDialog(this);
		
		// Kept separate from ydDialog so that its deleting message is never overwritten by the
		// title and message delAllDialog sets.
		ydDialog_message = new YdDialog(this);
		ydDialog_message.setTitle("温馨提示");
		ydDialog_message.setMessage("正在删除...");
	}
}
