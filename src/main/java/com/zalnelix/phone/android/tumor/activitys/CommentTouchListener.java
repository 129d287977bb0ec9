/*
 * Lets a drag at the top of the patient comment list pull down an update bar, and reloads the list
 * when the bar is released in state 4. Touch positions are kept between events in lastY and
 * lastTop. The bar's state decides whether the event is used here or passed on to the list.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.Date;

class CommentTouchListener implements View.OnTouchListener {

	final Comment comment;
	/**
	 * The list is checked to see whether its first row sits at the top before a drag moves the
	 * bar.
	 */
	private final ListView listView;
	/**
	 * lastY is the Y position the drag distance is measured from. It is reset on touch down and
	 * whenever the first row moves.
	 */
	private float lastY;
	/**
	 * lastTop starts at -1, so the first move with the list at the top only records a baseline.
	 */
	private int lastTop;

	CommentTouchListener(Comment comment, ListView listView) {
		this.comment = comment;
		this.listView = listView;
		this.lastTop = -1;
	}
	
	// pull-to-refresh handling for the patient comment list
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// When the bar is in state 6, the switch is skipped and true is returned, so the list gets
		// no touches.
		boolean handled = true;
		if (comment.patientUpdateBar.getState() != 6) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				// The bar's date is set on every release, not only on a refresh.
				String strDate = new Date().toLocaleString();
				comment.patientUpdateBar.setDate(strDate);
				// The reload clears patientData and notifies the adapter, then starts
				// CommentLoadAllTask. It returns true so the release does not reach the list.
				if (comment.patientUpdateBar.getState() == 4) {
					comment.patientUpdateBar.moveToUpdate();
					comment.patientData.clear();
					comment.patientAdapter.notifyDataSetChanged();
					new CommentLoadAllTask(comment).execute();
					comment.patientUpdateBar.moveToClose();
					return handled;
				}
				// Any release that does not trigger a reload closes the bar.
				comment.patientUpdateBar.moveToClose();
				break;
			case MotionEvent.ACTION_MOVE:
				
				
				// Once the bar has left state 1, every move drives the bar and is used here.
				if (comment.patientUpdateBar.getState() != 1) {
					// The bar moves half the finger distance: a drag of 80 px from lastY moves it
					// by 40.
					int moveHeight = (int) ((event.getY() - lastY) * 0.5);
					comment.patientUpdateBar.move(moveHeight);
					return handled;
				}
				// The count check keeps getChildAt(0) from running on an empty list.
				if (listView.getFirstVisiblePosition() == 0 && listView.getCount() > 0) {
					int top = listView.getChildAt(0).getTop();
					// A changed top means the list is still scrolling, so the baseline is reset
					// instead of moving the bar.
					if (lastTop != top) {
						lastTop = top;
						lastY = event.getY();
					} else if (lastTop >= 0) {
						// This only runs when the first row is still and not above the top, so the
						// pull starts from the rest position.
						int moveHeight = (int) ((event.getY() - lastY) * 0.5);
						comment.patientUpdateBar.move(moveHeight);
					}
				}
				break;
			default:
				break;
			}
			// Events that are not used above return false, so the list keeps scrolling normally.
			handled = false;
		}
		return handled;
	}
}
