/*
 * Extends AsyncImageAdapter's row binding for the hospital list by making the hospital_source
 * TextView visible on every row after the base class has built the view.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.adapters.AsyncImageAdapter;

import java.util.List;

class HospitalListAdapter extends AsyncImageAdapter{
	final HospitalList activity;
	
	HospitalListAdapter(HospitalList activity, Context context, List data, int resource, String[] from, int[] to){
		super(context, data, resource, from, to);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView sourceView = (TextView) view.findViewById(R.id.hospital_source);
		// This runs on each call after super.getView, so it overrides whatever visibility the base
		// adapter or the layout gave the view.
		sourceView.setVisibility(View.VISIBLE);
		return view;
	}
}
