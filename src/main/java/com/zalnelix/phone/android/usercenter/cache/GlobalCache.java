/*
 * Singleton created lazily by getInstance. The private constructor builds only the list-view image
 * map. Nothing in this class assigns the other fields, so their getters return null. That map is
 * the only real state, shared by every AsyncImageListViewLoader.
 */
package com.zalnelix.phone.android.usercenter.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class GlobalCache {
	public static final String TAG = "GlobalCache";

	private static GlobalCache instance;

	private GlobalCache() {
		listViewimageCache = new HashMap();
	}

	public static GlobalCache getInstance() {
		// Logged on every call, not just on first creation.
		Log.i(TAG, "getInstance");
		// The instance is created on first use and reused by every later call.
		if (instance == null){
			instance = new GlobalCache();
		}
		return instance;
	}

	/**
	 * Copying is refused so that only one GlobalCache holds the shared map. Any clone call throws
	 * RuntimeException.
	 */
	@Override
	public Object clone() {
		throw new RuntimeException("GlobalContext should not be cloned!");
	}

	private ArrayList viewImageCache = null;
	private ArrayList topicImageCache = null;
	private ArrayList topicDetailImageCache = null;
	private ArrayList imageCache = null;
	private HashMap listViewimageCache = null;
	private ArrayList topicCateContents = null;
	private ArrayList productImages = null;
	private ArrayList clotheList = null;
	private ArrayList dialogArrList = null;
	private HashMap phoneRule = null;
	private ArrayList oneClassList;
	private ArrayList oneCommentClassList;
	private ArrayList listUrl = null;
	private Bitmap loadBitmap = null;
	private Bitmap loadFailBitmap = null;
	private Context context = null;

	public ArrayList geClotheList() {
		return clotheList;
	}

	public ArrayList getDialogList() {
		return dialogArrList;
	}

	public ArrayList getImageCache() {
		return imageCache;
	}

	public ArrayList getListUrl() {
		return listUrl;
	}

	/**
	 * The same map is shared by every AsyncImageListViewLoader. Download threads add entries while
	 * the UI thread reads them, each holding the map's lock.
	 */
	public HashMap getListViewImageCache() {
		return listViewimageCache;
	}

	public Bitmap getLoadBitmap() {
		return loadBitmap;
	}

	public Bitmap getLoadFailBitmap() {
		return loadFailBitmap;
	}

	public ArrayList getOneClassList() {
		return oneClassList;
	}

	public ArrayList getOneCommentClassList() {
		return oneCommentClassList;
	}

	public HashMap getPhoneRule() {
		return phoneRule;
	}

	public ArrayList getProductImages() {
		return productImages;
	}

	public ArrayList getTopicDetailImageCache() {
		return topicDetailImageCache;
	}

	public ArrayList getTopicImageCache() {
		return topicImageCache;
	}

	public ArrayList getViewImageCache() {
		return viewImageCache;
	}
}
