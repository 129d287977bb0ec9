/*
 * Shows one wiki entry. onCreate reads the entry id from the intent, registers the screen, sets up
 * the title bar and a cancelable loading dialog, and then starts a WikiDetailTask. showWikiData
 * fills two labeled rows, name and description, from a loaded map.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;

import java.util.HashMap;

public class WikiDetailActivity extends BaseActivity {
	String wikiId;
	YaodianApi helper;
	HashMap wikiData;
	AlertDialog loadingDialog;
	
	
	private void initTitleAndDialog(){
		setupExitButton(this);
		setupReloadButton();
		updateOperateMenu(false,false,false);
		setTitleText("百科详情");
		loadingDialog = new AlertDialog.Builder(this)
		.setTitle("提示").setMessage("加载详细信息...")
		.setCancelable(true).create();  
	}
	
	void showWikiData(HashMap data){
		showLabeledItem(R.id.tab_detail_title_1,R.id.tab_detail_content_1,R.id.title_layout1,"名称", (String)data.get("wiki_name_ik"));
		// The description is trimmed before display, so the map must hold a non-null String under
		// "wiki_desc_ik" or this line throws.
		showLabeledItem(R.id.tab_detail_title_2,R.id.tab_detail_content_2,R.id.title_layout2,"详情", ((String)data.get("wiki_desc_ik")).trim());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_no_tab_detail);
		Intent startingIntent = getIntent();
		ActivityRegistry.getInstance().addActivity(this);
		wikiId = startingIntent.getStringExtra("id");
		helper = YaodianApi.getInstance(this);
		initTitleAndDialog();
		// helper and the dialog are set before the task starts, so both exist by the time it runs.
		new WikiDetailTask(this).execute(new Void[0]);
	}

}
