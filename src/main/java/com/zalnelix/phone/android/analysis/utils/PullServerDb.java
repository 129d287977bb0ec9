/*
 * Wraps one writable SQLite connection, opened at construction through MySQLiteOpenHelper, and
 * reads and writes four tables: activity_track, message, splashscreen_image and feedback_message.
 * Inserts use insertOrThrow and turn a failure into a logged false. The message and splash-image
 * inserts first look for an existing row, so a duplicate is skipped and still reports true.
 * Readers walk each cursor by position, copy columns into beans by matching column names, and
 * close the cursor before returning. Every method uses the shared db field, so all calls must come
 * before closeDB.
 */
package com.zalnelix.phone.android.analysis.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalnelix.phone.android.analysis.bean.ActivityTrack;
import com.zalnelix.phone.android.analysis.bean.FeedbackMessageRequest;
import com.zalnelix.phone.android.analysis.bean.SplashScreenImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class PullServerDb {
	public static final String TAG="PullServerDb";
	/**
	 * Names the two columns of the message table that addMessage writes and exists matches on.
	 */
	public static final String[] FIELDS = {
		"app_id",
		"msg_id"
	};
	
	private Context context = null;
	private MySQLiteOpenHelper helper = null;
	private SQLiteDatabase db=null;
	
	public PullServerDb(Context context) {
		this.context = context;
		helper = new MySQLiteOpenHelper(this.context);
		// The connection is opened once and kept for the life of this object until closeDB, rather
		// than being reopened per call.
		db = helper.getWritableDatabase();
	}

	//删除历史记录
	public void CleanActivityTrack() {
		db.execSQL("delete from activity_track");
		db.execSQL("select * from activity_track");
		// Resetting the sqlite_sequence entry makes the next AUTOINCREMENT id for activity_track
		// start from 1 again; the update only matters if the table was declared with
		// AUTOINCREMENT.
		String sql = "update sqlite_sequence set seq=0 where name='activity_track'";
		db.execSQL(sql);
	}
	//添加“历史记录”
	public boolean addActivityTrack(ActivityTrack activityActivityTrack){
		boolean result=true;
		ContentValues values = new ContentValues();
		values.put("activity_name", activityActivityTrack.name);
		values.put("status", activityActivityTrack.status);
		values.put("timestamp", activityActivityTrack.timestamp);
		try {
			// insertOrThrow raises SQLException on a constraint failure, where plain insert would
			// return -1, and that exception is what lets the catch report false.
			db.insertOrThrow("activity_track", null, values);
		} catch (SQLException e) {
			result=false;
			Log.e(TAG, e.getMessage());
		}
		return result;
	}
	// 在推送表中插入数据,如果已经存在则不插入
	public boolean addMessage(String appID,String msgID){
		boolean result = true;
		
		// Check then insert: an existing (appID, msgID) pair leaves the table unchanged and the
		// method still returns true.
		if(!exists(appID,msgID)){
			ContentValues values = new ContentValues();
			values.put("app_id", appID);
			values.put("msg_id", msgID);
			try {
				db.insertOrThrow("message", null, values);
			} catch (SQLException e) {
				result = false;
				Log.e(TAG, "" , e);
			}
		}
		
		return result;
	}
	//添加闪屏Image数据
	public boolean addSplashScreenImage(SplashScreenImage splashScreenImage){
		boolean result=true;
		// The same duplicate rule applies here, keyed only on img_id, so a changed URL or time
		// window for a known id is not stored.
		if(!existsSplashScreenImage(splashScreenImage.img_id)){
			ContentValues values = new ContentValues();
			values.put("img_id", splashScreenImage.img_id);
			values.put("img_url", splashScreenImage.img_url);
			values.put("starting_timestamp", splashScreenImage.starting_timestamp);
			values.put("expiration_timestamp", splashScreenImage.expiration_timestamp);
			try {
				db.insertOrThrow("splashscreen_image", null, values);
			} catch (SQLException e) {
				result=false;
				Log.e(TAG, e.getMessage());
			}
		}
		return result;
	}
	// 在反馈消息表中设置已读标记
	public void clearUnreadedFlag(long feedback_id) {
		// feedback_id is a long concatenated into the SQL, so no quoting is needed. An id with no
		// rows updates nothing and raises no error.
		String sql = "update `feedback_message` "
						+ "set unreaded = 0 "
						+ "where feedback_id = "+feedback_id+";";
		db.execSQL(sql);
	}
	
	// 关闭DB
	public void closeDB(){
		if(db.isOpen()){
			db.close();
		}
	}
	
	// 删除消息记录
	public boolean delMessage(String appID,String msgID){
		boolean result = true;
		// delete returns the count of rows removed, so a call that matches no row, with a count of
		// 0, still returns true.
		if(db.delete("message", "app_id = ? and msg_id = ?", new String[]{appID,msgID}) < 0){
			result = false;
		}
		return result;
	}
	
	// 在推送消息表中是否已经存在该数据
	public boolean exists(String appID,String msgID){
		boolean result = false;
		
		Cursor cursor = db.query("message", null, "app_id = ? and msg_id = ?", new String[]{appID,msgID}, null, null, null);
		// Only the presence of a first row matters; no column is read.
		if(cursor.moveToFirst()){
			result = true;
		}
		cursor.close();
		
		return result;
	}
	//判断“闪屏Image”中是否已经存在该数据
	public boolean existsSplashScreenImage(String img_id){
		boolean result = false;
		
		Cursor cursor = db.query("splashscreen_image", null, "img_id = ?", new String[]{img_id}, null, null, null);
		if(cursor.moveToFirst()){
			result = true;
		}
		cursor.close();
		
		return result;
	}
	
	// 获取当前表中所有历史记录
	public ArrayList getActivityTrackList(){
		ArrayList result = new ArrayList();
		
		// An empty orderBy adds no ORDER BY clause, so rows come back in whatever order SQLite
		// returns them.
		Cursor cursor = db.query("activity_track", null, null, null,
				null, null, "");
		int cursorCount = cursor.getCount();
		for (int i=0; i<cursorCount; i++)
		{
			cursor.moveToPosition(i);
			ActivityTrack activityTrack = new ActivityTrack();
			
			for(int j = 0; j < cursor.getColumnCount(); j++)
			{
				String columnName = cursor.getColumnName(j);
				String cursorValue = cursor.getString(j);
				
				if(columnName.equals("activity_name"))
				{
					activityTrack.name = cursorValue;
				}
				else if(columnName.equals("status"))
				{
					activityTrack.status = cursorValue;
				}
				else if(columnName.equals("timestamp"))
				{
					activityTrack.timestamp = cursorValue;
				}

			}
			// id is the row's position in this result, not a stored column. The third row read
			// gets "2", so ids are renumbered after any deletion or CleanActivityTrack.
			activityTrack.id = i + "";
			result.add(activityTrack);
		}
		cursor.close();
		return result;
	}
	
	public ArrayList getFeedbackConversation(long feedback_id) {
		ArrayList result = new ArrayList();
		
		// feedback_id is bound as a string argument, and timestamp asc returns the conversation
		// oldest message first.
		Cursor cursor = db.query("feedback_message", null, "feedback_id = ?", new String[]{feedback_id+""}, null, null, "timestamp asc");
		int cursorCount = cursor.getCount();
		for (int i=0; i<cursorCount; i++)
		{
			cursor.moveToPosition(i);
			FeedbackMessageRequest request = new FeedbackMessageRequest();
			
			for(int j = 0; j < cursor.getColumnCount(); j++)
			{
				String columnName = cursor.getColumnName(j);
				
				if(columnName.equals("feedback_id"))
				{
					request.feedbackId = cursor.getLong(j);
				}
				else if(columnName.equals("msg_type"))
				{
					request.msgType = cursor.getString(j);
				}
				else if(columnName.equals("msg_content"))
				{
					request.msgContent = cursor.getString(j);
				}
				else if(columnName.equals("timestamp"))
				{
					request.timestamp = cursor.getLong(j);
				}
			}
			result.add(request);
		}
		cursor.close();
		return result;
	}

	public ArrayList getFeedbackConversations() {
		ArrayList result = new ArrayList();
		
		// The inner query sorts newest first, and the outer GROUP BY feedback_id keeps one row per
		// conversation. SQLite chooses which row of each group fills the other columns, so one row
		// per conversation is the only firm rule. The outer order then lists conversations by that
		// row's timestamp, newest first.
		Cursor cursor = db.rawQuery("select * from (select * from `feedback_message` order by `timestamp` desc) "
								+ "` feedback_message`  "
								+ "group by feedback_id "
								+ "order by `timestamp` desc;", null);
		int cursorCount = cursor.getCount();
		for (int i=0; i<cursorCount; i++)
		{
			cursor.moveToPosition(i);
			FeedbackMessageRequest request = new FeedbackMessageRequest();
			
			for(int j = 0; j < cursor.getColumnCount(); j++)
			{
				String columnName = cursor.getColumnName(j);
				
				if(columnName.equals("feedback_id"))
				{
					request.feedbackId = cursor.getLong(j);
				}
				else if(columnName.equals("msg_type"))
				{
					request.msgType = cursor.getString(j);
				}
				else if(columnName.equals("msg_content"))
				{
					request.msgContent = cursor.getString(j);
				}
				else if(columnName.equals("timestamp"))
				{
					request.timestamp = cursor.getLong(j);
				}
			}
			result.add(request);
		}
		cursor.close();
		return result;
	}
	
	public HashMap getHashFeedbackConversations() {
		// LinkedHashMap keeps insertion order, so keys iterate in the outer query's order:
		// conversations whose newFeedback row is newest come first.
		HashMap result = new LinkedHashMap();
		
		// Conversations are found through their newFeedback rows. If a feedback_id had two such
		// rows, the second put would replace its list with an identical one and keep its original
		// position.
		Cursor cursor = db.rawQuery("select feedback_id from `feedback_message` "
								+ "where msg_type = 'newFeedback' "
								+ "order by `timestamp` desc;", null);
		int cursorCount = cursor.getCount();
		for (int i=0; i<cursorCount; i++)
		{
			cursor.moveToPosition(i);
			Long feedback_id = cursor.getLong(0);
			ArrayList feedbackList = new ArrayList();
			
			Cursor subcursor = db.query("feedback_message", null, "feedback_id = ?", new String[]{feedback_id+""}, null, null, "timestamp asc");
			int subCursorCount = subcursor.getCount();
			for (int j = 0; j < subCursorCount; j++)
			{
				subcursor.moveToPosition(j);
				FeedbackMessageRequest request = new FeedbackMessageRequest();
				
				for(int k = 0; k < subcursor.getColumnCount(); k++)
				{
					String columnName = subcursor.getColumnName(k);
					
					if(columnName.equals("feedback_id"))
					{
						request.feedbackId = subcursor.getLong(k);
					}
					else if(columnName.equals("msg_type"))
					{
						request.msgType = subcursor.getString(k);
					}
					else if(columnName.equals("msg_content"))
					{
						request.msgContent = subcursor.getString(k);
					}
					else if(columnName.equals("timestamp"))
					{
						request.timestamp = subcursor.getLong(k);
					}
					else if(columnName.equals("unreaded"))
					{
						// unreaded is copied only by this reader. The list and conversation
						// readers above leave it at the bean's default.
						request.unreaded = subcursor.getInt(k);
					}
				}
				feedbackList.add(request);
			}
			subcursor.close();
			result.put(feedback_id, feedbackList);
		}
		cursor.close();
		return result;
	}
	
	//获得当前要显示的闪屏图片ID
	public String getSplashScreenImage(){
		// getTime gives milliseconds, and the substring below drops the last three digits to
		// truncate to seconds, for example 123456 becomes 123.
		String currentTimestamp = Long.toString((new Date()).getTime());
		// 毫秒转为秒
		currentTimestamp = currentTimestamp.substring(0, currentTimestamp.length()-3);
		
		String result = "";
		
		// The query picks, among images whose window strictly contains the current second, the one
		// that started latest; with none active the result stays the empty string.
		Cursor cursor = db.query("splashscreen_image", new String[]{"img_id"}, "starting_timestamp < ? and expiration_timestamp > ?", new String[]{currentTimestamp, currentTimestamp}, null, null, "starting_timestamp desc", "1");
		if(cursor.moveToFirst()){
			result =cursor.getString(0);
		}
		cursor.close();
		return result;
	}
	// 插入一条反馈消息
	public boolean insertFeedbackMessage(FeedbackMessageRequest request) {
		boolean result=true;
		ContentValues values = new ContentValues();
		values.put("feedback_id", request.feedbackId);
		values.put("msg_id", request.msgId);
		values.put("msg_type", request.msgType);
		values.put("msg_content", request.msgContent);
		values.put("timestamp",  request.timestamp);
		values.put("unreaded",  request.unreaded);
		try {
			db.insertOrThrow("feedback_message", null, values);
		} catch (SQLException e) {
			result=false;
			Log.e(TAG, e.getMessage());
		}
		return result;
	}
	
	// 查询指定应用ID的最后一个消息ID
	public int queryMsgId(String appID) {
		int result = 0;
		// msg_id descending with limit 1 yields the highest id stored for the app; with no row for
		// the app the result stays 0.
		Cursor cursor = db.query("message", new String[]{"msg_id"}, "app_id = ?", new String[]{appID}, null, null, "msg_id desc", "1");
		
		if(cursor.moveToFirst()){
			result = cursor.getInt(0);
		}
		cursor.close();
		
		return result;
	}
}
