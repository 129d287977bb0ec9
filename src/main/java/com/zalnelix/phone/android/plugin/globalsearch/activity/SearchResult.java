/*
 * Shows a list of search results for a keyword or category passed in the launching intent.
 * onCreate reads the intent extras, registers a broadcast receiver and builds a footer that holds
 * a progress bar, a "load more" text and a loading text. It then binds a CouponAdapter over the
 * results list, attaches click and scroll listeners and starts MedicineSearchTask. showLoading and
 * showLoadMore switch the footer's children by their tags, so they only work after onCreate has
 * built the footer. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.AppConstants;
import com.zalnelix.phone.android.plugin.globalsearch.Cache;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoader;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;
import com.zalnelix.phone.android.plugin.globalsearch.business.CouponKeywordStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import android.view.View;
import android.view.Gravity;
import android.graphics.Color;
import android.util.TypedValue;

public class SearchResult extends BaseActivity
  implements AppConstants
{
  public static final String TAG = "SearchResult";
  public static final String ACTIVITY_NAME = "com.zalnelix.phone.android.health.SearchResult";
  private CouponKeywordStore businessService = null;
  ImageButton exitButton = null;
  SearchResultImageReceiver handler3 = null;
  ImageLoader dataStore;
  SimpleAdapter adapter = null;
  ArrayList results = null;
  boolean hasMore = true;
  Cache cache = null;
  Bitmap placeholderDefault = null;
  Bitmap placeholderLoading = null;
  YaodianApi searchManager = null;
  LinearLayout footerLayout = null;
  String keyword = null;

  String searchFlag = null;
  String type = null;

  int group = 0;

  int jijiu = 0;

  LinearLayout loadingLayout;

  LinearLayout requestErrorLayout;

  ListView listView = null;

  private TextView titleText = null;

  private ArrayAdapter suggestionAdapter = null;

  private RelativeLayout searchBar = null;

  private AutoCompleteTextView searchInput = null;

  private ImageView searchIcon = null;

  String groupName = "";

  String userId = null;

  String pullFlag = null;

  /**
   * Hides the loading text and progress bar and shows the "load more" text. It looks children up
   * by the tags set in onCreate, so footerLayout must already exist.
   */
  protected void showLoadMore()
  {
    this.footerLayout.findViewWithTag("loading").setVisibility(View.GONE);
    this.footerLayout.findViewWithTag("loadingbar").setVisibility(View.GONE);
    this.footerLayout.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
  }

  /**
   * The "activity" extra holds the same string as ACTIVITY_NAME and as the action that handler3
   * listens for in onCreate.
   */
  public void sendSearchBroadcast(String url, String tag) {
    Intent intent = new Intent();
    intent.setAction("com.zalnelix.phone.android.yaodian.ZalnelixYaodianService");

    intent.putExtra("type", 1);
    intent.putExtra("activity", "com.zalnelix.phone.android.health.SearchResult");
    intent.putExtra("url", url);
    intent.putExtra("result.cache.type", 1);
    intent.putExtra("tag", tag);

    sendBroadcast(intent);
  }

  /**
   * Multiplying by 1000L makes the product a long. An int product would overflow for any input
   * above 2,147,483 seconds.
   */
  protected String formatDate(int seconds)
  {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date date = new Date(seconds * 1000L);
    return dateFormat.format(date);
  }

  /**
   * Treats the input as kilometres. For example, "2.345" becomes round(234.5) = 235, then 2.35km.
   * "0.4567" becomes round(456.7) = 457, shown as "457.0m". Exactly 1.0 takes the metre branch and
   * gives "1000.0m". If the input is null or not a number, parsing throws, and the original string
   * is returned unchanged.
   */
  protected String formatDistance(String distance) {
    try {
      double d = Double.parseDouble(distance);
      if (d > 1.0D)
        distance = Math.round(100.0D * d) * 1.0D / 100.0D + "km";
      else
        distance = Math.round(1000.0D * d) * 1.0D + "m";
    }
    catch (Exception e)
    {
    }

    return distance;
  }

  /**
   * The reverse of showLoadMore: it shows the loading text and progress bar and hides "load more".
   */
  protected void showLoading()
  {
    this.footerLayout.findViewWithTag("loading").setVisibility(View.VISIBLE);
    this.footerLayout.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
    this.footerLayout.findViewWithTag("loadmore").setVisibility(View.GONE);
  }

  // Inserts "_phone" before the file extension
  public String addPhoneSuffix(String path)
  {
    // Only changes the path when isValid passes and the last dot is past index 0. For example,
    // "img/a.png" becomes "img/a_phone.png". A path with no dot, or with only a leading dot, is
    // returned as is.
    if (StringUtils.isValid(path, true))
    {
      int i = path.lastIndexOf(".");
      if (i > 0) {
        path = path.substring(0, i) + "_phone" + path.substring(i);
      }
    }
    return path;
  }

  public String[] splitKeywords(String text)
  {
    // Relies on businessService, which is set in onCreate. Calling this earlier throws
    // NullPointerException.
    return this.businessService.getKeywords(text);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.search_result);
    getWindow().setSoftInputMode(32);
    this.businessService = CouponKeywordStore.create(this);
    Intent intent = getIntent();
    this.keyword = intent.getStringExtra("keyword");
    this.group = intent.getIntExtra("group", 0);
    this.type = intent.getStringExtra("type");
    this.groupName = intent.getStringExtra("groupname");
    this.pullFlag = intent.getStringExtra("pull_flag");
    this.userId = PreferenceUtil2.getString(this, "login_userid", "");

    this.jijiu = intent.getIntExtra("jijiu", 0);
    // When the jijiu extra is 1, group is forced to 2, overriding any "group" extra.
    if (this.jijiu == 1) {
      this.group = 2;
    }
    this.searchManager = YaodianApi.getInstance(this);

    this.handler3 = new SearchResultImageReceiver(this);
    // This registration must stay paired with the unregisterReceiver call in onDestroy.
    registerReceiver(this.handler3, new IntentFilter("com.zalnelix.phone.android.health.SearchResult"));
    this.loadingLayout = ((LinearLayout)findViewById(R.id.loading_layout));
    this.requestErrorLayout = ((LinearLayout)findViewById(R.id.request_error_layout));
    this.cache = ActivityRegistry.getInstance().getCache();
    this.results = new ArrayList();
    this.placeholderDefault = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_default);
    this.placeholderLoading = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_loading);

    setupReloadButton();
    setupExitButton(this);

    // When the keyword passes isValid, the title shows the keyword with a prefix; otherwise it
    // falls back to the type extra.
    if (StringUtils.isValid(this.keyword, true))
      setTitleText("搜索：" + this.keyword);
    else {
      setTitleText(this.type);
    }

    initLoadingAnim();

    // Matched by index with the to array: each map key in results fills the view id at the same
    // position.
    String[] from = new String[3];
    from[0] = "name";
    from[1] = "main_elements";
    from[2] = "strip_usagejs";
    int[] to = new int[3];
    to[0] = R.id.coupon_title;
    to[1] = R.id.coupon_dateline;
    to[2] = R.id.coupon_address;
    this.adapter = new CouponAdapter(this, this, this.results, R.layout.coupon_info, from, to);
    this.listView = ((ListView)findViewById(R.id.coupon_search_list));
    this.listView.setCacheColorHint(0);

    this.titleText = ((TextView)findViewById(R.id.title_txt));
    this.titleText.setText(getTitle());

    // The footer is built in code. Each child gets a tag so that showLoading and showLoadMore can
    // find it with findViewWithTag.
    this.footerLayout = new LinearLayout(this);
    this.footerLayout.setBackgroundResource(R.drawable.loadmore_selector);
    this.footerLayout.setTag("footer");
    this.footerLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    this.footerLayout.setGravity(Gravity.CENTER);

    TextView loadMoreText = new TextView(this);
    loadMoreText.setVisibility(View.VISIBLE);
    loadMoreText.setTag("loadmore");
    loadMoreText.setText("加载更多");
    loadMoreText.setGravity(Gravity.CENTER);
    loadMoreText.setTextColor(Color.BLACK);
    loadMoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);

    loadMoreText.setPadding(10, 20, 10, 20);

    TextView loadingText = new TextView(this);
    loadingText.setTag("loading");
    loadingText.setText(R.string.data_loading_tip);
    loadingText.setGravity(Gravity.CENTER);
    loadingText.setTextColor(Color.BLACK);
    loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);

    loadingText.setPadding(10, 20, 10, 20);

    ProgressBar loadingBar = new ProgressBar(this);
    loadingBar.setTag("loadingbar");
    // The 36 by 36 size is in pixels, because LayoutParams takes raw pixel values.
    loadingBar.setLayoutParams(new AbsListView.LayoutParams(36, 36));
    this.footerLayout.addView(loadingBar);
    this.footerLayout.addView(loadMoreText);
    this.footerLayout.addView(loadingText);

    // The footer is added before setAdapter, which ListView required on older platform releases.
    // Passing true makes the footer selectable, so taps on it reach the item click listener.
    this.listView.addFooterView(this.footerLayout, null, true);
    this.listView.setAdapter(this.adapter);
    // Both listeners get the progress bar so they can show or hide it while loading.
    this.listView.setOnItemClickListener(new SearchItemClickListener(this, loadingBar));
    this.listView.setOnScrollListener(new SearchScrollListener(this, loadingBar));

    ActivityRegistry.getInstance().addActivity(this);
    // The search task starts last, so the adapter, list and footer already exist when it runs.
    new MedicineSearchTask(this).execute(new Void[0]);
  }

  @Override
  protected void onPause()
  {
    super.onPause();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }

  @Override
  protected void onDestroy()
  {
    // Unregisters the receiver added in onCreate before the activity is torn down.
    unregisterReceiver(this.handler3);
    super.onDestroy();
  }
}
