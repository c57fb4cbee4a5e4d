/*
 * Parses JSON into the given class, creating a new Gson each call.
 */
package com.lanlatro.epark.http;

import com.google.gson.Gson;

/**
 * JSON text to objects.
 */
public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
