/*
 * Drives the hospital details screen, reached as a user does: openDetails searches HospitalList by
 * name and clicks the first row. The single test then checks what the details pages show, the
 * picture and web-address links, a doctor's row, the favourite star across a reopen, and the
 * shared text. Loads are asynchronous, so each check waits with waitUntil first.
 * HospitalSearchTest also uses openDetails and texts.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.api.sns.UMSnsService;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A hospital's details, its doctors page by page, picture, link, favourite and share. */
public class HospitalDetailsTest extends TumorTestCase {

    /** The details of the first hospital that a search for the name lists, opened from its row. */
    static HospitalDetails openDetails(String name) {
        // The flag "search" with a name makes HospitalList query by name; HospitalSearchTest uses
        // the flag "list" with an area map instead.
        HospitalList list = start(HospitalList.class, new Intent(app(), HospitalList.class)
                .putExtra("flag", "search").putExtra("name", name));
        // The list fills asynchronously, and clicking before any item arrives would find no row 0
        // to click.
        waitUntil(() -> !list.items.isEmpty());
        HospitalSearchTest.clickRow(list.findViewById(R.id.ListView01), 0);
        // Returns the HospitalDetails screen that the row click started.
        return next(list, HospitalDetails.class);
    }

    /**
     * Collects the text of every TextView under view into the given list, depth first and in child
     * order, and returns that same list so callers can pass a fresh ArrayList inline. Buttons and
     * EditTexts count as TextViews; other views that are not ViewGroups add nothing.
     */
    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void detailsDoctorsPictureLinkFavouriteAndShare() {
        HospitalDetails details = openDetails("北京肿瘤");
        waitUntil(() -> details.doctors.size() == 12);
        // pageViews is used by index: 0 is the overview, 1 holds hospital_doctor_list and 2 holds
        // hospital_description.
        View overview = (View) details.pageViews.get(0);
        List<String> rows = texts(overview, new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("北京肿瘤医院"));
        assertTrue(rows.toString(), rows.contains("乘公交101路到北京肿瘤医院站下车"));
        assertTrue(((TextView) ((View) details.pageViews.get(2)).findViewById(R.id.hospital_description))
                .getText().toString().startsWith("北京肿瘤医院是一所"));
        // Doctor rows are HashMaps keyed by the server's field names, and hdf_name holds the
        // doctor's name.
        assertEquals("医生1", ((HashMap<?, ?>) details.doctors.get(0)).get("hdf_name"));

        // The picture opens the image screen; the web address opens the web screen.
        overview.findViewById(R.id.hospital_image_view).performClick();
        // getNextStartedActivity removes the intent it returns, so each click below is checked
        // against its own intent.
        Intent image = shadowOf(details).getNextStartedActivity();
        assertEquals(ImageActivyty.class.getName(), image.getComponent().getClassName());
        assertEquals("http://phone.example/pull/images/hospital1.png", image.getStringExtra("url"));
        ArrayList<View> found = new ArrayList<>();
        // The address is found by its displayed text, and the link is followed by calling its
        // ClickableSpan's onClick, which is what a tap on the linked text reaches.
        overview.findViewsWithText(found, "http://www.hospital1.example", View.FIND_VIEWS_WITH_TEXT);
        TextView site = (TextView) found.get(0);
        Spanned link = (Spanned) site.getText();
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(site);
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.hospital1.example", web.getStringExtra("url"));
        // Starting WebViewActivity from that intent checks that it loads the passed url and that
        // its close button finishes it.
        WebViewActivity page = start(WebViewActivity.class, web);
        assertEquals("http://www.hospital1.example", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.findViewById(R.id.webviewClose).performClick();
        assertTrue(page.isFinishing());

        // A doctor's row opens the doctor.
        ListView doctors = ((View) details.pageViews.get(1)).findViewById(R.id.hospital_doctor_list);
        // Position 1 is the second doctor, so the intent's data map names 医生2.
        HospitalSearchTest.clickRow(doctors, 1);
        Intent doctor = shadowOf(details).getNextStartedActivity();
        assertEquals(Doctorinfo.class.getName(), doctor.getComponent().getClassName());
        assertEquals("医生2", ((HashMap<?, ?>) doctor.getSerializableExtra("data")).get("hdf_name"));

        // The star saves the hospital as a favourite, and a fresh search and open shows it
        // highlighted, so the favourite outlives the screen.
        details.findViewById(R.id.home_imageview).performClick();
        waitUntil(() -> ShadowToast.showedToast("收藏成功"));
        HospitalDetails again = openDetails("北京肿瘤");
        assertEquals(R.drawable.toolbar_star_highlight, shadowOf(((ImageView) again.findViewById(R.id.home_imageview))
                .getDrawable()).getCreatedFromResId());

        // shares is a class-level list, cleared so that get(0) is this click's share and not an
        // earlier one.
        UMSnsService.shares.clear();
        again.findViewById(R.id.share_renren).performClick();
        // The expected text is the string resource with its {0} placeholder replaced by the
        // hospital name.
        assertEquals(app().getString(R.string.share_info_hospital).replace("{0}", "北京肿瘤医院"),
                UMSnsService.shares.get(0).text);
    }
}
