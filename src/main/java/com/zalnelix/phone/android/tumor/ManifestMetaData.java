package com.zalnelix.phone.android.tumor;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Provide convenience method to load meta data from manifest.
 */
public class ManifestMetaData {
    /**
     * Returns the int value from manifest.
     *
     * @param context context
     * @param key     key
     * @return Integer
     */
    public static int getInt(final Context context, final String key) {
        return (Integer) ManifestMetaData.getMetaData(context, key);
    }


    /**
     * Returns the String from manifest.
     *
     * @param context context
     * @param key     key
     * @return String
     */
    public static String getString(final Context context, final String key) {
        return (String) ManifestMetaData.getMetaData(context, key);
    }


    /**
     * Returns the Boolean value from manifest.
     *
     * @param context context
     * @param key     key
     * @return Boolean
     */
    public static Boolean getBoolean(final Context context, final String key) {
        return (Boolean) ManifestMetaData.getMetaData(context, key);
    }

    /**
     * Return meta data from manifest.
     *
     * @param context context.
     * @param key     key name.
     * @return Object
     */
    public static Object get(final Context context, final String key) {
        return ManifestMetaData.getMetaData(context, key);
    }

    /**
     * @param context context.
     * @param key     key name.
     * @return Object
     */
    private static Object getMetaData(final Context context, final String key) {
        Object object = null;
        try {
            // metaData is null when the manifest declares no meta-data, and that
            // NullPointerException is not caught here.
            object = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key);
        } catch (final PackageManager.NameNotFoundException ignored) {
        }

        return object;
    }
}
