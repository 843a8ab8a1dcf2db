/*
 * Records a user access event by posting the base request parameters plus a userToken field to the
 * access-log endpoint. It takes no callback: the response is only logged, failures only print
 * stack traces, and doRun returns whatever BaseNetTask.doRun gives for the object.
 */
package com.garbetec.net.task;

import android.content.Context;

import com.garbetec.net.manager.KmConfiguration;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class UserActiveTask<T, R> extends BaseNetTask<T, R> {
    static final String TAG = UserActiveTask.class.getSimpleName();

    public UserActiveTask(Context context, T objectData) {
        super(context, KmConfiguration.RunTaskGroupLevel.NORMAL, TAG, objectData);
    }

    @Override
    public <R> R doRun(T object) {
        // Without a context nothing is posted.
        if (mContext == null) {
            return null;
        }

        JSONObject params = new JSONObject();
        formateBaseHttpReqParams(mContext, params);
        try {
            params.put("userToken", BaseTools.wrap2EmptyString(""));
            String bodyReqParam = params.toString();
            httpPost("http://dev.backend.example/smallProgram/insertUserAccessLog", bodyReqParam, new IHttpCallback() {
                @Override
                public void onResponseCallback(boolean isSuccess, String resData, String errCode, String msg) {
                    // The response body is only logged under the tag "test"; success and failure
                    // are handled the same way.
                    Logger.e("test", resData);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.doRun(object);
    }
}
