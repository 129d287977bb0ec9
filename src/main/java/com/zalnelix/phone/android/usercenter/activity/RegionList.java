/*
 * Picks one level of a region hierarchy. The level extra (default 1) selects the title, pid
 * carries the parent id, and RegionLoadTask fills the regions list, which the adapter shows by its
 * "name" key. When a deeper level returns under request 3006, this level puts its own selection in
 * front of the child's arrays. If the child is cancelled, it returns only its own selection, and
 * the back key reports RESULT_CANCELED to its caller.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 省市列表
 *
 */
public class RegionList extends Activity {

	public GlobalUtil globautil;
	
	private final static int REGION_SIZE = 50;
	private final static String REGION_URL ="http://service.example/share.php?mod=region";
	/**
	 * Paging and hierarchy state: whether more rows remain, the parent id and the current depth.
	 */
	boolean hasMore = false;
	String pid = null;
	int level = 1;
	/** 最后选中的大区域 */
	String selectedRegion = null;
	/** 最后选中的大区域Id */
	String selectedRegionId = null;
	private ListView regionList = null;
	ArrayList<HashMap<String, String>> regions = null;
	SimpleAdapter adapter = null;
	
	public Context context=null;
	
	public ImageButton backbtn=null;
	public TextView titilename=null;
	
	/**
	 * Level 1 gives the city title, 2 the district and 3 the community; any other value keeps the
	 * city title.
	 */
	private String getRegionTitle() {
		String title = "选择城市";
		if (level == 2) {
			title = "选择城区";
		} else if (level == 3) {
			title = "选择生活圈";
		}

		return title;
	}

	/**
	 * Wraps the single selection in one-element arrays, the same shape as merged results, so
	 * callers handle both alike; selectedRegion must be set before this runs.
	 */
	final void sendResult() {
		Intent data = new Intent();
		data.putExtra("selectedRegionIds", new String[] { selectedRegionId });
		data.putExtra("selectedRegions", new String[] { selectedRegion });
		setResult(RESULT_OK, data);
		finish();
	}

	private void setup() {
		regionList = (ListView) findViewById(android.R.id.list);
		regions = new ArrayList();
		String[] from = { "name" };
		int[] to = { android.R.id.text1 };
		adapter = new SimpleAdapter(this, regions, globautil.getResid(context,"layout","center_region_item"),
				from, to);
		// A transparent cache hint keeps the list background from flashing dark while scrolling.
		regionList.setCacheColorHint(0);
		regionList.setAdapter(adapter);
		regionList.setOnItemClickListener(new RegionItemClickListener(this));
		regionList.setOnScrollListener(new RegionScrollListener(this));
         
		titilename=(TextView)findViewById(globautil.getResid(context,"id","title_txt"));
		titilename.setText(getRegionTitle());
		backbtn=(ImageButton)findViewById(globautil.getResid(context,"id","main_reload"));
		backbtn.setOnClickListener(new RegionListBackListener(this));
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 下一级地区选择返回
		if (requestCode == 3006) {
			if (resultCode == RESULT_CANCELED) {
				sendResult();
			} else if (resultCode == RESULT_OK) {
				String[] regions = data.getStringArrayExtra("selectedRegions");
				String[] regionIds = data.getStringArrayExtra("selectedRegionIds");
				// Arrays one longer than the child's, for example "A" plus the child's ["B","C"]
				// gives ["A","B","C"].
				String[] allRegions = new String[regions.length + 1];
				String[] allRegionIds = new String[regionIds.length + 1];
				allRegions[0] = selectedRegion;
				allRegionIds[0] = selectedRegionId;
				System.arraycopy(regions, 0, allRegions, 1, regions.length);
				System.arraycopy(regionIds, 0, allRegionIds, 1, regionIds.length);

				Intent i = new Intent();
				i.putExtra("selectedRegionIds", allRegionIds);
				i.putExtra("selectedRegions", allRegions);
				setResult(RESULT_OK, i);
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(UserContext.context!=null){
			this.context = UserContext.context;
		}else{
			this.context = this;
		}
		
		globautil = GlobalUtil.getInstance();
		pid = getIntent().getStringExtra("pid");
		level = getIntent().getIntExtra("level", 1);
		setContentView(globautil.getResid(context,"layout","center_regionlist"));
		setup();
		new RegionLoadTask(this).execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The parent level treats a cancel as a stop at its own level and returns its
			// selection through sendResult.
			setResult(RESULT_CANCELED);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
