package com.example.administrator.game.utile;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.game.MyApplication;

/**
 * Values kept across runs, in the SharedPreferences file of the given name. The type of a value
 * is the type of the default passed to get, or of the value passed to put: String, Integer,
 * Boolean, Long or Float.
 */
public class PrefsHelper {

    private static SharedPreferences prefs(String file) {
        return MyApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * The stored value of key, or defaultValue when there is none.
     */
    public static Object get(String file, String key, Object defaultValue) {
        SharedPreferences sp = prefs(file);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * Stores value under key; any other type is stored as its string.
     */
    public static void put(String file, String key, Object value) {
        SharedPreferences.Editor editor = prefs(file).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
