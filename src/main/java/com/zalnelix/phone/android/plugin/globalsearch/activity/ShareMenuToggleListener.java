/*
 * Toggles the detail page's share menu: a GONE menu becomes VISIBLE, and any other state,
 * INVISIBLE included, becomes GONE.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;

class ShareMenuToggleListener implements View.OnClickListener {

    final CrudeDrugsDetail detail;

    ShareMenuToggleListener(CrudeDrugsDetail activity) {
        detail = activity;
    }

    public void onClick(View view) {
        // The menu is looked up on every click, so it must exist in the activity's layout.
        LinearLayout shareMenuLayout = (LinearLayout)detail.findViewById(R.id.share_menu_layout);
        if(shareMenuLayout.getVisibility() == View.GONE) {
            shareMenuLayout.setVisibility(View.VISIBLE);
        } else {
            shareMenuLayout.setVisibility(View.GONE);
        }
    }
}
