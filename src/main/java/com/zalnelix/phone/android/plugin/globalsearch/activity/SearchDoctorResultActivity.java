/*
 * Shows a paged list of doctor search results for the keyword passed in the launching intent.
 * onCreate loads the layout, registers the activity with ActivityRegistry, reads the keyword and
 * sets the title, builds the views, and only then starts LoadDoctorsTask, so the adapter and
 * footer already exist when results arrive. The list is backed by the shared results list through
 * a SimpleAdapter, and a footer with three tagged children is switched between a loading state and
 * a load-more state by showLoading and showLoadMore. The click and scroll listeners both receive
 * the footer's progress bar.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;

import java.util.ArrayList;
import android.view.View;
import android.view.Gravity;
import android.graphics.Color;
import android.util.TypedValue;

public class SearchDoctorResultActivity extends BaseActivity
{
  LinearLayout loadingLayout;
  LinearLayout requestErrorLayout;
  SimpleAdapter adapter = null;
  ListView listView = null;
  /**
   * Backing list handed directly to the adapter, so rows added here are what the list shows; each
   * entry must be a map carrying the three keys used in initViews.
   */
  ArrayList results = new ArrayList();
  int pageNumber = 0;
  String keyword;
  private YaodianApi searchManager;
  private TextView titleText;
  private LinearLayout footerLayout;

  private void initViews()
  {
    this.listView = ((ListView)findViewById(R.id.list_searchdoctor));
    this.loadingLayout = ((LinearLayout)findViewById(R.id.loading_layout));
    this.requestErrorLayout = ((LinearLayout)findViewById(R.id.request_error_layout));
    // A cache colour hint of 0 is transparent, so the list's own background stays visible while it
    // scrolls.
    this.listView.setCacheColorHint(0);
    initLoadingAnim();
    this.titleText = ((TextView)findViewById(R.id.title_txt));
    this.titleText.setText(getTitle());
    ((ImageButton)findViewById(R.id.main_exit)).setOnClickListener(new FinishClickListener(this));
    setupReloadButton();
    this.searchManager = YaodianApi.getInstance(this);
    // The footer is built in code, and its children are found later by the tag strings "loading",
    // "loadingbar" and "loadmore", which must match the tags used in showLoading and showLoadMore.
    this.footerLayout = new LinearLayout(this);
    this.footerLayout.setBackgroundResource(R.drawable.loadmore_selector);
    this.footerLayout.setTag("footer");
    this.footerLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    this.footerLayout.setGravity(Gravity.CENTER);
    TextView loadMoreText = new TextView(this);
    // All three footer children start out visible until showLoading or showLoadMore hides one of
    // the two groups.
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
    loadingBar.setLayoutParams(new AbsListView.LayoutParams(36, 36));
    this.footerLayout.addView(loadingBar);
    this.footerLayout.addView(loadMoreText);
    this.footerLayout.addView(loadingText);
    // Passing true makes the footer selectable, so a tap on it also reaches the item click
    // listener; the footer is added before setAdapter is called.
    this.listView.addFooterView(this.footerLayout, null, true);
    this.listView.setOnItemClickListener(new DoctorItemClickListener(this, loadingBar));
    this.listView.setOnScrollListener(new DoctorScrollListener(this, loadingBar));
    // Keys and view ids pair up by position, so hdf_name fills coupon_title, hdf_yydizhi fills
    // coupon_dateline and hdf_shanchang fills coupon_address.
    String[] from = { "hdf_name", "hdf_yydizhi", "hdf_shanchang" };
    int[] to = { R.id.coupon_title, R.id.coupon_dateline, R.id.coupon_address };
    this.adapter = new SimpleAdapter(this, this.results, R.layout.coupon_info, from, to);
    this.listView.setAdapter(this.adapter);
  }

  /**
   * Idle footer state, showing only the load-more text; it needs initViews to have run first, or
   * footerLayout is still null.
   */
  protected void showLoadMore()
  {
    this.footerLayout.findViewWithTag("loading").setVisibility(View.GONE);
    this.footerLayout.findViewWithTag("loadingbar").setVisibility(View.GONE);
    this.footerLayout.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
  }

  protected void showLoading()
  {
    this.footerLayout.findViewWithTag("loading").setVisibility(View.VISIBLE);
    this.footerLayout.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
    this.footerLayout.findViewWithTag("loadmore").setVisibility(View.GONE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_searchdoctorresult);
    com.b.a.a.c(this);
    ActivityRegistry.getInstance().addActivity(this);
    // If the extra is missing, keyword is null and string concatenation puts the word "null" in
    // the title.
    this.keyword = getIntent().getStringExtra("keyword");
    setTitleText("搜索 ：" + this.keyword);
    initViews();
    new LoadDoctorsTask(this).execute(new Void[0]);
  }
}
