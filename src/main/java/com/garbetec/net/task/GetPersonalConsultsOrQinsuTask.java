/*
 * Fetches one page of either the confide list or the consultation list, filtered by an order
 * status, and delivers PersonConsultEntity items through a CommonCallback. doRun stops early when
 * there is no context or no network, and reports the network case to the callback. Otherwise it
 * merges the base request fields with offset and orderStatus and posts the JSON to the endpoint
 * picked by the flag. The response callback checks the envelope's code, reads data.list and maps
 * it with Gson. Every outcome, including parse errors, becomes a single success or failure call on
 * mCallback.
 */
package com.garbetec.net.task;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garbetec.entity.OrderStatusEnum;
import com.garbetec.entity.PersonConsultEntity;
import com.garbetec.net.callback.CommonCallback;
import com.garbetec.net.manager.KmConfiguration;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.DeviceTools;
import com.garbetec.utils.GsonUtils;
import com.garbetec.utils.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPersonalConsultsOrQinsuTask<T, R> extends BaseNetTask<T, R> {
    static final String TAG = GetPersonalConsultsOrQinsuTask.class.getSimpleName();
    /**
     * May be null; each report is guarded, so a task without a callback still sends the request
     * but reports nothing.
     */
    private final CommonCallback<List<PersonConsultEntity>> mCallback;
    /**
     * true posts to listConfide, false posts to listConsultation.
     */
    boolean mIsQinsu = false;//是否请求倾诉列表，反之是咨询列表
    /**
     * Its getStatus value is sent as orderStatus, so it must be non-null for a request to go out.
     */
    private final OrderStatusEnum mOrderStatusEnum;

    public GetPersonalConsultsOrQinsuTask(Context context, T objectData, boolean isQinsu, OrderStatusEnum orderStatusEnum, CommonCallback<List<PersonConsultEntity>> callback) {
        super(context, KmConfiguration.RunTaskGroupLevel.NORMAL, TAG, objectData);
        mCallback = callback;
        mIsQinsu = isQinsu;
        mOrderStatusEnum = orderStatusEnum;
    }

    @Override
    public <R> R doRun(T object) {
        // A null context returns null without a callback.
        if (null == mContext) {
            return null;
        }
        // Offline, the callback receives false and "network is unable", and no request is built.
        if (!DeviceTools.networkIsAvaliable(mContext)) {
            if (mCallback != null) {
                mCallback.onCallback(false, null,"network is unable");
            }
            return null;
        }
        JSONObject params = new JSONObject();
        formateBaseHttpReqParams(mContext, params);

        try {
            // There is no null guard here: String.valueOf turns a null mObject into the text
            // "null", which is then sent as the offset.
            params.put("offset", BaseTools.wrap2EmptyString(String.valueOf(mObject)));
            // A null mOrderStatusEnum throws a NullPointerException here. The outer catch only
            // prints it, so nothing is posted and the callback is never called.
            params.put("orderStatus", BaseTools.wrap2EmptyString(String.valueOf(mOrderStatusEnum.getStatus())));
            String requestBodyParamString = params.toString();


            this.httpPost(mIsQinsu?" http://api.host.example/smallProgram/my/listConfide":" http://api.host.example/smallProgram/my/listConsultation", requestBodyParamString,
                    new IHttpCallback() {

                        @Override
                        public void onResponseCallback(boolean isSuccess, String resData, String errCode, String msg) {
                            // Dumps the raw reply under the tag "test" before validation.
                            Logger.e("test",resData);
                            if (isSuccess) {
                                if (!TextUtils.isEmpty(resData)) {
                                    // 1。判断code码
                                    // 2。若data为空，返回，若不是，则继续向下执行
                                    try {
                                        JSONObject jsonObject = new JSONObject(resData);
                                        // A missing or non-numeric "code" throws, and the catch
                                        // below reports the exception message.
                                        int status = jsonObject.getInt("code");
                                        if (status == NET_OK_CODE) {
                                            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                            if (dataJsonObject == null) {
                                                if (mCallback != null) {
                                                    mCallback.onCallback(false,null, null);
                                                }
                                                return;
                                            }
                                            // The "list" array comes back as JSON text for Gson;
                                            // if the key is missing, the exception goes to the
                                            // catch.
                                            String dataString=dataJsonObject.getString("list");
                                            List<PersonConsultEntity> personConsultEntityList = GsonUtils.GsonToList(dataString,new TypeToken<List<PersonConsultEntity>>(){}.getType());
                                            if (mCallback != null) {
                                                // Success requires at least one entity. A null or
                                                // empty result is reported as false with null data
                                                // and a null message.
                                                if (personConsultEntityList != null && personConsultEntityList.size() > 0) {
                                                    mCallback.onCallback(true,personConsultEntityList,null);
                                                } else {
                                                    mCallback.onCallback(false,null,null);
                                                }
                                            }
                                        } else {
                                            if (mCallback != null) {
                                                // For a non-OK code, the server's "message" is
                                                // forwarded, or "" when it is absent.
                                                mCallback.onCallback(false,null,jsonObject.optString("message"));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Malformed JSON or a Gson mapping failure is reported
                                        // with e.getMessage(), which may be null.
                                        if (null != mCallback) {
                                            mCallback.onCallback(false,null,e.getMessage());
                                        }
                                    }
                                } else {
                                    if (mCallback != null) {
                                        // A successful transport with an empty body is reported as
                                        // "empty data".
                                        mCallback.onCallback(false,null,"empty data");
                                    }
                                }
                            } else {
                                if (mCallback != null) {
                                    mCallback.onCallback(false,null,msg);
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            // Errors from building the body are printed only; no callback fires and execution
            // continues to super.doRun.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The return value does not carry the list; results arrive only through mCallback.
        return super.doRun(object);
    }

}
