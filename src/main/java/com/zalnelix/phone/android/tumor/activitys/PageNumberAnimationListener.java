/*
 * When the animation it listens to ends, Home's page number view gets the stored page and is then
 * spun with the home_pg_rotate animation, loaded through Home.self.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;

import com.zalnelix.phone.android.tumor.R;

class PageNumberAnimationListener implements AnimationListener {

    final Home home;

    private final int pageNumber;

    /**
     * pn is zero-based and the label shows pn + 1, so page 0 reads "1".
     */
    PageNumberAnimationListener(Home home, int pn) {
        this.home = home;
        pageNumber = pn;
    }

    @Override
	public void onAnimationEnd(Animation arg0) {
		// 显示动态效果
		home.pageNumber.setText(pageNumber + 1 + "");
		home.pageNumber.startAnimation(AnimationUtils.loadAnimation(home.self, R.anim.home_pg_rotate));
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}
}
