/*
 * Shows one medicine's full record. onCreate fills fourteen text fields, either from the
 * serialized map in the data extra when the flag extra is fav, or else from separate string
 * extras. initViews then writes each non-empty field into its TextView and hides the section of
 * every empty one. initViews also sets the favourite icon from MedicineFavorites using the map's
 * cname. It attaches the close, favourite, toggle and share listeners, each of which receives this
 * activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.data.MedicineFavorites;

import java.util.HashMap;

/**
 * 详情显示.
 */
public class Tumor_Medicines_Detail extends Activity {

    /**
     * These layout fields are assigned only when initViews hides their section; a section that is
     * shown leaves its field null.
     */
    private LinearLayout tabooLayout;

	private LinearLayout cnameLayout;
	private View enameLayout;
	private View onameLayout;
	private View specLayout;
	private View clinicalLayout;
	private View noteLayout;
	private View specialLayout;
	private View conditionLayout;
	private View badReactionLayout;
	private View overtakeLayout;
	private View interactLayout;
	private LinearLayout typeLayout;
	private LinearLayout usageLayout;
	//标题栏
	private View backButton;

	//药物类型
	private String typeText = "";
	//药物名称
	String cnameText = "";
	//药物英文名称
	private String enameText = "";
	//药物商品名称
	private String onameText = "";
	//药物成分
	private String specText = "";
	//药物主要药理作用
	private String clinicalText = "";
	//药物用法用量
	private String usageText = "";
	//药物各慎忌
	private String tabooText = "";
	//药物特殊人群慎忌
	private String specialText = "";
	//药物注意事项
	private String noteText = "";
	//药物贮藏条件
	private String conditionText = "";
	//药物不良反应
	private String badReactionText = "";
	//药物过量处理
	private String overtakeText = "";
	//药物相互作用
	private String interactText = "";
	/**
	 * Created in onCreate before the intent is read; initViews queries it with the cname from
	 * detailData to choose the favourite icon.
	 */
	MedicineFavorites favoriteHelper;
	//收藏按钮
    ImageView favoriteIcon;

    ProgressDialog progressDialog = null;
	
	/**
	 * The map from the data extra. initViews reads its index_21_cname entry in both branches, so
	 * the extra is needed even when the flag is not fav.
	 */
	HashMap detailData = null;
	
	public void initViews()
	{
		backButton = (ImageButton)findViewById(R.id.layout_top_bar_btn_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new DetailCloseClickListener(this));
		TextView titleView = (TextView)findViewById(R.id.layout_top_bar_title);
		TextView cnameView = (TextView)findViewById(R.id.cname);
        TextView typeView = (TextView)findViewById(R.id.type);
        TextView enameView = (TextView)findViewById(R.id.ename);
        TextView onameView = (TextView)findViewById(R.id.oname);
        TextView specView = (TextView)findViewById(R.id.spec);
        // Most body sections use ids with an f21_ prefix, while their containers below drop it,
        // e.g. f21_usage with usage_layout.
        TextView clinicalView = (TextView)findViewById(R.id.f21_clinical);
        TextView usageView = (TextView)findViewById(R.id.f21_usage);
        TextView tabooView = (TextView)findViewById(R.id.tv_taboo);
        TextView specialView = (TextView)findViewById(R.id.f21_special);
        TextView noteView = (TextView)findViewById(R.id.f21_note);
        TextView conditionView = (TextView)findViewById(R.id.f21_condition);
        TextView badReactionView = (TextView)findViewById(R.id.f21_badreaction);
        TextView overtakeView = (TextView)findViewById(R.id.f21_overtake);
        TextView interactView = (TextView)findViewById(R.id.f21_interact);
        
		titleView.setText("药品详情");
		
		// Every section follows this rule: the empty default means no value was supplied, and then
		// the whole container is set to GONE, not just the TextView. For example, an intent with
		// no index_21_type extra leaves typeText empty and hides type_layout.
		if(!"".equals(typeText)){
			typeView.setText(typeText);
		}else{
			typeLayout = (LinearLayout)findViewById(R.id.type_layout);
			typeLayout.setVisibility(View.GONE);
		}
		// cnameText is the name shown here, but the favourite check below uses the map's cname,
		// not this field.
		if(!"".equals(cnameText)) {
			cnameView.setText(cnameText);
		}else{
			cnameLayout = (LinearLayout)findViewById(R.id.cname_layout);
			cnameLayout.setVisibility(View.GONE);
		}
        
		if(!"".equals(enameText)){
			enameView.setText(enameText);
		}else{
			enameLayout = (LinearLayout)findViewById(R.id.ename_layout);
			enameLayout.setVisibility(View.GONE);
		}

        if(!"".equals(onameText)){
        	onameView.setText(onameText);
        }else{
        	onameLayout = (LinearLayout)findViewById(R.id.oname_layout);
			onameLayout.setVisibility(View.GONE);
        }
        
       if(!"".equals(specText)){
    	   specView.setText(specText);
       }else {
    	   specLayout = (LinearLayout)findViewById(R.id.spec_layout);
			specLayout.setVisibility(View.GONE);
    }
       
      if(!"".equals(clinicalText)){
    	  clinicalView.setText(clinicalText);
      }else{
    	  clinicalLayout = (LinearLayout)findViewById(R.id.clinical_layout);
			clinicalLayout.setVisibility(View.GONE);
      }
      
      if(!"".equals(usageText)){
    	  usageView.setText(usageText);
      }else{
    	  usageLayout = (LinearLayout)findViewById(R.id.usage_layout);
    	  usageLayout.setVisibility(View.GONE);
      }
      
      // The taboo section uses the ids tv_taboo and tv_taboo_layout rather than the pattern its
      // neighbours follow.
      if(!"".equals(tabooText)){
    	  tabooView.setText(tabooText);
      }else {
    	  tabooLayout = (LinearLayout)findViewById(R.id.tv_taboo_layout);
          tabooLayout.setVisibility(View.GONE);
      }
      
      if(!"".equals(specialText)){
      	specialView.setText(specialText);
      }else{
      	specialLayout = (LinearLayout)findViewById(R.id.special_layout);
        specialLayout.setVisibility(View.GONE);
      }
      
      if(!"".equals(noteText)){
    	  noteView.setText(noteText);
      }else {
    	  noteLayout = (LinearLayout)findViewById(R.id.note_layout);
          noteLayout.setVisibility(View.GONE);
      }
      
      if(!"".equals(conditionText)){
    	  conditionView.setText(conditionText);
      }else {
    	  conditionLayout = (LinearLayout)findViewById(R.id.condition_layout);
          conditionLayout.setVisibility(View.GONE);
      }
      
      if(!"".equals(badReactionText)){
    	  badReactionView.setText(badReactionText);
      }else{
    	  badReactionLayout = (LinearLayout)findViewById(R.id.badreaction_layout);
          badReactionLayout.setVisibility(View.GONE);
      }
      
      if(!"".equals(overtakeText)){
    	  overtakeView.setText(overtakeText);
      }else {
    	  overtakeLayout = (LinearLayout)findViewById(R.id.overtake_layout);
          overtakeLayout.setVisibility(View.GONE);
      }
     
      if(!"".equals(interactText)){
      	interactView.setText(interactText);
      }else{
    	  interactLayout = (LinearLayout)findViewById(R.id.interact_layout);
          interactLayout.setVisibility(View.GONE);
      }
      
      // main_share_view, the part switched between full and short display, starts VISIBLE. The
      // arrow's ToggleLayoutClickListener receives this activity rather than these local views.
      LinearLayout headLayout=(LinearLayout)findViewById(R.id.detail_head_view);
      //title_icon箭头
      ImageView toggleButton = (ImageView)findViewById(R.id.title_icon);
      // 完整显示与简略显示切换部分
      LinearLayout main_share_view = (LinearLayout)findViewById(R.id.main_share_view);
      //显示完整
      main_share_view.setVisibility(View.VISIBLE);
      //收藏按钮部分
      favoriteIcon = (ImageView)findViewById(R.id.icon_fav);
      //判断是否已收藏，改变按钮样式
      if(favoriteHelper.hasItem((String) detailData.get("index_21_cname"))){
      	// Reached only when the cname is already stored as a favourite; otherwise the icon keeps
      	// its image from the layout.
      	favoriteIcon.setImageResource(R.drawable.btn_icon_fav_off);
      }
      // 收藏按钮对应的事件
      favoriteIcon.setOnClickListener(new FavoriteToggleClickListener(this));
      //箭头点击对应的事件
      toggleButton.setOnClickListener(new ToggleLayoutClickListener(this));
      //分享图标点击对应事件
      MedicineShareClickListener shareListener = new MedicineShareClickListener(this);
      // One listener instance serves all five share icons, so it can tell them apart only by the
      // clicked view it receives.
      ImageView shareIcon0 = (ImageView)findViewById(R.id.iconSINA);
      shareIcon0.setOnClickListener(shareListener);
      ImageView shareIcon1 = (ImageView)findViewById(R.id.iconTENCENT);
      shareIcon1.setOnClickListener(shareListener);
      ImageView shareIcon4 = (ImageView)findViewById(R.id.iconDOUBAN);
      shareIcon4.setOnClickListener(shareListener);
      ImageView shareIcon5 = (ImageView)findViewById(R.id.iconPEOPLE);
      shareIcon5.setOnClickListener(shareListener);
      ImageView shareIcon6 = (ImageView)findViewById(R.id.iconQZONE);
      shareIcon6.setOnClickListener(shareListener);
      
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews runs, since every lookup there uses ids
        // from medicine_tab_detail.
        super.setContentView(R.layout.medicine_tab_detail);
        
        favoriteHelper = new MedicineFavorites(Tumor_Medicines_Detail.this);
        //获取跳转时附带的参数
        Intent intent = getIntent();
        //获取附带的MAP
        detailData = (HashMap)getIntent().getSerializableExtra("data");
        //如果是已收藏的
        if(getIntent().getStringExtra("flag") != null && getIntent().getStringExtra("flag").equals("fav")){
        	//获取相对应的信息
        	typeText = (String) detailData.get("index_21_type");
        	// In this branch every value comes from the map's index_21_ keys. A key missing from
        	// the map yields null, not the empty default, so its section is not hidden.
        	cnameText = (String) detailData.get("index_21_cname");
    		enameText = (String) detailData.get("index_21_ename");
    		onameText = (String) detailData.get("index_21_oname");
    		specText = (String) detailData.get("index_21_spec");
    		clinicalText = (String) detailData.get("index_21_clinical");
    		usageText = (String) detailData.get("index_21_usage");
    		tabooText = (String) detailData.get("index_21_taboo");
    		specialText = (String) detailData.get("index_21_special");
    		noteText = (String) detailData.get("index_21_note");
    		conditionText = (String) detailData.get("index_21_condition");
    		badReactionText = (String) detailData.get("index_21_badreaction");
    		overtakeText = (String) detailData.get("index_21_overtake");
    		interactText = (String) detailData.get("index_21_interact");
        }else{
        	//如果不是已收藏的
        	//必须写if判断，因为intent中没有值为null
        	if(intent.getStringExtra("index_21_type") != null && intent.getStringExtra("index_21_type") != ""){
        		// In this branch each field keeps its empty default unless its extra is present.
        		// cname, oname, taboo, badreaction and interact are read from st_21_ keys, while
        		// the others use index_21_ keys.
        		typeText = intent.getStringExtra("index_21_type");
        	}
        	if(intent.getStringExtra("st_21_cname") != null && intent.getStringExtra("st_21_cname") != ""){
        		cnameText = intent.getStringExtra("st_21_cname");
        	}
        	if(intent.getStringExtra("index_21_ename") != null && intent.getStringExtra("index_21_ename") != ""){
                enameText = intent.getStringExtra("index_21_ename");
            }
        	if(intent.getStringExtra("st_21_oname") != null && intent.getStringExtra("st_21_oname") != ""){
        		onameText = intent.getStringExtra("st_21_oname");
        	}
        	if(intent.getStringExtra("index_21_spec") != null && intent.getStringExtra("index_21_spec") != ""){
                specText = intent.getStringExtra("index_21_spec");
            }
            if(intent.getStringExtra("index_21_clinical") != null){
            	if(intent.getStringExtra("index_21_clinical") != ""){
            		clinicalText = intent.getStringExtra("index_21_clinical");
            	}
            }
            if(intent.getStringExtra("index_21_usage") != null && intent.getStringExtra("index_21_usage") != ""){
                usageText = intent.getStringExtra("index_21_usage");
            }
            if(intent.getStringExtra("st_21_taboo") != null && intent.getStringExtra("st_21_taboo") != ""){
            	tabooText = intent.getStringExtra("st_21_taboo");
            }
            if(intent.getStringExtra("index_21_special") != null && intent.getStringExtra("index_21_special") != ""){
            	specialText =  intent.getStringExtra("index_21_special");
            }
            if(intent.getStringExtra("index_21_note") != null && intent.getStringExtra("index_21_note") != ""){
            	noteText = intent.getStringExtra("index_21_note");
            }
            if(intent.getStringExtra("index_21_condition") != null && intent.getStringExtra("index_21_condition") != ""){
            	conditionText = intent.getStringExtra("index_21_condition");
            }
            if(intent.getStringExtra("st_21_badreaction") != null && intent.getStringExtra("st_21_badreaction") != ""){
            	badReactionText = intent.getStringExtra("st_21_badreaction");
            }
            if(intent.getStringExtra("index_21_overtake") != null && intent.getStringExtra("index_21_overtake") != ""){
            	overtakeText = intent.getStringExtra("index_21_overtake"); 
            }
            if(intent.getStringExtra("st_21_interact") != null && intent.getStringExtra("st_21_interact") != ""){
            	interactText = intent.getStringExtra("st_21_interact");
            }
        }
        
        // Runs after all fields are set, because initViews decides each section's visibility from
        // them.
        initViews();
    }
   
}
