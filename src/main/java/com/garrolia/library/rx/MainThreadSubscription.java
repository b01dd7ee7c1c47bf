/*
 * Runs a subclass's onUnsubscribe teardown on the main thread, and unsubscribe triggers it only on
 * its first call. When unsubscribe is called on the main thread it runs the teardown directly; on
 * any other thread it posts this object to a main-looper Handler, whose run performs it.
 * verifyMainThread lets callers assert the thread beforehand.
 */
package com.garrolia.library.rx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;

/**
 * A subscription whose {@link #onUnsubscribe()} always runs on the main thread.
 */
public abstract class MainThreadSubscription implements Subscription, Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final AtomicBoolean unsubscribed = new AtomicBoolean();

    public static void verifyMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName());
        }
    }

    @Override
    public final boolean isUnsubscribed() {
        return unsubscribed.get();
    }

    @Override
    public final void unsubscribe() {
        // compareAndSet lets only the first of repeated or concurrent calls through, so a second
        // unsubscribe neither runs nor posts the teardown again.
        if (unsubscribed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onUnsubscribe();
            } else {
                MAIN.post(this);
            }
        }
    }

    @Override
    public final void run() {
        onUnsubscribe();
    }

    protected abstract void onUnsubscribe();
}
