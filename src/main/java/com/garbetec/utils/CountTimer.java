/*
 * Drives a countdown on a verification-code TextView. onTick disables the view and shows the
 * seconds left; onFinish re-enables it with the request text. The constructors without an explicit
 * duration use 60 seconds, ticking every second. isShowFlg switches to the retry wording and must
 * be called before start to affect the first tick.
 */
package com.garbetec.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.garbetec.R;

/**
 * 类的描述：倒计时窗口继承此类即可，默认实现等待时间完成后设置窗口为可点击
 */
public class CountTimer extends CountDownTimer {

    // 单位毫秒,再get验证码时候会用到此倒计时时间
    public static final int TIME_COUNT = 60*1000;

    private TextView btn;
    private Context context;
    boolean isShowBg=true;
   boolean isRetry=false;
    private int normalColor;
    private int timingColor;

    private String text;

    public CountTimer(TextView btn, int endStrRid){
        super(TIME_COUNT, 1000);
        this.btn = btn;
        // The button's own context is used for colour lookups until isShowFlg replaces it.
        this.context = btn.getContext();
    }

    public CountTimer(long millisInFuture, long countDownInterval,TextView btn, int endStrRid) {
        super(millisInFuture, countDownInterval);

        this.btn = btn;
        this.context = btn.getContext();
    }

    public CountTimer(Context context, TextView btn){
        super(TIME_COUNT, 1000);
        this.btn = btn;
        this.context=context;
    }

    @Override
    public void onFinish() {
        // Only applied when positive. The field starts at 0, and the text colour is set to white
        // below in either case.
        if (normalColor > 0){
            btn.setTextColor(normalColor);
        }
        // 设置可点击
        if (isRetry){
            btn.setText("重新获取验证码");
            btn.setTextColor(ContextCompat.getColor(context,R.color.white));
        }else {
            btn.setText("获取验证码");
            btn.setTextColor(ContextCompat.getColor(context,R.color.white));
        }
        btn.setEnabled(true);
        if (isShowBg){
        }
    }
    public void isShowBg(boolean isShowBg){
        this.isShowBg=isShowBg;
    }
    String color="#999999";
    public void setColor(String color){
        this.color=color;
    }

    public void isShowFlg(boolean isRetry,Context context){
        this.isRetry=isRetry;
        this.context=context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setTextColor(ContextCompat.getColor(context,R.color.white));
        btn.setEnabled(false);
        if (isRetry){
            btn.setText("重新获取"+millisUntilFinished / 1000 + "秒");
        }else {
            // Integer division truncates, so 59500 ms left shows "59s", or "重新获取59秒" in retry
            // mode.
            btn.setText(millisUntilFinished / 1000 + "s");
        }
        if (isShowBg){
        }
    }
}
