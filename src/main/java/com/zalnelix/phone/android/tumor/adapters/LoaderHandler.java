/*
 * Handler that passes the bitmap in a message's obj to its callback, together with the URL it was
 * built for. The callback runs on the thread whose Looper the handler was created on.
 */
package com.zalnelix.phone.android.tumor.adapters;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class LoaderHandler extends Handler
{

    LoaderHandler(AsyncImageLoader asyncimageloader, BitmapCallback bitmapcallback, String s)
    {
        loader = asyncimageloader;
        callback = bitmapcallback;
        url = s;
    }

    public void handleMessage(Message message)
    {
        Bitmap bitmap = (Bitmap)message.obj;
        callback.onBitmapLoaded(bitmap, url);
    }

    private final BitmapCallback callback;
    final AsyncImageLoader loader;
    private final String url;
}
