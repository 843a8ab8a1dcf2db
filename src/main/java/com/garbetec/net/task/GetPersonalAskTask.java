/*
 * Fetches one page of Q&A entries from the server and returns the parsed PersonQuestionEntity list
 * through a CommonCallback. A flag chooses between the question list and the answer list. doRun
 * checks the context and the network, then builds a JSON body from the shared base parameters plus
 * an offset taken from the task's object. It posts that body through the inherited httpPost. The
 * anonymous IHttpCallback parses the reply envelope (code, then data, then list) and turns each
 * outcome into one onCallback call when a callback is set.
 */
package com.garbetec.net.task;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garbetec.entity.PersonQuestionEntity;
import com.garbetec.net.callback.CommonCallback;
import com.garbetec.net.manager.KmConfiguration;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.DeviceTools;
import com.garbetec.utils.GsonUtils;
import com.garbetec.utils.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPersonalAskTask<T, R> extends BaseNetTask<T, R> {
    static final String TAG = GetPersonalAskTask.class.getSimpleName();
    /**
     * May be null; every path that reports a result checks it first, so a null callback only
     * silences the task.
     */
    private final CommonCallback<List<PersonQuestionEntity>> mCallback;
    /**
     * Set once in the constructor: true posts to listQaQuestion, false posts to listQaAnswer.
     */
    boolean mIsQuestion = false;//是否是问答的问题列表，反之是回答列表

    public GetPersonalAskTask(Context context, T objectData, boolean isQuestion, CommonCallback<List<PersonQuestionEntity>> callback) {
        super(context, KmConfiguration.RunTaskGroupLevel.NORMAL, TAG, objectData);
        mCallback = callback;
        mIsQuestion = isQuestion;
    }

    @Override
    public <R> R doRun(T object) {
        // A null context ends the task at once with null and, unlike the network case below, no
        // callback.
        if (null == mContext) {
            return null;
        }
        // When the network check fails, the callback gets false with the text "network is unable"
        // and no request is made.
        if (!DeviceTools.networkIsAvaliable(mContext)) {
            if (mCallback != null) {
                mCallback.onCallback(false, null,"network is unable");
            }
            return null;
        }
        JSONObject params = new JSONObject();
        // Fills params with the common request fields first, so the offset is added on top of
        // them.
        formateBaseHttpReqParams(mContext, params);

        try {
            // A null mObject is sent as offset "0"; otherwise its String.valueOf text is sent, so
            // an Integer 20 becomes "20".
            params.put("offset", BaseTools.wrap2EmptyString(mObject == null ? "0" : String.valueOf(mObject)));
            String requestBodyParamString = params.toString();


            this.httpPost(mIsQuestion ? "http://api.host.example/smallProgram/my/listQaQuestion" : "http://api.host.example/smallProgram/my/listQaAnswer", requestBodyParamString,
                    new IHttpCallback() {

                        @Override
                        public void onResponseCallback(boolean isSuccess, String resData, String errCode, String msg) {
                            // Logs the raw body under the tag "test" before any check is made on
                            // it.
                            Logger.e("test",resData);
                            if (isSuccess) {
                                if (!TextUtils.isEmpty(resData)) {
                                    // 1。判断code码
                                    // 2。若data为空，返回，若不是，则继续向下执行
                                    try {
                                        JSONObject jsonObject = new JSONObject(resData);
                                        // getInt throws when "code" is missing or not numeric; the
                                        // catch below then reports the exception message.
                                        int status = jsonObject.getInt("code");
                                        if (status == NET_OK_CODE) {
                                            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                            if (dataJsonObject == null) {
                                                if (mCallback != null) {
                                                    mCallback.onCallback(false,null, null);
                                                }
                                                return;
                                            }
                                            // getString hands back the "list" array as JSON text
                                            // so Gson can map it to entities; a missing "list" key
                                            // throws into the catch.
                                            String dataString=dataJsonObject.getString("list");
                                            List<PersonQuestionEntity> questionList = GsonUtils.GsonToList(dataString,new TypeToken<List<PersonQuestionEntity>>(){}.getType());
                                            if (mCallback != null) {
                                                // Only a non-empty list counts as success. An empty
                                                // or null list is reported as false with no data and
                                                // no message, so the caller cannot tell it apart
                                                // from a missing data object.
                                                if (questionList != null && questionList.size() > 0) {
                                                    mCallback.onCallback(true,questionList,null);
                                                } else {
                                                    mCallback.onCallback(false,null,null);
                                                }
                                            }
                                        } else {
                                            if (mCallback != null) {
                                                // A non-OK code passes the server's "message" field
                                                // as the failure text, or an empty string if that
                                                // field is absent.
                                                mCallback.onCallback(false,null,jsonObject.optString("message"));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Any JSON or Gson failure is reported with the exception
                                        // message, which may itself be null.
                                        if (null != mCallback) {
                                            mCallback.onCallback(false,null,e.getMessage());
                                        }
                                    }
                                } else {
                                    if (mCallback != null) {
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
            // An exception while building the body is only printed: the callback is not told, and
            // control falls through to super.doRun.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached whether or not the post worked; the entity list reaches the caller only through
        // mCallback.
        return super.doRun(object);
    }

}
