/*
 * Turns a tap on a search result row into a detail view: the row's backing map is fetched from the
 * adapter by position and handed to the activity's openDetail.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class GlobalSearchItemClickListener implements AdapterView.OnItemClickListener {

    final GlobalSearchActivity activity;
    
    GlobalSearchItemClickListener(GlobalSearchActivity activity) {
        this.activity = activity;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap item = (HashMap)parent.getItemAtPosition(position);
        activity.openDetail(item);
    }

}
