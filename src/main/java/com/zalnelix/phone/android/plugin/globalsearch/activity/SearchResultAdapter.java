/*
 * SimpleAdapter for YangShengSearchResult rows that adds image handling on top of the stock text
 * binding. When GlobalSearchActivity.showPic is off the coupon_image view is hidden; otherwise an
 * empty imgurl shows the placeholder bitmap, and any other value shows the loading bitmap while a
 * new ImageLoader fetches the image and hands it to an ImageViewCallback for that view.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoader;

import java.util.HashMap;
import java.util.List;

class SearchResultAdapter extends SimpleAdapter {
    final YangShengSearchResult result;
    
    SearchResultAdapter(YangShengSearchResult yangShengSearchResult, Context context, List data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.result = yangShengSearchResult;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HashMap hmValue = (HashMap) getItem(position);
        View view = super.getView(position, convertView, parent);
        ImageView imgTmp = (ImageView) view.findViewById(R.id.coupon_image);
        imgTmp.setPadding(10, 0, 18, 0);
        if (!GlobalSearchActivity.showPic) {
            if (imgTmp != null) {
                imgTmp.setVisibility(View.GONE);
            }
        } else {
            // Visibility is set in both branches because convertView may be a recycled row hidden
            // earlier.
            imgTmp.setVisibility(View.VISIBLE);
            String url = (String) hmValue.get("imgurl");
            // Only the empty string selects the placeholder; a missing key gives null, which goes
            // to the loader.
            if ("".equals(url)) {
                imgTmp.setImageBitmap(result.placeholderBitmap);
            } else {
                imgTmp.setImageBitmap(result.loadingBitmap);
                result.imageLoader = new ImageLoader();
                result.imageLoader.loadImage(url, new ImageViewCallback(this, imgTmp));
            }
        }
        return view;
    }
}
