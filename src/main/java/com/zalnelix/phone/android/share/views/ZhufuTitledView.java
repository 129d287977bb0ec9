/*
 * A LinearLayout row holding an inflated layout with left and right icons, a main title and a
 * subtitle. The XML constructor reads six styled attributes by index into those views, and the
 * code-only constructor applies fixed defaults. Both constructors rely on initComponents() filling
 * the view fields first. Each setter null-checks its child, so it does nothing if the layout lacks
 * that view. Setting a click listener also switches the row background between a selector and
 * transparent.
 */
package com.zalnelix.phone.android.share.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.zhufu.R;

public class ZhufuTitledView extends LinearLayout {

	private View mRootView = null;

	private ImageView mIndicatorLeft = null;
	private TextView mMainTitle = null;
	private TextView mSubTitle = null;
	private ImageView mIndicatorRight = null;

	public ZhufuTitledView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initComponents(context);

		// attribute indices follow the order of R.styleable.ZhufuTitledView
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZhufuTitledView);
		// Indices 0 to 5 are title, title color, subtitle, subtitle color, left icon and right
		// icon; the defaults are black, 0xff888888, a hidden left icon and item_arrow on the
		// right.
		if (mMainTitle != null) {
			String title = typedArray.getString(0);
			int mainTitleColor = typedArray.getColor(1, Color.BLACK);
			mMainTitle.setText(title);
			mMainTitle.setTextColor(mainTitleColor);
		}
		if (mSubTitle != null) {
			String subText = typedArray.getString(2);
			int subTextColor = typedArray.getColor(3, 0xff888888);
			mSubTitle.setText(subText);
			mSubTitle.setTextColor(subTextColor);
		}
		if (mIndicatorLeft != null) {
			int indicatorLeftId = typedArray.getResourceId(4, -1);
			// -1 is the fallback for a missing attribute, so an undeclared left icon is hidden
			// with GONE and takes no space.
			if (indicatorLeftId > -1) {
				mIndicatorLeft.setImageResource(indicatorLeftId);
				mIndicatorLeft.setVisibility(View.VISIBLE);
			} else {
				mIndicatorLeft.setVisibility(View.GONE);
			}
		}
		if (mIndicatorRight != null) {
			int indicatorRightId = typedArray.getResourceId(5, R.drawable.item_arrow);
			mIndicatorRight.setImageResource(indicatorRightId);
			mIndicatorRight.setVisibility(View.VISIBLE);
		}
		// The TypedArray goes back to the system pool and must not be read after this.
		typedArray.recycle();
	}

	public ZhufuTitledView(Context context) {
		super(context);
		initComponents(context);

		if (mMainTitle != null) {
			mMainTitle.setTextColor(Color.BLACK);
		}
		if (mSubTitle != null) {
			mSubTitle.setTextColor(Color.GRAY);
		}
		if (mIndicatorLeft != null) {
			mIndicatorLeft.setVisibility(View.GONE);
		}
		if (mIndicatorRight != null) {
			mIndicatorRight.setImageResource(R.drawable.item_arrow);
			mIndicatorRight.setVisibility(View.VISIBLE);
		}
	}

	private void initComponents(Context context) {
		// Inflated with no parent, then added with MATCH_PARENT width and WRAP_CONTENT height so
		// it spans the row horizontally.
		mRootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.share_titledview, null);
		if (mRootView != null) {
			this.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			mIndicatorLeft = (ImageView) mRootView.findViewById(R.id.titledview_left_img);
			mIndicatorRight = (ImageView) mRootView.findViewById(R.id.titledview_right_img);
			mMainTitle = (TextView) mRootView.findViewById(R.id.titledview_main_text);
			mSubTitle = (TextView) mRootView.findViewById(R.id.titledview_sub_text);
		}
	}

	public ImageView getIndicatorLeft() {
		return mIndicatorLeft;
	}

	public ImageView getIndicatorRight() {
		return mIndicatorRight;
	}

	public TextView getMainTitle() {
		return mMainTitle;
	}

	public TextView getSubTitle() {
		return mSubTitle;
	}

	/**
	 * Also makes the icon visible, undoing the GONE applied when no left icon was configured.
	 */
	public void setIndicatorLeft(int resid) {
		if (mIndicatorLeft != null) {
			mIndicatorLeft.setImageResource(resid);
			mIndicatorLeft.setVisibility(View.VISIBLE);
		}
	}

	public void setIndicatorRight(int resid) {
		if (mIndicatorRight != null) {
			mIndicatorRight.setImageResource(resid);
			mIndicatorRight.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		// A non-null listener makes the row clickable with the share_selector background; null
		// clears the listener and sets a transparent background.
		if (listener != null) {
			super.setClickable(true);
			super.setBackgroundResource(R.drawable.share_selector);
			super.setOnClickListener(listener);
		} else {
			super.setOnClickListener(null);
			super.setBackgroundResource(android.R.color.transparent);
		}
	}

	public void setSubTitle(CharSequence text) {
		if (mSubTitle != null) {
			mSubTitle.setText(text);
		}
	}

	public void setTitle(CharSequence title) {
		if (mMainTitle != null) {
			mMainTitle.setText(title);
		}
	}
}
