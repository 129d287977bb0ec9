/*
 * Runs Home through its widgets: the saved item order and drag-to-reorder on the grid, where each
 * grid item leads, the search box's suggestion dropdown, and the voice button. It also covers the
 * user-centre and drawer buttons, the back-key exit dialog, and the manifest entries of screens
 * that no menu opens. The grid order comes from the index_order preference, so most tests write
 * ORDER first, and the login state comes the same way from login_username and login_userid.
 * openHome and the dropdown helpers are reused by other tests in this package.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;
import com.zalnelix.phone.android.tumor.views.DragGrid;
import com.zalnelix.phone.android.video.download.TaskManager;
import com.zalnelix.phone.android.video.model.DownloadRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 3 to 6: Home's grid, its search box, its user-centre button, drawer and exit, and the screens no menu opens. */
public class HomeTest extends TumorTestCase {

    /**
     * Nine items fit on one page, which the single-grid and page-number checks depend on.
     */
    static final String ORDER = "更多,视频,医学新闻,治疗方案,常用药品,常用资料,医生医院,意见反馈,我的收藏";

    /** Home as Welcome opens it on a later run. */
    static Home openHome() {
        return start(Home.class, new Intent(app(), Home.class));
    }

    /**
     * Sends view a touch at the centre of at, in at's parent coordinates; at is meant to be a
     * child of view so the point lands on it.
     */
    static void touch(View view, int action, View at) {
        float x = at.getLeft() + at.getWidth() / 2f;
        float y = at.getTop() + at.getHeight() / 2f;
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event comes from MotionEvent's pool, so it is recycled once it has been dispatched.
        event.recycle();
    }

    @Test
    public void gridShowsTheSavedOrderAndADragIsKept() {
        prefs().edit().putString("index_order", ORDER).commit();
        Home home = openHome();
        // pageItems holds one list of labels per grid page, in display order.
        assertEquals(Arrays.asList(ORDER.split(",")), home.pageItems.get(0));
        assertEquals(1, home.gridViews.size());
        assertEquals("1", home.pageNumber.getText().toString());

        // Long press on the first item and drop it on the third.
        DragGrid grid = home.gridViews.get(0);
        View first = grid.getChildAt(0);
        View third = grid.getChildAt(2);
        // The long click is sent after a down at the same point, the order in which a real press
        // delivers them.
        touch(grid, MotionEvent.ACTION_DOWN, first);
        grid.getOnItemLongClickListener().onItemLongClick(grid, first, 0, 0);
        touch(grid, MotionEvent.ACTION_MOVE, third);
        touch(grid, MotionEvent.ACTION_UP, third);
        // Dropping on the third cell moves 更多 from index 0 to 2, and the next two items shift up:
        // 视频, 医学新闻, 更多.
        waitUntil(() -> "更多".equals(home.pageItems.get(0).get(2)));
        assertEquals(Arrays.asList("视频", "医学新闻", "更多"), home.pageItems.get(0).subList(0, 3));

        // The new Home reads the moved order back, so the order must be saved by the time
        // back_to_top is tapped.
        home.findViewById(R.id.back_to_top).performClick();
        Home again = openHome();
        assertEquals("视频,医学新闻,更多,治疗方案,常用药品,常用资料,医生医院,意见反馈,我的收藏",
                String.join(",", again.pageItems.get(0)));
    }

    @Test
    public void aCancelledDragPutsTheItemBack() {
        prefs().edit().putString("index_order", ORDER).commit();
        Home home = openHome();
        DragGrid grid = home.gridViews.get(0);
        View first = grid.getChildAt(0);
        touch(grid, MotionEvent.ACTION_DOWN, first);
        grid.getOnItemLongClickListener().onItemLongClick(grid, first, 0, 0);
        // A cancel at the start point must leave the original cell visible.
        touch(grid, MotionEvent.ACTION_CANCEL, first);
        assertEquals(View.VISIBLE, first.getVisibility());
    }

    @Test
    public void eachItemOpensItsScreen() {
        prefs().edit().putString("index_order", ORDER).commit();
        Home home = openHome();
        // Screens given as strings live in other packages and are matched by class name alone.
        String[][] screens = {
                { "医学新闻", "com.zalnelix.phone.android.zhufu.MainTabActivity" },
                { "治疗方案", CureSchemeActivity.class.getName() },
                { "视频", "com.zalnelix.phone.android.video.activity.VideoIndexActivity" },
                { "常用药品", Tumor_Medicines.class.getName() },
                { "常用资料", CommonData.class.getName() },
                { "医生医院", HospitalSearchActivity.class.getName() },
                { "更多", Mainmore.class.getName() },
                { "意见反馈", "com.zalnelix.phone.android.analysis.common.SendFeedback" },
                { "我的收藏", MyfavIndexActivity.class.getName() } };
        DragGrid grid = home.gridViews.get(0);
        for (String[] screen : screens) {
            // Positions are looked up by label, so the loop holds for any saved order.
            int position = home.pageItems.get(0).indexOf(screen[0]);
            grid.performItemClick(grid.getChildAt(position), position, position);
            Intent started = shadowOf(home).getNextStartedActivity();
            // The label is the assertion message, so a failure names the item.
            assertEquals(screen[0], screen[1], started.getComponent().getClassName());
            // 医学新闻 is the only item checked for extras: the app's package and the login screen's
            // class name.
            if ("医学新闻".equals(screen[0])) {
                assertEquals(app().getPackageName(), started.getStringExtra("App_packname"));
                assertEquals(UserLogin.class.getName(), started.getStringExtra("user_log"));
            }
        }
    }

    @Test
    public void searchBoxSuggestsKeywordsAndSearches() {
        Home home = openHome();
        home.searchText.setText("甘草");
        List<String> first = Arrays.asList("甘草 (约1条纪录)", "复方甘草片 (约1条纪录)");
        // Suggestions arrive asynchronously, so the test waits for the rows to match; each row is
        // the keyword plus its record count.
        waitUntil(() -> first.equals(dropdownRows(home)));
        // The next word typed gets its own suggestions, not the first word's filtered away.
        home.searchText.setText("头");
        List<String> next = Arrays.asList("偏头痛 (约1条纪录)", "头痛 (约1条纪录)");
        waitUntil(() -> next.equals(dropdownRows(home)));

        // Choosing a suggestion searches for its keyword.
        ListView list = dropdown(home);
        // Row 1 is 头痛, and the started search carries only the keyword, without the count suffix.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals("com.zalnelix.phone.android.plugin.globalsearch.activity.GlobalSearchActivity",
                search.getComponent().getClassName());
        assertEquals("头痛", search.getStringExtra("keyword"));
        assertEquals(app().getPackageName(), search.getStringExtra("App_packname"));
    }

    /** The search box's dropdown list, as it shows. */
    public static ListView dropdown(Activity screen) {
        // The latest popup of the application is taken as the dropdown, but only while it shows,
        // so a hidden popup gives null.
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? (ListView) popup.getContentView() : null;
    }

    /** The texts of the dropdown's rows (none while it is hidden). */
    public static List<String> dropdownRows(Activity screen) {
        List<String> rows = new ArrayList<>();
        ListView list = dropdown(screen);
        // A null list ends the loop at once, giving an empty result; only rows laid out as
        // children are read.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void voiceButtonAsksForTheRecognizerOrStartsIt() {
        Home home = openHome();
        home.findViewById(R.id.mini_voicebutton).performClick();
        // With no recognizer resolvable, the button asks whether to download one instead of
        // starting it.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("需要语音识别包, 现在下载吗？", shadowOf(prompt).getMessage().toString());
        prompt.dismiss();

        // Both the speech and the web-search actions are given a resolver before the second tap.
        for (String action : new String[] { RecognizerIntent.ACTION_RECOGNIZE_SPEECH, RecognizerIntent.ACTION_WEB_SEARCH }) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "voice.example";
            info.activityInfo.name = "voice.example.Recognizer";
            shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        }
        home.findViewById(R.id.mini_voicebutton).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult voice = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.getAction());
        // Request code 1000 is what Home gets back with the recognizer's reply.
        assertEquals(1000, voice.requestCode);
        ArrayList<String> heard = new ArrayList<>(List.of("肝癌"));
        // The first recognized phrase ends up in the search box.
        shadowOf(home).receiveResult(voice.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("肝癌", home.searchText.getText().toString());
    }

    @Test
    public void userCentreDrawerAndExit() {
        // With an empty username and id, both the user-centre button and the drawer's login item
        // go to UserLogin.
        prefs().edit().putString("login_username", "").putString("login_userid", "").commit();
        Home home = openHome();
        home.findViewById(R.id.user_center).performClick();
        assertEquals(UserLogin.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.index_menu_login).performClick();
        assertEquals(UserLogin.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Once logged in, the user-centre button opens the hub with the app id and login class,
        // and the drawer's login item opens UserManage.
        prefs().edit().putString("login_username", "wangyisheng").putString("login_userid", "1002").commit();
        home.findViewById(R.id.user_center).performClick();
        Intent hub = shadowOf(home).getNextStartedActivity();
        assertEquals("com.zalnelix.phone.android.usercenter.activity.UserCenterIndex", hub.getComponent().getClassName());
        assertEquals(appId(), hub.getStringExtra("appid"));
        assertEquals(UserLogin.class.getName(), hub.getStringExtra("login_activity_name"));
        home.findViewById(R.id.index_menu_login).performClick();
        assertEquals(UserManage.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The about item shows a dialog holding the about string, which is dismissed before the
        // next tap.
        home.findViewById(R.id.index_menu_about).performClick();
        TextView about = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_view);
        assertEquals(app().getString(R.string.yd_phone_index_menu_about_content), about.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        home.findViewById(R.id.index_menu_recommend_app).performClick();
        assertEquals("com.zalnelix.phone.android.analysis.common.RecommendAppList",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Back asks before leaving, counting the video downloads still running.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("感谢您的使用！", exitMessage());
        // Cancel dismisses the dialog and keeps Home.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Two unfinished tasks in the shared TaskManager turn the message into one that counts
        // them.
        TaskManager.getInstance().addTask(new DownloadRequest());
        TaskManager.getInstance().addTask(new DownloadRequest());
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals("您有2个下载任务尚未完成，确定退出？", exitMessage());
        } finally {
            // TaskManager is reached through getInstance, so its tasks are cleared even if the
            // check fails, and later tests don't see them.
            TaskManager.getInstance().getTasks().clear();
        }
    }

    /**
     * Reads the message of the latest dialog, which is the exit dialog when called after a back
     * key.
     */
    static String exitMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_view)).getText().toString();
    }

    @Test
    public void screensNoMenuOpensStartByTheirIntent() {
        for (Class<?> screen : new Class<?>[] { NewsListActivity.class, TNM.class, TumorHospital.class,
                RiskEvaluation.class, InfoActivity.class, HealthFood.class, HealthTest.class, HealthTools.class,
                com.zalnelix.phone.android.tumor.activitys.Test.class }) {
            // resolveActivity returns null for a class that is not declared as an activity, so the
            // non-null check shows that each screen can start by an explicit Intent.
            ResolveInfo info = app().getPackageManager().resolveActivity(new Intent(app(), screen), 0);
            assertNotNull(screen.getName(), info);
            // The resolved name must be that class itself.
            assertEquals(new ComponentName(app(), screen).getClassName(), info.activityInfo.name);
        }
    }
}
