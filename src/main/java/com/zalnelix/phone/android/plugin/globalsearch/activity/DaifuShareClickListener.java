/*
 * Builds a share message for the doctor shown in DaifuDetail and hands it to ShareUtil.share when
 * a share button is clicked. The clicked view's id goes along with the message, and the
 * ShareAdapter made in the constructor is passed as the listener.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.adapter.ShareAdapter;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;

import java.text.MessageFormat;

/**
 * Shares a doctor from DaifuDetail as text, built from the doctor's "name" and "id" in detailData.
 */
class DaifuShareClickListener implements View.OnClickListener {
    com.umeng.api.sns.n shareListener;
    final DaifuDetail activity;

    @Override
    public void onClick(View view) {
        // The outer template receives the name as argument 0 and, as argument 1, the link produced
        // by formatting daifu_share_html5 with the id.
        String dataMessage = MessageFormat.format(activity.getString(R.string.daifu_share_desc), new Object[] {
                activity.detailData.get("name"), MessageFormat.format(activity.getString(R.string.daifu_share_html5), new Object[] {
                    activity.detailData.get("id")
                })
        });
        // Always null, so no binary payload is passed with the share.
        byte rawData[] = null;
        // detailData must already hold the loaded doctor. A missing "name" or "id" is formatted by
        // MessageFormat as the text null rather than throwing. Passing view.getId() lets one
        // listener instance be attached to several share buttons.
        ShareUtil.share(view.getContext(), view.getId(), dataMessage, rawData, shareListener);
    }

    DaifuShareClickListener(DaifuDetail detail) {
        super();
        activity = detail;
        // Each listener gets its own ShareAdapter, created for the same activity.
        shareListener = new ShareAdapter(detail);
    }
}
