/*
 * Opens the second-level medicine list for a tapped category. The adapter item must be a map with
 * a "name" entry. That name is passed as the "name" extra to Tumor_Medicines_Second and sent with
 * the user id as an analytics event before the screen starts. A null item throws when its name is
 * read.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class MedicineCategoryItemClickListener implements
        AdapterView.OnItemClickListener {

    final Tumor_Medicines activity;

    MedicineCategoryItemClickListener(Tumor_Medicines activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        @SuppressWarnings("unchecked")
        HashMap<String, String> data = (HashMap<String, String>) parent
                .getItemAtPosition(position);
        Intent intent = new Intent(activity,
                Tumor_Medicines_Second.class);

        intent.putExtra("name", data.get("name"));
        EventHook.getInstance(activity).sendEventMsg("常用药品-药品分类",
                activity.userId, data.get("name"));
        activity.startActivity(intent);

    }

}
