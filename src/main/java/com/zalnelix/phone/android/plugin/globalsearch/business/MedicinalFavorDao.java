/*
 * Stores and lists favourite medicines in a local SQLite table with one row per medicine id, plus
 * a dateline column that holds the insert time in milliseconds. Callers get an instance from
 * create. Its constructor opens a writable database through DatabaseHelper and creates the table
 * if it is missing, so the table exists before any method runs. matches adds a row, exists and
 * delete look a row up or remove it by id, and getName, getItems and searchPage read rows newest
 * first. Every searchPage call refills the shared columnIndexes array, and refresh closes the
 * helper.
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
 * 药品搜索--------------收藏药品
 */
public class MedicinalFavorDao implements SearchDataSource {

    public static final String TABLE_NAME = "table_120medicinal_fav"; // 收藏药品表名。
    /**
     * Order matters: the constructor builds the table from these positions, with index 0 as the id
     * column, and searchPage and matches walk this array to map each row to HashMap keys of the
     * same names.
     */
    public static final String[] COLUMNS = new String[] {
        // table_120medicinal_fav相应字段。
        "id", "usagetype_1", "pizhun", "tongyongming", "buliang", "form", "name", "otc", "zhucang", "usage", "elements",
        "usagedesc", "xianghuzuoyong", "jinji", "zhuyi", "guige", "dianping", "picname", "yaoli", "englishname",
        "yibao", "factory", "jiage"
        };

    public static final String TAG = "MedicinalFavorService"; // 标记
    
    private Context context = null; // 上下文
    private DatabaseHelper helper = null; // 数据库助手
    private SQLiteDatabase database = null; // 数据库
    /**
     * Refilled on each searchPage call with the cursor position of each COLUMNS entry, index for
     * index, so its length always equals COLUMNS.length.
     */
    private int[] columnIndexes = null; // column的整型引索数组

    /**
     * 构造函数，表不存在时创建表
     * 
     * @param context
     *            上下文
     */
    private MedicinalFavorDao(Context context) {
        // 为成员变量赋值，创建表
        this.context = context; // 上下文赋值。
        this.helper = new DatabaseHelper(this.context); // 获得数据库助手。
        this.database = helper.getWritableDatabase(); // database获得可写的数据库。
        this.columnIndexes = new int[COLUMNS.length]; // column的整型引索数组赋值，大小为COLUMNS长度。
        // The table is created only when it is missing, so changing the schema here does not alter
        // a table that already exists. The id column is UNIQUE, so a second insert of the same id
        // fails, and dateline sits outside COLUMNS as the sort key for every read.
        if (!helper.tableExists(TABLE_NAME)) { // 如果不存在表TABLE_NAME
            database.execSQL("create table " + TABLE_NAME + "(_id integer primary key autoincrement," + COLUMNS[0]
                    + " text UNIQUE," + COLUMNS[1] + " text," + COLUMNS[2] + " text," + COLUMNS[3] + " text,"
                    + COLUMNS[4] + " text," + COLUMNS[5] + " text," + COLUMNS[6] + " text," + COLUMNS[7] + " text,"
                    + COLUMNS[8] + " text," + COLUMNS[9] + " text," + COLUMNS[10] + " text," + COLUMNS[11] + " text,"
                    + COLUMNS[12] + " text," + COLUMNS[13] + " text," + COLUMNS[14] + " text," + COLUMNS[15] + " text,"
                    + COLUMNS[16] + " text," + COLUMNS[17] + " text," + COLUMNS[18] + " text," + COLUMNS[19] + " text,"
                    + COLUMNS[20] + " text," + COLUMNS[21] + " text," + COLUMNS[22] + " text," + "dateline" + " text"
                    + ")");
        }

    }

    /**
     * 创建一个新的DAO
     * 
     * @param context 上下文
     * @return MedicinalFavorDao
     */
    public static MedicinalFavorDao create(Context context) {
        return new MedicinalFavorDao(context); // 返回一个DAO
    }

    /**
     * 取所有收藏的id，按收藏时间倒序，以逗号分隔
     * 
     * @return 取字段的结果字符串
     */
    @Override
    public String getName() {
        // temp存放结果，将变成字符串
        StringBuffer temp = new StringBuffer(); // temp定义成StringBuffer，将变成字符串。
        String[] getColumns = new String[] { // 取字段
                COLUMNS[0] // [0] id
                }; // 取字段。

        // Holds the cursor index of each requested column, looked up once before the row loop.
        int[] cs = new int[getColumns.length]; // 临时定义
        // select all
        Cursor c = database.query(TABLE_NAME, getColumns, null, null, null, null, "dateline" + " desc"); // 查询遍历
        int count = c.getCount(); // 记录数
        for (int i = 0; i < cs.length; i++) { // 取字段长度
            cs[i] = c.getColumnIndex(getColumns[i]); // cs临时定义
        }

        for (int i = 0; i < count; i++) { // 记录数
            c.moveToPosition(i); // 移
            for (int j = 0; j < getColumns.length; j++) { // 字段长度
                // Every row gets a trailing comma except the last. If ids a, b and c were added in
                // that order, the result is "c,b,a", and an empty table gives an empty string.
                if (i != count - 1) { // 不是最后一条时加逗号
                    temp.append(c.getString(cs[j]) + ",");
                } else { // 否则
                    temp.append(c.getString(cs[j]));
                }
            }
        }

        c.close(); // 关闭光标c

        return temp.toString(); // 返回temp.toString
    }

    /**
     * 分页查询 //start表示从第几行开始查询，limit表示连续取多少行数据
     * 
     * @param start
     *            开始
     * @param limit
     *            限制
     * @return 药品收藏
     */
    @Override
    public ArrayList searchPage(int start, int limit) {
        // 最后一个参数 : "start,limit".
        Cursor c = database.query(TABLE_NAME, COLUMNS,// 表名，字段
                null, null, null, null, "dateline" + " desc", start + "," + limit);
        // The limit "start,limit" is SQLite's offset,count form, so searchPage(10, 5) skips the
        // ten newest rows and returns up to five. Each row becomes a HashMap of string values
        // keyed by the names in COLUMNS.
        int count = c.getCount(); // 游标的数量
        for (int i = 0; i < columnIndexes.length; i++) { // column整型引索列数组循环
            columnIndexes[i] = c.getColumnIndex(COLUMNS[i]); // column整型引索列数组赋值。
        }
        ArrayList result = new ArrayList(); // result是返回的，收藏药品数组。
        for (int i = 0; i < count; i++) { // 循环每次收藏药品
            c.moveToPosition(i); // 移动游标位置
            HashMap temp = new HashMap(); // 收藏药品map存放
            for (int j = 0; j < COLUMNS.length; j++) {
                temp.put(COLUMNS[j], c.getString(columnIndexes[j])); // temp，收藏的药品赋值。
            }
            result.add(temp);
        }
        c.close();
        return result;
    }

    /**
     * 通过id值，删除掉药品收藏的一条记录
     * 
     * @param id
     *            药品id
     * @return boolean
     */
    public boolean delete(String id) {
        int result = database.delete(TABLE_NAME, "id" + " = ?", new String[] { id }); // 通过id，删除药品收藏
        // database.delete returns the number of rows removed, which is zero when no row has that
        // id.
        return result >= 0 ? true : false;
    }

    /**
     * 添加药品收藏，已存在时直接返回true
     * 
     * @param data
     *            药品收藏 值
     * @return boolean
     */
    @Override
    public boolean matches(HashMap data) {
        boolean result = true;
        // An id that is already stored counts as success and leaves the existing row and its
        // dateline unchanged.
        if (!exists((String) data.get("id"))) { // 如果收藏药 id不存在
            ContentValues values = new ContentValues();
            for (String key : COLUMNS) {
                String temp = (String) data.get(key);
                // Keys that are missing from data or map to null are left out, so those columns
                // stay NULL, and a value that is not a String fails the cast with
                // ClassCastException.
                if (temp != null) {
                    values.put(key, temp);
                }
            }
            // The insert time in milliseconds becomes the dateline that every read sorts by,
            // descending, so the newest favourite comes first.
            values.put("dateline", System.currentTimeMillis());
            try {
                database.insertOrThrow(TABLE_NAME, null, values);
                result = true;
            } catch (SQLException e) { // 抛异常
                DebugLog.info("药品收藏添加失败");
                result = false;
            }
        }
        return result;
    }

    /**
     * 取所有收藏的id，按收藏时间倒序
     * 
     * @return yaopins
     */
    @Override
    public ArrayList getItems() {
        String[] getColumns = new String[] { // 取字段
                COLUMNS[0] // [0] id
                }; // 取字段。
        // Gives the same ids as getName in the same newest-first order, but as a list of strings
        // instead of one joined string.
        ArrayList yaopins = new ArrayList();
        int[] cs = new int[getColumns.length]; // 临时定义
        // select all
        Cursor c = database.query(TABLE_NAME, getColumns, null, null, null, null, "dateline" + " desc"); // 查询遍历
        int count = c.getCount(); // 记录数
        for (int i = 0; i < cs.length; i++) { // 取字段长度
            cs[i] = c.getColumnIndex(getColumns[i]); // cs临时定义
        }
        for (int i = 0; i < count; i++) { // 记录数
            c.moveToPosition(i); // 移动游标
            yaopins.add(c.getString(cs[0]));
        }
        c.close(); // 关闭游标
        return yaopins;
    }

    /**
     * exist 存在否
     * 
     * @param id
     *            药品id
     * @return boolean
     */
    public boolean exists(String id) {
        Cursor c = database.query(TABLE_NAME, COLUMNS, "id = ?", new String[] { id }, null, null, null);
        // The id exists when the cursor has a first row, and the cursor is closed before the
        // result is returned.
        boolean result = c.moveToFirst();
        c.close();
        return result;
    }

    /**
     * 关闭数据库助手
     */
    @Override
    public void refresh() {
        // Only the helper is closed here; nothing in this class reopens it, and the database field
        // keeps its reference.
        helper.close(); // 关闭连接
    }
}
