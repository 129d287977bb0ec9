/*
 * Stores the tapped row of the second stage list as extraText2, with spaces removed, then turns
 * the Breast_Cancer pager to its third page (index 2).
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class StageTwoItemListener implements android.widget.AdapterView.OnItemClickListener
{

    StageTwoItemListener(Breast_Cancer breastcancer)
    {
        breastCancer = breastcancer;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        HashMap hashmap = (HashMap)adapterview.getItemAtPosition(i);
        String s = (String)hashmap.get("index_22_name");
        Breast_Cancer cancer = breastCancer;
        String s1 = " ";
        String s2 = "";
        // Only plain spaces are removed, so "T 2a" becomes "T2a".
        cancer.extraText2 = s.replace(s1, s2);
        breastCancer.viewPager.setCurrentItem(2);
    }

    final Breast_Cancer breastCancer;
}
