/*
 * Header view for pull-to-refresh. It inflates its layout and finds its arrow, spinner and title
 * through the shared resource helper by resource name. It then draws one of four states. A caller
 * passes the pull distance to setScrollOffset, which picks idle, pull or release and applies that
 * distance as top padding. showLoading and reset force the loading and idle states. A date set
 * through setDate appears only on the next refresh of the view.
 */
package com.zalnelix.phone.android.plugin.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.chat.ChatList;
import com.zalnelix.phone.android.plugin.chat.data.ResourceHelper;

public class UpdateBar extends FrameLayout {
	public final static int STATE_IDLE = 1; // 闲置
	public final static int STATE_PULL = 2; // 下拉
	public final static int STATE_RELEASE = 4; // 放开
	public final static int STATE_LOADING = 6; // 加载中
	/**
	 * Static, so every instance writes the same dimension into it when built. It reads zero until
	 * the first bar exists.
	 */
	public static int barHeight = 0;
	private int offset = 0; // 偏移
	private int state = STATE_IDLE;
	private View barView = null;
	private TextView titleView = null; // 标题
	private ImageView arrowView = null; // 箭头
	private ProgressBar progressBar = null; // 进度条
	private ResourceHelper resourceLookup = null;
	private String date = "";

	public UpdateBar(Context context) {
		super(context);
		initView();
	}

	public UpdateBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public UpdateBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	// 初始化视图
	private void initView() {
		// ChatList.resHelper must be non-null before any UpdateBar is constructed, because every
		// lookup in this class goes through it.
		this.resourceLookup = ChatList.resHelper;
		// 栏目高度
		UpdateBar.barHeight = this.getResources().getDimensionPixelSize(resourceLookup.getResourceId("dimen", "updatebar_height"));
		// 通过填充器将XML布局文件转换成View对象
		this.barView = LayoutInflater.from(this.getContext()).inflate(resourceLookup.getResourceId("layout", "vw_update_bar"), null);
		this.addView(this.barView);
		// 标题
		this.titleView = (TextView) this.barView.findViewById(this.resourceLookup.getResourceId("id", "bar_tv_title"));
		this.arrowView = (ImageView) this.barView.findViewById(this.resourceLookup.getResourceId("id", "bar_iv_arrow"));
		this.progressBar = (ProgressBar) this.barView.findViewById(this.resourceLookup.getResourceId("id", "bar_pbbar"));
		// Draws the starting idle look once: a down arrow, a hidden spinner and a title with an
		// empty date.
		this.refreshView();
	}

	// 刷新视图
	private void refreshView() {
		if (state == UpdateBar.STATE_LOADING) {
			this.arrowView.setVisibility(View.INVISIBLE);
			this.progressBar.setVisibility(View.VISIBLE);
			this.titleView.setText("正在更新...\n更新于：" + this.date);
		} else if (state == UpdateBar.STATE_PULL) {
			this.progressBar.setVisibility(View.INVISIBLE);
			this.arrowView.setVisibility(View.VISIBLE);
			this.arrowView.setImageResource(resourceLookup.getResourceId("drawable", "z_arrow_down"));
			this.titleView.setText("下拉可刷新\n更新于：" + this.date);
		} else if (state == UpdateBar.STATE_RELEASE) {
			this.progressBar.setVisibility(View.INVISIBLE);
			this.arrowView.setVisibility(View.VISIBLE);
			this.arrowView.setImageResource(resourceLookup.getResourceId("drawable", "z_arrow_up"));
			this.titleView.setText("松开可刷新\n更新于：" + this.date);
		} else if (state == UpdateBar.STATE_IDLE) {
			this.progressBar.setVisibility(View.INVISIBLE);
			this.arrowView.setVisibility(View.VISIBLE);
			this.arrowView.setImageResource(resourceLookup.getResourceId("drawable", "z_arrow_down"));
			this.titleView.setText("下拉可刷新\n更新于：" + this.date);
		}
	}

	public int getState() {
		return state;
	}

	// 设定滚动偏移
	public void setScrollOffset(int scrollOffset) {
		Log.e("asdfasdfasdfads", "13241234");
		this.offset = scrollOffset;
		// Negative offsets are clamped to 0 and mean idle. For example, 50 gives pull and 200
		// gives release. Exactly 0 or 124 leaves the previous state, including loading, as it was,
		// though the padding still changes.
		if (this.offset < 0) {
			this.offset = 0;
			state = UpdateBar.STATE_IDLE;
		}
		if (this.offset > 0) {
			if (this.offset < 124) {
				state = UpdateBar.STATE_PULL;
			} else if (this.offset > 124) {
				state = UpdateBar.STATE_RELEASE;
			}
		}
		this.refreshView(); // 刷新视图
		// Top padding in pixels pushes the inflated bar down by the offset.
		this.setPadding(0, this.offset, 0, 0); // 重置填充物
		this.invalidate(); // 重绘
	}

	public String getDate() {
		return date;
	}

	// 重置
	public void reset() {
		this.offset = 0;
		this.setPadding(0, this.offset, 0, 0); // 重置填充物
		state = UpdateBar.STATE_IDLE;
		this.invalidate();
		this.refreshView(); // 刷新视图
	}

	// 显示装载中
	public void showLoading() {
		// Uses the same 124 boundary as setScrollOffset, so the bar is held at the release
		// distance while loading.
		this.offset = 124;
		this.setPadding(0, this.offset, 0, 0); // 重置填充物
		state = UpdateBar.STATE_LOADING;		
		this.invalidate();
		this.refreshView(); // 刷新视图
	}

	public void setDate(String getDate) {
		this.date = getDate;
	}
}
