package com.zalnelix.phone.android.share.views;

class ListLongPressChecker implements Runnable {

	final MyListView listView;

	ListLongPressChecker(final MyListView listView) {

		this.listView = listView;

	}

	@Override
	public void run() {

		// only fire while the touch is still in its initial state
		if (listView.mTouchState == 1) {

			final int index = listView.getContainingChildIndex(
					listView.mTouchStartX, listView.mTouchStartY);
			if (index != -1) {
				listView.longClickChild(index);
			}

		}

	}
}
