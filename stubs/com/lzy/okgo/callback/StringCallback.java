// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo, not served by any registry): only the members
// this app calls; requests run on OkHttp 3 and callbacks arrive on the Android main thread.
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
