/*
 * Builds share content on the symptom detail screen when a share button is clicked: formatted text
 * from the shown record plus PNG bytes of the displayed picture. Both go through ShareUtil with a
 * single ShareAdapter callback that is created once at construction.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.ImageView;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.adapter.ShareAdapter;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;

import java.text.MessageFormat;

class SymptomShareClickListener implements View.OnClickListener {
  final SymptomDetail detail;

  com.umeng.api.sns.n shareService;

  SymptomShareClickListener(final SymptomDetail detail) {
    this.detail = detail;
    shareService = new ShareAdapter(detail);
  }

  /**
   * Share text combines the symptom name with a link built from its id; the image is taken from
   * whatever the picture view currently shows.
   */
  @Override
  public void onClick(final View view) {
    // The inner format fills the link template with the record id, and the outer one puts the name
    // and that link into the description template. A missing favorData value is formatted as the
    // text null.
    final String string = MessageFormat.format(
        detail.getString(R.string.symptom_share_desc),
        detail.favorData.get("zz_name"), MessageFormat.format(
            detail.getString(R.string.selfcheck_detail_html5),
            detail.favorData.get("id")));
    // If the picture view has no drawable, or one without a size, bytes is null and only the text
    // is shared.
    final byte[] bytes = ShareUtil.bitmapToBytes(ShareUtil
        .drawableToBitmap(((ImageView) detail.findViewById(R.id.picname)).getDrawable()));
    // The clicked view's id is passed on unchanged as the which argument.
    ShareUtil.share(view.getContext(), view.getId(), string, bytes,
        shareService);
  }
}
