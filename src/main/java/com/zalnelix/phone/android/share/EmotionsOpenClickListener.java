/*
 * Opens the Emotions activity for a result under REQ_EMO when the bound view is clicked, so the
 * reply reaches ShareCommentsActivity tagged with that code.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.zhufu.Emotions;

class EmotionsOpenClickListener implements View.OnClickListener {
	
	final ShareCommentsActivity activity;
	
	EmotionsOpenClickListener(ShareCommentsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Emotions.class);
		activity.startActivityForResult(intent, Constants.REQ_EMO);//打开表情！
	}

}
