/*
 * WebView that overlays a horizontal progress bar at its top and forwards full-screen custom views
 * to a listener. Its own WebChromeClient updates the bar on each progress change and hides it at
 * 100. On show it stores the custom-view callback, so hide can pass that same callback on and then
 * clear it. Calling setWebChromeClient elsewhere would replace this client and stop both.
 */
package com.garrolia.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebView with a thin progress bar along its top; full-screen video (custom view) requests go to
 * the {@link OnVideoWebViewListener}.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar mProgressBar;
    private OnVideoWebViewListener mVideoListener;
    private WebChromeClient.CustomViewCallback mCallback;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView's absolute-layout params: full width, 3 dp high, placed at 0,0.
        mProgressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (3 * context.getResources().getDisplayMetrics().density), 0, 0));
        addView(mProgressBar);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The callback is stored even with no listener set, so getmCallback can still
                // return it.
                mCallback = callback;
                if (mVideoListener != null) {
                    mVideoListener.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (mVideoListener != null) {
                    mVideoListener.onHideCustomView(mCallback);
                }
                mCallback = null;
            }
        });
    }

    public void setOnVideoWebViewListener(OnVideoWebViewListener listener) {
        mVideoListener = listener;
    }

    /** The callback of the full-screen view being shown (null when none). */
    public void setmCallback(WebChromeClient.CustomViewCallback callback) {
        // Overwrites the stored callback that onHideCustomView will pass to the listener.
        mCallback = callback;
    }

    public WebChromeClient.CustomViewCallback getmCallback() {
        return mCallback;
    }
}
