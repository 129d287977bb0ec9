/*
 * Handles taps in the second-level medicine list. A null item requests the next page through
 * LoadMoreSecondTask. Any other item is a medicine row: it opens Tumor_Medicines_Detail with
 * selected fields copied as separate extras plus the whole row, after logging an analytics event.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class SecondItemClickListener implements AdapterView.OnItemClickListener {
    final Tumor_Medicines_Second activity;
    private final ProgressBar progressBar;
    
    SecondItemClickListener(Tumor_Medicines_Second activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        @SuppressWarnings("unchecked")
        HashMap<String, String> data = (HashMap<String, String>) parent
                .getItemAtPosition(position);
        // While the given progress bar is visible, a tap on a null item does nothing; otherwise
        // one more page is requested.
        if(data==null){
        	if(progressBar.getVisibility()==View.VISIBLE){
                
            }else{
            	new LoadMoreSecondTask(activity).execute(new String[0]);
            }
        }else{
        	Intent intent = new Intent(activity,
                    Tumor_Medicines_Detail.class);
            // Null fields are left out of the intent. Keys are renamed unevenly: cname, oname,
            // taboo, badreaction and interact go out under "st_21_" names, while the other fields
            // keep their "index_21_" names. The detail screen must read these exact keys, so
            // changing one side alone breaks that field.
            if (data.get("index_21_type") != null&&data.get("index_21_type")!="") {
                intent.putExtra("index_21_type", data.get("index_21_type"));
            }
            if (data.get("index_21_cname") != null&&data.get("index_21_cname")!="") {
                intent.putExtra("st_21_cname", data.get("index_21_cname"));
            }
            if (data.get("index_21_oname") != null&&data.get("index_21_oname")!="") {
                intent.putExtra("st_21_oname", data.get("index_21_oname"));
            }
            if (data.get("index_21_taboo") != null&&data.get("index_21_taboo")!="") {
                intent.putExtra("st_21_taboo", data.get("index_21_taboo"));
            }
            if (data.get("index_21_badreaction") != null&&data.get("index_21_badreaction")!="") {
                intent.putExtra("st_21_badreaction",
                        data.get("index_21_badreaction"));
            }
            if (data.get("index_21_interact") != null&&data.get("index_21_interact")!="") {
                intent.putExtra("st_21_interact",
                        data.get("index_21_interact"));
            }
            if (data.get("index_21_ename") != null&&data.get("index_21_ename")!="") {
                intent.putExtra("index_21_ename",
                        data.get("index_21_ename"));
            }
            if (data.get("index_21_spec") != null&&data.get("index_21_spec")!="") {
                intent.putExtra("index_21_spec",
                        data.get("index_21_spec"));
            }
            if (data.get("index_21_clinical") != null&&data.get("index_21_clinical")!="") {
                intent.putExtra("index_21_clinical",
                        data.get("index_21_clinical"));
            }
            if (data.get("index_21_usage") != null&&data.get("index_21_usage")!="") {
                intent.putExtra("index_21_usage",
                        data.get("index_21_usage"));
            }
            if (data.get("index_21_special") != null&&data.get("index_21_special")!="") {
                intent.putExtra("index_21_special",
                        data.get("index_21_special"));
            }
            if (data.get("index_21_note") != null&&data.get("index_21_note")!="") {
                intent.putExtra("index_21_note",
                        data.get("index_21_note"));
            }
            if (data.get("index_21_condition") != null&&data.get("index_21_condition")!="") {
                intent.putExtra("index_21_condition",
                        data.get("index_21_condition"));
            }
            if (data.get("index_21_overtake") != null&&data.get("index_21_overtake")!="") {
                intent.putExtra("index_21_overtake",
                        data.get("index_21_overtake"));
            }
            // The event is sent before the detail screen starts, with the medicine's
            // "index_21_cname" value as its label and the user id.
            EventHook.getInstance(activity).sendEventMsg("常用药品-药品分类-药品详细",
                    activity.userId, data.get("index_21_cname"));
            // The whole row map is also attached as "data", so the detail screen receives every
            // field, including ones skipped above.
            intent.putExtra("data", data);
            activity.startActivity(intent);
        }
        

    }
}
