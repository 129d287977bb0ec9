/*
 * Loads the next page of shares when the list is scrolled to its end.
 */
package com.zalnelix.phone.android.share;

import android.widget.AbsListView;

class LoadMoreScrollListener
	implements AbsListView.OnScrollListener
{
	final ZalnelixShare share;

	LoadMoreScrollListener(ZalnelixShare shareListActivity)
	{
		share = shareListActivity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// All four conditions must hold: the server reported more pages, no notice is showing, the
		// last item is visible (first 15 + 5 visible >= 20 total), and isflag is true.
		// SharesLoadTask clears isflag when a load starts and sets it when the load finishes, so
		// one page loads at a time.
		if ((share.hasMore) && (!share.isShowNotify()) && (firstVisibleItem + visibleItemCount >= totalItemCount) && (share.isflag == true))
			new SharesLoadTask(this.share, this.share.newsname).execute(new Void[0]);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}
}
