package com.zalnelix.phone.android.plugin.chat.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.zalnelix.phone.android.plugin.chat.bean.ChatMessage;

import java.util.ArrayList;
import java.util.Map;

/**
 * Reads and writes chat messages in the table named by ChatMessageDbHelper.TABLE_NAME, copying
 * every column as a string.
 */
public class ChatMessageDao {
	public static final String TAG = "FavoriteTakeaway";
	public static final String[] COLUMNS = { "id", "from_uid", "to_uid", "app",
			"is_new", "message", "time", "from_img", "to_img", "message_img",
			"voice", "img_url" };
	public static final String[] COLUMN_NAMES = { "id", "from_uid", "to_uid",
			"app", "is_new", "message", "time", "from_img", "to_img",
			"message_img", "voice", "img_url" };
	private Context context = null;
	private ChatMessageDbHelper helper = null;
	private SQLiteDatabase database = null;
	private String lastId = null;

	/**
	 * Returns already-read messages (is_new "0") exchanged between two users in either direction,
	 * oldest first: the page of at most limit messages that ends offset messages before the newest.
	 */
	public ArrayList getReadMessages(int offset, int limit, String from_uid,
			String to_uid) {
		// Either uid null returns null without touching the database.
		if ((from_uid == null) || (to_uid == null))
			return null;
		ensureDatabase();
		ArrayList messageList = new ArrayList();
		String sql = "select * from "
				+ ChatMessageDbHelper.TABLE_NAME
				+ " where is_new=? and ((from_uid=? and to_uid=?) or (from_uid=? and to_uid=?)) order by time asc";
		Cursor c = this.database.rawQuery(sql, new String[] { "0", from_uid,
				to_uid, to_uid, from_uid });
		int count = c.getCount();
		// An empty result returns null rather than an empty list, so callers must check for null.
		if (count != 0) {
			for (int j = Math.max(0, count - offset - limit); j < count - offset; j++) {
				c.moveToPosition(j);
				ChatMessage cm = new ChatMessage();
				int i = 0;
				while (i < c.getColumnCount()) {
					String name = c.getColumnName(i);
					String temp = c.getString(i);
					// Columns are mapped by name; names not listed here, such as _id, are ignored.
					if (name.equals("id"))
						cm.id = temp;
					else if (name.equals("from_uid"))
						cm.from_uid = temp;
					else if (name.equals("to_uid"))
						cm.to_uid = temp;
					else if (name.equals("app"))
						cm.app = temp;
					else if (name.equals("from_name"))
						cm.from_name = temp;
					else if (name.equals("to_name"))
						cm.to_name = temp;
					else if (name.equals("message"))
						cm.message = temp;
					else if (name.equals("time"))
						cm.time = temp;
					else if (name.equals("from_img"))
						cm.from_img = temp;
					else if (name.equals("to_img"))
						cm.to_img = temp;
					else if (name.equals("is_new"))
						cm.is_new = temp;
					else if (name.equals("message_img"))
						cm.message_img = temp;
					else if (name.equals("voice"))
						cm.voice = temp;
					else if (name.equals("img_url"))
						cm.img_url = temp;
					i++;
				}
				messageList.add(cm);
			}
			c.close();
			return messageList;
		}
		c.close();
		return null;
	}

	/**
	 * Same as getReadMessages but selects is_new "1", the unread messages.
	 */
	public ArrayList getUnreadMessages(String from_uid, String to_uid) {
		if ((from_uid == null) || (to_uid == null))
			return null;
		ensureDatabase();
		ArrayList messageList = new ArrayList();
		String sql = "select * from "
				+ ChatMessageDbHelper.TABLE_NAME
				+ " where is_new=? and ((from_uid=? and to_uid=?) or (from_uid=? and to_uid=?)) order by time asc";
		Cursor c = this.database.rawQuery(sql, new String[] { "1", from_uid,
				to_uid, to_uid, from_uid });
		int count = c.getCount();
		if (count != 0) {
			for (int j = 0; j < count; j++) {
				c.moveToPosition(j);
				ChatMessage cm = new ChatMessage();
				int i = 0;
				while (i < c.getColumnCount()) {
					String name = c.getColumnName(i);
					String temp = c.getString(i);
					if (name.equals("id"))
						cm.id = temp;
					else if (name.equals("from_uid"))
						cm.from_uid = temp;
					else if (name.equals("to_uid"))
						cm.to_uid = temp;
					else if (name.equals("app"))
						cm.app = temp;
					else if (name.equals("from_name"))
						cm.from_name = temp;
					else if (name.equals("to_name"))
						cm.to_name = temp;
					else if (name.equals("message"))
						cm.message = temp;
					else if (name.equals("time"))
						cm.time = temp;
					else if (name.equals("from_img"))
						cm.from_img = temp;
					else if (name.equals("to_img"))
						cm.to_img = temp;
					else if (name.equals("is_new"))
						cm.is_new = temp;
					else if (name.equals("message_img"))
						cm.message_img = temp;
					else if (name.equals("voice"))
						cm.voice = temp;
					else if (name.equals("img_url"))
						cm.img_url = temp;
					i++;
				}
				messageList.add(cm);
			}
			c.close();
			return messageList;
		}
		c.close();
		return null;
	}

	/**
	 * Opens a writable database at construction; close() drops it, and ensureDatabase() reopens it
	 * later.
	 */
	public ChatMessageDao(Context context) {
		this.context = context;
		this.helper = new ChatMessageDbHelper(this.context);
		this.database = this.helper.getWritableDatabase();
	}

	public void ensureDatabase() {
		if (this.database == null) {
			if (this.helper == null) {
				this.helper = new ChatMessageDbHelper(this.context);
			}
			this.database = this.helper.getWritableDatabase();
		}
	}

	/**
	 * Does not call ensureDatabase, so it fails after close() until another method reopens the
	 * database.
	 */
	public void markAsRead(String id) {
		this.database.execSQL("update " + ChatMessageDbHelper.TABLE_NAME
				+ " set is_new='0' where id=?", new Object[] { id });
	}

	/**
	 * Inserts the map only if no row has the same id. Returns true if it was inserted or already
	 * present, false if the insert fails.
	 */
	public boolean saveMessage(Map messageMap) {
		ensureDatabase();
		Cursor cursor = this.database.query(ChatMessageDbHelper.TABLE_NAME,
				null, "id = ?", new String[] { (String) messageMap.get("id") },
				null, null, null);
		boolean exists = cursor.moveToFirst();
		cursor.close();
		if (!exists) {
			ContentValues values = new ContentValues();
			// Only keys listed in COLUMN_NAMES are copied; null values are left out, so those
			// columns stay NULL.
			for (String column : COLUMN_NAMES) {
				String val = (String) messageMap.get(column);
				if (val != null) {
					values.put(column, val);
				}
			}
			try {
				this.database.insertOrThrow(ChatMessageDbHelper.TABLE_NAME,
						null, values);
				return true;
			} catch (SQLException e) {
				e.printStackTrace();
				return false;
			}
		}
		return exists;
	}

	/**
	 * When several rows share the image, rows are read in ascending time order and the last one is
	 * returned. No match returns null.
	 */
	public ChatMessage findByImage(String message_img) {
		// Does not call ensureDatabase, so it relies on the database being open.
		Cursor cursor = this.database.query(ChatMessageDbHelper.TABLE_NAME,
				null, "message_img = ?", new String[] { message_img }, null,
				null, "time asc", null);
		int count = cursor.getCount();
		ChatMessage cm = null;
		if (count != 0) {
			for (int j = 0; j < count; j++) {
				cursor.moveToPosition(j);
				cm = new ChatMessage();
				int i = 0;
				while (i < cursor.getColumnCount()) {
					String name = cursor.getColumnName(i);
					String temp = cursor.getString(i);
					if (name.equals("id"))
						cm.id = temp;
					else if (name.equals("from_uid"))
						cm.from_uid = temp;
					else if (name.equals("to_uid"))
						cm.to_uid = temp;
					else if (name.equals("app"))
						cm.app = temp;
					else if (name.equals("from_name"))
						cm.from_name = temp;
					else if (name.equals("to_name"))
						cm.to_name = temp;
					else if (name.equals("message"))
						cm.message = temp;
					else if (name.equals("time"))
						cm.time = temp;
					else if (name.equals("from_img"))
						cm.from_img = temp;
					else if (name.equals("to_img"))
						cm.to_img = temp;
					else if (name.equals("is_new"))
						cm.is_new = temp;
					else if (name.equals("message_img"))
						cm.message_img = temp;
					else if (name.equals("voice"))
						cm.voice = temp;
					else if (name.equals("img_url"))
						cm.img_url = temp;
					i++;
				}
			}
			cursor.close();
		} else {
			cursor.close();
			return cm;
		}
		return cm;
	}

	public void clearAll() {
		ensureDatabase();
		this.database
				.execSQL("delete from " + ChatMessageDbHelper.TABLE_NAME);
	}

	public void close() {
		if (this.database != null) {
			this.database.close();
			this.database = null;
		}
	}

	public boolean exists(String id) {
		ensureDatabase();
		Cursor cursor = this.database.query(ChatMessageDbHelper.TABLE_NAME,
				null, "id = ?", new String[] { id }, null, null, null);
		boolean exists = cursor.moveToFirst();
		cursor.close();
		return exists;
	}

	/**
	 * delete returns the number of rows removed, which is never negative, so this returns true
	 * even when no row matched.
	 */
	public boolean deleteById(String id) {
		ensureDatabase();
		int result = this.database.delete(ChatMessageDbHelper.TABLE_NAME,
				"id = ?", new String[] { id });
		return result >= 0;
	}

	public void removeById(String id) {
		ensureDatabase();
		this.database.delete(ChatMessageDbHelper.TABLE_NAME, "id = ?",
				new String[] { id });
	}
}
