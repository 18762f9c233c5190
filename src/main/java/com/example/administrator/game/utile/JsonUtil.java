/*
 * Serializes any object to a JSON string through one shared Gson instance.
 */
package com.example.administrator.game.utile;

import com.google.gson.Gson;

/**
 * JSON with gson.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
