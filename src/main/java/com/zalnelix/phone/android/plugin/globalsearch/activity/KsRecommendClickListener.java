/*
 * Opens DaifuDetail for a tapped recommended-doctor row, passing the row's id and name with from
 * set to "list", after logging the name as an analytics event for userId.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class KsRecommendClickListener implements AdapterView.OnItemClickListener {
    final KsIndex index;
    
    KsRecommendClickListener(KsIndex ksIndex) {
        index = ksIndex;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        HashMap map = (HashMap)parent.getItemAtPosition(position);
        // A row that carries no data map is ignored.
        if (map == null) {
            return;
        }
        Intent intent = new Intent(index, DaifuDetail.class);
        EventHook.getInstance(index).sendEventMsg("医院搜索-按科室-推荐大夫名称记录", index.userId, (String) map.get("name"));
        intent.putExtra("id", (String) map.get("id"));
        intent.putExtra("from", "list");
        intent.putExtra("name", (String) map.get("name"));
        index.startActivity(intent);
    }
}
