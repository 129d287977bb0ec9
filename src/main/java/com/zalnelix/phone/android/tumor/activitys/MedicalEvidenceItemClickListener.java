/*
 * Opens the detail screen for a tapped evidence row. The adapter's row map supplies the id and the
 * index_19_title title as intent extras. An analytics event tagged with the activity's user id is
 * sent before the screen starts.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class MedicalEvidenceItemClickListener implements OnItemClickListener {
   final MedicalEvidence activity;

   MedicalEvidenceItemClickListener(MedicalEvidence activity) {
      this.activity = activity;
   }

   @SuppressWarnings("unchecked")
   public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
      // A row without an id or index_19_title key puts a null extra.
      HashMap<String, String> row = (HashMap<String, String>)adapterView.getItemAtPosition(position);
      Intent intent = new Intent(activity, MedicalEvidence_Second.class);
      intent.putExtra("id", row.get("id"));
      intent.putExtra("name", row.get("index_19_title"));

      EventHook.getInstance(activity).sendEventMsg("常用资料-询证医学数据分级-详细信息", activity.userId, "");

      activity.startActivity(intent);
   }
}
