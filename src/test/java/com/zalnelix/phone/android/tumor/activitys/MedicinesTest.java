/*
 * Drives the drug screens through Robolectric against the server object inherited from
 * TumorTestCase, which also records each request. Every test starts with openMedicines, then
 * clicks onward; next picks up the activity that was started, giving the category's drug list, a
 * drug's detail or the update dialog. Results arrive asynchronously, so each test waits with
 * waitUntil on the activities' own fields (medicineList, favoriteHelper) before asserting. The
 * update test leaves the medicine_version preference at the server's version, which is why its
 * second click reports that nothing is new.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;
import com.zalnelix.phone.android.tumor.views.YdDialog;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drug categories, a category's drugs (paged) and a search, a drug's detail, the local drug database. */
public class MedicinesTest extends TumorTestCase {

    /** Tumor_Medicines as Home's 常用药品 item opens it, once its categories are shown. */
    static Tumor_Medicines openMedicines() {
        Tumor_Medicines medicines = start(Tumor_Medicines.class, new Intent(app(), Tumor_Medicines.class));
        // The categories load asynchronously; waiting for both entries keeps the adapter reads
        // below from seeing an empty list.
        waitUntil(() -> medicines.medicineList.size() == 2);
        return medicines;
    }

    /**
     * Reads a TextView inside a list row; the id must name a TextView, or the cast throws
     * ClassCastException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryListPagesAndADrugShowsItsDetailAndFavourite() {
        Tumor_Medicines medicines = openMedicines();
        ListView categories = medicines.findViewById(R.id.elv_list);
        // A null convertView makes the adapter inflate a fresh row, so the texts come from its
        // binding of position 0, not from what happens to be on screen.
        View first = categories.getAdapter().getView(0, null, categories);
        assertEquals("铂类", text(first, R.id.title_name));
        assertEquals("11", text(first, R.id.count));

        categories.performItemClick(first, 0, 0);
        Tumor_Medicines_Second second = next(medicines, Tumor_Medicines_Second.class);
        // Ten rows is the first page; the category holds eleven drugs, so one more page remains
        // and the total becomes 11 after the scroll below.
        waitUntil(() -> second.medicineList.size() == 10);
        assertEquals("铂类", ((TextView) second.findViewById(R.id.layout_top_bar_title)).getText().toString());
        // Reaching the end of the list loads the next page.
        ListView drugs = second.findViewById(R.id.elv_list);
        // Selecting the last row and running frames puts the end of the list in view before the
        // listener is told the scroll stopped.
        drugs.setSelection(drugs.getCount() - 1);
        frames();
        // 0 is AbsListView's SCROLL_STATE_IDLE.
        shadowOf(drugs).getOnScrollListener().onScrollStateChanged(drugs, 0);
        waitUntil(() -> second.medicineList.size() == 11);
        // The second page is asked for with start=10, the number of rows already held.
        assertTrue(server.requests("/tumor.php").stream().anyMatch(r -> "10".equals(r.param("start"))));

        View row = drugs.getAdapter().getView(0, null, drugs);
        assertEquals("英文名称:Carboplatin", text(row, R.id.m21_ename));
        drugs.performItemClick(row, 0, 0);
        Tumor_Medicines_Detail detail = next(second, Tumor_Medicines_Detail.class);
        assertEquals("卡铂", ((TextView) detail.findViewById(R.id.cname)).getText().toString());
        assertEquals("骨髓抑制、恶心", ((TextView) detail.findViewById(R.id.f21_badreaction)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.overtake_layout).getVisibility());

        detail.findViewById(R.id.iconSINA).performClick();
        // The share button starts SharesinaActivity with the drug's name in its status extra;
        // getNextStartedActivity takes that intent off the queue.
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.zalnelix.phone.android.tumor.SharesinaActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("药品：卡铂", share.getStringExtra("status"));

        detail.findViewById(R.id.icon_fav).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Opened again, the drug is still a favourite.
        Tumor_Medicines_Detail again = start(Tumor_Medicines_Detail.class, detail.getIntent());
        assertTrue(again.favoriteHelper.hasItem("卡铂"));
    }

    @Test
    public void searchFindsDrugsByName() {
        Tumor_Medicines medicines = openMedicines();
        medicines.searchInput.setText("替尼");
        medicines.findViewById(R.id.btn_search).performClick();
        Tumor_Medicines_Second found = next(medicines, Tumor_Medicines_Second.class);
        waitUntil(() -> found.medicineList.size() == 3);
        assertEquals("吉非替尼", ((HashMap<?, ?>) found.medicineList.get(0)).get("m21_cname"));
    }

    @Test
    public void updateDownloadsTheChangesButTheBlankCipherStoresNone() {
        Tumor_Medicines medicines = openMedicines();
        medicines.clearButton.performClick();
        // The dialog appears only after the server's reply about pending changes, so the wait
        // checks both its type and that it is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof YdDialog && ShadowDialog.getLatestDialog().isShowing());
        YdDialog dialog = (YdDialog) ShadowDialog.getLatestDialog();
        assertEquals("您有4条数据需要更新，是否更新？", dialog.getMessage());
        dialog.findViewById(R.id.btn_confirm).performClick();

        // The four changes (three drugs added, one removed) are fetched and the server's version kept,
        // but with the cipher's name and password blank nothing can be written: the local list is empty.
        waitUntil(() -> "3".equals(prefs().getString("medicine_version", "")));
        waitUntil(() -> medicines.medicineList.isEmpty());
        // The update request carries rows=4, the same count announced in the dialog.
        assertEquals("4", server.requests("/user_center.php").stream()
                .filter(r -> "get_db_update".equals(r.param("action"))).findFirst().get().param("rows"));

        // The stored version now equals the server's, so a second click finds nothing to update
        // and only toasts.
        medicines.clearButton.performClick();
        waitUntil(() -> "您已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
