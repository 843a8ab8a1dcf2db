/*
 * Uploads a file to the OSS upload endpoint and reports the resulting URL string through the
 * callback. The constructor casts the task object to File and stores it with the file-type enum.
 * doRun adds the enum's code to the base request parameters, copies every JSON entry into a string
 * map of form fields, and hands the file and the map to UntilHttp.HttpImage. onResponse parses the
 * envelope and passes on the url from its data object on success. onError and parse failures
 * report false with an empty message, and the value doRun returns comes from BaseNetTask.doRun.
 */
package com.garbetec.net.task;

import android.content.Context;
import android.text.TextUtils;

import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.AliyunOSSFileTypeEnum;
import com.garbetec.net.callback.CommonCallback;
import com.garbetec.net.manager.KmConfiguration;
import com.garbetec.utils.DeviceTools;
import com.garbetec.utils.base.UntilHttp;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadImageTask<T, R> extends BaseNetTask<T, R> {
    static final String TAG = UploadImageTask.class.getSimpleName();
    private final CommonCallback<String> mCallback;
    private final File mFile;
    private final AliyunOSSFileTypeEnum mAliyunOSSFileTypeEnum;

    public UploadImageTask(Context context, T objectData, AliyunOSSFileTypeEnum aliyunOSSFileTypeEnum, CommonCallback<String> callback) {
        super(context, KmConfiguration.RunTaskGroupLevel.NORMAL, TAG, objectData);
        mCallback = callback;
        // objectData must be a File; another non-null type throws ClassCastException in the
        // constructor, before the task can run.
        mFile = (File) objectData;
        mAliyunOSSFileTypeEnum = aliyunOSSFileTypeEnum;
    }

    @Override
    public <R> R doRun(T object) {
        // Without a context nothing is sent and the callback is not invoked.
        if (mContext == null) return null;

        if (!DeviceTools.networkIsAvaliable(mContext)) {
            if (mCallback != null) {
                mCallback.onCallback(false, null, "network is unable");
            }
            return null;
        }

        JSONObject params = new JSONObject();
        formateBaseHttpReqParams(mContext, params);

        try {
            // A null file-type enum throws NullPointerException here, and the outer catch reports
            // it with its message.
            params.put("fileType", mAliyunOSSFileTypeEnum.getCode());
            Map<String, String> map = new HashMap<>();
            // The JSON body is flattened because HttpImage takes a String map; getString converts
            // each value to text, so a numeric code such as 3 is sent as "3".
            Iterator<String> paramKeys = params.keys();
            while (paramKeys.hasNext()) {
                String paramKey = paramKeys.next();
                String paramValue = params.getString(paramKey);
                map.put(paramKey, paramValue);
            }
            UntilHttp.HttpImage(mContext, ConstanUrl.uploadFileToOSS, mFile, map, new UntilHttp.CallBack() {

                @Override
                public void onResponse(String data, String response) {
                    // An empty response body counts as failure with an empty message.
                    if (TextUtils.isEmpty(response)) {
                        if (mCallback != null) {
                            mCallback.onCallback(false, null, "");
                        }
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject.getInt("code") == NET_OK_CODE) {
                            // getJSONObject throws JSONException when data is missing or is not an
                            // object, and the catch below then reports failure.
                            JSONObject bodyJsonObject = jsonObject.getJSONObject("data");
                            if (bodyJsonObject == null) {
                                if (mCallback != null) {
                                    mCallback.onCallback(false, null, "");
                                }
                            }
                            // A missing url field likewise throws into the catch below.
                            String imgUrl = bodyJsonObject.getString("url");
                            if (mCallback != null) {
                                mCallback.onCallback(true, imgUrl, "");
                            }
                        }
                    } catch (JSONException e) {
                        if (mCallback != null) {
                            mCallback.onCallback(false, null, "");
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String msg, String response) {
                    if (mCallback != null) {
                        mCallback.onCallback(false, null, "");
                    }
                }
            });
        } catch (JSONException e) {
            if (mCallback != null) {
                mCallback.onCallback(false, null, e.getMessage());
            }
            e.printStackTrace();
        } catch (Exception e) {
            if (mCallback != null) {
                mCallback.onCallback(false, null, e.getMessage());
            }
            e.printStackTrace();
        }

        return super.doRun(object);
    }
}
