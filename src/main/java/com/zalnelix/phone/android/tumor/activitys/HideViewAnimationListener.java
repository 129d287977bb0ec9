/*
 * Animation listener for Home that acts only when the animation ends, setting the cover layout to
 * GONE so it no longer takes space or receives touches; the start and repeat callbacks do nothing.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Hides the cover layout once its fade-out finishes.
 */
class HideViewAnimationListener implements AnimationListener {

    final Home home;

    HideViewAnimationListener(Home home) {
        this.home = home;
    }

    @Override
	public void onAnimationEnd(Animation arg0) {
		// 动画结束后隐藏view
		home.coverLayout.setVisibility(View.GONE);

	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}
}
