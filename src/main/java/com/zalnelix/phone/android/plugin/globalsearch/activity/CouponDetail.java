/*
 * Shows the detail screen for one search result in one of two modes, chosen by the "aflag" intent
 * extra. With "2" it uses the first_aid layout, hides the comment area and fills one text view,
 * either from a serialized map passed in the intent or through CouponInfoLoadTask. Otherwise it
 * builds a four-page ViewPager with tabs and a sliding cursor, and fills the summary, description,
 * price and comment pages from one HashMap that is passed in or loaded by CouponDetailLoadTask.
 * Views and pages must exist before any bind method runs, and the favorite state is read from a
 * DAO before binding.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.globalsearch.AppConstants;
import com.zalnelix.phone.android.plugin.globalsearch.DataCache;
import com.zalnelix.phone.android.plugin.globalsearch.EventCenter;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.adapter.TabPageAdapter;
import com.zalnelix.phone.android.plugin.globalsearch.business.FirstAidFavorDao;
import com.zalnelix.phone.android.plugin.globalsearch.business.MedicinalFavorDao;
import com.zalnelix.phone.android.plugin.globalsearch.entity.FactoryInfo;
import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoader;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper objects such as the click listeners and load tasks are built with this activity. Because
 * they share its package, they can reach the package-private fields and methods below.
 */
public class CouponDetail extends BaseActivity implements AppConstants {
    public static final String TAG = "CouponDetail";
    /**
     * A result for this request code that is not RESULT_CANCELED reloads comments through
     * CommentLoadTask in onActivityResult. REQUEST_CODE_DETAIL has no case there, so its results
     * are ignored.
     */
    public static final int REQUEST_CODE_REFRESH = 1000;
    public static final int REQUEST_CODE_DETAIL = 3011;

    /**
     * Holds the "from" extra. onCreate reads the same extra again into a local to choose between
     * binding passed-in data ("favor") and starting a load task.
     */
    String from = null;
    String pendingData = null;
    String searchText = "";
    private String title;
    String ypId;

    boolean ready = true;
    WebView webView = null;
    RelativeLayout titleLayout = null;
    TextView titleText = null;
    TextView subtitleText = null;
    TextView priceText = null;
    TextView extraText = null;
    LinearLayout commentLayout = null;
    ImageView coverImage = null;
    private ScrollView detailScroll = null;
    private RelativeLayout detailLayer = null;
    Button summaryButton = null;
    Button descButton = null;
    Button priceButton = null;
    Button commentButton = null;
    Animation fadeInAnim = null;
    Animation fadeOutAnim = null;

    /**
     * Item id from the intent. It is used for the favorite check on the path where data is not
     * passed in, so it must be present there.
     */
    String id;
    /**
     * Set only when "from" is "favor", from the serializable "data" extra. saveFavorData iterates
     * it, so it must be non-null before that is called.
     */
    HashMap favorData = null;
    private Bitmap coverBitmap = null;

    private ImageView collectBtn;

    private TextView collectTxt;
    private ImageView commentBtn;
    private ImageView shareBtn;

    boolean canShare = true;
    boolean canComment = true;

    public static final float MIN_SCALE = 0.25f;
    public static final float MAX_SCALE = 4f;

    /**
     * Assigned from YaodianApi.getInstance in loadDetail or in the first-aid branch of onCreate,
     * before any load task is started.
     */
    YaodianApi dataHelper;

    /**
     * favorManagerDao answers favorite checks in first-aid mode through existsById. medicalManager
     * answers them in drug mode through exists, and also backs saveFavorData.
     */
    FirstAidFavorDao favorManagerDao = null;
    MedicinalFavorDao medicalManager = null;
    private String aFlag;

    /**
     * Tab title strings in page order. Index i must match page i inflated in initViewPager and the
     * index passed to CouponTabClickListener.
     */
    private int[] tabTitleIds = {R.string.menu_medical_summarize, R.string.menu_medical_desc, R.string.menu_medical_price,
            R.string.menu_medical_comments};

    /**
     * Filled by parseComments and passed as the data list to both CouponListAdapter and
     * ProductListAdapter, so one parsed list backs both the comment page and the price page.
     */
    ArrayList commentList = new ArrayList();

    /**
     * Built with setCancelable(true) in both loadDetail and the first-aid branch, so the user can
     * dismiss it.
     */
    AlertDialog loadingDialog;

    /**
     * onCreate replaces this with a new instance, and bindDrugInfo replaces it again each time it
     * requests a picture.
     */
    private ImageLoader imageLoader;
    /**
     * Decoded only in the drug-mode branch of onCreate. bindDrugInfo puts it into the picture view
     * before requesting the real image.
     */
    private Bitmap placeholderBitmap;

    /**
     * Holds four inflated pages in tab order: summary, description, price, comments.
     * bindDetailViews reads them by index 0 to 3.
     */
    private List pageViews;

    ViewPager viewPager;

    ImageView cursor;

    /**
     * 页面开始的位置标识，用于动画
     */
    int currentTab = 0;

    SimpleAdapter commentAdapter;

    /**
     * Attaches a CouponListAdapter over commentList to the comment page and also keeps that
     * adapter in commentAdapter. When "dianping" is the empty string, the page is returned
     * unchanged with no adapter. A missing "dianping" key throws on toString.
     */
    private View bindCommentList(View view, HashMap data) {
        final String dianping = data.get("dianping").toString();
        if (dianping.equals("")) {
            return view;
        }
        ListView list = (ListView) view.findViewById(R.id.comment_list);
        list.setCacheColorHint(0);
        // The key array and the view id array pair up by position (wangyou to R.id.wangyou, jibing
        // to R.id.jibing and so on), so both must keep the same length and order.
        commentAdapter = new CouponListAdapter(this, this, commentList, R.layout.medical_comment_item, new String[]{"wangyou", "jibing", "yaodian", "diqu", "neirong"}, new int[]{R.id.wangyou, R.id.jibing, R.id.yaodian, R.id.diqu, R.id.neirong});
        list.setAdapter(commentAdapter);
        return view;
    }

    /**
     * Creates the loading dialog, then obtains the API helper, then starts CouponDetailLoadTask
     * with this activity. The helper is assigned before the task starts. onCreate calls this only
     * in drug mode and only after initViewPager, so the pages already exist for bindDetailViews.
     */
    private void loadDetail() {
        loadingDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("加载详细信息和评论信息...").setCancelable(true)
                .create();

        dataHelper = YaodianApi.getInstance(this);
        new CouponDetailLoadTask(this).execute();
    }

    /**
     * Fills the four pager pages from one map, in page order. Indexes 0 to 3 must match the
     * inflation order in initViewPager. Each string key read by the page binders must be present,
     * because every value is cast and dereferenced.
     */
    void bindDetailViews(HashMap favor_data) {
        bindDrugInfo((View) pageViews.get(0), favor_data);
        bindDrugDetail((View) pageViews.get(1), favor_data);
        bindPriceList((View) pageViews.get(2), favor_data);
        bindCommentList((View) pageViews.get(3), favor_data);
    }

    SimpleAdapter priceAdapter;

    /**
     * Unlike the comment page, an empty "dianping" here swaps the price list for the no-price
     * layout instead of leaving the page blank. Otherwise a ProductListAdapter shows four of the
     * comment keys from the same commentList.
     */
    private View bindPriceList(View view, HashMap data) {
        final String dianping = data.get("dianping").toString();
        if (dianping.equals("")) {
            ((LinearLayout) view.findViewById(R.id.price_layout)).setVisibility(View.GONE);
            ((LinearLayout) view.findViewById(R.id.no_price_layout)).setVisibility(View.VISIBLE);
            return view;
        }
        ListView list = (ListView) view.findViewById(R.id.price_tab);
        // Uses the same positional pairing of keys to view ids, but in a different column order
        // than the comment page: yaodian and diqu come before jibing.
        priceAdapter = new ProductListAdapter(this, this, commentList, R.layout.medical_comment_price, new String[]{"wangyou", "yaodian", "diqu", "jibing"}, new int[]{R.id.wangyou, R.id.yaodian, R.id.diqu, R.id.jibing});
        list.setAdapter(priceAdapter);
        return view;
    }

    private void initTracking() {
        DataCache.getInstance().getCacheMap();
    }

    /**
     * Turns a JSON array string into one HashMap per element and appends them to commentList
     * without clearing it, so each call adds to the entries already there. Unparseable or empty
     * input leaves the list untouched. Because optString returns an empty string for a missing
     * key, every added map holds all eight keys: for example, {"wangyou":"a"} becomes wangyou=a
     * with the other seven set to empty.
     */
    void parseComments(String data) {
        JSONArray list = null;
        try {
            list = new JSONArray(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (list == null) {
            return;
        } else if (list.length() == 0) {
            return;
        }
        JSONObject td = null;
        int len = list.length();
        for (int i = 0; i < len; i++) {
            try {
                td = list.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HashMap comment = new HashMap();
            comment.put("wangyou", td.optString("wangyou"));
            comment.put("time", td.optString("time"));
            comment.put("gongxiao", td.optString("gongxiao"));
            comment.put("jiage", td.optString("jiage"));
            comment.put("jibing", td.optString("jibing"));
            comment.put("yaodian", td.optString("yaodian"));
            comment.put("diqu", td.optString("diqu"));
            comment.put("neirong", td.optString("neirong"));
            commentList.add(comment);
        }
    }

    /**
     * First-aid counterpart of bindDetailViews plus setupClickListeners. It writes the "content"
     * value with each "<p>" turned into a line break ("a<p>b" becomes "a\nb"). It then uses menu
     * background index 2 and wires the favorite button, the share toggle and the five share
     * targets. collectBtn must already be assigned, as onCreate does before calling this.
     */
    void bindContentAndShare(HashMap data) {
        ((TextView) findViewById(R.id.detail_textView)).setText(((String) data.get("content")).replace("<p>", "\n"));

        ((LinearLayout) findViewById(R.id.detail_operate_menu)).setBackgroundResource(ShareUtil.getMenuBackground(2));
        //分享按钮点击事件
        final ImageView collect_btn = collectBtn;
        final ImageView share_btn = (ImageView) findViewById(R.id.share_btn);

        collect_btn.setOnClickListener(new CouponFavoriteClickListener(this, data));
        share_btn.setOnClickListener(new CouponShareMenuToggleListener(this));

        // One ShareJijiuClickListener instance, built with the same data map, serves all five
        // share targets.
        ShareJijiuClickListener share_listener = new ShareJijiuClickListener(this, data);

        final ImageView share_sina_btn = (ImageView) findViewById(R.id.share_sina);
        share_sina_btn.setOnClickListener(share_listener);

        final ImageView share_tenc_btn = (ImageView) findViewById(R.id.share_tenc);
        share_tenc_btn.setOnClickListener(share_listener);

        final ImageView share_renren_btn = (ImageView) findViewById(R.id.share_renren);
        share_renren_btn.setOnClickListener(share_listener);

        final ImageView share_kaixin_btn = (ImageView) findViewById(R.id.share_kaixin);
        share_kaixin_btn.setOnClickListener(share_listener);

        final ImageView share_tel_btn = (ImageView) findViewById(R.id.share_tel);
        share_tel_btn.setOnClickListener(share_listener);
    }

    /**
     * Fills the summary page. Each optional field hides its whole row layout when its value is the
     * empty string, rather than showing a blank label. Every key except "jiage" is cast to String
     * and dereferenced, so a missing key throws; only "jiage" is null-checked. The factory row
     * here reads the plain "factory" string, while bindDrugDetail reads the "factoryinfo" list.
     */
    private View bindDrugInfo(View view, HashMap favor_data) {

        TextView name_text = ((TextView) view.findViewById(R.id.name));
        TextView tongyongming_text = ((TextView) view.findViewById(R.id.tongyongming));
        TextView factoryinfo_text = ((TextView) view.findViewById(R.id.factoryinfo));
        TextView form_text = ((TextView) view.findViewById(R.id.form));
        TextView guige_text = ((TextView) view.findViewById(R.id.guige));
        TextView usage_text = ((TextView) view.findViewById(R.id.usage));
        TextView usagedesc_text = ((TextView) view.findViewById(R.id.usagedesc));
        TextView buliang_text = ((TextView) view.findViewById(R.id.buliang));
        TextView jiage_text = ((TextView) view.findViewById(R.id.jiageinfo));

        name_text.setText(((String) favor_data.get("name")).toString());
        // The price is shown with a fullwidth yen sign in front, so "12.5" becomes "￥12.5". A null
        // or empty price hides the price row.
        if (null != favor_data.get("jiage") && !((String) favor_data.get("jiage")).toString().equals("")) {
            jiage_text.setText("\uffe5" + ((String) favor_data.get("jiage")).toString());
        } else {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.jiage_layout);
            group.setVisibility(View.GONE);
        }

        if (((String) favor_data.get("tongyongming")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.tongyongming_layout);
            group.setVisibility(View.GONE);
        } else {
            tongyongming_text.setText(((String) favor_data.get("tongyongming")).toString());
        }

        if (((String) favor_data.get("factory")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.factoryinfo_layout);
            group.setVisibility(View.GONE);
        } else {
            factoryinfo_text.setText(((String) favor_data.get("factory")).toString());
        }

        if (((String) favor_data.get("form")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.form_layout);
            group.setVisibility(View.GONE);
        } else {
            form_text.setText(((String) favor_data.get("form")).toString());
        }

        if (((String) favor_data.get("guige")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.guige_layout);
            group.setVisibility(View.GONE);
        } else {
            guige_text.setText(((String) favor_data.get("guige")).toString());
        }

        if (((String) favor_data.get("usage")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.usage_layout);
            group.setVisibility(View.GONE);
        } else {
            usage_text.setText(((String) favor_data.get("usage")).toString());
        }

        if (((String) favor_data.get("usagedesc")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.usagedesc_layout);
            group.setVisibility(View.GONE);
        } else {
            usagedesc_text.setText(((String) favor_data.get("usagedesc")).toString());
        }

        if (((String) favor_data.get("buliang")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.buliang_layout);
            group.setVisibility(View.GONE);
        } else {
            buliang_text.setText(((String) favor_data.get("buliang")).toString());
        }

        // An empty picname hides the picture row. Otherwise the placeholder is shown at once, and
        // the image is requested through a new ImageLoader with a callback bound to the same view.
        if (((String) favor_data.get("picname")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.picname_layout);
            group.setVisibility(View.GONE);
        } else {
            ImageView img = (ImageView) view.findViewById(R.id.picname);
            img.setImageBitmap(placeholderBitmap);
            String url = getString(R.string.medical_pic_url);
            // MessageFormat puts the URL-encoded picture name in as argument 0 of the template, so
            // "a b.jpg" is passed as "a+b.jpg". If encoding fails, the unformatted template is
            // used as the URL. A null template becomes an empty pattern.
            try {
                url = MessageFormat.format(null == url ? "" : url,
                        URLEncoder.encode(((String) favor_data.get("picname")).toString(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            imageLoader = new ImageLoader();
            imageLoader.loadImage(url, new CouponDetailImageCallback(this, img));
        }

        return view;
    }

    /**
     * Switches the favorite button to its selector drawable and stores the same message as both
     * the button's tag and the label text. onCreate passes the cancel_favor string when the item
     * is already a favorite.
     */
    final void showFavorState(String message) {
        this.collectBtn.setImageResource(
                R.drawable.add_favor_btn_selector);
        this.collectBtn.setTag(message);
        this.collectTxt.setText(message);
    }

    /**
     * Fills the description page with the same hide-when-empty rule as bindDrugInfo, over a longer
     * set of keys. "name" is written without a check, so it must be present.
     */
    private View bindDrugDetail(View view, HashMap favor_data) {
        TextView pizhun_text = ((TextView) view.findViewById(R.id.pizhun));
        TextView name_text = ((TextView) view.findViewById(R.id.name));
        TextView tongyongming_text = ((TextView) view.findViewById(R.id.tongyongming));
        TextView englishname_text = ((TextView) view.findViewById(R.id.englishname));
        TextView factoryinfo_text = ((TextView) view.findViewById(R.id.factoryinfo));
        TextView form_text = ((TextView) view.findViewById(R.id.form));
        TextView yibao_text = ((TextView) view.findViewById(R.id.yibao));
        TextView otc_text = ((TextView) view.findViewById(R.id.otc));
        TextView guige_text = ((TextView) view.findViewById(R.id.guige));
        TextView usage_text = ((TextView) view.findViewById(R.id.usage));
        TextView usagedesc_text = ((TextView) view.findViewById(R.id.usagedesc));
        TextView zhucang_text = ((TextView) view.findViewById(R.id.zhucang));
        TextView buliang_text = ((TextView) view.findViewById(R.id.buliang));
        TextView jinji_text = ((TextView) view.findViewById(R.id.jinji));
        TextView zhuyi_text = ((TextView) view.findViewById(R.id.zhuyi));
        TextView element_text = ((TextView) view.findViewById(R.id.elements));
        TextView yaoli_text = ((TextView) view.findViewById(R.id.yaoli));
        TextView xianghuzuoyong_text = ((TextView) view.findViewById(R.id.xianghuzuoyong));

        name_text.setText(((String) favor_data.get("name")).toString());

        if (((String) favor_data.get("pizhun")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.pizhun_layout);
            group.setVisibility(View.GONE);
        } else {
            pizhun_text.setText(((String) favor_data.get("pizhun")).toString());
        }

        if (((String) favor_data.get("englishname")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.englishname_layout);
            group.setVisibility(View.GONE);
        } else {
            englishname_text.setText(((String) favor_data.get("englishname")).toString());
        }

        if (((String) favor_data.get("yibao")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.yibao_layout);
            group.setVisibility(View.GONE);
        } else {
            yibao_text.setText(((String) favor_data.get("yibao")).toString());
        }

        if (((String) favor_data.get("otc")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.otc_layout);
            group.setVisibility(View.GONE);
        } else {
            otc_text.setText(((String) favor_data.get("otc")).toString());
        }

        if (((String) favor_data.get("zhucang")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.zhucang_layout);
            group.setVisibility(View.GONE);
        } else {
            zhucang_text.setText(((String) favor_data.get("zhucang")).toString());
        }

        if (((String) favor_data.get("jinji")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.jinji_layout);
            group.setVisibility(View.GONE);
        } else {
            jinji_text.setText(((String) favor_data.get("jinji")).toString());
        }

        if (((String) favor_data.get("zhuyi")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.zhuyi_layout);
            group.setVisibility(View.GONE);
        } else {
            zhuyi_text.setText(((String) favor_data.get("zhuyi")).toString());
        }

        if (((String) favor_data.get("elements")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.elements_layout);
            group.setVisibility(View.GONE);
        } else {
            element_text.setText(((String) favor_data.get("elements")).toString());

        }

        if (((String) favor_data.get("yaoli")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.yaoli_layout);
            group.setVisibility(View.GONE);
        } else {
            yaoli_text.setText(((String) favor_data.get("yaoli")).toString());

        }

        if (((String) favor_data.get("xianghuzuoyong")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.xianghuzuoyong_layout);
            group.setVisibility(View.GONE);
        } else {
            xianghuzuoyong_text.setText(((String) favor_data.get("xianghuzuoyong")).toString());
        }

        if (((String) favor_data.get("tongyongming")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.tongyongming_layout);
            group.setVisibility(View.GONE);
        } else {
            tongyongming_text.setText(((String) favor_data.get("tongyongming")).toString());
        }

        // The cast to a list of FactoryInfo is unchecked. A value that is not an ArrayList throws
        // ClassCastException here, and an element of another type fails when it is read.
        ArrayList<FactoryInfo> factorys = (ArrayList<FactoryInfo>) favor_data.get("factoryinfo");
        // The factory row is hidden when the list is null, when it is empty, or when the first
        // name is the empty string. Only the first entry is shown: two factories named "A" and "B"
        // display just "A".
        if (factorys == null || factorys.size() == 0) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.factoryinfo_layout);
            group.setVisibility(View.GONE);
        } else if ("".equals(factorys.get(0).name)) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.factoryinfo_layout);
            group.setVisibility(View.GONE);
        } else {
            factoryinfo_text.setText(factorys.get(0).name);
        }

        if (((String) favor_data.get("form")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.form_layout);
            group.setVisibility(View.GONE);
        } else {
            form_text.setText(((String) favor_data.get("form")).toString());
        }

        if (((String) favor_data.get("guige")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.guige_layout);
            group.setVisibility(View.GONE);
        } else {
            guige_text.setText(((String) favor_data.get("guige")).toString());
        }

        if (((String) favor_data.get("usage")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.usage_layout);
            group.setVisibility(View.GONE);
        } else {
            usage_text.setText(((String) favor_data.get("usage")).toString());
        }

        if (((String) favor_data.get("usagedesc")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.usagedesc_layout);
            group.setVisibility(View.GONE);
        } else {
            usagedesc_text.setText(((String) favor_data.get("usagedesc")).toString());
        }

        if (((String) favor_data.get("buliang")).toString().equals("")) {
            LinearLayout group = (LinearLayout) view.findViewById(R.id.buliang_layout);
            group.setVisibility(View.GONE);
        } else {
            buliang_text.setText(((String) favor_data.get("buliang")).toString());
        }

        return view;
    }

    /**
     * Wires the bottom menu in drug mode: favorite, comment, share toggle, plus one shared
     * ShareCouponClickListener for all five share targets. It assigns commentBtn and shareBtn, and
     * relies on collectBtn having been set from the layout earlier in onCreate. It uses menu
     * background index 3, against 2 in first-aid mode.
     */
    private void setupClickListeners() {
        final View detailOperateMenu = findViewById(R.id.detail_operate_menu);
        ((LinearLayout) detailOperateMenu)
                .setBackgroundResource(ShareUtil.getMenuBackground(3));

        collectBtn.setOnClickListener(new MedicalFavoriteClickListener(this));

        commentBtn = (ImageView) this.findViewById(R.id.comment_btn);
        commentBtn.setOnClickListener(new CommentClickListener(this));

        shareBtn = (ImageView) findViewById(R.id.share_btn);
        shareBtn.setOnClickListener(new ShareMenuVisibilityListener(this));

        // 分享菜单按钮事件
        ShareCouponClickListener shareMenuClickListener = new ShareCouponClickListener(this);

        final ImageView share_sina_btn = (ImageView) findViewById(R.id.share_sina);
        share_sina_btn.setOnClickListener(shareMenuClickListener);

        final ImageView share_tenc_btn = (ImageView) findViewById(R.id.share_tenc);
        share_tenc_btn.setOnClickListener(shareMenuClickListener);

        final ImageView share_renren_btn = (ImageView) findViewById(R.id.share_renren);
        share_renren_btn.setOnClickListener(shareMenuClickListener);

        final ImageView share_kaixin_btn = (ImageView) findViewById(R.id.share_kaixin);
        share_kaixin_btn.setOnClickListener(shareMenuClickListener);

        final ImageView share_tel_btn = (ImageView) findViewById(R.id.share_tel);
        share_tel_btn.setOnClickListener(shareMenuClickListener);
    }

    /**
     * Builds a copy of favorData with every value converted by toString, and returns what
     * medicalManager.matches reports for that copy. favorData must be non-null and hold no null
     * values, or the copy throws. For example, {"id": 7} becomes {"id": "7"}.
     */
    final boolean saveFavorData() {
        HashMap data = new HashMap();
        Set keys = favorData.keySet();
        for (Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            data.put(key, favorData.get(key).toString());
        }

        return this.medicalManager.matches(data);
    }

    /**
     * 初始化标签
     */
    private void initTabs() {

        // Each label's listener gets the page index it selects, 0 to 3. These indexes match the
        // pager order built in initViewPager.
        TextView tv1 = (TextView) findViewById(R.id.text1);
        TextView tv2 = (TextView) findViewById(R.id.text2);
        TextView tv3 = (TextView) findViewById(R.id.text3);
        TextView tv4 = (TextView) findViewById(R.id.text4);

        tv1.setOnClickListener(new CouponTabClickListener(this, 0));
        tv2.setOnClickListener(new CouponTabClickListener(this, 1));
        tv3.setOnClickListener(new CouponTabClickListener(this, 2));
        tv4.setOnClickListener(new CouponTabClickListener(this, 3));

        tv1.setText(tabTitleIds[0]);
        tv2.setText(tabTitleIds[1]);
        tv3.setText(tabTitleIds[2]);
        tv4.setText(tabTitleIds[3]);
    }

    /**
     * 初始化ViewPager页面
     */
    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vPager);
        // Pages are inflated with no parent. Their order fixes both the tab indexes and the
        // indexes used by bindDetailViews, so adding a page means updating tabTitleIds, initTabs
        // and the divide-by-four in initCursor.
        pageViews = new ArrayList();

        LayoutInflater inflater = getLayoutInflater();
        pageViews.add(inflater
                .inflate(R.layout.medical_summarize, null));
        pageViews.add(inflater
                .inflate(R.layout.medical_desc, null));
        pageViews.add(inflater
                .inflate(R.layout.medical_price, null));
        pageViews.add(inflater
                .inflate(R.layout.medical_comment, null));

        viewPager.setAdapter(new TabPageAdapter(pageViews));

        viewPager.setCurrentItem(0); // 初始页码
        // The page change listener receives this activity, so it can reach the package-private
        // cursor, cursorWidth, cursorOffset and currentTab fields.
        viewPager.setOnPageChangeListener(new CouponDetailPageChangeListener(this));
    }

    /**
     * Width of the cursor drawable in pixels, and the left margin that centers it within one
     * quarter of the screen. initCursor sets both.
     */
    int cursorWidth;
    int cursorOffset = 0;

    /**
     * 初始化游标
     */
    private void initCursor() {
        cursor = (ImageView) findViewById(R.id.cursor);
        // The drawable is decoded only to measure its width; the bitmap itself is not kept.
        cursorWidth = BitmapFactory.decodeResource(getResources(),
                R.drawable.home_btn_bg_s).getWidth();

        // 取得分辨率
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenW = dm.widthPixels;
        // Centers the cursor inside the first quarter of the screen. With screenW 480 and
        // cursorWidth 80, each tab slot is 120 px wide and the offset is (120 - 80) / 2 = 20. A
        // cursor wider than a quarter of the screen gives a negative offset.
        cursorOffset = ((int) (screenW / 4.0) - cursorWidth) / 2;
        Matrix matrix = new Matrix();
        // The offset is applied as an image-matrix translation. An ImageView applies its image
        // matrix only when its scale type is MATRIX.
        matrix.postTranslate(cursorOffset, 0);

        cursor.setImageMatrix(matrix);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_CANCELED counts, including custom result codes. Only
        // REQUEST_CODE_REFRESH triggers a comment reload; every other request code falls through
        // and is ignored.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_REFRESH:
                    new CommentLoadTask(this).execute();
                    break;
                default:
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only delegates to the superclass. Nothing is rebuilt here when the configuration
        // changes.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // Extras read up front: "id" for the favorite check and loading, "from" to choose between
        // passed-in and loaded data, and "aflag" to choose the layout.
        id = intent.getStringExtra("id");
        from = intent.getStringExtra("from");
        aFlag = intent.getStringExtra("aflag");

        com.b.a.a.a(this, "MedicalDetail");

        fadeInAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        medicalManager = MedicinalFavorDao.create(this);
        favorManagerDao = FirstAidFavorDao.create(this);

        // aflag "2" selects first-aid mode. Any other value, including a missing extra, selects
        // drug mode, because equals is called on the constant.
        if ("2".equals(aFlag)) {
            setContentView(R.layout.first_aid);

            collectBtn = (ImageView) findViewById(R.id.collect_btn);
            collectTxt = (TextView) findViewById(R.id.collect_txt);

            ((LinearLayout) findViewById(R.id.comment_layout)).setVisibility(View.GONE);

            loadingDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("加载详细信息...").setCancelable(true)
                    .create();

            dataHelper = YaodianApi.getInstance(this);

            String type = intent.getStringExtra("from");

            // The "from" extra must be present. "favor" means the whole item arrived as a
            // serializable map in "data" and is bound directly. Any other value starts a load task
            // for the intent id.
            if (type.equals("favor")) {
                favorData = (HashMap) intent.getSerializableExtra("data");
                // On this path the first-aid favorite check uses the map's own "id"; on the load
                // path it uses the intent id.
                if (favorManagerDao.existsById((String) favorData.get("id"))) {
                    showFavorState(getString(R.string.cancel_favor));
                }
                bindContentAndShare(favorData);
            } else {
                if (favorManagerDao.existsById(id.toString())) {
                    showFavorState(getString(R.string.cancel_favor));
                }
                new CouponInfoLoadTask(this).execute();
            }
        } else {
            // Both are created before any binding, since bindDrugInfo shows placeholderBitmap in
            // the picture view. Only drug mode sets them.
            imageLoader = new ImageLoader();
            placeholderBitmap = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.placeholder_loading);

            setContentView(R.layout.yaodian_item_detail);

            collectBtn = (ImageView) findViewById(R.id.collect_btn);
            collectTxt = (TextView) findViewById(R.id.collect_txt);

            ypId = intent.getStringExtra("ypid");

            // Cursor, tabs and pager are set up before binding or loading, because bindDetailViews
            // reads pageViews by index.
            initCursor();// 初始化动画

            initTabs();
            initViewPager();

            initTracking();

            String type = intent.getStringExtra("from");

            // Same "from" rule as in first-aid mode. A "favor" map is bound straight into the four
            // pages without a load task.
            if (type.equals("favor")) {
                favorData = (HashMap) intent.getSerializableExtra("data");
                if (medicalManager.exists((String) favorData.get("id"))) {
                    showFavorState(getString(R.string.cancel_favor));
                }
                bindDetailViews(favorData);
            } else {
                if (medicalManager.exists(id)) {
                    showFavorState(getString(R.string.cancel_favor));
                }
                loadDetail();
            }

            // Runs after both data paths, so collectBtn, assigned above, gets the drug-mode
            // favorite listener even if showFavorState has already changed its drawable.
            setupClickListeners();
        }

        setupExitButton(this);

        title = intent.getStringExtra("name");
        TextView titleView = (TextView) findViewById(R.id.title_txt);
        // A null, empty or literal "null" name falls back to the app name. For example, a name
        // extra of "null" shows app_name.
        if (title != null && title.length() > 0 && !title.equals("null")) {
            titleView.setText(title);
        } else {
            titleView.setText(getResources().getString(R.string.app_name));
        }

        setupReloadButton();

        // Registers this activity with EventCenter as the last step, after its views and listeners
        // exist.
        EventCenter.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Recycling releases the bitmap's pixel memory. The null check covers runs where no cover
        // bitmap was set.
        if (coverBitmap != null) {
            coverBitmap.recycle();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the detail layer when it is visible: the layer fades out, the scroll
        // view fades back in, and the key is consumed by returning true. In every other case,
        // including when either view is null, back behaves normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.detailScroll != null && this.detailLayer != null && this.detailLayer.getVisibility() == View.VISIBLE) {
            this.detailLayer.startAnimation(this.fadeOutAnim);
            this.detailLayer.setVisibility(View.GONE);

            this.detailScroll.setVisibility(View.VISIBLE);
            this.detailScroll.startAnimation(this.fadeInAnim);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
