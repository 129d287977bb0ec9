/*
 * List adapter for price rows. After SimpleAdapter's own binding, it reads the matching
 * commentList entry to set a read-only rating bar and a ￥-prefixed price.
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

class ProductListAdapter extends SimpleAdapter {
	final CouponDetail couponDetail;

	ProductListAdapter(CouponDetail couponDetail, Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.couponDetail = couponDetail;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		RatingBar gongxiao = (RatingBar) v.findViewById(R.id.gongxiao);
		// The row position indexes commentList directly, so that list must match the adapter's
		// data in size and order.
		HashMap<String, String> discountComment = (HashMap<String, String>) couponDetail.commentList
				.get(position);
		int n = 0;
		try {
			// The 分 suffix is removed before parsing; a missing or non-numeric score leaves n at
			// 0.
			String rating = discountComment.get("gongxiao").replaceAll("分", "");
			n = Integer.parseInt(rating);
		} catch (Exception e) {
			// 评分缺失或格式不对时按 0 显示
		}
		// Integer division: "7分" parses to 7 and shows 3 stars.
		gongxiao.setRating(n / 2);
		gongxiao.setEnabled(false);

		TextView jiage = (TextView) v.findViewById(R.id.jiage);

		// An empty or missing price keeps whatever text SimpleAdapter bound.
		if (discountComment.get("jiage") != null
				&& !"".equals(discountComment.get("jiage"))) {
			jiage.setText("￥" + discountComment.get("jiage"));
		}
		
		return v;
	}
}
