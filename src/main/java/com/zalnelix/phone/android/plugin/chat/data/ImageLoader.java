/*
 * Looks up the host app's resources by type and name rather than by compiled id. ResourceHelper
 * turns the pair into an id, and an id of 0 means the resource is missing, which both methods
 * report as null.
 */
package com.zalnelix.phone.android.plugin.chat.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads the host app's drawables and strings by name, through ResourceHelper.
 */
public class ImageLoader {

	/**
	 * Decodes the drawable with the given name; null when no such drawable exists.
	 */
	public static Bitmap loadBitmap(Context context, String drawableName) {
		int id = ResourceHelper.getInstance(context).getResourceId("drawable", drawableName);
		if (id == 0) {
			return null;
		}
		// decodeResource can still give null when the drawable is not a decodable bitmap, such as
		// an XML drawable.
		return BitmapFactory.decodeResource(context.getResources(), id);
	}

	/**
	 * The string with the given name; null when no such string exists.
	 */
	public static String getString(Context context, String name) {
		int id = ResourceHelper.getInstance(context).getResourceId("string", name);
		if (id == 0) {
			return null;
		}
		return context.getString(id);
	}
}
