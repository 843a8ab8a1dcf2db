/*
 * Logs a user in with a mobile number and verification code. doRun checks the context, the input
 * and the network, then builds a JSON body from the base request parameters plus the login fields
 * and posts it to the login endpoint. The response handler parses the envelope and converts its
 * data field into a UserInfo. When that user has a non-empty id, it stores the user in LocalCache
 * and on the application object before reporting success. Every failure path reports false with a
 * null value through the optional callback, and doRun itself always returns null.
 */
package com.garbetec.net.task;

import android.content.Context;
import android.text.TextUtils;

import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.RequestUserInfo;
import com.garbetec.entity.UserInfo;
import com.garbetec.net.callback.CommonCallback;
import com.garbetec.net.manager.KmConfiguration;
import com.garbetec.storage.cache.LocalCache;
import com.garbetec.utils.DeviceTools;
import com.garbetec.utils.GsonUtils;
import com.garbetec.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 异步 登录
 */
public class RequestLoginTask<T, R> extends BaseNetTask<T, R> {
    static final String TAG = RequestLoginTask.class.getSimpleName();

    /**
     * Receives the login outcome; may be null, so every call site checks it before reporting.
     */
    private CommonCallback<UserInfo> mCallback;

    public RequestLoginTask(Context context, T objectData, CommonCallback<UserInfo> callback) {
        super(context, KmConfiguration.RunTaskGroupLevel.NORMAL, TAG, objectData);
        mCallback = callback;
    }


    @Override
    public <R> R doRun(T object) {

        // Fails with no message instead of throwing; the cast below needs a non-null object.
        if (mContext == null || object == null) {
            if (mCallback != null) {
                mCallback.onCallback(false, null, null);
            }
            return null;
        }

        if (!DeviceTools.networkIsAvaliable(mContext)) {
            if (mCallback != null) {
                mCallback.onCallback(false, null, "network is unable");
            }
            return null;
        }

        // The task object must be a RequestUserInfo; another type throws ClassCastException here,
        // outside the try block, so no callback fires.
        RequestUserInfo userInfo = (RequestUserInfo) object;

        JSONObject params = new JSONObject();
        // Common fields are added first, so a login field put afterwards replaces any common key
        // of the same name.
        formateBaseHttpReqParams(mContext, params);

        try {
            params.put("mobile", userInfo.getMobile());
            params.put("verfyCode", userInfo.getVerfyCode());
            // clientType and userType are fixed string codes sent on every login; only
            // platformType comes from the request object.
            params.put("clientType", "2");
            params.put("userType", "2");
            params.put("platformType", userInfo.getPlatFormType());
            String bodyReqParam = params.toString();
            httpPost(ConstanUrl.login, bodyReqParam, new IHttpCallback() {
                @Override
                public void onResponseCallback(boolean isSuccess, String resData, String errCode, String msg) {
                    Logger.e("test", resData);
                    // A transport failure or an empty body forwards the transport's msg as the
                    // error text.
                    if (!isSuccess || TextUtils.isEmpty(resData)) {
                        if (mCallback != null) {
                            mCallback.onCallback(false, null, msg);
                        }
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(resData);
                        // getInt throws if code is missing or not numeric, which lands in the
                        // catch below and reports failure.
                        if (jsonObject.getInt("code") == NET_OK_CODE) {
                            String dataString = jsonObject.getString("data");
                            UserInfo ret = GsonUtils.convert2Object(dataString, UserInfo.class);
                            // A successful envelope whose data has no userId still counts as
                            // failure, so nothing is cached.
                            if (ret == null || TextUtils.isEmpty(ret.getUserId())) {
                                if (mCallback != null) {
                                    mCallback.onCallback(false, null, null);
                                }
                                return;
                            }

                            // The user is persisted and set on the application before the
                            // callback, so a listener reacting to success already finds it stored.
                            LocalCache.saveUserInfo(mContext, ret);
                            BaseApplicaiton.getApplication().setUserInfo(ret);
                            if (mCallback != null) {
                                mCallback.onCallback(true, ret, "");
                            }
                        } else {
                            // A non-OK code reports the transport msg, not a message field read
                            // from the body.
                            if (mCallback != null) {
                                mCallback.onCallback(false, null, msg);
                            }
                        }
                    } catch (Exception e) {
                        if (mCallback != null) {
                            mCallback.onCallback(false, null, null);
                        }
                        e.printStackTrace();
                    }
                }
            });

        } catch (JSONException e) {
            if (mCallback != null) {
                mCallback.onCallback(false, null, null);
            }
            e.printStackTrace();
        } catch (Exception e) {
            if (mCallback != null) {
                mCallback.onCallback(false, null, null);
            }
            e.printStackTrace();
        }

        return null;
    }
}
