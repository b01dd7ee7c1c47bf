/*
 * Adapts an RxJava Observer of wrapped results into three callbacks and dismisses a progress
 * dialog when a request ends. onNext and onError each call onRequestEnd first, which cancels the
 * dialog if one was shown, and then route the outcome. An errCode of 0 goes to onSuccees and any
 * other code goes to onCodeError. Any stream error goes to onFailure, with a flag that separates
 * network faults from other errors. Exceptions thrown by these subclass callbacks are printed and
 * swallowed, so they stop here.
 */
package com.bralelix.mellevel_teacher.yby.util.network;

import android.accounts.NetworkErrorException;
import android.app.ProgressDialog;
import android.content.Context;

import com.garrolia.library.yby.util.network.module.YResultMoudle;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rx.Observer;

public abstract class BaseObserver<T> implements Observer<YResultMoudle<T>> {


    /**
     * Set only by the Context constructor; showProgressDialog needs it to be non-null.
     */
    protected Context mContext;
    /**
     * 访问网络等待对话框
     */
    public ProgressDialog progressDialog;

    public BaseObserver(Context cxt) {
        this.mContext = cxt;
    }




    public BaseObserver() {
    }



    /**
     *
     *用于请求数据成功以后的回调
     * @param t 回调数据
     * @throws Exception 异常
     */
    protected abstract void onSuccees(YResultMoudle<T> t) throws Exception;


    /**
     * 用于请求数据失败以后的回调
     * @param e           异常
     * @param isNetWorkError 是否为网络连接异常
     * @throws Exception 异常
     */
    protected abstract void onFailure(Throwable e,boolean isNetWorkError) throws Exception;

    /**
     * 用于请求数据成功后，但是errCode不为0的回调
     * <p>
     * 如果不重写 onCodeError 方法，返回值不对时不会有任何提示
     * @param t           数据
     * @throws Exception 异常
     */
    protected void onCodeError(YResultMoudle<T> t) throws Exception {

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(YResultMoudle<T> t) {
        // Closes the dialog before the result is routed, so it goes away whatever the outcome.
        onRequestEnd();

        // For example, errCode 0 calls onSuccees, while errCode 1 or -1 calls onCodeError.
        if (t.errCode==0) {
            try {
                onSuccees(t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                onCodeError(t);
            } catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        onRequestEnd();
        try {
            // Only these five types are reported as network errors. Every other throwable is
            // passed with false.
            if (e instanceof ConnectException || e instanceof TimeoutException
                    || e instanceof SocketTimeoutException
                    || e instanceof NetworkErrorException || e instanceof UnknownHostException) {
                // For example, a SocketTimeoutException gives true, while an IllegalStateException
                // falls through and gives false.
                onFailure(e,true);
            } else {
                onFailure(e,false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 在请求数据前调用的方法
     */
    protected void onRequestStart() {

    }


    /**
     * 在不论请求成功与否都调用的方法
     */
    protected void onRequestEnd() {
        closeProgressDialog();
    }

    /**
     * 显示ProgressDialog
     */
    public void showProgressDialog() {

        progressDialog = ProgressDialog.show(mContext, "", "请稍后");
    }

    /**
     * 关闭ProgressDialog
     */
    public void closeProgressDialog() {
        // Does nothing when no dialog was ever shown, so onRequestEnd can run for requests that
        // never showed one.
        if (progressDialog != null)
            progressDialog.cancel();
    }


}
