/*
 * Drives a timed relayout loop on the list view: each run adds 20 to animTime, requests layout,
 * and reposts itself 20 ms later until animTime reaches 1600, which takes 80 runs from zero.
 */
package com.zalnelix.phone.android.share.views;

class ListAnimationRunner implements Runnable {

	final MyListView listView;

	ListAnimationRunner(final MyListView listView) {

		this.listView = listView;

	}

	@Override
	public void run() {

		listView.animTime += 20;
		listView.requestLayout();
		if (listView.animTime < 1600) {
			listView.postDelayed(this, 20);
		} else {
			listView.removeCallbacks(this);
		}

	}

}
