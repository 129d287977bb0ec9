/*
 * Builds log tags from class names with one prefix and a fixed length cap.
 */
package com.zalnelix.phone.android.analysis.utils;

/**
 * Log tags for the analysis classes.
 */
public class LogUtil {
    // Android log tags longer than 23 characters are rejected on older releases.
    private static final int MAX_LOG_TAG_LENGTH = 23;
    private static final String LOG_PREFIX = "pull_";

    /**
     * "pull_" and the class's simple name, cut to the length a log tag may have.
     */
    public static String makeLogTag(Class cls) {
        String tag = LOG_PREFIX + cls.getSimpleName();
        // E.g. "pull_" plus "CollectedInfoUploader" is 26 characters, cut to 23.
        if (tag.length() > MAX_LOG_TAG_LENGTH) {
            return tag.substring(0, MAX_LOG_TAG_LENGTH);
        }
        return tag;
    }
}
