/*
 * Drives the disease flow end to end: the hub's first group opens the disease list, its first row
 * opens the detail, and the detail's description page must load that disease's web page. The
 * doctors tab then loads two doctors. The test calls the province and city spinners' listeners
 * directly and checks after each pick that the doctor list and the city choices have been
 * reloaded. Each step waits for the asynchronously filled list before it asserts on it.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Diseases: the list, the detail's description page, and its doctors narrowed by province and city. */
public class DiseaseTest extends GlobalSearchTestCase {

    @Test
    public void diseaseDetailShowsItsDoctorsByTheRegionPicked() {
        GlobalSearchActivity hub = search("肺炎");
        ((LinearLayout) hub.findViewById(R.id.content)).getChildAt(0).findViewById(R.id.index_search_more).performClick();
        JBListResult list = follow(hub, JBListResult.class);
        ListView rows = list.findViewById(R.id.hospital_search_list);
        // Waits for more than one adapter entry, so that row 0 read below is a loaded result.
        waitFor(() -> rows.getAdapter().getCount() > 1);
        assertEquals("疾病", text(list, R.id.title_txt));
        assertEquals(List.of("肺炎", "呼吸系统疾病", "内科", "呼吸内科"), texts(rows.getAdapter().getView(0, null, rows)));
        clickRow(rows, 0);
        DiseaseDetail detail = follow(list, DiseaseDetail.class);
        WebView web = (WebView) detail.findViewById(R.id.health_infor_web);
        assertEquals("http://yaodian.example/m/jb/1101.html", shadowOf(web).getLastLoadedUrl());

        detail.findViewById(R.id.text2).performClick();
        ListView doctors = detail.findViewById(R.id.listView1);
        waitFor(() -> detail.listItems.size() == 2);
        assertEquals(List.of("张明", "李华"), rowTitles(doctors));
        // The list's footer row opens nothing.
        clickRow(doctors, 2);
        // With two doctors at rows 0 and 1, the row clicked above is the one after them, and no
        // Intent may have been started.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals(List.of("全国", "北京", "上海"), detail.provinces);

        Spinner province = detail.findViewById(R.id.df_list_province_spinner);
        // Calls the listener directly with position 1, which is 北京 in the provinces list asserted
        // above.
        province.getOnItemSelectedListener().onItemSelected(province, null, 1, 1);
        waitFor(() -> detail.listItems.size() == 1);
        assertEquals(List.of("全部", "东城"), detail.cities);
        // City position 1 is 东城 in the cities list just checked, and it narrows the doctors to 张明
        // alone.
        detail.citySpinner.getOnItemSelectedListener().onItemSelected(detail.citySpinner, null, 1, 1);
        waitFor(() -> detail.listItems.size() == 1);
        assertEquals(List.of("张明"), rowTitles(doctors));
        // Another province, with 东城 still the city picked: the province's doctors, at province level.
        province.getOnItemSelectedListener().onItemSelected(province, null, 2, 2);
        waitFor(() -> detail.listItems.size() == 1);
        assertEquals(List.of("李华"), rowTitles(doctors));
        assertEquals(List.of("全部", "浦东"), detail.cities);
    }
}
