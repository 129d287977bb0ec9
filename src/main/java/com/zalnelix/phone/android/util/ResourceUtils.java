/*
 * Resolves resources by type and name at runtime through Resources.getIdentifier, looking in the
 * context's own package. The id is then handed to the matching lookup: a view search, a string, a
 * color or a bitmap decode. Every other method funnels into getResourceId, and the remaining
 * methods are aliases of one another, so any change to lookup behaviour belongs in getResourceId.
 */
package com.zalnelix.phone.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

/**
 * 按名字查找资源（类型与名字，在应用的包里）
 */
public class ResourceUtils {

	/**
	 * getIdentifier returns 0 when no resource of that type and name exists, and every caller here
	 * passes that 0 straight on without checking it.
	 */
	public static int getResourceId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getResId(Context context, String type, String name) {
		return getResourceId(context, type, name);
	}

	public static int getIdentifier(Context context, String type, String name) {
		return getResourceId(context, type, name);
	}

	public static View findViewByName(Activity activity, String name) {
		// Searches only the activity's current content view, so it finds nothing before
		// setContentView has run.
		return activity.findViewById(getResourceId(activity, "id", name));
	}

	public static View findViewByName(View view, String name) {
		return view.findViewById(getResourceId(view.getContext(), "id", name));
	}

	public static View findView(View view, String name) {
		return findViewByName(view, name);
	}

	public static View getResourceView(Activity activity, String name) {
		return findViewByName(activity, name);
	}

	public static String getString(Context context, String name) {
		// With an unknown name the id is 0, and Context.getString throws
		// Resources.NotFoundException rather than returning null.
		return context.getString(getResourceId(context, "string", name));
	}

	public static String getResourceString(Context context, String name) {
		return getString(context, name);
	}

	public static String getTabIndicator(Context context, String name) {
		return getString(context, name);
	}

	public static int getColor(Context context, String name) {
		return context.getResources().getColor(getResourceId(context, "color", name));
	}

	public static Bitmap decodeDrawable(Context context, String name) {
		// decodeResource returns null when the drawable cannot be decoded as a bitmap, for example
		// an XML drawable.
		return BitmapFactory.decodeResource(context.getResources(), getResourceId(context, "drawable", name));
	}
}
