/*
 * Drives the recommended-app screen as a Robolectric activity. It waits for the first page of ten
 * entries and checks a row title. It then scrolls to the end so the next page loads, which brings
 * the total to twelve. Finally it clicks two entries: a plain entry starts an activity on its page
 * address, and an APK entry raises a confirmation dialog showing that app's title and description.
 */
package com.zalnelix.phone.android.analysis.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.AnalysisTestCase;
import com.zalnelix.phone.android.tumor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class RecommendAppListTest extends AnalysisTestCase {

    @Test
    public void pagesTheListAndOpensEntries() {
        RecommendAppList screen = Robolectric.buildActivity(RecommendAppList.class).setup().get();
        ListView list = screen.findViewById(R.id.recommend_app_list);
        // The wait checks the loading flag as well as the size, so the adapter has settled before
        // any row view is read.
        waitFor(() -> screen.applist.size() == 10 && !screen.loading);
        TextView title = list.getAdapter().getView(1, null, list).findViewById(R.id.app_title);
        assertEquals("健康计步", title.getText().toString());

        // Scrolled to its end, the list loads the next page.
        list.setSelection(list.getCount() - 1);
        // Running the pending main-looper tasks lets setSelection take effect before the scroll
        // callback. The callback then gets 0, AbsListView's idle scroll state, as the list would
        // report on coming to rest at its last row.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, 0);
        waitFor(() -> screen.applist.size() == 12 && !screen.loading);

        // Position 1 is a web entry, so the click starts an activity whose data is that entry's
        // page address.
        list.performItemClick(null, 1, 1);
        assertEquals("http://www.app.example/apps/2.html", shadowOf(screen).getNextStartedActivity().getDataString());
        // An APK is installed after asking.
        list.performItemClick(null, 0, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("肿瘤用药指南", shadowOf(ask).getTitle().toString());
        assertEquals("常用抗肿瘤药物的用法、剂量与不良反应查询。", shadowOf(ask).getMessage().toString());
    }
}
