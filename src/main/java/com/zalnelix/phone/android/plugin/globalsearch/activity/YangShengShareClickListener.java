/*
 * Shares the shown article. The description template is filled with the title and a link built
 * from a second template and the id, and the current image is converted to bytes. Both go to
 * ShareUtil together with the clicked view's id.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.ImageView;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.adapter.ShareAdapter;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;

import java.text.MessageFormat;

class YangShengShareClickListener implements View.OnClickListener {
  com.umeng.api.sns.n shareService;

  final YangShengDetail detail;

  YangShengShareClickListener(final YangShengDetail detail) {
    this.detail = detail;
    // One share service is created per listener and reused on every click.
    shareService = new ShareAdapter(detail);
  }

  @Override
  public void onClick(final View view) {
    final String text = MessageFormat.format(
        detail.getString(R.string.yangsheng_share_desc),
        detail.detailData.get("title"), MessageFormat.format(
            detail.getString(R.string.yangsheng_share_html5),
            detail.detailData.get("id")));
    // Uses whatever drawable the image view holds when the click happens.
    final byte[] bytes = ShareUtil.bitmapToBytes(ShareUtil.drawableToBitmap(((ImageView) detail
        .findViewById(R.id.image)).getDrawable()));
    ShareUtil.share(view.getContext(), view.getId(), text, bytes, shareService);
  }
}
