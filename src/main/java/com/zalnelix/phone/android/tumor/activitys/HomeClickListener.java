/*
 * Click handler for the Home activity that only asks it to save its order through saveOrder.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class HomeClickListener implements View.OnClickListener   {

    public void onClick(View view)   {
        home.saveOrder();
    }
final Home home;

    HomeClickListener(Home homeActivity)   {
        this.home = homeActivity;
    }
}
