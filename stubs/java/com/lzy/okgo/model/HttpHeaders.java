// Stand-in for okgo 2.x's HttpHeaders: ordered header names and values.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                put(e.getKey(), e.getValue());
            }
        }
    }
}
