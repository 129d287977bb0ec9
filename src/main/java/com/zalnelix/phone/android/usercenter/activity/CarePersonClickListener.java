/*
 * Click handler for one row in the care-people list: the row's tag holds its index as a string,
 * which picks the entry from the shared list. Five of the entry's fields are copied into a new map
 * and the care-person screen opens in check mode with request code 4601.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class CarePersonClickListener implements View.OnClickListener {

    final Myinfo activity;

    private final ArrayList carePeople;

    CarePersonClickListener(Myinfo activity, ArrayList carePeople) {
        this.activity = activity;
        this.carePeople = carePeople;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a decimal string within the list's range, or parseInt or get throws.
        int position = Integer.parseInt((String) v.getTag());
        Intent intent = new Intent(activity, UserCarePeopleActivity.class);
        intent.putExtra("type", "check");
        // The entry's id is not copied, so the opened screen receives only these five values.
        HashMap<String, String> fromMap = new HashMap<String, String>();
        fromMap.put("reation", (String) ((HashMap) carePeople.get(position)).get("relationship"));
        fromMap.put("name", (String) ((HashMap) carePeople.get(position)).get("name"));
        fromMap.put("gender", (String) ((HashMap) carePeople.get(position)).get("gender"));
        fromMap.put("birthday", (String) ((HashMap) carePeople.get(position)).get("birthday"));
        fromMap.put("blood", (String) ((HashMap) carePeople.get(position)).get("blood"));
        intent.putExtra("data", fromMap);
        activity.startActivityForResult(intent, 4601);
    }

}
