/*
 * Base for the search screen tests. It builds the hub with the extras the search box's listener
 * uses, waits for the loading layout to close, and then moves from screen to screen by taking each
 * started Intent and building the target activity in Robolectric. Other helpers read a ListView's
 * rows as text, click a row after forcing a layout, and gather the visible, non-empty TextView
 * texts depth first, so that assertions can compare plain string lists.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.AnalysisTestCase;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** On a Wi-Fi network, as AnalysisTestCase gives (the search screens report to the analytics part). Starts the global search as Home's search box does, and follows the screens it opens. */
public abstract class GlobalSearchTestCase extends AnalysisTestCase {

    /**
     * Subclasses use it to build Intents and to open favourite stores.
     */
    protected final Application app = RuntimeEnvironment.getApplication();

    /** The Intent that tumor.activitys.GlobalSearchClickListener builds with Home's settings. */
    protected Intent searchIntent(String keyword) {
        Intent intent = new Intent(app, GlobalSearchActivity.class);
        intent.putExtra("keyword", keyword);
        // The cast selects the String overload of putExtra, since a bare null would be ambiguous.
        intent.putExtra("uid", (String) null);
        intent.putExtra("uname", (String) null);
        intent.putExtra("main_activity_name", "com.zalnelix.phone.android.tumor.activitys.Home");
        intent.putExtra("login_activity_name", "com.zalnelix.phone.android.tumor.activitys.UserLogin");
        intent.putExtra("list_auto_loadmore", false);
        intent.putExtra("list_show_pic", true);
        intent.putExtra("App_packname", app.getPackageName());
        return intent;
    }

    protected GlobalSearchActivity search(String keyword) {
        GlobalSearchActivity activity = Robolectric.buildActivity(GlobalSearchActivity.class, searchIntent(keyword)).setup().get();
        View loading = activity.findViewById(R.id.loading_layout);
        // Results arrive asynchronously, and the loading layout going GONE marks them as shown, so
        // callers can read the content layout at once.
        waitFor(() -> loading.getVisibility() == View.GONE);
        return activity;
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with the Intent it saw, rather than building the wrong activity, when nothing or
        // another screen was started. getNextStartedActivity also removes the Intent, so each one
        // is followed only once.
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " started, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The list that the hub's group at {@code group} opens with "more", once its first rows are in. */
    protected <T extends Activity> T more(GlobalSearchActivity hub, int group, Class<T> type, int listId) {
        ((LinearLayout) hub.findViewById(R.id.content)).getChildAt(group).findViewById(R.id.index_search_more).performClick();
        T list = follow(hub, type);
        ListView rows = list.findViewById(listId);
        // The adapter is checked for null first, since it may not be set yet, and more than one
        // entry means a result row beyond the footer.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        return list;
    }

    /** The first text of each row of the list (the "more" footer left out). */
    protected static List<String> rowTitles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows with a null item, such as the footer, are skipped: ten results plus a footer
            // give ten titles.
            if (list.getAdapter().getItem(i) != null) {
                titles.add(texts(list.getAdapter().getView(i, null, list)).get(0));
            }
        }
        return titles;
    }

    /** Clicks the row at {@code position} of the list. */
    protected static void clickRow(ListView list, int position) {
        // A fixed measure and a 480 by 4000 layout lay the list out before the click is performed.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // The row view is built fresh from the adapter, and the id comes from the list, so the
        // listener gets the same id a real tap would give.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }

    /** The non-empty texts of the visible TextViews below the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // Views that are not VISIBLE are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Empty TextViews are left out, so a blank label does not shift the positions that
            // assertions compare.
            if (((TextView) view).length() > 0) {
                found.add(((TextView) view).getText().toString());
            }
        } else if (view instanceof ViewGroup) {
            // Children are visited in index order, depth first, which yields layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
