/*
 * Static helpers shared across screens: a single background executor, a login check that can open
 * the login screen, base conversion, regex searches, reflective field copying, and null-checked
 * wrappers around starting activities. The executor is the only state; it is created once when the
 * class loads and is shared by all callers.
 */
package com.garbetec.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garbetec.activity.LoginActivity;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.entity.UserInfo;

import java.lang.reflect.Field;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseTools {

    /**
     * Matches one or more ASCII letters, digits or '#'. It is not anchored, so with find it
     * matches any such run inside a longer string.
     */
    public final static String AZ09REG = "[a-zA-Z0-9#]+";


    /**
     * One worker thread, so tasks submitted here run one at a time in submission order, and a long
     * task delays every later one.
     */
    private static final ExecutorService mThreadManager = Executors.newSingleThreadExecutor();

    public static final ExecutorService getThreadManager() {
        return mThreadManager;
    }

    /**
     * 如果为空，或者null都包装成空字符串“”
     *
     * @param sourceString
     * @return
     */
    public static String wrap2EmptyString(String sourceString) {

        return TextUtils.isEmpty(sourceString) ? "" : sourceString;
    }

    /**
     * 判断是否登录
     * @param context
     * @param goLogin 是否去登录
     * @return
     */
    public static boolean isLogin(Context context,Boolean goLogin){
        UserInfo userInfo = BaseApplicaiton.getApplication().getUserInfo();
        // goLogin is unboxed, so it must not be null. A user counts as logged in exactly when the
        // cached userId is non-null; an empty userId still counts.
        if(goLogin&&userInfo.getUserId()==null){
            // 存储的userId执行为null，那么执行登录跳转
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return false;
        }
        return userInfo.getUserId()!=null;
    }

    // 把10进制数字转成N进制
    static String convertFrom102N(long targetNumber, int radix) {
        // Digits come out least significant first, so a stack reverses them. For 255 in radix 16:
        // 255 % 16 = 15 gives 'f', then 15 % 16 = 15 gives 'f', then 0 stops the loop, producing
        // "ff".
        Long rest = targetNumber;
        Stack<Character> stack = new Stack<>();
        StringBuilder result = new StringBuilder(0);
        // There are 62 symbols, so radix must be between 2 and 62. A negative number gives a
        // negative remainder and an index outside the array.
        char[] array = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        while (rest != 0) {
            stack.add(array[(new Long(rest % radix)).intValue()]);
            rest = rest / radix;
        }
        while (!stack.isEmpty()) {
            result.append(stack.pop());
        }
        // Zero never enters the loop, so the empty result is mapped to "0".
        return result.length() == 0 ? "0" : result.toString();
    }


    /**
     * 从一个字符串是否可以找到一个正则表达式对用的result
     *
     * @param targetString 目标字符串
     * @param reglarString 正则表达式
     * @return true找到了，那么输出信息通过getMatchResultFromString获取
     */
    public static boolean matcherRegFromString(String targetString, String reglarString) {

        Pattern pattern = Pattern.compile(reglarString);
        Matcher matcher = pattern.matcher(targetString);
        // find searches anywhere in the string rather than requiring the whole string to match.
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * 从一个字符串获取第X个符合正则表达式的内容
     *
     * @param targetString 目标字符串
     * @param reglarString 正则表达式
     * @param index        序号
     * @return
     */
    public static String getMatchResultFromString(String targetString, String reglarString, int index) {
        String result = "";
        Pattern pattern = Pattern.compile(reglarString);
        if (pattern != null) {

            Matcher matcher = pattern.matcher(targetString);
            int findCount = 0;
            // 此方法进行迭代查找匹配字符串,知道没有匹配
            while (matcher != null && matcher.find()) {
                // index is zero-based. For "a1b22c333" with "\\d+" and index 1, the matches are 1,
                // 22 and 333, so "22" is returned. An index beyond the last match leaves the empty
                // string.
                if (findCount == index) {
                    result = matcher.group();
                    break;
                }
                findCount++;
            }
        }
        return result;
    }

    /**
     * 从sourceObj复制属性到targetObj，要求有相同的class对象
     *
     * @param sourceObj
     * @param targetObj
     * @param clazz
     */
    public static void cpoyObjAttr(Object sourceObj, Object targetObj, Class<?> clazz) {
        if (sourceObj == null || targetObj == null)
            return;
        try {
            // Only the fields declared on clazz itself; the recursive call below walks up the
            // superclasses until Object. Both objects must be instances of clazz. Otherwise
            // Field.get or set throws IllegalArgumentException, which is printed and ends the copy
            // part-way.
            Field[] fields = clazz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                fields[i].setAccessible(true);
                Object sourceValue = fields[i].get(sourceObj);
                // Values are assigned by reference, so mutable field objects end up shared between
                // source and target.
                fields[i].set(targetObj, sourceValue);
            }
            if (clazz.getSuperclass() != Object.class)
                cpoyObjAttr(sourceObj, targetObj, clazz.getSuperclass());

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转到某一个activity
     *
     * @param activity
     * @param clazz
     */
    public static void startActivity(Activity activity, Class<?> clazz) {
        // A null activity or class makes these overloads do nothing rather than throw.
        if (activity != null && clazz != null) {
            Intent intent = new Intent(activity, clazz);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到某一个activity，并且带有参数
     *
     * @param activity
     * @param clazz
     * @param bundle
     */
    public static void startActivity(Context activity, Class<?> clazz, Bundle bundle) {
        if (activity != null && clazz != null) {
            Intent intent = new Intent(activity, clazz);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    public static void startActivity(Context activity, Class<?> clazz, String keyName, String value) {
        if (activity != null && clazz != null) {
            Intent intent = new Intent(activity, clazz);
            intent.putExtra(keyName, value);
            activity.startActivity(intent);
        }
    }


    /**
     * 跳转到某一个activity，带有回调
     *
     * @param activity
     * @param clazz
     */
    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode) {
        if (activity != null && clazz != null) {
            Intent intent = new Intent(activity, clazz);
            // The result arrives in the calling activity's onActivityResult with this requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 跳转到某一个activity，并且带有参数,带有回调
     *
     * @param activity
     * @param clazz
     * @param bundle
     */
    public static void startActivityForResult(Activity activity, Class<?> clazz, Bundle bundle, int requestCode) {
        if (activity != null && clazz != null) {
            Intent intent = new Intent(activity, clazz);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, String keyName, String value, int requestCode) {
        if (activity != null && clazz != null) {
            Intent intent = new Intent(activity, clazz);
            intent.putExtra(keyName, value);
            activity.startActivityForResult(intent, requestCode);
        }
    }


}
