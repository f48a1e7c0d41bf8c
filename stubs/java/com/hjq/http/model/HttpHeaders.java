// Stand-in for the EasyHttp library's HttpHeaders (not served by the registries here), written for this project;
// not the library's code.
package com.hjq.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpHeaders {

    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        mHeaders.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}
