/*
 * Loads the next page of search results when a touch moves more than 50 pixels from its down point
 * in any direction. This happens at most once per gesture.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class PageLoadTouchListener implements OnTouchListener {

    /**
     * downX and downY hold the point where the current gesture went down. Every later move in the
     * same gesture is measured against it.
     */
    private int downX;
    private int downY;
    /**
     * Set once a swipe has loaded a page, so further moves in the same gesture do nothing until
     * the next ACTION_DOWN.
     */
    private boolean swiped;
    final SearchAcitivty searchActivity;
    private final int swipeThreshold;

    /**
     * Constructor.
     *
     * @param searchActivity
     */
    PageLoadTouchListener(SearchAcitivty searchActivity) {
        this.searchActivity = searchActivity;
        this.swipeThreshold = 50;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getX();
            downY = (int) event.getY();
            // Each new press resets the flag, so every gesture can trigger one page load.
            swiped = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !swiped) {
            int moveX = (int) event.getX();
            int moveY = (int) event.getY();
            // Moves within plus or minus 50 pixels on both axes are ignored. For example, from a
            // down at (100,100), a move to (130,140) stays inside, while (160,110) passes 150 on x
            // and counts as a swipe.
            if (moveX < downX - swipeThreshold || moveX > downX + swipeThreshold
                    || moveY < downY - swipeThreshold
                    || moveY > downY + swipeThreshold) {
                // swipe
                // fill next page
                swiped = true;
                // page is incremented before fillList reads it, so the activity keeps the new page
                // number. The adapter is then told that its data changed.
                searchActivity.fillList(++searchActivity.page);
                searchActivity.adapter.notifyDataSetChanged();
                // Only the swipe move is consumed. Every other event returns false, so the view
                // still handles it normally.
                return true;
            }
        }
        return false;
    }

}
