package com.zalnelix.phone.android.share;

/**
 * 图片加载回调接口。
 * 
 */
public interface ZalnelixShare$ImageLoadCallback {

	/**
	 * Called on the UI thread with one finished image.
	 */
	public void doCallback(ZalnelixShare$ImageLoadResult values);
}
