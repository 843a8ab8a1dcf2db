/*
 * Wraps OkGo to send the app's HTTP calls and route the string responses of every request except
 * the file download through one JSON handler, JsonHandle. Callers pick a method by payload: a
 * multipart upload with a file, form fields plus URL parameters, a Map or a raw JSON string posted
 * as a JSON body, or a GET or POST chosen by an int type. The upload, Map and JSON-string variants
 * put the signed-in user's token and id into headers, then add app and device fields through
 * formateBaseHttpReqParams. JsonHandle reads the body's code field and then calls onResponse or
 * onError, or clears the session and opens the login screen. Transport failures go straight to
 * onError.
 */
package com.garbetec.utils.base;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.garbetec.activity.LoginActivity;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.UserInfo;
import com.garbetec.storage.cache.LocalCache;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.DeviceTools;
import com.garbetec.utils.UntilLog;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UntilHttp {

    /**
     * Request type codes compared against the httptype argument of the int-typed HttpRequest
     * overload, which acts only on GET and POST.
     */
    public static int GET = 1;

    public static int POST = 2;

    public static int PUT = 3;

    public static int PATCH = 4;

    public static int DELETE = 5;

    /**
     * The result goes to the caller's FileCallback rather than JsonHandle; tagging with the
     * context lets OkGo cancel the request by that tag.
     */
    public static void HttpDown(final Context context, String url, FileCallback callBack) {
        OkGo.<File>get(url).tag(context).execute(callBack);
    }

    /**
     * Sends file as a multipart part named file, together with params. The token and id come from
     * getUserInfo() with no null check, so user info must exist. params is changed in place and
     * must be writable; formateBaseHttpReqParams then adds the device fields to that same map.
     */
    public static void HttpImage(final Context context, final String url, File file, Map<String, String> params, final CallBack callBack) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("userToken", BaseApplicaiton.getApplication().getUserInfo().getUserToken());
        headers.put("userId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        headers.put("imei", BaseTools.wrap2EmptyString(DeviceTools.getIMEI(context)));

        params.put("userId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        params.put("userToken", BaseApplicaiton.getApplication().getUserInfo().getUserToken());
        Map<String, String> newparams = formateBaseHttpReqParams(context, params);

        OkGo.<String>post(url).tag(context).headers(headers).params("file", file).params(newparams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandle(callBack, response, url);
            }

            @Override
            public void onError(Response<String> response) {
                // Logs code, exception, message and body, then passes the response's own message,
                // not a fixed text, to the caller.
                UntilLog.E(response.code());
                UntilLog.E(response.getException());
                UntilLog.E(response.message());
                UntilLog.E(response.body());
                callBack.onError(response.message(), response.body());
            }
        });
    }

    /**
     * Posts formparams as form fields; with OkGo's addUrlParams(key, values), jsonstr is the query
     * key and each string in paramsname becomes one of its values. No user or device fields and no
     * headers are added.
     */
    public static void HttpRequest(final Context context, final String url, Map<String, String> formparams, String jsonstr, List<String> paramsname, final CallBack callBack) {
        HttpHeaders headers = new HttpHeaders();

        OkGo.<String>post(url).tag(context).headers(headers)
                .params(formparams)
                .addUrlParams(jsonstr, paramsname).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandle(callBack, response, url);
            }

            @Override
            public void onError(Response<String> response) {
                callBack.onError("网络请求失败", response.body());
            }
        });
    }

    /**
     * When BaseTools.isLogin reports a signed-in user, the token, id and IMEI go into headers, and
     * the token and id go into params. The map is then turned into JSON with Gson, enriched with
     * device fields and posted as the body.
     */
    public static void HttpRequest(final Context context, final String url, Map<String, String> params, final CallBack callBack) {
        HttpHeaders headers = new HttpHeaders();
        if (BaseTools.isLogin(context,false)) {
            headers.put("userToken", BaseApplicaiton.getApplication().getUserInfo().getUserToken());
            headers.put("userId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
            headers.put("imei", BaseTools.wrap2EmptyString(DeviceTools.getIMEI(context)));

            // Keeps a userId the caller already supplied, so a request can name a user other than
            // the signed-in one; only the token is always overwritten.
            boolean isuserid = false;
            for (String key : params.keySet()) {
                if (key.equals("userId")) {
                    isuserid = true;
                }
            }
            if (!isuserid)
                params.put("userId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
            params.put("userToken", BaseApplicaiton.getApplication().getUserInfo().getUserToken());
        }
        // Starts empty so that, if Gson conversion, parsing or enrichment throws, the request
        // still goes out with an empty JSON body instead of being dropped.
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj = formateBaseHttpReqParams(context, new JSONObject(new Gson().toJson(params)));
        } catch (Exception e) {
            UntilLog.E(e.getMessage());
        }
        OkGo.<String>post(url).tag(context).headers(headers)
                .upJson(jsonobj).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandle(callBack, response, url);
            }

            @Override
            public void onError(Response<String> response) {
                UntilLog.E(response.code());
                UntilLog.E(response.getException());
                UntilLog.E(response.message());
                UntilLog.E(response.body());
                callBack.onError("网络请求失败", response.body());
            }
        });
    }

    /**
     * Parses the body and reads its integer code. data defaults to "" when absent and reaches
     * onResponse through string concatenation, so an object or array arrives as JSON text.
     * Example: {"code":1000,"data":{"a":1}} calls onResponse with {"a":1} and the full body.
     */
    private static void JsonHandle(CallBack callBack, Response<String> response, String url) {
        UntilLog.E(url + "-" + response.body());
        try {
            JSONObject json = new JSONObject(response.body());
            int code = json.getInt("code");
            Object data = "";
            if (json.has("data"))
                data = json.get("data");
            // 1000 is the only code treated as success.
            if (code == 1000) {
                callBack.onResponse(data + "", response.body());
            } else if (code == -2016) {// 清除登录信息并跳转登录页
                // Cancels pending OkGo requests first, then logs out of EMClient and resets both
                // the in-memory and cached user info to an empty UserInfo before leaving the app.
                // The caller's callback is never called in this branch.
                OkGo.getInstance().cancelAll();
                EMClient.getInstance().logout(true);
                BaseApplicaiton.getApplication().setUserInfo(new UserInfo());
                LocalCache.clearUserInfo(BaseApplicaiton.getApplication());
                LocalCache.saveUserInfo(BaseApplicaiton.getApplication(), new UserInfo());
                BaseApplicaiton.getApplication().exit();
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context, not from an activity.
                Intent intent = new Intent(BaseApplicaiton.getApplication(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("logout", true);
                intent.putExtra("info", json.getString("message"));
                BaseApplicaiton.getApplication().startActivity(intent);
            } else {
                // Any other code passes the server's message field; if message is missing,
                // getString throws and the catch below reports instead.
                callBack.onError(json.getString("message") + "", response.body());
            }
        } catch (Exception e) {
            // Also catches exceptions thrown inside the caller's onResponse, turning them into an
            // onError call. The message joins the exception text with the URL minus BASE_URL, so
            // BASE_URL + "user/login" shows as "<exception text>---user/login".
            callBack.onError(e.getMessage() + "---" + url.replace(ConstanUrl.BASE_URL,""), response.body());
        }
    }

    /**
     * onResponse receives the data field as text plus the raw body; onError receives a message
     * plus the raw body as received.
     */
    public interface CallBack {
        void onError(String msg, String response);

        void onResponse(String data, String response);
    }

    /**
     * Adds client, app-version and device fields to params in place and returns the same map; a
     * null context or null params skips every addition. platformType is set to 1 only when absent,
     * while userToken and userId are always overwritten. Each starts as "" and is replaced only
     * when the application's user info exists. If any step throws, the later fields are skipped
     * and the partly filled map is returned.
     */
    private static Map<String, String> formateBaseHttpReqParams(Context context, Map<String, String> params) {
        if (context != null && params != null) {
            try {
                params.put("clientType", "2");
                params.put("appVersion", BaseTools.wrap2EmptyString(DeviceTools.getAppVersionName(context)));
                params.put("mac", BaseTools.wrap2EmptyString(DeviceTools.getMacAddr()));
                params.put("imei", BaseTools.wrap2EmptyString(DeviceTools.getIMEI(context)));
                params.put("imsi", BaseTools.wrap2EmptyString(DeviceTools.getIMSI(context)));
                params.put("networkType", BaseTools.wrap2EmptyString(String.valueOf(DeviceTools.getNetworkType(context))));
                params.put("osVersion", BaseTools.wrap2EmptyString(DeviceTools.OS));
                params.put("mainBoard", BaseTools.wrap2EmptyString(DeviceTools.BOARD));
                params.put("brand", BaseTools.wrap2EmptyString(DeviceTools.BRAND));
                params.put("manufactory", BaseTools.wrap2EmptyString(DeviceTools.MANUFACTURE));
                params.put("module", BaseTools.wrap2EmptyString(DeviceTools.MODEL));
                UntilLog.E(params.containsKey("platformType") + "aaaaaaaaaaaaaaaaaaaaa");
                if (!params.containsKey("platformType"))
                    params.put("platformType", "1");
                params.put("userType", "2");
                params.put("screenSize", BaseTools.wrap2EmptyString(DeviceTools.getScreenSize(context)));
                String userToken = "";
                if (BaseApplicaiton.getApplication().getUserInfo() != null)
                    userToken = BaseApplicaiton.getApplication().getUserInfo().getUserToken();
                params.put("userToken", BaseTools.wrap2EmptyString(userToken));
                String userId = "";
                if (BaseApplicaiton.getApplication().getUserInfo() != null)
                    userId = BaseApplicaiton.getApplication().getUserInfo().getUserId();
                params.put("userId", BaseTools.wrap2EmptyString(userId));
                params.put("appSubordinateType", "2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    /**
     * JSON twin of the Map version, except that an existing userId is kept, matching the Map
     * HttpRequest overload. Only JSONException is caught here. Other runtime exceptions reach the
     * callers, whose catch blocks leave the body empty.
     */
    private static JSONObject formateBaseHttpReqParams(Context context, JSONObject params) {
        if (context != null && params != null) {
            try {
                params.put("clientType", "2");
                params.put("appVersion", BaseTools.wrap2EmptyString(DeviceTools.getAppVersionName(context)));
                params.put("mac", BaseTools.wrap2EmptyString(DeviceTools.getMacAddr()));
                params.put("imei", BaseTools.wrap2EmptyString(DeviceTools.getIMEI(context)));
                params.put("imsi", BaseTools.wrap2EmptyString(DeviceTools.getIMSI(context)));
                params.put("networkType", BaseTools.wrap2EmptyString(String.valueOf(DeviceTools.getNetworkType(context))));
                params.put("osVersion", BaseTools.wrap2EmptyString(DeviceTools.OS));
                params.put("mainBoard", BaseTools.wrap2EmptyString(DeviceTools.BOARD));
                params.put("brand", BaseTools.wrap2EmptyString(DeviceTools.BRAND));
                params.put("manufactory", BaseTools.wrap2EmptyString(DeviceTools.MANUFACTURE));
                params.put("module", BaseTools.wrap2EmptyString(DeviceTools.MODEL));
                if (!params.has("platformType"))
                    params.put("platformType", "1");
                params.put("userType", "2");
                params.put("screenSize", BaseTools.wrap2EmptyString(DeviceTools.getScreenSize(context)));
                String userToken = "";
                if (BaseApplicaiton.getApplication().getUserInfo() != null)
                    userToken = BaseApplicaiton.getApplication().getUserInfo().getUserToken();
                params.put("userToken", BaseTools.wrap2EmptyString(userToken));
                String userId = "";
                if (BaseApplicaiton.getApplication().getUserInfo() != null)
                    userId = BaseApplicaiton.getApplication().getUserInfo().getUserId();
                if (!params.has("userId"))
                    params.put("userId", BaseTools.wrap2EmptyString(userId));
                params.put("appSubordinateType", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    /**
     * Sends params as query parameters for GET, or as a Gson-made JSON body for POST, with empty
     * headers and no user or device fields. Any other httptype value sends no request and calls no
     * callback.
     */
    public static void HttpRequest(int httptype, Context context, String url, Map<String, String> params, final CallBack callBack) {
        HttpHeaders headers = new HttpHeaders();
        UntilLog.E(headers.toJSONString());
        UntilLog.E("params", params + "");
        if (httptype == GET) {
            OkGo.<String>get(url).tag(context).headers(headers)
                    .params(params).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JsonHandle(callBack, response, url);
                }

                @Override
                public void onError(Response<String> response) {
                    callBack.onError("网络请求失败", response.body());
                }
            });

        }
        if (httptype == POST) {
            OkGo.<String>post(url).tag(context).headers(headers)
                    .upJson(new Gson().toJson(params)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JsonHandle(callBack, response, url);
                }

                @Override
                public void onError(Response<String> response) {
                    callBack.onError("网络请求失败", response.body());
                }
            });

        }

    }

    /**
     * Parses a ready JSON string, adds device fields and posts it as the body. Unlike the Map
     * overload, the headers are filled with no login check, so user info must exist. A string that
     * is not a JSON object leaves the body empty.
     */
    public static void HttpRequest(final Context context, final String url, String formparams, final CallBack callBack) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("userToken", BaseApplicaiton.getApplication().getUserInfo().getUserToken());
        headers.put("userId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        headers.put("imei", BaseTools.wrap2EmptyString(DeviceTools.getIMEI(context)));


        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj = formateBaseHttpReqParams(context, new JSONObject(formparams));
        } catch (Exception e) {
            UntilLog.E(e.getMessage());
        }
        OkGo.<String>post(url).tag(context).headers(headers).upJson(jsonobj).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandle(callBack, response, url);
            }

            @Override
            public void onError(Response<String> response) {
                callBack.onError("网络请求失败", response.body());
            }
        });

    }
}
