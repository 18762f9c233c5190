package com.example.administrator.game.utile;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.ResponseBody;

/**
 * The callback of every request: turns the JSON answer into a T with gson. A body that cannot be
 * read or parsed fails the request, which then reaches onError.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final String TAG = "JsonCallback";
    private static final Gson GSON = new Gson();

    private final Class<T> clazz;
    private Context context;

    public JsonCallback(Context context, Class<T> clazz) {
        this(clazz);
        this.context = context;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * An empty body gives null, which the screens treat as a missing answer.
     */
    @Override
    public T convertResponse(okhttp3.Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            return GSON.fromJson(body.string(), clazz);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            body.close();
        }
    }

    /**
     * Logs the failure. Screens override it to tell the user; some call this first.
     */
    @Override
    public void onError(Response<T> response) {
        if (response == null) {
            Log.e(TAG, "request failed");
            return;
        }
        Log.e(TAG, "request failed, code " + response.code() + (context != null ? " in " + context.getClass().getSimpleName() : ""), response.getException());
    }
}
