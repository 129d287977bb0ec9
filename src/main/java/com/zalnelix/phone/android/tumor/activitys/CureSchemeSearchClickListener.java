/*
 * Opens CureSearchActivity with the text typed into CureSchemeActivity's search box, after logging
 * the search term through EventHook.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;

class CureSchemeSearchClickListener implements android.view.View.OnClickListener {
    final CureSchemeActivity cureScheme;

    CureSchemeSearchClickListener(CureSchemeActivity curescheme) {
        super();
        cureScheme = curescheme;
    }

    public void onClick(View view) {
        Intent intent = new Intent(cureScheme, CureSearchActivity.class);// 创建Intent对象
        // Leading and trailing whitespace is trimmed. An empty box still opens the search screen,
        // with "" as the "name" extra.
        String name = cureScheme.searchInput.getText().toString().trim();
        intent.putExtra("name", name);
        EventHook mHook = EventHook.getInstance(cureScheme);
        mHook.sendEventMsg("治疗方案-方案搜索", cureScheme.userId, name);
        cureScheme.startActivity(intent);// 启动Activity
    }
}
