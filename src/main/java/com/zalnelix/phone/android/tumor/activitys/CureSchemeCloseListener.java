/*
 * Finishes CureSchemeActivity when the view this listener is attached to is clicked.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class CureSchemeCloseListener implements android.view.View.OnClickListener {
    final CureSchemeActivity cureScheme;

    CureSchemeCloseListener(CureSchemeActivity curescheme) {
        super();
        cureScheme = curescheme;
    }

    public void onClick(View view) {
        cureScheme.finish();
    }
}
