/*
 * Binds favorite rows through SimpleAdapter and then hides the thumb ImageView on every row, so
 * this list shows no thumbnail whatever the layout or bound data contains.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.zalnelix.phone.android.tumor.R;

import java.util.List;

class FavoriteThumbAdapter extends SimpleAdapter {

	final FavoriteList activity;

	FavoriteThumbAdapter(FavoriteList activity,
			Context context, List data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		ImageView thumbView = (ImageView) view.findViewById(R.id.thumb);
		// This is set on each call, so recycled rows stay hidden too.
		thumbView.setVisibility(View.GONE);
		return view;
	}
}
