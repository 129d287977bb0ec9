/*
 * Exercises the treatment-plan screens, reached from Home. It covers CureSchemeActivity's solid
 * and blood tumour tabs, CureSecondActivity's fourth and fifth levels, and the plan in
 * CureinfoActivity. Beyond those come a drug in Cure_Medicine_info, the plan search in
 * CureSearchActivity, and Comment with Comment_add. The Config swaps Robolectric's tab shadows for
 * empty ones so the framework's TabActivity and TabHost code runs. Screens open either as a user
 * does (openPlans through Home's grid) or directly by intent (openPlan with five level names), and
 * tests wait on the activities' list fields because rows arrive from the server asynchronously.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;
import com.zalnelix.phone.android.tumor.views.DragGrid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/** The treatment plans opened from Home, their drugs with scores, and the comments on both. */
@Config(shadows = { TreatmentPlanTest.RealTabActivity.class, TreatmentPlanTest.RealTabHost.class,
        TreatmentPlanTest.RealTabSpec.class })
public class TreatmentPlanTest extends TumorTestCase {

    /**
     * Robolectric's own TabActivity shadow hands out a TabHost apart from the layout's, whose tabs
     * have no content: here the framework's TabActivity and TabHost run, as on a device.
     */
    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivityGroup {
    }

    // Declares no methods of its own, so TabHost's framework code runs, while view-group shadowing
    // comes from ShadowViewGroup.
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // Has no methods, so TabSpec's framework code runs unchanged.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** Home's 治疗方案 item, clicked as a user does. */
    static CureSchemeActivity openPlans() {
        // Home lays out its grid from the index_order preference; storing HomeTest.ORDER first
        // fixes where 治疗方案 sits before its position is looked up.
        prefs().edit().putString("index_order", HomeTest.ORDER).commit();
        Home home = HomeTest.openHome();
        DragGrid grid = home.gridViews.get(0);
        // If the item were not on the first page, indexOf would return -1 and getChildAt would
        // give null.
        int position = home.pageItems.get(0).indexOf("治疗方案");
        grid.performItemClick(grid.getChildAt(position), position, position);
        return next(home, CureSchemeActivity.class);
    }

    /** The plan screen as the fourth level's child click opens it. */
    static CureinfoActivity openPlan(String... names) {
        // The names fill the keys in order; fewer than five names throws
        // ArrayIndexOutOfBoundsException, and any beyond five are ignored.
        String[] keys = { "firstname", "secondname", "thirdname", "fourthname", "fifthname" };
        HashMap<String, String> data = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            data.put(keys[i], names[i]);
        }
        CureinfoActivity plan = start(CureinfoActivity.class,
                new Intent(app(), CureinfoActivity.class).putExtra("data", data));
        // stageName and the whyd count both come from server replies, so the plan is returned only
        // once both have arrived.
        waitUntil(() -> plan.stageName != null && !text(plan, R.id.whyd).isEmpty());
        return plan;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Takes one key from each row as text; a row without the key contributes "null".
    static List<String> names(List<? extends Map<String, ?>> rows, String key) {
        List<String> names = new ArrayList<>();
        for (Map<String, ?> row : rows) {
            names.add(String.valueOf(row.get(key)));
        }
        return names;
    }

    // Types the keyword into input_text and clicks search_button on whichever screen holds them.
    static void clickSearch(Activity activity, String keyword) {
        ((TextView) activity.findViewById(R.id.input_text)).setText(keyword);
        activity.findViewById(R.id.search_button).performClick();
    }

    @Test
    public void planTreeOpensPlanWithItsParts() {
        CureSchemeActivity scheme = openPlans();
        waitUntil(() -> !scheme.shitiGroups.isEmpty());
        assertEquals(Arrays.asList("肺癌", "乳腺癌"), names(scheme.shitiGroups, "name"));

        // Opening a group loads its children in place of the loading row.
        ExpandableListView solid = scheme.findViewById(R.id.solidTumorView);
        // Until a group is opened, its child list holds one placeholder row named with
        // loadingText.
        assertEquals(scheme.loadingText, scheme.shitiChildren.get(0).get(0).get("name"));
        // Clicks with no group expanded use group positions, so 0 opens the first group, 肺癌.
        solid.performItemClick(null, 0, 0);
        waitUntil(() -> scheme.shitiChildren.get(0).size() == 2);
        assertEquals(Arrays.asList("非小细胞肺癌", "小细胞肺癌"), names(scheme.shitiChildren.get(0), "name"));

        // The blood-tumour tab loads its own groups and children.
        scheme.tabHost.setCurrentTab(1);
        waitUntil(() -> !scheme.xueyeGroups.isEmpty());
        assertEquals(Arrays.asList("淋巴瘤", "白血病"), names(scheme.xueyeGroups, "name"));
        ExpandableListView blood = scheme.findViewById(R.id.bloodTumorView);
        blood.performItemClick(null, 1, 1);
        // xueyeChildren holds untyped lists, hence the casts; the wait ends once the placeholder
        // name has been replaced.
        waitUntil(() -> !scheme.loadingText.equals(((List<Map<String, Object>>) scheme.xueyeChildren.get(1)).get(0).get("name")));
        assertEquals(Arrays.asList("急性髓系白血病"), names((List<Map<String, Object>>) scheme.xueyeChildren.get(1), "name"));

        // A child opens levels four and five.
        scheme.tabHost.setCurrentTab(0);
        // Group 0 is now expanded with two children, so flat position 1 is its first child,
        // 非小细胞肺癌.
        solid.performItemClick(null, 1, 1);
        CureSecondActivity second = next(scheme, CureSecondActivity.class);
        assertEquals("非小细胞肺癌", text(second, R.id.header_text));
        waitUntil(() -> !second.groups.isEmpty());
        assertEquals(Arrays.asList("晚期一线治疗"), names(second.groups, "name"));
        // count is the number of plans under this level, matching the two children loaded below.
        assertEquals("2", second.groups.get(0).get("count"));
        ExpandableListView levels = second.findViewById(R.id.criterionItemList);
        levels.performItemClick(null, 0, 0);
        waitUntil(() -> !second.loadingText.equals(second.children.get(0).get(0).get("name")));
        assertEquals(Arrays.asList("GP方案", "TP方案"), names(second.children.get(0), "name"));

        // The plan: overview with its drugs, efficacy, interpretation and literature.
        levels.performItemClick(null, 1, 1);
        CureinfoActivity plan = next(second, CureinfoActivity.class);
        waitUntil(() -> !plan.medicineList.isEmpty() && !text(plan, R.id.whyd).isEmpty());
        assertEquals("GP方案", text(plan, R.id.header_text));
        // The location line joins all five level names with >.
        assertEquals("实体肿瘤>肺癌>非小细胞肺癌>晚期一线治疗>GP方案", text(plan, R.id.location_txt));
        assertEquals("吉西他滨联合顺铂，每3周为一周期。", text(plan, R.id.loading));
        assertEquals("体力状况良好的晚期非小细胞肺癌患者", text(plan, R.id.invad));
        assertEquals(Arrays.asList("吉西他滨", "顺铂"), names(plan.medicineList, "phst_23_medicine_s"));
        // whyd is the number of comments on the plan and costd their average score followed by 分;
        // this plan has two comments.
        assertEquals("2", text(plan, R.id.whyd));
        assertEquals("3.7分", text(plan, R.id.costd));
        ListView drugs = plan.findViewById(R.id.listView);
        View first = drugs.getAdapter().getView(0, null, drugs);
        // The usage cell joins dose, route and days with line breaks, and row 0 shows the gap text
        // 或：.
        assertEquals("1250mg/m2\n静脉滴注\nd1、d8", ((TextView) first.findViewById(R.id.phst_23_usedesc_s)).getText().toString());
        assertEquals("或：", ((TextView) first.findViewById(R.id.phst_23_gap_s)).getText().toString());

        // Each triple is a header to click, the row it opens and the text inside that row; opening
        // any of them hides rowLayout3, which whylayoutcut shows again.
        int[][] parts = { { R.id.costlayoutcut, R.id.rowLayout5, R.id.compared },
                { R.id.invalayoutcut, R.id.rowLayout6, R.id.harmd }, { R.id.harmlayoutcut, R.id.rowLayout7, R.id.nodata } };
        String[] texts = { "客观缓解率约30%", "1类证据", "示例肿瘤学杂志 2010;1:1-8" };
        for (int i = 0; i < parts.length; i++) {
            plan.findViewById(parts[i][0]).performClick();
            assertEquals(View.VISIBLE, plan.findViewById(parts[i][1]).getVisibility());
            assertEquals(View.GONE, plan.findViewById(R.id.rowLayout3).getVisibility());
            assertEquals(texts[i], text(plan, parts[i][2]));
        }
        plan.findViewById(R.id.whylayoutcut).performClick();
        assertEquals(View.VISIBLE, plan.findViewById(R.id.rowLayout3).getVisibility());
        // A plan without comments shows no score.
        CureinfoActivity plain = openPlan("血液肿瘤", "白血病", "急性髓系白血病", "诱导治疗", "DA方案");
        assertEquals("0", text(plain, R.id.whyd));
        assertEquals("0分", text(plain, R.id.costd));
        // The plan has no efficacy text, so compared reads 暂无.
        assertEquals("暂无", text(plain, R.id.compared));
    }

    @Test
    public void aChildStillLoadingOpensNothing() {
        CureSchemeActivity scheme = openPlans();
        scheme.tabHost.setCurrentTab(1);
        waitUntil(() -> !scheme.xueyeGroups.isEmpty());
        ExpandableListView blood = scheme.findViewById(R.id.bloodTumorView);
        blood.performItemClick(null, 0, 0);
        // The expanded group's only row is still the loading text when it is tapped.
        assertEquals(scheme.loadingText, ((List<Map<String, Object>>) scheme.xueyeChildren.get(0)).get(0).get("name"));
        // Flat position 1 is that loading row, so tapping it starts no activity.
        blood.performItemClick(null, 1, 1);
        assertNull(shadowOf((Activity) scheme).getNextStartedActivity());
    }

    @Test
    public void planSearchPagesAndAnEmptyNameFindsNothing() {
        CureSchemeActivity scheme = openPlans();
        // The spaces around the keyword are trimmed, as the header shows.
        clickSearch(scheme, " 方案 ");
        CureSearchActivity search = next(scheme, CureSearchActivity.class);
        assertEquals("搜索：方案", text(search, R.id.header_text));
        // The first page holds all six matches.
        waitUntil(() -> search.items.size() == 6);
        assertEquals("GP方案", ((Map<?, ?>) search.items.get(0)).get("index_17_plan"));
        ListView list = search.findViewById(R.id.tumorProfileList);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("TP方案", ((TextView) row.findViewById(R.id.planTxt)).getText().toString());
        assertEquals("紫杉醇+顺铂", ((TextView) row.findViewById(R.id.medicineTxt)).getText().toString());

        // Scrolled to the end, the next page is asked for from the rows already shown.
        list.setSelection(list.getCount() - 1);
        frames();
        // The listener is read from AbsListView's private mOnScrollListener field, not through the
        // shadow the other tests use.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The reply to the next-page request brings no rows, so the end-of-list toast appears and
        // the six rows stay.
        waitUntil(() -> "全部加载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, search.items.size());
        // reduce keeps the last search request, which asks from start=6, the number of rows
        // already shown.
        assertEquals("6", server.requests("/tumor.php").stream().filter(r -> "search_tumor_program".equals(r.param("action")))
                .reduce((a, b) -> b).get().param("start"));

        // A blank keyword still opens the search screen, its header ending at the colon, and it
        // finds no rows.
        clickSearch(scheme, "   ");
        CureSearchActivity empty = next(scheme, CureSearchActivity.class);
        assertEquals("搜索：", text(empty, R.id.header_text));
        // rootLayout becomes visible once the empty reply has been handled, which marks the end of
        // loading.
        waitUntil(() -> empty.rootLayout.getVisibility() == View.VISIBLE);
        assertTrue(empty.items.isEmpty());
    }

    @Test
    public void aFlingAtTheEndOfTheSearchAsksOnce() {
        CureSchemeActivity scheme = openPlans();
        clickSearch(scheme, "方案");
        CureSearchActivity search = next(scheme, CureSearchActivity.class);
        waitUntil(() -> search.items.size() == 6);
        ListView list = search.findViewById(R.id.tumorProfileList);
        list.setSelection(list.getCount() - 1);
        frames();
        // A fling passes through three scroll states with the last row in view.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // A second stop while that page is on its way, then one after the end.
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil(() -> "全部加载完成".equals(ShadowToast.getTextOfLatestToast()));
        // finishLoads and frames let any pending reply and UI work run before the last stop and
        // the final counts.
        finishLoads();
        frames();
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        finishLoads();
        frames();
        assertEquals(6, search.items.size());
        // Across the fling, the repeated stop and the stop after the end, only one toast was shown
        // and no rows were added.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void planDrugShowsItsDetailAndScore() {
        CureinfoActivity plan = openPlan("实体肿瘤", "肺癌", "非小细胞肺癌", "晚期一线治疗", "GP方案");
        waitUntil(() -> plan.medicineList.size() == 2);
        ListView drugs = plan.findViewById(R.id.listView);
        // Position 1 is the second drug, 顺铂.
        drugs.performItemClick(null, 1, 1);
        Cure_Medicine_info drug = next(plan, Cure_Medicine_info.class);
        assertEquals("顺铂", text(drug, R.id.header_text));
        waitUntil(() -> !text(drug, R.id.cardnum).isEmpty());
        LinearLayout rows = drug.findViewById(R.id.drug_items);
        Map<String, String> shown = new HashMap<>();
        // Each detail row pairs a label tagged tipTxt with a value tagged showTxt; mapping label
        // to value checks fields without relying on row order.
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.put(((TextView) rows.getChildAt(i).findViewWithTag("tipTxt")).getText().toString(),
                    ((TextView) rows.getChildAt(i).findViewWithTag("showTxt")).getText().toString());
        }
        assertEquals("铂类抗肿瘤药", shown.get("药品分类:"));
        assertEquals("Cisplatin", shown.get("英文名称:"));
        assertEquals("肾毒性、耳毒性、恶心呕吐", shown.get("不良反应:"));
        assertEquals(12, rows.getChildCount());
        assertEquals("顺铂需充分水化。", text(drug, R.id.diagnostic_date));
        // As on the plan screen, special_title is the comment count and cardnum the average score
        // followed by 分.
        assertEquals("1", text(drug, R.id.special_title));
        assertEquals("3.8分", text(drug, R.id.cardnum));
        drug.findViewById(R.id.detail_info_layout).performClick();
        // Tapping the detail area brings the top bar into view.
        assertEquals(View.VISIBLE, drug.findViewById(R.id.top_bar).getVisibility());

        // Its comment button opens the drug's comments.
        drug.findViewById(R.id.cancer_change).performClick();
        Intent comments = shadowOf(drug).getNextStartedActivity();
        assertEquals(Comment.class.getName(), comments.getComponent().getClassName());
        // The comment screen receives the subject type drugs and the drug's id in flag_id.
        assertEquals("drugs", comments.getStringExtra("type"));
        assertEquals("m2", comments.getStringExtra("flag_id"));
    }

    @Test
    public void aDrugRowReusedFromOneWithoutAGapShowsItsGap() {
        CureinfoActivity plan = openPlan("实体肿瘤", "肺癌", "非小细胞肺癌", "晚期一线治疗", "GP方案");
        waitUntil(() -> plan.medicineList.size() == 2);
        ListView drugs = plan.findViewById(R.id.listView);
        View row = drugs.getAdapter().getView(1, null, drugs);
        assertEquals(View.GONE, row.findViewById(R.id.phst_23_gap_s).getVisibility());
        // Row 1 has no gap and hides it; reusing that row as convertView for position 0 checks
        // that the adapter makes the gap visible again instead of keeping GONE.
        row = drugs.getAdapter().getView(0, row, drugs);
        assertEquals(View.VISIBLE, row.findViewById(R.id.phst_23_gap_s).getVisibility());
        assertEquals("或：", ((TextView) row.findViewById(R.id.phst_23_gap_s)).getText().toString());
    }

    @Test
    public void aPlanWithoutDrugsStillShowsThePlan() {
        // The row is changed in place, so removing med_list alters what the server answers;
        // finally puts it back even if an assertion fails.
        JsonObject row = server.where("tumor_plans", "phst_23_planID_s", "p302").get(0);
        JsonElement drugs = row.remove("med_list");
        try {
            CureinfoActivity plan = openPlan("血液肿瘤", "白血病", "急性髓系白血病", "诱导治疗", "DA方案");
            // The plan still loads: stageName takes the plan id even with no drug list.
            assertEquals("p302", plan.stageName);
        } finally {
            row.add("med_list", drugs);
        }
    }

    @Test
    public void commentTabsShowAllDoctorAndPatientComments() {
        CureinfoActivity plan = openPlan("实体肿瘤", "肺癌", "非小细胞肺癌", "晚期一线治疗", "GP方案");
        plan.findViewById(R.id.harmimage).performClick();
        Comment comment = next(plan, Comment.class);
        assertEquals("GP方案", text(comment, R.id.title));
        // One reply fills the three tabs: every comment, the doctors' only and the patients' only.
        waitUntil(() -> comment.allData.size() == 2 && comment.doctorData.size() == 1 && comment.patientData.size() == 1);
        assertEquals(Arrays.asList("李明(患者)", "王医生(医生)"), names(comment.allData, "username"));
        assertEquals("2013年1月2日", comment.allData.get(0).get("times"));
        assertEquals(Arrays.asList("王医生"), names(comment.doctorData, "username"));
        assertEquals(Arrays.asList("化疗后有些恶心，总体还好。"), names(comment.patientData, "content"));

        // A patient's row has three scores, a doctor's four.
        ListView all = ((View) comment.pageViews.get(0)).findViewById(R.id.pager_adapter);
        View patientRow = all.getAdapter().getView(0, null, all);
        assertEquals("感觉效果: ", ((TextView) patientRow.findViewById(R.id.textView5)).getText().toString());
        assertEquals(View.GONE, patientRow.findViewById(R.id.TextView17).getVisibility());
        View doctorRow = all.getAdapter().getView(1, null, all);
        // The doctor row shows its fourth score, 4, while the patient row hides TextView17.
        assertEquals("4", ((TextView) doctorRow.findViewById(R.id.payment_ratingbar)).getText().toString());

        comment.findViewById(R.id.tab_patient).performClick();
        // Tabs run all, doctor, patient, so the patient tab is page 2 and the doctor tab page 1.
        assertEquals(2, comment.pager.getCurrentItem());
        assertEquals(2, comment.currentTab);
        comment.findViewById(R.id.tab_doctor).performClick();
        assertEquals(1, comment.currentTab);
    }

    @Test
    public void commentAddAsksForLoginAndIdentityThenStoresTheComment() {
        // Blank login and identity preferences make the first write attempt stop at the login
        // check.
        prefs().edit().putString("login_userid", "").putString("login_username", "").commit();
        firstStart().edit().putString("type", "").commit();
        // EP方案 starts with no comments, so the one added below becomes its only comment.
        CureinfoActivity plan = openPlan("实体肿瘤", "肺癌", "小细胞肺癌", "广泛期", "EP方案");
        assertEquals("0", text(plan, R.id.whyd));
        plan.findViewById(R.id.harmimage).performClick();
        Comment comment = next(plan, Comment.class);

        // Not logged in: the login screen, for a result.
        comment.findViewById(R.id.writebtn).performClick();
        assertEquals("您还未登陆,不能发表评论,请先登录", ShadowToast.getTextOfLatestToast());
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(comment).getNextStartedActivityForResult();
        assertEquals(UserLogin.class.getName(), login.intent.getComponent().getClassName());

        // Logged in without a doctor's or patient's identity: the identity questions.
        prefs().edit().putString("login_userid", "1002").putString("login_username", "wangyisheng").commit();
        // receiveResult hands Comment the login screen's result, as returning from UserLogin
        // would.
        shadowOf(comment).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        comment.findViewById(R.id.writebtn).performClick();
        assertEquals(User_Identify_First.class.getName(), shadowOf(comment).getNextStartedActivity().getComponent().getClassName());

        // With an identity stored, writing opens Comment_add, and Comment finishes itself.
        firstStart().edit().putString("type", "医生").commit();
        comment.findViewById(R.id.writebtn).performClick();
        Comment_add add = next(comment, Comment_add.class);
        assertTrue(comment.isFinishing());
        assertEquals("wangyisheng(医生)", text(add, R.id.comment_user));
        assertEquals("EP方案", text(add, R.id.title));

        // All four scores are needed.
        add.findViewById(R.id.addcomment_post).performClick();
        assertEquals("您还有未评论的选项", ShadowToast.getTextOfLatestToast());
        int[] options = { R.id.first_grade_opt, R.id.second_grade_opt, R.id.third_grade_opt, R.id.fourth_grade_opt };
        int[] picks = { 4, 3, 2, 3 };
        for (int i = 0; i < options.length; i++) {
            add.findViewById(options[i]).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Picks are list positions, and each chosen value is one more than its position: picks
            // 4, 3, 2, 3 give the scores 5, 4, 3, 4 checked below.
            dialog.getListView().performItemClick(null, picks[i], picks[i]);
        }
        assertEquals("5", text(add, R.id.first_grade_check));
        ((TextView) add.findViewById(R.id.addcomment_view)).setText("耐受性好");
        add.findViewById(R.id.addcomment_post).performClick();
        // Posting opens a new Comment, which reloads its lists and now holds the stored comment.
        Comment again = next(add, Comment.class);
        waitUntil(() -> again.allData.size() == 1 && again.doctorData.size() == 1);
        assertEquals("王医生(医生)", again.allData.get(0).get("username"));
        assertEquals("耐受性好", again.allData.get(0).get("content"));
        assertEquals(Arrays.asList("5", "4", "3", "4"), Arrays.asList(again.allData.get(0).get("score1"),
                again.allData.get(0).get("score2"), again.allData.get(0).get("score3"), again.allData.get(0).get("score4")));

        // The plan's score counts it.
        CureinfoActivity scored = openPlan("实体肿瘤", "肺癌", "小细胞肺癌", "广泛期", "EP方案");
        assertEquals("1", text(scored, R.id.whyd));
        // One comment scored 5, 4, 3 and 4 averages 16 / 4 = 4.0, shown with one decimal place.
        assertEquals("4.0分", text(scored, R.id.costd));
    }
}
