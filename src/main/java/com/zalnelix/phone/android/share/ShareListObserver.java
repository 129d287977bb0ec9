/*
 * Watches the share list's adapter and asks the list to lay itself out again whenever the data set
 * changes. Invalidation only calls the base class.
 */
package com.zalnelix.phone.android.share;

import android.database.DataSetObserver;

class ShareListObserver extends DataSetObserver
{
	final ZalnelixShare share;

	ShareListObserver(ZalnelixShare shareListActivity)
	{
		super();
		share = shareListActivity;
	}

	@Override
	public void onChanged()
	{
		super.onChanged();
		share.mShareList.requestLayout();
	}

	@Override
	public void onInvalidated()
	{
		super.onInvalidated();
	}
}
