/*
 * Share click handler for the drug detail screen. It fills the agentia_share_desc pattern with the
 * drug name as {0} and, as {1}, the agentia_share_html5 link filled with the drug id. The text
 * then goes to ShareUtil.share with no picture, the clicked view's id and one ShareAdapter.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.adapter.ShareAdapter;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;

import java.text.MessageFormat;

/**
 * 点击分享按钮分享
 * 
 * 
 */
class AgentiaShareClickListener implements View.OnClickListener {
	final AgentiaDetail detail;
	
	/**
	 * A ShareAdapter is built once per listener and reused for every share click.
	 */
	com.umeng.api.sns.n shareHandler;

	AgentiaShareClickListener(AgentiaDetail detail) {
		this.detail = detail;

		this.shareHandler = new ShareAdapter(detail);
	}

	/**
	 * The share text is built from the detail name and an HTML5 link built from the detail id. It
	 * needs detailData to be loaded before the click.
	 */
	@Override
	public void onClick(View v) {
		// 发无图片分享
		String desc = MessageFormat.format(detail.getString(R.string.agentia_share_desc), 
				detail.detailData.get("name"), 
				MessageFormat.format(detail.getString(R.string.agentia_share_html5), 
						detail.detailData.get("id"))); 

		// A null picture sends a text-only share.
		byte[] picture = null;
		// The clicked view's id is passed on, so the same listener can be set on more than one
		// share button.
		ShareUtil.share(v.getContext(), v.getId(), desc, picture,
				this.shareHandler);
	}

}
