/*
 * Opens my_database.db and, on first creation, builds table t_person, holding an hx_id, a name and
 * an image string per row.
 */
package com.garbetec.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//创建数据库，创建表
public class HxDBHelper extends SQLiteOpenHelper {

    public HxDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static final String DB_NAME = "my_database.db";
    public static final int DB_VERSION = 1;

    public static final String TABLE_NAME = "t_person";
    public static final String HID = "hx_id";
    public static final String NAME = "name";
    public static final String IMAGE = "image";


    @Override
    public void onCreate(SQLiteDatabase db) {
        // A plain create table without if not exists works here because SQLiteOpenHelper only
        // calls onCreate when the database file is new.
        String sql = "create table "
                + TABLE_NAME
                + "(_id integer primary key autoincrement, "
                + HID + " varchar, "
                + NAME + " varchar, "
                + IMAGE + " varchar)";
        //执行创建表的操作
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
