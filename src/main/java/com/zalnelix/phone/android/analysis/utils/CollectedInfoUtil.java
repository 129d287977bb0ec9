/*
 * Stores pending events as one JSON array text in a file of the app's files directory.
 * getCollectedInfo reads and parses it and can append a new event, and saveCollectedInfo writes a
 * whole text back, so adding one event is a read followed by a rewrite. Nothing here locks; the
 * caller's lock keeps a read and its rewrite together.
 */
package com.zalnelix.phone.android.analysis.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zalnelix.phone.android.analysis.bean.EventMsg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps the events that could not be sent, as a JSON array in a private file, until StartupHook
 * uploads them with the collected info. Callers hold the lock file while they read and write.
 */
public class CollectedInfoUtil {
    private static final String LOGTAG = LogUtil.makeLogTag(CollectedInfoUtil.class);
    private static final String INFO_FILE = "pull_collected_info";

    private static CollectedInfoUtil instance = null;

    private File file;
    private Gson gson = new Gson();

    private CollectedInfoUtil(Context context) {
        file = new File(context.getFilesDir(), INFO_FILE);
    }

    public static synchronized CollectedInfoUtil getInstance(Context context) {
        // The first context given fixes the file; later contexts are ignored.
        if (instance == null) {
            instance = new CollectedInfoUtil(context);
        }
        return instance;
    }

    /**
     * The stored events with em added (em may be null: then only the stored events).
     */
    public String getCollectedInfo(EventMsg em) {
        JsonArray events = new JsonArray();
        String stored = read();
        // A missing or blank file starts from an empty array.
        if (stored.length() > 0) {
            try {
                // Text that is not a JSON array is logged, and its events are left out of the
                // result.
                events = JsonParser.parseString(stored).getAsJsonArray();
            } catch (RuntimeException e) {
                Log.e(LOGTAG, "unreadable collected info: " + e.getMessage());
            }
        }
        if (em != null) {
            // Appended at the end, so events keep the order they were added: stored [a] with em b
            // gives [a,b].
            events.add(gson.toJsonTree(em));
        }
        return events.toString();
    }

    /**
     * Replaces the stored events; null or "" empties the store.
     */
    public void saveCollectedInfo(String info) {
        try {
            // Opening truncates the file, so the new text fully replaces the old.
            OutputStream out = new FileOutputStream(file);
            try {
                // UTF-8 on both write and read, so non-ASCII text keeps its bytes.
                out.write((info == null ? "" : info).getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e(LOGTAG, "saveCollectedInfo: " + e.getMessage());
        }
    }

    private String read() {
        if (!file.exists()) {
            return "";
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                // Sized by the file's length when opened.
                byte[] data = new byte[(int) file.length()];
                int read = 0;
                // read may return fewer bytes than asked, so it loops until the buffer is full or
                // the stream ends.
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                // Only the bytes actually read are decoded, and whitespace is trimmed, so a file
                // of blanks counts as empty.
                return new String(data, 0, read, "UTF-8").trim();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.e(LOGTAG, "read: " + e.getMessage());
            return "";
        }
    }
}
