// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo, not served by any registry): only the members
// this app calls; requests run on OkHttp 3 and callbacks arrive on the Android main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Main thread, for a 2xx answer whose body was converted. */
    public abstract void onSuccess(Response<T> response);

    /** Main thread, for a non-2xx answer or a failure; getException() says what went wrong. */
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e != null) {
            e.printStackTrace();
        }
    }

    /** Main thread, while the body of a download is written. */
    public void downloadProgress(Progress progress) {
    }

    /** OkHttp thread: turns a 2xx answer into the body handed to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
