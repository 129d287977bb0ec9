/*
 * Whenever the animation it is attached to ends, Home's animatedImage starts
 * Home.slideInAnimation; the start and repeat callbacks are empty.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class SlideInAnimationListener implements AnimationListener {

    final Home home;

    SlideInAnimationListener(Home home) {
        this.home = home;
    }

    @Override
	public void onAnimationEnd(Animation arg0) {
		home.animatedImage.startAnimation(home.slideInAnimation);

	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}
}
