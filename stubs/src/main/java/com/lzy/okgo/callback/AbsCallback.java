// Stand-in for OkGo's base callback (com.lzy.okgo.callback.AbsCallback).
// Not the real library: subclasses give convertResponse and onSuccess; onError does nothing unless overridden.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onError(Response<T> response) {
    }
}
