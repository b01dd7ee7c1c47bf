// Stand-in for the RD SDK's com.rd.http.AsyncHttpResponseHandler (answer of an async request, on a looper).
package com.rd.http;

import android.os.Handler;
import android.os.Looper;

public abstract class AsyncHttpResponseHandler {
    private final Handler handler;

    public AsyncHttpResponseHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public abstract void onSuccess(String data);

    public void onFailure(Throwable error, String content) {
    }

    public void sendSuccess(final String data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onSuccess(data);
            }
        });
    }

    public void sendFailure(final Throwable error, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(error, content);
            }
        });
    }
}
