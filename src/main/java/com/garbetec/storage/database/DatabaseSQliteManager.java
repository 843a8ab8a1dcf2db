/*
 * Keeps one process-wide manager that stores a single user in the SQLite table defined by
 * DatabaseSQlite and reads it back. init must be called before getInstance, which otherwise
 * returns null. The first context passed wins, and later init calls reuse the same instance.
 * Writes replace the whole table with one row and, on success, notify java.util.Observable
 * observers with the saved UserInfo. Conversion helpers map UserInfo fields to and from the shared
 * column names.
 */
package com.garbetec.storage.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garbetec.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 类的描述：数据库管理类
 */
public class DatabaseSQliteManager extends Observable{

    // 管理类单例
    private static DatabaseSQliteManager mDatabaseSQliteManager = null;
    // 本地数据库链接的单例
    private static DatabaseSQlite mDatabaseSQlite = null;

    private Context mAppContext = null;

    // 观察者列表
    private List<Observer> mWatcher = new ArrayList<>();


    /**
     * The helper is static and is only created with a non-null context. With a null context, every
     * query below returns its empty result: false or null.
     */
    private DatabaseSQliteManager(Context context){
        if(context!=null){
            mDatabaseSQlite = new DatabaseSQlite(context);
        }
        mAppContext = context;
    }


    /**
     * 初始化数据库管理器
     * @param context  上下文对象默认大多时候传递的都是application的对象
     */
    public static DatabaseSQliteManager init(Context context){
        if(mDatabaseSQliteManager==null){
            mDatabaseSQliteManager = new DatabaseSQliteManager(context);
        }
        return mDatabaseSQliteManager;
    }


    /**
     * 获取管理的单例
     * @return
     */
    public static DatabaseSQliteManager getInstance(){
        return mDatabaseSQliteManager;
    }


    /**
     * 保存user
     * @param userInfo  待保存的user
     */
    private boolean insertUserInfo(UserInfo userInfo){
        boolean result = false;
        try{
            if(mAppContext!=null&&userInfo!=null) {
                if(mDatabaseSQlite!=null) {
                    SQLiteDatabase sqLiteDatabase = mDatabaseSQlite.getWritableDatabase();
                    if(sqLiteDatabase.isOpen()){
                        // Deleting all rows first keeps the table at one user, so the select-all
                        // query's first row is the user saved here.
                        sqLiteDatabase.delete(DatabaseSQlite.USER_TABLE_NAME,null,null);
                        sqLiteDatabase.insert(DatabaseSQlite.USER_TABLE_NAME,null,convertUserInfo2Values(userInfo));
                        result = true;
                    }
                    // Returning from inside try still runs the finally block, so observers are
                    // notified before the caller sees true.
                    return result;
                }
                return false;
            }
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }finally {
            if (result){
                // Observable.notifyObservers does nothing unless setChanged was called first.
                setChanged();
                notifyObservers(userInfo);
            }
        }

        return result;
    }


    /**
     * 查询user
     * @return
     */
    private UserInfo getUserInfo(){
        UserInfo res = null;
        try{
            if(mAppContext!=null) {
                if(mDatabaseSQlite!=null) {
                    SQLiteDatabase sqLiteDatabase = mDatabaseSQlite.getWritableDatabase();
                    if(sqLiteDatabase.isOpen()){
                        // The third argument is a CancellationSignal; null means the query cannot
                        // be cancelled.
                        Cursor cursor = sqLiteDatabase.rawQuery(DatabaseSQlite.SELECT_USER_INFO_SQL,null,null);
                        if(cursor!=null&&!cursor.isClosed()&&cursor.getCount()>0) {
                            // The cursor must be moved to a row before reading columns. With an
                            // empty table, no context, or an exception, the method returns null.
                            cursor.moveToFirst();
                            res = convertRows2UserInfo(cursor);
                        }
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return res;
    }


    /**
     * 将userInfo对象转为value插入对象
     * @param userInfo
     * @return
     */
    private ContentValues convertUserInfo2Values(UserInfo userInfo){

        // The id column is left out, so AUTOINCREMENT assigns it on insert.
        ContentValues ret = new ContentValues();

        // Appending "" turns a null head image into the text null in the stored value.
        ret.put(DatabaseSQlite.USER_TABLE_COLUMN_HEADIMAGE,userInfo.getHeadImage()+"");
        ret.put(DatabaseSQlite.USER_TABLE_COLUMN_NICKNAME,userInfo.getNickName());
        ret.put(DatabaseSQlite.USER_TABLE_COLUMN_PHONE,userInfo.getMobile());
        ret.put(DatabaseSQlite.USER_TABLE_COLUMN_PLATFORM_TYPE,userInfo.getPlatFormType());
        ret.put(DatabaseSQlite.USER_TABLE_COLUMN_SEX,userInfo.getSexType());
        ret.put(DatabaseSQlite.USER_TABLE_COLUMN_PLATFORMUID,userInfo.getPlatFormUid());
        ret.put(DatabaseSQlite.USER_TABLE_COLUMN_USER_ID,userInfo.getUserId());
        ret.put(DatabaseSQlite.USER_TABLE_COLUMN_USER_TOKEN,userInfo.getUserToken());

        return ret;
    }


    /**
     * 将rows转为对象
     * @param rows
     * @return
     */
    private UserInfo convertRows2UserInfo(Cursor rows){
        UserInfo ret = new UserInfo();
        if(rows!=null&&!rows.isClosed()) {
            // Expects the cursor already positioned on a row, as getUserInfo does with
            // moveToFirst.
            ret.setId(rows.getInt(rows.getColumnIndex(DatabaseSQlite.USER_TABLE_COLUMN_ID)));
            ret.setUserId(rows.getString(rows.getColumnIndex(DatabaseSQlite.USER_TABLE_COLUMN_USER_ID)));
            ret.setUserToken(rows.getString(rows.getColumnIndex(DatabaseSQlite.USER_TABLE_COLUMN_USER_TOKEN)));
            // The integer sex column comes back as its decimal string, so 1 becomes "1". Platform
            // type below is likewise read as a string from an integer column.
            ret.setSexType(String.valueOf(rows.getInt(rows.getColumnIndex(DatabaseSQlite.USER_TABLE_COLUMN_SEX))));
            ret.setHeadImage(rows.getString(rows.getColumnIndex(DatabaseSQlite.USER_TABLE_COLUMN_HEADIMAGE)));
            ret.setMobile(rows.getString(rows.getColumnIndex(DatabaseSQlite.USER_TABLE_COLUMN_PHONE)));
            ret.setNickName(rows.getString(rows.getColumnIndex(DatabaseSQlite.USER_TABLE_COLUMN_NICKNAME)));
            ret.setPlatFormType(rows.getString(rows.getColumnIndex(DatabaseSQlite.USER_TABLE_COLUMN_PLATFORM_TYPE)));
            ret.setPlatFormUid(rows.getString(rows.getColumnIndex(DatabaseSQlite.USER_TABLE_COLUMN_PLATFORMUID)));
        }
        return ret;
    }
}
