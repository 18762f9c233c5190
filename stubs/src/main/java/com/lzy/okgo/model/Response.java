// Stand-in for OkGo's response (com.lzy.okgo.model.Response).
// Not the real library: holds the HTTP code, the converted body, and the failure (null on success).
package com.lzy.okgo.model;

public final class Response<T> {
    private final int code;
    private final T body;
    private final Throwable exception;

    /** code is -1 when no HTTP answer came. */
    public Response(int code, T body, Throwable exception) {
        this.code = code;
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
