/*
 * Extends WebView with a horizontal ProgressBar laid over the top of the page and a
 * WebChromeClient that drives it. The chrome client sets the bar from the load progress, forwards
 * the page title to the TitleCallback and passes full-screen video views to the
 * OnVideoWebViewListener. onScrollChanged keeps the bar pinned while the page scrolls. Both
 * listeners can be set or replaced at any time, because the client reads the fields on each event.
 */
package com.mellevel.webviewlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * The app's WebView: a thin loading bar along the top while a page loads, full-screen video
 * handed to an OnVideoWebViewListener, and the page title reported to an optional callback.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;
    private OnVideoWebViewListener onVideoWebViewListener;
    private TitleCallback mCallback;

    public interface TitleCallback {
        void onReceivedTitle(String title);
    }

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // Three dp rounded to pixels and kept at least 1: density 2.0 gives 6 px, and density 0.1
        // gives 0.3, which rounds to 0 and is raised to 1.
        int height = Math.max(1, Math.round(3 * context.getResources().getDisplayMetrics().density));
        // The four-argument LayoutParams are WebView's absolute ones, placing the bar at x 0 and y
        // 0 of the content.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        progressBar.setBackgroundColor(Color.TRANSPARENT);
        addView(progressBar);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a new load reports
                // less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mCallback != null) {
                    mCallback.onReceivedTitle(title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (onVideoWebViewListener != null) {
                    onVideoWebViewListener.onShowCustomView(view, callback);
                } else {
                    // With no listener there is nowhere to show the video, so the page is told at
                    // once that full screen has ended.
                    callback.onCustomViewHidden();
                }
            }

            @Override
            public void onHideCustomView() {
                if (onVideoWebViewListener != null) {
                    // The listener receives null as the view when the page leaves full screen.
                    onVideoWebViewListener.onHideCustomView(null);
                }
            }
        });
    }

    public void setOnVideoWebViewListener(OnVideoWebViewListener onVideoWebViewListener) {
        this.onVideoWebViewListener = onVideoWebViewListener;
    }

    public void setmCallback(TitleCallback callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bar stays at the top of the visible area.
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        // Children are placed in content coordinates, so copying the scroll offset into x and y
        // moves the bar along with the visible area.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
