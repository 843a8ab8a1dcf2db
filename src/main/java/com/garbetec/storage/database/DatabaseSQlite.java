/*
 * Defines the local SQLite schema for the user table and opens database yxldb through
 * SQLiteOpenHelper. The column constants are shared with DatabaseSQliteManager, which builds
 * ContentValues and reads cursor columns by these same names.
 */
package com.garbetec.storage.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 类的描述：数据库的连接类
 */
public class DatabaseSQlite extends SQLiteOpenHelper{

    // 表名定义
    static final String USER_TABLE_NAME = "userInfo";


    // 列名定义
    static final String USER_TABLE_COLUMN_ID = "id";
    static final String USER_TABLE_COLUMN_USER_ID = "userId";
    static final String USER_TABLE_COLUMN_USER_TOKEN = "userToken";
    static final String USER_TABLE_COLUMN_NICKNAME = "nickName";
    static final String USER_TABLE_COLUMN_HEADIMAGE = "headImage";
    static final String USER_TABLE_COLUMN_SEX = "sexType";
    static final String USER_TABLE_COLUMN_PHONE = "mobilePhone";
    static final String USER_TABLE_COLUMN_PLATFORM_TYPE = "platFormType";
    static final String USER_TABLE_COLUMN_PLATFORMUID = "platFormUid";


    /**
     * Returns every row. The manager reads only the first, relying on its insert having cleared
     * the table beforehand.
     */
    public static final String SELECT_USER_INFO_SQL = "select * from  "+USER_TABLE_NAME;

    final static String DB_NAME = "yxldb";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade for databases created at an older
     * version.
     */
    final static int DB_VERSION = 1;

    // 创建用户表
    private final String CREATE_USER_TABLE_SQL =
            "create table if not exists "+USER_TABLE_NAME+" ("
                    +USER_TABLE_COLUMN_ID+" integer PRIMARY KEY AUTOINCREMENT,"
                    +USER_TABLE_COLUMN_USER_ID+" varchar(100),"
                    +USER_TABLE_COLUMN_USER_TOKEN+" varchar(100),"
                    +USER_TABLE_COLUMN_NICKNAME+" varchar(100),"
                    +USER_TABLE_COLUMN_HEADIMAGE+" text,"
                    +USER_TABLE_COLUMN_SEX+" integer default 1,"
                    +USER_TABLE_COLUMN_PLATFORMUID+" varchar(100),"
                    +USER_TABLE_COLUMN_PLATFORM_TYPE+" integer,"
                    +USER_TABLE_COLUMN_PHONE+" varchar(20)"
            +")";

    public DatabaseSQlite(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Any SQL error is printed and swallowed, so a failed create leaves the helper usable but
        // without the table.
        try {
            db.execSQL(CREATE_USER_TABLE_SQL);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reruns the create statement. Because it uses if not exists, an existing table keeps its
        // old columns and rows.
        onCreate(db);
    }
}
