// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo, not served by any registry): only the members
// this app calls; requests run on OkHttp 3 and callbacks arrive on the Android main thread.
package com.lzy.okgo.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Set;

public class HttpHeaders {

    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public Set<String> getNames() {
        return headersMap.keySet();
    }

    public String toJSONString() {
        JSONObject json = new JSONObject();
        try {
            for (String key : headersMap.keySet()) {
                json.put(key, headersMap.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
