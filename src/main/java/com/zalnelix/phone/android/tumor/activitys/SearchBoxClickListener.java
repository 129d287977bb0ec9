/*
 * A click on Home's search field reopens its suggestion drop-down, but only while the field
 * already has focus.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class SearchBoxClickListener implements View.OnClickListener {
    final Home home;

    SearchBoxClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        if (home.searchText.isFocused()) {
            home.searchText.showDropDown();
        }
    }

}
