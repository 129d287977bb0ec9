/*
 * Walks the medicine and first-aid screens of the global search plugin, starting each case from a
 * hub search and following the activities it starts. medicines and firstMedicine are the shared
 * paths: hub search, the first group's "more" link, the SearchResult list, then the first row's
 * CouponDetail once its favorData has loaded. The tests check paging of the list and the detail's
 * price and comment tabs. They also check favourites stored through the DAOs, the share menu and
 * comment posting. The last test checks that the image download service delivers list images and
 * leaves no receivers registered.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;

import com.umeng.api.sns.UMSnsService;
import com.zalnelix.phone.android.plugin.globalsearch.business.MedicinalFavorDao;
import com.zalnelix.phone.android.plugin.globalsearch.business.ZalnelixYaodianService;
import com.zalnelix.phone.android.tumor.SharesinaActivity;
import com.zalnelix.phone.android.tumor.UpdateStatus4KaixinActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** Medicines and first aid: the list and its pages, the detail's tabs, the favourite, the share and a comment. */
public class MedicineTest extends GlobalSearchTestCase {

    /** The medicine list of a keyword, opened through the hub's "more". */
    private SearchResult medicines(String keyword) {
        GlobalSearchActivity hub = search(keyword);
        LinearLayout content = hub.findViewById(R.id.content);
        content.getChildAt(0).findViewById(R.id.index_search_more).performClick();
        SearchResult list = follow(hub, SearchResult.class);
        // Waits for the loading layout to hide and for more than one adapter row, since the footer
        // alone makes the count 1.
        waitFor(() -> list.findViewById(R.id.loading_layout).getVisibility() == View.GONE && list.listView.getAdapter().getCount() > 1);
        return list;
    }

    @Test
    public void medicineListPagesAndTheDetailShowsItsTabs() {
        SearchResult list = medicines("片");
        assertEquals(6, list.listView.getAdapter().getCount()); // five rows and the "more" footer
        assertEquals("药品和急救", text(list, R.id.title_txt));
        // Row 5 is the footer after five results. Clicking it loads the next page, which gives six
        // results plus the footer, 7 rows in all.
        clickRow(list.listView, 5);
        waitFor(() -> list.listView.getAdapter().getCount() == 7);
        assertEquals(List.of("阿司匹林肠溶片", "布洛芬缓释片", "对乙酰氨基酚片", "复方甘草片", "维生素C片", "盐酸二甲双胍片"), rowTitles(list.listView));

        clickRow(list.listView, 0);
        CouponDetail detail = follow(list, CouponDetail.class);
        // favorData being set marks the detail as loaded, so the text fields are read only after
        // it.
        waitFor(() -> detail.favorData != null);
        assertEquals("￥15.80", text(detail, R.id.jiageinfo));
        assertEquals("乙酰水杨酸", text(detail, R.id.tongyongming));
        assertEquals("国药准字H20000001", text(detail, R.id.pizhun));
        // text3 and text4 switch tabs. Each list's first row is built through the adapter's
        // getView with no recycled view, so no layout pass is needed.
        detail.findViewById(R.id.text3).performClick();
        ListView prices = detail.findViewById(R.id.price_tab);
        assertEquals(List.of("老王", "社区药店", "上海浦东", "冠心病", "￥16.00"), texts(prices.getAdapter().getView(0, null, prices)));
        detail.findViewById(R.id.text4).performClick();
        ListView comments = detail.findViewById(R.id.comment_list);
        assertTrue(texts(comments.getAdapter().getView(0, null, comments)).contains("长期服用，胃有点不舒服"));
    }

    private CouponDetail firstMedicine(String keyword) {
        SearchResult list = medicines(keyword);
        clickRow(list.listView, 0);
        CouponDetail detail = follow(list, CouponDetail.class);
        waitFor(() -> detail.favorData != null);
        return detail;
    }

    @Test
    public void detailAddsAndRemovesTheFavouriteAndShares() {
        CouponDetail detail = firstMedicine("阿莫西林");
        View collect = detail.findViewById(R.id.collect_btn);
        collect.performClick();
        assertEquals("取消收藏", text(detail, R.id.collect_txt));
        // The favourite is stored under the medicine id 101, the same id the shared text below
        // carries.
        assertTrue(MedicinalFavorDao.create(app).exists("101"));
        collect.performClick();
        assertEquals("收藏", text(detail, R.id.collect_txt));
        // A second click removes the stored favourite and restores the label.
        assertTrue(!MedicinalFavorDao.create(app).exists("101"));

        detail.findViewById(R.id.share_btn).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.share_menu_layout).getVisibility());
        // Recorded shares are appended to a static list, so the new one is read at the previous
        // size.
        int before = UMSnsService.shares.size();
        detail.findViewById(R.id.share_renren).performClick();
        UMSnsService.Share share = UMSnsService.shares.get(before);
        assertEquals(UMSnsService.SHARE_TO.RENR, share.to);
        assertEquals("药品：阿莫西林胶囊，详见 http://yaodian.example/m/yaoping/101.html", share.text);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Sina and Kaixin open their share screens holding the text.
        detail.findViewById(R.id.share_sina).performClick();
        assertEquals(share.text, text(follow(detail, SharesinaActivity.class), com.zalnelix.phone.android.tumor.R.id.share_content));
        detail.findViewById(R.id.share_kaixin).performClick();
        assertEquals(share.text, text(follow(detail, UpdateStatus4KaixinActivity.class), com.zalnelix.phone.android.tumor.R.id.share_content));
    }

    @Test
    public void postedCommentShowsInTheCommentsTab() {
        // The comment screen reads the logged-in user from the default preferences. commit writes
        // them synchronously before the detail opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("login_userid", "7").putString("login_username", "小张").commit();
        CouponDetail detail = firstMedicine("阿莫西林");
        detail.findViewById(R.id.comment_btn).performClick();
        // The request intent is kept so the result can later be handed back to the detail with
        // receiveResult.
        Intent request = shadowOf(detail).peekNextStartedActivityForResult().intent;
        PublicMedicalComment comment = follow(detail, PublicMedicalComment.class);
        ((RatingBar) comment.findViewById(R.id.comment_gongxiao_rating)).setRating(4);
        ((EditText) comment.findViewById(R.id.comment_price)).setText("11.50");
        ((EditText) comment.findViewById(R.id.comment_jibing)).setText("咽炎");
        ((EditText) comment.findViewById(R.id.comment_yaodian)).setText("示例大药房");
        ((EditText) comment.findViewById(R.id.comment_neirong)).setText("两天就好了");
        comment.findViewById(R.id.comment_submit).performClick();
        waitFor(comment::isFinishing);
        // 1000 is the result code the comment screen finishes with, and the same code is fed back
        // to the detail below.
        assertEquals(1000, shadowOf(comment).getResultCode());

        shadowOf(detail).receiveResult(request, 1000, null);
        detail.findViewById(R.id.text4).performClick();
        ListView comments = detail.findViewById(R.id.comment_list);
        // The posted comment joins the existing one, so the list grows to 2 rows with the new
        // comment first.
        waitFor(() -> comments.getAdapter().getCount() == 2);
        assertEquals(List.of("小张", "两天就好了"), texts(comments.getAdapter().getView(0, null, comments)).stream()
                .filter(t -> t.equals("小张") || t.equals("两天就好了")).toList());
        // The rating of 4 set on the bar comes back as "8分", twice the star count.
        assertEquals("8分", ((java.util.Map<?, ?>) detail.commentList.get(0)).get("gongxiao"));
    }

    @Test
    public void firstAidOpensFromTheHubWithItsContentAndFavourite() {
        GlobalSearchActivity hub = search("烫伤");
        // First-aid results sit in the first group's own list on the hub, so the detail opens
        // straight from the hub without the list screen.
        ListView rows = ((LinearLayout) hub.findViewById(R.id.content)).getChildAt(0).findViewById(R.id.list);
        clickRow(rows, 0);
        CouponDetail detail = follow(hub, CouponDetail.class);
        waitFor(() -> text(detail, R.id.detail_textView).length() > 0);
        assertEquals("立即用冷水冲洗伤处15分钟。\n不要弄破水疱。\n严重时及时就医。", text(detail, R.id.detail_textView));
        detail.findViewById(R.id.collect_btn).performClick();
        assertEquals("取消收藏", text(detail, R.id.collect_txt));
        // First-aid favourites go through a separate DAO and are looked up by the entry id 201.
        assertTrue(com.zalnelix.phone.android.plugin.globalsearch.business.FirstAidFavorDao.create(app).existsById("201"));
    }

    @Test
    public void listImagesArriveThroughTheDownloadService() {
        GlobalSearchActivity hub = search("阿莫西林");
        // The hub asks for the download service when it starts. The test builds the service from
        // that intent and runs startCommand itself.
        Intent start = shadowOf(hub).getNextStartedService();
        ServiceController<ZalnelixYaodianService> service = Robolectric.buildService(ZalnelixYaodianService.class, start).create().startCommand(0, 1);
        ((LinearLayout) hub.findViewById(R.id.content)).getChildAt(0).findViewById(R.id.index_search_more).performClick();
        ActivityController<SearchResult> screen = Robolectric.buildActivity(SearchResult.class, shadowOf(hub).getNextStartedActivity()).setup();
        SearchResult list = screen.get();
        waitFor(() -> list.listView.getAdapter().getCount() > 1);
        // Measuring and laying out at 480 by 800 makes the list create its row views, so the image
        // tagged with the URL can be found.
        list.listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.listView.layout(0, 0, 480, 800);
        String url = "http://yaodian.example/img/yaoping/yp1001.png";
        ImageView logo = list.listView.findViewWithTag(url);
        // Bitmap widths tell the images apart: 56 for the placeholder, and 48 once the downloaded
        // image is in the list's cache.
        assertEquals(56, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth()); // the loading placeholder
        waitFor(() -> list.cache.containsKey(url));
        assertEquals(48, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
        // its worker thread would outlive the test
        service.destroy();
        // Destroying the service must also unregister its control receiver.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.getBroadcastReceiver().getClass().getSimpleName().equals("ServiceControlReceiver")));
        list.finish();
        // Takes the activity through pause, stop and destroy after finish, so its teardown runs.
        screen.pause().stop().destroy();
        // the closed screen is no longer kept by its image receiver
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.getBroadcastReceiver() instanceof SearchResultImageReceiver));
    }
}
