/*
 * Callbacks that mirror WebChromeClient's custom-view show and hide, so a host can add or remove
 * full-screen video views.
 */
package com.garrolia.library.view;

import android.view.View;
import android.webkit.WebChromeClient;

public interface OnVideoWebViewListener {
    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) ;
    void onHideCustomView(WebChromeClient.CustomViewCallback callback) ;
}
