/*
 * Grid of emotions six columns wide, filled by both constructors from EmotionResource.emotions.
 */
package com.zalnelix.phone.android.share.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.zalnelix.phone.android.util.ResourceUtils;

import java.util.List;

public class EmotionView extends GridView {

	private SimpleAdapter mAdapter = null;

	public EmotionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EmotionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		List list = EmotionResource.emotions(getContext());
		// Only the "image" key is bound, to the emo_image view in each emo_item row; the "text"
		// entry stays in the data but is not shown.
		mAdapter = new
				SimpleAdapter(getContext(), list, ResourceUtils.getResourceId
				(getContext(), "layout", "emo_item"),
				new String[]{"image"}, new int[]{ResourceUtils
						.getResourceId(getContext(), "id", "emo_image")});
		setNumColumns(6);
		setAdapter(mAdapter);

	}

}
