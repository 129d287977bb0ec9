/*
 * Receives broadcasts carrying image bytes for the search result list and finds the ImageView
 * tagged with the request's url. It sets either the decoded bitmap or placeholderDefault on that
 * view. Decoded bitmaps are also put in searchResult.cache under that url, even when no matching
 * view is on screen.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

class SearchResultImageReceiver extends BroadcastReceiver{

	final SearchResult searchResult;

	SearchResultImageReceiver(SearchResult result) {
		super();
		this.searchResult = result;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing status extra reads as -1 and is treated as a failure, in the same way as
		// missing data.
		int status = intent.getIntExtra("status", -1);
		Log.i("SearchResult",
				"response received. status=" + status);
		Bundle request = intent.getBundleExtra("request");
		String imgUrl = request.getString("tag");
		// the image view is tagged with the url of the image it shows
		ImageView imageView = (ImageView) searchResult.listView
				.findViewWithTag(imgUrl);
		byte data[] = intent.getByteArrayExtra("data");
		if (status == -1 || data == null) {
			if (null != imageView)
				imageView.setImageBitmap(searchResult.placeholderDefault);
		} else {
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0,
					data.length);
			// Bytes that cannot be decoded get the placeholder and are not cached.
			if (bitmap == null) {
				if (null != imageView)
					imageView.setImageBitmap(searchResult.placeholderDefault);
				return;
			}
			if (null != imageView) {
				imageView.setImageBitmap(bitmap);
			}
			searchResult.cache.put(imgUrl, bitmap);
		}
	}
}
