// Stand-in for OkGo's request base class (com.lzy.okgo.request.base.Request).
// Not the real library: it keeps the tag and parameters, sends the request with okhttp on a background
// thread, converts the body there with the callback, and calls the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    /** Builds the okhttp request from the url and what was set on this request. */
    protected abstract okhttp3.Request buildRequest();

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets a parameter; a later value for the same key replaces the earlier one. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** Sends the request; the callback hears about it on the main thread. */
    public <C> void execute(final Callback<C> callback) {
        okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            deliver(callback, new Response<C>(-1, null, e));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<C>(-1, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<C> response;
                try (raw) {
                    response = new Response<>(raw.code(), callback.convertResponse(raw), null);
                } catch (Throwable t) {
                    response = new Response<>(raw.code(), null, t);
                }
                deliver(callback, response);
            }
        });
    }

    private static <C> void deliver(final Callback<C> callback, final Response<C> response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
