/*
 * Covers a doctor's detail screen and its favourite, then the favourites index with its three
 * kinds, opening a saved hospital and removing it from there. Favourites are made through the UI
 * for the doctor and the hospital and straight through MedicineFavorites for the drug. They are
 * read back through DoctorFavorites and the list screens, so the stores outlive the screens that
 * wrote them. openDoctor is called twice so the second screen shows the stored favourite.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;
import com.zalnelix.phone.android.tumor.data.DoctorFavorites;
import com.zalnelix.phone.android.tumor.data.MedicineFavorites;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 5: a doctor's details with the favourite, and the favourites of each kind. */
public class FavoritesTest extends TumorTestCase {

    /**
     * It waits for at least ten doctors so the first row exists before the click; pageViews index
     * 1 is the page holding the doctor list.
     */
    static Doctorinfo openDoctor() {
        HospitalDetails details = HospitalDetailsTest.openDetails("北京肿瘤");
        waitUntil(() -> details.doctors.size() >= 10);
        HospitalSearchTest.clickRow(((android.view.View) details.pageViews.get(1)).findViewById(R.id.hospital_doctor_list), 0);
        return next(details, Doctorinfo.class);
    }

    @Test
    public void doctorDetailsAndItsFavouriteKeptWhenReopened() {
        Doctorinfo doctor = openDoctor();
        // The texts are collected into a list so that a failed check prints every text found,
        // through rows.toString().
        List<String> rows = HospitalDetailsTest.texts(doctor.findViewById(R.id.infoLayout), new ArrayList<>());
        assertTrue(rows.toString(), rows.containsAll(List.of("肿瘤内科", "主任医师", "肺癌、乳腺癌的化疗", "北京肿瘤医院")));
        assertEquals("医生1", ((android.widget.TextView) doctor.findViewById(R.id.header_text)).getText().toString());

        doctor.findViewById(R.id.menu_in_favor_btn).performClick();
        // The store is checked only after the toast, once the favourite has been written.
        waitUntil(() -> ShadowToast.showedToast("收藏成功"));
        assertTrue(new DoctorFavorites(app()).hasItem("d1"));
        // Reopening builds a fresh screen, which has to read the saved state: its star is checked
        // by the resource its drawable was created from.
        Doctorinfo again = openDoctor();
        assertTrue(new DoctorFavorites(app()).hasItem("d1"));
        assertEquals(R.drawable.add_favor_btn_selector_no,
                shadowOf(((ImageView) again.findViewById(R.id.menu_in_favor_btn)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachKindListsItsFavouritesOpensAndRemovesOne() {
        HospitalDetails details = HospitalDetailsTest.openDetails("上海东方");
        // This hospital has no doctors, so the list stays empty and only the all-loaded toast
        // marks the end of loading before the star is tapped.
        waitUntil(() -> details.doctors.isEmpty() && ShadowToast.showedToast("全部加载完成"));
        details.findViewById(R.id.home_imageview).performClick();
        waitUntil(() -> ShadowToast.showedToast("收藏成功"));
        HashMap<String, String> drug = new HashMap<>();
        drug.put("m21_cname", "紫杉醇");
        drug.put("m21_ename", "Paclitaxel");
        drug.put("m21_type", "抗肿瘤药");
        // The drug is written straight to the store, using the keys that the favourite list reads
        // back below.
        MedicineFavorites.create(app()).addItem(drug);

        // A fixed home order is saved first so that clickHomeItem meets a known grid.
        prefs().edit().putString("index_order", HospitalSearchTest.ORDER).commit();
        Home home = HomeTest.openHome();
        HospitalSearchTest.clickHomeItem(home, "我的收藏");
        MyfavIndexActivity kinds = next(home, MyfavIndexActivity.class);
        ListView kindList = kinds.findViewById(R.id.list);
        // Three kinds are listed: index 0 is hospitals and index 2 is drugs, as clicked below.
        assertEquals(3, kindList.getCount());

        HospitalSearchTest.clickRow(kindList, 2);
        FavoriteList drugs = next(kinds, FavoriteList.class);
        waitUntil(() -> drugs.items.size() == 1);
        assertEquals("Paclitaxel", ((HashMap<?, ?>) drugs.items.get(0)).get("m21_ename"));

        HospitalSearchTest.clickRow(kindList, 0);
        FavoriteList hospitals = next(kinds, FavoriteList.class);
        waitUntil(() -> hospitals.items.size() == 1);
        assertEquals("上海东方肿瘤医院", ((HashMap<?, ?>) hospitals.items.get(0)).get("hdf_ks_yy_name"));

        // The saved hospital opens from what was stored, and its star takes it out of the list.
        HospitalSearchTest.clickRow(hospitals.findViewById(R.id.favoritelist), 0);
        // The row starts its screen for a result, so the intent is taken from the result queue and
        // the screen is started by hand with it.
        Intent open = shadowOf(hospitals).getNextStartedActivityForResult().intent;
        assertEquals("fav", open.getStringExtra("flag"));
        HospitalDetails saved = start(HospitalDetails.class, open);
        assertEquals("上海东方肿瘤医院", ((android.widget.TextView) saved.findViewById(R.id.header_text)).getText().toString());
        saved.findViewById(R.id.home_imageview).performClick();
        assertTrue(ShadowToast.showedToast("取消收藏成功"));
        // Sending RESULT_CANCELED back with the same intent is what makes the list show the
        // no-favourites toast and end up empty once the hospital is removed.
        shadowOf(hospitals).receiveResult(open, Activity.RESULT_CANCELED, null);
        waitUntil(() -> ShadowToast.showedToast("您还没有收藏此类信息"));
        assertTrue(hospitals.items.isEmpty());
    }
}
