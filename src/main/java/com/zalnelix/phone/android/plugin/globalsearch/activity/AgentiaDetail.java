/*
 * Shows the detail page of one herbal formula. onCreate reads the id and name from the launching
 * intent, logs the viewed name as an analysis event, and marks the favourite button if that name
 * is already saved. If the intent says it came from the favourites list, the detail map is taken
 * straight from the intent and bound at once. Otherwise the load is handed to
 * LoadAgentiaDetailTask. bindData fills twelve sections from the detailData map, hiding each one
 * whose text is empty, and only then attaches the favourite, share-menu and share-target
 * listeners.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.business.AgentiaFavorDao;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;

import java.util.HashMap;

public class AgentiaDetail extends BaseActivity {

    /**
     * Built in onCreate but not shown there; setCancelable(true) lets the back key dismiss it.
     */
    AlertDialog loadingDialog;
    /**
     * Null until it is filled from the intent or by the load; bindData reads it without a null
     * check, so it must be set before bindData runs.
     */
    HashMap detailData = null;
    YaodianApi dataManager;
    
	String drugId;

	private TextView collectTxt;
	private ImageView collectBtn;
	
    AgentiaFavorDao favoriteManager;
    private String drugName;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.agentia_detail);
        com.b.a.a.c(this);
		ActivityRegistry.getInstance().addActivity(this);
		Intent intent = getIntent();
		// Both values come from the launching intent; the name serves as the analytics value and
		// also as the key for the favourite lookup.
		drugId = intent.getStringExtra("id");
		drugName = intent.getStringExtra("name");
		dataManager = YaodianApi.getInstance(this);
        favoriteManager = AgentiaFavorDao.create(this);
        
        // 用户单击中药方剂之后，记录下来，用于分析
    	String userPhoneId = PreferenceUtil2.getString(this, "login_userid", "");
    	EventHook.getInstance(AgentiaDetail.this).sendEventMsg("中药方剂-详细页名称记录", userPhoneId, drugName);
		
        // Created before any loading starts below, so it already exists when a load begins.
        loadingDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("加载详细信息...").setCancelable(true).create();
        
        collectBtn = (ImageView) findViewById(R.id.collect_btn);
        collectTxt = (TextView) findViewById(R.id.collect_txt);
        // Only the already-favourited case changes the button; otherwise it keeps the image and
        // label from the layout.
        if (favoriteManager.existsByName(drugName)) {
            updateCollectState(getString(R.string.cancel_favor));
        }

        initViews();
        // The 'from' extra must be present, because equals is called on it directly. The value
        // 'favor' means the whole detail map was passed as the 'data' extra, so it is bound with
        // no network load; any other value hands the load to LoadAgentiaDetailTask.
        if(getIntent().getStringExtra("from").equals("favor")){
            detailData = (HashMap) getIntent().getSerializableExtra("data");
            bindData();
        }else {
            new LoadAgentiaDetailTask(this).execute(new Void[0]);
        }
	}
	
	/**
	 * Sets the fixed page title, hides the comment tab and shows the exit and reload buttons
	 * provided by BaseActivity.
	 */
	private void initViews() {
        TextView title = (TextView) findViewById(R.id.title_txt);
        title.setText("中药方剂信息");

        // 隐藏评论Tab
        LinearLayout comment = (LinearLayout) findViewById(R.id.comment_layout);
        comment.setVisibility(View.GONE);
        
        super.setupExitButton(this);
        super.setupReloadButton();		
	}
	
    /**
     * The same text becomes both the label and the button tag, so the tag records the current
     * favourite state. The image is reset to the same selector whatever the state, so only the
     * text and tag tell the states apart.
     */
    void updateCollectState(String state) {
        collectBtn.setImageResource(R.drawable.add_favor_btn_selector);
        collectBtn.setTag(state);
        collectTxt.setText(state);
    }
	
	/**
	 * Requires detailData to hold a String under every one of the twelve keys, because a missing
	 * key yields null and the toString call on it throws. A key whose value is empty hides its
	 * whole section instead of showing a blank: for example, usage equal to "" hides usage_layout
	 * while the other sections still show.
	 */
	final void bindData() {
        TextView name = (TextView) findViewById(R.id.name);
        TextView composition = (TextView) findViewById(R.id.composition);
        TextView preparation = (TextView) findViewById(R.id.preparation);
        TextView efficacy = (TextView) findViewById(R.id.efficacy);
        TextView usage = (TextView) findViewById(R.id.usage);
        TextView note = (TextView) findViewById(R.id.note);
        TextView ban = (TextView) findViewById(R.id.ban);
        TextView identify = (TextView) findViewById(R.id.identify);
        TextView source = (TextView) findViewById(R.id.source);
        TextView properties = (TextView) findViewById(R.id.properties);
        TextView specification = (TextView) findViewById(R.id.specification);
        TextView depot = (TextView) findViewById(R.id.depot);

        name.setText((CharSequence)detailData.get("name"));
        if (((String)detailData.get("composition")).toString().equals("")) {
        	LinearLayout compositionlayout = (LinearLayout)findViewById(R.id.composition_layout);
        	compositionlayout.setVisibility(View.GONE);
        } else {
            composition.setText((CharSequence)detailData.get("composition"));
        }
        
        if (((String)detailData.get("preparation")).toString().equals("")) {
        	LinearLayout preparationlayout = (LinearLayout)findViewById(R.id.preparation_layout);
        	preparationlayout.setVisibility(View.GONE);
        }else {
            preparation.setText((CharSequence)detailData.get("preparation"));
        }
        
        if (((String)detailData.get("efficacy")).toString().equals("")) {
        	LinearLayout efficacylayout = (LinearLayout)findViewById(R.id.efficacy_layout);
        	efficacylayout.setVisibility(View.GONE);
        } else {
            efficacy.setText((CharSequence)detailData.get("efficacy"));
        }
        
        if (((String)detailData.get("usage")).toString().equals("")) {
        	LinearLayout usagelayout = (LinearLayout)findViewById(R.id.usage_layout);
        	usagelayout.setVisibility(View.GONE);
        } else {
            usage.setText((CharSequence)detailData.get("usage"));
        }
        
        if (((String)detailData.get("note")).toString().equals("")) {
        	LinearLayout notelayout = (LinearLayout)findViewById(R.id.note_layout);
        	notelayout.setVisibility(View.GONE);
        } else {
            note.setText((CharSequence)detailData.get("note"));
        }
        
        if (((String)detailData.get("ban")).toString().equals("")) {
        	LinearLayout banlayout = (LinearLayout)findViewById(R.id.ban_layout);
        	banlayout.setVisibility(View.GONE);
        } else {
        	ban.setText((CharSequence)detailData.get("ban"));
        }
        
        if (((String)detailData.get("identify")).toString().equals("")) {
        	LinearLayout identifylayout = (LinearLayout)findViewById(R.id.identify_layout);
        	identifylayout.setVisibility(View.GONE);
        } else {
        	identify.setText((CharSequence)detailData.get("identify"));
        }
        
        if (((String)detailData.get("source")).toString().equals("")) {
        	LinearLayout sourcelayout = (LinearLayout)findViewById(R.id.source_layout);
        	sourcelayout.setVisibility(View.GONE);
        } else {
        	source.setText((CharSequence)detailData.get("source"));
        }
        
        if (((String)detailData.get("properties")).toString().equals("")) {
        	LinearLayout propertieslayout = (LinearLayout)findViewById(R.id.properties_layout);
        	propertieslayout.setVisibility(View.GONE);
        } else {
            properties.setText((CharSequence)detailData.get("properties"));
        }
        
        if (((String)detailData.get("specification")).toString().equals("")) {
        	LinearLayout specificationlayout = (LinearLayout)findViewById(R.id.specification_layout);
        	specificationlayout.setVisibility(View.GONE);
        } else {
            specification.setText((CharSequence)detailData.get("specification"));
        }
        
        if (((String)detailData.get("depot")).toString().equals("")) {
        	LinearLayout deipotlayout = (LinearLayout)findViewById(R.id.depot_layout);
        	deipotlayout.setVisibility(View.GONE);
        } else {
            depot.setText((CharSequence)detailData.get("depot"));
        }
        
        // Looked up again with the same id used in onCreate. The favourite click handler is
        // attached only here, so favouriting works only after data has been bound.
        collectBtn = (ImageView) findViewById(R.id.collect_btn);
        collectBtn.setOnClickListener(new AgentiaFavorClickListener(this));
        
        // set operate menu background
        LinearLayout shareMenuLayout = (LinearLayout) findViewById(R.id.detail_operate_menu);
        shareMenuLayout.setBackgroundResource(ShareUtil.getMenuBackground(2));
        // The share button opens and closes the share menu through AgentiaShareMenuListener.
        ImageView toggleShareBtn = (ImageView) findViewById(R.id.share_btn);
        AgentiaShareMenuListener agentiaShareMenuListener = new AgentiaShareMenuListener(this);
        toggleShareBtn.setOnClickListener(agentiaShareMenuListener);
        
        // One listener instance is shared by all five share-target buttons below.
        AgentiaShareClickListener shareClickListener = new AgentiaShareClickListener(this);
        ImageView shareSina = (ImageView) findViewById(R.id.share_sina);
        shareSina.setOnClickListener(shareClickListener);
        
        ImageView shareTenc = (ImageView) findViewById(R.id.share_tenc);
        shareTenc.setOnClickListener(shareClickListener);
        
        ImageView shareRenr = (ImageView) findViewById(R.id.share_renren);
        shareRenr.setOnClickListener(shareClickListener);
        
        ImageView shareKX = (ImageView) findViewById(R.id.share_kaixin);
        shareKX.setOnClickListener(shareClickListener);
        
        ImageView shareSms = (ImageView) findViewById(R.id.share_tel);
        shareSms.setOnClickListener(shareClickListener);

	}
}
