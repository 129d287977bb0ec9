/*
 * Background thread that downloads one URL through the loader and caches a non-null result as a
 * SoftReference in the loader's map. It posts the result to the handler every time, including when
 * it is null.
 */
package com.zalnelix.phone.android.tumor.adapters;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.SoftReference;

class LoaderThread extends Thread
{

    LoaderThread(AsyncImageLoader asyncimageloader, String s, Handler handler)
    {
        loader = asyncimageloader;
        url = s;
        this.handler = handler;
    }

    public void run()
    {
        Bitmap bitmap = loader.decodeBitmap(url);
        if (bitmap != null)
        {
            SoftReference reference = new SoftReference(bitmap);
            loader.bitmapCache.put(url, reference);
        }
        // what is 0 and obj is the bitmap; LoaderHandler reads only obj.
        Message message = handler.obtainMessage(0, bitmap);
        handler.sendMessage(message);
        String s = "run() sendMessage";
        Log.i("AsyncImageLoader", s);
    }

    private final Handler handler;
    final AsyncImageLoader loader;
    private final String url;
}
