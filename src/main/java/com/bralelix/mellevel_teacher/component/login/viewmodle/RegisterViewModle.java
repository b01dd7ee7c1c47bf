/*
 * Runs a once-per-second countdown on a send-code button and shows the remaining seconds through a
 * string resource, then restores the button when the count ends. The running subscription is kept
 * in a field so that cancelTimer can stop it from outside.
 */
package com.bralelix.mellevel_teacher.component.login.viewmodle;

import android.widget.Button;

import com.quanevik.appshelf.components.AppHook;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegisterViewModle {
    private Subscription subscription;
    /**
     * 定时器
     */
    public void goTimer(final int time, final Button button) {
        button.setEnabled(false);
        // Ticks start at 0 and each tick n shows time minus n; take(time + 1) ends on 0, so time
        // 60 shows 60 down to 0 over 61 ticks before onCompleted re-enables the button.
        subscription= Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return time - aLong.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .take(time + 1)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        button.setText("重新发送");
                        button.setEnabled(true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        button.setText("重新发送");
                        button.setEnabled(true);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        button.setText(String.format(AppHook.getApp().getString(com.bralelix.mellevel_teacher.R.string.conversation_codes), integer));
                    }
                });
    }



    /**
     * 取消定时器
     */
    public void cancelTimer() {
        // Unsubscribing skips onCompleted, so the button stays disabled with its last count unless
        // the caller resets it; before any goTimer call this does nothing.
        if (subscription != null) {
            subscription.unsubscribe();
        }

    }
}
