/*
 * Renders favorite-doctor rows with SimpleAdapter's normal binding, then hides each label/value
 * pair whose field in the row's map is missing or empty, so a row only shows the fields that
 * doctor has. Four keys are checked, and each one controls one pair of TextViews.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

import java.util.HashMap;
import java.util.List;

class FavoriteDoctorAdapter extends SimpleAdapter {

	final FavoriteList activity;

	FavoriteDoctorAdapter(FavoriteList activity,
			Context context, List data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// getItem returns the map at this position from the list given to the constructor; an item
		// that is not a HashMap would throw ClassCastException here.
		HashMap<String, String> item = (HashMap<String, String>) this
				.getItem(position);
		View view = super.getView(position, convertView, parent);
		// The label/value pairings follow the layout ids as they stand, e.g. the name label pairs
		// with R.id.dhospital, and each pair is shown or hidden together.
		TextView nameLabel = (TextView) view.findViewById(R.id.name),
				nameValue = (TextView) view.findViewById(R.id.dhospital),
				titleLabel = (TextView) view.findViewById(R.id.title),
				titleValue = (TextView) view.findViewById(R.id.dstation),
				hospitalLabel = (TextView) view.findViewById(R.id.hospital),
				hospitalValue = (TextView) view.findViewById(R.id.ddistance),
				deptLabel = (TextView) view.findViewById(R.id.dept),
				deptValue = (TextView) view.findViewById(R.id.dwordscore);
		// Views are shown first and then hidden when empty, so a recycled row does not keep hidden
		// fields from an earlier item.
		nameLabel.setVisibility(View.VISIBLE);
		nameValue.setVisibility(View.VISIBLE);
		titleLabel.setVisibility(View.VISIBLE);
		titleValue.setVisibility(View.VISIBLE);
		hospitalLabel.setVisibility(View.VISIBLE);
		hospitalValue.setVisibility(View.VISIBLE);
		deptLabel.setVisibility(View.VISIBLE);
		deptValue.setVisibility(View.VISIBLE);
		// Example: a map with hdf_name set to "" and the other three keys filled hides only
		// nameLabel and nameValue; a null key counts the same as an empty one.
		if (item.get("hdf_name") == null || item.get("hdf_name").equals("")) {
			nameLabel.setVisibility(View.GONE);
			nameValue.setVisibility(View.GONE);
		}
		if (item.get("hdf_zhicheng") == null
				|| item.get("hdf_zhicheng").equals("")) {
			titleLabel.setVisibility(View.GONE);
			titleValue.setVisibility(View.GONE);
		}
		if (item.get("hdf_yyksname") == null
				|| item.get("hdf_yyksname").equals("")) {
			hospitalLabel.setVisibility(View.GONE);
			hospitalValue.setVisibility(View.GONE);
		}
		if (item.get("hdf_shanchang") == null
				|| item.get("hdf_shanchang").equals("")) {
			deptLabel.setVisibility(View.GONE);
			deptValue.setVisibility(View.GONE);
		}
		return view;
	}

}
