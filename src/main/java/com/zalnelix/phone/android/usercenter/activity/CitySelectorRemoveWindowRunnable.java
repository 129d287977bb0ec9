/*
 * Wraps the CitySelector's removeWindow call in a Runnable so it can be handed to code that takes
 * one.
 */
package com.zalnelix.phone.android.usercenter.activity;

final class CitySelectorRemoveWindowRunnable implements Runnable {
	final CitySelector selector;

	CitySelectorRemoveWindowRunnable(CitySelector selector) {
		this.selector = selector;
	}

	public void run() {
		selector.removeWindow();
	}
}
