// Stand-in for OkGo's callback interface (com.lzy.okgo.callback.Callback).
// Not the real library: convertResponse runs on a background thread, onSuccess/onError on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    T convertResponse(okhttp3.Response response) throws Throwable;
}
