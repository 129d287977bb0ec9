/*
 * Drives the calculator screens the way a user reaches them: from the common-data grid into the
 * calculator grid, then it fills the fields, taps the compute button and checks the toast or the
 * result text. openCalculator builds on openCommonData by opening common-data item 2 first, so
 * both depend on the order of items in each grid. EvidenceTest also uses openCommonData, and type
 * and text set and read any view by id.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** CommonData → Calculator → the carboplatin dose and the body-surface area. */
public class CalculatorTest extends TumorTestCase {

    /** Home's 常用资料 → the screen of the item at {@code position}. */
    static <T extends android.app.Activity> T openCommonData(int position, Class<T> type) {
        CommonData common = start(CommonData.class, new Intent(app(), CommonData.class));
        GridView items = common.findViewById(R.id.gride);
        // The view, position and id arguments all get the same index, so a listener that reads
        // either position or id sees the intended item.
        items.performItemClick(items.getChildAt(position), position, position);
        return next(common, type);
    }

    /** Home's 常用资料 → 计算器 → the calculator at {@code position}. */
    static <T extends android.app.Activity> T openCalculator(int position, Class<T> type) {
        // Index 2 of the common-data grid opens the calculator list. In its own grid, index 0 is
        // body surface and index 1 is carboplatin, as the tests below use them.
        Calculator calculator = openCommonData(2, Calculator.class);
        GridView calculators = calculator.findViewById(R.id.gc);
        calculators.performItemClick(calculators.getChildAt(position), position, position);
        return next(calculator, type);
    }

    /**
     * setText runs no key events or IME, but any TextWatcher on the field still fires.
     */
    static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Validation runs in order: with age and creatinine set, the first toast asks for the weight,
     * and only once the weight is filled does it ask for the AUC.
     */
    @Test
    public void carboplatinDoseFollowsCalvertAndCockcroftGault() {
        Carbo carbo = openCalculator(1, Carbo.class);
        // Man, 60 years, Scr 100 µmol/L, 70 kg, AUC 5: clearance 80 × 70 / (100 × 0.818) = 68.4 → 68,
        // dose 5 × (68 + 25) = 465 mg.
        carbo.findViewById(R.id.TextView4).performClick();
        type(carbo, R.id.EditText1, "60");
        type(carbo, R.id.EditText2, "100");
        // The expected 465 mg only follows if ImageView1 selects the µmol/L unit, which is the
        // unit the 0.818 factor in the example belongs to.
        carbo.findViewById(R.id.ImageView1).performClick();
        carbo.findViewById(R.id.button).performClick();
        assertEquals("请输入您的体重", ShadowToast.getTextOfLatestToast());
        type(carbo, R.id.EditText3, "70");
        carbo.findViewById(R.id.button).performClick();
        assertEquals("请选择您的AUC", ShadowToast.getTextOfLatestToast());
        // TextView1 is the AUC 5 choice that the 465 mg needs; the second case taps TextView2 for
        // AUC 6.
        carbo.findViewById(R.id.TextView1).performClick();
        carbo.findViewById(R.id.button).performClick();
        // Clearance is cut to 68 before 25 is added; unrounded it would be about 5 × 93.46 ≈ 467
        // mg, so this value pins the truncation.
        assertEquals("您的卡铂剂量是:465mg", text(carbo, R.id.tResult));

        // Woman, 50 years, Scr 1 mg/dL, 60 kg, AUC 6: 0.85 × 90 × 60 / 72 = 63.75 → 63, 6 × 88 = 528 mg.
        carbo.findViewById(R.id.TextView5).performClick();
        // The fields are overwritten with setText, so none of the man's values remain; only the
        // sex, unit and AUC taps change the other choices.
        type(carbo, R.id.EditText1, "50");
        type(carbo, R.id.EditText2, "1");
        type(carbo, R.id.EditText3, "60");
        // ImageView2 switches creatinine to mg/dL, so the divisor becomes 72 × 1 rather than 0.818
        // × Scr.
        carbo.findViewById(R.id.ImageView2).performClick();
        carbo.findViewById(R.id.TextView2).performClick();
        carbo.findViewById(R.id.button).performClick();
        // 63.75 also drops to 63, so clearance is floored: rounding to nearest would give 64 and 6
        // × 89 = 534 mg.
        assertEquals("您的卡铂剂量是:528mg", text(carbo, R.id.tResult));
    }

    @Test
    public void bodySurfaceAreaFromHeightAndWeight() {
        // Position 0 of the calculator grid is body surface.
        Body_Surface surface = openCalculator(0, Body_Surface.class);
        // Man, 170 cm, 65 kg: 0.00607 × 170 + 0.0127 × 65 − 0.0698 = 1.7876 m².
        surface.findViewById(R.id.body_surface_height_image).performClick();
        type(surface, R.id.body_surface_height_text, "170");
        // With only the height filled, the compute tap leaves the result text empty.
        surface.findViewById(R.id.calc_body).performClick();
        assertEquals("", text(surface, R.id.body_surface_count_text));
        type(surface, R.id.body_surface_weight_text, "65");
        surface.findViewById(R.id.calc_body).performClick();
        // The result keeps four decimals: 1.0319 + 0.8255 − 0.0698 = 1.7876.
        assertEquals("您的体表面积是: 1.7876平方米", text(surface, R.id.body_surface_count_text));
        // Child, 120 cm, 25 kg: 0.0061 × 120 + 0.0128 × 25 − 0.1529 = 0.8991 m².
        surface.findViewById(R.id.body_surface_count_image).performClick();
        // body_surface_count_image switches to the child formula, and both fields are typed again
        // so that no earlier value is used.
        type(surface, R.id.body_surface_height_text, "120");
        type(surface, R.id.body_surface_weight_text, "25");
        surface.findViewById(R.id.calc_body).performClick();
        // 0.732 + 0.32 − 0.1529 = 0.8991, with the child coefficients.
        assertEquals("您的体表面积是: 0.8991平方米", text(surface, R.id.body_surface_count_text));
    }
}
