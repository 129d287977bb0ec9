/*
 * Shows saved record names from a shared preferences file in a ListView. onCreate reads a record
 * count, fetches each name by its position key, wraps each name in a map under "name", and binds
 * the maps to a SimpleAdapter with an item-click listener. The title bar's reload button is shown
 * and given a close listener.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

import java.util.ArrayList;
import java.util.HashMap;

public class History extends Activity{
	protected String timeText;
	protected String lastRecord;
	private SimpleAdapter listAdapter = null;//显示列表的适配器
	private ArrayList recordList = new ArrayList();//适配器的数据内容，一个list对象
	private HashMap recordItem; //一条记录
	private String[] recordNames;
	private String[] timeValues;
	private String[] dateValues ;
	private String[] recordKeys ;
	private String lastCount="0";
	protected int recordCount; 
	protected String emptyText="";
	private ImageButton backButton;
	SharedPreferences prefs;
	private TextView titleView;
	private ListView historyList;
	private byte[] dataBytes;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.history);
		//设置title
		titleView= (TextView) findViewById(R.id.title_txt);
		titleView.setText("历史记录");
		historyList = (ListView) findViewById(R.id.history_list);
		backButton = (ImageButton) findViewById(R.id.reload);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new HistoryCloseListener(History.this));
		prefs = getSharedPreferences("tangniaobing",0);
		// A missing count yields 0, which takes the early return below, so the list gets no
		// adapter and no click listener.
		recordCount = prefs.getInt("p", 0);
		Log.i("000000000",Integer.toString(recordCount));
		if(recordCount!=0){
			recordNames = new String[recordCount];
			// Keys are 1-based: with a count of 3, names are read from "1", "2" and "3"; a missing
			// key gives an empty name.
			for(int i=0;i<recordCount;i++){
				recordNames[i] = prefs.getString(Integer.toString(i+1), "");
				recordItem = new HashMap();
				recordItem.put("name", recordNames[i]);
				recordList.add(recordItem);
			}
		}else return ;
			// Only the first from-key has a target view, so each row shows its name; the maps hold
			// no time entry.
			listAdapter = new SimpleAdapter(this,recordList,
					R.layout.listitem,
					new String[] { "name","time"},
					new int[] { R.id.ItemText });
			historyList.setCacheColorHint(0);
			historyList.setAdapter(listAdapter);
			historyList.setOnItemClickListener(new HistoryItemClickListener(this));
	}
	
	 
	 
	  
}
