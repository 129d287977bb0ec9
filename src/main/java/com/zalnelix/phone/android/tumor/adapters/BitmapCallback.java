/*
 * Receives a loaded bitmap, possibly null, with its requested URL.
 */
package com.zalnelix.phone.android.tumor.adapters;

import android.graphics.Bitmap;

public interface BitmapCallback
{
    public abstract void onBitmapLoaded(Bitmap bitmap, String s);
}
