/*
 * Exercises the hospital finders: HospitalSearchActivity opened from Home's 医生医院 item, with its
 * province and city tree, its name search and its around-me tab, and TumorHospital with its own
 * tree and search. Every path ends in HospitalList, HospitalDetails or AroundMap, and each step
 * waits for its asynchronous load before asserting. The class installs TreatmentPlanTest's tab
 * shadows for the tabbed search screen. The static helpers clickRow, names, shownRow and
 * clickHomeItem are shared with other tests.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.chat.ChatListTest;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 4: provinces with counts, their cities, a city's hospitals, the search by name; around me. */
@Config(shadows = { TreatmentPlanTest.RealTabHost.class, TreatmentPlanTest.RealTabSpec.class,
        TreatmentPlanTest.RealTabActivity.class })
public class HospitalSearchTest extends TumorTestCase {

    // Saved under index_order before Home opens, fixing the order in which Home lays out its
    // items.
    static final String ORDER = "医生医院,我的收藏,更多,视频,医学新闻,治疗方案,常用药品,常用资料,意见反馈";

    /** Opens Home and clicks one of its items, as the user does. */
    static void clickHomeItem(Home home, String title) {
        // Finds the title's position in the first page's item list and clicks that grid child,
        // passing the position as the id as well. The title must be on the first page.
        int position = home.pageItems.get(0).indexOf(title);
        home.gridViews.get(0).performItemClick(home.gridViews.get(0).getChildAt(position), position, position);
    }

    static HospitalSearchActivity openHospitals() {
        // commit writes synchronously, so the order is stored before Home starts.
        prefs().edit().putString("index_order", ORDER).commit();
        Home home = HomeTest.openHome();
        clickHomeItem(home, "医生医院");
        return next(home, HospitalSearchActivity.class);
    }

    // Maps rows, which are HashMaps from the server, to their name values in the same order. A row
    // without a name gives null.
    static List<Object> names(List<?> rows) {
        List<Object> names = new ArrayList<>();
        for (Object row : rows) {
            names.add(((HashMap<?, ?>) row).get("name"));
        }
        return names;
    }

    static void clickRow(ListView list, int position) {
        // Builds the row view from the adapter rather than taking it from the laid-out list, so
        // rows off screen, including a footer, can be clicked. The position also serves as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The texts of the row at {@code position} as the laid-out list shows it. */
    static List<String> shownRow(ListView list, int position) {
        // Measures and lays out the list at 480 by 2000 so that its child views exist. getChildAt
        // counts from the first visible row, hence the subtraction.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return HospitalDetailsTest.texts(list.getChildAt(position - list.getFirstVisiblePosition()), new ArrayList<>());
    }

    @Test
    public void provincesCitiesAndACityHospitals() {
        HospitalSearchActivity search = openHospitals();
        // The five provinces load asynchronously into areaGroups.
        waitUntil(() -> search.areaGroups.size() == 5);
        assertEquals(List.of("北京", "上海", "广东", "浙江", "四川"), names(search.areaGroups));
        ExpandableListView areas = search.findViewById(2131361972);
        // A province row shows its name and then its count.
        assertEquals(List.of("北京", "4"), shownRow(areas, 0));
        // Clicking the group row expands it, and its cities arrive later in areaChildren.get(0).
        clickRow(areas, 0);
        waitUntil(() -> names((List<?>) search.areaChildren.get(0)).contains("海淀区"));
        assertEquals(List.of("海淀区", "东城区", "朝阳区"), names((List<?>) search.areaChildren.get(0)));
        // Once expanded, flat position 1 is the first city, 海淀区, with its own count.
        assertEquals(List.of("海淀区", "2"), shownRow(areas, 1));
        // frames is called between the expansion and the city click, so the click meets the
        // expanded rows.
        frames();
        clickRow(areas, 1);
        // The city click opens HospitalList with that city's two hospitals.
        HospitalList list = next(search, HospitalList.class);
        waitUntil(() -> list.items.size() == 2);
        assertEquals(List.of("北京肿瘤医院", "北京海淀肿瘤医院"), names(list.items));
    }

    @Test
    public void aCityWithoutHospitalsShowsNoDataAndStopsLoading() {
        HashMap<String, String> area = new HashMap<>();
        area.put("province", "北京");
        area.put("city", "西城区");
        // The "list" flag with a province and city map asks for that city's hospitals; 西城区 has
        // none.
        HospitalList list = start(HospitalList.class, new Intent(app(), HospitalList.class)
                .putExtra("flag", "list").putExtra("data", area));
        // With no data, the list container becomes visible and the top layout is gone.
        waitUntil(() -> list.listContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.topLayout.getVisibility());
    }

    @Test
    public void searchByNamePagesAndAnEmptyNameIsNotSearched() {
        HospitalSearchActivity search = openHospitals();
        // Input made only of spaces starts no screen, so getNextStartedActivity is null.
        search.searchInput.setText("  ");
        search.findViewById(2131362243).performClick();
        assertNull(shadowOf((Activity) search).getNextStartedActivity());

        search.searchInput.setText("肿瘤");
        search.findViewById(2131362243).performClick();
        HospitalList list = next(search, HospitalList.class);
        // The first page holds ten hospitals.
        waitUntil(() -> list.items.size() == 10);
        ListView rows = list.findViewById(R.id.ListView01);
        clickRow(rows, 10); // the footer loads the next page
        // The second page adds one, making eleven, and index 9, the tenth row, is 浙江肿瘤医院.
        waitUntil(() -> list.items.size() == 11);
        assertEquals("浙江肿瘤医院", names(list.items).get(9));
        // Position 11 is now the footer. With nothing more to load, it toasts 全部加载完成 and adds no
        // row.
        clickRow(rows, 11);
        waitUntil(() -> ShadowToast.showedToast("全部加载完成"));

        // A row opens the hospital's details with its map, picture and id.
        clickRow(rows, 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(HospitalDetails.class.getName(), details.getComponent().getClassName());
        // The id extra carries the hospital's web address string.
        assertEquals("http://www.hospital1.example", details.getStringExtra("id"));
        assertEquals("北京肿瘤医院", ((HashMap<?, ?>) details.getSerializableExtra("data")).get("name"));

        // A name with no match toasts 无搜索结果 and leaves items empty.
        HospitalList none = start(HospitalList.class, new Intent(app(), HospitalList.class)
                .putExtra("flag", "search").putExtra("name", "没有这家"));
        waitUntil(() -> ShadowToast.showedToast("无搜索结果"));
        assertTrue(none.items.isEmpty());
    }

    @Test
    public void tumorHospitalListsProvincesAndSearches() {
        TumorHospital hospital = start(TumorHospital.class, new Intent(app(), TumorHospital.class));
        // TumorHospital keeps its own groups and children lists, separate from the search
        // screen's.
        waitUntil(() -> hospital.groups.size() == 5);
        assertEquals("北京", ((HashMap<?, ?>) hospital.groups.get(0)).get("name"));
        ExpandableListView areas = hospital.findViewById(R.id.elv_activellistview);
        // Flat position 2 is the third province, 广东, and its cities load into children.get(2).
        // With only that group open, positions 3 and 4 are its first two cities, so position 4 is
        // 深圳, with one hospital.
        clickRow(areas, 2);
        waitUntil(() -> names((List<?>) hospital.children.get(2)).contains("深圳"));
        frames();
        clickRow(areas, 4);
        HospitalList list = next(hospital, HospitalList.class);
        waitUntil(() -> list.items.size() == 1);
        assertEquals("深圳肿瘤医院", names(list.items).get(0));

        // This search also opens HospitalList, which finds two hospitals for 上海.
        hospital.searchInput.setText("上海");
        hospital.findViewById(R.id.btn_search).performClick();
        HospitalList found = next(hospital, HospitalList.class);
        waitUntil(() -> found.items.size() == 2);
    }
    // ShadowNearbyGeocoder is added for this test only, on top of the class's tab shadows.
    @Test
    @Config(shadows = ChatListTest.ShadowNearbyGeocoder.class)
    public void aroundMeListsTheRangePickedAndTheMapStepsOpensAndFindsTheBus() {
        HospitalSearchActivity search = openHospitals();
        // Tab 1 is the around-me tab, where a location fix starts the search.
        search.getTabHost().setCurrentTab(1);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9075);
        here.setLongitude(116.3225);
        // simulateLocation passes this fix to the location listeners the screen registered.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Nothing lies within the first range, 2 km.
        waitUntil(() -> ShadowToast.showedToast("无搜索结果"));
        assertTrue(search.hospitals.isEmpty());

        // After the 30K choice, the list holds three hospitals, the button reads 附近10千米 and the
        // map later gets 10.0 as its range.
        search.rangeButton.performClick();
        search.findViewById(R.id.id_button_advantage_30K).performClick();
        waitUntil(() -> search.hospitals.size() == 3);
        assertEquals(List.of("北京肿瘤医院", "北京协和医院肿瘤科", "北京海淀肿瘤医院"), names(search.hospitals));
        assertEquals("附近10千米", search.rangeButton.getText().toString());
        // The location line has a leading space, the district, and the fix rounded to two
        // decimals: 39.9075 becomes 39.91 and 116.3225 becomes 116.32.
        assertEquals(" 北京市东城区39.91,116.32", ((TextView) search.findViewById(2131361970)).getText().toString());

        search.findViewById(2131362127).performClick();
        // The map opens with the 10 km range and one overlay item per listed hospital, three in
        // all.
        AroundMap map = next(search, AroundMap.class);
        assertEquals(10.0, map.range, 0);
        assertEquals(3, map.overlay.a());
        // next moves the selection from 0 to 1. Then pre and next return it to 1, the second
        // hospital, 北京协和医院肿瘤科, whose popup is found by that text.
        map.findViewById(R.id.aroundmap_next).performClick();
        assertEquals(1, map.overlay.getSelectedIndex());
        map.findViewById(R.id.aroundmap_pre).performClick();
        map.findViewById(R.id.aroundmap_next).performClick();
        ArrayList<View> popups = new ArrayList<>();
        // Clicking the popup's parent view opens that hospital's details, with its web address as
        // the id.
        map.mapView.findViewsWithText(popups, "北京协和医院肿瘤科", View.FIND_VIEWS_WITH_TEXT);
        ((View) popups.get(0).getParent()).performClick();
        Intent details = shadowOf(map).getNextStartedActivity();
        assertEquals(HospitalDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("http://www.hospital2.example", details.getStringExtra("id"));

        // The bus from here to the hospital shown.
        map.findViewById(R.id.aroundmap_locate).performClick();
        // The route arrives asynchronously. locationSource is set when it does and is then in the
        // map view's i() list.
        waitUntil(() -> map.locationSource != null);
        assertTrue(map.mapView.i().contains(map.locationSource));
    }
}
