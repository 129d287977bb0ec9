/*
 * List adapter for comment rows. It lets SimpleAdapter bind the mapped fields, then adjusts the
 * rating bar, the price and the time on each row.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CouponListAdapter extends SimpleAdapter {
	final CouponDetail couponDetail;

	CouponListAdapter(CouponDetail couponDetail, Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.couponDetail = couponDetail;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		RatingBar gongxiao = (RatingBar) v.findViewById(R.id.gongxiao);
		// Indexes couponDetail.commentList by the row position, so that list must line up with the
		// data given to the constructor.
		HashMap<String, String> discountComment = (HashMap<String, String>) couponDetail.commentList
				.get(position);
		int n = 0;
		try {
			// The 分 suffix is stripped before parsing; a missing or non-numeric value leaves n at
			// 0.
			String rating = discountComment.get("gongxiao").replaceAll("分", "");
			n = Integer.parseInt(rating);
		} catch (Exception e) {
			// 评分缺失或格式不对时按 0 显示
		}
		// Integer division halves the score: "9分" gives 9, then 4 stars, and "1分" gives 0.
		gongxiao.setRating(n / 2);
		// Disabled so the bar only displays the score and can't be changed by touch.
		gongxiao.setEnabled(false);

		TextView jiage = (TextView) v.findViewById(R.id.jiage);

		// The ￥ prefix is added only to a non-empty price; otherwise the text bound by
		// SimpleAdapter stays.
		if (discountComment.get("jiage") != null
				&& !"".equals(discountComment.get("jiage"))) {
			jiage.setText("￥" + discountComment.get("jiage"));
		}

		TextView time = (TextView) v.findViewById(R.id.time);
		// The time entry must be present; its 时间： label is removed so that only the value shows.
		time.setText(discountComment.get("time").replaceAll("时间：", ""));

		return v;
	}
}
