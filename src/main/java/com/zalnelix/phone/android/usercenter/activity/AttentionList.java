/*
 * Shows the "关注的人" list for the user id passed in the from_uid extra. onCreate sets the context
 * and CenterRequset, reads the extra, builds the list with a loading footer, and then starts
 * AttentionListLoadTask. The title and back button are found by name through globautil, while the
 * list, row layout and empty text use R ids directly.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.usercenter.R;
import com.zalnelix.phone.android.usercenter.adapter.AsyncListViewImageLoaderAdapter;
import com.zalnelix.phone.android.usercenter.utils.CenterRequset;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;

import java.util.ArrayList;

public class AttentionList extends Activity {
	public GlobalUtil globautil;
	public Context context = null;
	/** request  CenterRequset 的一个对象的引用 
	 */
	public CenterRequset request = null;
	/** listview  列表
	 */
	public ListView listview = null;
	ArrayList contents = new ArrayList();
	AsyncListViewImageLoaderAdapter adapter = null;
	View loadingview = null;
	String fromuid = null;
	TextView no_TextView = null;
	private TextView titlename = null;
	public ImageButton backimgbtn = null;
	
	private void getdata() {
		Intent intent = getIntent();
		// fromuid stays null when the starting intent has no from_uid extra.
		fromuid = intent.getStringExtra("from_uid");
	}

	private void initview() {
		titlename = (TextView) findViewById(globautil.getResid(context, "id", "title_txt"));
		titlename.setText("关注的人");
		backimgbtn = (ImageButton) findViewById(globautil.getResid(context, "id", "main_reload"));
		backimgbtn.setOnClickListener(new AttentionListCloseListener(this));
		// These views use compiled R ids rather than getResid, so they resolve in this package's
		// resources whatever context holds.
		no_TextView = (TextView) findViewById(R.id.no_TextView);
		no_TextView.setVisibility(View.GONE);
		adapter = new AsyncListViewImageLoaderAdapter(this, contents,
				R.layout.chat_history_list_item, new String[] { "img", "name",
						"to_uid" }, new int[] { R.id.name_imageView,
						R.id.name_textView, R.id.touid_tex });
		listview = (ListView) findViewById(R.id.careattentionlist);
		loadingview = LayoutInflater.from(this).inflate(R.layout.center_loading, null);
		// The footer is added before setAdapter, as older ListView versions require.
		listview.addFooterView(loadingview);
		listview.setCacheColorHint(0);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AttentionListItemClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(UserContext.context != null) {
			context = UserContext.context;
		} else {
			context = this;
		}
		globautil = GlobalUtil.getInstance();
		request = CenterRequset.getAgency(context);
		setContentView(globautil.getResid(context, "layout", "center_attention_list"));
		// getdata runs before the load task starts, so fromuid is already set.
		getdata();
		initview();
		new AttentionListLoadTask(this) .execute(new String[0]);
	}

}
