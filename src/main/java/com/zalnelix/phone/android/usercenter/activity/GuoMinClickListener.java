/*
 * Opens a multi-choice dialog of five drug labels and checks those named in the comma-separated
 * text of detail.guomin_TextView. The flags in detail.guomin_selected are shared with
 * GuoMinItemChangeListener, which toggles them, and with GuoMinConfirmListener, which writes the
 * checked labels back. Because the flags are rebuilt from the text on each click, toggles made
 * before a cancel are lost.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

class GuoMinClickListener implements View.OnClickListener{
   final Health_Profile_Detail detail;
   final String[] items;
   GuoMinClickListener(final Health_Profile_Detail detail){
	   this.detail=detail;
	   // Label positions are the indexes into detail.guomin_selected.
	   items= new String[] { "无", "青霉素", "磺胺", "链霉素", "其他" };
   }

	// 过敏药物选择窗口
	public void onClick(View v) {
		// Entries in the comma-separated text that match no item are ignored. Flags are cleared
		// first, then set to true from the text.
		for(int j=0;j<detail.guomin_selected.length;j++){
			detail.guomin_selected[j]=false;
		}
		if(!detail.guomin_TextView.getText().equals("")){
			String guomin_split_string=detail.guomin_TextView.getText().toString();
			String [] split_guomin=guomin_split_string.split(",");
			for(int i=0;i<split_guomin.length;i++){
				for(int j=0;j<items.length;j++){
					if(items[j].equals(split_guomin[i])){
						detail.guomin_selected[j]=true;
					}
				}
			}
		}
		new AlertDialog.Builder(detail)
		.setTitle("请选择过敏药物")
		.setMultiChoiceItems(items, detail.guomin_selected,new GuoMinItemChangeListener(this))
		.setPositiveButton("确定",new GuoMinConfirmListener(this))
		.setNegativeButton("取消", new GuoMinCancelListener (this))
		.show();
		
	}
}
