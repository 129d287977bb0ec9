/*
 * Looks up the share menu layout in DaifuDetail on every click and switches it between GONE and
 * VISIBLE, keeping no state of its own.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;

/**
 * Shows or hides the share menu of a DaifuDetail on each click.
 */
class DaifuShareMenuToggleListener implements View.OnClickListener {
    final DaifuDetail activity;

    @Override
    public void onClick(View v) {
        // Because the layout is looked up fresh on each click, the listener follows whichever view
        // currently has this id.
        LinearLayout shareLayout = (LinearLayout) activity.findViewById(R.id.share_menu_layout);

        // Only GONE counts as hidden, so a menu that is INVISIBLE is set to GONE on click.
        if (shareLayout.getVisibility() == View.GONE) {
            shareLayout.setVisibility(View.VISIBLE);
        }
        else {
            shareLayout.setVisibility(View.GONE);
        }
    }

    DaifuShareMenuToggleListener(DaifuDetail detail) {
        super();
        activity = detail;
    }
}
