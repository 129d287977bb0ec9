/*
 * Opens a multi-choice dialog of eleven disease labels and checks those named in the
 * comma-separated text of detail.canji_TextView. The flags in detail.canji_selected are shared
 * with CanJiItemChangeListener, which toggles them, and with CanJiConfirmListener, which writes
 * the checked labels back. Because the flags are rebuilt from the text on each click, toggles made
 * before a cancel are lost.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

class CanJiClickListener implements View.OnClickListener{
	final Health_Profile_Detail detail;
	final String[] items;

	CanJiClickListener(final Health_Profile_Detail detail){
		this.detail=detail;
		// Label positions are the indexes into detail.canji_selected.
		this.items=new String[] {"无","高血压","糖尿病","冠心病","慢性阻塞性肺疾病",
				"肝炎","脑卒中","结核病","骨质酥松","肿瘤","其他"};
	}
	//疾病选择窗口
	public void onClick(View v) {
		// Entries in the comma-separated text that match no item are ignored. Flags are cleared
		// first, then set to true from the text.
		for(int j=0;j<detail.canji_selected.length;j++){
			detail.canji_selected[j]=false;
		}
		if(!detail.canji_TextView.getText().equals("")){
			String canji_split_string=detail.canji_TextView.getText().toString();
			String [] split_canji=canji_split_string.split(",");
			for(int i=0;i<split_canji.length;i++){
				for(int j=0;j<items.length;j++){
					if(items[j].equals(split_canji[i])){
						detail.canji_selected[j]=true;
					}
				}
			}
		}
		new AlertDialog.Builder(detail)
		.setTitle("请选择疾病情况")
		.setMultiChoiceItems(items, detail.canji_selected,new CanJiItemChangeListener(this))
		.setPositiveButton("确定",new CanJiConfirmListener(this))
		.setNegativeButton("取消", new CanJiCancelListener(this))
		.show();
		
	}
}
