// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo, not served by any registry): only the members
// this app calls; requests run on OkHttp 3 and callbacks arrive on the Android main thread.
package com.lzy.okgo.model;

public class Progress {

    /** Share of the download done, from 0 to 1. */
    public float fraction;
}
