/*
 * Checks the news list and the article screen. The list loads ten rows and grows to twelve when
 * scrolled to its end. A search replaces its rows, and tapping a row opens NewsInfo, whose loaded
 * URL is fetched to read the article. The second test calls the WebViewClient's callbacks by hand
 * to check when the loading dialog is shown.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The medical news list (paged, searched) and an article. */
public class NewsTest extends TumorTestCase {

    @Test
    public void newsListPagesSearchesAndOpensAnArticle() {
        // Nothing in the app starts the news list: it is reached by its Intent.
        NewsListActivity news = start(NewsListActivity.class, new Intent(app(), NewsListActivity.class));
        // The first page holds ten rows; the next page adds two, giving 12.
        waitUntil(() -> news.items.size() == 10);
        ListView list = news.findViewById(R.id.newlist);
        android.view.View first = list.getAdapter().getView(0, null, list);
        assertEquals("乳腺癌靶向治疗新进展", ((TextView) first.findViewById(R.id.news_title)).getText().toString());
        list.setSelection(list.getCount() - 1);
        frames();
        // 0 is SCROLL_STATE_IDLE; with the last row selected, this stop asks for the next page.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, 0);
        waitUntil(() -> news.items.size() == 12);

        news.searchInput.setText("靶向");
        news.findViewById(R.id.search_btn).performClick();
        // A search replaces the list rather than adding to it, so the size drops to the two
        // matches.
        waitUntil(() -> news.items.size() == 2);
        assertEquals("胰腺癌靶向药物试验", ((HashMap<?, ?>) news.items.get(1)).get("index_18_title"));

        // Flat position 1 is the second search result, the one checked just above.
        list.performItemClick(list, 1, 1);
        NewsInfo info = next(news, NewsInfo.class);
        WebView page = info.findViewById(R.id.web_info);
        assertEquals("http://image.tumorapp.example/image/tumor_html/news_11.html", shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView renders nothing, so the article body is checked by fetching the
        // loaded URL's content directly.
        String article = fetch(shadowOf(page).getLastLoadedUrl());
        assertTrue(article, article.contains("<h1>胰腺癌靶向药物试验</h1>") && article.contains("正在招募受试者"));
    }

    @Test
    public void aResourceLoadedAfterTheArticleLeavesNoLoadingDialog() {
        NewsListActivity news = start(NewsListActivity.class, new Intent(app(), NewsListActivity.class));
        waitUntil(() -> news.items.size() == 10);
        ListView list = news.findViewById(R.id.newlist);
        list.performItemClick(list, 0, 0);
        NewsInfo info = next(news, NewsInfo.class);
        WebView page = info.findViewById(R.id.web_info);
        // The web view's calls as the page ends and a late image arrives.
        WebViewClient client = shadowOf(page).getWebViewClient();
        // onPageFinished must dismiss the dialog, and a resource arriving afterwards must not
        // bring it back.
        client.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        client.onLoadResource(page, "http://image.tumorapp.example/image/late.png");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A followed link loads with the dialog again.
        client.onPageStarted(page, "http://news.tumorapp.example/next.html", null);
        client.onLoadResource(page, "http://news.tumorapp.example/next.html");
        // Only after onPageStarted does a later onLoadResource show the dialog again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
