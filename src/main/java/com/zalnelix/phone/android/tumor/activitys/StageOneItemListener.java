/*
 * Stores the tapped row of the first stage list as extraText1, with spaces removed, and turns the
 * Breast_Cancer pager to its second page (index 1).
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class StageOneItemListener implements android.widget.AdapterView.OnItemClickListener
{

    StageOneItemListener(Breast_Cancer breastcancer)
    {
        breastCancer = breastcancer;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        HashMap hashmap = (HashMap)adapterview.getItemAtPosition(i);
        // A null row map is ignored, so neither the stored selection nor the page changes.
        if (hashmap != null)
        {
            String s = (String)hashmap.get("index_22_name");
            Breast_Cancer cancer = breastCancer;
            String s1 = " ";
            String s2 = "";
            cancer.extraText1 = s.replace(s1, s2);
            breastCancer.viewPager.setCurrentItem(1);
        }
    }

    final Breast_Cancer breastCancer;
}
