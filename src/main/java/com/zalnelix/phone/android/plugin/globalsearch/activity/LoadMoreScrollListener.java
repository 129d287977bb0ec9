/*
 * Starts another disease list load when the scroll state changes while the last position is
 * visible and no load is running; onScroll does nothing.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.widget.AbsListView;

/**
 * 加载更多回调程序
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {

	final DiseaseDetail detail;

	LoadMoreScrollListener(DiseaseDetail diseasedetail) {
		super();
		this.detail = diseasedetail;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		// Compared with getCount() - 1, which counts any header and footer views; with a count of
		// 21, a load fires when position 20 is the last visible one. Reaching the end without a
		// scroll-state change starts no load.
		int lastItemId = view.getLastVisiblePosition();
		if (lastItemId == view.getCount() - 1 && !detail.isLoading) // 当滚到最后一行且没有正在读取数据
		{

			new LoadDiseaseMoreTask(detail).execute(new Void[0]);
		}

	}

}
