/*
 * Sends a new nickname to the customer update endpoint and reports a Boolean result through the
 * callback. doRun stringifies the task's stored object, so a null object becomes the text "null"
 * before it is wrapped and sent. The response handler separates transport failure, empty body,
 * non-OK code and parse errors, and reports each with its own message, while success reports true.
 * The value doRun returns comes from the base class.
 */
package com.garbetec.net.task;

import android.content.Context;
import android.text.TextUtils;

import com.garbetec.net.callback.CommonCallback;
import com.garbetec.net.manager.KmConfiguration;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.DeviceTools;
import com.garbetec.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestModifyNickNameTask<T, R> extends BaseNetTask<T, R> {
    static final String TAG = RequestModifyNickNameTask.class.getSimpleName();
    /**
     * Receives true on success; on every failure the value is null and the third argument carries
     * the reason.
     */
    private final CommonCallback<Boolean> mCallback;
    boolean mIsQinsu = false;

    public RequestModifyNickNameTask(Context context, T objectData, CommonCallback<Boolean> callback) {
        super(context, KmConfiguration.RunTaskGroupLevel.NORMAL, TAG, objectData);
        mCallback = callback;
    }

    @Override
    public <R> R doRun(T object) {
        // With no context this returns quietly without invoking the callback, unlike the network
        // check below.
        if (mContext == null) {
            return null;
        }

        if (!DeviceTools.networkIsAvaliable(mContext)) {
            if (mCallback != null) {
                mCallback.onCallback(false, null, "network is unable");
            }
            return null;
        }

        JSONObject params = new JSONObject();
        formateBaseHttpReqParams(mContext, params);

        try {
            // Reads mObject, not the object parameter passed to doRun.
            String nickName = String.valueOf(mObject);
            params.put("nickName", BaseTools.wrap2EmptyString(nickName));

            String bodyReqParam = params.toString();
            httpPost("http://dev.backend.example/smallProgram/constomer/updateInfo", bodyReqParam, new IHttpCallback() {
                @Override
                public void onResponseCallback(boolean isSuccess, String resData, String errCode, String msg) {
                    Logger.e("test", resData);
                    if (isSuccess) {
                        if (TextUtils.isEmpty(resData)) {
                            if (mCallback != null) {
                                mCallback.onCallback(false, null, "empty data");
                            }
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(resData);
                            // On a non-OK code the server's own message field is forwarded;
                            // optString yields an empty string when it is absent.
                            if (jsonObject.getInt("code") == NET_OK_CODE) {
                                if (mCallback != null) {
                                    mCallback.onCallback(true, true, null);
                                }
                            } else {
                                if (mCallback != null) {
                                    mCallback.onCallback(false, null, jsonObject.optString("message"));
                                }
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing code field ends here, and the exception
                            // message is passed on.
                            e.printStackTrace();
                            if (mCallback != null) {
                                mCallback.onCallback(false, null, e.getMessage());
                            }
                        }
                    } else {
                        // A transport failure forwards the msg supplied by httpPost.
                        if (mCallback != null) {
                            mCallback.onCallback(false, null, msg);
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is whatever BaseNetTask.doRun returns for the same object.
        return super.doRun(object);
    }
}
