/*
 * Checks four result kinds reached through the hub's "more" link (doctors, health recipes, healthy
 * food and health news), plus the wiki group, whose detail opens straight from a hub row. Each
 * test reads the first list row's texts, clicks into the detail with follow, waits for the
 * detail's data field to be filled and then checks what it renders. The favourite tests also read
 * the matching favourite store, to confirm that the add and the removal reached it.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.api.sns.UMSnsService;
import com.zalnelix.phone.android.plugin.globalsearch.business.DaifuFavorDao;
import com.zalnelix.phone.android.plugin.globalsearch.business.HealthFavorStore;
import com.zalnelix.phone.android.plugin.globalsearch.business.YangShengFavorDao;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Doctors, health recipes, healthy food, health news and the wiki, each from its hub group. */
public class DoctorAndHealthTest extends GlobalSearchTestCase {

    /**
     * Returns the result ListView inside the hub group at index group among the children of
     * R.id.content.
     */
    private static ListView rows(GlobalSearchActivity hub, int group) {
        return ((LinearLayout) hub.findViewById(R.id.content)).getChildAt(group).findViewById(R.id.list);
    }

    @Test
    public void doctorListPagesAndTheDetailKeepsItsFavourite() {
        // 12 doctors' names hold 华: a page of 10, then "加载更多" shows the other 2.
        SearchDoctorResultActivity list = more(search("华"), 0, SearchDoctorResultActivity.class, R.id.list_searchdoctor);
        ListView rows = list.findViewById(R.id.list_searchdoctor);
        assertEquals(List.of("李华", "地址：上海示例路2号", "擅长：肺炎、支气管炎"), texts(rows.getAdapter().getView(0, null, rows)));
        assertEquals("大夫", text(list, R.id.title_txt));
        // Only the first page of ten is in, and rowTitles skips the footer, so exactly ten titles
        // are expected.
        assertEquals(10, rowTitles(rows).size());
        // Position 10, just past the ten results, is the 加载更多 footer, and clicking it asks for the
        // next page.
        assertEquals(List.of("加载更多"), texts(rows.getAdapter().getView(10, null, rows)));
        clickRow(rows, 10);
        waitFor(() -> list.results.size() == 12);
        // The second recorded /daifu/search request must start at offset 10, the number already
        // shown, so the next page continues where the first ended.
        assertEquals("10", server.requests("/daifu/search").get(1).param("start"));
        assertEquals(List.of("朱华", "高华"), rowTitles(rows).subList(10, 12));

        clickRow(rows, 0);
        // The Intent is peeked, not consumed, so follow can still take it, and it is reused below
        // to open the same doctor again.
        android.content.Intent open = shadowOf(list).peekNextStartedActivity();
        DaifuDetail detail = follow(list, DaifuDetail.class);
        waitFor(() -> detail.detailData != null);
        assertTrue(texts(detail.findViewById(R.id.descibe_content)).containsAll(List.of("李华", "呼吸内科", "副主任医师", "肺炎、支气管炎")));
        detail.findViewById(R.id.collect_btn).performClick();
        assertTrue(new DaifuFavorDao(app).existsById("602"));
        // A fresh activity built from the same Intent must read the favourite from the store, so
        // its button already shows 取消收藏 before the test waits for the data.
        DaifuDetail again = Robolectric.buildActivity(DaifuDetail.class, open).setup().get();
        assertEquals("取消收藏", text(again, R.id.collect_txt));
        waitFor(() -> again.detailData != null);
        // Clicking on the reopened screen removes the favourite, so removal is shown to work from
        // a fresh instance too.
        again.findViewById(R.id.collect_btn).performClick();
        assertFalse(new DaifuFavorDao(app).existsById("602"));
    }

    @Test
    public void recipeListOpensTheDetailWithItsFavourite() {
        YangShengSearchResult list = more(search("山药"), 0, YangShengSearchResult.class, R.id.hospital_search_list);
        ListView rows = list.findViewById(R.id.hospital_search_list);
        assertEquals(List.of("山药粥", "类别：健脾", "功效：粥类"), texts(rows.getAdapter().getView(0, null, rows)));
        clickRow(rows, 0);
        YangShengDetail detail = follow(list, YangShengDetail.class);
        waitFor(() -> detail.detailData != null);
        assertEquals("山药粥", text(detail, R.id.title));
        assertTrue(texts(detail.findViewById(R.id.diet_content_layout)).contains("粳米100克，同煮成粥。"));
        detail.findViewById(R.id.collect_btn).performClick();
        assertTrue(YangShengFavorDao.create(app).exists("701"));
        // A second click on the same screen removes the entry again.
        detail.findViewById(R.id.collect_btn).performClick();
        assertFalse(YangShengFavorDao.create(app).exists("701"));
    }

    @Test
    public void healthyFoodListOpensTheDetailWithItsFavouriteAndShare() {
        HealthSearchResult list = more(search("苹果"), 0, HealthSearchResult.class, R.id.symptom_search_list);
        ListView rows = list.findViewById(R.id.symptom_search_list);
        assertEquals(List.of("苹果", "分类：水果/仁果类", "功效：生津止渴，润肺除烦"), texts(rows.getAdapter().getView(0, null, rows)));
        clickRow(rows, 0);
        HealthDetail detail = follow(list, HealthDetail.class);
        waitFor(() -> detail.favorData != null);
        assertTrue(texts(detail.findViewById(R.id.descibe_content)).containsAll(List.of("生津止渴，润肺除烦",
                "营养素", "含量(每100g)", "维生素C", "4毫克", "膳食纤维", "1.2克", "钾", "119毫克")));
        detail.findViewById(R.id.collect_btn).performClick();
        assertTrue(new HealthFavorStore(app).hasFavor("801"));
        // The share count is taken before the click, so the index picks out this share even when
        // earlier tests have already added some.
        int before = UMSnsService.shares.size();
        detail.findViewById(R.id.share_tenc).performClick();
        assertEquals("健康食谱：苹果，详见 http://yaodian.example/m/health/801.html", UMSnsService.shares.get(before).text);
    }

    @Test
    public void healthNewsListOpensTheArticlePage() {
        HealthInforSearch list = more(search("感冒"), 0, HealthInforSearch.class, R.id.search_list);
        ListView rows = list.findViewById(R.id.search_list);
        assertEquals(List.of("春季如何预防感冒"), texts(rows.getAdapter().getView(0, null, rows)));
        clickRow(rows, 1);
        HealthInforDetail detail = follow(list, HealthInforDetail.class);
        WebView web = detail.findViewById(R.id.health_infor_web);
        assertEquals("http://yaodian.example/m/infor/902.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void wikiGroupOpensTheWikiDetail() {
        GlobalSearchActivity hub = search("感冒");
        LinearLayout wiki = (LinearLayout) ((LinearLayout) hub.findViewById(R.id.content)).getChildAt(1);
        assertEquals(List.of("感冒百科", "感冒", "常见的上呼吸道感染"), texts(wiki));
        // The wiki is the hub's second group, so its rows are found at index 1.
        clickRow(rows(hub, 1), 0);
        WikiDetailActivity detail = follow(hub, WikiDetailActivity.class);
        // Waits for title_layout2 to become visible before the content text is read.
        waitFor(() -> detail.findViewById(R.id.title_layout2).getVisibility() == View.VISIBLE);
        assertEquals("感冒是由病毒引起的上呼吸道感染，多可自愈。", text(detail, R.id.tab_detail_content_2));
    }
}
