/*
 * Confirm button handler of the delete dialog: it reads the id of the entry at the captured
 * position and runs DeleteCareTask for it on the profile screen reached through the parent
 * long-click listener.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.HashMap;

class CarePersonDeleteListener implements DialogInterface.OnClickListener {

    final CarePersonLongClickListener parent;
    private final ArrayList carePeople;
    private final int position;

    CarePersonDeleteListener(CarePersonLongClickListener parent, ArrayList carePeople, int position) {
        this.parent = parent;
        this.carePeople = carePeople;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new DeleteCareTask(parent.activity).execute((String) ((HashMap) carePeople.get(position)).get("id"));
    }

}
