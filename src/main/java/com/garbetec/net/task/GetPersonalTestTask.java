/*
 * Fetches one page of test-paper entries filtered by an order status and passes the parsed
 * PersonTestEntity list to a CommonCallback. After the context and network checks, doRun combines
 * the base request fields with offset and orderStatus and posts them to listTestPaper. The
 * anonymous IHttpCallback reads the envelope's code, then data.list, and maps the list with Gson.
 * Each outcome becomes one success or failure call when a callback is present. doRun returns null
 * on the early exits and otherwise the superclass doRun result.
 */
package com.garbetec.net.task;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garbetec.entity.OrderStatusEnum;
import com.garbetec.entity.PersonTestEntity;
import com.garbetec.net.callback.CommonCallback;
import com.garbetec.net.manager.KmConfiguration;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.DeviceTools;
import com.garbetec.utils.GsonUtils;
import com.garbetec.utils.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPersonalTestTask<T, R> extends BaseNetTask<T, R> {
    static final String TAG = GetPersonalTestTask.class.getSimpleName();
    /**
     * May be null; all reporting is guarded, so a task without a callback still sends the request
     * silently.
     */
    private final CommonCallback<List<PersonTestEntity>> mCallback;
    boolean mIsQinsu = false;
    /**
     * Provides the orderStatus value and must be non-null for the request to be sent.
     */
    private final OrderStatusEnum mOrderStatusEnum;

    public GetPersonalTestTask(Context context, T objectData, boolean isQinsu, OrderStatusEnum orderStatusEnum, CommonCallback<List<PersonTestEntity>> callback) {
        super(context, KmConfiguration.RunTaskGroupLevel.NORMAL, TAG, objectData);
        mCallback = callback;
        mIsQinsu = isQinsu;
        mOrderStatusEnum = orderStatusEnum;
    }

    @Override
    public <R> R doRun(T object) {
        // A missing context makes the task return null without any callback.
        if (null == mContext) {
            return null;
        }
        // Offline, the callback gets false and "network is unable", and no body is built.
        if (!DeviceTools.networkIsAvaliable(mContext)) {
            if (mCallback != null) {
                mCallback.onCallback(false, null,"network is unable");
            }
            return null;
        }
        JSONObject params = new JSONObject();
        // Base request fields are written first; the task-specific keys are added afterwards.
        formateBaseHttpReqParams(mContext, params);

        try {
            // The offset is String.valueOf(mObject): an Integer 60 is sent as "60" and a null
            // object as "null".
            params.put("offset", BaseTools.wrap2EmptyString(String.valueOf(mObject)));
            // A null mOrderStatusEnum throws a NullPointerException that only the outer catch
            // sees. In that case nothing is posted and the callback stays silent.
            params.put("orderStatus", BaseTools.wrap2EmptyString(String.valueOf(mOrderStatusEnum.getStatus())));
            String requestBodyParamString = params.toString();


            // Always this single endpoint; the boolean given to the constructor does not change
            // it.
            this.httpPost("http://api.host.example/smallProgram/my/listTestPaper", requestBodyParamString,
                    new IHttpCallback() {

                        @Override
                        public void onResponseCallback(boolean isSuccess, String resData, String errCode, String msg) {
                            // Logs the unvalidated reply under the tag "test".
                            Logger.e("test",resData);
                            if (isSuccess) {
                                if (!TextUtils.isEmpty(resData)) {
                                    // 1。判断code码
                                    // 2。若data为空，返回，若不是，则继续向下执行
                                    try {
                                        JSONObject jsonObject = new JSONObject(resData);
                                        // A missing or non-numeric "code" throws into the catch,
                                        // which reports the exception message.
                                        int status = jsonObject.getInt("code");
                                        if (status == NET_OK_CODE) {
                                            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                            if (dataJsonObject == null) {
                                                if (mCallback != null) {
                                                    mCallback.onCallback(false,null, null);
                                                }
                                                return;
                                            }
                                            // The "list" array is read back as JSON text for Gson;
                                            // without that key an exception is thrown.
                                            String dataString=dataJsonObject.getString("list");
                                            List<PersonTestEntity> testList = GsonUtils.GsonToList(dataString,new TypeToken<List<PersonTestEntity>>(){}.getType());
                                            if (mCallback != null) {
                                                // At least one test paper is needed for success. A
                                                // null or empty list yields false with null data and
                                                // a null message.
                                                if (testList != null && testList.size() > 0) {
                                                    mCallback.onCallback(true,testList,null);
                                                } else {
                                                    mCallback.onCallback(false,null,null);
                                                }
                                            }
                                        } else {
                                            if (mCallback != null) {
                                                // A non-OK code passes the server "message", or ""
                                                // if it is absent.
                                                mCallback.onCallback(false,null,jsonObject.optString("message"));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Bad JSON or a Gson failure is reported with the
                                        // exception message, which may be null.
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
            // Exceptions while building the body are printed only; no callback is made before
            // super.doRun runs.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The test-paper list reaches callers only through mCallback.
        return super.doRun(object);
    }

}
