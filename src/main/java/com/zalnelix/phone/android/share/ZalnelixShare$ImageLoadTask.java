package com.zalnelix.phone.android.share;

/**
 * Describes one image to fetch. index is the list position the result is applied to.
 */
public class ZalnelixShare$ImageLoadTask {
	public int index = 0;
	public String id = null;
	public String url = null;
	/** 图片原始宽度 */
	public int width = 0;
	/** 图片原始高度 */
	public int height = 0;
	/** 图片缩略图宽度 */
	public int thumbWidth = 0;
	/** 图片缩略图高度 */
	public int thumbHeight = 0;

	public ZalnelixShare$ImageLoadTask(int index, String id, String url, int width, int height, int thumbWidth, int thumbHeight) {
		this.index = index;
		this.id = id;
		this.url = url;
		this.width = width;
		this.height = height;
		this.thumbWidth = thumbWidth;
		this.thumbHeight = thumbHeight;
	}

}
