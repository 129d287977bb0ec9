/*
 * Holds process-wide shared state in one lazily created instance. getInstance builds it on the
 * first call, returns that same object afterwards and logs every call. The constructor creates
 * only messageIndex, which AsyncImageLoader uses as its bitmap cache with SoftReference values. No
 * method here assigns the other fields, so their getters return null. clone throws instead of
 * copying, so there is one instance.
 */
package com.zalnelix.phone.android.plugin.chat.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class CacheManager {
	public static final String TAG = "GlobalCache";
	private static CacheManager instance = null;
	private ArrayList contacts = null;
	private ArrayList groups = null;
	private ArrayList recentChats = null;
	private ArrayList favorites = null;
	private HashMap messageIndex = null;
	private ArrayList drafts = null;
	private ArrayList pendingMessages;
	private ArrayList sentMessages;
	private ArrayList unreadMessages = null;
	private ArrayList blockedUsers = null;
	private ArrayList historyMessages = null;
	private HashMap avatarCache = null;
	private ArrayList onlineUsers = null;
	private Bitmap defaultAvatar = null;
	private Bitmap placeholderImage = null;
	private Context appContext = null;

	private CacheManager() {
		this.messageIndex = new HashMap();
	}

	public static CacheManager getInstance() {
		Log.i("GlobalCache", "getInstance");
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	public HashMap getAvatarCache() {
		return this.avatarCache;
	}

	public ArrayList getOnlineUsers() {
		return this.onlineUsers;
	}

	public Bitmap getDefaultAvatar() {
		return this.defaultAvatar;
	}

	public Object clone() {
		throw new RuntimeException(
				"GlobalContext should not be cloned!");
	}

	public Bitmap getPlaceholderImage() {
		return this.placeholderImage;
	}

	public ArrayList getHistoryMessages() {
		return this.historyMessages;
	}

	public ArrayList getContacts() {
		return this.contacts;
	}

	public ArrayList getGroups() {
		return this.groups;
	}

	public ArrayList getRecentChats() {
		return this.recentChats;
	}

	public ArrayList getFavorites() {
		return this.favorites;
	}

	/**
	 * Returns the live map rather than a copy, so every holder sees any put made through it.
	 */
	public HashMap getMessageIndex() {
		return this.messageIndex;
	}

	public ArrayList getPendingMessages() {
		return this.pendingMessages;
	}

	public ArrayList getSentMessages() {
		return this.sentMessages;
	}

	public ArrayList getUnreadMessages() {
		return this.unreadMessages;
	}

	public ArrayList getBlockedUsers() {
		return this.blockedUsers;
	}
}
