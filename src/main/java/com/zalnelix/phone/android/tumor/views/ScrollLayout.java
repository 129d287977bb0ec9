/*
 * Horizontal pager whose children sit side by side, each measured at the container's exact size,
 * so screen n begins at scroll offset n × width. Dragging scrolls the content directly. On
 * release, a fast fling picks the previous or next screen, otherwise the screen more than half
 * visible is chosen, and the Scroller animates there through computeScroll. Page changes are
 * written to the shared IndexConfig.curentPage and reported to the PageListener, which must be set
 * before any snap changes the page. While IndexConfig.isMove is set, touches are left to the
 * children so a drag is not taken for a swipe.
 */
package com.zalnelix.phone.android.tumor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.zalnelix.phone.android.tumor.beans.IndexConfig;

public class ScrollLayout extends ViewGroup {
    /**
     * Pixels per second, since velocity is computed over 1000 ms.
     */
    private static final int SNAP_VELOCITY = 300;
    /**
     * These two values also serve below as plain 0 and 1 in loops and clamps.
     */
    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;
    private int defaultScreen;
    private float lastMotionX;
    private int mCurScreen;
    private PageListener mPageListener;
    private Scroller mScroller;
    private int mTouchState;
    /**
     * Horizontal travel a move must exceed before the layout takes the gesture from its children.
     */
    private int mTouchSlop = 0;
    private VelocityTracker mVelocityTracker = null;

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.defaultScreen = 0;
        this.mTouchState = 0;
        this.mScroller = new Scroller(context);
        this.mCurScreen = this.defaultScreen;
        this.mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    // Snaps to the screen that is more than half visible.
    public void snapToDestination() {
        int screenWidth = getWidth();
        // Adding half a width rounds to the nearest screen: width 480 and scrollX 719 give 959 /
        // 480 = 1, while scrollX 720 gives 2.
        snapToScreen((getScrollX() + (screenWidth / 2)) / screenWidth);
    }

    public void snapToScreen(int whichScreen) {
        // Clamps to 0..childCount-1: 5 with three children becomes 2, and -1 becomes 0.
        int whichScreen2 = Math.max(0, Math.min(whichScreen, getChildCount() - TOUCH_STATE_SCROLLING));
        // Already on target: no scroll is started and the listener is not called.
        if (getScrollX() != getWidth() * whichScreen2) {
            int delta = (getWidth() * whichScreen2) - getScrollX();
            // Duration is two milliseconds per pixel, so a 480-px snap takes 960 ms.
            this.mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
            this.mCurScreen = whichScreen2;
            // Both branches do the same; together they report only a screen that differs from the
            // shared page.
            if (this.mCurScreen > IndexConfig.curentPage) {
                IndexConfig.curentPage = whichScreen2;
                this.mPageListener.onPageChanged(IndexConfig.curentPage);
            } else if (this.mCurScreen < IndexConfig.curentPage) {
                IndexConfig.curentPage = whichScreen2;
                this.mPageListener.onPageChanged(IndexConfig.curentPage);
            }
            invalidate();
        }
    }

    public int getCurrentScreen() {
        return this.mCurScreen;
    }

    public int getCurrentPage() {
        return IndexConfig.curentPage;
    }

    @Override // android.view.View
    public void computeScroll() {
        if (this.mScroller.computeScrollOffset()) {
            scrollTo(this.mScroller.getCurrX(), this.mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A grid item is being dragged, so every touch goes to the children.
        if (IndexConfig.isMove) {
            return false;
        }
        int action = ev.getAction();
        if (action == 2 && this.mTouchState != 0) {
            return true;
        }
        float x = ev.getX();
        switch (action) {
            case TOUCH_STATE_REST /* 0 */:
                this.lastMotionX = x;
                // A touch during an unfinished snap is taken at once, so the finger catches the
                // moving page.
                this.mTouchState = this.mScroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
                break;
            case 1:
            case 3:
                this.mTouchState = TOUCH_STATE_REST;
                break;
            case 2:
                // lastMotionX is not updated on moves here, so travel is measured from the down
                // point: slop 16, down at 100 and now at 80 gives 20, which starts scrolling.
                int xDiff = (int) Math.abs(this.lastMotionX - x);
                if (xDiff > this.mTouchSlop) {
                    this.mTouchState = TOUCH_STATE_SCROLLING;
                }
                break;
            default:
                break;
        }
        if (this.mTouchState != 0) {
            return true;
        }
        return false;
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = TOUCH_STATE_REST;
        int childCount = getChildCount();
        for (int i = TOUCH_STATE_REST; i < childCount; i += TOUCH_STATE_SCROLLING) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                int childWidth = childView.getMeasuredWidth();
                childView.layout(childLeft, TOUCH_STATE_REST, childLeft + childWidth, childView.getMeasuredHeight());
                childLeft += childWidth;
            }
        }
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY; any other mode on either axis throws.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != 1073741824) {
            throw new IllegalStateException("ScrollLayout only canmCurScreen run at EXACTLY mode!");
        }
        int height = View.MeasureSpec.getMode(heightMeasureSpec);
        if (height != 1073741824) {
            throw new IllegalStateException("ScrollLayout only can run at EXACTLY mode!");
        }
        int count = getChildCount();
        for (int i = TOUCH_STATE_REST; i < count; i += TOUCH_STATE_SCROLLING) {
            // Every child gets the container's own specs, which keeps each screen exactly one
            // width wide.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        scrollTo(this.mCurScreen * width, TOUCH_STATE_REST);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        if (this.mVelocityTracker == null) {
            this.mVelocityTracker = VelocityTracker.obtain();
        }
        this.mVelocityTracker.addMovement(event);
        int action = event.getAction();
        float x = event.getX();
        switch (action) {
            case TOUCH_STATE_REST /* 0 */:
                if (!this.mScroller.isFinished()) {
                    // A new touch stops a running snap so the page follows the finger from where
                    // it is.
                    this.mScroller.abortAnimation();
                }
                this.lastMotionX = x;
                break;
            case TOUCH_STATE_SCROLLING /* 1 */:
                VelocityTracker velocityTracker = this.mVelocityTracker;
                velocityTracker.computeCurrentVelocity(1000);
                int velocityX2 = (int) velocityTracker.getXVelocity();
                // Positive velocity is a rightward fling: 500 px/s on screen 2 snaps to screen 1;
                // on screen 0 the half-visible rule applies instead.
                if (velocityX2 > SNAP_VELOCITY && this.mCurScreen > 0) {
                    snapToScreen(this.mCurScreen - TOUCH_STATE_SCROLLING);
                } else if (velocityX2 < -300 && this.mCurScreen < getChildCount() - TOUCH_STATE_SCROLLING) {
                    snapToScreen(this.mCurScreen + TOUCH_STATE_SCROLLING);
                } else {
                    snapToDestination();
                }
                if (this.mVelocityTracker != null) {
                    this.mVelocityTracker.recycle();
                    this.mVelocityTracker = null;
                }
                this.mTouchState = TOUCH_STATE_REST;
                break;
            case 2:
                // A finger moving left scrolls forward: last 300 and now 280 scrolls by 20.
                // Nothing clamps here; the release snap brings any overscroll back.
                int deltaX = (int) (this.lastMotionX - x);
                this.lastMotionX = x;
                scrollBy(deltaX, TOUCH_STATE_REST);
                break;
            case 3:
                this.mTouchState = TOUCH_STATE_REST;
                break;
        }
        return true;
    }

    public void setPageListener(PageListener mPageListener) {
        this.mPageListener = mPageListener;
    }

    public void setToScreen(int whichScreen) {
        // Jumps without animation and leaves IndexConfig.curentPage and the listener untouched.
        int whichScreen2 = Math.max(0, Math.min(whichScreen, getChildCount() - TOUCH_STATE_SCROLLING));
        this.mCurScreen = whichScreen2;
        scrollTo(whichScreen2 * getWidth(), TOUCH_STATE_REST);
    }
}
