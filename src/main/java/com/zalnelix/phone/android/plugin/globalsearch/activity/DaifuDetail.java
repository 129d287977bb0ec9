/*
 * Shows a doctor's profile as labeled rows and wires up the favor, share and exit controls. When
 * opened from favorites, it reads the full record from the "data" extra and fills the rows at
 * once. From any other source it keeps only the "id" and starts DaifuDetailLoadTask. In both paths
 * the favor button text is set from DaifuFavorDao before rows appear. An analytics event carrying
 * the item name ends onCreate.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.business.DaifuFavorDao;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;

import java.util.HashMap;

public class DaifuDetail extends BaseActivity {

	private String itemName;
	private TextView collectText;
	private ImageView collectButton;
	DaifuFavorDao favorManager;
	YaodianApi manager;
	/**
	 * Set here only in the favor path, from the "data" extra; in the id path this class leaves it
	 * null.
	 */
	HashMap detailData;
	LinearLayout describeLayout;
	/**
	 * Set only in the id path of onCreate.
	 */
	String docId;

	/**
	 * Built in onCreate but not shown there; it is cancelable, so the user can dismiss it.
	 */
	AlertDialog loadingDialog;

	private LinearLayout createDescribeItem() {
		// Inflated with a null parent, so each row is a new detached view that the caller must add
		// itself.
		LinearLayout item = (LinearLayout) getLayoutInflater().inflate(
				R.layout.common_describe_item,
				null);
		return item;
	}

	/**
	 * Appends one label/value row for each field among name, keshi, zhicheng, shanchang, yydizhi,
	 * yyzenmezou and jianjie that is present and non-empty, in that order. For example, a record
	 * with only name and jianjie gives two rows. It then attaches listeners to the favor and share
	 * buttons. collectButton must already be set by onCreate, and a second call adds the rows
	 * again.
	 */
	LinearLayout fillDescribeItems(LinearLayout describeLayout,
			HashMap detailData) {
		View root = describeLayout;
		LinearLayout describeC = (LinearLayout) root
				.findViewById(R.id.descibe_content);
		if (detailData.get("name") != null
				&& !detailData.get("name").toString().equals("")) {
			LinearLayout descibeI = createDescribeItem();
			// Each row finds its label and value views by tag, so common_describe_item must carry
			// the tipTxt and showTxt tags.
			TextView tipTxt = (TextView) descibeI.findViewWithTag("tipTxt");
			tipTxt.setText("医生名字");
			TextView showTxt = (TextView) descibeI.findViewWithTag("showTxt");
			showTxt.setText(detailData.get("name").toString());
			describeC.addView(descibeI);
		}
		if (detailData.get("keshi") != null
				&& !detailData.get("keshi").toString().equals("")) {
			LinearLayout descibeI = createDescribeItem();
			TextView tipTxt = (TextView) descibeI.findViewWithTag("tipTxt");
			tipTxt.setText("所在科室");
			TextView showTxt = (TextView) descibeI.findViewWithTag("showTxt");
			showTxt.setText(detailData.get("keshi").toString());
			describeC.addView(descibeI);
		}
		if (detailData.get("zhicheng") != null
				&& !detailData.get("zhicheng").toString().equals("")) {
			LinearLayout descibeI = createDescribeItem();
			TextView tipTxt = (TextView) descibeI.findViewWithTag("tipTxt");
			tipTxt.setText("医生职称");
			TextView showTxt = (TextView) descibeI.findViewWithTag("showTxt");
			showTxt.setText(detailData.get("zhicheng").toString());
			describeC.addView(descibeI);
		}
		if (detailData.get("shanchang") != null
				&& !detailData.get("shanchang").toString().equals("")) {
			LinearLayout descibeI = createDescribeItem();
			TextView tipTxt = (TextView) descibeI.findViewWithTag("tipTxt");
			tipTxt.setText("医生擅长");
			TextView showTxt = (TextView) descibeI.findViewWithTag("showTxt");
			showTxt.setText(detailData.get("shanchang").toString());
			describeC.addView(descibeI);
		}
		if (detailData.get("yydizhi") != null
				&& !detailData.get("yydizhi").toString().equals("")) {
			LinearLayout descibeI = createDescribeItem();
			TextView tipTxt = (TextView) descibeI.findViewWithTag("tipTxt");
			tipTxt.setText("医院地址");
			TextView showTxt = (TextView) descibeI.findViewWithTag("showTxt");
			showTxt.setText(detailData.get("yydizhi").toString());
			describeC.addView(descibeI);
		}
		if (detailData.get("yyzenmezou") != null
				&& !detailData.get("yyzenmezou").toString().equals("")) {
			LinearLayout descibeI = createDescribeItem();
			TextView tipTxt = (TextView) descibeI.findViewWithTag("tipTxt");
			tipTxt.setText("行车路线");
			TextView showTxt = (TextView) descibeI.findViewWithTag("showTxt");
			showTxt.setText(detailData.get("yyzenmezou").toString());
			describeC.addView(descibeI);
		}

		if (detailData.get("jianjie") != null
				&& !detailData.get("jianjie").toString().equals("")) {
			LinearLayout descibeI = createDescribeItem();
			TextView tipTxt = (TextView) descibeI.findViewWithTag("tipTxt");
			tipTxt.setText("医生简介");
			TextView showTxt = (TextView) descibeI.findViewWithTag("showTxt");
			showTxt.setText(detailData.get("jianjie").toString());
			describeC.addView(descibeI);
		}

		LinearLayout itemMenus = (LinearLayout) findViewById(R.id.detail_operate_menu);
		itemMenus.setBackgroundResource(ShareUtil.getMenuBackground(2));
		ImageView shareImage = (ImageView) findViewById(R.id.share_btn);
		collectButton.setOnClickListener(new FavorClickListener(this));
		
		shareImage.setOnClickListener(new DaifuShareMenuToggleListener(this));

		// This one listener instance serves all five share buttons.
		DaifuShareClickListener shareClickListener = new DaifuShareClickListener(this);
		ImageView shareSina = (ImageView) findViewById(R.id.share_sina);
		shareSina.setOnClickListener(shareClickListener);
		ImageView shareTenc = (ImageView) findViewById(R.id.share_tenc);
		shareTenc.setOnClickListener(shareClickListener);
		ImageView shareRenren = (ImageView) findViewById(R.id.share_renren);
		shareRenren.setOnClickListener(shareClickListener);
		ImageView shareKaixin = (ImageView) findViewById(R.id.share_kaixin);
		shareKaixin.setOnClickListener(shareClickListener);
		ImageView shareTel = (ImageView) findViewById(R.id.share_tel);
		shareTel.setOnClickListener(shareClickListener);

		return describeLayout;
	}

	/**
	 * Changes the favor button's tag and caption to the given word but keeps the same image. The
	 * tag holds the same text as the caption.
	 */
	void setFavorState(String word) {
		collectButton.setImageResource(R.drawable.add_favor_btn_selector);
		collectButton.setTag(word);
		collectText.setText(word);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater factory = this.getLayoutInflater();
		setContentView(R.layout.daifu_detail);
		manager = YaodianApi.getInstance(this);
		collectButton = (ImageView) findViewById(R.id.collect_btn);
		favorManager = new DaifuFavorDao(this);
		collectText = (TextView) findViewById(R.id.collect_txt);
		final LinearLayout detailRoot = (LinearLayout) findViewById(R.id.daifu_detail_root);
		// With a non-null parent, inflate attaches common_describe to detailRoot and returns
		// detailRoot itself. So describeLayout is the page root, and fillDescribeItems searches
		// that whole tree for descibe_content.
		describeLayout = (LinearLayout) factory.inflate(
				R.layout.common_describe, detailRoot);
		loadingDialog = new AlertDialog.Builder(this).setTitle("提示")
				.setMessage("加载详细信息...").setCancelable(true).create();
		LinearLayout commentLayout = (LinearLayout) findViewById(R.id.comment_layout);
		commentLayout.setVisibility(View.GONE);

		TextView titleText = (TextView) findViewById(R.id.title_txt);
		itemName = getIntent().getStringExtra("name");
		// With no usable name extra, the title falls back to the app name.
		if (itemName != null && itemName.length() > 0) {
			titleText.setText(itemName);
		} else {
			String appname = getResources().getString(R.string.app_name);
			titleText.setText(appname);
		}
		if (getIntent().getStringExtra("from") != null
				&& getIntent().getStringExtra("from").length() > 0
				&& getIntent().getStringExtra("from").equals("favor")) {
			// The favor path needs the "data" extra to be a HashMap that holds an "id".
			detailData = (HashMap) getIntent().getSerializableExtra("data");
			if (favorManager.existsById((String) detailData.get("id"))) {
				// 收藏按钮上的文字
				setFavorState(getString(R.string.cancel_favor));
			}
			fillDescribeItems(describeLayout, detailData);
		} else {
			// Any other source passes only an id, and DaifuDetailLoadTask fetches the rest. The favor
			// check uses that id before the data arrives.
			docId = getIntent().getStringExtra("id");
			DebugLog.log("id " + docId);
			if (favorManager.existsById(docId)) {
				// 收藏按钮上的文字
				setFavorState(getString(R.string.cancel_favor));
			}
			new DaifuDetailLoadTask(this).execute(new Void[0]);
		}
		setupExitButton(this);
		setupReloadButton();
		// Sent on every creation. itemName may be null here, and the user id defaults to an empty
		// string when none is stored.
		EventHook.getInstance(DaifuDetail.this).sendEventMsg(
				"医院搜索-按科室-推荐大夫名称记录", PreferenceUtil2.getString(this, "login_userid",""), itemName);
		
	}

}
