/*
 * Checks, for four detail screens (medicine, hospital, healthy food and Chinese formula), that a
 * favourite added once shows again on a fresh instance built from the same Intent. detailFromHub
 * opens the first row of the hub's first group. favourAndReopen waits for the screen's data, adds
 * the favourite and rebuilds the screen.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A favourite added on a detail screen is shown as such when that screen opens anew, for each kind of store. */
public class FavouriteTest extends GlobalSearchTestCase {

    /** Adds the favourite on the detail once its data is in, then opens the screen anew with the same Intent. */
    private <T extends Activity> T favourAndReopen(T detail, java.util.function.BooleanSupplier loaded) {
        // The collect button is clicked only after the given loaded field is set, so the click
        // does not race the data load.
        waitFor(loaded);
        detail.findViewById(R.id.collect_btn).performClick();
        assertEquals("取消收藏", text(detail, R.id.collect_txt));
        @SuppressWarnings("unchecked")
        T again = (T) Robolectric.buildActivity(detail.getClass(), detail.getIntent()).setup().get();
        return again;
    }

    private <T extends Activity> T detailFromHub(String keyword, Class<T> type) {
        GlobalSearchActivity hub = search(keyword);
        ListView rows = ((LinearLayout) hub.findViewById(R.id.content)).getChildAt(0).findViewById(R.id.list);
        clickRow(rows, 0);
        return follow(hub, type);
    }

    @Test
    public void favouritesAreThereWhenTheDetailOpensAgain() {
        CouponDetail medicine = detailFromHub("维生素", CouponDetail.class);
        assertEquals("取消收藏", text(favourAndReopen(medicine, () -> medicine.favorData != null), R.id.collect_txt));

        HdfHospitalDetail hospital = detailFromHub("上海示例", HdfHospitalDetail.class);
        HdfHospitalDetail hospitalAgain = favourAndReopen(hospital, () -> hospital.detailData != null);
        // Unlike the others, the reopened hospital screen is given its data again before its
        // button text is checked.
        waitFor(() -> hospitalAgain.detailData != null);
        assertEquals("取消收藏", text(hospitalAgain, R.id.collect_txt));

        HealthDetail food = detailFromHub("苹果醋", HealthDetail.class);
        assertEquals("取消收藏", text(favourAndReopen(food, () -> food.favorData != null), R.id.collect_txt));

        AgentiaDetail formula = detailFromHub("四君子", AgentiaDetail.class);
        assertEquals("取消收藏", text(favourAndReopen(formula, () -> formula.detailData != null), R.id.collect_txt));
    }
}
