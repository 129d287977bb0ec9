/*
 * Walks the risk test's screens. RiskEvaluation's grid opens StartActivity, which leads either to
 * EvaluateActivity (with lab results) or to EvaluateNoCheckoutActivity (without), and both pass
 * their outcome to ResultActivity. The tests check the forms' validation toasts, and the score,
 * probability and standard-weight comment built from the answers. They also check the dial text,
 * and that a saved result reappears through History and History_Second. Each form is filled by
 * clicking radio-button ids and setting EditText text before compute, so which answers are missing
 * decides which toast appears.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The risk test with lab results, its score and comment, the history. */
public class RiskTest extends TumorTestCase {

    /**
     * Clicks the view with the given id; an id missing from the screen's layout gives a
     * NullPointerException.
     */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Text of a TextView on the screen; the id must name a TextView.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void scoreCommentAndHistory() {
        // Nothing in the app starts RiskEvaluation: it is reached by its Intent.
        RiskEvaluation risk = start(RiskEvaluation.class, new Intent(app(), RiskEvaluation.class));
        GridView grid = risk.findViewById(R.id.grid);
        // Grid item 0 starts a new test; item 1, clicked later, opens the history.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        StartActivity begin = next(risk, StartActivity.class);
        click(begin, R.id.btn_check_result);
        EvaluateActivity evaluate = next(begin, EvaluateActivity.class);

        click(evaluate, R.id.btn_compute);
        // Compute with nothing chosen stops at the first check, sex.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(evaluate, R.id.sex_man);
        ((EditText) evaluate.findViewById(R.id.stature)).setText("170");
        ((EditText) evaluate.findViewById(R.id.weight)).setText("80");
        click(evaluate, R.id.ill_true);
        click(evaluate, R.id.protein_blow);
        click(evaluate, R.id.tg_above);
        // Every answer but blood pressure is set, so compute is refused with the blood-pressure
        // message.
        click(evaluate, R.id.btn_compute);
        assertEquals("请选择血压值", ShadowToast.getTextOfLatestToast());
        click(evaluate, R.id.bp_no_zero);
        // The points of the refused try are not counted again.
        click(evaluate, R.id.btn_compute);

        // BMI 80 / 1.7² = 27.7 → 2, history 3, lipoprotein 5, triglycerides 3, blood pressure 2: 15,
        // 7 % by the table; the standard weight is 24 × 1.7² = 69.36 kg, 10.64 kg less than now.
        ResultActivity result = next(evaluate, ResultActivity.class);
        assertEquals("测试结果：得分为15分，几率为7%，属于中高风险人群。按身高计算您的标准体重为69.36kg，与标准体重相差10.64kg。",
                text(result, R.id.result_comment_content));
        // 233.33K is the dial text of the 15-point result; the history tests use it to tell
        // records apart.
        assertEquals("233.33K", text(result, R.id.result_tv_zhizhen));
        click(result, R.id.saverecord);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        History history = next(risk, History.class);
        ListView records = history.findViewById(R.id.history_list);
        // One saved record gives one history row.
        assertEquals(1, records.getCount());
        records.performItemClick(records, 0, 0);
        History_Second second = next(history, History_Second.class);
        assertTrue(text(second, R.id.result_comment_content).startsWith("测试结果：得分为15分"));
        assertEquals("233.33K", text(second, R.id.result_tv_zhizhen));
    }

    @Test
    public void eachHistoryRecordShowsTheCommentOfItsOwnScore() {
        RiskEvaluation risk = start(RiskEvaluation.class, new Intent(app(), RiskEvaluation.class));
        GridView grid = risk.findViewById(R.id.grid);
        // Two records: 15 points with a diabetic relative, then 12 without.
        for (int relative : new int[] { R.id.ill_true, R.id.ill_false }) {
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            StartActivity begin = next(risk, StartActivity.class);
            click(begin, R.id.btn_check_result);
            EvaluateActivity evaluate = next(begin, EvaluateActivity.class);
            click(evaluate, R.id.sex_man);
            ((EditText) evaluate.findViewById(R.id.stature)).setText("170");
            ((EditText) evaluate.findViewById(R.id.weight)).setText("80");
            // All four answers are given before compute, so it succeeds on the first click; only
            // the relative answer differs between the passes.
            for (int answer : new int[] { relative, R.id.protein_blow, R.id.tg_above, R.id.bp_no_zero }) {
                click(evaluate, answer);
            }
            click(evaluate, R.id.btn_compute);
            // Each pass saves one record from its result screen, so the history ends with two.
            click(next(evaluate, ResultActivity.class), R.id.saverecord);
        }

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        History history = next(risk, History.class);
        ListView records = history.findViewById(R.id.history_list);
        // Row 0 is the 15-point record; its dial and comment must come from its own score, not
        // from the 12-point record saved after it.
        records.performItemClick(records, 0, 0);
        History_Second first = next(history, History_Second.class);
        assertEquals("233.33K", text(first, R.id.result_tv_zhizhen));
        assertTrue(text(first, R.id.result_comment_content).startsWith("测试结果：得分为15分"));
    }

    @Test
    public void withoutLabResultsTheRiskComesFromTheAnswers() {
        StartActivity begin = start(StartActivity.class, new Intent(app(), StartActivity.class));
        click(begin, R.id.btn_no_check_result);
        EvaluateNoCheckoutActivity evaluate = next(begin, EvaluateNoCheckoutActivity.class);
        click(evaluate, R.id.sex_false);
        click(evaluate, R.id.sex_group_no_checkout);
        // The PCOS row becomes visible once the female answer is chosen.
        assertEquals(android.view.View.VISIBLE, evaluate.findViewById(R.id.PCOS).getVisibility());
        ((EditText) evaluate.findViewById(R.id.et_heigh)).setText("160");
        ((EditText) evaluate.findViewById(R.id.et_weight)).setText("70");
        click(evaluate, R.id.no_checkout_compute);
        // Height and weight pass, so the next check to fail is the missing age.
        assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
        ((EditText) evaluate.findViewById(R.id.et_age)).setText("50");
        ((EditText) evaluate.findViewById(R.id.et_waist)).setText("80");
        click(evaluate, R.id.no_checkout_compute);

        // BMI 70 / 1.6² = 27 > 25 and age 50 ≥ 45: at risk, shown as 20 points without the dial.
        ResultActivity result = next(evaluate, ResultActivity.class);
        // The standard weight is 24 × 1.6² = 61.44 kg, 8.56 kg below the entered 70; on this path
        // the comment carries no score or probability.
        assertEquals("测试结果：属于中高风险人群。按身高计算您的标准体重为61.44kg，与标准体重相差8.56kg。",
                text(result, R.id.result_comment_content));
        assertEquals(android.view.View.GONE, result.findViewById(R.id.result_framelayout).getVisibility());
    }

    @Test
    public void withoutLabResultsAStrayPointOrNoSexKeepsTheForm() {
        StartActivity begin = start(StartActivity.class, new Intent(app(), StartActivity.class));
        click(begin, R.id.btn_no_check_result);
        EvaluateNoCheckoutActivity evaluate = next(begin, EvaluateNoCheckoutActivity.class);
        ((EditText) evaluate.findViewById(R.id.et_heigh)).setText(".");
        ((EditText) evaluate.findViewById(R.id.et_weight)).setText("70");
        // A lone point is no number, so compute stops with the height-and-weight message before
        // any other check.
        click(evaluate, R.id.no_checkout_compute);
        assertEquals("请输入正确的身高和体重", ShadowToast.getTextOfLatestToast());
        ((EditText) evaluate.findViewById(R.id.et_heigh)).setText("160");
        ((EditText) evaluate.findViewById(R.id.et_age)).setText("50");
        ((EditText) evaluate.findViewById(R.id.et_waist)).setText("80");
        click(evaluate, R.id.no_checkout_compute);
        // With valid numbers but no sex chosen, the sex check now fails.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the form stays open.
        assertNull(shadowOf(evaluate).getNextStartedActivity());
    }
}
