package com.bralelix.commonlibrary.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Schedulers for calls: the work runs on the io scheduler, the results arrive on the main thread.
 */
public final class RxFactory {
    private RxFactory() {
    }

    public static <T> Observable.Transformer<T, T> callerSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
