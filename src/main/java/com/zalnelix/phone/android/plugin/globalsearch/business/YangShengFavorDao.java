/*
 * Stores favourited items with the fields in COLUMNS in a SQLite table, plus a dateline column
 * holding the insert time in milliseconds. The private constructor, reached only through create,
 * opens a writable database and creates the table if it is absent. matches inserts a row when
 * exists finds none with its id, and delete removes rows by id. getName, getItems and searchPage
 * read rows newest first, and searchPage adds two labelled description strings. refresh does
 * nothing, so the helper stays open for the life of the instance.
 */
package com.zalnelix.phone.android.plugin.globalsearch.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalnelix.phone.android.plugin.globalsearch.data.SearchDataSource;
import com.zalnelix.phone.android.plugin.globalsearch.util.DatabaseHelper;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 养生搜索------------收藏数据出入操作
 */
public class YangShengFavorDao implements SearchDataSource {

    public static final String TABLE_NAME = "table_Yangshen_fav";
    /**
     * id is at index 0, the table columns follow this order, and searchPage reads cursor values by
     * the same positions.
     */
    public static final String[] COLUMNS = new String[] { "id", "title", "type", "type1", "imgurl", "content", "flag" };

    private static final String TAG = "YangShengFavorService";
    Context context = null;

    private DatabaseHelper helper = null;
    private SQLiteDatabase database = null;

    private YangShengFavorDao(Context context) {
        this.context = context;
        helper = new DatabaseHelper(this.context);
        database = helper.getWritableDatabase();
        // id has no UNIQUE constraint here, so the exists check in matches is what keeps repeated
        // ids out.
        database.execSQL("create table IF NOT EXISTS " + TABLE_NAME + "(" + COLUMNS[0] + " text," + COLUMNS[1]
                + " text," + COLUMNS[2] + " text," + COLUMNS[3] + " text," + COLUMNS[4] + " text," + COLUMNS[5]
                + " text," + COLUMNS[6] + " text," + "dateline" + " text" + ")");

    }

    public static YangShengFavorDao create(Context context) {
        return new YangShengFavorDao(context);
    }

    /**
     * 取所有收藏的id，按收藏时间倒序，以逗号分隔
     * 
     * @return 取字段的结果字符串
     */
    @Override
    public String getName() {
        final String[] getColumns = new String[] { COLUMNS[0] }; // 取字段。

        int[] cs = new int[getColumns.length];
        StringBuffer temp = new StringBuffer();
        // select all
        Cursor c = database.query(TABLE_NAME, getColumns, null, null, null, null, "dateline" + " desc"); // 查询遍历
        int count = c.getCount();
        for (int i = 0; i < cs.length; i++) {
            cs[i] = c.getColumnIndex(getColumns[i]);
        }
        for (int i = 0; i < count; i++) {
            c.moveToPosition(i);
            for (int j = 0; j < getColumns.length; j++) {
                // Every row gets a trailing comma except the last; two stored ids give
                // "newer,older", and no rows give an empty string.
                if (i != count - 1)
                    temp.append(c.getString(cs[j]) + ",");
                else
                    temp.append(c.getString(cs[j]));
            }

        }
        c.close();

        return temp.toString();
    }

    @Override
    public ArrayList searchPage(int start, int limit) {

        ArrayList result = new ArrayList();
        // "start,limit" is SQLite's offset,count form, so searchPage(5, 5) returns the sixth to
        // tenth newest rows.
        Cursor c = database.query(TABLE_NAME, COLUMNS, null, null, null, null, "dateline" + " desc", start + "," + limit);
        int length = c.getCount();
        for (int i = 0; i < length; i++) {
            c.moveToPosition(i);
            HashMap temp = new HashMap();
            for (int j = 0; j < COLUMNS.length; j++) {
                // Reading by position j works because the query selects exactly COLUMNS, in this
                // order.
                temp.put(COLUMNS[j], c.getString(j));
            }
            // type1 fills desc1 and type fills desc2, and a missing value shows as null, so a null
            // type1 gives "类别：null".
            temp.put("desc1", "类别：" + temp.get("type1"));
            temp.put("desc2", "功效：" + temp.get("type"));
            result.add(temp);
        }
        c.close();
        return result;
    }

    /**
     * 删除掉指定的收藏id。
     * 
     * @param id
     *            yangsheng id
     * @return boolean
     */
    public boolean delete(String id) {
        int result = database.delete(TABLE_NAME, "id" + " = ?", new String[] { id });
        // database.delete returns the number of rows removed, which is zero when no row has that
        // id.
        return result >= 0 ? true : false;
    }

    /**
     * 插入记录
     * 
     * @param data
     *            yangsheng data
     * @return boolean
     */
    @Override
    public boolean matches(HashMap data) {
        // false covers both an id that is already stored and an insert that threw SQLException.
        boolean result = false;
        if (!exists((String) data.get("id"))) {
            DebugLog.info("data" + data.toString());
            ContentValues values = new ContentValues();
            for (String key : COLUMNS) {
                String temp = (String) data.get(key);
                // Keys that are missing or null are skipped, so those columns stay NULL, and a
                // value that is not a String fails the cast.
                if (temp != null) {
                    values.put(key, temp);
                }
            }
            // The insert time in milliseconds becomes the dateline that all reads sort by,
            // descending.
            values.put("dateline", System.currentTimeMillis());
            try {
                database.insertOrThrow(TABLE_NAME, null, values);
                result = true;
            } catch (SQLException e) {
                Log.e(TAG, "添加收藏失败", e);
            }
        }
        return result;
    }

    /**
     * 取所有收藏的id，按收藏时间倒序
     * 
     * @return ArrayList id列表
     */
    @Override
    public ArrayList getItems() {
        String[] getColumns = new String[] { COLUMNS[0] }; // 取字段。
        ArrayList items = new ArrayList();

        // select all
        Cursor c = database.query(TABLE_NAME, getColumns, null, null, null, null, "dateline" + " desc"); // 查询遍历
        int count = c.getCount();
        // Only one column is read, so its index is looked up once, without an index array.
        int cs = c.getColumnIndex(getColumns[0]);
        for (int i = 0; i < count; i++) {
            c.moveToPosition(i);
            items.add(c.getString(cs));
        }
        c.close();
        return items;
    }

    /**
     * 存在否
     * 
     * @param id
     *            id
     * @return boolean
     */
    public boolean exists(String id) {
        boolean result = false;
        // A null or blank id counts as absent without running a query, so matches inserts such a
        // row.
        if (id != null && !"".equals(id.trim())) {
            Cursor c = database.query(TABLE_NAME, COLUMNS, COLUMNS[0] + " = ?", new String[] { id }, null, null, null);
            result = c.moveToFirst();
            c.close();
        }
        return result;
    }

    /**
     * Unlike refresh in MedicinalFavorDao and SymptomFavorDao, this leaves the helper and database
     * open.
     */
    @Override
    public void refresh() {
    }
}
