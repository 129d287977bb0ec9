/*
 * Loads bitmaps by URL using a map of soft references taken from CacheManager.getInstance(). On a
 * cache hit the bitmap goes to the callback at once, on the calling thread. On a miss, or when the
 * cached bitmap was cleared or recycled, a LoaderThread downloads it, stores it in the map and
 * posts it to a LoaderHandler, which then calls the callback.
 */
package com.zalnelix.phone.android.tumor.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class AsyncImageLoader
{

    public AsyncImageLoader()
    {
        placeholder = null;
        bitmapCache = null;
        bitmapCache = com.zalnelix.phone.android.tumor.caches.CacheManager.getInstance().getBitmapCache();
    }

    protected Bitmap decodeBitmap(String s)
    {
        try
        {
            // Mode 1 is passed to the downloader. Any exception becomes a null result, which
            // LoaderThread still forwards to the callback.
            Bitmap bitmap = BitmapDownloader.downloadBitmap(s, 1);
            return bitmap;
        }
        catch (Exception _ex)
        {
            Bitmap bitmap1 = null;
            return bitmap1;
        }
    }

    // Delivers a cached bitmap right away, otherwise downloads it on a background thread.
    public Drawable loadImage(String s, BitmapCallback callback)
    {
        boolean flag = bitmapCache.containsKey(s);
        if (!flag)
        {
            // The no-argument Handler constructor binds the handler to the calling thread's
            // Looper, so loadImage must run on a thread that has one, and the callback later runs
            // on that thread.
            LoaderHandler handler = new LoaderHandler(this, callback, s);
            LoaderThread thread = new LoaderThread(this, s, handler);
            thread.start();
        } else
        {
            Object obj = (SoftReference)bitmapCache.get(s);
            Bitmap bitmap = (Bitmap)((SoftReference) (obj)).get();
            // The garbage collector may clear a SoftReference under memory pressure, so a present
            // key does not guarantee a usable bitmap.
            if (bitmap == null || bitmap.isRecycled())
            {
                LoaderHandler handler = new LoaderHandler(this, callback, s);
                LoaderThread thread = new LoaderThread(this, s, handler);
                thread.start();
            } else
            {
                callback.onBitmapLoaded(bitmap, s);
                return null;
            }
        }
		// Every path returns null; results reach the caller only through the callback.
		return null;
    }

    public static final String TAG = "AsyncImageLoader";
    private Bitmap placeholder;
    HashMap bitmapCache;

}
