/*
 * Toggles whether the shown YangSheng article is a favourite, using the clicked view's tag as the
 * current state. A null or add tag saves detailData through favorManager.matches, and a cancel tag
 * deletes it by its "id". A successful change flips the tag and updates setFavorState, so the next
 * click takes the other branch. A failure only shows a long toast.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.globalsearch.R;

class YangShengFavoriteClickListener implements View.OnClickListener {
  final YangShengDetail detail;

  YangShengFavoriteClickListener(final YangShengDetail detail) {
    this.detail = detail;
  }

  @Override
  public void onClick(final View view) {
    // An unloaded or empty detailData always reports an add failure.
    if (detail.detailData == null || detail.detailData.size() == 0) {
      Toast.makeText(detail, R.string.add_favor_fail, Toast.LENGTH_SHORT)
          .show();
    } else {
      final Resources resources = detail.getResources();
      if (view.getTag() == null
          || resources.getString(R.string.add_favor).equals(
              view.getTag().toString())) {
        // A true return from matches is treated as a successful save.
        if (detail.favorManager.matches(detail.detailData)) {
          view.setTag(resources.getString(R.string.cancel_favor));
          detail.setFavorState(view.getTag().toString());
          Toast.makeText(detail, R.string.add_favor_sucess, Toast.LENGTH_LONG)
              .show();
        } else {
          Toast.makeText(detail, R.string.add_favor_fail, Toast.LENGTH_LONG)
              .show();
        }
      } else if (resources.getString(R.string.cancel_favor).equals(
          view.getTag().toString())) {
        // Here the removal toast is shown before the tag flips, but the final tag and favour state
        // match the add branch's pattern.
        if (detail.favorManager.delete(((String) detail.detailData.get("id")).toString())) {
          Toast.makeText(detail, R.string.del_favor_sucess, Toast.LENGTH_LONG)
              .show();
          view.setTag(resources.getString(R.string.add_favor));
          detail.setFavorState(view.getTag().toString());
        } else {
          Toast
              .makeText(detail, R.string.del_favor_fail, Toast.LENGTH_LONG)
              .show();
        }
      }
    }
  }
}
