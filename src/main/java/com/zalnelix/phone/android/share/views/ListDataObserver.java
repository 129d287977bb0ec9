/*
 * Restarts the list view's timed relayout whenever adapter data changes: it drops all children,
 * requests layout, resets animTime to 0 and posts the view's animator runnable.
 */
package com.zalnelix.phone.android.share.views;

import android.database.DataSetObserver;

class ListDataObserver extends DataSetObserver {

	final MyListView listView;

	ListDataObserver(final MyListView listView) {

		super();
		this.listView = listView;

	}

	@Override
	public void onChanged() {

		super.onChanged();
		listView.removeAllViewsInLayout();
		listView.requestLayout();
		listView.animTime = 0;

		listView.post(listView.animator);

	}

}
