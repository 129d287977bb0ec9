/*
 * Binds comment rows through SimpleAdapter, then rewrites the rating labels for each row by who
 * wrote it. Patient rows get three labels with the fourth pair hidden. Other rows get four labels
 * with all of them shown.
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
import java.util.Map;

class CommentRatingAdapter extends SimpleAdapter {

	final Comment comment;
	
	CommentRatingAdapter(Comment comment, Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		this.comment = comment;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		 
		// SimpleAdapter fills in the mapped values first, and the labels are changed on that view
		// afterwards.
		View result = super.getView(position, convertView, parent);		
		// The row is read from comment.allData at the same position, so that list must stay in
		// step with the data passed to this adapter. Each row needs a "user" entry, because the
		// equals call below runs on it.
		HashMap<String, String> map = comment.allData.get(position);
		
		TextView effect = (TextView) result.findViewById(R.id.textView5);
		
		TextView safety = (TextView) result.findViewById(R.id.textView7);
		
		TextView conven = (TextView) result.findViewById(R.id.textView10);
		
		TextView overall = (TextView) result.findViewById(R.id.TextView17);
		
		TextView effectValue = (TextView) result.findViewById(R.id.TextView24);
		
		TextView safetyValue = (TextView) result.findViewById(R.id.TextView25);
		
		TextView convenValue = (TextView) result.findViewById(R.id.TextView26);
		
		TextView overallValue = (TextView) result.findViewById(R.id.TextView27);
		
		// Both branches set visibility explicitly. Row views are recycled, so a view last used for
		// a patient row would otherwise keep its fourth pair hidden.
		if(map.get("user").equals("patient")){			
			effect.setText("感觉效果: ");
			safety.setText("我的生活质量: ");
			conven.setText("总体评价: ");
			overall.setVisibility(View.GONE);
			overallValue.setVisibility(View.GONE);
		}else{		
			effect.setText("疗效: ");
			safety.setText("安全性: ");
			conven.setText("方便性: ");
			overall.setText("总体评价: ");
			overall.setVisibility(View.VISIBLE);
			overallValue.setVisibility(View.VISIBLE);
		}

		return result;
	}

}
