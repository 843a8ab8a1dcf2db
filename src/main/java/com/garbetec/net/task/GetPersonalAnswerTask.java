/*
 * Fetches one page of the user's answers. doRun runs as a NORMAL KmRunnable: it checks the context
 * and the network, builds the common parameters plus the page offset from the payload, and posts
 * them to GET_PERSONAL_ANSWER_URL. The IHttpCallback parses the reply and reports through
 * CommonCallback: true only with a non-empty list, otherwise false with an error text, null or
 * "empty data".
 */
package com.garbetec.net.task;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garbetec.entity.PersonAnswerEntity;
import com.garbetec.net.callback.CommonCallback;
import com.garbetec.net.manager.KmConfiguration;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.DeviceTools;
import com.garbetec.utils.GsonUtils;
import com.garbetec.utils.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPersonalAnswerTask<T, R> extends BaseNetTask<T, R>{
    static final String TAG = GetPersonalAnswerTask.class.getSimpleName();
    /**
     * May be null; every call to it is guarded.
     */
    private final CommonCallback<List<PersonAnswerEntity>> mCallback;
    boolean mIsQuestion = false;
    public GetPersonalAnswerTask(Context context, T objectData, boolean isQuestion, CommonCallback<List<PersonAnswerEntity>> callback) {
        // The NORMAL group makes TaskManager run this task on the shared cached pool.
        super(context, KmConfiguration.RunTaskGroupLevel.NORMAL, TAG, objectData);
        mCallback = callback;
        mIsQuestion = isQuestion;
    }
    @Override
    public <R> R doRun(T object) {

        if(mContext == null){
            return null;
        }

        if (!DeviceTools.networkIsAvaliable(mContext)) {//网络不可用
            if(mCallback != null){
                mCallback.onCallback(false, null, "network is unable");
            }
            return null;
        }
        JSONObject params = new JSONObject();
        formateBaseHttpReqParams(mContext, params);
        try {
            // A null payload sends offset "0"; otherwise its String.valueOf form is sent, so an
            // Integer 20 gives "20".
            params.put(PersonalConsultConstants.PAGEINDEX, BaseTools.wrap2EmptyString(mObject == null ? "0" : String.valueOf(mObject)));
            String requestBodyParamString = params.toString();
            httpPost(HttpConstants.GET_PERSONAL_ANSWER_URL, requestBodyParamString, new IHttpCallback() {
                @Override
                public void onResponseCallback(boolean isSuccess, String resData, String errCode, String msg) {
                    Logger.e("test",resData);
                    if(isSuccess){//http请求成功
                        // An empty body counts as a failure and is reported as "empty data".
                        if (!TextUtils.isEmpty(resData)){
                            try {
                                JSONObject jsonObject = new JSONObject(resData);
                                // getInt throws if "code" is missing or not a number; the catch
                                // below then reports the exception message.
                                int code = jsonObject.getInt(BaseNetTaskContants.ResCode);
                                if(code == NET_OK_CODE){//成功
                                    //list
                                    JSONObject dataJsonObject = jsonObject.getJSONObject(BaseNetTaskContants.ResBody);
                                    if (dataJsonObject == null){
                                        if(mCallback != null){
                                            mCallback.onCallback(false, null, null);
                                        }
                                        return;
                                    }
                                    String dataString = dataJsonObject.getString(PersonalConsultConstants.LIST);
                                    // The "list" field is read as a JSON string and parsed by Gson
                                    // into answer entities.
                                    List<PersonAnswerEntity> answerList = GsonUtils.GsonToList(dataString,new TypeToken<List<PersonAnswerEntity>>(){}.getType());
                                    if(mCallback != null){
                                        // An empty or null list is reported as a failure with a
                                        // null error, the same way as a missing data object.
                                        if(answerList != null && answerList.size() > 0){
                                            mCallback.onCallback(true, answerList, null);
                                        } else {
                                            mCallback.onCallback(false, null, null);
                                        }
                                    }
                                } else {
                                    if(mCallback != null){
                                        // The error text comes from the "message" field; optString
                                        // gives "" when that field is absent.
                                        mCallback.onCallback(false, null, jsonObject.optString("message"));
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                if(mCallback != null){
                                    mCallback.onCallback(false, null, e.getMessage());
                                }
                            }
                        } else {
                            if(mCallback != null){
                                mCallback.onCallback(false, null, "empty data");
                            }
                        }
                    }else{
                        //Http访问错误
                        if(mCallback != null){
                            // A transport failure passes on the msg from HttpTools.
                            mCallback.onCallback(false, null, msg);
                        }
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        return super.doRun(object);
    }
}
