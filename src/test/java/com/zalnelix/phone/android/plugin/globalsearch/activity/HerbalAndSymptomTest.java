/*
 * Covers the formula, crude herb and symptom kinds. Each test opens the kind's list through the
 * hub's "more" link, checks the first row's texts and the list title, opens a row's detail and
 * waits until its fields are filled. It then toggles the favourite and checks the matching DAO by
 * name or id. The symptom test also switches the detail to its related tab and counts the rows
 * there.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalnelix.phone.android.plugin.globalsearch.business.AgentiaFavorDao;
import com.zalnelix.phone.android.plugin.globalsearch.business.CrudeDrugsFavorDao;
import com.zalnelix.phone.android.plugin.globalsearch.business.SymptomFavorDao;

import java.util.List;

import org.junit.Test;

/** Chinese formulas, crude herbs and symptoms: the hub's "more" list, a row's detail and its favourite. */
public class HerbalAndSymptomTest extends GlobalSearchTestCase {

    /**
     * Builds row 0's view fresh from the adapter and returns its visible texts.
     */
    private static List<String> firstRow(ListView rows) {
        return texts(rows.getAdapter().getView(0, null, rows));
    }

    @Test
    public void formulaListOpensTheDetailWithItsFavourite() {
        AgentiaSearchResult list = more(search("汤"), 0, AgentiaSearchResult.class, R.id.hospital_search_list);
        ListView rows = list.findViewById(R.id.hospital_search_list);
        assertEquals("麻黄汤", firstRow(rows).get(0));
        assertEquals("中药方剂", text(list, R.id.title_txt));
        // Row 1 is 小柴胡汤, the second formula, and the detail checks below expect its name and
        // efficacy.
        clickRow(rows, 1);
        AgentiaDetail detail = follow(list, AgentiaDetail.class);
        // The name view starts empty, so a non-empty name shows that the detail is filled.
        waitFor(() -> text(detail, R.id.name).length() > 0);
        assertEquals("小柴胡汤", text(detail, R.id.name));
        assertEquals("和解少阳", text(detail, R.id.efficacy));
        // depot_layout stays hidden for this formula.
        assertEquals(View.GONE, detail.findViewById(R.id.depot_layout).getVisibility());
        detail.findViewById(R.id.collect_btn).performClick();
        // Formula favourites are looked up by name, not by id.
        assertTrue(AgentiaFavorDao.create(app).existsByName("小柴胡汤"));
        detail.findViewById(R.id.collect_btn).performClick();
        // A second click removes the favourite just added.
        assertFalse(AgentiaFavorDao.create(app).existsByName("小柴胡汤"));
    }

    @Test
    public void herbListOpensTheDetailWithItsFavourite() {
        CrudeDrugsSearchResult list = more(search("麻黄"), 0, CrudeDrugsSearchResult.class, R.id.hospital_search_list);
        ListView rows = list.findViewById(R.id.hospital_search_list);
        assertEquals(List.of("麻黄", "别名：龙沙", "主治：发汗散寒，宣肺平喘"), firstRow(rows));
        assertEquals("中药药材", text(list, R.id.title_txt));
        clickRow(rows, 0);
        CrudeDrugsDetail detail = follow(list, CrudeDrugsDetail.class);
        // The null check keeps the wait from reading fields before the medicinal info layout
        // exists.
        waitFor(() -> detail.findViewById(R.id.medicinal_info_layout) != null && text(detail, R.id.name).length() > 0);
        assertEquals("辛、微苦，温", text(detail, R.id.taste));
        assertEquals("麻黄碱", text(detail, R.id.chemistry));
        detail.findViewById(R.id.collect_btn).performClick();
        // The button label switches to 取消收藏 at once, and the herb favourite is found by its name.
        assertEquals("取消收藏", text(detail, R.id.collect_txt));
        assertTrue(CrudeDrugsFavorDao.create(app).existsByName("麻黄"));
    }

    @Test
    public void symptomListOpensTheDetailWithItsPagesAndFavourite() {
        GlobalSearchActivity hub = search("咳");
        // The hub group shows the symptom with its department and related diseases, in that order,
        // after the title and 更多.
        assertEquals(List.of("病症", "更多", "咳嗽", "科室：呼吸内科", "相关疾病：支气管炎,肺炎"),
                texts(((LinearLayout) hub.findViewById(R.id.content)).getChildAt(0)));
        SymptomSearchResult list = more(hub, 0, SymptomSearchResult.class, R.id.symptom_search_list);
        ListView rows = list.findViewById(R.id.symptom_search_list);
        assertEquals(List.of("咳嗽", "分类：胸部/肺", "概述：咳嗽是呼吸道的保护性反射。"), firstRow(rows));
        clickRow(rows, 0);
        SymptomDetail detail = follow(list, SymptomDetail.class);
        // descibe_content may be absent at first, hence the null check before its texts are read.
        waitFor(() -> detail.findViewById(R.id.descibe_content) != null
                && texts(detail.findViewById(R.id.descibe_content)).contains("咳嗽"));
        assertTrue(texts(detail.findViewById(R.id.descibe_content)).containsAll(List.of("相关药品", "呼吸内科", "戒烟，注意保暖")));
        // text2 switches to the related tab, and its list is expected to hold two rows without any
        // further wait.
        detail.findViewById(R.id.text2).performClick();
        ListView about = detail.findViewById(R.id.about_list);
        assertEquals(2, about.getAdapter().getCount());
        detail.findViewById(R.id.collect_btn).performClick();
        // Symptom favourites are looked up by the id 502.
        assertTrue(new SymptomFavorDao(app).exists("502"));
        detail.findViewById(R.id.collect_btn).performClick();
        assertFalse(new SymptomFavorDao(app).exists("502"));
    }
}
