/*
 * Requests a verification code for a mobile number, tagged with the code type given at
 * construction. doRun sends the number and type to the verification-code endpoint and returns a
 * Boolean built from res. Only the response handler sets res to true, when the envelope's code
 * equals NET_OK_CODE. There is no callback, so any failure leaves res false and shows only as a
 * stack trace.
 */
package com.garbetec.net.task;

import android.content.Context;
import android.text.TextUtils;

import com.garbetec.constants.ConstanUrl;
import com.garbetec.net.manager.KmConfiguration;
import com.garbetec.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 异步 获取验证码
 */
public class RequestVerfyCodeTask<T, R> extends BaseNetTask<T, R> {

    static final String TAG = RequestVerfyCodeTask.class.getSimpleName();
    /**
     * Starts false and is never reset, so a task object that once succeeded keeps reporting true.
     */
    boolean res = false;
    /**
     * One of the VERFYTYPE constants, sent as verfyCodeType.
     */
    private final int mVerfytype;

    public RequestVerfyCodeTask(Context context, T objectData, int verfytype) {
        super(context, KmConfiguration.RunTaskGroupLevel.NORMAL, TAG, objectData);
        mVerfytype = verfytype;
    }


    @Override
    public <R> R doRun(T object) {
        if (mContext == null) {
            return (R) Boolean.valueOf(res);
        }

        JSONObject params = new JSONObject();
        formateBaseHttpReqParams(mContext, params);
        try {
            // The object must be a String; another type throws ClassCastException, which is caught
            // below, and the result stays false.
            params.put("mobile", (String) object);
            params.put("verfyCodeType", mVerfytype);
            String bodyReqParam = params.toString();
            httpPost(ConstanUrl.getVerfyCode, bodyReqParam, new IHttpCallback() {
                @Override
                public void onResponseCallback(boolean isSuccess, String resData, String errCode, String msg) {
                    Logger.e("test", resData);
                    // Transport failures and empty bodies leave res unchanged.
                    if (!isSuccess) return;
                    if (TextUtils.isEmpty(resData)) return;
                    try {
                        JSONObject jsonObject = new JSONObject(resData);

                        if (jsonObject.getInt("code") == NET_OK_CODE) {
                            res = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The returned Boolean is the value res holds when execution reaches this line.
        return (R) Boolean.valueOf(res);
    }

    /**
     * Values for the constructor's verfytype argument.
     */
    public final class VERFYTYPE {
        public static final int NORMAL_LOGIN_TYPE = 1;     //普通登陆
        public static final int CHECK_OLD_PHONE_TYPE = 2;     //检查原来的手机号验证码
    }
}
