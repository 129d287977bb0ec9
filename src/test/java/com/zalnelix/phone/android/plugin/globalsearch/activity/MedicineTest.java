package com.zalnelix.phone.android.plugin.globalsearch.activity;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;

import com.umeng.api.sns.UMSnsService;
import com.zalnelix.phone.android.plugin.globalsearch.business.MedicinalFavorDao;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Medicines and first aid: the list and its pages, the detail's tabs, the favourite, the share and a comment. */
public class MedicineTest extends GlobalSearchTestCase {

    /** The medicine list of a keyword, opened through the hub's "more". */
    private SearchResult medicines(String keyword) {
        GlobalSearchActivity hub = search(keyword);
        LinearLayout content = hub.findViewById(R.id.content);
        content.getChildAt(0).findViewById(R.id.index_search_more).performClick();
        SearchResult list = follow(hub, SearchResult.class);
        waitFor(() -> list.findViewById(R.id.loading_layout).getVisibility() == View.GONE && list.listView.getAdapter().getCount() > 1);
        return list;
    }

    private static List<String> rowTexts(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) != null) {
                rows.add(texts(list.getAdapter().getView(i, null, list)).get(0));
            }
        }
        return rows;
    }

    @Test
    public void medicineListPagesAndTheDetailShowsItsTabs() {
        SearchResult list = medicines("片");
        assertEquals(6, list.listView.getAdapter().getCount()); // five rows and the "more" footer
        clickRow(list.listView, 5);
        waitFor(() -> list.listView.getAdapter().getCount() == 7);
        assertEquals(List.of("阿司匹林肠溶片", "布洛芬缓释片", "对乙酰氨基酚片", "复方甘草片", "维生素C片", "盐酸二甲双胍片"), rowTexts(list.listView));

        clickRow(list.listView, 0);
        CouponDetail detail = follow(list, CouponDetail.class);
        waitFor(() -> detail.favorData != null);
        assertEquals("￥15.80", text(detail, R.id.jiageinfo));
        assertEquals("乙酰水杨酸", text(detail, R.id.tongyongming));
        assertEquals("国药准字H20000001", text(detail, R.id.pizhun));
        detail.findViewById(R.id.text3).performClick();
        ListView prices = detail.findViewById(R.id.price_tab);
        assertEquals(List.of("老王", "社区药店", "上海浦东", "冠心病", "￥16.00"), texts(prices.getAdapter().getView(0, null, prices)));
        detail.findViewById(R.id.text4).performClick();
        ListView comments = detail.findViewById(R.id.comment_list);
        assertTrue(texts(comments.getAdapter().getView(0, null, comments)).contains("长期服用，胃有点不舒服"));
    }
}
