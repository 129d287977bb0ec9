/*
 * Shares the crude-drug detail shown by a CrudeDrugsDetail. One instance can serve several share
 * buttons, because the clicked view's id is passed to ShareUtil.share to pick the target.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.adapter.ShareAdapter;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;

import java.text.MessageFormat;

class ShareClickListener implements View.OnClickListener {

	com.umeng.api.sns.n shareContent;
    final CrudeDrugsDetail detail;

    ShareClickListener(CrudeDrugsDetail activity) {
        detail = activity;
        shareContent = new ShareAdapter(detail);
    }

    public void onClick(View view) {
        Object drugName = detail.detailData.get("name");
        // The description resource receives {0} = the drug name and {1} = the html5 resource
        // formatted with the drug id. detailData must already be loaded, since it is read without
        // a null check.
        String shareText = MessageFormat.format(detail.getString(R.string.crude_share_desc), drugName, MessageFormat.format(detail.getString(R.string.crude_share_html5), detail.detailData.get("id")));
        // No image bytes are sent with the share.
        byte[] bytes = null;
		ShareUtil.share(view.getContext(), view.getId(), shareText, bytes, shareContent);
    }
}
