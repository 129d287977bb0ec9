/*
 * Fetches the coupon description over HTTP and shows it as HTML in couponDetail.webView. The
 * background step builds the URL from favorData's cid and stores the reply in
 * couponDetail.searchText. The UI step reads that same shared field, not its own parameter.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.util.HttpClient2;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;

import java.text.MessageFormat;

class CouponDescTask extends AsyncTask<Void, Void, String> {

	final CouponDetail couponDetail;

	CouponDescTask(CouponDetail couponDetail) {
		this.couponDetail = couponDetail;
	}

	@Override
	protected String doInBackground(Void... params) {
		// The cid must be at least 8 characters long, because substring(8) drops its first eight;
		// for example, "abcdefgh42" becomes "42" in the URL template.
		String url_desc = couponDetail.favorData.get("cid").toString();
		url_desc = MessageFormat.format(
				couponDetail.getString(R.string.coupon_desc_url),
				url_desc.substring(8));
		couponDetail.searchText = HttpClient2.get(url_desc);
		return couponDetail.searchText;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		// An empty or missing reply is replaced by the default description, so the page is never
		// blank.
		if (!StringUtils.isNotEmpty(couponDetail.searchText)) {
			
			couponDetail.searchText = couponDetail.getString(R.string.default_coupon_desc);
		}
		
		// The same URL is rebuilt and passed as the base URL, so relative links in the loaded HTML
		// resolve against it.
		String id = couponDetail.favorData.get("cid").toString();
		String url = MessageFormat.format(couponDetail
				.getString(R.string.coupon_desc_url), id.substring(8));
		couponDetail.webView.loadDataWithBaseURL(null,
				StringUtils.toHtml(couponDetail.searchText), "text/html",
				"UTF-8", url);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
	}

}
