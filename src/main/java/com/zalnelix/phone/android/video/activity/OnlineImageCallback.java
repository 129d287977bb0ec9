/*
 * Delivers an asynchronously loaded thumbnail to an online row. The image is set only if the
 * ImageView's tag still equals the requested URL, so a recycled row does not show an image fetched
 * for an earlier item. A null bitmap shows the default logo whatever the tag.
 */
package com.zalnelix.phone.android.video.activity;

import android.graphics.Bitmap;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.adapters.BitmapCallback;

class OnlineImageCallback implements BitmapCallback{
    final OnlineVideoAdapter adapter;
    private final OnlineViewHolder holder;

    OnlineImageCallback(OnlineVideoAdapter adapter,OnlineViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, String url){
        if (bitmap != null){
            if ((url != null) && (url.equals(holder.thumbView.getTag().toString()))){
                this.holder.thumbView.setImageBitmap(bitmap);
            }
        } else {
            this.holder.thumbView.setImageResource(R.drawable.video_default_logo);
        }
    }
}
