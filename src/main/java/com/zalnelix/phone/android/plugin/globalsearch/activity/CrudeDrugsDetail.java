/*
 * Shows the full record of one crude drug, named by the "id" and "name" extras of the launching
 * Intent. onCreate builds the screen first: the favorite button state (looked up by name), a
 * header with one visible tab and a cursor, and a ViewPager holding a single inflated page. If the
 * Intent's "from" extra equals "favor", the detail map carried in the Intent is shown at once and
 * the share buttons are wired; otherwise a DetailLoadTask is started. showDetailPage needs both
 * detailData and pageViews set, and fillDetailInfo copies each string field of the map into its
 * TextView or hides that field's row.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tracker.session.SessionTracker;
import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.business.CrudeDrugsFavorDao;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 中药详细描述页面
 */
public class CrudeDrugsDetail extends BaseActivity {

    /*
     *页面元素
     */
    private List pageViews;
    /**
     * Pager with one page only; its adapter is built over pageViews in initViewPager.
     */
    private ViewPager viewPager;

    /*
     * 数据变量
     */
    private String drugName = null;
    
    /** 药材详细数据 */
    HashMap detailData = null;
    /** 药材id */
    String drugId = null;

    /**
     * Its tag mirrors the label text given to setFavorite.
     */
    private ImageView collectButton;
    private TextView collectText;

    /** 数据接口 */
    YaodianApi manager;
    /**
     * Queried by drug name in onCreate and by the whole detail map in isFavorite.
     */
    CrudeDrugsFavorDao favorManager;

    /*
     * 补充UI 相关
     */
    Animation inAnimation = null;
    Animation outAnimation = null;
    /** 进度等待滚动框(详情) */
    AlertDialog loadingDialog;
    
    /**
     * Only one entry, so initTabs can label only the first tab and reads index 0.
     */
    private int[] titleIds = new int[] {
            R.string.crude_detail,
    };

    private ImageView cursorImage;
    /**
     * Width in pixels of the home_btn_bg_s bitmap, used to center the cursor.
     */
    private int cursorWidth;
    /**
     * Left shift that centers the cursor in the first quarter of the screen width; set by
     * initCursor.
     */
    private int cursorOffset = 0;
    
    /**
     * Only tabText1 is shown; the other three are made invisible in initTabs.
     */
    private TextView tabText1, tabText2, tabText3, tabText4;
    

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 界面等初始化
        setContentView(R.layout.symptom_item_detail);
        SessionTracker.onActivityCreate(this);
        ActivityRegistry.getInstance().addActivity(this);
        Intent intent = getIntent();
        // The id extra is kept in drugId; the name extra is used for the title, the favorite
        // lookup and the analytics event.
        drugId=intent.getStringExtra("id");
        drugName = intent.getStringExtra("name");
        
        // Records the viewed drug name with the saved user id, which is an empty string when none
        // is stored.
        EventHook.getInstance(CrudeDrugsDetail.this).sendEventMsg("中药药材-详细页名称记录",PreferenceUtil2.getString(CrudeDrugsDetail.this, "login_userid", ""),drugName);
        // ui初始化
        loadingDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("加载详细信息...").setCancelable(true).create();

        manager = YaodianApi.getInstance(CrudeDrugsDetail.this);
        favorManager = CrudeDrugsFavorDao.create(CrudeDrugsDetail.this);
        collectButton = (ImageView) findViewById(R.id.collect_btn);
        collectText = (TextView) findViewById(R.id.collect_txt);
        
        
        // Appending "" turns a missing name into the text "null" instead of passing null. When a
        // favorite with this name exists, the button is switched to the cancel-favorite label;
        // otherwise it keeps its layout default.
        if (favorManager.existsByName(intent.getStringExtra("name")+"")) {
            setFavorite(getString(R.string.cancel_favor));
        }
        // 不需要评论
        ((LinearLayout) findViewById(R.id.comment_layout)).setVisibility(View.GONE);
        setupExitButton(CrudeDrugsDetail.this);
        setupReloadButton();
        
        // initViewPager must run before showDetailPage, because showDetailPage reads the first
        // view from pageViews.
        initCursor();
        initTabs();
        
        initViewPager();
        
        // Only the exact value "favor" takes the path that uses data from the Intent; any other
        // value loads the details again.
        String from = intent.getStringExtra("from");
        if (from.equals("favor")) {// 如果是从收藏中来
            // The map must hold a String under every key that fillDetailInfo reads.
            detailData = (HashMap) intent.getSerializableExtra("data");// 直接使用数据
            showDetailPage();
            // 设置分享按钮
            setupShareButtons();

        } else
            // 否则重新加载详细内容
            new DetailLoadTask(this).execute(new Void[0]);
    }

    /**
     * 填充详细数据
     */
    @SuppressWarnings("deprecation")
    final void showDetailPage() {                     //设置页面数据的主要函数
        // Index 0 is the only page, inflated from crude_drugs_detail in initViewPager.
        fillDetailInfo((View) pageViews.get(0), detailData);// 加载主体相关
        
        
        // The pager area is made visible only after the fields are filled, so it never shows an
        // empty page.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.viewpage_layout);// 回显时主体
        linearLayout.setVisibility(View.VISIBLE);
    }
    
    /** 
     * 设置详细信息
     * @param homeview
     * @param datas
     * 
     */
    private void fillDetailInfo(View homeview, HashMap datas) {
        // Field rows are looked up inside the pager page, while title_txt below is looked up in
        // the activity's own content view.
        LinearLayout medicinal_info_layout = (LinearLayout) homeview.findViewById(R.id.medicinal_info_layout);
        TextView tv_roughDrugsName = (TextView) findViewById(R.id.title_txt);
        // Falls back to a fixed title when the name extra is null or empty.
        if (drugName != null && drugName.length() > 0)
            tv_roughDrugsName.setText(drugName);
        else
            tv_roughDrugsName.setText("中药药材信息");
        
        TextView tv_name = (TextView) medicinal_info_layout.findViewById(R.id.name);
        TextView tv_othername = (TextView) medicinal_info_layout.findViewById(R.id.othername);
        TextView tv_research = (TextView) medicinal_info_layout.findViewById(R.id.research);
        TextView tv_source= (TextView) medicinal_info_layout.findViewById(R.id.source);
        TextView tv_part = (TextView) medicinal_info_layout.findViewById(R.id.part);
        TextView tv_taste = (TextView) medicinal_info_layout.findViewById(R.id.taste);
        TextView tv_efficacy = (TextView) medicinal_info_layout.findViewById(R.id.efficacy);
        TextView tv_usage = (TextView) medicinal_info_layout.findViewById(R.id.usage);
        TextView tv_distribution= (TextView) medicinal_info_layout.findViewById(R.id.distribution);
        TextView tv_prescription= (TextView) medicinal_info_layout.findViewById(R.id.prescription);
        TextView tv_statement= (TextView) medicinal_info_layout.findViewById(R.id.statement);
        TextView tv_reference= (TextView) medicinal_info_layout.findViewById(R.id.reference);
        TextView tv_materials = (TextView) medicinal_info_layout.findViewById(R.id.materials);
        TextView tv_chemistry= (TextView) medicinal_info_layout.findViewById(R.id.chemistry);
        TextView tv_classificaton= (TextView) medicinal_info_layout.findViewById(R.id.classificaton);
        TextView tv_identify = (TextView) medicinal_info_layout.findViewById(R.id.identify);
       
        
        // The name is always set; unlike the fields below, it is never hidden when empty. Values
        // come from the detailData field rather than the datas parameter, and showDetailPage
        // passes that same map.
        tv_name.setText((String) detailData.get("name"));
        
        // Each field follows the same rule: an empty string hides its whole *_layout row,
        // including the label; any other text is shown in the field's TextView. For example,
        // othername equal to "" sets othername_layout to GONE.
        if (((String) detailData.get("othername")).toString().equals("")) {
            LinearLayout layout_othername = (LinearLayout) medicinal_info_layout.findViewById(R.id.othername_layout);
            layout_othername.setVisibility(View.GONE);
        } else
            tv_othername.setText((String) detailData.get("othername"));
        if (((String) detailData.get("research")).toString().equals("")) 
        {
            LinearLayout layout_research= (LinearLayout) medicinal_info_layout.findViewById(R.id.research_layout);
            layout_research.setVisibility(View.GONE);
        } else
            tv_research.setText((String) detailData.get("research"));
        
        if (((String) detailData.get("source")).toString().equals("")) 
        {
            LinearLayout layout_source= (LinearLayout) medicinal_info_layout.findViewById(R.id.source_layout);
            layout_source.setVisibility(View.GONE);
        } else
            tv_source.setText((String) detailData.get("source"));
        
        if (((String) detailData.get("part")).toString().equals("")) 
        {
            LinearLayout layout_part= (LinearLayout) medicinal_info_layout.findViewById(R.id.part_layout);
            layout_part.setVisibility(View.GONE);
        } else
            tv_part.setText((String) detailData.get("part"));
        
        
        
        
        if (((String) detailData.get("taste")).toString().equals("")) 
        {
            LinearLayout layout_taste= (LinearLayout) medicinal_info_layout.findViewById(R.id.taste_layout);
            layout_taste.setVisibility(View.GONE);
        } else
            tv_taste.setText((String) detailData.get("taste"));
        
        if (((String) detailData.get("efficacy")).toString().equals("")) 
        {
            LinearLayout layout_efficacy= (LinearLayout) medicinal_info_layout.findViewById(R.id.efficacy_layout);
            layout_efficacy.setVisibility(View.GONE);
        } else
            tv_efficacy.setText((String) detailData.get("efficacy"));
        
        
        if (((String) detailData.get("usage")).toString().equals("")) 
        {
            LinearLayout layout_usage= (LinearLayout) medicinal_info_layout.findViewById(R.id.usage_layout);
            layout_usage.setVisibility(View.GONE);
        } else
            tv_usage.setText((String) detailData.get("usage"));
        
        
        if (((String) detailData.get("distribution")).toString().equals("")) 
        {
            LinearLayout layout_distribution= (LinearLayout) medicinal_info_layout.findViewById(R.id.distribution_layout);
            layout_distribution.setVisibility(View.GONE);
        } else
            tv_distribution.setText((String) detailData.get("distribution"));
        
        
        
        if (((String) detailData.get("prescription")).toString().equals("")) 
        {
            LinearLayout layout_prescription= (LinearLayout) medicinal_info_layout.findViewById(R.id.prescription_layout);
            layout_prescription.setVisibility(View.GONE);
        } else
            tv_prescription.setText((String) detailData.get("prescription"));
        
        if (((String) detailData.get("statement")).toString().equals("")) 
        {
            LinearLayout layout_statement= (LinearLayout) medicinal_info_layout.findViewById(R.id.statement_layout);
            layout_statement.setVisibility(View.GONE);
        } else
            tv_statement.setText((String) detailData.get("statement"));
        
        if (((String) detailData.get("reference")).toString().equals("")) 
        {
            LinearLayout layout_reference= (LinearLayout) medicinal_info_layout.findViewById(R.id.reference_layout);
            layout_reference.setVisibility(View.GONE);
        } else
            tv_reference.setText((String) detailData.get("reference"));
        
        if (((String) detailData.get("materials")).toString().equals("")) 
        {
            LinearLayout layout_materials= (LinearLayout) medicinal_info_layout.findViewById(R.id.materials_layout);
            layout_materials.setVisibility(View.GONE);
        } else
            tv_materials.setText((String) detailData.get("materials"));
        
        if (((String) detailData.get("chemistry")).toString().equals("")) 
        {
            LinearLayout layout_chemistry= (LinearLayout) medicinal_info_layout.findViewById(R.id.chemistry_layout);
            layout_chemistry.setVisibility(View.GONE);
        } else
            tv_chemistry.setText((String) detailData.get("chemistry"));
        
        if (((String) detailData.get("classificaton")).toString().equals("")) 
        {
            LinearLayout layout_classificaton= (LinearLayout) medicinal_info_layout.findViewById(R.id.classificaton_layout);
            layout_classificaton.setVisibility(View.GONE);
        } else
            tv_classificaton.setText((String) detailData.get("classificaton"));
        
        if (((String) detailData.get("identify")).toString().equals("")) 
        {
            LinearLayout layout_identify= (LinearLayout) medicinal_info_layout.findViewById(R.id.identify_layout);
            layout_identify.setVisibility(View.GONE);
        } else
            tv_identify.setText((String) detailData.get("identify"));
        
        
        
        // 收藏按钮的设置
        collectButton.setOnClickListener(new CrudeDrugsFavoriteClickListener(this));
    }
    
    /**
     * 设置分享按钮
     */
    final void setupShareButtons() {
        // 设置菜单背景
        LinearLayout sharebutton=(LinearLayout) findViewById(R.id.detail_operate_menu);
        // The background resource is chosen by ShareUtil from the argument 2.
        sharebutton.setBackgroundResource(ShareUtil.getMenuBackground(2));
        // 设置分享按钮功能
        int[] v = new int[] { R.id.share_btn };
        // One toggle listener opens or closes the share menu from share_btn.
        ShareMenuToggleListener l1 = new ShareMenuToggleListener(this);
        for (int id : v) {
            ((ImageView) findViewById(id)).setOnClickListener(l1);
        }
        // One listener instance serves all five share targets, so it must tell them apart by the
        // clicked view.
        ShareClickListener l = new ShareClickListener(this);
        int[] vv = new int[] { R.id.share_sina, R.id.share_tenc, R.id.share_renren, R.id.share_kaixin, R.id.share_tel };
        for (int id : vv) {
            ((ImageView) findViewById(id)).setOnClickListener(l);
        }
    }

    /**
     * 设置收藏
     * @param text
     */
    void setFavorite(String text) {
        // The drawable is the same for every label; only the tag and the text change.
        collectButton.setImageResource(R.drawable.add_favor_btn_selector);
        collectButton.setTag(text);
        collectText.setText(text);
    }

    final boolean isFavorite() {
        // Checks the full detail map against the stored favorites, so detailData must already be
        // set.
        return favorManager.matches(detailData);
    }
    

    private void initTabs(){
       
        tabText1 = (TextView) findViewById(R.id.text1);
        tabText2 = (TextView) findViewById(R.id.text2);
        tabText3 = (TextView) findViewById(R.id.text3);
        tabText4 = (TextView) findViewById(R.id.text4);
        
        tabText1.setText(titleIds[0]);
        // INVISIBLE keeps each unused tab's space in the layout, so tab1 keeps its position.
        tabText2.setVisibility(View.INVISIBLE);
        tabText3.setVisibility(View.INVISIBLE);
        tabText4.setVisibility(View.INVISIBLE);
        
        
    }
    
    private void initViewPager(){
        viewPager = (ViewPager) findViewById(R.id.vPager);
        // The adapter receives this same list, so it renders whatever views this list holds.
        pageViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent, so the pager adapter decides where the view is attached.
        pageViews.add(inflater.inflate(R.layout.crude_drugs_detail, null));
        viewPager.setAdapter(new CrudeDrugsDetailPagerAdapter(this, pageViews));
        viewPager.setCurrentItem(0);
    }
    private void initCursor(){
        cursorImage = (ImageView)findViewById(R.id.cursor);
        // The bitmap is decoded only to read its width.
        cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.home_btn_bg_s)
                .getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Centers the cursor in one of four equal slots across the screen. Example: a 1080 px
        // screen and a 200 px cursor give (270 - 200) / 2 = 35. A cursor wider than a quarter of
        // the screen gives a negative offset.
        cursorOffset = (dm.widthPixels / 4 - cursorWidth) / 2;
        Matrix matrix = new Matrix();
        // Because the offset is applied through the image matrix, the cursor view itself does not
        // move.
        matrix.postTranslate(cursorOffset, 0); // 将游标移到初始位置
        cursorImage.setImageMatrix(matrix); // 设置动画的初始位置
    }
    
   
}
