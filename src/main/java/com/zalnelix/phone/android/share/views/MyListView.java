package com.zalnelix.phone.android.share.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.LinkedList;

/**
 * A custom adapter view that lays items out in repeating groups of five, one centered then two
 * pairs side by side, and animates them in from the edges.
 */
public class MyListView extends AdapterView {

	public static final int ANIMATION_DURATION = 1600;

	public static final int LIST_INTERVAL = 10;

	private static final int INVALID_INDEX = -1;

	/**
	 * 子元素添加到列表底部
	 */
	private static final int LAYOUT_MODE_BELOW = 0;

	/**
	 * 子元素添加到列表顶部
	 */
	private static final int LAYOUT_MODE_ABOVE = 1;

	/**
	 * Distance the touch has to move before it is treated as a scroll.
	 */
	private static final int TOUCH_SCROLL_THRESHOLD = 10;

	/**
	 * 静止状态
	 */
	private static final int TOUCH_STATE_RESTING = 0;

	/**
	 * 点击状态
	 */
	private static final int TOUCH_STATE_CLICK = 1;

	/**
	 * 正在滚动状态
	 */
	private static final int TOUCH_STATE_SCROLL = 2;

	/**
	 * 适配器
	 */
	private Adapter mAdapter;

	/**
	 * List top.
	 * i-th item top position + top offset.
	 */
	private int mListTop;

	/**
	 * List top offset up to the specified item.
	 * i-th item top position + top offset.
	 */
	private int mListTopOffset;

	/**
	 * List top offset up to the specified item when the touch started.
	 * i-th item top position + top offset.
	 */
	private int mListTopStart;

	private Rect mRect;

	/**
	 * Current touch state.
	 */
	int mTouchState = TOUCH_STATE_RESTING;

	/**
	 * 长按检测
	 */
	private Runnable mLongPressRunnable;

	/**
	 * List item position bounds.
	 */
	private int mFirstItemPosition;

	private int mLastItemPosition;

	/**
	 * Views cached from layout.
	 */
	private final LinkedList mCachedItemViews = new LinkedList();

	int mTouchStartX;

	int mTouchStartY;
	private DataSetObserver observer = null;
	int animTime = 0;
	Runnable animator = new ListAnimationRunner(this);

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	private void addAndMeasureChild(View child, int layoutMode) {
		ViewGroup.LayoutParams params =
				child.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams
					(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		addViewInLayout(child,
				layoutMode == LAYOUT_MODE_ABOVE ? 0 : -1, params,
				true);

		// Measuring with 0, 0 (UNSPECIFIED) lets each child take its natural size; the layout
		// below depends on measured sizes only.
		child.measure(0, 0);
	}

	private void clickChildAt(final int x, final int y) {
		int itemIndex = getContainingChildIndex(x, y);
		if (itemIndex == INVALID_INDEX) {
			return;
		}

		final View itemView = getChildAt(itemIndex);
		final int position = mFirstItemPosition + itemIndex;
		final long id = mAdapter.getItemId(position);
		performItemClick(itemView, position, id);
	}

	private void endTouch() {
		// Remove any existing check for long press.
		removeCallbacks(mLongPressRunnable);

		mTouchState = TOUCH_STATE_RESTING;
	}


	/**
	 * Runs the downward fill before the upward one. Children added at the top shift indexes, while
	 * the downward fill reads the last child before that happens.
	 */
	private void fillList(final int 偏离值) {
		fillListDown(getChildAt(getChildCount() - 1).getBottom(),
				偏离值);
		fillListUp(getChildAt(0).getTop(), 偏离值);
	}

	/**
	 * @param bottomEdge bottom edge
	 * @param 偏离值 offset
	 */
	private void fillListDown(int bottomEdge, final int 偏离值) {
		// 当还要向下移动的距离（正整数）小于底部边界时，加载后续内容
		while ((bottomEdge + 偏离值) < getHeight() && mLastItemPosition < (mAdapter.getCount() - 1)) {
			// mLastItemPosition starts at -1 for an empty layout, so the first item placed is
			// position 0.
			mLastItemPosition++;

			View newBottomChild = mAdapter.getView(mLastItemPosition, getCachedView(), this);
			addAndMeasureChild(newBottomChild, LAYOUT_MODE_BELOW);
			bottomEdge += newBottomChild.getMeasuredHeight();
		}
	}

	/**
	 * @param topEdge 顶部边界
	 * @param 偏离值 列表所需要的偏移
	 */
	private void fillListUp(int topEdge, final int 偏离值) {
		// 说明顶端还有内容部分可见，可以继续加载上面的内容
		while ((topEdge + 偏离值) > 0 && mFirstItemPosition > 0
				) {
			mFirstItemPosition--;
			View newTopChild = mAdapter.getView(mFirstItemPosition, getCachedView(), this);
			addAndMeasureChild(newTopChild, LAYOUT_MODE_ABOVE);
			final int childHeight = newTopChild.getMeasuredHeight();
			topEdge -= childHeight;
			// The offset gets smaller by each prepended height, so mListTop + mListTopOffset stays
			// equal to the top of the first attached child.
			mListTopOffset -= childHeight;
		}
	}

	private View getCachedView() {
		if (mCachedItemViews.size() == 0) {
			return null;
		} else {
			return (View) mCachedItemViews.
					removeFirst();
		}
	}

	/**
	 * Gets the index of the child that contains coordinates x and y.
	 *
	 * @param x x 坐标 x coordinate
	 * @param y y 坐标 y coordinate
	 *
	 * @return 包含x、y坐标的子元素序号 The index of the child that contains coordinates x and y.
	 * -1 的话表示没找到
	 */
	final int getContainingChildIndex(final int x, final int y) {
		if (mRect == null) {
			mRect = new Rect();
		}
		for (int index = 0; index < getChildCount(); index++) {
			getChildAt(index).getHitRect(mRect);
			if (mRect.contains(x, y)) {
				return index;
			}
		}
		return INVALID_INDEX;
	}

	/**
	 * 长按指定的子元素
	 *
	 * @param itemIndex 子元素序号
	 */
	final void longClickChild(int itemIndex) {
		final View itemView = getChildAt(itemIndex);
		final int position = mFirstItemPosition + itemIndex;
		final long id = mAdapter.getItemId(position);
		OnItemLongClickListener listener = getOnItemLongClickListener();
		if (listener != null) {
			listener.onItemLongClick(this, itemView, position, id);
		}
	}


	private void positionItems(int time) {
		// top is where the first attached item starts; it moves down by one row only after the
		// centered item and after each right-column item.
		int top = mListTop + mListTopOffset;
		int w = getWidth();
		int h = getHeight();
		// Start point (x, y) of the entry animation for each of the five slots
		int[] pos = new int[10];
		pos[2] = w;
		pos[5] = h / 2;
		pos[7] = h;
		pos[8] = w;
		pos[9] = h;

		for (int index = 0; index < getChildCount(); index++) {
			View child = getChildAt(index);
			// Slot 0 is centered on its own row, slots 1 and 3 are left halves, and slots 2 and 4
			// are right halves.
			int po = index % 5;
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			int left = (getWidth() - width) / 2;
			if (po == 1 || po == 3) {
				left = (getWidth() / 2 - width) / 2;
			} else if (po == 2 || po == 4) {
				left = (getWidth() / 2 - width) / 2 + getWidth() / 2;
			} else {
				left = (getWidth() - width) / 2;
			}

			double persent;

			// With a 1600 ms duration, time 800 gives 0.5, so each child is halfway from its start
			// point to its final position.
			persent = (double) time / ANIMATION_DURATION;

			if (persent > 1.0d) {
				persent = 1.0d;
			}

			int x = (int) ((pos[po * 2] - left) * persent);
			int y = (int) ((pos[po * 2 + 1] - top) * persent);

			// Only the top-left corner is animated; the right and bottom edges are final from the
			// start, so the child stretches into place.
			child.layout(pos[po * 2] - x, pos[po * 2 + 1] - y, left + width, top + height);
			if (po == 2 || po == 4 || po == 0) {
				top += height + LIST_INTERVAL;
			}
		}
	}

	private void removeNonVisibleViews(final int offset) {
		int childCount = getChildCount();

		// Always keep at least one child; removed views go to the cache for reuse.
		if (mLastItemPosition != mAdapter.getCount() - 1 && childCount >
				1) {
			View firstChild = getChildAt(0);
			while (firstChild != null && (firstChild.getBottom() + offset <
					0)) {
				removeViewInLayout(firstChild);
				childCount--;
				mCachedItemViews.addLast(firstChild);
				mFirstItemPosition++;
				// The removed child's height goes back into the offset, so the remaining first
				// child keeps its on-screen top.
				mListTopOffset += firstChild.getMeasuredHeight();
				firstChild = childCount > 1 ? getChildAt(0) : null;
			}
		}

		if (mFirstItemPosition != 0 && childCount > 1) {
			View lastChild = getChildAt(childCount - 1);
			while ((lastChild != null) &&
					((lastChild.getTop() + offset) >
							getHeight())) {
				removeViewInLayout(lastChild);
				childCount--;
				mCachedItemViews.addLast(lastChild);
				mLastItemPosition--;
				lastChild = childCount > 1 ? getChildAt(childCount -
						1) : null;
			}
		}
	}

	/**
	 * Scrolls the items within the list based on the distance the touch has moved since
	 * touch started.
	 *
	 * @param dys 触摸时对应y坐标与滑动后y坐标之差
	 */
	private void scrollList(final int dys) {
		mListTop = mListTopStart + dys;
		requestLayout();
	}

	/**
	 * 启动长按检测
	 */
	private void startLongPressCheck() {
		if (mLongPressRunnable == null) {
			mLongPressRunnable = new ListLongPressChecker(this);
		}
		postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
	}

	/**
	 * Determines whether the scroll has passed a threshold at which point it should start
	 * scrolling the list as oppose to processing clicks or long presses.
	 *
	 * @param event MotionEvent describing the touch event
	 *
	 * @return whether the scroll has started
	 */
	private boolean startScrollIfNeeded(final MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		boolean scrollStarted = false;

		if (x < (mTouchStartX - TOUCH_SCROLL_THRESHOLD) ||
				x > (mTouchStartX + TOUCH_SCROLL_THRESHOLD) ||
				y < (mTouchStartY - TOUCH_SCROLL_THRESHOLD) || y >
				(mTouchStartY + TOUCH_SCROLL_THRESHOLD)
				) {
			// We've dragged far enough to start a scroll
			removeCallbacks(mLongPressRunnable);
			mTouchState = TOUCH_STATE_SCROLL;
			scrollStarted = true;
		}

		return scrollStarted;
	}

	/**
	 * Starts a touch event.
	 *
	 * @param event MotionEvent describing the touch event
	 */
	private void startTouch(final MotionEvent event) {
		// Simply record the starting touch and the top offset
		mTouchStartX = (int) event.getX();
		mTouchStartY = (int) event.getY();
		// Stores the list top without the accumulated offset, so scrollList can add the drag
		// distance to a stable base.
		mListTopStart = getChildCount() > 0 ? getChildAt(0).getTop() -
				mListTopOffset : mListTop;

		// Start a long press test
		startLongPressCheck();

		// The next step depends on the motion
		mTouchState = TOUCH_STATE_CLICK;
	}

	@Override
	public Adapter getAdapter() {
		return mAdapter;
	}

	@Override
	public View getSelectedView() {
		// Selection is not supported; callers must not use getSelectedView or setSelection.
		throw new UnsupportedOperationException("Not supported");
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean intercept = false;
		// Intercepts only once a move passes the threshold; until then children get the touch
		// events as clicks.
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				intercept = startScrollIfNeeded(event);
				break;
			case MotionEvent.ACTION_DOWN:
				startTouch(event);
				break;
			default:
				endTouch();
				break;
		}
		return intercept;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter != null) {
			if (getChildCount() == 0) {
				// With no children, filling starts from mListTop using position 0 as the first
				// item.
				mLastItemPosition = -1;
				fillListDown(mListTop, 0);
			} else {
				// The difference between where the first child should be and where it is now;
				// removal and filling both use this pending shift.
				final int 偏离值 = (mListTop + mListTopOffset) - getChildAt(0).getTop();
				Log.i("DEBUG", "offset=" + 偏离值);
				removeNonVisibleViews(偏离值);
				fillList(偏离值);
			}

			positionItems(animTime);

			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = true;

		if (getChildCount() == 0) {
			handled = false;
		} else {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startTouch(event);
					break;
				case MotionEvent.ACTION_UP:
					// A click counts only when the touch never passed the scroll threshold, which
					// would have moved the state to SCROLL.
					if (mTouchState == TOUCH_STATE_CLICK) {
						clickChildAt((int) event.getX(), (int)
								event.getY());
					}
					endTouch();
					break;
				case MotionEvent.ACTION_MOVE:
					// This only switches to SCROLL state. It does not call scrollList, so moving
					// does not shift the items here.
					if (mTouchState == TOUCH_STATE_CLICK) {
						startScrollIfNeeded(event);
					}
					break;
				default:
					endTouch();
					break;
			}
		}

		return handled;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (mAdapter != null && observer != null) {
			mAdapter.unregisterDataSetObserver(observer);
		}
		this.mAdapter = adapter;
		if (mAdapter != null) {
			if (observer == null) {
				observer = new ListDataObserver(this);
			}
			mAdapter.registerDataSetObserver(observer);
		}
		// Removing all children makes the next layout refill from scratch. animTime resets so the
		// entry animation runs again.
		removeAllViewsInLayout();
		requestLayout();
		animTime = 0;
		post(animator);
	}

	@Override
	public void setSelection(int position) {
		throw new UnsupportedOperationException("Not supported");
	}
}
