/*
 * Requests the next page of the Attention list when scrolling reaches its last row.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.widget.AbsListView;

class AttentionScrollListener implements AbsListView.OnScrollListener {
	final Attention attention;
	AttentionScrollListener(final Attention attention){
		this.attention = attention;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// Any scroll-state change qualifies once the last row is visible, for example 10 rows with
		// last visible position 9. The loading flag stops a second load while one is running.
		if (view.getLastVisiblePosition() == (view.getCount() - 1)&&!attention.loading) {
			attention.isPull = true;
			AttentionLoadTask resultQueryTask = new AttentionLoadTask(attention);
			resultQueryTask.execute();
		}

	}
}
