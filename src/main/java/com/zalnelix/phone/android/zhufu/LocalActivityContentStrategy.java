/*
 * Supplies a tab page's view by starting an embedded activity under its tag through the tabs'
 * LocalActivityManager and using that window's decor view. getContentView swaps out a stale view,
 * and tabClosed hides the current one.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

class LocalActivityContentStrategy implements MyInfoTabs.ContentStrategy {
	final MyInfoTabs tabs;

	private final Intent intent;
	private final String tag;

	private View contentView;

	LocalActivityContentStrategy(MyInfoTabs tabs, String tag, Intent intent) {
		this.tabs = tabs;
		this.tag = tag;
		this.intent = intent;
	}

	
	public View getContentView() {
		// setup must have given the tabs an activity manager first; otherwise this throws.
		if (tabs.mLocalActivityManager == null) {
			throw new IllegalStateException("Did you forget to call 'public void setup(LocalActivityManager activityGroup)'?");
		}
		final Window w = tabs.mLocalActivityManager.startActivity(tag, intent);
		final View wd = w != null ? w.getDecorView() : null;
		// When the decor view changed, the old one is taken out of the pager so it is not left
		// attached beside the new one.
		if (contentView != wd && contentView != null && contentView.getParent() != null) {
			tabs.pager.removeView(contentView);
		}
		contentView = wd;

		if (contentView != null) {
			contentView.setVisibility(View.VISIBLE);
			contentView.setFocusableInTouchMode(true);

			((ViewGroup) contentView).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		}
		return contentView;
	}

	@Override
	public void tabClosed() {
		if (contentView != null) {
			contentView.setVisibility(View.GONE);
		}
	}
}
