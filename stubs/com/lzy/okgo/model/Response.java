// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo, not served by any registry): only the members
// this app calls; requests run on OkHttp 3 and callbacks arrive on the Android main thread.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final int code;
    private final String message;
    private final Throwable exception;

    private Response(T body, int code, String message, Throwable exception) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, rawResponse.code(), rawResponse.message(), null);
    }

    /** rawResponse is null when no HTTP answer came (IO failure); code is then -1. */
    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable exception) {
        if (rawResponse == null) {
            return new Response<>(null, -1, null, exception);
        }
        return new Response<>(null, rawResponse.code(), rawResponse.message(), exception);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }
}
