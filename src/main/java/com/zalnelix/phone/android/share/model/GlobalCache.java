/*
 * Lazily created process-wide singleton that owns shared collections, chiefly the soft-reference
 * image map and url list that both async image loaders use. Callers receive the live collections,
 * not copies, so a change made by one holder is seen by every other. getInstance logs on every
 * call.
 */
package com.zalnelix.phone.android.share.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class GlobalCache {

	public static final String TAG = "GlobalCache";

	private static GlobalCache instance = null;

	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static GlobalCache getInstance() {
		Log.i(TAG, "getInstance");
		if (instance == null) {
			instance = new GlobalCache();
		}
		return instance;
	}

	/**
	 * Refuses cloning, so the singleton cannot be duplicated through clone.
	 */
	@Override
	public Object clone() {
		throw new RuntimeException("GlobalContext should not be cloned!");
	}

	private ArrayList viewImageCache = null;

	private ArrayList topicImageCache = null;

	private ArrayList topicDetailImageCache = null;

	private ArrayList imageCache = null;

	/**
	 * Maps a url to a SoftReference of its Bitmap. Both loaders read it and ListImageThread writes
	 * it.
	 */
	private HashMap listViewimageCache = null;

	private ArrayList topicCateContents = null;

	private ArrayList productImages = null;
	
	private ArrayList oneCommentClassList;
	
	private ArrayList oneClassList;

	private ArrayList clotheList = null;

	private ArrayList dialogArrList = null;

	private HashMap phoneRule = null;

	/**
	 * Urls ordered by most recent load in ListImageThread; this list is also the lock that guards
	 * listViewimageCache.
	 */
	private ArrayList listUrl = null;

	private Bitmap loadBitmap = null;

	private Bitmap loadFailBitmap = null;

	private Context context = null;

	/**
	 * Creates eight collections. Fields left unset here, such as imageCache, clotheList and
	 * loadBitmap, make their getters return null, since nothing in this class assigns them.
	 */
	private GlobalCache() {
		viewImageCache = new ArrayList();
		listViewimageCache = new HashMap();
		topicImageCache = new ArrayList();
		topicDetailImageCache = new ArrayList();
		productImages = new ArrayList();
		dialogArrList = new ArrayList();
		listUrl = new ArrayList();
		phoneRule = new HashMap();
	}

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
