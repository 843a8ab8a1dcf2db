/*
 * Persists small values as strings in one private SharedPreferences file named by
 * USER_CACHE_DIRECTORY. saveData and getData do the raw string writes and reads, and the public
 * methods build on them. The user is stored as a JSON string under one key, and a first-launch
 * marker under another. Clearing the user writes an empty string, which reads back the same as a
 * key never written.
 */
package com.garbetec.storage.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garbetec.entity.UserInfo;
import com.garbetec.utils.GsonUtils;

/**
 * 类的描述：本地数据的缓存
 *   所有关于user本地数据的缓存通过此类进行
 */
public class LocalCache {

    // 本地缓存储存目录
    final static String USER_CACHE_DIRECTORY = "YXL_USER_LOCAL";
    // 是否首次启动程序
    final static String USER_CACHE_IS_FIRST_START_APP_KEY = "is_first_start_app";
    // 本地用户信息
    final static String USER_CACHE_USER_DATA_KEY = "local_user_info";

    /**
     * 保存本地数据
     * @param context
     * @param cacheName   本地缓存名称
     * @return 缓存结果，始终返回false
     */
    static boolean saveData(Context context, String cacheName, String keyName, String data) {

        boolean res = false;

        SharedPreferences sharedPreferences = context.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(keyName, data);
        // commit writes synchronously and its result is dropped; the apply after it then queues
        // the same editor's contents for an asynchronous write.
        editor.commit();
        editor.apply();

        return res;
    }

    /**
     * 从本地缓存读取数据
     * @param context   上下文
     * @param cacheName 本地缓存名称
     * @return          返回的数据
     */
    static String getData(Context context, String cacheName, String keyName) {

        String res = "";

        // The early return needs both names to be empty. A single empty name still goes on to the
        // SharedPreferences lookup, where a missing key yields the empty default.
        if (context == null || (TextUtils.isEmpty(cacheName)&&TextUtils.isEmpty(keyName))) {
            return res;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
        res = sharedPreferences.getString(keyName, "");
        return res;
    }


    /**
     * 保存user信息
     * @param context
     * @param userInfo
     */
    public static void saveUserInfo(Context context, UserInfo userInfo){

        if(context==null || userInfo==null){
            return;
        }

        // 进行缓存，采用json
        saveData(context,USER_CACHE_DIRECTORY,USER_CACHE_USER_DATA_KEY,GsonUtils.convert2JsonString(userInfo));
    }

    /**
     * 获取user信息，如果没有，返回的是一个情况空的user
     * @param context
     * @return
     */
    public static UserInfo getUserInfo(Context context){
        UserInfo res = new UserInfo();
        try{
            String userInfoString = getData(context,USER_CACHE_DIRECTORY,USER_CACHE_USER_DATA_KEY);
            // An empty string, from a cleared or never-saved user, skips parsing, so the caller
            // gets the blank UserInfo created above. A parse exception is printed and also leaves
            // that blank object.
            if(!TextUtils.isEmpty(userInfoString)){
                res = GsonUtils.convert2Object(userInfoString,UserInfo.class);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 清除user信息
     * @param context
     */
    public static void clearUserInfo(Context context){
        saveData(context,USER_CACHE_DIRECTORY,USER_CACHE_USER_DATA_KEY,"");
    }


    /**
     * 判断是否是首次启动的
     * @param context
     * @return
     */
    public static boolean getIsFirstStartApp(Context context){
        String isStarted = getData(context,USER_CACHE_DIRECTORY,USER_CACHE_IS_FIRST_START_APP_KEY);
        // True until saveIsFirstStartApp has stored "1". clearUserInfo writes a different key, so
        // clearing the user does not reset this marker.
        return TextUtils.isEmpty(isStarted);
    }

    /**
     * 保存程序已经被打开
     * @param context
     */
    public static void saveIsFirstStartApp(Context context){
        saveData(context,USER_CACHE_DIRECTORY,USER_CACHE_IS_FIRST_START_APP_KEY,"1");
    }
}
