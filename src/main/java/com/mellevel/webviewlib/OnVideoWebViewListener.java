/*
 * Callbacks for showing and hiding a WebView's custom full-screen view, passing WebChromeClient's
 * callback.
 */
package com.mellevel.webviewlib;

import android.view.View;
import android.webkit.WebChromeClient;

public interface OnVideoWebViewListener {
    void onShowCustomView(View view, final WebChromeClient.CustomViewCallback callback);

    void onHideCustomView(WebChromeClient.CustomViewCallback callback);
}
