/*
 * Handles taps on the crude-drug result list. A row backed by a HashMap sends an analytics event
 * and opens CrudeDrugsDetail with that row's id and name. A row with no item behind it starts
 * another CrudeDrugsLoadTask, unless the progress bar shows a load is already running.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class CrudeDrugsItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {
    final CrudeDrugsSearchResult result;
    private final ProgressBar progressBar;

    CrudeDrugsItemClickListener(CrudeDrugsSearchResult result,
            ProgressBar progressBar) {
        this.result = result;
        this.progressBar = progressBar;
    }

    @SuppressWarnings("rawtypes")
	@Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        HashMap curr = (HashMap) parent.getItemAtPosition(position);
        // getItemAtPosition returns null for a footer row, so a null item is how the "show more"
        // row is told apart from a real result.
        if (curr != null) {
            EventHook.getInstance(result).sendEventMsg(
                    "中药药材-详细页名称记录", result.userId,
                    (String) curr.get("name"));
            Intent intent = new Intent(result, CrudeDrugsDetail.class);
            intent.putExtra("id", (String) curr.get("id"));
            intent.putExtra("name", (String) curr.get("name"));
            intent.putExtra("from", "list");
            result.startActivity(intent);
        } else {
            // The last row is used as a 'show more' button.
            // 显示加载更多数据
            if (progressBar.getVisibility() != View.VISIBLE) {
                // The visible progress bar serves as the busy flag, so repeated taps during a load
                // do not start duplicate page requests.
                new CrudeDrugsLoadTask(result).execute();
            }
        }

    }
}
