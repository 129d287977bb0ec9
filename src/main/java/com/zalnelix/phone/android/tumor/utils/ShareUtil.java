/*
 * Static helpers used around the app's share and detail screens: dp/px conversion, bitmap
 * rotation, scaling, cropping and PNG encoding, string validity checks, a nested JSON parser whose
 * output has the shape isFlagAllowed reads, map launching, and share dispatch. shareTo first
 * normalizes a button id through platformOf, then routes the text and optional image bytes to a
 * system chooser, to an app activity, or to UMSnsService calls. scaleBitmapRecycling hands the
 * pixel work to scaleAndCropBitmap and then recycles the source, so callers must not reuse a
 * bitmap they pass in. The class holds no state and cannot be instantiated.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.SharesinaActivity;
import com.zalnelix.phone.android.tumor.UpdateStatus4KaixinActivity;
import com.umeng.api.sns.UMSnsService;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareUtil {

	private static final String LOG_TAG = "db.Util";
	private static final String GMAPS_PACKAGE = "com.google.android.apps.maps";
	private static final String GMAPS_ACTIVITY = "com.google.android.maps.MapsActivity";

	private ShareUtil() {
	}

	/**
	 * Multiplies by screen density and adds 0.5 before truncating, which rounds positive values to
	 * nearest; at density 1.5, 11 dip gives 16.5 + 0.5 = 17.0 and returns 17.
	 */
	public static int dipToPx(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * Linear search using equals; returns the first matching index, or -1 when nothing matches.
	 */
	public static int indexOf(Object[] arr, Object object) {
		for (int i = 0; i < arr.length; i++) {
			if (arr[i].equals(object))
				return i;
		}
		return -1;
	}

	public static Intent buildAttachIntent(Uri uri, String contentType) {
		// For file URIs the text after the last dot overrides the passed type through MimeTypeMap;
		// "/sdcard/a.JPG" looks up "jpg", and an unknown extension leaves contentType null.
		if (uri.getScheme().equals("file")) {
			int slashIndex = uri.getPath().lastIndexOf('.');
			if (slashIndex != -1) {
				contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(uri.getPath().substring(slashIndex + 1).toLowerCase());
			}
		}

		Intent intent = new Intent("android.intent.action.ATTACH_DATA");
		intent.setDataAndType(uri, contentType);
		intent.putExtra("mimeType", contentType);
		return intent;
	}

	/**
	 * Rotates about the center; when a new bitmap is produced the source is recycled, so callers
	 * must keep only the returned bitmap. With degrees 0, a null source or an OutOfMemoryError,
	 * the input comes back unchanged.
	 */
	public static Bitmap rotateBitmap(Bitmap src, int degrees) {
		// Rotate the bitmap if we need to
		if (degrees != 0 && src != null) {
			Matrix m = new Matrix();
			m.setRotate(degrees, (float) src.getWidth() / 2, (float) src.getHeight() / 2);
			try {
				Bitmap rotatedBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
				if (src != rotatedBitmap) {
					// Bitmap.createBitmap() has given us a new image so recycle
					// the src
					src.recycle();
					src = rotatedBitmap;
				}
			} catch (OutOfMemoryError ex) {
				// We have no memory to rotate. Return the original bitmap.
			}
		}
		return src;
	}

	public static Bitmap scaleBitmap(Bitmap src, int scaleWidth, int scaleHeight) {
		return scaleBitmapRecycling(src, scaleWidth, scaleHeight, true);
	}

	/**
	 * Scales a picture to thumbnail size, cropping the surplus.
	 * 
	 * @param src raw picture
	 * @param scaleWidth / scaleHeight  thumbnail size
	 * @param recycle whether to recycle src once a new bitmap was returned
	 * @return
	 */
	public static Bitmap scaleBitmapRecycling(Bitmap src, int scaleWidth, int scaleHeight, boolean recycle) {
		if (src == null)
			return null;

		float scale;
		if (src.getWidth() < src.getHeight()) {
			scale = scaleWidth / (float) src.getWidth();
		} else {
			scale = scaleHeight / (float) src.getHeight();
		}
		Matrix m = new Matrix();
		m.setScale(scale, scale);

		// crop is false, so a source smaller than the target in either dimension is centered
		// unscaled on a blank canvas rather than enlarged.
		Bitmap scaled = scaleAndCropBitmap(m, src, scaleWidth, scaleHeight, false);
		// The source is recycled only when a different bitmap came back, never the one being
		// returned.
		if (recycle && scaled != src) {
			src.recycle();
		}
		return scaled;
	}

	public static Bitmap scaleAndCropBitmap(Matrix m, Bitmap src, int scaleWidth, int scaleHeight, boolean crop) {
		int deltaW = src.getWidth() - scaleWidth;
		int deltaH = src.getHeight() - scaleHeight;
		Bitmap dest;
		// Source smaller in some dimension: copy its centered overlap onto a transparent canvas.
		// For a 100x300 source and 200x200 target, deltaW is -100 and deltaH is 100, so the source
		// rect is (0,50,100,250).
		if (!crop && (deltaW < 0 || deltaH < 0)) {
			// Source is smaller than the target: center it on a new canvas
			dest = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(dest);
			int src_cropX = Math.max(0, deltaW / 2);
			int src_cropY = Math.max(0, deltaH / 2);
			Rect src_cropRect = new Rect(src_cropX, src_cropY, src_cropX + Math.min(scaleWidth, src.getWidth()), src_cropY
					+ Math.min(scaleHeight, src.getHeight()));
			// Centers the copied region; in the example above dst_cropX is (200-100)/2 = 50,
			// giving destination (50,0,150,200) with empty bands left and right.
			int dst_cropX = (scaleWidth - src_cropRect.width()) / 2;
			int dst_cropY = (scaleHeight - src_cropRect.height()) / 2;
			Rect dst_cropRect = new Rect(dst_cropX, dst_cropY, scaleWidth - dst_cropX, scaleHeight - dst_cropY);
			c.drawBitmap(src, src_cropRect, dst_cropRect, null);
		} else {
			float src_cropW = src.getWidth();
			float src_cropH = src.getHeight();
			float dst_cropRatio = (float) scaleWidth / scaleHeight;
			// A source wider than the target's aspect scales by height, otherwise by width, so the
			// scaled image covers the target in both dimensions; 400x300 into 200x200 scales by
			// 200/300 to about 267x200.
			if (src_cropW / src_cropH > dst_cropRatio) {
				float scale = (float) scaleHeight / src_cropH; 
				// Scales from 0.9 to 1.0 skip resampling and only crop; a 210x210 source for a
				// 200x200 target gives 0.952, so m becomes null and 5 pixels are trimmed from each
				// edge.
				if (scale < 0.9F || scale > 1.0F) {
					m.setScale(scale, scale); 
				} else {
					m = null;
				}

			} else {
				float scale = (float) scaleWidth / src_cropW;
				if (scale < 0.9F || scale > 1.0F) {
					m.setScale(scale, scale); 
				} else {
					m = null;
				}
			}

			Bitmap scaled;
			if (m != null) {
				scaled = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
			} else {
				scaled = src;
			}

			// Offsets of half the surplus center the crop; the 267x200 example crops from x 33, y
			// 0.
			int cropW = Math.max(0, scaled.getWidth() - scaleWidth);
			int cropH = Math.max(0, scaled.getHeight() - scaleHeight);
			dest = Bitmap.createBitmap(scaled, cropW / 2, cropH / 2, scaleWidth, scaleHeight);
			// Only the intermediate scaled bitmap is recycled; the source belongs to the caller
			// and dest is the result.
			if (scaled != src && scaled != dest) {
				scaled.recycle();
			}
		}
		return dest;
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		// Drawables without a positive intrinsic size cannot be rasterized here and yield null.
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return null;
		}
		// Opaque drawables use RGB_565, half the memory of ARGB_8888; anything with transparency
		// keeps the alpha channel.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Returns true unless a table marks the item with "1". The table under the fixed key is
	 * checked before the displayStyle table, so its "1" or "0" decides first; any other value, or
	 * an absent item, falls through to the next table and finally to true.
	 */
	public static Boolean isFlagAllowed(HashMap map, String item, String displayStyle) {

		Boolean isAllowed = true;
		if (map == null || map.size() == 0) {
			return isAllowed;
		}

		// "1" disables the item, "0" enables it; the first table is checked before the style's own
		HashMap globalMap = (HashMap) map.get("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		HashMap styleMap = (HashMap) map.get(displayStyle);
		if (globalMap != null && globalMap.containsKey(item)) {
			if ("1".equals(globalMap.get(item))) {
				return false;
			} else if ("0".equals(globalMap.get(item))) {
				return true;
			}
		}
		if (styleMap != null && styleMap.containsKey(item)) {
			if ("1".equals(styleMap.get(item))) {
				return false;
			} else if ("0".equals(styleMap.get(item))) {
				return true;
			}
		}
		return isAllowed;
	}

	/**
	 * Takes seconds since the epoch; multiplying by the long 1000L avoids int overflow, since
	 * 1,000,000,000 * 1000 does not fit an int. The date is rendered in the default time zone.
	 */
	public static String formatTimestamp(int timestamp) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(new Date(timestamp * 1000L));
	}

	/**
	 * Joins only entries isValidString accepts; ["a", null, " ", "b"] with "," gives "a,b".
	 */
	public static String joinNonEmpty(String[] array, String linker) {
		StringBuffer sb = new StringBuffer();
		for (String i : array) {
			if (isValidString(i)) {
				sb.append(i).append(linker);
			}
		}
		// Every kept entry was followed by the linker, so exactly one trailing linker is removed.
		if (sb.length() > 0) {
			sb.delete(sb.length() - linker.length(), sb.length());
		}
		return sb.toString();
	}

	/**
	 * Opens the Google Maps activity explicitly; if it is not installed, a generic geo: URI is
	 * sent instead, and that second startActivity is not guarded.
	 */
	public static void showLocationInMap(Context context, double lat, double lon) {
		try {
			String uriString = String.format("http://maps.google.com/maps?f=q&q=(%s,%s)", lat, lon);
			ComponentName componentName = new ComponentName(GMAPS_PACKAGE, GMAPS_ACTIVITY);
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriString));
			context.startActivity(intent.setComponent(componentName));
		} catch (ActivityNotFoundException e) {
			Log.e(LOG_TAG, "GMM activity not found!", e);
			String uriString = String.format("geo:%s,%s", lat, lon);
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriString));
			context.startActivity(intent);
		}
	}

	/**
	 * Nothing is shared when callback is null. Otherwise the button id is normalized first, and an
	 * id matching no branch does nothing.
	 */
	public static void shareTo(Context context, int which, String text, byte[] iconbyte,
			com.umeng.api.sns.n callback) {
		which = platformOf(which);
		if (callback == null) {
			new RuntimeException("没有指定分享回调函数");
		} else if (which == R.id.share_tel) {
			Log.v(LOG_TAG, "share_tel");
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, text);
			context.startActivity(Intent.createChooser(intent, "分享"));
		} else if (which == R.id.share_weibosina) {
			Intent intent = new Intent(context, SharesinaActivity.class);
			intent.putExtra("status", text);
			context.startActivity(intent);
		} else if (which == R.id.share_renren) {
			Log.v(LOG_TAG, "share_renren");
			// A null iconbyte selects the overload that takes no image bytes.
			if (iconbyte == null) {
				UMSnsService.a(context, text, callback);
			} else {
				UMSnsService.a(context, iconbyte, text, callback);
			}
		} else if (which == R.id.share_weibotenc) {
			Log.v(LOG_TAG, "share_tenc");
			if (iconbyte == null) {
				UMSnsService.c(context, text, callback);
			} else {
				UMSnsService.c(context, iconbyte, text, callback);
			}
		} else if (which == R.id.share_kaixin) {
			Log.v(LOG_TAG, "share_kaixin");
			Intent intent = new Intent(context, UpdateStatus4KaixinActivity.class);
			intent.putExtra("status", text);
			// The picture extra is added even when iconbyte is null.
			intent.putExtra("picture", iconbyte);
			context.startActivity(intent);
		}
	}

	/**
	 * The detail screens' share buttons carry ids of their own; each one that names a platform
	 * stands for that platform's button here. The doctor's and the carboplatin calculator's five
	 * buttons stand, in the order their screens bind them, for SMS, Sina, Renren, Tencent and Kaixin.
	 */
	static int platformOf(int button) {
		if (button == R.id.share_weibo || button == R.id.share_sina || button == R.id.share_sinaWeibo
				|| button == R.id.iconSINA || button == R.id.fx_wb || button == R.id.menu_share_qf_btn1
				|| button == R.id.imageView2) {
			return R.id.share_weibosina;
		} else if (button == R.id.share_tx || button == R.id.share_tWeibo || button == R.id.iconTENCENT
				|| button == R.id.share_tenc || button == R.id.menu_share_qf_btn3 || button == R.id.imageView4) {
			return R.id.share_weibotenc;
		} else if (button == R.id.share_phone || button == R.id.share_message || button == R.id.messageButton
				|| button == R.id.fx_msm || button == R.id.menu_share_qf_btn || button == R.id.imageView1) {
			return R.id.share_tel;
		} else if (button == R.id.iconPEOPLE || button == R.id.menu_share_qf_btn2 || button == R.id.imageView3) {
			return R.id.share_renren;
		} else if (button == R.id.menu_share_qf_btn4 || button == R.id.imageView) {
			return R.id.share_kaixin;
		}
		// Ids that are already platform ids, or unknown ids, pass through unchanged.
		return button;
	}

	/**
	 * Swallows every Throwable from close, including Errors.
	 */
	public static void closeFileDescriptorQuietly(ParcelFileDescriptor fd) {
		try {
			if (fd != null) {
				fd.close();
			}
		} catch (Throwable t) {
		}
	}

	/**
	 * Same as above for any Closeable; a null stream is ignored.
	 */
	public static void closeQuietly(Closeable stream) {
		try {
			if (stream != null) {
				stream.close();
			}
		} catch (Throwable t) {
		}
	}

	public static void assertTrue(boolean cond) {
		if (!cond) {
			throw new AssertionError();
		}
	}

	/**
	 * Rejects null, blank text and the literal word null in any case after trimming; " NULL "
	 * returns false.
	 */
	public static boolean isValidString(String str) {
		if (str == null || "".equals(str.trim())) {
			return false;
		} else {
			return !"null".equalsIgnoreCase(str.trim());
		}
	}

	public static boolean isSameString(String str1, String str2) {
		return str1 == str2 || str1.equals(str2);
	}

	public static boolean hasNullElement(Object[] objects) {
		for (Object object : objects) {
			if (object == null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * PNG is lossless, so the quality value 100 has no effect on the output.
	 */
	public static byte[] bitmapToPngBytes(Bitmap image) {
		if (image == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] imageBytes = baos.toByteArray();
		return imageBytes;
	}

	/**
	 * Inverse of dipToPx with the same rounding; at density 2.0, 45 px gives 22.5 + 0.5 and
	 * returns 23.
	 */
	public static int pxToDip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public static String emptyIfInvalid(String str) {
		if (!isValidString(str)) {
			return "";
		}
		return str;
	}

	public static String defaultIfInvalid(String str, String defaultStr) {
		if (!isValidString(str)) {
			return defaultStr;
		}
		return str;
	}

	/**
	 * Parses a two-level object whose values are themselves JSON object texts into a map of maps
	 * with string values. Null or empty input returns an empty map; any JSONException returns null
	 * instead of a partial map.
	 */
	public static HashMap parseJsonMap(String json) {
		HashMap map = new HashMap();
		try {
			if (json != null && !"".equals(json)) {

				JSONObject jsonTmp = new JSONObject(json);
				Iterator<String> it = jsonTmp.keys();
				while (it.hasNext()) {
					String key = it.next();
					// The outer value is read as a string and parsed again, so a value that is not
					// a JSON object text raises JSONException and the whole result becomes null.
					String value = jsonTmp.getString(key);
					JSONObject innerJson = new JSONObject(value);
					HashMap tmpMap = new HashMap();
					Iterator<String> it2 = innerJson.keys();
					while (it2.hasNext()) {
						String key2 = it2.next();
						String value2 = innerJson.getString(key2);
						tmpMap.put(key2, value2);
						map.put(key, tmpMap);
					}
				}
			}
			return map;
		} catch (JSONException e) {
			return null;
		}
	}
}
