/*
 * Drives the welcome and identity screens through Robolectric, moving from screen to screen with
 * the base class's next helper and checking what each screen writes to the first-start prefs, the
 * default prefs and the backend's tables. The first test takes the doctor path to Home and checks
 * the saved profile. The second checks where every other first answer leads, and that a patient
 * who ticks nothing still sends a profile. The third sets the first-start flag beforehand, so
 * Welcome skips the questions and Home shows the news badge.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnelix.phone.android.tumor.TumorTestCase;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.usercenter.views.BadgeView;

import org.junit.Test;

/** Jobs 1 and 2: the launcher's start check, the first run's identity questions, and later runs. */
public class WelcomeTest extends TumorTestCase {

    @Test
    public void firstRunAnswersAsADoctorAndReachesHome() {
        Welcome welcome = start(Welcome.class, launcherIntent());
        assertEquals("v1.0", ((TextView) welcome.findViewById(R.id.welcome_version)).getText().toString());
        assertNotNull(welcome.findViewById(R.id.welcome_layout).getBackground());

        User_Identify_First first = next(welcome, User_Identify_First.class);
        // Reaching the first question already stores "false" under "first", so a later launch
        // skips the questions even if this run stops here.
        assertEquals("false", firstStart().getString("first", ""));
        first.findViewById(R.id.option_one).performClick();

        // User_Identify_Second asks two questions on one screen: the first click takes option_one
        // as the department, and only then do the option views show the titles.
        User_Identify_Second second = next(first, User_Identify_Second.class);
        TextView department = (TextView) second.findViewById(R.id.option_one);
        assertEquals("肿瘤内科医生", department.getText().toString());
        department.performClick();
        // The same options now ask for the title.
        TextView title = (TextView) second.findViewById(R.id.option_two);
        assertEquals("副主任医师", title.getText().toString());
        title.performClick();

        User_Identify_Third third = next(second, User_Identify_Third.class);
        ((CheckBox) third.findViewById(R.id.tumorTypeOne)).setChecked(true);
        ((CheckBox) third.findViewById(R.id.tumorTypeTwo)).setChecked(true);
        // The row count is read before the click because the profile is posted in the background;
        // waitUntil polls until a row past that index exists, and get(before) reads exactly the
        // new row.
        int before = server.table("tumor_profiles").size();
        third.findViewById(R.id.confirmBtn3).performClick();

        Home home = next(third, Home.class);
        waitUntil(() -> server.table("tumor_profiles").size() > before);
        JsonObject profile = server.table("tumor_profiles").get(before);
        assertEquals("doctor", profile.get("user").getAsString());
        assertEquals("肿瘤内科医生", profile.get("cate").getAsString());
        assertEquals("副主任医师", profile.get("titles").getAsString());
        // The two ticked boxes are joined with "-" in box order, tumorTypeOne first.
        assertEquals("肺癌-乳腺癌", profile.get("tumors").getAsString());
        // The prefs keep the displayed label, while the server row carries the "doctor" code.
        assertEquals("医生", firstStart().getString("type", ""));
        assertEquals(9, ((GridView) home.gridViews.get(0)).getAdapter().getCount());
    }

    @Test
    public void theOtherAnswersTakeTheirOwnPaths() {
        // Each row holds the option's id name, the class that option must start, and the "type"
        // extra it must carry; option_five goes straight to Home with no extra, so its expected
        // extra is null.
        String[][] routes = {
                { "option_two", User_Identify_Third.class.getName(), "患者及患者家属" },
                { "option_three", User_Identify_Second.class.getName(), "医药从业人员" },
                { "option_four", User_Identify_Third.class.getName(), "一般公众" },
                { "option_five", Home.class.getName(), null } };
        for (String[] route : routes) {
            // A fresh screen is started on every pass because each click finishes the one before,
            // as the isFinishing check shows.
            User_Identify_First first = start(User_Identify_First.class, new Intent(app(), User_Identify_First.class));
            int id = id(route[0]);
            first.findViewById(id).performClick();
            // Robolectric only records the Intent and starts nothing, so the target class and
            // extra are read from the record.
            Intent started = shadowOf(first).getNextStartedActivity();
            assertEquals(route[0], route[1], started.getComponent().getClassName());
            assertEquals(route[0], route[2], started.getStringExtra("type"));
            assertTrue(first.isFinishing());
        }
        // A patient ticks no type: the profile is sent with an empty list.
        int before = server.table("tumor_profiles").size();
        // Started directly with the same label option_two sends, so the test skips the first
        // screen and reaches the confirm button with no box ticked.
        User_Identify_Third third = start(User_Identify_Third.class,
                new Intent(app(), User_Identify_Third.class).putExtra("type", "患者及患者家属"));
        third.findViewById(R.id.confirmBtn3).performClick();
        waitUntil(() -> server.table("tumor_profiles").size() > before);
        // The label is sent to the server as "patient".
        assertEquals("patient", server.table("tumor_profiles").get(before).get("user").getAsString());
        assertEquals(Home.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunGoesToHomeWithTheCountOfNewNews() {
        // With "false" stored ahead of the launch, Welcome goes straight to Home.
        firstStart().edit().putString("first", "false").commit();
        // Four news were counted on the last run; the stand-in holds five of type 1.
        prefs().edit().putString("news_count", "4").commit();
        Welcome welcome = start(Welcome.class, launcherIntent());
        Home home = next(welcome, Home.class);
        // The stored count is replaced by the current count, so the next run counts from 5.
        assertEquals("5", prefs().getString("news_count", ""));

        GridView grid = (GridView) home.gridViews.get(0);
        // The news cell is found by its label's place in the page's items, not by a fixed index.
        int news = home.pageItems.get(0).indexOf("医学新闻");
        View cell = grid.getAdapter().getView(news, null, grid);
        // The badge travels as the cell view's tag.
        BadgeView badge = (BadgeView) cell.getTag();
        // 5 now minus 4 last time gives 1 new item.
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
