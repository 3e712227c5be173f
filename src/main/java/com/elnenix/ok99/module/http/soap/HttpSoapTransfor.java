/*
 * Holds a Gson instance for flattening a serializable object into a map of strings.
 */
package com.elnenix.ok99.module.http.soap;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 数据转换器
 * @param <T>
 */
public class HttpSoapTransfor<T extends Serializable> {
    private Gson gson = new Gson();
    private Map<String, String> toHashMap(T t) {
        JsonElement je = gson.toJsonTree(t);
        // The anonymous TypeToken subclass keeps the Map<String, String> type argument, so Gson
        // turns each field of the JSON tree into a string entry.
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        Map<String, String> map = gson.fromJson(je, type);
        return map;
    }




}
