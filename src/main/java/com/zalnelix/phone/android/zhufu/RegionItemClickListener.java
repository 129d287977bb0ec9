/*
 * Handles a pick in a level-by-level region chooser by storing the chosen name and id on the
 * RegionList. At level 3 it hands the result back through sendResult. At lower levels it opens
 * another RegionList for the chosen region's children, one level deeper, under request code 3006.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.HashMap;

class RegionItemClickListener implements OnItemClickListener {

    final RegionList regionList;

    /**
     * Constructor.
     *
     * @param regionList
     */
    RegionItemClickListener(RegionList regionList) {
        this.regionList = regionList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Each entry in regions is a map with "name" and "id" strings, as built by RegionLoadTask
        // from the JSON objects it receives.
        HashMap<String, String> region = (HashMap<String, String>) regionList.regions.get(position);
        regionList.selectedRegion = region.get("name");
        regionList.selectedRegionId = region.get("id");
        regionList.verbose("select_region:" + region);
        if (regionList.level == 3) {
            // last level
            regionList.sendResult();
        } else {
            // turn to other level region activity
            Intent intent = new Intent(regionList, RegionList.class);
            // The chosen id becomes the child screen's pid, which RegionLoadTask adds to its
            // query. For example, picking id X on level 1 opens level 2 with pid X.
            intent.putExtra("pid", regionList.selectedRegionId);
            intent.putExtra("level", regionList.level + 1);
            regionList.startActivityForResult(intent, 3006);
        }
    }

}
