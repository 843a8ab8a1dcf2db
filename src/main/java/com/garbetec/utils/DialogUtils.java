/*
 * Small Activity-bound helpers: one creates a ProgressDialog for the given activity, the other
 * shows a long Toast.
 */
package com.garbetec.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

public class DialogUtils {

    /**
     * 创建等待窗口
     */
    public static ProgressDialog createProgressDialog(Activity context,String title, String text) {
        return new ProgressDialog(context);
    }

    public static void showToast(Activity context,String message){
        Toast.makeText(context,message,Toast.LENGTH_LONG).show();
    }

}
