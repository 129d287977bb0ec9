package com.zalnelix.phone.android.tumor.activitys;

import android.widget.AbsListView;

/**
 * Starts the next hospital page load once the list is scrolled so its last row is visible.
 */
class HospitalListScrollListener implements AbsListView.OnScrollListener {

	final HospitalList list;
	
	HospitalListScrollListener(HospitalList list){
		this.list = list;
	}
	
	/**
	 * 滚动到底部、最后一项可见时，
	 * 根据标记确定获取其他页面数据
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 最后一条可见时
		int lastItemPosition = view.getLastVisiblePosition();
		int count = view.getCount();

		if (lastItemPosition == (count - 1)) {
			// Only the first bottom reach after a page is added starts a task: each load sets the
			// index back to zero.
			if (list.pageIndex++ == 0) {
				if (list.flag.equals("list")) {
					new HospitalLoadTask(list).execute(new String[0]);
				} else if (list.flag.equals("search")) {
					new HospitalListLoader(list).execute(new String[0]);
				}
			}
		}
	}
	
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
}
