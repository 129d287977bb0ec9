/*
 * Stand-in for the outside GIF view library (com.ant.liao.GifView), which no registry serves:
 * a plain ImageView that shows the image's first frame, as the platform decodes it.
 */
package com.ant.liao;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

	/** How the image is shown while it loads; this stand-in shows the first frame in every mode. */
	public enum GifImageType {
		WAIT_FINISH, SYNC_DECODER, COVER
	}

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGifImage(int resId) {
		setImageResource(resId);
	}

	public void setGifImageType(GifImageType type) {
	}
}
