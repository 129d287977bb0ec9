/*
 * Handles a tap in the fourth stage list of a Breast_Cancer screen. The tapped row's text, with
 * spaces removed, is stored as extraText4. With four tabs, TNM_Result is opened with all four
 * selections, each keyed by its tab title, plus the tumor name. With five tabs, the pager moves on
 * to the fifth page instead.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.HashMap;

class StageFourItemListener implements android.widget.AdapterView.OnItemClickListener
{

    StageFourItemListener(Breast_Cancer breastcancer)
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
        // Removing spaces turns a row name such as "T 1" into "T1" before it is stored.
        cancer.extraText4 = s.replace(s1, s2);
        if (breastCancer.tabCount == 4)
        {
            // All four selections must be set before the result screen opens. If any is missing, a
            // short toast is shown and the user stays on this page.
            if (breastCancer.extraText1 != "" && breastCancer.extraText2 != "" && breastCancer.extraText3 != "" && breastCancer.extraText4 != "")
            {
                Intent intent = new Intent(breastCancer, TNM_Result.class);
                intent.putExtra(breastCancer.tabTitles[0], breastCancer.extraText1);
                intent.putExtra(breastCancer.tabTitles[1], breastCancer.extraText2);
                intent.putExtra(breastCancer.tabTitles[2], breastCancer.extraText3);
                intent.putExtra(breastCancer.tabTitles[3], breastCancer.extraText4);
                intent.putExtra("name", breastCancer.tumorName);
                breastCancer.startActivity(intent);
            } else
            {
                Toast.makeText(breastCancer, "\u60A8\u8FD8\u6709\u9009\u9879\u672A\u5B8C\u6210,\u8BF7\u5B8C\u5584!", Toast.LENGTH_SHORT).show();
            }
        } else
        if (breastCancer.tabCount == 5)
        {
            // With five tabs, index 4 is the fifth page, which follows this one.
            breastCancer.viewPager.setCurrentItem(4);
            return;
        }
    }

    final Breast_Cancer breastCancer;
}
