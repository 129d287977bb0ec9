/*
 * Paged search over health information entries, matched by the "key" and "time" values from the
 * intent. initViews builds a list footer with three tagged children, and showLoading and
 * showLoadMore switch between them. It binds items to a SimpleAdapter that shows "hc_name".
 * onCreate starts LoadMoreInforTask right after the views are built. loadPage performs one
 * blocking HTTP request and turns the JSON array into maps. items and hasMore are package-visible
 * and read by the task and listeners built with this activity.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.HttpClient2;
import com.zalnelix.phone.android.plugin.globalsearch.util.NetworkUtil2;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Color;

public class HealthInforSearch extends BaseActivity {
	private TextView titleText;
	private ListView listView;
	SimpleAdapter adapter;
	private LinearLayout footerLayout;
	LinearLayout errorLayout;
	private HashMap searchParams;
	LinearLayout loadingLayout;

	/**
	 * Backing list of the SimpleAdapter; the adapter shows whatever this list holds once notified
	 * of a change.
	 */
	ArrayList items = new ArrayList();
	boolean hasMore = true;

	private void initViews() {
		setupExitButton(this);
		setupReloadButton();
		initLoadingAnim();

		footerLayout = new LinearLayout(this);
		footerLayout.setBackgroundResource(R.drawable.loadmore_selector);
		// showLoading and showLoadMore find the footer children by these tags, so the tag strings
		// must stay in step.
		footerLayout.setTag("footer");
		footerLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		footerLayout.setGravity(Gravity.CENTER);
		TextView loadmore = new TextView(this);
		loadmore.setVisibility(View.VISIBLE);
		loadmore.setTag("loadmore");
		loadmore.setText("加载更多");
		loadmore.setGravity(Gravity.CENTER);
		loadmore.setTextColor(Color.BLACK);
		loadmore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
		loadmore.setPadding(10, 20, 10, 20);
		TextView loading = new TextView(this);
		loading.setTag("loading");
		loading.setText(R.string.data_loading_tip);
		loading.setGravity(Gravity.CENTER);
		loading.setTextColor(Color.BLACK);
		loading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
		loading.setPadding(10, 20, 10, 20);
		ProgressBar progressBar = new ProgressBar(this);
		progressBar.setTag("loadingbar");
		progressBar.setLayoutParams(new AbsListView.LayoutParams(36, 36));
		footerLayout.addView(progressBar);
		footerLayout.addView(loadmore);
		footerLayout.addView(loading);

		Intent intent = getIntent();
		// The "data" extra must be a map with "key" and "time" entries; both feed the title and
		// the request URL.
		searchParams = ((HashMap) intent.getSerializableExtra("data"));
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		errorLayout = ((LinearLayout) findViewById(R.id.request_error_layout));
		titleText = ((TextView) findViewById(R.id.title_txt));
		// A missing key or time appears as the text "null" in the title.
		titleText.setText("搜索：" + (String) searchParams.get("key")
				+ (String) searchParams.get("time"));

		listView = ((ListView) findViewById(R.id.search_list));
		listView.setCacheColorHint(0);
		// The third argument makes the footer selectable, so the item click listener can also
		// receive clicks on the footer.
		listView.addFooterView(footerLayout, null, true);

		adapter = new SimpleAdapter(this, items, R.layout.health_first_item,
				new String[] { "hc_name" },
				new int[] { R.id.listitem_name });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HealthInforItemClickListener(this,
				progressBar));
		listView.setOnScrollListener(new InforScrollListener(this, progressBar));
	}

	protected void showLoadMore() {
		footerLayout.findViewWithTag("loading").setVisibility(View.GONE);
		footerLayout.findViewWithTag("loadingbar").setVisibility(View.GONE);
		footerLayout.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
	}

	/**
	 * Returns null when the response is invalid, is the "noresult" marker or fails to parse as a
	 * JSON array. An empty array gives an empty list instead. The HTTP call runs on the calling
	 * thread.
	 */
	public ArrayList loadPage(int page) {
		ArrayList itemList = null;

		String url = getString(R.string.healthinfor_search);
		try {
			if (url == null) {
				url = "";
			}
			// MessageFormat puts the encoded time into argument {0} of the template and the
			// encoded key into argument {1}. Single quotes in the template are treated as quoting
			// characters by MessageFormat.
			url = MessageFormat.format(url,
					URLEncoder.encode((String) searchParams.get("time"), "UTF-8"),
					URLEncoder.encode((String) searchParams.get("key"), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so encoding does not fail here
			// in practice.
			e.printStackTrace();
		}
		// The page number is appended unchanged; for example, page 20 ends the URL with
		// "&start=20".
		String pageUrl = url + "&start=" + page;
		DebugLog.log(pageUrl);
		String response = HttpClient2.get(pageUrl);
		if (StringUtils.isValid(response, true)) {
			// The server marker "noresult" gives the same null result as a failed request.
			if (response.trim().equals("noresult")) {
				DebugLog.log("2");
				return itemList;
			} else {
				itemList = new ArrayList();
				JSONArray array = null;
				try {
					array = new JSONArray(response);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (array != null) {
					JSONObject json = null;
					for (int i = 0; i < array.length(); i++) {
						HashMap itemMap = new HashMap();
						try {
							json = array.getJSONObject(i);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// optString with "" as default means a missing field is stored as an empty
						// string, never as null.
						itemMap.put("id", json.optString("id", ""));
						itemMap.put("index_sort",
								json.optString("index_sort", ""));
						itemMap.put("hc_check", json.optString("hc_check", ""));
						itemMap.put("hc_name", json.optString("hc_name", ""));
						itemMap.put("index_date",
								json.optString("index_date", ""));

						itemList.add(itemMap);
					}
					DebugLog.log(itemList.toString() + "");
				} else {
					return null;
				}
			}
		} else {
			DebugLog.log("1");
			return null;
		}
		return itemList;
	}

	/**
	 * Mirror of showLoadMore: the spinner and loading text are shown, and the "load more" label is
	 * hidden.
	 */
	protected void showLoading() {
		footerLayout.findViewWithTag("loading").setVisibility(View.VISIBLE);
		footerLayout.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
		footerLayout.findViewWithTag("loadmore").setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.medicalcheck_search);
		ActivityRegistry.getInstance().addActivity(this);

		if (!NetworkUtil2.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.nonetword_tip, Toast.LENGTH_SHORT)
					.show();
		}

		initViews();
		// The first page is requested as soon as the list and footer exist.
		new LoadMoreInforTask(this).execute(new String[0]);
	}
}
