package com.nhn.android.nativecode.util;

import android.support.annotation.NonNull;

import org.json.JSONObject;

import java.util.Map;

/**
 * A map as JSON: nested maps become objects and lists become arrays.
 */
public class Json {
    @NonNull
    private final Map<String, Object> mMap;

    public Json(@NonNull Map<String, Object> map) {
        mMap = map;
    }

    @NonNull
    public JSONObject toJsonObject() {
        // The map is read at each call, so changes to it show in the next JSONObject.
        return new JSONObject(mMap);
    }
}
