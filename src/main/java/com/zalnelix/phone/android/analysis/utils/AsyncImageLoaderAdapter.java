/*
 * Extends SimpleAdapter so rows bind text as usual, while the image column goes through
 * AsyncImageLoader: a cached image is set at once, otherwise the placeholder stays until
 * ImageViewCallback receives the loaded one. The adapter keeps its own references to data, from
 * and to, to find each row's URL and image view.
 */
package com.zalnelix.phone.android.analysis.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * SimpleAdapter that loads each row's image in the background. from[0] is the key of the image
 * URL and to[0] the id of the row's ImageView; the other keys are bound as SimpleAdapter does.
 */
public class AsyncImageLoaderAdapter extends SimpleAdapter {
	public static final String TAG = "AsyncImageLoaderAdapter";
	private AsyncImageLoader imageLoader = new AsyncImageLoader();
	private List mData;
	private String[] mFrom;
	private int[] mTo;
	Context context = null;

	public AsyncImageLoaderAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.context = context;
		mData = data;
		mFrom = from;
		mTo = to;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		// from and to must have at least one entry, and the row layout must contain the view
		// to[0].
		ImageView imgView = (ImageView) v.findViewById(mTo[0]);
		// position indexes the same list SimpleAdapter binds from.
		String url = (String) ((Map) mData.get(position)).get(mFrom[0]);
		// The placeholder first, so a reused row never shows the previous row's image.
		imgView.setImageResource(GlobalUtil.getInstance().getResid(context, "drawable", "pull_default_image"));
		// The view's tag records the URL it now waits for.
		imgView.setTag(url);
		Drawable cached = imageLoader.loadDrawable(url, new ImageViewCallback(this, imgView));
		if (cached != null) {
			// Cache hit: set now; on a miss the callback sets it later.
			imgView.setImageDrawable(cached);
		}
		return v;
	}

	/**
	 * The image URL is not a local image: the loader sets the image.
	 */
	@Override
	public void setViewImage(ImageView v, String value) {
	}
}
