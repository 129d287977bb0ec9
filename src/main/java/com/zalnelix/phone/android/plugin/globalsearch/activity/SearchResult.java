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

  protected void showLoadMore()
  {
    this.footerLayout.findViewWithTag("loading").setVisibility(8);
    this.footerLayout.findViewWithTag("loadingbar").setVisibility(8);
    this.footerLayout.findViewWithTag("loadmore").setVisibility(0);
  }

  public void sendSearchBroadcast(String paramString1, String paramString2) {
    Intent localIntent = new Intent();
    localIntent.setAction("com.zalnelix.phone.android.yaodian.ZalnelixYaodianService");

    localIntent.putExtra("type", 1);
    localIntent.putExtra("activity", "com.zalnelix.phone.android.health.SearchResult");
    localIntent.putExtra("url", paramString1);
    localIntent.putExtra("result.cache.type", 1);
    localIntent.putExtra("tag", paramString2);

    sendBroadcast(localIntent);
  }

  protected String formatDate(int paramInt)
  {
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date localDate = new Date(paramInt * 1000L);
    return localSimpleDateFormat.format(localDate);
  }

  protected String formatDistance(String paramString) {
    try {
      double d = Double.parseDouble(paramString);
      if (d > 1.0D)
        paramString = Math.round(100.0D * d) * 1.0D / 100.0D + "km";
      else
        paramString = Math.round(1000.0D * d) * 1.0D + "m";
    }
    catch (Exception localException)
    {
    }

    return paramString;
  }

  protected void showLoading()
  {
    this.footerLayout.findViewWithTag("loading").setVisibility(0);
    this.footerLayout.findViewWithTag("loadingbar").setVisibility(0);
    this.footerLayout.findViewWithTag("loadmore").setVisibility(8);
  }

  // Inserts "_phone" before the file extension
  public String addPhoneSuffix(String paramString)
  {
    if (StringUtils.isValid(paramString, true))
    {
      int i = paramString.lastIndexOf(".");
      if (i > 0) {
        paramString = paramString.substring(0, i) + "_phone" + paramString.substring(i);
      }
    }
    return paramString;
  }

  public String[] splitKeywords(String paramString)
  {
    return this.businessService.getKeywords(paramString);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.search_result);
    getWindow().setSoftInputMode(32);
    this.businessService = CouponKeywordStore.create(this);
    Intent localIntent = getIntent();
    this.keyword = localIntent.getStringExtra("keyword");
    this.group = localIntent.getIntExtra("group", 0);
    this.type = localIntent.getStringExtra("type");
    this.groupName = localIntent.getStringExtra("groupname");
    this.pullFlag = localIntent.getStringExtra("pull_flag");
    this.userId = PreferenceUtil2.getString(this, "login_userid", "");

    this.jijiu = localIntent.getIntExtra("jijiu", 0);
    if (this.jijiu == 1) {
      this.group = 2;
    }
    this.searchManager = YaodianApi.getInstance(this);

    this.handler3 = new SearchResultImageReceiver(this);
    registerReceiver(this.handler3, new IntentFilter("com.zalnelix.phone.android.health.SearchResult"));
    this.loadingLayout = ((LinearLayout)findViewById(R.id.loading_layout));
    this.requestErrorLayout = ((LinearLayout)findViewById(R.id.request_error_layout));
    this.cache = ActivityRegistry.getInstance().getCache();
    this.results = new ArrayList();
    this.placeholderDefault = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_default);
    this.placeholderLoading = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_loading);

    setupReloadButton();
    setupExitButton(this);

    if (StringUtils.isValid(this.keyword, true))
      setTitleText("搜索：" + this.keyword);
    else {
      setTitleText(this.type);
    }

    initLoadingAnim();

    String[] arrayOfString = new String[3];
    arrayOfString[0] = "name";
    arrayOfString[1] = "main_elements";
    arrayOfString[2] = "strip_usagejs";
    int[] arrayOfInt = new int[3];
    arrayOfInt[0] = R.id.coupon_title;
    arrayOfInt[1] = R.id.coupon_dateline;
    arrayOfInt[2] = R.id.coupon_address;
    this.adapter = new CouponAdapter(this, this, this.results, R.layout.coupon_info, arrayOfString, arrayOfInt);
    this.listView = ((ListView)findViewById(R.id.coupon_search_list));
    this.listView.setCacheColorHint(0);

    this.titleText = ((TextView)findViewById(R.id.title_txt));
    this.titleText.setText(getTitle());

    this.footerLayout = new LinearLayout(this);
    this.footerLayout.setBackgroundResource(R.drawable.loadmore_selector);
    this.footerLayout.setTag("footer");
    this.footerLayout.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
    this.footerLayout.setGravity(17);

    TextView localTextView1 = new TextView(this);
    localTextView1.setVisibility(0);
    localTextView1.setTag("loadmore");
    localTextView1.setText("加载更多");
    localTextView1.setGravity(17);
    localTextView1.setTextColor(-16777216);
    localTextView1.setTextSize(2, 14.0F);

    localTextView1.setPadding(10, 20, 10, 20);

    TextView localTextView2 = new TextView(this);
    localTextView2.setTag("loading");
    localTextView2.setText(R.string.data_loading_tip);
    localTextView2.setGravity(17);
    localTextView2.setTextColor(-16777216);
    localTextView2.setTextSize(2, 14.0F);

    localTextView2.setPadding(10, 20, 10, 20);

    ProgressBar localProgressBar = new ProgressBar(this);
    localProgressBar.setTag("loadingbar");
    localProgressBar.setLayoutParams(new AbsListView.LayoutParams(36, 36));
    this.footerLayout.addView(localProgressBar);
    this.footerLayout.addView(localTextView1);
    this.footerLayout.addView(localTextView2);

    this.listView.addFooterView(this.footerLayout, null, true);
    this.listView.setAdapter(this.adapter);
    this.listView.setOnItemClickListener(new SearchItemClickListener(this, localProgressBar));
    this.listView.setOnScrollListener(new SearchScrollListener(this, localProgressBar));

    ActivityRegistry.getInstance().addActivity(this);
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
}
