/*
 * Drives the pull-to-refresh bar above the share list from touch events on the list. Moves while
 * pulling are halved and passed to updateBar.move. A release in state 4 starts a refreshing
 * SharesLoadTask, and any other release closes the bar. startY and lastTop keep the gesture's
 * reference point and the first row's last seen top between events.
 */
package com.zalnelix.phone.android.share;

import android.view.MotionEvent;
import android.view.View;

class PullRefreshTouchListener
	implements View.OnTouchListener
{
	final ZalnelixShare share;
	private float startY;
	private int lastTop;

	PullRefreshTouchListener(ZalnelixShare shareListActivity)
	{
		share = shareListActivity;
		lastTop = -1;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		boolean handled = true;
		// In state 6 every touch is consumed
		if (this.share.updateBar.getState() != 6)
		{
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				this.startY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				if (this.share.updateBar.getState() == 4)
				{
					// A release in state 4 starts a refresh with showNotice false, so the pull bar
					// rather than a notice reports progress, and the event is consumed.
					this.share.updateBar.moveToUpdate();
					new SharesLoadTask(this.share, true, false, this.share.newsname).execute(new Void[0]);
					return handled;
				}
				share.updateBar.moveToClose();
				break;
			case MotionEvent.ACTION_MOVE:
				if (this.share.updateBar.getState() != 1)
				{
					// The drag distance is halved: a 100 px pull moves the bar 50 px.
					int offset = (int)((event.getY() - this.startY) * 0.5D);
					share.updateBar.move(offset);
					return handled;
				}
				// This runs only when the list is at its first row. While the first row's top
				// keeps changing, startY is reset, so the pull is measured from where the list
				// stopped. The bar moves only once that top stays the same and is zero or more.
				if ((this.share.mShareList.getFirstVisiblePosition() == 0) && (this.share.mShareList.getCount() > 0))
				{
					int top = this.share.mShareList.getChildAt(0).getTop();
					if (this.lastTop != top)
					{
						this.lastTop = top;
						this.startY = event.getY();
					}
					else if (this.lastTop >= 0)
					{
						int offset = (int)((event.getY() - this.startY) * 0.5D);
						this.share.updateBar.move(offset);
					}
				}
				break;
			default:
				break;
			}
			// Events that reach here are left unconsumed so the list can still scroll. The state 4
			// release and moves outside state 1 return early and are consumed.
			handled = false;
		}
		return handled;
	}
}
