/*
 * Item click handler for the region picker: it records the tapped region's name and id on the
 * list. At level 3 the list returns its result; at lower levels a new RegionList opens for the
 * children of the chosen id at the next level, with request code 3006.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class RegionItemClickListener implements AdapterView.OnItemClickListener {

    final RegionList list;

    RegionItemClickListener(RegionList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> item = list.regions.get(position);
        list.selectedRegion = item.get("name");
        list.selectedRegionId = item.get("id");

        if (list.level == 3) {
            list.sendResult();
        } else {
            Intent intent = new Intent(list, RegionList.class);
            intent.putExtra("pid", list.selectedRegionId);
            intent.putExtra("level", list.level + 1);
            list.startActivityForResult(intent, 3006);
        }
    }

}
