/*
 * Stores the tapped row of the third stage list as extraText3, with spaces removed. With three
 * tabs this is the last step, so it opens TNM_Result with the three selections keyed by tab title
 * plus the tumor name. With four or five tabs it turns the pager to the fourth page instead.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class StageThreeItemListener implements android.widget.AdapterView.OnItemClickListener
{

    StageThreeItemListener(Breast_Cancer breastcancer)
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
        cancer.extraText3 = s.replace(s1, s2);
        if (breastCancer.tabCount == 3)
        {
            // Unlike the fourth stage, an incomplete set of selections shows no message here; the
            // tap only stores extraText3.
            if (breastCancer.extraText1 != "" && breastCancer.extraText2 != "" && breastCancer.extraText3 != "")
            {
                Intent intent = new Intent(breastCancer, TNM_Result.class);
                intent.putExtra(breastCancer.tabTitles[0], breastCancer.extraText1);
                intent.putExtra(breastCancer.tabTitles[1], breastCancer.extraText2);
                intent.putExtra(breastCancer.tabTitles[2], breastCancer.extraText3);
                intent.putExtra("name", breastCancer.tumorName);
                breastCancer.startActivity(intent);
            }
        } else
        if (breastCancer.tabCount == 4 | breastCancer.tabCount == 5)
        {
            breastCancer.viewPager.setCurrentItem(3);
            return;
        }
    }

    final Breast_Cancer breastCancer;
}
