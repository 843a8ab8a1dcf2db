// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo, not served by any registry): only the members
// this app calls; requests run on OkHttp 3 and callbacks arrive on the Android main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One GET or POST. GET sends params in the query; POST sends upJson as a JSON body, else params
 * (and files) as a form, multipart when a file is present. addUrlParams always go in the query.
 */
public class Request<T> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    private final String method;
    private final String url;
    private Object tag;
    private final HttpHeaders headers = new HttpHeaders();
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();
    private final List<String[]> urlParams = new ArrayList<>();
    private String json;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public Request<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request<T> headers(HttpHeaders headers) {
        if (headers != null) {
            for (String name : headers.getNames()) {
                this.headers.put(name, headers.get(name));
            }
        }
        return this;
    }

    public Request<T> params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public Request<T> params(String key, File file) {
        fileParams.put(key, file);
        return this;
    }

    public Request<T> addUrlParams(String key, List<String> values) {
        if (key != null && values != null) {
            for (String value : values) {
                urlParams.add(new String[]{key, value});
            }
        }
        return this;
    }

    public Request<T> upJson(JSONObject jsonObject) {
        this.json = jsonObject == null ? null : jsonObject.toString();
        return this;
    }

    public Request<T> upJson(String json) {
        this.json = json;
        return this;
    }

    /**
     * Only onSuccess, onError and downloadProgress are ever called here; OkGo also calls onStart
     * before the request and onFinish after either outcome.
     */
    public void execute(final AbsCallback<T> callback) {
        okhttp3.Request request;
        try {
            request = build();
        } catch (RuntimeException e) {
            deliverError(callback, Response.<T>error(null, e));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliverError(callback, Response.<T>error(null, e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                try {
                    // Every non-2xx code goes to onError here; OkGo sends only 404 and 5xx codes
                    // there and converts the body of other codes for onSuccess.
                    if (!rawResponse.isSuccessful()) {
                        deliverError(callback, Response.<T>error(rawResponse,
                                new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message())));
                        return;
                    }
                    final Response<T> response = Response.success(callback.convertResponse(rawResponse), rawResponse);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                        }
                    });
                } catch (Throwable e) {
                    if (!call.isCanceled()) {
                        deliverError(callback, Response.<T>error(rawResponse, e));
                    }
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    /**
     * Only this request's own headers and params are sent; OkGo also adds the common headers and
     * params set on its instance.
     */
    private okhttp3.Request build() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (String[] pair : urlParams) {
            urlBuilder.addQueryParameter(pair[0], pair[1]);
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (String name : headers.getNames()) {
            builder.header(name, headers.get(name));
        }
        if ("GET".equals(method)) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.get();
        } else {
            builder.post(buildBody());
        }
        return builder.url(urlBuilder.build()).tag(tag).build();
    }

    private RequestBody buildBody() {
        if (json != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        if (!fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                File file = entry.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        return form.build();
    }

    private void deliverError(final AbsCallback<T> callback, final Response<T> response) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
