/*
 * Click handler for a Body_Surface screen. It reads two numbers from the screen's text fields as
 * height and weight and computes a body surface area with one of three linear formulas, chosen by
 * the screen's unit field. The result is shown in tv1 and written to the log. Text that does not
 * parse as a float ends the handler with no output, and a unit other than 1, 2 or 3 leaves tv1
 * unchanged.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.util.Log;
import android.view.View;

class SurfaceAreaListener implements android.view.View.OnClickListener
{

    SurfaceAreaListener(Body_Surface bodysurface)
    {
        this.surface = bodysurface;
    }

    public void onClick(View view)
    {
        surface.p1 = surface.et1.getText().toString();
        surface.p2 = surface.et2.getText().toString();
        // Empty text also throws NumberFormatException here, so the empty-string checks below only
        // ever see non-empty values.
        try
        {
            Float.parseFloat(surface.p1);
            Float.parseFloat(surface.p2);
        }
        catch (NumberFormatException e)
        {
            return;
        }
        if (surface.unit == 1 && !surface.p1.equals("") && surface.p1 != null && !surface.p2.equals("") && surface.p2 != null)
        {
            // Float.parseFloat throws NumberFormatException on non-numeric text, so both values are
            // checked before any unit is handled.
            float height = Float.parseFloat(surface.p1);
            float weight = Float.parseFloat(surface.p2);
            // Example: height 170 and weight 60 give 0.00607*170 + 0.0127*60 - 0.0698 = 1.0319 +
            // 0.762 - 0.0698 = 1.7241.
            float result = (float)((0.00607 * height + 0.0127 * weight) - 0.0698);
            surface.tv1.setText("\u60A8\u7684\u4F53\u8868\u9762\u79EF\u662F: " + result + "\u5E73\u65B9\u7C73");
            Log.i("vvvvvvv", (new StringBuilder("\u60A8\u7684\u4F53\u8868\u9762\u79EF\u662F: \n")).append(result).append("\u5E73\u65B9\u7C73").toString());
        }
        if (surface.unit == 2 && !surface.p1.equals("") && surface.p1 != null && !surface.p2.equals("") && surface.p2 != null)
        {
            float height = Float.parseFloat(surface.p1);
            float weight = Float.parseFloat(surface.p2);
            // The same inputs with unit 2 give 0.00586*170 + 0.0126*60 - 0.0461 = 0.9962 + 0.756 -
            // 0.0461 = 1.7061.
            float result = (float)((0.00586 * height + 0.0126 * weight) - 0.0461);
            surface.tv1.setText("\u60A8\u7684\u4F53\u8868\u9762\u79EF\u662F: " + result + "\u5E73\u65B9\u7C73");
            Log.i("vvvvvvv", (new StringBuilder("\u60A8\u7684\u4F53\u8868\u9762\u79EF\u662F: \n")).append(result).append("\u5E73\u65B9\u7C73").toString());
        }
        if (surface.unit == 3 && !surface.p1.equals("") && surface.p1 != null && !surface.p2.equals("") && surface.p2 != null)
        {
            float height = Float.parseFloat(surface.p1);
            float weight = Float.parseFloat(surface.p2);
            // The same inputs with unit 3 give 0.0061*170 + 0.0128*60 - 0.1529 = 1.037 + 0.768 -
            // 0.1529 = 1.6521.
            float result = (float)((0.0061 * height + 0.0128 * weight) - 0.1529);
            surface.tv1.setText("\u60A8\u7684\u4F53\u8868\u9762\u79EF\u662F: " + result + "\u5E73\u65B9\u7C73");
            Log.i("vvvvvvv", (new StringBuilder("\u60A8\u7684\u4F53\u8868\u9762\u79EF\u662F: \n")).append(result).append("\u5E73\u65B9\u7C73").toString());
        }
    }

    final Body_Surface surface;
}
