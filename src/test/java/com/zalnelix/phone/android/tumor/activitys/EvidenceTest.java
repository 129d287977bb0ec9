/*
 * Opens the evidence list from the common-data grid and scrolls to its end to load a second page.
 * It then opens the third item and checks its title, its body and the text that the share button
 * passes on.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;

import org.junit.Test;

/** Evidence levels (paged list, one item's text); Law is tested from Mainmore (AccountTest). */
public class EvidenceTest extends TumorTestCase {

    @Test
    public void evidenceListPagesAndShowsAnItemsText() {
        MedicalEvidence evidence = CalculatorTest.openCommonData(1, MedicalEvidence.class);
        // The first page holds ten items and the second adds two, so 12 proves that exactly one
        // more page was fetched.
        waitUntil(() -> evidence.dataList.size() == 10);
        ListView list = evidence.findViewById(R.id.h_list);
        list.setSelection(list.getCount() - 1);
        frames();
        // Setting the selection does not raise a scroll-state change, so the listener is called by
        // hand with state 0, SCROLL_STATE_IDLE.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, 0);
        waitUntil(() -> evidence.dataList.size() == 12);

        list.performItemClick(list, 2, 2);
        MedicalEvidence_Second second = next(evidence, MedicalEvidence_Second.class);
        waitUntil(() -> second.contentView.getText().length() > 0);
        assertEquals("III级证据：队列研究", ((TextView) second.findViewById(R.id.title)).getText().toString());
        // The body keeps its leading full-width space and the newline indent as served.
        assertEquals("　III级证据：队列研究的说明。\n        证据来源与适用范围。", second.contentView.getText().toString());
        second.findViewById(R.id.fx_wb).performClick();
        // The share tap starts an activity whose status extra joins the category prefix and the
        // title.
        assertEquals("循证医学：III级证据：队列研究", shadowOf(second).getNextStartedActivity().getStringExtra("status"));
    }
}
