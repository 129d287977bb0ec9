/*
 * Runs share-screen work on the handler's thread in response to messages. Code 1 starts an
 * AddressLookupTask for the screen's current location, code 16 starts the initial ShareLoadTask,
 * and other codes are ignored.
 */
package com.zalnelix.phone.android.share;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

class SharesHandler extends Handler
{
	final ZalnelixShares shares;

	SharesHandler(ZalnelixShares intentActivity)
	{
		super();
		this.shares = intentActivity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		case 1:// 更新位置
			AddressLookupTask task = new AddressLookupTask(this.shares);
			task.execute(new Location[] { this.shares.mLocation });
			break;
		case 16://开始加载
			// The load starts only while data is not yet initialized and no earlier loader is
			// running, so repeated 16 messages do not stack loads.
			if ((!this.shares.dataInited) && ((this.shares.mSharesLoader == null) || (this.shares.mSharesLoader.getStatus() != AsyncTask.Status.RUNNING)))
			{
				this.shares.mSharesLoader = ((ShareLoadTask)new ShareLoadTask(this.shares).execute(new Void[0]));
			}

			break;
		default:
		}
	}
}
