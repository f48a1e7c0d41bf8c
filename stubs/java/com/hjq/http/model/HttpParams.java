// Stand-in for the EasyHttp library's HttpParams (not served by the registries here), written for this project;
// not the library's code.
package com.hjq.http.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** The params of one request; a File among them makes the request multipart. */
public final class HttpParams {

    private final Map<String, Object> mParams = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (key == null || value == null) {
            return;
        }
        mParams.put(key, value);
    }

    public Map<String, Object> getParams() {
        return mParams;
    }

    public boolean isMultipart() {
        for (Object value : mParams.values()) {
            if (value instanceof File) {
                return true;
            }
        }
        return false;
    }
}
