/*
 * Displays a disease in two swipeable pages: a web page describing it, and a list of recommended
 * doctors filtered by province and city spinners. onCreate reads the "data" record and the "name"
 * title from the intent. It then sets up the tab cursor, tab labels, ViewPager, API manager and
 * page content, in that order. List state lives in package-visible fields such as listItems,
 * adapter, footerView, hasMore and the selected province and city. The activity passes itself to
 * each listener and task it creates.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.AppConstants;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiseaseDetail extends BaseActivity implements AppConstants {

    public static final String TAG = "DiseaseDetail";

    private TextView tabDetail;
    private TextView tabDoctor;
    private TextView tabThird;
    private TextView tabFourth;
    /**
     * Labels for the two tabs in use, indexed like the pager pages (0 detail, 1 doctors).
     */
    private String[] tabTitles = {
            "疾病详情", "推荐大夫"
    };
    ViewPager mTabPager;
    ImageView cursorView;// 动画图片
    private List<View> pageViews;

    private ListView listView;
    private String title;
    private Spinner provinceSpinner;
    Spinner citySpinner;
    private ArrayAdapter provinceAdapter;
    ArrayAdapter cityAdapter;

    View footerView = null;
    SimpleAdapter adapter = null;
    HashMap itemData;
    Boolean isLoading = false;

    ArrayList provinces = new ArrayList();
    ArrayList cities = new ArrayList();
    boolean hasMore = false;
    /**
     * These defaults match the first entries that initSpinners puts into provinces and cities.
     */
    String selectedProvince = "全国";
    String selectedCity = "全部";
    String provinceKey = "province";
    YaodianApi manager;
    int cursorOffset = 0;// 动画图片偏移量

    int cursorWidth;// 动画图片宽度

    /**
     * Starts at 0, matching setCurrentItem(0) in initViewPager.
     */
    int currentPage = 0;

    ArrayList listItems = new ArrayList();

    /**
     * Hides the page's name header and loads the description into the WebView. The URL is the
     * hdf_jb_desc_url pattern with the record's "id" as its first format argument.
     */
    private View loadDetailWeb(View page, HashMap result) {

        WebView content = (WebView) page.findViewById(R.id.health_infor_web);
        LinearLayout webName = (LinearLayout) page.findViewById(R.id.web_name);
        webName.setVisibility(View.GONE);
        String strUrl =
                MessageFormat.format(getString(R.string.hdf_jb_desc_url), result.get("id"));
        content.loadUrl(strUrl);
        return content;
    }

    private void initManager() {
        manager = YaodianApi.getInstance(this);
    }

    /**
     * Seeds each list with its all-regions entry first, so position 0 of each spinner is the
     * default selection. The ArrayAdapters wrap these same lists, so later additions show once the
     * adapter is notified.
     */
    private void initSpinners(View diseaseListLayout) {
        provinces.add("全国");
        cities.add("全部");
        provinceSpinner = (Spinner) diseaseListLayout
                .findViewById(R.id.df_list_province_spinner);

        provinceAdapter =
                new ArrayAdapter(this, android.R.layout.simple_spinner_item, provinces);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(provinceAdapter);
        provinceSpinner.setSelection(0);
        provinceSpinner.setOnItemSelectedListener(new DiseaseProvinceSelectListener(this));

        citySpinner = (Spinner) diseaseListLayout
                .findViewById(R.id.df_list_city_spinner);

        cityAdapter =
                new ArrayAdapter(this, android.R.layout.simple_spinner_item, cities);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityAdapter);
        citySpinner.setSelection(0);
        citySpinner.setOnItemSelectedListener(new DiseaseCitySelectListener(this));
    }

    private void setupContent() {

        // Page 0 is the detail page and page 1 is the doctor list. This order must match how
        // initViewPager fills pageViews.
        loadDetailWeb(pageViews.get(0), itemData);

        View diseaseListLayout = pageViews.get(1);

        initSpinners(diseaseListLayout);
        initListView(diseaseListLayout);

    }

    private void initListView(View searchResult) {
        // 获得ListView控件
        listView = (ListView) searchResult.findViewById(R.id.listView1);
        // A cache color hint of 0 keeps the list background from turning solid while it scrolls.
        listView.setCacheColorHint(0);

        LayoutInflater inflater = LayoutInflater.from(this);
        footerView = inflater.inflate(R.layout.loading, null);
        // The footer is added before setAdapter, which older ListView versions require. Any
        // position past listItems.size() is the footer.
        listView.addFooterView(footerView);
        // item的点击事件
        listView.setOnItemClickListener(new DiseaseItemClickListener(this));
        // 设置滚动条，按下时的滚动事件监听
        listView.setOnScrollListener(new LoadMoreScrollListener(this));

        // 生成适配器对象，数组中每条项为一个hashmap对象,每个hashmap都包含了这条列的所有字段
        String[] fromCols = {
                "name", "i_zhicheng", "hospital", "i_shanchang"
        };
        // fromCols and toCols pair by index. For example, "hospital" goes to post_time_textView
        // and "i_shanchang" goes to reply_time_textView.
        int[] toCols = {
                R.id.post_title_textView, R.id.post_author_textView, R.id.post_time_textView,
                R.id.reply_time_textView
        };

        // The adapter wraps listItems directly, so rows appear when items are added to listItems
        // and the adapter is notified.
        adapter = new SimpleAdapter(this,
                listItems,// 数据来源
                R.layout.dr_info, // ListItem的XML文件实现
                fromCols,
                toCols);

        listView.setAdapter(adapter);

        // 加载第一页数据
        new LoadDiseaseMoreTask(this).execute(new Void[0]);
    }

    private void initTitle() {
        TextView titleText = (TextView) findViewById(R.id.title_txt);
        // With no name extra, a fixed disease-information title is used.
        if (title != null && title.length() > 0) {
            titleText.setText(title);
        } else {
            titleText.setText("疾病信息");
        }
        setupExitButton(this);
        setupReloadButton();
    }

    private void initTabs() {
        tabDetail = (TextView) findViewById(R.id.text1);
        tabDoctor = (TextView) findViewById(R.id.text2);
        tabThird = (TextView) findViewById(R.id.text3);
        tabFourth = (TextView) findViewById(R.id.text4);
        // The layout has four tab labels, but only the first two are used; the other two stay
        // invisible and keep their space.
        tabThird.setVisibility(View.INVISIBLE);
        tabFourth.setVisibility(View.INVISIBLE);

        tabDetail.setOnClickListener(new TabPagerClickListener(this, 0));
        tabDoctor.setOnClickListener(new TabPagerClickListener(this, 1));

        tabDetail.setText(tabTitles[0]);
        tabDoctor.setText(tabTitles[1]);
    }

    private void initViewPager() {
        mTabPager = (ViewPager) findViewById(R.id.vPager);
        // 将要分页显示的View装入数组中
        LayoutInflater mLi = getLayoutInflater();
        pageViews = new ArrayList<View>();
        pageViews.add(mLi.inflate(R.layout.health_infor_detail, null));
        pageViews.add(mLi.inflate(R.layout.df_list, null));
        // 填充ViewPager的数据适配器
        PagerAdapter mPagerAdapter = new DiseaseDetailPagerAdapter(this, pageViews);
        mTabPager.setAdapter(mPagerAdapter);

        mTabPager.setCurrentItem(0);

        mTabPager.setOnPageChangeListener(new DiseaseDetailPageChangeListener(this));
    }

    private void initCursor() {
        cursorView = (ImageView) findViewById(R.id.cursor);
        // The bitmap is decoded only to read its width. The offset centers the cursor within a
        // quarter of the screen width. For example, a 480 px screen with a 60 px image gives (120
        // - 60) / 2 = 30 px. An image wider than a quarter of the screen gives a negative offset.
        cursorWidth = BitmapFactory.decodeResource(getResources(),
                R.drawable.home_btn_bg_s).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        cursorOffset = (dm.widthPixels / 4 - cursorWidth) / 2; // 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(cursorOffset, 0);
        cursorView.setImageMatrix(matrix);// 设置动画初始位置
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.disease_detail);
        // itemData must hold an "id", because loadDetailWeb reads it while building the URL.
        itemData = (HashMap) this.getIntent().getSerializableExtra("data");
        title = this.getIntent().getStringExtra("name");
        ActivityRegistry.getInstance().addActivity(this);
        initCursor();
        initTabs();
        // setupContent reads pageViews from initViewPager and starts the first list load, so the
        // pager and the manager are both set up before it.
        initViewPager();
        initManager();
        setupContent();
        initTitle();
    }

}
