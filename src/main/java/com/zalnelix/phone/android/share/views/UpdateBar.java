/*
 * A FrameLayout that inflates a bar with a title, an arrow and a progress bar, and lowers it
 * through top padding that follows a drag distance. Callers feed distances to move(), which clamps
 * them at zero and picks a state using a 124-pixel threshold, then finish with moveToClose() or
 * moveToUpdate(). Every state change goes through updateView(), which switches between the arrow
 * and the progress bar and rewrites the title with the stored date. setDate() only stores the
 * value, so a new date appears at the next state call.
 */
package com.zalnelix.phone.android.share.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnelix.phone.android.util.AppLogger;
import com.zalnelix.phone.android.zhufu.R;

public class UpdateBar extends FrameLayout {

	public static final int STATE_CLOSE = 1;
	public static final int STATE_OPEN = 2;
	public static final int STATE_OPEN_MAX = 4;
	public static final int STATE_UPDATE = 6;

	/**
	 * Shared by all instances; each constructor overwrites it with the updatebar_height dimension.
	 */
	public static int MAX_HEIGHT = 0;
	private int mPadding = 0;

	private int mState = STATE_CLOSE;

	// bar
	private View bar = null;
	private TextView tvTitle = null;
	private ImageView ivArrow = null;
	private ProgressBar pBar = null;
	private String mDate = "";

	public UpdateBar(Context context) {
		super(context);
		init();
	}

	public UpdateBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public UpdateBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		MAX_HEIGHT = getResources().getDimensionPixelSize(R.dimen.updatebar_height);

		// load bar
		bar = LayoutInflater.from(getContext()).inflate(R.layout.vw_update_bar, null);
		addView(bar);

		// These lookups must come before updateView(), which dereferences all three views.
		tvTitle = (TextView) bar.findViewById(R.id.bar_tv_title);
		ivArrow = (ImageView) bar.findViewById(R.id.bar_iv_arrow);
		pBar = (ProgressBar) bar.findViewById(R.id.bar_pbbar);

		// show the initial state
		updateView();
		Log.e("asdfasdfasdfads", "4556");

	}

	private void updateView() {
		if (mState == STATE_UPDATE) {
			ivArrow.setVisibility(View.INVISIBLE);
			pBar.setVisibility(View.VISIBLE);
			tvTitle.setText("正在更新...\n更新于:" + mDate);
		} else if (mState == STATE_OPEN) {
			pBar.setVisibility(View.INVISIBLE);
			ivArrow.setVisibility(View.VISIBLE);
			ivArrow.setImageResource(R.drawable.z_arrow_down);
			tvTitle.setText("下拉可以刷新\n更新于:" + mDate);
		} else if (mState == STATE_OPEN_MAX) {
			pBar.setVisibility(View.INVISIBLE);
			ivArrow.setVisibility(View.VISIBLE);
			ivArrow.setImageResource(R.drawable.z_arrow_up);
			tvTitle.setText("松开可以刷新\n更新于:" + mDate);
		} else if (mState == STATE_CLOSE) {
			pBar.setVisibility(View.INVISIBLE);
			ivArrow.setVisibility(View.VISIBLE);
			ivArrow.setImageResource(R.drawable.z_arrow_down);
			tvTitle.setText("下拉可以刷新" + '\n' +"更新于:" + mDate);
		}
	}

	public String getDate() {
		return mDate;
	}

	public int getState() {
		return mState;

	}

	/**
	 * Example: -30 clamps to 0 and closes; 80 gives STATE_OPEN; 200 gives STATE_OPEN_MAX; exactly
	 * 0 or 124 keeps the previous state while still applying that padding.
	 */
	public void move(int distanceY) {
		Log.e("asdfasdfasdfads", "13241234");
		AppLogger.log("UpdateBar:distanceY=" + distanceY);
		mPadding = distanceY;

		if (mPadding < 0) {
			mPadding = 0;
			mState = STATE_CLOSE;
		}
		if (mPadding > 0) {

			if (mPadding < 124) {
				mState = STATE_OPEN;
			} else if (mPadding > 124) {
				mState = STATE_OPEN_MAX;
			}
		}

		updateView();
		// Padding pushes the bar down inside this layout, so the visible offset equals mPadding
		// pixels.
		setPadding(0, mPadding, 0, 0);
		invalidate();
	}

	public void moveToClose() {
		mPadding = 0;
		setPadding(0, mPadding, 0, 0);
		mState = STATE_CLOSE;
		invalidate();
		updateView();

	}

	public void moveToUpdate() {
		// 124 is the same value move() uses as its threshold, so the updating bar rests at that
		// boundary.
		mPadding = 124;
		setPadding(0, mPadding, 0, 0);
		mState = STATE_UPDATE;
		invalidate();
		updateView();

	}

	public void setDate(String date) {
		mDate = date;
	}

}
