/*
 * Tests TNM staging and WHO toxicity grades through their screens. The tumour list opens
 * Breast_Cancer, whose pager holds three sheets for primary tumour, regional lymph nodes and
 * distant spread. A choice on each sheet leads to an intent carrying the choices, and the test
 * starts TNM_Result with it to read the stage the server returns. Because sheets are found by
 * adapter, choose depends on the screen exposing primaryAdapter, lymphAdapter and distantAdapter.
 * The WHO test opens an item's grades and checks its share status text.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;

import org.junit.Test;

/** TNM staging (tumour list, staging sheets, the stage of a choice) and WHO grades. */
public class StagingTest extends TumorTestCase {

    /** Chooses a row of the staging sheet (a page of the pager) that shows the given adapter. */
    static void choose(Breast_Cancer cancer, ListAdapter sheet, int position) {
        // frames() runs pending layout so the pager has created its page views before they are
        // scanned.
        frames();
        // Pager children need not match page order, so pages are matched by adapter identity
        // rather than by index.
        for (int i = 0; i < cancer.viewPager.getChildCount(); i++) {
            ListView list = cancer.viewPager.getChildAt(i).findViewById(R.id.listView1);
            if (list.getAdapter() == sheet) {
                // The position is also passed as the row id, as the sheets' click handling
                // receives them.
                list.performItemClick(list, position, position);
                return;
            }
        }
        // Reached when no created page shows that adapter, for instance if the pager has not built
        // it.
        throw new AssertionError("sheet not shown");
    }

    @Test
    public void sheetsGiveTheStageTheServerFindsForTheChoices() {
        TNM_List list = CalculatorTest.openCommonData(3, TNM_List.class);
        waitUntil(() -> list.items.size() == 2);
        ListView tumours = list.findViewById(R.id.list);
        tumours.performItemClick(tumours, 0, 0);

        Breast_Cancer cancer = next(list, Breast_Cancer.class);
        // All three sheets load asynchronously; choosing before their rows arrive would click an
        // empty list.
        waitUntil(() -> cancer.tabCount == 3 && cancer.primaryItems.size() == 3 && cancer.lymphItems.size() == 2
                && cancer.distantItems.size() == 2);
        assertEquals("区域淋巴结", ((TextView) cancer.findViewById(R.id.tab_text2)).getText().toString());
        choose(cancer, cancer.primaryAdapter, 1);
        // Choosing a primary row advances the pager to the lymph sheet.
        assertEquals(1, cancer.viewPager.getCurrentItem());
        choose(cancer, cancer.lymphAdapter, 1);
        choose(cancer, cancer.distantAdapter, 0);

        // Only after the third sheet's choice does the screen start its result intent.
        Intent chosen = shadowOf(cancer).getNextStartedActivity();
        assertEquals("T2", chosen.getStringExtra("原发肿瘤"));
        TNM_Result result = start(TNM_Result.class, chosen);
        // IIB期 is what the server returns for T2 with lymph row 1 and distant row 0 chosen.
        waitUntil(() -> "IIB期".equals(result.contentText.getText().toString()));
        assertEquals("乳腺癌", ((TextView) result.findViewById(R.id.title_txt)).getText().toString());
    }

    @Test
    public void whoItemShowsItsFiveGrades() {
        WHO who = CalculatorTest.openCommonData(0, WHO.class);
        ExpandableListView groups = who.findViewById(R.id.expandableListView);
        groups.expandGroup(0);
        // The expanded group's children exist only after layout, and performItemClick needs the
        // laid-out row.
        frames();
        // The blood group's second item: white cells.
        int position = groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1));
        groups.performItemClick(groups.getChildAt(position), position, groups.getItemIdAtPosition(position));
        WHO_Third grades = next(who, WHO_Third.class);
        assertEquals("白细胞(×109/L)", ((TextView) grades.findViewById(R.id.common_title)).getText().toString());
        assertEquals("0 : ≥4.0", ((TextView) grades.findViewById(R.id.grade0Text)).getText().toString());
        assertEquals("Ⅳ: <1.0", ((TextView) grades.findViewById(R.id.grade4Text)).getText().toString());
        grades.findViewById(R.id.share_weibo).performClick();
        Intent share = shadowOf(grades).getNextStartedActivity();
        // The Weibo share status is "毒性分级：" followed by the item's title.
        assertEquals("毒性分级：白细胞(×109/L)", share.getStringExtra("status"));
    }

    @Test
    public void tnmGridOpensTheBreastCancerSheets() {
        // Nothing in the app starts TNM: it is reached by its Intent.
        TNM tnm = start(TNM.class, new Intent(app(), TNM.class));
        GridView grid = tnm.findViewById(R.id.grid);
        // Cell 0 is the breast cancer entry, which must open the same three-sheet screen.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Breast_Cancer cancer = next(tnm, Breast_Cancer.class);
        waitUntil(() -> cancer.tabCount == 3);
    }
}
