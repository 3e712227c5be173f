/*
 * Converts an org.json JSONObject into a typed object by writing it out as text and parsing that
 * with the single Gson instance held by this singleton.
 */
package com.elnenix.ok99.ui.view.banner;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Maps a JSON object onto a new instance of a class, field by field (by name), with Gson.
 */
public class JsonTool {

    private static final JsonTool INSTANCE = new JsonTool();
    private final Gson mGson = new Gson();

    private JsonTool() {
    }

    public static JsonTool getInstance() {
        return INSTANCE;
    }

    /**
     * @return an instance of clazz filled from json, or null for a null json
     */
    public Object handle(JSONObject json, Class<?> clazz) {
        if (json == null) {
            return null;
        }
        // A JSON value that cannot be read into the matching field makes Gson throw instead of
        // returning.
        return mGson.fromJson(json.toString(), clazz);
    }
}
