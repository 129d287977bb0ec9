/*
 * Binds doctor comment rows through SimpleAdapter, then fills a default name into any row with no
 * username. It also records the name of each row it binds in comment.cachedTitle.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DoctorCommentAdapter extends SimpleAdapter {

	final Comment comment;
	
	DoctorCommentAdapter(Comment comment, Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		this.comment = comment;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row is bound before the default is written, so the default reaches the view only
		// when the row is bound again from the same map.
		View result = super.getView(position, convertView, parent);
		
		// The row map is taken from comment.doctorData at the same position, and is changed in
		// place.
		HashMap<String, String> map = comment.doctorData.get(position);
		String name = map.get("username");
		// A null or empty username is replaced with the doctor label.
		if (name == null || name.equals("")) {
			map.put("username", "医生");
		}
		// cachedTitle is overwritten on every bind, so it holds the name of the last row bound.
		// The post button forwards it as "username".
		comment.cachedTitle = map.get("username");
		
		return result;
	}

}
