// Stand-in for the Hyphenate SDK (IM/push/conference service, not rebuilt): only the members this app calls.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
