/*
 * Toggles whether the shown symptom detail is a favourite, using the clicked view's tag as the
 * current state. A null or add tag saves favorData through favorManager.matches, and a cancel tag
 * removes it by its "id". After a successful change the tag flips to the other string and
 * setFavorState is told, so the next click takes the opposite branch. A failure leaves the tag
 * unchanged and only shows a toast.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.globalsearch.R;

class FavoriteClickListener implements View.OnClickListener {
  final SymptomDetail detail;

  FavoriteClickListener(final SymptomDetail detail) {
    this.detail = detail;
  }

  @Override
  public void onClick(final View view) {
    // Until the detail has loaded, favorData is null or empty, so a click here reports an add
    // failure whatever the tag says.
    if (detail.favorData == null || detail.favorData.size() == 0) {
      Toast.makeText(detail, R.string.add_favor_fail, Toast.LENGTH_SHORT)
          .show();
    } else {
      final Resources resources = detail.getResources();
      // A view with no tag yet counts as not favourited and takes the add branch.
      if (view.getTag() == null
          || resources.getString(R.string.add_favor).equals(
              view.getTag().toString())) {
        if (detail.favorManager.matches(detail.favorData)) {
          view.setTag(resources.getString(R.string.cancel_favor));
          detail.setFavorState(view.getTag().toString());
          Toast.makeText(detail, R.string.add_favor_sucess, Toast.LENGTH_SHORT)
              .show();
        } else {
          Toast.makeText(detail, R.string.add_favor_fail, Toast.LENGTH_SHORT)
              .show();
        }
      } else if (resources.getString(R.string.cancel_favor).equals(
          view.getTag().toString())) {
        // This branch runs only for the cancel tag. A tag that matches neither string skips both
        // branches, and the click does nothing.
        if (detail.favorManager.delete(((String) detail.favorData.get("id")))) {
          view.setTag(resources.getString(R.string.add_favor));
          detail.setFavorState(view.getTag().toString());
          Toast.makeText(detail, R.string.del_favor_sucess, Toast.LENGTH_SHORT)
              .show();
        } else {
          Toast.makeText(detail, R.string.del_favor_fail, Toast.LENGTH_SHORT)
              .show();
        }
      }
    }
  }
}
