/*
 * Binds rows with SimpleAdapter's default binding, then adds a picture loaded in the background to
 * each row. In each row the view with id mTo[0] shows a loading drawable and is tagged with the
 * row's URL from key mFrom[0]. It is then handed to the AsyncImageListViewLoader with an
 * ImageViewCallback that fills it in later. A CarePeopleClickListener built from keys mFrom[0] to
 * mFrom[2] opens the detail screen on tap, so from must list the image URL, name and uid in that
 * order.
 */
package com.zalnelix.phone.android.usercenter.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.zalnelix.phone.android.usercenter.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsyncListViewImageLoaderAdapter extends SimpleAdapter {
	public int loadImg;
	public static final String TAG = "AsyncImageLoaderAdapter";
	private AsyncImageListViewLoader imageLoader = new AsyncImageListViewLoader();
	private ViewBinder mViewBinder;
	private Map viewMap = new HashMap();
	private LayoutInflater mInflater;
	private List mData;
	String url = null;
	Context context = null;
	private String[] mFrom;
	private int[] mTo;
	private int mResource;
	private String who;
	private int imgCount = 0;
	private int viewCount = 0;
	private SharedPreferences cfg;
	public AsyncListViewImageLoaderAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.context = context;
		mData = data;
		mResource = resource;
		mFrom = from;
		mTo = to;
		viewCount = 0;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		cfg = PreferenceManager.getDefaultSharedPreferences(context);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		ImageView imgView;
		imgView = (ImageView) v.findViewById(mTo[0]);
		// The preference is read on every getView and defaults to true, so a change shows as soon
		// as rows are rebound. When it is off, the image view is hidden and no download starts.
		if(cfg.getBoolean("setting_open_listimg", true)){
			imgView.setVisibility(View.VISIBLE);
			url = (String) ((Map) mData.get(position)).get(mFrom[0]);
			String peopleName= (String) ((Map) mData.get(position)).get(mFrom[1]);
			String to_uid= (String) ((Map) mData.get(position)).get(mFrom[2]);
			imgView.setImageResource(R.drawable.chat_loading);
 
			// The tag has to be set before loadDrawable: on a cache hit the callback runs straight
			// away on this thread and compares the URL with this tag.
			imgView.setTag(url);
			imageLoader.loadDrawable(url, new ImageViewCallback(this, imgView));
			imgView.setOnClickListener(new CarePeopleClickListener(this, peopleName, to_uid, url));
		}else{
			imgView.setVisibility(View.GONE);
		}
		
		viewCount++;
		return v;
	}
	
}
