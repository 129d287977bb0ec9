/*
 * Runs a keyword search across several content groups and shows the grouped results as stacked
 * sections. initData copies the launch Intent's extras into fields, some of them public statics,
 * then starts GlobalSearchTask; the response string comes back through displayGroups to
 * showGroups. showGroups inflates one section per group and hands each group's document JSON to
 * fillGroupList, which turns it into row maps and sizes the section's ListView to fit every row.
 * Row clicks reach openDetail through showDetail. The group title string is the key that
 * fillGroupList, openDetail and openMoreResults all branch on, so adding a group means adding a
 * matching branch to each of them.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.analysis.common.StartupHook;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.business.ZalnelixYaodianService;
import com.zalnelix.phone.android.plugin.globalsearch.adapter.SearchResultAdapter;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.NetworkUtil2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalSearchActivity extends BaseActivity{
	LinearLayout loadingLayout;
	LinearLayout errorLayout;
	
	/**
	 * These statics are overwritten from Intent extras each time initData runs, and they outlive
	 * any single instance. getStringExtra returns null for an absent extra, so the "" initial
	 * values do not survive a launch that omits the extra.
	 */
	public static String uid="";
	public static String uname="";
	public static String mainActivityName = "";
	public static String loginActivityName = "";
	public static String appPackName = "";
	public static final String KEY_LOGIN_USERNAME = "login_username";
    public static final String KEY_LOGIN_USERID = "login_userid";
	/**
	 * The default here matches the default passed to getBooleanExtra in initData, so the value is
	 * false whether or not an instance has read its Intent yet.
	 */
	public static boolean autoLoadMore = false;
	public static boolean showPic = true;
	/**
	 * Container that showGroups appends one inflated section to per result group, in the order the
	 * groups appear in the response array.
	 */
	private LinearLayout contentLayout;
	/**
	 * Read from the "keyword" extra and reused for the title and for every "more results" screen.
	 * Java string concatenation turns a null here into the text "null".
	 */
	String keyword;
	private String lastQuery = null;
	YaodianApi searchHelper = null;
	/**
	 * Reassigned by each fillGroupList branch to a fresh array, whose entries pair by index with
	 * that branch's from keys. A title that matches no branch leaves this holding the previous
	 * group's array while from stays null.
	 */
	private int[] viewIds = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initData runs, because initData looks up views by id.
		setContentView(R.layout.activity_globalsearch);
		// The service is started on every creation of this activity; a repeated startService on a
		// running service does not start a second instance.
		startService(new Intent(this, ZalnelixYaodianService.class));
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		StartupHook.getInstance(this).SendMsg();

		// A missing network only triggers a short toast; the search task below is still launched.
		if(!NetworkUtil2.isNetworkAvailable(this))
		{
			Toast.makeText(this, R.string.nonetword_tip, Toast.LENGTH_SHORT).show();
		}
		// Runs last in onCreate, so the window, the soft-input mode and the startup message are
		// all set before the search starts.
		initData();
		
	}

	private void initData() {
		
		// Extra keys are fixed strings; a caller that omits one leaves the matching field null, or
		// at its default for the two boolean extras.
		keyword = getIntent().getStringExtra("keyword");
		uid = getIntent().getStringExtra("uid");
		uname = getIntent().getStringExtra("uname");
		mainActivityName = getIntent().getStringExtra("main_activity_name");
		loginActivityName = getIntent().getStringExtra("login_activity_name");
		autoLoadMore = getIntent().getBooleanExtra("list_auto_loadmore", false);
		showPic = getIntent().getBooleanExtra("list_show_pic", true);
		appPackName = getIntent().getStringExtra("App_packname");
		
		searchHelper = YaodianApi.getInstance(this);
		
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		errorLayout = (LinearLayout) findViewById(R.id.request_error_layout);
		contentLayout = (LinearLayout) findViewById(R.id.content);
		
		initLoadingAnim();
		
		TextView keywordTxt = (TextView) findViewById(R.id.title_txt);
		// The title is the fixed prefix followed by the raw keyword, with no trimming or null
		// check.
		keywordTxt.setText("搜索："+keyword);
		
		setupReloadButton();
		// The task is launched only after keyword and the layouts are assigned, because its result
		// is rendered through showGroups, which reads contentLayout and keyword.
		new GlobalSearchTask(GlobalSearchActivity.this).execute();
	}

	// Entry points for the search task and the item click listener
	static void displayGroups(GlobalSearchActivity activity, String result) {
		// Forwards the raw response text unchanged; all parsing happens in showGroups.
		activity.showGroups(result);
	}

	static void showDetail(GlobalSearchActivity activity, HashMap<String, Object> data) {
		// The map passed here is expected to be one row built by fillGroupList, since openDetail
		// reads its groupValue entry.
		activity.openDetail(data);
	}

	/**
	 * Parses in two stages: doclist is JSON object text, and its "docs" member is read back as
	 * text and parsed again as a JSON array. If either parse fails, the method returns before any
	 * adapter is set, so that section's list stays empty.
	 */
	private void fillGroupList(String grouptitle, String doclist,ListView list) {

		JSONObject jb = null;
		try {
			jb = new JSONObject(doclist);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if (jb == null) {
			return;
		}
		JSONArray jArr = null;
		try{
			// optString yields "" for a missing "docs" key; parsing "" as a JSONArray throws,
			// which leaves jArr null and triggers the return below.
			String result = jb.optString("docs");
			DebugLog.debug("result:" + result);
			jArr = new JSONArray(result);
		}catch(JSONException e){
			e.printStackTrace();
		}
		if (jArr == null) {
			return;
		}
		int len = jArr.length();
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String,Object>>();
		String[] from = null;
		final int[] imageIds = {R.drawable.around_yaodian_focus, R.drawable.around_yaodian_focus, R.drawable.around_yaodian_focus
			, R.drawable.around_yaodian_focus, R.drawable.around_yaodian_focus
		};
		// The title must match one of these literals exactly. These are the same literals
		// openDetail and openMoreResults compare against, so a title sent with other text builds
		// no rows.
		if(grouptitle.equals("疾病")){
			for(int i = 0; i < len; i++){
				JSONObject item = null;
				try {
					item = jArr.getJSONObject(i);
				} catch (JSONException e) {
					DebugLog.error(e.toString());
				}
				HashMap<String, Object> tmp = new HashMap<String, Object>();
				// optString returns "" for absent keys, so every stored value is a non-null
				// string. Each row also records its group title so a click can be routed without
				// knowing which list it came from.
				tmp.put("id", item.optString("id"));
				tmp.put("jb_sublei_ik", item.optString("jb_sublei_ik"));
				tmp.put("bigcat_s", item.optString("bigcat_s"));
				tmp.put("bigcatID_s", item.optString("bigcatID_s"));
				tmp.put("jb_lei1_ik", item.optString("jb_lei1_ik"));
				tmp.put("jb_name_ik", item.optString("jb_name_ik"));
				tmp.put("searchid_s", item.optString("searchid_s"));
				tmp.put("groupValue", grouptitle);
				data.add(tmp);
			}
			// from and viewIds pair by position: jb_name_ik fills coupon_title and jb_sublei_ik
			// fills coupon_address. Both arrays must keep the same length.
			from = new String[]{"jb_name_ik","jb_sublei_ik"};
			viewIds = new int[]{R.id.coupon_title,R.id.coupon_address};
		}else if(grouptitle.equals("中药药材")){
			for (int i = 0; i < len; i++) {
				JSONObject item = null;
				try {
					item = jArr.getJSONObject(i);
				} catch (JSONException e) {
					DebugLog.error(e.toString());
				}
				HashMap<String, Object> tmp = new HashMap<String, Object>();
				tmp.put("id", item.optString("id"));
				// The label is prepended before storage, so an empty efficacy field still shows
				// the label alone, as "功效:".
				tmp.put("zy_efficacy_ik", "功效:"+item.optString("zy_efficacy_ik"));
				tmp.put("bigcat_s", item.optString("bigcat_s"));
				tmp.put("bigcatID_s", item.optString("bigcatID_s"));
				tmp.put("zy_name_ik", item.optString("zy_name_ik"));
				tmp.put("searchid_s", item.optString("searchid_s"));
				tmp.put("groupValue", grouptitle);
				data.add(tmp);
			}
			from = new String[]{"zy_name_ik","zy_efficacy_ik"};
			viewIds = new int[]{R.id.coupon_title,R.id.coupon_address};
		}else if(grouptitle.equals("健康资讯")){
			for (int i = 0; i < len; i++) {
				JSONObject item = null;
				try {
					item = jArr.getJSONObject(i);
				} catch (JSONException e) {
					DebugLog.error(e.toString());
				}
				HashMap<String, Object> tmp = new HashMap<String, Object>();
				tmp.put("id", item.optString("id"));
				tmp.put("jkzx_name_ik", item.optString("jkzx_name_ik"));
				tmp.put("bigcat_s", item.optString("bigcat_s"));
				tmp.put("bigcatID_s", item.optString("bigcatID_s"));
				tmp.put("searchid_s", item.optString("searchid_s"));
				tmp.put("jkzx_type_ik", item.optString("jkzx_type_ik"));
				tmp.put("groupValue", grouptitle);
				data.add(tmp);
			}
			from = new String[]{"jkzx_name_ik"};
			viewIds = new int[]{R.id.coupon_title};
		}else if(grouptitle.equals("药品")){
			for (int i = 0; i < len; i++) {
				JSONObject item = null;
				try {
					item = jArr.getJSONObject(i);
				} catch (JSONException e) {
					DebugLog.error(e.toString());
				}
				HashMap<String, Object> tmp = new HashMap<String, Object>();
				tmp.put("id", item.optString("id"));
				tmp.put("m_tongyongming_ik", item.optString("m_tongyongming_ik"));
				tmp.put("m_usage_ik", "功效："+item.optString("m_usage_ik"));
				tmp.put("m_jiage_ik", item.optString("m_jiage_ik"));
				tmp.put("bigcat_s", item.optString("bigcat_s"));
				tmp.put("bigcatID_s", item.optString("bigcatID_s"));
				tmp.put("m_yaoli_ik", item.optString("m_yaoli_ik"));
				tmp.put("searchid_s", item.optString("searchid_s"));
				tmp.put("m_name_ik", item.optString("m_name_ik"));
				// m_ypid_s is stored alongside searchid_s because openDetail passes it on as the
				// "ypid" extra for this group.
				tmp.put("m_ypid_s", item.optString("m_ypid_s"));
				tmp.put("m_usagetype_1_ik", "类别："+item.optString("m_usagetype_1_ik"));
				tmp.put("groupValue", grouptitle);
				data.add(tmp);
			}
			from = new String[]{"m_name_ik","m_usage_ik"};
			viewIds = new int[]{R.id.coupon_title,R.id.coupon_address};
		}else if(grouptitle.equals("中药方剂")){
			for (int i = 0; i < len; i++) {
				JSONObject item = null;
				try {
					item = jArr.getJSONObject(i);
				} catch (JSONException e) {
					DebugLog.error(e.toString());
				}
				HashMap<String, Object> tmp = new HashMap<String, Object>();
				tmp.put("id", item.optString("id"));
				tmp.put("fj_composition_ik", item.optString("fj_composition_ik"));
				tmp.put("fj_type_ik", item.optString("fj_type_ik"));
				tmp.put("fj_efficacy_ik", "功效:"+item.optString("fj_efficacy_ik"));
				tmp.put("fj_name_ik", item.optString("fj_name_ik"));
				tmp.put("bigcat_s", item.optString("bigcat_s"));
				tmp.put("bigcatID_s", item.optString("bigcatID_s"));
				tmp.put("searchid_s", item.optString("searchid_s"));
				tmp.put("groupValue", grouptitle);
				data.add(tmp);
			}
			from = new String[]{"fj_name_ik","fj_efficacy_ik"};
			viewIds = new int[]{R.id.coupon_title,R.id.coupon_address};
		}else if(grouptitle.equals("大夫")){
			for (int i = 0; i < len; i++) {
				JSONObject item = null;
				try {
					item = jArr.getJSONObject(i);
				} catch (JSONException e) {
					DebugLog.error(e.toString());
				}
				HashMap<String, Object> tmp = new HashMap<String, Object>();
				tmp.put("id", item.optString("id"));
				tmp.put("df_yydizhi_ik", "地址："+item.optString("df_yydizhi_ik"));
				tmp.put("df_yyzenmezou_ik", item.optString("df_yyzenmezou_ik"));
				tmp.put("bigcat_s", item.optString("bigcat_s"));
				tmp.put("df_shanchang_ik", "擅长："+item.optString("df_shanchang_ik"));
				tmp.put("df_jianjie_ik", item.optString("df_jianjie_ik"));
				tmp.put("df_name_ik", item.optString("df_name_ik"));
				tmp.put("df_diqu_ik", item.optString("df_diqu_ik"));
				tmp.put("df_zhicheng_ik", item.optString("df_zhicheng_ik"));
				tmp.put("bigcatID_s", item.optString("bigcatID_s"));
				tmp.put("df_keshi_ik", item.optString("df_keshi_ik"));
				tmp.put("df_fendiqu_ik", item.optString("df_fendiqu_ik"));
				tmp.put("df_yyname_ik", "医院："+item.optString("df_yyname_ik"));
				tmp.put("searchid_s", item.optString("searchid_s"));
				tmp.put("groupValue", grouptitle);
				data.add(tmp);
			}
			// Three columns here: the name goes to coupon_title, the hospital line to
			// coupon_dateline and the specialty line to coupon_address.
			from = new String[]{"df_name_ik","df_yyname_ik","df_shanchang_ik"};
			viewIds = new int[]{R.id.coupon_title,R.id.coupon_dateline,R.id.coupon_address};
		}else if(grouptitle.equals("急救")){
			for (int i = 0; i < len; i++) {
				JSONObject item = null;
				try {
					item = jArr.getJSONObject(i);
				} catch (JSONException e) {
					DebugLog.error(e.toString());
				}
				HashMap<String, Object> tmp = new HashMap<String, Object>();
				tmp.put("id", item.optString("id"));
				tmp.put("jijiu_name_ik", item.optString("jijiu_name_ik"));
				tmp.put("jijiu_type_ik", item.optString("jijiu_type_ik"));
				tmp.put("bigcat_s", item.optString("bigcat_s"));
				tmp.put("bigcatID_s", item.optString("bigcatID_s"));
				tmp.put("jijiu_content_ik", item.optString("jijiu_content_ik"));
				tmp.put("searchid_s", item.optString("searchid_s"));
				tmp.put("jijiu_type1_ik", item.optString("jijiu_type1_ik"));
				tmp.put("groupValue", grouptitle);
				data.add(tmp);
			}
			from = new String[]{"jijiu_name_ik","jijiu_type1_ik"};
			viewIds = new int[]{R.id.coupon_title,R.id.coupon_dateline};
		}else if(grouptitle.equals("病症")){
			for (int i = 0; i < len; i++) {
				JSONObject item = null;
				try {
					item = jArr.getJSONObject(i);
				} catch (JSONException e) {
					DebugLog.error(e.toString());
				}
				HashMap<String, Object> tmp = new HashMap<String, Object>();
				tmp.put("id", item.optString("id"));
				tmp.put("zz_jiancha_ik", item.optString("zz_jiancha_ik"));
				tmp.put("zz_bw2_ik", item.optString("zz_bw2_ik"));
				tmp.put("zz_gaishu_ik", item.optString("zz_gaishu_ik"));
				tmp.put("zz_bingyin_ik", item.optString("zz_bingyin_ik"));
				tmp.put("bigcat_s", item.optString("bigcat_s"));
				tmp.put("searchid_s", item.optString("searchid_s"));
				tmp.put("zz_name_ik", item.optString("zz_name_ik"));
				tmp.put("zz_jianbie_ik", item.optString("zz_jianbie_ik"));
				tmp.put("zz_bw1_ik", item.optString("zz_bw1_ik"));
				tmp.put("zz_yufang_ik", item.optString("zz_yufang_ik"));
				// Flattens a JSON array rendered as text. For example, the text ["A","B"] becomes
				// A","B"] after removing the opening bracket and quote, then A","B after removing
				// the closing quote and bracket, then A,B once the remaining quotes are removed,
				// and finally gets the label in front.
				tmp.put("zz_ks_ikmult", "科室："+item.optString("zz_ks_ikmult").replace("[\"", "").replace("\"]", "").replace("\"", ""));
				tmp.put("zz_jibing_ikmult","相关疾病："+ item.optString("zz_jibing_ikmult").replace("[\"", "").replace("\"]", "").replace("\"", ""));
				tmp.put("groupValue", grouptitle);

				data.add(tmp);
			}
			from = new String[]{"zz_name_ik","zz_ks_ikmult","zz_jibing_ikmult"};
			viewIds = new int[]{R.id.coupon_title,R.id.coupon_dateline,R.id.coupon_address};
		}else if(grouptitle.equals("养生食谱")){
			for (int i = 0; i < len; i++) {
				JSONObject item = null;
				try {
					item = jArr.getJSONObject(i);
				} catch (JSONException e) {
					DebugLog.error(e.toString());
				}
				HashMap<String, Object> tmp = new HashMap<String, Object>();
				tmp.put("id", item.optString("id"));
				tmp.put("yssp_title_ik", item.optString("yssp_title_ik"));
				tmp.put("yssp_type1_ik", item.optString("yssp_type1_ik"));
				tmp.put("bigcat_s", item.optString("bigcat_s"));
				tmp.put("yssp_content_ik", item.optString("yssp_content_ik"));
				tmp.put("bigcatID_s", item.optString("bigcatID_s"));
				tmp.put("yssp_type_ik", item.optString("yssp_type_ik"));
				tmp.put("searchid_s", item.optString("searchid_s"));
				tmp.put("groupValue", grouptitle);
				data.add(tmp);
			}
			from = new String[]{"yssp_title_ik","yssp_type1_ik"};
			viewIds = new int[]{R.id.coupon_title,R.id.coupon_dateline};
		}else if(grouptitle.equals("健康食谱")){
			for (int i = 0; i < len; i++) {
				JSONObject item = null;
				try {
					item = jArr.getJSONObject(i);
				} catch (JSONException e) {
					DebugLog.error(e.toString());
				}
				HashMap<String, Object> tmp = new HashMap<String, Object>();
				tmp.put("id", item.optString("id"));
				tmp.put("jksp_attention_ik", item.optString("jksp_attention_ik"));
				tmp.put("jksp_efficacy_ik", "功效:"+item.optString("jksp_efficacy_ik"));
				tmp.put("jksp_name_ik", item.optString("jksp_name_ik"));
				tmp.put("jksp_type_ele_ik", item.optString("jksp_type_ele_ik"));
				tmp.put("jksp_type_sor_ik", item.optString("jksp_type_sor_ik"));
				tmp.put("jksp_type_eff_ik", item.optString("jksp_type_eff_ik"));
				tmp.put("bigcat_s", item.optString("bigcat_s"));
				tmp.put("bigcatID_s", item.optString("bigcatID_s"));
				tmp.put("jksp_type2_ik", item.optString("jksp_type2_ik"));
				tmp.put("searchid_s", item.optString("searchid_s"));
				tmp.put("groupValue", grouptitle);
				data.add(tmp);
			}
			from = new String[]{"jksp_name_ik","jksp_efficacy_ik"};
			viewIds = new int[]{R.id.coupon_title,R.id.coupon_address};
		}else if(grouptitle.equals("医院")){
			for (int i = 0; i < len; i++) {
				JSONObject item = null;
				try {
					item = jArr.getJSONObject(i);
				} catch (JSONException e) {
					DebugLog.error(e.toString());
				}
				HashMap<String, Object> tmp = new HashMap<String, Object>();
				tmp.put("id", item.optString("id"));
				tmp.put("yy_tese_ik", item.optString("yy_tese_ik"));
				tmp.put("yy_name_ik", item.optString("yy_name_ik"));
				tmp.put("yy_dianhua_ik", item.optString("yy_dianhua_ik"));
				// The displayed address joins two fields with a hyphen, so region X and sub-region
				// Y become "地址：X-Y". The sub-region is also kept on its own under its raw key on
				// the next line.
				tmp.put("yy_diqu_ik", "地址："+item.optString("yy_diqu_ik")+"-"+item.optString("yy_fendiqu_ik"));
				tmp.put("yy_fendiqu_ik", item.optString("yy_fendiqu_ik"));
				tmp.put("bigcat_s", item.optString("bigcat_s"));
				tmp.put("bigcatID_s", item.optString("bigcatID_s"));
				tmp.put("searchid_s", item.optString("searchid_s"));
				tmp.put("yy_dizhi_ik", item.optString("yy_dizhi_ik"));
				tmp.put("groupValue", grouptitle);
				data.add(tmp);
			}
			from = new String[]{"yy_name_ik","yy_diqu_ik"};
			viewIds = new int[]{R.id.coupon_title,R.id.coupon_address};
		}else if(grouptitle.equals("wiki")){
			for(int i = 0; i < len; i ++){
				JSONObject item = null;
				try {
					item = jArr.getJSONObject(i);
				} catch (JSONException e) {
					DebugLog.error(e.toString());
				}
				HashMap<String, Object> tmp = new HashMap<String, Object>();
				tmp.put("searchid_s",item.optString("searchid_s"));
				tmp.put("wiki_name_ik",item.optString("wiki_name_ik",""));
				// The brief is trimmed so leading or trailing whitespace from the source does not
				// appear in the dateline view.
				tmp.put("wiki_brief_ik",item.optString("wiki_brief_ik","").trim());
				tmp.put("groupValue", grouptitle);
				data.add(tmp);
			}
			from = new String[]{"wiki_name_ik","wiki_brief_ik"};
			viewIds = new int[]{R.id.coupon_title,R.id.coupon_dateline};
		}

		// The adapter receives the current viewIds array; a later call assigns a new array to the
		// field rather than changing this one.
		SearchResultAdapter adapter = new SearchResultAdapter(GlobalSearchActivity.this, data, from, viewIds);
		list.setAdapter(adapter);

		// Gives the list a fixed height that fits every row, so it shows all of its rows inside
		// the surrounding layout instead of a scrolled window.
		ListAdapter listAdapter= list.getAdapter();		//设置listView的高度
		if(listAdapter!= null)
		{
			int count = 0;
			for(int i = 0; i < listAdapter.getCount(); i++)
			{
				View listItem = listAdapter.getView(i, null, list);
				// A measure spec of 0 means UNSPECIFIED mode, so each row reports its natural
				// height with no limit from the parent.
				listItem.measure(0, 0); //对子View进行测量
				count += listItem.getMeasuredHeight();
				DebugLog.debug(count+"");
			}
			ViewGroup.LayoutParams params = list.getLayoutParams();
			// Dividers only sit between rows, so n rows add n-1 of them. For example, 3 rows of
			// 100 px with a 2 px divider give 300 + 2*2 = 304 px.
			int h = count + (list.getDividerHeight() * (listAdapter.getCount()-1)); //减掉最后一条的divider
			params.height = h;
			DebugLog.debug(count + ":" + params.height);
			list.setLayoutParams(params);
		}
	}

	/**
	 * Routes a clicked row to the detail screen for its group. Every branch passes searchid_s as
	 * the identifier, not the row's "id" value. A group title with no branch leaves intent null,
	 * and nothing is started.
	 */
	void openDetail(HashMap<String, Object> data) {
		Intent intent = null;
		String groupValue = (String) data.get("groupValue");

		if (groupValue.equals("疾病")) {

			HashMap<String, Object> tempData = new HashMap<String, Object>();
			intent = new Intent(this, DiseaseDetail.class);
			// This group sends its id and name inside one HashMap under "data", while the other
			// groups use separate extras.
			tempData.put("id", (String) data.get("searchid_s"));
			tempData.put("name", (String) data.get("jb_name_ik"));

			intent.putExtra("data", tempData);

		}else if(groupValue.equals("中药药材")){

			intent = new Intent(this, CrudeDrugsDetail.class);
			intent.putExtra("id", (String) data.get("searchid_s"));
			intent.putExtra("name", (String) data.get("zy_name_ik"));
			intent.putExtra("from", "list");

		}else if(groupValue.equals("健康资讯")) {
			intent = new Intent(this, HealthInforDetail.class);
			// The detail URL is the base string resource, followed by the search id, followed by
			// ".html".
			intent.putExtra("url", getString(R.string.healthinfor_detail)
					+ ((String) data.get("searchid_s")).toString() + ".html");
			intent.putExtra("name", (String) data.get("jkzx_name_ik"));

		}else if(groupValue.equals("药品")) {
			intent = new Intent(this, CouponDetail.class);
			intent.putExtra("aflag", "1");// 2急救，1药品
			// Only this branch sends "ypid". The emergency branch opens the same screen without it
			// and tells the two groups apart through aflag.
			intent.putExtra("ypid", (String) data.get("m_ypid_s"));
			intent.putExtra("id", (String) data.get("searchid_s"));
			intent.putExtra("from", "list");
			intent.putExtra("name", (String) data.get("m_name_ik"));
		}else if(groupValue.equals("中药方剂")){

			intent = new Intent(this, AgentiaDetail.class);
			intent.putExtra("id", (String) data.get("searchid_s"));
			intent.putExtra("name", (String) data.get("fj_name_ik"));
			intent.putExtra("from", "list");
		}else if(groupValue.equals("大夫")){

			intent = new Intent(this, DaifuDetail.class);
			intent.putExtra("id", (String) data.get("searchid_s"));
			intent.putExtra("from", "list");
			intent.putExtra("name", (String) data.get("df_name_ik"));

		} else if (groupValue.equals("急救")) {

			intent = new Intent(this, CouponDetail.class);
			intent.putExtra("aflag", "2");// 2急救，1药品
			intent.putExtra("id", (String) data.get("searchid_s"));
			intent.putExtra("from", "list");
			intent.putExtra("name", (String) data.get("jijiu_name_ik"));

		}else if(groupValue.equals("病症")){

			intent = new Intent(this, SymptomDetail.class);
			intent.putExtra("id", (String) data.get("searchid_s"));
			intent.putExtra("from", "list");
			intent.putExtra("name", (String) data.get("zz_name_ik"));

		}else if(groupValue.equals("养生食谱")){

			intent = new Intent(this, YangShengDetail.class);
			intent.putExtra("id", (String) data.get("searchid_s"));
			intent.putExtra("from", "list");
			intent.putExtra("name", (String) data.get("yssp_title_ik"));

		}else if(groupValue.equals("健康食谱")){

			intent = new Intent(this, HealthDetail.class);
			intent.putExtra("id", (String) data.get("searchid_s"));
			intent.putExtra("from", "list");
			intent.putExtra("name", (String) data.get("jksp_name_ik"));

		}else if(groupValue.equals("医院")){

			intent = new Intent(this, HdfHospitalDetail.class);
			intent.putExtra("from", "list");
			intent.putExtra("id", (String) data.get("searchid_s"));
			intent.putExtra("name", (String) data.get("yy_name_ik"));
		}else if(groupValue.equals("wiki")){
			// Wiki rows store no name, so only "from" and "id" are sent.
			intent = new Intent(this, WikiDetailActivity.class);
			intent.putExtra("from", "list");
			intent.putExtra("id", (String) data.get("searchid_s"));
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	/**
	 * Expects a JSON array whose objects each carry a groupValue title and a doclist string.
	 * Unparseable input returns early, and contentLayout keeps whatever sections it already had.
	 */
	void showGroups(String result) {

		JSONArray groups = null;
		try {
			DebugLog.debug("result:" + result);
			groups = new JSONArray(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (groups == null) {
			return;
		}
		int len = groups.length();

		ListView list;
		HashMap<String, String> map = new HashMap<String, String>();
		for( int i = 0; i < len; i ++){
			
			View item = LayoutInflater.from(GlobalSearchActivity.this).inflate(R.layout.index_search_list_first, null);
			TextView titlefirst = (TextView) item.findViewById(R.id.index_search_title);
			LinearLayout listTitle = (LinearLayout)item.findViewById(R.id.list_title);
			TextView more = (TextView) item.findViewById(R.id.index_search_more);
			ImageView arrow = (ImageView) item.findViewById(R.id.index_search_left);
			list = (ListView) item.findViewById(R.id.list);
			
			// Each section gets its own header and row listeners, built around that section's list
			// and arrow views.
			listTitle.setOnClickListener(new ToggleListClickListener(this, list, arrow));
			list.setOnItemClickListener(new GlobalSearchItemClickListener(this));
			JSONObject jb = null;
			try {
				jb = groups.getJSONObject(i);
			} catch (JSONException e) {
				DebugLog.error(e.toString());
			}
			
			// The wiki group is titled from the search keyword instead of its group value, and its
			// "more" link is hidden; openMoreResults has no wiki branch either.
			if("wiki".equals(jb.optString("groupValue", ""))){
				titlefirst.setText(keyword + "百科");
				more.setVisibility(View.GONE);
			}else{
				titlefirst.setText(jb.optString("groupValue",""));
			}
			
			map.put("groupValue", jb.optString("groupValue",""));
			map.put("doclist", jb.optString("doclist",""));

			// Sections are appended in response order. A second call to this method would append
			// after the existing sections rather than replace them.
			contentLayout.addView(item);
			fillGroupList(jb.optString("groupValue",""),jb.optString("doclist",""),list);
			String groupType = jb.optString("groupValue","");
			// The listener receives the group title, the same key that openMoreResults branches
			// on.
			more.setOnClickListener(new SearchKeywordClickListener(this, groupType));
		}
		}
	
	/**
	 * Opens a full result list for one group. Groups pass the keyword in two shapes: either a
	 * plain "keyword" extra, or a HashMap under "data" with type "search" and the keyword as
	 * "name". An unmatched title starts nothing.
	 */
	final void openMoreResults(String title){
		Intent intent = null;

		if (title.equals("疾病")) {

			intent = new Intent(this, JBListResult.class);
			intent.putExtra("keyword", keyword);

		} else if (title.equals("中药药材")) {

			HashMap<String, String> data = new HashMap<String, String>();

			data.put("type", "search");
			data.put("name", keyword);

			intent = new Intent(this, CrudeDrugsSearchResult.class);

			intent.putExtra("data", data);

		} else if (title.equals("健康资讯")) {

			intent = new Intent(this, HealthInforSearch.class);

			HashMap<String, String> data = new HashMap<String, String>();

			data.put("time", "");
			// Concatenating with "" turns a null keyword into the text "null" before it is stored.
			data.put("key", keyword + "");

			intent.putExtra("data", data);

		} else if (title.equals("药品")) {

			intent = new Intent(this, SearchResult.class);
			intent.putExtra("keyword", keyword);

		} else if (title.equals("中药方剂")) {

			HashMap<String, String> data = new HashMap<String, String>();

			data.put("type", "search");
			data.put("name", keyword);

			intent = new Intent(this, AgentiaSearchResult.class);

			intent.putExtra("data", data);

		}
		
		else if (title.equals("大夫")) {

			intent = new Intent(this, SearchDoctorResultActivity.class);

			intent.putExtra("keyword", keyword);

		} else if (title.equals("急救")) {

			// Uses the same result screen as the drug group, separated from it by the extra "type"
			// and "jijiu" values.
			intent = new Intent(this, SearchResult.class);
			intent.putExtra("keyword", keyword);
			intent.putExtra("type", "search");
			intent.putExtra("jijiu", 1);

		} else if (title.equals("病症")) {
			HashMap<String, String> data = new HashMap<String, String>();

			data.put("type", "search");
			data.put("name", keyword);
			// The title_type entry is passed only by the symptom and health-recipe branches.
			data.put("title_type", "搜索：");
			intent = new Intent(this, SymptomSearchResult.class);
			intent.putExtra("data", data);

		} else if (title.equals("养生食谱")) {

			HashMap<String, String> data = new HashMap<String, String>();
			intent = new Intent(this, YangShengSearchResult.class);

			data.put("type", "search");
			// The extra type1 value "food" is sent only by this branch.
			data.put("type1", "food");
			data.put("name", keyword);

			intent.putExtra("data", data);
		} else if (title.equals("健康食谱")) {

			HashMap<String, String> data = new HashMap<String, String>();
			data.put("type", "search");

			data.put("name", keyword);
			data.put("title_type", "搜索：");

			intent = new Intent(this, HealthSearchResult.class);

			intent.putExtra("data", data);
		} else if (title.equals("医院")) {
			HashMap<String, String> data = new HashMap<String, String>();

			data.put("type", "search");
			data.put("name", keyword);

			intent = new Intent(this, HospitalListResult.class);
			intent.putExtra("data", data);
		}

		// The null check covers titles that matched no branch above.
		if (intent != null) {
			startActivity(intent);
		}
	
	}
}
