/*
 * Maps a tapped CommonData row to its target screen by the row's "name" value, logs the choice
 * through EventHook, and starts that screen. Each of the four recognised names stores its Intent
 * in commonData.intent before the shared startActivity call.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class CommonDataItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CommonData commonData;

    CommonDataItemClickListener(CommonData common) {
        super();
        commonData = common;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Rows are maps with a "name" key. Each comparison puts the literal first, so a null name
        // simply matches nothing instead of throwing.
        HashMap<String, String> item = (HashMap) parent.getItemAtPosition(position);
        String name = item.get("name");
        if ("WHO毒性分级".equals(name) ) {
            EventHook.getInstance(commonData).sendEventMsg("常用资料-WHO毒性分析", commonData.userId, "");
            commonData.intent = new Intent(commonData, WHO.class);
        }else if("询证医学数据分级".equals(name)){
            EventHook.getInstance(commonData).sendEventMsg("常用资料-询证医学数据分级", commonData.userId, "");
            commonData.intent = new Intent(commonData, MedicalEvidence.class);
        }else if("计算器".equals(name)){
            EventHook.getInstance(commonData).sendEventMsg("常用资料-计算器", commonData.userId, "");
            commonData.intent = new Intent(commonData, Calculator.class);
        }else if("TNM分期肿瘤列表".equals(name)){
            EventHook.getInstance(commonData).sendEventMsg("TNM分期肿瘤列表", commonData.userId, "");
            commonData.intent = new Intent(commonData, TNM_List.class);
        }
        // A name outside the four cases leaves commonData.intent unchanged, so the intent stored
        // by the previous matching tap is started again.
        commonData.startActivity(commonData.intent);
    }
}
