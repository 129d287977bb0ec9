/*
 * Follows one hospital from the search list into its detail, and waits for three separate loads:
 * the summary data, two doctors and two department groups. It then checks the summary and web
 * pages and expands the first department group so its children are fetched. Finally it switches to
 * the doctors tab and adds the hospital to the favourites.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.zalnelix.phone.android.plugin.globalsearch.business.HospitalFavorStore;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/** Hospitals: the list, then the detail's summary, web description, department tree, doctors and favourite. */
public class HospitalTest extends GlobalSearchTestCase {

    @Test
    public void hospitalDetailShowsItsPagesDepartmentsAndDoctors() {
        HospitalListResult list = more(search("协和"), 0, HospitalListResult.class, R.id.hospital_search_list);
        ListView rows = list.findViewById(R.id.hospital_search_list);
        assertEquals("医院", text(list, R.id.title_txt));
        assertEquals(List.of("北京协和示例医院", "等级：三级甲等", "地址：北京示例路1号"), texts(rows.getAdapter().getView(0, null, rows)));
        clickRow(rows, 0);
        HdfHospitalDetail detail = follow(list, HdfHospitalDetail.class);
        // The three loads complete separately, so the wait covers all of them before any is read.
        waitFor(() -> detail.detailData != null && detail.daifuList.size() == 2 && detail.groupList.size() == 2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.viewpage_layout).getVisibility());
        assertTrue(texts(detail.findViewById(R.id.descibe_content)).containsAll(List.of("北京协和示例医院", "三级甲等", "010-65550000")));
        WebView web = detail.findViewById(R.id.health_infor_web);
        assertEquals("http://yaodian.example/m/yiyuan/1201.html", shadowOf(web).getLastLoadedUrl());

        assertEquals("内科", ((HashMap<?, ?>) detail.groupList.get(0)).get("name"));
        // Group 0 gets both an item click and expandGroup, and its children are checked only once
        // the placeholder entry is gone.
        detail.expandableList.performItemClick(null, 0, 0);
        detail.expandableList.expandGroup(0);
        // Until the department's children arrive, the first child's name equals loadingText, so
        // the wait ends when that placeholder is replaced.
        waitFor(() -> !detail.loadingText.equals(((HashMap<?, ?>) ((List<?>) detail.childList.get(0)).get(0)).get("name")));
        assertEquals(2, ((List<?>) detail.childList.get(0)).size());
        // A child that is not a HashMap yields null here, and the assertion fails.
        assertEquals("呼吸内科", detail.expandableAdapter.getChild(0, 0) instanceof HashMap ? ((HashMap<?, ?>) detail.expandableAdapter.getChild(0, 0)).get("name") : null);

        detail.findViewById(R.id.text4).performClick();
        ListView doctors = detail.findViewById(R.id.comment_list);
        // rowTitles drops rows with no item, which leaves the two doctors loaded above.
        assertEquals(List.of("张明", "王芳"), rowTitles(doctors));

        detail.findViewById(R.id.collect_btn).performClick();
        assertTrue(HospitalFavorStore.create(app).hasHospital("1201"));
    }
}
