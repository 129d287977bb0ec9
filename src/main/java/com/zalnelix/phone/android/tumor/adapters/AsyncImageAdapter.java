/*
 * List adapter that binds rows through SimpleAdapter and can add an image to each row. When the
 * setting_open_listimg preference is on (default true), it fills the view bound to the first
 * target id with a bitmap that AsyncImageLoader fetches from the URL under the row's first key.
 * Each row first shows a loading drawable, is tagged with its URL, and gets an ImageViewCallback
 * that swaps in the bitmap when it arrives. With the preference off, that image view is hidden.
 */
package com.zalnelix.phone.android.tumor.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.zalnelix.phone.android.tumor.R;

public class AsyncImageAdapter extends SimpleAdapter
{

    public AsyncImageAdapter(Context context1, List list, int i, String as[], int ai[])
    {
        super(context1, list, i, as, ai);
        loader = new AsyncImageLoader();
        cache = new HashMap();
        currentUrl = null;
        context = null;
        counter = 0;
        data = list;
        layoutRes = i;
        fromKeys = as;
        toIds = ai;
        inflater = (LayoutInflater)context1.getSystemService("layout_inflater");
        prefs = PreferenceManager.getDefaultSharedPreferences(context1);
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // super.getView inflates or reuses the row and binds every key/id pair; the first pair's
        // ImageView is then set up again below.
        View view1 = super.getView(i, view, viewgroup);
        ImageView imageview = (ImageView)view1.findViewById(toIds[0]);
        // The preference is read on every call, so a change takes effect the next time rows are
        // drawn.
        if (prefs.getBoolean("setting_open_listimg", true))
        {
            imageview.setVisibility(View.VISIBLE);
            // The value under fromKeys[0] is cast to String, so every row map must hold a URL
            // string under that key.
            Object obj = ((Map) data.get(i)).get(fromKeys[0]);
            currentUrl = (String)obj;
            int j = R.drawable.chat_loading;
            imageview.setImageResource(j);
            // The tag lets the callback skip images for rows that were recycled meanwhile.
            imageview.setTag(currentUrl);
            ImageViewCallback callback = new ImageViewCallback(this, imageview);
            loader.loadImage(currentUrl, callback);
        } else
        {
			// 8 is View.GONE, so the hidden image takes no space in the row.
			int j = 8;
            imageview.setVisibility(j);
        }
        return view1;
    }

    public static final String TAG = "AsyncImageLoaderAdapter";
    public int imageIndex;
    private SimpleAdapter.ViewBinder viewBinder;
    private String lastKey;
    private AsyncImageLoader loader;
    private Map cache;
    private Context context;
    private List data;
    private int layoutRes;
    private int toIds[];
    private String fromKeys[];
    private String currentUrl;
    private SharedPreferences prefs;
    private int counter;
    private LayoutInflater inflater;
}
