/*
 * Shows or hides the surface_layout_show panel of the body surface screen on each click, finding
 * it by id every time.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.tumor.R;

class BodySurfaceToggleLayoutListener implements android.view.View.OnClickListener
{

    BodySurfaceToggleLayoutListener(Body_Surface bodysurface)
    {
        this.surface = bodysurface;
    }

    public void onClick(View view)
    {
        // The view with this id must be a LinearLayout for the cast to succeed. If the screen
        // lacks it, findViewById gives null and getVisibility throws.
        LinearLayout linearlayout = (LinearLayout)surface.findViewById(R.id.surface_layout_show);
        // A GONE layout becomes visible; any other state,
        // including INVISIBLE, becomes GONE.
        if (linearlayout.getVisibility() == View.GONE)
        {
            linearlayout.setVisibility(View.VISIBLE);
            return;
        } else
        {
            linearlayout.setVisibility(View.GONE);
            return;
        }
    }

    final Body_Surface surface;
}
