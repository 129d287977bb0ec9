/*
 * Lists crude drugs matching a search and loads more of them as the user asks. onCreate reads the
 * search map with its "name" and "type" keys, sets a title prefix chosen by type, builds the list
 * and its footer in initViews, and then starts a CrudeDrugsLoadTask. The SimpleAdapter is built
 * over the shared results list, so entries added to that list are what the rows display. The
 * footer holds a progress bar, a load-more label and a loading label, and showLoadMore and
 * showLoading switch between them by tag.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.tracker.session.SessionTracker;
import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 搜索结果界面
 */
public class CrudeDrugsSearchResult extends BaseActivity {

    /** log 标识 */
    private final static String TAG = "CrudeDrugsSearchResult";

    /** 用户搜索条件 */
    HashMap searchParams;
    /** 结果列表适配器 */
    SimpleAdapter resultAdapter = null;
    /** 结果显示列表 */
    ListView resultList = null;

    /** 结果列表内容 */
    ArrayList results = new ArrayList();

    /** 加载中(spring-anim)布局 */
    LinearLayout loadingLayout = null;
    /** 错误页面(reload)布局 */
    LinearLayout errorLayout = null;

    /** 是否还有更多 */
    boolean hasMore = true;

    /**
     * Set in initViews through YaodianApi.getInstance.
     */
    YaodianApi manager = null;
    
    private TextView titleText;
    /**
     * Saved login user id, or an empty string when none is stored.
     */
    String userId = null;
    /**
     * 初始化资源
     */
    private void initViews() {
        // 获取组件
        resultList = (ListView) findViewById(R.id.hospital_search_list);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        errorLayout = (LinearLayout) findViewById(R.id.request_error_layout);

        // 设置背景
        resultList.setCacheColorHint(Color.TRANSPARENT);
        // 设置标题
        titleText = (TextView) findViewById(R.id.title_txt);
        // Fills the header from the Activity's getTitle().
        titleText.setText(getTitle());
        // 设置按钮
        setupExitButton(this);
        // 取得接口实例
        manager = YaodianApi.getInstance(this);

        // 创建footer
        footerView = new LinearLayout(CrudeDrugsSearchResult.this);
        // 设置背景
        footerView.setBackgroundResource(R.drawable.loadmore_selector);
        footerView.setTag("footer");//在取的时候会用到
        // 设置布局参数
        footerView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.FILL_PARENT,
                ListView.LayoutParams.WRAP_CONTENT));
        footerView.setGravity(Gravity.CENTER);

        // 加载更多
        TextView loadmoreView = new TextView(CrudeDrugsSearchResult.this);
        loadmoreView.setVisibility(View.VISIBLE);
        // The tags "loadmore", "loading" and "loadingbar" are looked up by showLoadMore and
        // showLoading, so they must stay in step with those lookups.
        loadmoreView.setTag("loadmore");
        loadmoreView.setText("加载更多");
        loadmoreView.setGravity(Gravity.CENTER);
        loadmoreView.setTextColor(Color.BLACK);
        loadmoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loadmoreView.setPadding(10, 20, 10, 20);

        // 加载中
        TextView loadingTipView = new TextView(CrudeDrugsSearchResult.this);
        loadingTipView.setTag("loading");
        loadingTipView.setText(R.string.data_loading_tip);
        loadingTipView.setGravity(Gravity.CENTER);
        loadingTipView.setTextColor(Color.BLACK);
        loadingTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loadingTipView.setPadding(10, 20, 10, 20);

        // 加载中Bar
        ProgressBar bar = new ProgressBar(this);
        bar.setTag("loadingbar");
        // Fixed size in pixels.
        bar.setLayoutParams(new ListView.LayoutParams(36, 36));
        // 返回按钮监听器
        ImageButton button = (ImageButton) findViewById(R.id.main_exit);
        // setOnClickListener replaces any listener already set on main_exit, so this one is the
        // one that runs.
        button.setOnClickListener(new FinishOnClickListener(CrudeDrugsSearchResult.this));

        // 组织视图 add progressbar
        footerView.addView(bar);
        // add 加载更多
        footerView.addView(loadmoreView);
        // add 加载中
        footerView.addView(loadingTipView);
        // Added before setAdapter so it also works on older ListView versions; being selectable
        // lets clicks on the footer reach the item click listener.
        resultList.addFooterView(footerView, null, true);

        // 加监听事件
        resultList.setOnItemClickListener(new CrudeDrugsItemClickListener(CrudeDrugsSearchResult.this,bar));
        // The item click and scroll listeners share the same footer progress bar.
        resultList.setOnScrollListener(new CrudeDrugsScrollListener(CrudeDrugsSearchResult.this,bar));

        //设置数据源
        String[] keys = new String[] { "name", "yc_othername", "yc_efficacy"};
        int[] idsTxt = new int[] { R.id.coupon_title, R.id.coupon_dateline, R.id.coupon_address};
        resultAdapter = new SimpleAdapter(this, results, R.layout.coupon_info, keys, idsTxt);
        resultList.setAdapter(resultAdapter);
    }

    /** 尾部线性布局 */
     LinearLayout footerView = null;

    /**
     * 切换至“加载更多”状态
     * 
     */
    protected void showLoadMore() {
        // Needs initViews to have run first; before that footerView is null.
        footerView.findViewWithTag("loading").setVisibility(View.GONE);
        footerView.findViewWithTag("loadingbar").setVisibility(View.GONE);
        footerView.findViewWithTag("loadmore").setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载中状态
     */
    protected void showLoading() {
        footerView.findViewWithTag("loading").setVisibility(View.VISIBLE);
        footerView.findViewWithTag("loadingbar").setVisibility(View.VISIBLE);
        footerView.findViewWithTag("loadmore").setVisibility(View.GONE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 界面等初始化
        setContentView(R.layout.hospital_search_result);
        SessionTracker.onActivityCreate(this);
        // The map carries "name" and "type" strings.
        searchParams = (HashMap) getIntent().getSerializableExtra("data");//获取的数据有name type
        userId = PreferenceUtil2.getString(CrudeDrugsSearchResult.this, "login_userid", "");
        // Four type values get their own title prefix, and any other value falls back to the
        // search prefix. Example: type "cure" with name X gives the efficacy prefix followed by X.
        if(((String)searchParams.get("type")).equals("type")){
            setTitleText("类别 ："+(String)searchParams.get("name"));
        }else
        if(((String)searchParams.get("type")).equals("cure")){
            setTitleText("功效 ："+(String)searchParams.get("name"));
        }else
        if(((String)searchParams.get("type")).equals("location")){
            setTitleText("产地 ："+(String)searchParams.get("name"));
        }else
        if(((String)searchParams.get("type")).equals("spellchinese")){
            setTitleText("拼音 ："+(String)searchParams.get("name"));
        }else{
            setTitleText("搜索 ："+(String)searchParams.get("name"));
        } 
       
        // 设置重新加载按钮
        setupReloadButton();
        // 初始化正在加载动画
        initLoadingAnim();
        // 初始化显示组件
        initViews();
        // 当前Activity加到栈里
        ActivityRegistry.getInstance().addActivity(this);
        // Started last, once the list, footer and adapter exist.
        CrudeDrugsLoadTask sa = new CrudeDrugsLoadTask(CrudeDrugsSearchResult.this);
        sa.execute();
    }
}
