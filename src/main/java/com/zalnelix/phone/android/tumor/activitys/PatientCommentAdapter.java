/*
 * Binds patient comment rows through SimpleAdapter, then fills the patient label into any row
 * whose username is null or empty.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PatientCommentAdapter extends SimpleAdapter {

	final Comment comment;
	
	PatientCommentAdapter(Comment comment, Context context,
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
		
		// The row map is read from comment.patientData at the same position, and is changed in
		// place.
		HashMap<String, String> map = comment.patientData.get(position);
		String name = map.get("username");
		if (name == null || name.equals("")) {
			map.put("username", "患者");
		}
		
		return result;
	}

}
