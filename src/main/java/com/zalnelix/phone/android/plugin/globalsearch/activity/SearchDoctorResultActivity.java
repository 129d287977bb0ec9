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

public class SearchDoctorResultActivity extends BaseActivity
{
  LinearLayout loadingLayout;
  LinearLayout requestErrorLayout;
  SimpleAdapter adapter = null;
  ListView listView = null;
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
    this.listView.setCacheColorHint(0);
    initLoadingAnim();
    this.titleText = ((TextView)findViewById(R.id.title_txt));
    this.titleText.setText(getTitle());
    ((ImageButton)findViewById(R.id.main_exit)).setOnClickListener(new FinishClickListener(this));
    setupReloadButton();
    this.searchManager = YaodianApi.getInstance(this);
    this.footerLayout = new LinearLayout(this);
    this.footerLayout.setBackgroundResource(R.drawable.loadmore_selector);
    this.footerLayout.setTag("footer");
    this.footerLayout.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
    this.footerLayout.setGravity(17);
    TextView localTextView1 = new TextView(this);
    localTextView1.setVisibility(View.VISIBLE);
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
    this.listView.setOnItemClickListener(new DoctorItemClickListener(this, localProgressBar));
    this.listView.setOnScrollListener(new DoctorScrollListener(this, localProgressBar));
    String[] arrayOfString = { "hdf_name", "hdf_yydizhi", "hdf_shanchang" };
    int[] arrayOfInt = { R.id.coupon_title, R.id.coupon_dateline, R.id.coupon_address };
    this.adapter = new SimpleAdapter(this, this.results, R.layout.coupon_info, arrayOfString, arrayOfInt);
    this.listView.setAdapter(this.adapter);
  }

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
    this.keyword = getIntent().getStringExtra("keyword");
    setTitleText("搜索 ：" + this.keyword);
    initViews();
    new LoadDoctorsTask(this).execute(new Void[0]);
  }
}
