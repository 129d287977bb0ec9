/*
 * Exercises the health screens that no menu reaches, starting each one by its Intent. It covers
 * the food list with paging, keyword search and a food's nutrition rows, the health-test grid and
 * its article page, the tools grid, and the article view's handling of links and of having no
 * network. Loads run asynchronously, so each check waits for the data list to reach a size before
 * acting. finishLoads settles any outstanding page loads before a search replaces the list.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Health foods (list, paging, search, nutrition) and the icon grids. */
public class HealthFoodTest extends TumorTestCase {

    @Test
    public void foodsPageSearchAndShowTheirNutrition() {
        // Nothing in the app starts HealthFood: it is reached by its Intent.
        HealthFood food = start(HealthFood.class, new Intent(app(), HealthFood.class));
        // At least one page of ten must be in before a scroll can ask for more.
        waitUntil(() -> food.foods.size() >= 10);
        ListView list = food.findViewById(R.id.listview);
        // First visible 0 with the visible and total counts both equal to the item count reports
        // that the last row is on screen.
        shadowOf(list).getOnScrollListener().onScroll(list, 0, list.getCount(), list.getCount());
        // Each layout at the list's end asks for the page after the last again; the user searches
        // once no load is running.
        waitUntil(() -> food.foods.size() == 12);
        // Without this, a late page load could add rows to the search result and break the
        // single-result check.
        finishLoads();

        food.searchInput.setText("南瓜");
        food.findViewById(R.id.search2).performClick();
        // The search replaces the list instead of appending to it, so the list shrinks to the one
        // food that matches.
        waitUntil(() -> food.foods.size() == 1 && "南瓜".equals(((HashMap<?, ?>) food.foods.get(0)).get("st_12_name")));
        list.performItemClick(list, 0, 0);
        HealthFoodInfo info = next(food, HealthFoodInfo.class);
        assertEquals("南瓜", ((TextView) info.findViewById(R.id.header_text)).getText().toString());
        ViewGroup rows = info.findViewById(R.id.ScrollView01);
        // Child 2 of the scroll view is the protein row, and its label and value are found by the
        // tipTxt and showTxt tags rather than by ids.
        View protein = rows.getChildAt(2);
        assertEquals("蛋白质（克）:", ((TextView) protein.findViewWithTag("tipTxt")).getText().toString());
        assertEquals("11.5", ((TextView) protein.findViewWithTag("showTxt")).getText().toString());
    }

    @Test
    public void healthTestOpensItsArticleAndToolsShowTheirGrid() {
        HealthTest test = start(HealthTest.class, new Intent(app(), HealthTest.class));
        GridView grid = test.findViewById(R.id.mygridview);
        // Item 2 of the health-test grid opens the anxiety self-test article.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        com.zalnelix.phone.android.tumor.views.ListView article = next(test, com.zalnelix.phone.android.tumor.views.ListView.class);
        String loaded = shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The address is the acticle string plus the test name, then os and version parameters;
        // only the prefix is compared, since the version value is not pinned.
        assertTrue(loaded, loaded.startsWith(app().getString(R.string.acticle) + "焦虑自测&os=android&version="));
        // The page at that address is read as well, so the check covers its content and not just
        // its address.
        String page = fetch(loaded);
        assertTrue(page, page.contains("<h1>焦虑自测</h1>") && page.contains("请按最近一周的感受回答"));

        HealthTools tools = start(HealthTools.class, new Intent(app(), HealthTools.class));
        assertEquals("健康工具", ((TextView) tools.findViewById(R.id.title_text)).getText().toString());
        // The tools grid holds seven entries.
        assertEquals(7, ((GridView) tools.findViewById(R.id.mygridview)).getAdapter().getCount());
    }

    @Test
    public void articleLinksGetTheirOwnQueryAndOfflineSaysSo() {
        com.zalnelix.phone.android.tumor.views.ListView article = start(com.zalnelix.phone.android.tumor.views.ListView.class,
                new Intent(app(), com.zalnelix.phone.android.tumor.views.ListView.class).putExtra("type", "焦虑自测"));
        WebView web = article.findViewById(R.id.web_view);
        // Calling the WebViewClient directly stands for a tapped link, which the view loads itself
        // with os and version appended.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://phone.tumorapp.example/about.php");
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://phone.tumorapp.example/about.php?os=android&version="));

        // Offline on a device without a mobile network, a link says so.
        ConnectivityManager network = (ConnectivityManager) article.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network alone is not enough, so the mobile network info is cleared
        // too and neither lookup finds a connection.
        shadowOf(network).setActiveNetworkInfo(null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, app().getString(R.string.acticle) + "抑郁自测");
        // With no network the link is not loaded, and the toast says so.
        assertEquals("网络连接未开启或网络不可用", ShadowToast.getTextOfLatestToast());
    }
}
