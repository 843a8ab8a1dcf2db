// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo, not served by any registry): only the members
// this app calls; requests run on OkHttp 3 and callbacks arrive on the Android main thread.
package com.lzy.okgo;

import com.lzy.okgo.request.Request;

import okhttp3.OkHttpClient;

public class OkGo {

    private static OkGo sInstance;

    /** Default settings, so the JVM's http.proxyHost/http.proxyPort properties route requests. */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    private OkGo() {
    }

    public static synchronized OkGo getInstance() {
        if (sInstance == null) {
            sInstance = new OkGo();
        }
        return sInstance;
    }

    public static <T> Request<T> get(String url) {
        return new Request<>("GET", url);
    }

    public static <T> Request<T> post(String url) {
        return new Request<>("POST", url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Cancels every queued and running request; their callbacks are not called. */
    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }
}
