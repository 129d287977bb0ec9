/*
 * Follows the path from a symptom search into departments. A symptom result's detail links to its
 * related department search, which leads to the department index and then to a department's
 * detail. follow returns the activity of the given class started from the one before it, so each
 * step works on the screen the previous click opened. The index is checked for its group, its
 * doctor and hospital-department tabs, and a province filter that narrows the second tab. The
 * detail is checked for its loaded page and its item list.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Departments, reached from a symptom's related department: the search, the index's tabs and region filter, the detail. */
public class DepartmentTest extends GlobalSearchTestCase {

    @Test
    public void departmentIndexListsDoctorsAndHospitalDepartmentsByRegionAndOpensTheDetail() {
        SymptomSearchResult symptoms = more(search("咳"), 0, SymptomSearchResult.class, R.id.symptom_search_list);
        clickRow(symptoms.findViewById(R.id.symptom_search_list), 0);
        SymptomDetail symptom = follow(symptoms, SymptomDetail.class);
        // The related-symptom view is looked up until it exists, because it is not there before
        // the detail has loaded.
        waitFor(() -> symptom.favorData != null && symptom.findViewById(R.id.relevant_symptom) != null);
        symptom.findViewById(R.id.relevant_symptom).performClick();
        KsSearchResult search = follow(symptom, KsSearchResult.class);
        ListView kinds = search.findViewById(R.id.hospital_search_list);
        // The count must exceed one before titles are read, since the adapter can hold a single
        // row before results arrive.
        waitFor(() -> kinds.getAdapter().getCount() > 1);
        assertEquals(List.of("呼吸内科"), rowTitles(kinds));
        assertEquals("科室", text(search, R.id.title_txt));

        clickRow(kinds, 0);
        KsIndex index = follow(search, KsIndex.class);
        waitFor(() -> index.groupItems.size() == 1 && index.firstListItems.size() == 2 && index.secondListItems.size() == 2);
        // the views of the index's pages, which share their ids
        ListView firstTab = ReflectionHelpers.getField(index, "firstTabList");
        ListView secondTab = ReflectionHelpers.getField(index, "secondTabList");
        Spinner province = ReflectionHelpers.getField(index, "firstProvinceSpinner");
        assertEquals("呼吸系统疾病", ((HashMap<?, ?>) index.groupItems.get(0)).get("name"));
        assertEquals(List.of("张明", "李华"), rowTitles(firstTab));
        assertEquals(List.of("呼吸内科", "呼吸内科"), rowTitles(secondTab));
        assertEquals(List.of("全国", "北京", "上海"), index.firstProvinces);

        // Position 2 is the third province in firstProvinces. Choosing it reloads the second tab
        // with that region's single department.
        province.getOnItemSelectedListener().onItemSelected(province, null, 2, 2);
        waitFor(() -> index.secondListItems.size() == 1);
        assertEquals("医院：上海示例医院", ((HashMap<?, ?>) index.secondListItems.get(0)).get("hospital"));

        clickRow(secondTab, 0);
        KsDetail detail = follow(index, KsDetail.class);
        WebView web = detail.findViewById(R.id.health_infor_web);
        // The detail loads its page into the WebView at once and fills its item list afterwards,
        // hence the wait that follows.
        assertEquals("http://yaodian.example/m/ks/1304.html", shadowOf(web).getLastLoadedUrl());
        waitFor(() -> detail.items.size() == 1);
        assertEquals("李华", ((HashMap<?, ?>) detail.items.get(0)).get("name"));
    }
}
