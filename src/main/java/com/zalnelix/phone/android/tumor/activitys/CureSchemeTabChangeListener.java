/*
 * Restyles the tabs of CureSchemeActivity on every switch and loads a tab's group list the first
 * time that tab is shown.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.TabHost;

class CureSchemeTabChangeListener implements android.widget.TabHost.OnTabChangeListener {
    final CureSchemeActivity cureScheme;

    CureSchemeTabChangeListener(CureSchemeActivity curescheme) {
        super();
        cureScheme = curescheme;
    }

    public void onTabChanged(String tabId) {
        // Runs before the tab checks, so the content view is hidden on every switch, including to
        // a tab that is already filled.
        cureScheme.contentLayout.setVisibility(View.GONE);
        cureScheme.updateTabStyles(cureScheme.tabHost, cureScheme.tabWidget, cureScheme.tabIcons, cureScheme.tabIconsSelected);
        // Tab tag 0 loads the shiti groups and tag 1 the xueye groups, each only while its list is
        // null or empty, so going back to a filled tab triggers no reload. The header stays
        // visible until the load task's result handler hides it.
        if (tabId.equals(cureScheme.tabTags[0]) && (cureScheme.shitiGroups == null || cureScheme.shitiGroups.size() == 0)) {
            cureScheme.contentLayout.setVisibility(View.GONE);
            cureScheme.headerLayout.setVisibility(View.VISIBLE);
            SolidTumorLoadTask solidTumorLoadTask = new SolidTumorLoadTask(cureScheme);
            solidTumorLoadTask.execute(new String[] { "实体肿瘤" });
        }
        if (tabId.equals(cureScheme.tabTags[1]) && (cureScheme.xueyeGroups == null || cureScheme.xueyeGroups.size() == 0)) {
            cureScheme.headerLayout.setVisibility(View.VISIBLE);
            BloodTumorLoadTask bloodLoadTask = new BloodTumorLoadTask(cureScheme);
            bloodLoadTask.execute(new String[] { "血液肿瘤" });
        }
    }
}
