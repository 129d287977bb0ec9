/*
 * Binds HealthSearchResult rows through SimpleAdapter and then sets each row's image from the
 * global picture setting. With pictures off, the image view is hidden. With pictures on, an empty
 * URL shows the activity's loading bitmap, and any other URL shows the placeholder while an
 * ImageLoader fetches the image for a BitmapLoadCallback.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoader;

import java.util.HashMap;
import java.util.List;

class ResultImageAdapter extends SimpleAdapter{
	final HealthSearchResult parent;
	
	@SuppressWarnings("unchecked")
	ResultImageAdapter(HealthSearchResult aty,Context context, List data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		parent = aty;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HashMap item = (HashMap) getItem(position);
		// The ViewGroup parameter hides the activity field of the same name, so the activity is
		// reached through this.parent below.
		View view = super.getView(position, convertView, parent);
		ImageView imageView = (ImageView) view.findViewById(R.id.coupon_image);
		imageView.setPadding(10, 0, 18, 0);
		if (!GlobalSearchActivity.showPic) {// 无图模式
			if (imageView != null)
				imageView.setVisibility(View.GONE);
		} else {
			imageView.setVisibility(View.VISIBLE);
			String imgUrl = (String) item.get("imgurl");
			Log.i("Log","imgurl " + imgUrl);
			if("".equals(imgUrl))
				imageView.setImageBitmap(this.parent.loadingBitmap);
			else {
				imageView.setImageBitmap(this.parent.placeholderBitmap);
				// Each row with a URL replaces the activity's helper with a new ImageLoader, so
				// the field holds only the most recent one.
				this.parent.helper = new ImageLoader();
				this.parent.helper.loadImage(imgUrl, new BitmapLoadCallback(this,imageView));
			}
		}
		return view;
	}
}
