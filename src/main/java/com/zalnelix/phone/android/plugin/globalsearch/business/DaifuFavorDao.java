/*
 * Stores favorited doctor records in a local SQLite table and lists them for the SearchDataSource
 * callers. The public constructor, also reached through create, opens a writable database and
 * issues a create-if-not-exists statement, so no separate existence check is needed. matches
 * inserts a record only when existsById finds no row with its id and stamps dateline with the
 * current time. getName, getItems and searchPage read rows newest dateline first. deleteById
 * removes rows by id, and refresh closes the helper.
 */
package com.zalnelix.phone.android.plugin.globalsearch.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.zalnelix.phone.android.plugin.globalsearch.data.SearchDataSource;
import com.zalnelix.phone.android.plugin.globalsearch.util.DatabaseHelper;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 大夫收藏操作
 */
public class DaifuFavorDao implements SearchDataSource
{

	public static final String TABLE_NAME = "table_daifu_fav";
	private Context context = null;
	private DatabaseHelper dbHelper = null;
	private SQLiteDatabase db = null;
	/**
	 * The order must match both the created table and the searchPage projection, because
	 * searchPage reads values by position; dateline is included here, unlike the sibling tables.
	 */
	private String[] COLUMNS = { "id", "name", "keshi", "zhicheng", "shanchang", "jianjie", "yyname", "yykslei", "yyksname", "yydizhi", "yydianhua",
			"yyzenmezou", "dateline" };

	public DaifuFavorDao(Context context)
	{
		this.context = context;
		dbHelper = new DatabaseHelper(this.context);
		db = dbHelper.getWritableDatabase();
		// The table has no _id key and no UNIQUE constraint, so duplicate ids are kept out only by
		// the existsById check in matches.
		String sql = "create table IF NOT EXISTS " + TABLE_NAME
				+ " (id text,name text,keshi text,zhicheng text,shanchang text,jianjie text,yyname text,yykslei text,yyksname text,yydizhi text,yydianhua text,yyzenmezou text,dateline text);";
		db.execSQL(sql);
	}

	/**
	 * 创建大夫收藏对象
	 * 
	 * @param context
	 * @return
	 */
	public static DaifuFavorDao create(Context context)
	{
		return new DaifuFavorDao(context);
	}

	@Override
	public String getName()
	{
		String[] columns =
		{ "id" };
		int[] indexes = new int[columns.length];
		StringBuffer sb = new StringBuffer();
		// Builds a comma-joined id list newest first; ids d1 and d2 give "d1,d2", and no rows give
		// "".
		Cursor cursor = db.query(TABLE_NAME, columns, null, null, null, null, "dateline desc");
		int rowCount = cursor.getCount();
		for (int i = 0; i < indexes.length; i++)
		{
			indexes[i] = cursor.getColumnIndex(columns[i]);
		}
		for (int i = 0; i < rowCount; i++)
		{
			cursor.moveToPosition(i);
			for (int j = 0; j < columns.length; j++)
			{
				if (i != rowCount - 1)
				{
					sb.append(cursor.getString(indexes[j]) + ",");
				}
				else
				{
					sb.append(cursor.getString(indexes[j]));
				}
			}
		}
		cursor.close();
		return sb.toString();
	}

	@Override
	public ArrayList searchPage(int firstResult, int maxResult)
	{
		ArrayList dialogList = new ArrayList();
		// The limit string is SQLite's "offset,count"; 10 and 10 return the 11th to 20th newest
		// doctors.
		Cursor cur = db.query(TABLE_NAME, COLUMNS, null, null, null, null, "dateline desc", firstResult + "," + maxResult);
		int rowCount = cur.getCount();
		for (int i = 0; i < rowCount; i++)
		{
			cur.moveToPosition(i);
			HashMap historyDialogMap = new HashMap(5);
			for (int j = 0; j < COLUMNS.length; j++)
			{
				// Position j works because the query projects COLUMNS in order, so cursor column j
				// is COLUMNS[j].
				historyDialogMap.put(COLUMNS[j], cur.getString(j));
			}
			dialogList.add(historyDialogMap); 
		}
		cur.close();
		DebugLog.log("list" + dialogList.size() + dialogList.toString());
		return dialogList;
	}


	public boolean existsById(String id)
	{
		boolean result = false;
		// A null or whitespace-only id counts as not present, so matches will insert such a
		// record.
		if (id != null && !"".equals(id.trim()))
		{
			Cursor cursor = db.query(TABLE_NAME, COLUMNS, "id = ?", new String[] { id }, null, null, null);
			result = cursor.moveToFirst();
			cursor.close();
		}
		return result;
	}

	/**
	 * 添加大夫收藏
	 */
	@Override
	public boolean matches(HashMap clinic)
	{
		if (!existsById((String) clinic.get("id")))
		{
			ContentValues values = new ContentValues();
			for (String col : COLUMNS)
			{
				String val = (String) clinic.get(col);
				if (val != null)
				{
					values.put(col, val);
				}
			}
			// Overrides any dateline copied from the map in the loop above, since dateline is one
			// of COLUMNS.
			values.put("dateline", System.currentTimeMillis());
			boolean result = false;
			try
			{
				db.insertOrThrow(TABLE_NAME, null, values);
				result = true;
				DebugLog.log("添加成功");
			}
			catch (SQLException e)
			{
				DebugLog.error("添加收藏失败", e);
			}
			DebugLog.log("3" + result);
			// result is true only after insertOrThrow returned without an SQLException.
			return result;
		}

		// A record whose id is already stored is not inserted again, and the method returns false.
		return false;
	}

	@Override
	public ArrayList getItems()
	{
		String[] columns =
		{ "id" };
		ArrayList result = new ArrayList();
		Cursor cur = db.query("table_daifu_fav", columns, null, null, null, null, "dateline desc");
		int rowCount = cur.getCount();
		int index = cur.getColumnIndex(columns[0]);
		for (int i = 0; i < rowCount; i++)
		{
			cur.moveToPosition(i);
			result.add(cur.getString(index));
		}
		cur.close();
		return result;
	}

	/**
	 * 删除大夫收藏
	 */
	public boolean deleteById(String id)
	{
		int result = db.delete(TABLE_NAME, "id = ?", new String[] { id });
		// A non-negative delete count always maps to true, including 0 when the id was not found.
		return result >= 0 ? true : false;
	}

	@Override
	public void refresh()
	{
		// Closes the helper behind the db field that all queries here use.
		dbHelper.close();
	}
}
