/*
 * Shows one department in a two-page ViewPager. Page 0 loads a description into a WebView from a
 * URL built with the map's "id"; page 1 lists related doctors loaded by KsDetailLoadMoreTask. Two
 * tab labels and a sliding cursor image sit above the pager. Tab clicks and page changes go to
 * TabClickListener and KsDetailPageChangeListener, which receive this activity. onCreate builds
 * the cursor, tabs and pager before fillPages, because fillPages reads the pager's page views by
 * index.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.AppConstants;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KsDetail extends BaseActivity implements AppConstants {

    public static final String TAG = "KsDetail";

    private TextView tabView1;

    private TextView tabView2;

    private TextView tabView3;

    private TextView tabView4;

    /**
     * Index 0 labels tabView1 and index 1 labels tabView2; the other two tab views get no label.
     */
    private String[] tabTitles = {
            "科室详情", "相关大夫"
    };

    ViewPager pager;

    /**
     * Order matters: index 0 is the description page and index 1 the related-doctor list, as
     * fillPages expects.
     */
    private List pageViews;

    ImageView cursor;

    YaodianApi loadingDialog;

    /**
     * Left inset in pixels that centres the cursor image inside a quarter-width tab slot; computed
     * in initCursor.
     */
    int cursorOffset = 0;

    int cursorWidth;

    /**
     * Starts at 0 to match pager.setCurrentItem(0).
     */
    int currentIndex = 0;

    /**
     * 数据内容
     */
    HashMap data;

    /**
     * title栏文字
     */
    private String title;

    private ListView listView;

    SimpleAdapter adapter = null;

    ArrayList items = new ArrayList();

    View footerView = null;

    /**
     * A Boolean wrapper starting at false.
     */
    Boolean isLoading = false;

    /**
     * Hides the web_name header and loads the formatted URL. If "id" is a Number, MessageFormat
     * applies locale digit grouping, so 12345 becomes "12,345" in an English locale; a String id
     * is inserted as is.
     */
    private View loadDescription(View parentView, HashMap data) {
        WebView webView = (WebView) parentView.findViewById(R.id.health_infor_web);
        LinearLayout name_layout = (LinearLayout) parentView.findViewById(R.id.web_name);
        name_layout.setVisibility(View.GONE);
        String descUrl = MessageFormat.format(getString(R.string.hdf_ks_desc_url), data.get("id"));
        webView.loadUrl(descUrl);
        return webView;
    }

    private void initDialog() {
        loadingDialog = YaodianApi.getInstance(this);
    }

    /**
     * Uses the loading layout as a plain footer, added before setAdapter. It ends by starting the
     * first page load, so the doctor list fills while page 0 is still showing.
     */
    private void initRelatedList(View view) {
        this.listView = (ListView) view.findViewById(R.id.listView1);
        this.listView.setCacheColorHint(0);
        /* 添加底端条状框 */

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        this.footerView = layoutInflater.inflate(R.layout.loading, null);
        this.listView.addFooterView(this.footerView);
        listView.setOnItemClickListener(new DaifuItemClickListener(this));

        listView.setOnScrollListener(new KsDetailScrollListener(this));

        // Paired by index with the four dr_info text views, e.g. "hospital" fills
        // post_time_textView; a key missing from a row map shows empty text.
        String[] from = {
                "name", "i_zhicheng", "hospital", "i_shanchang"
        };

        int[] to = {
                R.id.post_title_textView, R.id.post_author_textView,
                R.id.post_time_textView, R.id.reply_time_textView
        };

        adapter = new SimpleAdapter(this, items, R.layout.dr_info, from, to);

        listView.setAdapter(this.adapter);

        new KsDetailLoadMoreTask(this).execute(new Void[0]);

    }

    /**
     * Indexes 0 and 1 must exist, so initViewPager has to run first; otherwise get throws
     * IndexOutOfBoundsException or NullPointerException.
     */
    private void fillPages() {
        View descView = (View) this.pageViews.get(0);
        this.loadDescription(descView, this.data);

        View relatedView = (View) this.pageViews.get(1);
        this.initRelatedList(relatedView);
    }

    /**
     * A null or empty "name" extra falls back to the fixed department-detail title.
     */
    private void initTitleBar() {
        TextView btnTitle = (TextView) findViewById(R.id.title_txt);
        if (this.title != null && this.title.length() > 0) {
            btnTitle.setText(this.title);
        }
        else {
            btnTitle.setText("科室详情");
        }
        ImageButton main_exit = (ImageButton) findViewById(R.id.main_exit);
        main_exit.setVisibility(View.VISIBLE);
        main_exit.setOnClickListener(new ReturnToHomeClickListener(this));
    }

    private void initTabs() {
        this.tabView1 = (TextView) findViewById(R.id.text1);
        this.tabView2 = (TextView) findViewById(R.id.text2);
        this.tabView3 = (TextView) findViewById(R.id.text3);
        this.tabView4 = (TextView) findViewById(R.id.text4);

        // INVISIBLE, unlike GONE, keeps the two slots' space, so the two visible tabs stay in the
        // first two of four slots that the quarter-width cursor math assumes.
        tabView3.setVisibility(TextView.INVISIBLE);
        tabView4.setVisibility(TextView.INVISIBLE);

        this.tabView1.setText(tabTitles[0]);

        this.tabView2.setText(tabTitles[1]);

        this.tabView1.setOnClickListener(new TabClickListener(this, 0));
        this.tabView2.setOnClickListener(new TabClickListener(this, 1));
    }

    /**
     * Both pages are inflated up front with no parent, and the adapter gets the same list that
     * fillPages reads.
     */
    private void initViewPager() {
        pager = (ViewPager) findViewById(R.id.vPager);
        pageViews = new ArrayList();

        LayoutInflater inflater = getLayoutInflater();
        pageViews.add(inflater.inflate(R.layout.health_infor_detail, null));
        pageViews.add(inflater.inflate(R.layout.disease_detail_tab_2, null));

        pager.setAdapter(new KsDetailPagerAdapter(this, pageViews));
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new KsDetailPageChangeListener(this));
    }

    /**
     * Example: a 480-pixel screen and a 60-pixel cursor image give (480 / 4 - 60) / 2 = 30, so the
     * cursor starts 30 pixels into the first 120-pixel slot.
     */
    private void initCursor() {
        cursor = (ImageView) findViewById(R.id.cursor);

        cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.home_btn_bg_s).getWidth();// 获取图片宽度

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        cursorOffset = (screenW / 4 - cursorWidth) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(cursorOffset, 0);
        cursor.setImageMatrix(matrix);// 设置动画初始位置
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The init calls run in dependency order: pager pages exist before fillPages, and
        // initTitleBar runs last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disease_detail);

        this.data = (HashMap) getIntent().getSerializableExtra("data");

        this.title = getIntent().getStringExtra("name");

        ActivityRegistry.getInstance().addActivity(this);

        this.initCursor();

        this.initTabs();

        this.initViewPager();
        
        // Assigned before fillPages starts KsDetailLoadMoreTask, so the field is already set when
        // that task is created.
        this.initDialog();

        this.fillPages();

        this.initTitleBar();
    }

}
