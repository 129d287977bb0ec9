/*
 * A custom view that measures and draws a centered horizontal row of dots from one shared
 * drawable. The setters store the count, active index, drawable and spacing. Those that change the
 * size also request layout, while setActiveDot only redraws. onMeasure and onDraw compute the same
 * row width, so the row fills the measured size when the parent grants it.
 */
package com.zalnelix.phone.android.tumor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots; the active one is drawn in its drawable's selected state.
 */
public class PageIndicator extends View {

	/**
	 * state_selected lets a state-list drawable show its selected image for the active dot; the
	 * empty array puts the other dots back in their plain state.
	 */
	private static final int[] STATE_ACTIVE = { android.R.attr.state_selected };
	private static final int[] STATE_NORMAL = {};

	private int dotCount = 0;
	private int activeDot = 0;
	private int dotSpacing = 0;
	private Drawable dotDrawable = null;

	public PageIndicator(Context context) {
		super(context);
	}

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDotCount(int count) {
		dotCount = count;
		requestLayout();
		invalidate();
	}

	public void setActiveDot(int index) {
		activeDot = index;
		invalidate();
	}

	public void setDotDrawable(Drawable drawable) {
		dotDrawable = drawable;
		requestLayout();
		invalidate();
	}

	public void setDotSpacing(int spacing) {
		dotSpacing = spacing;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int dotWidth = dotDrawable == null ? 0 : dotDrawable.getIntrinsicWidth();
		int dotHeight = dotDrawable == null ? 0 : dotDrawable.getIntrinsicHeight();
		// For 3 dots 10 px wide with 6 px spacing, width is 3*10 + 2*6 = 42. Math.max stops a
		// count of zero from giving negative spacing.
		int width = dotCount * dotWidth + Math.max(0, dotCount - 1) * dotSpacing;
		// resolveSize lets an exact or at-most spec from the parent override the desired size.
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(dotHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (dotDrawable == null) {
			return;
		}
		int dotWidth = dotDrawable.getIntrinsicWidth();
		int dotHeight = dotDrawable.getIntrinsicHeight();
		int width = dotCount * dotWidth + Math.max(0, dotCount - 1) * dotSpacing;
		// Centers the row. If the view is narrower than the row, left goes negative and the row
		// spills past both edges.
		int left = (getWidth() - width) / 2;
		int top = (getHeight() - dotHeight) / 2;
		for (int i = 0; i < dotCount; i++) {
			// One drawable is reused for every dot, so its state and bounds are reset on each
			// pass. An activeDot outside 0 to dotCount-1 leaves every dot in the normal state.
			dotDrawable.setState(i == activeDot ? STATE_ACTIVE : STATE_NORMAL);
			dotDrawable.setBounds(left, top, left + dotWidth, top + dotHeight);
			dotDrawable.draw(canvas);
			left += dotWidth + dotSpacing;
		}
	}
}
