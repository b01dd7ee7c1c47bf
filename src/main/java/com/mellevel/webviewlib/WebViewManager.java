/*
 * Process-wide singleton shared by the host app and its WebViews. It holds the API and page
 * listeners, the client and user info set by the host, and a stack of bound ProgressWebView
 * instances. The WebView bound most recently is the current one, and it hides earlier ones until
 * it is unbound.
 */
package com.mellevel.webviewlib;

import java.util.Stack;

/**
 * description 专门用来管理基础sdk跟H5交互的WebView的类
 */

public class WebViewManager {
    public APIListener apiListener;
    public PageListener pageListener;
    public ClientInfo clientInfo;
    public UserInfo userInfo;
    /**
     * A stack lets a WebView opened on top of another become current, while the earlier one
     * becomes current again after the new one is unbound.
     */
    private Stack<ProgressWebView> webviewStack = null;
    private WebViewManager(){
        webviewStack = new Stack<>();
    }

    public static WebViewManager getInstance(){
        // The holder class is initialised on first access, so the single instance is created
        // lazily and only once, by the JVM's class-initialisation guarantee.
        return WebViewHolder.IMPL;
    }


    public void setApiListener(APIListener listener){
        apiListener = listener;
    }

    public void setPageListener(PageListener listener){
        pageListener = listener;
    }

    public void setClientInfo(ClientInfo info){
        clientInfo = info;
    }

    public void setUserInfo(UserInfo userInfo){
        this.userInfo = userInfo;
    }

    public void bindWebView(ProgressWebView webView){
        webviewStack.push(webView);
    }

    public void unBindWebView(){
        // pop throws EmptyStackException on an empty stack, so call this only while a WebView is
        // bound; with none bound, getWebView returns null.
        webviewStack.pop();
    }

    public ProgressWebView getWebView(){
        return webviewStack.isEmpty() ? null : webviewStack.peek();
    }

    private static class WebViewHolder{
        private static final WebViewManager IMPL = new WebViewManager();
    }
}
