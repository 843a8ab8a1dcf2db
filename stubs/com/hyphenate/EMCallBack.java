// Stand-in for the Hyphenate SDK (IM/push/conference service, not rebuilt): only the members this app calls.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
