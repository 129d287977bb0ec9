/*
 * Keeps symptom favourites in a SQLite table whose text columns follow columns, plus a dateline
 * column holding the insert time in milliseconds. The constructor creates the table if it is
 * absent and is reached through create or directly. matches adds a favourite once exists finds no
 * row with its id, and delete removes rows by id. getName, getItems and searchPage read rows
 * newest first, and searchPage adds display strings built from the stored fields. The id column
 * has no UNIQUE constraint, so in this class the exists check in matches is what keeps duplicates
 * out.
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
 * 病症搜索------------收藏数据出入操作
 */
public class SymptomFavorDao implements SearchDataSource {

    public static final String TABLE_NAME = "table_symptom_fav";
    private Context context = null;
    private DatabaseHelper helper = null;
    private SQLiteDatabase database = null;
    private int[] columnIndexes = null; // column的整型引索数组

    /**
     * This order sets the table's column order, with id at index 1, and searchPage reads cursor
     * values by this same index.
     */
    private String[] columns = new String[] { "zz_bw2", "id", "zz_bw1", "zz_jianbie", "zz_jiancha", "zz_yufang",
            "zz_name", "zz_gaishu", "ks", "jibing", "zz_bw3" };

    public SymptomFavorDao(Context context) {
        // 为成员变量赋值，创建表
        this.context = context;
        helper = new DatabaseHelper(this.context); // 获得数据库助手。
        database = helper.getWritableDatabase(); // database获得可写的数据库。
        columnIndexes = new int[columns.length]; // column的整型引索数组赋值，大小为columns长度。
        // IF NOT EXISTS makes the statement do nothing when the table already exists, so it can
        // run on every construction.
        String table_create_sql = "create table IF NOT EXISTS " + TABLE_NAME + " (" + columns[0] + " text, "
                + columns[1] + " text," + columns[2] + " text," + columns[3] + " text," + columns[4] + " text,"
                + columns[5] + " text," + columns[6] + " text," + columns[7] + " text," + columns[8] + " text,"
                + columns[9] + " text," + columns[10] + " text," + "dateline" + " text" + ");";
        database.execSQL(table_create_sql);
    }

    public static SymptomFavorDao create(Context context) {
        return new SymptomFavorDao(context);
    }

    /**
     * 取所有收藏的id，按收藏时间倒序，以逗号分隔
     * 
     * @return 取字段的结果字符串
     */
    @Override
    public String getName() {
        // temp存放结果，将变成字符串
        StringBuffer temp = new StringBuffer();
        String[] getColumns = new String[] { columns[1] // id
                }; // 取字段。

        int[] cs = new int[getColumns.length]; // 临时定义
        Cursor c = database.query(TABLE_NAME, getColumns, null, null, null, null, "dateline" + " desc"); // 查询遍历
        int count = c.getCount(); // 记录数
        for (int i = 0; i < cs.length; i++) { // 取字段长度
            cs[i] = c.getColumnIndex(getColumns[i]); // cs临时定义
        }
        for (int i = 0; i < count; i++) { // 记录数
            c.moveToPosition(i); // 移
            for (int j = 0; j < getColumns.length; j++) { // 字段长度
                // Every row gets a trailing comma except the last, so three stored ids give
                // "newest,middle,oldest", and an empty table gives an empty string.
                if (i != count - 1) { // 不是最后一条时加逗号
                    temp.append(c.getString(cs[j]) + ",");
                } else { // 否则
                    temp.append(c.getString(cs[j]));
                }
            }
        }
        c.close(); // 关闭
        return temp.toString();
    }

    /**
     * 分页查询。//start表示从第几行开始查询，limit表示连续取多少行数据
     * 
     * @param start
     *            开始
     * @param limit
     *            限制
     * @return ArrayList 收藏
     */
    @Override
    public ArrayList searchPage(int start, int limit) {

        ArrayList result = new ArrayList(); // result是返回的。

        // "start,limit" is SQLite's offset,count form, so start 0 and limit 20 return the twenty
        // newest favourites.
        Cursor c = database.query(TABLE_NAME, columns, null, null, null, null, "dateline" + " desc", start + ","
                + limit);
        int length = c.getCount();

        for (int i = 0; i < length; i++) {
            c.moveToPosition(i);
            // The 5 is only an initial capacity; the map grows to hold the eleven columns and two
            // extra keys.
            HashMap temp = new HashMap(5); // 收藏map存放
            for (int j = 0; j < columns.length; j++) {
                // Reading by position j works because the query selects exactly the columns array,
                // in this order.
                temp.put(columns[j], c.getString(j));
            }
            // Missing fields appear as null in the text. For example, zz_bw1 "A" and zz_bw2 "B"
            // give a type of "分类：A/B", and a null zz_gaishu gives "概述：null".
            temp.put("gaishu", "概述：" + temp.get("zz_gaishu"));
            temp.put("type", "分类：" + temp.get("zz_bw1") + "/" + temp.get("zz_bw2"));
            result.add(temp);
        }
        c.close();
        return result;
    }

    /**
     * exist 存在否
     * 
     * @param id id
     * @return boolean
     */
    public boolean exists(String id) {
        boolean result = false;
        // A null or blank id counts as absent without running a query, so matches goes on to
        // insert such a row.
        if (id != null && !"".equals(id.trim())) {
            Cursor c = database.query(TABLE_NAME, columns, "id = ?", new String[] { id }, null, null, null);
            result = c.moveToFirst();
            c.close();
        }
        return result;
    }

    /**
     * 添加病症收藏，已存在时返回false
     * 
     * @param params
     *            收藏值
     * @return boolean
     */
    @Override
    public boolean matches(HashMap params) {
        // The result is false both for an id that is already stored and for a failed insert, so
        // callers cannot tell the two apart from it.
        if (!exists((String) params.get("id"))) {
            ContentValues values = new ContentValues();
            for (String key : columns) {
                String temp = (String) params.get(key);
                if (temp != null) {
                    values.put(key, temp);
                }
            }
            // The insert time in milliseconds is the dateline that all reads sort by, descending.
            values.put("dateline", System.currentTimeMillis());
            boolean result = false;
            try {
                database.insertOrThrow(TABLE_NAME, null, values);
                DebugLog.info("添加成功");
                result = true;
            } catch (SQLException e) {
                DebugLog.error("添加收藏失败", e);
            }
            DebugLog.info("3" + result);
            return result;
        }
        return false;
    }

    /**
     * 取所有收藏的id，按收藏时间倒序
     * 
     * @return symptoms
     */
    @Override
    public ArrayList getItems() {
        String[] getColumns = new String[] { // 取字段
                "id" // [0] id
                }; // 取字段。
        ArrayList symptoms = new ArrayList();
        int[] cs = new int[getColumns.length]; // 临时定义
        // select all
        Cursor c = database.query(TABLE_NAME, getColumns, null, null, null, null, "dateline" + " desc"); // 查询遍历
        int count = c.getCount(); // 记录数
        for (int i = 0; i < cs.length; i++) { // 取字段长度
            cs[i] = c.getColumnIndex(getColumns[i]); // cs临时定义
        }
        for (int i = 0; i < count; i++) { // 记录数
            c.moveToPosition(i); // 移动游标
            symptoms.add(c.getString(cs[0]));
        }
        c.close(); // 关闭游标
        return symptoms;

    }

    /**
     * 删除收藏的某个病症
     * 
     * @param id
     *            symptom id
     * @return boolean
     */
    public boolean delete(String id) {
        boolean result = false;
        // database.delete returns the number of rows removed, which is zero when no row has that
        // id.
        result = database.delete(TABLE_NAME, "id" + " = ?", new String[] { id }) >= 0; // 通过id，删除病症收藏
        return result;
    }

    @Override
    public void refresh() {
        // Closes the helper created in the constructor; the database field keeps its reference.
        helper.close();
    }

}
