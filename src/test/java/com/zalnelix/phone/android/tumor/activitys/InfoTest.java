/*
 * Checks the subscription screen InfoActivity against the server table tumor_data_user_info. For
 * the user id stored in prefs, each category shows as a check box tagged with its id and is
 * checked when the user has a row for it. Clicking a box adds or deletes that row and updates
 * subscribedItems. A stored choice whose pre_id names no listed category is still counted in
 * subscribedItems but checks no box.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The subscription categories, the user's choices, adding and removing one. */
public class InfoTest extends TumorTestCase {

    /**
     * Category boxes are found by tag, which is the category id as a string.
     */
    static CheckBox box(InfoActivity info, String id) {
        LinearLayout rows = info.findViewById(R.id.info_custom_container);
        return (CheckBox) rows.findViewWithTag(id);
    }

    @Test
    public void choicesAreShownAddedAndRemoved() {
        // The user id is committed before the screen starts, since the screen reads login_userid.
        prefs().edit().putString("login_userid", "7").commit();
        // Nothing in the app starts InfoActivity: it is reached by its Intent.
        InfoActivity info = start(InfoActivity.class, new Intent(app(), InfoActivity.class));
        // Waits both for the one stored choice and for the loading dialog to close, so the boxes
        // match the server.
        waitUntil(() -> info.subscribedItems.size() == 1 && !info.loadingDialog.isShowing());
        assertTrue(box(info, "2").isChecked());
        assertFalse(box(info, "3").isChecked());

        box(info, "3").performClick();
        // Adding toasts 添加定制成功 and leaves exactly one server row for uid 7 and pre_id 3.
        waitUntil(() -> "添加定制成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> info.subscribedItems != null && info.subscribedItems.size() == 2);
        assertTrue(box(info, "3").isChecked());
        assertEquals(1, server.where("tumor_data_user_info", "uid", "7", "pre_id", "3").size());

        box(info, "2").performClick();
        waitUntil(() -> "取消定制成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> info.subscribedItems != null && info.subscribedItems.size() == 1);
        assertFalse(box(info, "2").isChecked());
        // Removing deletes the user's row for pre_id 2 from the table.
        assertTrue(server.where("tumor_data_user_info", "uid", "7", "pre_id", "2").isEmpty());
    }

    @Test
    public void aChoiceOfACategoryNoLongerListedIsPassedOver() {
        JsonObject gone = new JsonObject();
        gone.addProperty("id", "90");
        gone.addProperty("uid", "8");
        gone.addProperty("pre_id", "9");
        gone.addProperty("name", "肝癌");
        // Seeds a choice for user 8 with pre_id 9, a category the screen does not list.
        server.table("tumor_data_user_info").add(gone);
        prefs().edit().putString("login_userid", "8").commit();
        InfoActivity info = start(InfoActivity.class, new Intent(app(), InfoActivity.class));
        waitUntil(() -> info.subscribedItems.size() == 1 && !info.loadingDialog.isShowing());
        assertFalse(box(info, "1").isChecked());
        assertFalse(box(info, "2").isChecked());
    }
}
