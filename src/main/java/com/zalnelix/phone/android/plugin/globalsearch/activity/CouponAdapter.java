/*
 * SimpleAdapter for SearchResult's medicine rows that adds a reference price and a logo to each
 * row. When jijiu is 1, rows use plain SimpleAdapter binding. Otherwise the price shows only when
 * present. Depending on the showPic switch and the row's picname, the logo is hidden, set to a
 * placeholder, taken from the SearchResult cache or requested through sendSearchBroadcast.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CouponAdapter extends SimpleAdapter {
	final SearchResult result;

	CouponAdapter(SearchResult searchResultActivity, Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		this.result = searchResultActivity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View convertView2 = null;
		// jijiu==1 skips the price and logo lookups entirely, so those rows need no jiage or
		// picname keys.
		if (this.result.jijiu == 1) {
			convertView2 = super.getView(position, convertView, parent);
		} else {
			HashMap<String, String> couponItem = (HashMap<String, String>) getItem(position);

			convertView2 = super.getView(position, convertView, parent);

			ImageView imageLogo = (ImageView) convertView2
					.findViewById(R.id.coupon_image);
			TextView couponPrice = (TextView) convertView2
					.findViewById(R.id.coupon_price);

			// 默认是不显示的
			if (couponPrice.getVisibility() == View.VISIBLE) {
				couponPrice.setVisibility(View.GONE);
			}

			// Every non-jijiu row must hold jiage. An empty string means no price is shown.
			if (!(couponItem.get("jiage")).equals("")) {
				couponPrice.setVisibility(View.VISIBLE);
				couponPrice.setText("参考价格:￥"
						+ couponItem.get("jiage"));
			}

			// list_show_pic is the switch for loading logos. When it is off, no image requests are
			// made.
			imageLogo.setPadding(10, 0, 18, 0);
			if (!GlobalSearchActivity.showPic) {
				// 不显示
				if (imageLogo != null)
					imageLogo.setVisibility(View.GONE);
				return convertView2;
			} else {

				// 显示logo
				imageLogo.setVisibility(View.VISIBLE);

				// 无logo的情况
				if ("".equals(couponItem.get("picname"))) {
					imageLogo.setImageBitmap(this.result.placeholderDefault);
					return convertView2;
				}

				String url = this.result.getString(R.string.medical_pic_url);

				try {
					// The picname is URL-encoded as UTF-8 and put in place of {0} in the
					// medical_pic_url template. For example, a picname of a b.jpg becomes a+b.jpg.
					// If encoding fails, the unformatted template is kept.
					url = MessageFormat
							.format(
									url == null ? "" : url,
									URLEncoder.encode(
											couponItem.get("picname")
													.toString(), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// The loading placeholder goes in first, so a recycled view does not keep the
				// previous row's logo while this one is fetched.
				imageLogo.setImageBitmap(this.result.placeholderLoading);
				imageLogo.setTag(url);
				// A logo that SearchResultImageReceiver has already cached is shown at once;
				// otherwise the download service is asked for it.
				if (this.result.cache.get(url) instanceof Bitmap) {
					imageLogo.setImageBitmap((Bitmap) this.result.cache.get(url));
				} else {
					this.result.sendSearchBroadcast(url, url);
				}

			}
		}
		return convertView2;
	}
}
