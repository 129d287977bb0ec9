/*
 * A GridView whose cells can be dragged as a floating image and dropped to reorder them, possibly
 * onto another page. Each ACTION_DOWN installs a long-click listener that carries the event.
 * startDrag hides sourceView and adds an ImageView to the WindowManager. Callers must first set
 * the package-private fields sourceView, startPosition, initialPosition and touchDownX/Y.
 * onTouchEvent moves the image on ACTION_MOVE, where handleDragMove also counts move events near
 * the screen edge to switch pages through pageListener and the static IndexConfig state. On
 * ACTION_UP the image is removed and finishDrag either reports a cross-page move or slides the
 * cells between start and drop with translate animations.
 */
package com.zalnelix.phone.android.tumor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;

import com.zalnelix.phone.android.tumor.adapters.DateAdapter;
import com.zalnelix.phone.android.tumor.beans.IndexConfig;

/**
 * 可拖动排序的网格视图
 */
public class DragGrid extends GridView {

	// ---------------- 尺寸常量 ----------------
	/** 原始 item 尺寸（像素） */
	private static final int ITEM_SIZE = 90;
	/** 图标尺寸 */
	private static final int ICON_SIZE = 90;

	// ---------------- 抖动动画角度 ----------------
	private static final float SHAKE_ANGLE_1 = 1.8f;
	/**
	 * With SHAKE_ANGLE_1 these are five rotation angles in degrees that playShakeAnimation takes
	 * in turn; each half of a shake rotates from angle to -angle or back.
	 */
	private static final float SHAKE_ANGLE_2 = -2.0f;
	private static final float SHAKE_ANGLE_3 = 2.0f;
	private static final float SHAKE_ANGLE_4 = -1.5f;
	private static final float SHAKE_ANGLE_5 = 1.5f;
	/**
	 * Length in milliseconds of each half of the shake, so one full wobble takes 160 ms.
	 */
	private static final int SHAKE_DURATION = 80;

	/** 缩放比例 */
	float itemScale;

	// ---------------- 拖动相关字段 ----------------
	/** 当前拖动起始位置 */
	int startPosition;
	/** 手指落下的 X 坐标 */
	int touchDownX;
	/** 手指落下的 Y 坐标 */
	int touchDownY;
	/** 拖动 View X 轴初始偏移 */
	private int dragOffsetX;
	/** 拖动 View Y 轴初始偏移 */
	private int dragOffsetY;
	/** 是否已捕获初始偏移量 */
	boolean offsetCaptured = false;
	/** 最后一个移动动画的描述 */
	String lastAnimationInfo;

	// ---------------- 布局参数 ----------------
	/** 拖动图标距顶部边距（dp） */
	private int topMarginDp = 66;
	/** 拖动图标距左边距（像素） */
	private int leftMarginDp = 22;

	// ---------------- 动画状态 ----------------
	private int animationIndex = 0;
	/**
	 * These flags and animationIndex are reset on ACTION_UP and ACTION_CANCEL so the next drag
	 * starts its shake cycle at SHAKE_ANGLE_1.
	 */
	boolean dragInProgress = false;
	boolean pendingDrag = false;
	boolean longFlag = false;

	// ---------------- 系统服务 ----------------
	private WindowManager windowManager;
	/**
	 * Reused for every move: handleDragMove changes x and y in place and passes the same object to
	 * updateViewLayout.
	 */
	private WindowManager.LayoutParams dragParams;
	/**
	 * Non-null only while a floating image is in the window; onTouchEvent uses this to tell
	 * whether a drag is active.
	 */
	private ImageView dragImage;

	// ---------------- 回调接口 ----------------
	private OnItemMovedListener itemChangeListener;
	/**
	 * Called in handleDragMove without a null check, so it must be set before a drag can reach a
	 * screen edge.
	 */
	private OnGridChangedListener pageListener;
	private OnDragEndListener dragEndCallback;
	private DragStartCallback dragStartCallback;

	// ---------------- 多页支持 ----------------
	/** 拖动过程中跨越的页数偏移 */
	int pageIndex;
	/** 边缘停留计数器，用于触发翻页 */
	int edgeHoldCount = 0;
	/** 初始拖动位置 */
	int initialPosition;
	/** 源视图引用 */
	ViewGroup sourceView;
	/** 释放点位置 */
	int dropPosition;

	// ---------------- 动画资源 ----------------
	Animation dragAnimation;
	Animation hoverAnimation;
	Animation dropAnimation;

	// ---------------- 构造方法 ----------------

	public DragGrid(Context context, float scale) {
		super(context);
		// Only this constructor sets itemScale; with the XML constructor it stays 0, so the shake
		// pivot falls at the cell's top-left corner.
		this.itemScale = scale;
	}

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// ---------------- 拖动开始 ----------------

	/**
	 * 开始拖动：创建新的 ImageView 用于拖动位置的显示
	 */
	final void startDrag(Bitmap bm, int x, int y) {
		// sourceView must already be set, because it is hidden and measured just below.
		windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);

		// 原位置隐藏 item
		sourceView.setVisibility(View.GONE);

		// 移除现有的拖动用的 View 镜像
		removeDragView();

		dragParams = new WindowManager.LayoutParams();
		dragParams.gravity = Gravity.TOP | Gravity.LEFT;

		// 获取 sourceView 在屏幕上的位置
		int[] sourceXY = new int[2];
		sourceView.getLocationOnScreen(sourceXY);

		// 设置需要拖动 View 的相关参数
		dragParams.x = sourceView.getLeft() + leftMarginDp;
		// Example: with top 100, density 2.0 and topMarginDp 66, y = 100 + 132 + 8 = 240.
		// leftMarginDp is added without scaling by density.
		dragParams.y = sourceView.getTop() + (int)(topMarginDp * IndexConfig.screenDensity) + 8;
		dragParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dragParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

		dragImage = new ImageView(getContext());
		dragImage.setImageBitmap(bm);
		// The image stays in the window until removeDragView removes it; that removal also fires
		// dragEndCallback.
		windowManager.addView(dragImage, dragParams);

		// 通知回调：拖动已开始
		if (dragStartCallback != null) {
			dragStartCallback.onDragStart();
		}
	}

	// ---------------- 抖动动画 ----------------

	/**
	 * 播放图标抖动动画
	 */
	private void playShakeAnimation(final View view) {
		// The counter only grows during a drag, and the modulo keeps type in 0..4. Example:
		// animationIndex 7 gives type 2, so the angle is 2.0.
		int type = animationIndex++ % 5;
		final float angle;

		// 按顺序轮换角度，制造抖动效果
		if (type == 0) {
			angle = SHAKE_ANGLE_1;
		} else if (type == 1) {
			angle = SHAKE_ANGLE_2;
		} else if (type == 2) {
			angle = SHAKE_ANGLE_3;
		} else if (type == 3) {
			angle = SHAKE_ANGLE_4;
		} else {
			angle = SHAKE_ANGLE_5;
		}

		// Pivot is the centre of the scaled cell. Example: itemScale 1.0 gives a pivot at (45, 45)
		// px.
		final RotateAnimation ra = new RotateAnimation(angle, -angle, itemScale * ITEM_SIZE / 2, itemScale * ITEM_SIZE / 2);
		final RotateAnimation fa = new RotateAnimation(-angle, angle, itemScale * ITEM_SIZE / 2, itemScale * ITEM_SIZE / 2);
		ra.setDuration(SHAKE_DURATION);
		fa.setDuration(SHAKE_DURATION);

		// 正旋转 -> 负旋转 -> 正旋转，循环播放实现抖动
		ra.setAnimationListener(new WobbleStartListener(this, ra, view, fa));
		// Each listener receives this grid, the view and the opposite animation, so the two halves
		// can restart one another through startShake.
		fa.setAnimationListener(new WobbleRepeatListener(this, fa, view, ra));

		view.startAnimation(ra);
	}

	/**
	 * 供抖动动画监听器继续播放抖动
	 */
	static void startShake(DragGrid grid, View view) {
		// Static bridge that lets the listener classes reach the private playShakeAnimation.
		grid.playShakeAnimation(view);
	}

	// ---------------- 放置 View ----------------

	/**
	 * 移除显示在手指下的 ItemView
	 */
	private void removeDragView() {
		// The null check makes repeated calls harmless, and dragEndCallback fires once per image
		// shown.
		if (dragImage != null) {
			windowManager.removeView(dragImage);
			dragImage = null;

			// 通知回调：拖动已结束
			if (dragEndCallback != null) {
				dragEndCallback.onDragEnd();
			}
		}
	}

	// ---------------- 手指移动处理 ----------------

	/**
	 * 拖动过程中处理逻辑
	 */
	private void handleDragMove(int fingerX, int fingerY) {
		// 移动位置跟着手指移动
		if (dragImage != null) {
			// dragOffsetX is the offset at the first move, so the image starts from where it was
			// placed. Example: down at 100, first move at 110 (offset 10), finger at 150 gives 40
			// + left + 22, less any pages crossed.
			dragParams.x = fingerX - touchDownX - dragOffsetX + sourceView.getLeft() + leftMarginDp - pageIndex * IndexConfig.screenWidth;
			// The vertical term uses 38 where startDrag used 8, so the image shifts 30 px down on
			// the first move.
			dragParams.y = fingerY - touchDownY - dragOffsetY + sourceView.getTop() + (int)(topMarginDp * IndexConfig.screenDensity) + 38;

			windowManager.updateViewLayout(dragImage, dragParams);
		}

		// 手指停留在屏幕边缘时计数，达到阈值后翻页
		if (pageIndex > 0) {
			// The counter is reset while the finger is left of the 20 dp strip at the page's right
			// edge and right of its left edge, or while a page change is running. Example: width
			// 1080, density 3, pageIndex 0: the strip starts at 1020, so a finger at 1030 counts
			// up.
			if (!(fingerX >= (pageIndex + 1) * IndexConfig.screenWidth - IndexConfig.screenDensity * 20) && fingerX > pageIndex * IndexConfig.screenWidth || IndexConfig.isChangingPage) {
				edgeHoldCount = 0;
			} else {
				edgeHoldCount++;
			}
			// A page switch needs the eleventh consecutive qualifying move event; the counter is
			// cleared whether or not a switch happens.
			if (edgeHoldCount > 10) {
				edgeHoldCount = 0;
				// Go forward only when the finger is in the right strip and the current page is
				// not the last. isChangingPage then holds the counter at 0 while it stays true.
				if (fingerX >= (pageIndex + 1) * IndexConfig.screenWidth - IndexConfig.screenDensity * 20 && IndexConfig.curentPage < IndexConfig.countPages - 1) {
					IndexConfig.isChangingPage = true;
					pageListener.onGridChanged(0, ++IndexConfig.curentPage);
					pageIndex++;
				} else if (fingerX <= pageIndex * IndexConfig.screenWidth && IndexConfig.curentPage > 0) {
					IndexConfig.isChangingPage = true;
					pageListener.onGridChanged(0, --IndexConfig.curentPage);
					pageIndex--;
				}
			}

		} else {
			// Same edge rules as above, applied when pageIndex is not positive.
			if (!(fingerX >= (pageIndex + 1) * IndexConfig.screenWidth - IndexConfig.screenDensity * 20) && fingerX > pageIndex * IndexConfig.screenWidth || IndexConfig.isChangingPage) {
				edgeHoldCount = 0;
			} else {
				edgeHoldCount++;
			}
			if (edgeHoldCount > 10) {
				edgeHoldCount = 0;
				if (fingerX >= (pageIndex + 1) * IndexConfig.screenWidth - IndexConfig.screenDensity * 20 && IndexConfig.curentPage < IndexConfig.countPages - 1) {
					IndexConfig.isChangingPage = true;
					pageListener.onGridChanged(0, ++IndexConfig.curentPage);
					pageIndex++;
				} else if (fingerX <= pageIndex * IndexConfig.screenWidth && IndexConfig.curentPage > 0) {
					IndexConfig.isChangingPage = true;
					pageListener.onGridChanged(0, --IndexConfig.curentPage);
					pageIndex--;
				}
			}
		}
	}

	// ---------------- 拖动结束 ----------------

	/**
	 * 拖动结束处理
	 */
	private void finishDrag(int fingerX, int fingerY) {
		// 设置背景色，手指抬起时状态
		sourceView.setDrawingCacheBackgroundColor(0x00000000);
		IndexConfig.isMove = false;

		// 获取手指位置 item
		int targetPosition = pointToPosition(fingerX - pageIndex * IndexConfig.screenWidth, fingerY);
		if (targetPosition != INVALID_POSITION) {
			dropPosition = targetPosition;
		}

		// A cross-page drop is handed to itemChangeListener with the page offset, and no local
		// animation runs.
		if (pageIndex != 0) {
			// 跨页拖动
			itemChangeListener.onItemMoved(startPosition, dropPosition, pageIndex);
			pageIndex = 0;
		} else {

			pageIndex = 0;
			// getChildAt takes an index among visible children, so the adapter position is shifted
			// by the first visible one.
			ViewGroup itemView = (ViewGroup)getChildAt(dropPosition - getFirstVisiblePosition());

			// 判断是否是最后释放到了无图标的格子
			if (itemView.getTag() != null && "none".equals(itemView.getTag().toString())) {
				sourceView.setVisibility(View.VISIBLE);
			} else {

				itemView.setVisibility(View.VISIBLE);

				// Each cell between start and drop shifts one place. Example: start 2, drop 5
				// gives 3 steps.
				int changeInPos = dropPosition - startPosition;
				// 没有移动的位置，动画偏移量为0。
				if ((startPosition != initialPosition && startPosition == dropPosition)) {
					changeInPos = 0;
				}
				int orient = 0;
				int pos = 0;
				int preArrage = 0;
				// The loop runs once per cell crossed, moving startPosition one step toward
				// dropPosition each time.
				int d = Math.abs(changeInPos);

				if (d != 0) {
					// 内层循环，动画效果
					for (int i = 0; i < d; i++) {
						// 上下左右四个方向的偏移量
						if (changeInPos > 0) {
							// ----向左推移----
							preArrage = startPosition + 1;

							// 如果跨行，则 y 轴偏移一行
							orient = (startPosition / 3 == preArrage / 3) ? -1 : 2;
							// The grid has three columns, so cells share a row when position / 3
							// matches. Example: start 2 → 3 crosses a row, giving orient 2 and pos
							// -1: two widths right and one row up. Inside a row the move is one
							// width left.
							pos = (startPosition / 3 == preArrage / 3) ? 0 : -1;
						} else {
							// ----向右推移----
							preArrage = startPosition - 1;
							// Mirror case: one width right inside a row, or two widths left and
							// one row down when the step crosses a row.
							orient = (startPosition / 3 == preArrage / 3) ? 1 : -2;
							pos = (startPosition / 3 == preArrage / 3) ? 0 : 1;
						}
						final ViewGroup moveView = (ViewGroup)getChildAt(preArrage - getFirstVisiblePosition());

						Animation animation = createTranslateAnimation(orient, pos);

						moveView.startAnimation(animation);

						// Advancing here makes the next pass take the next cell; after the loop
						// startPosition equals dropPosition.
						startPosition = preArrage;

						if (startPosition == dropPosition) {
							String animationInfo = animation.toString();
							lastAnimationInfo = animationInfo;
						}
						// 添加动画监听
						final DateAdapter adapter = (DateAdapter)getAdapter();
						// The adapter must be a DateAdapter or this cast throws. Each step's
						// animation gets its own listener.
						animation.setAnimationListener(new ReorderAnimationListener(this, adapter));
					}
				}
			}
		}
	}

	// ---------------- 动画构建 ----------------

	/**
	 * 创建平移动画
	 */
	public Animation createTranslateAnimation(float x, float y) {
		// Offsets are fractions of the view's own size, so x = -1 moves one cell width. Fill-after
		// keeps the view at its end point after 530 ms.
		Animation go = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, +x, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, y);
		go.setFillAfter(true);
		go.setDuration(530);
		return go;
	}

	/**
	 * 创建 360° 旋转淡出动画
	 */
	public Animation createRotateFadeAnimation(int position, final int dropPosition) {
		AnimationSet animationSet = new AnimationSet(true);
		// The set shares one interpolator; the view turns a full circle about its centre while
		// fading from opaque to clear over 550 ms.
		Animation rotate = new RotateAnimation(0.0f, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setFillAfter(true);
		rotate.setDuration(550);
		Animation alphaAnimation = new AlphaAnimation((float)1.0, (float)0.0);
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setDuration(550);

		// 以 item view 中心点旋转
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(rotate);
		return animationSet;
	}

	/**
	 * 创建降落到最终目标位置的动画
	 * 
	 * 动画效果：平移 + 淡入（0.1→1.0）+ 缩放（1.2→1.0）
	 */
	public Animation createDropAnimation(float x, float y) {
		AnimationSet animationSet = new AnimationSet(true);
		// Start and end are equal, so the view is held at an offset of (x, y) of its own size
		// while it fades in and shrinks from 1.2 to 1.0 about its top-left corner.
		Animation go = new TranslateAnimation(Animation.RELATIVE_TO_SELF, x, Animation.RELATIVE_TO_SELF, x, Animation.RELATIVE_TO_SELF, y, Animation.RELATIVE_TO_SELF, y);
		go.setFillAfter(true);
		go.setDuration(550);

		Animation alphaAnimation = new AlphaAnimation((float)0.1, (float)1.0);
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setDuration(550);

		// 由大到小
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setDuration(550);

		animationSet.addAnimation(go);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		return animationSet;
	}

	// ---------------- 公共方法 ----------------

	/**
	 * 取消拖动
	 */
	public void cancelDrag() {
		// Removes the floating image, firing dragEndCallback if it was shown, and shows the hidden
		// source cell again.
		removeDragView();
		if (sourceView != null) {
			sourceView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置拖动结束回调
	 */
	public void setDragEndCallback(OnDragEndListener callback) {
		this.dragEndCallback = callback;
	}

	/**
	 * 设置拖动开始回调
	 */
	public void setDragStartCallback(DragStartCallback callback) {
		this.dragStartCallback = callback;
	}

	/**
	 * 触发拖动事件
	 */
	public boolean interceptLongPress(MotionEvent event) {
		// Each ACTION_DOWN replaces the long-click listener with one holding this event, then
		// leaves interception to GridView.
		setOnItemLongClickListener(new DragLongClickListener(this, event));
		return super.onInterceptTouchEvent(event);
	}

	// ---------------- 触摸事件处理 ----------------

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			return interceptLongPress(event);
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no active drag, only ACTION_CANCEL needs handling, to drop any leftover image; all
		// other events go to GridView unchanged.
		if (dragImage == null || startPosition == INVALID_POSITION) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_CANCEL:
					removeDragView();
					break;
			}
			return super.onTouchEvent(event);
		}

		int fingerX = (int)event.getX();
		int fingerY = (int)event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// 首次移动时捕获偏移量
			if (!offsetCaptured) {
				dragOffsetX = fingerX - touchDownX;
				dragOffsetY = fingerY - touchDownY;
				offsetCaptured = true;
			}
			handleDragMove(fingerX, fingerY);
			break;
		// The image is removed before finishDrag, so dragEndCallback fires before any reorder
		// animation starts.
		case MotionEvent.ACTION_UP:
			dragInProgress = false;
			animationIndex = 0;
			pendingDrag = false;
			removeDragView();
			finishDrag(fingerX, fingerY);
			break;
		// Cancel clears the page offset and the shared isMove flag, then restores the source cell
		// without reordering.
		case MotionEvent.ACTION_CANCEL:
			dragInProgress = false;
			animationIndex = 0;
			pendingDrag = false;
			pageIndex = 0;
			IndexConfig.isMove = false;
			cancelDrag();
			break;
		default:
			break;
		}

		// Drag events are still passed to GridView after they are handled here.
		return super.onTouchEvent(event);
	}

	// ---------------- setter ----------------

	public void setLongFlag(boolean longFlag) {
		this.longFlag = longFlag;
	}

	public void setOnItemChangeListener(OnItemMovedListener pOnItemChangeListener) {
		itemChangeListener = pOnItemChangeListener;
	}

	public void setPageListener(OnGridChangedListener pageListener) {
		this.pageListener = pageListener;
	}
}
