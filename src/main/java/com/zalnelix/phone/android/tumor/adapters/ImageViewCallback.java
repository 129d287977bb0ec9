/*
 * Shows a downloaded bitmap in one list ImageView only if the view's tag still equals the
 * requested URL, and shows the loading drawable when the bitmap is null.
 */
package com.zalnelix.phone.android.tumor.adapters;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.zalnelix.phone.android.tumor.R;

class ImageViewCallback implements BitmapCallback
{

    ImageViewCallback(AsyncImageAdapter asyncimageadapter, ImageView imageview)
    {
        adapter = asyncimageadapter;
        imageView = imageview;
    }

    public void onBitmapLoaded(Bitmap bitmap, String s)
    {
        if (bitmap != null)
        {
            if (s != null && s.equals(imageView.getTag().toString()))
            {
                imageView.setImageBitmap(bitmap);
            }
        } else
        {
        	// A null bitmap resets the image without checking the tag.
        	int j = R.drawable.chat_loading;
            imageView.setImageResource(j);
        }
    }

    final AsyncImageAdapter adapter;
    private final ImageView imageView;
}
