/*
 * Turns an AbsListView's item clicks into an Observable of positions. It installs a click listener
 * on subscribe and removes it when the subscription ends.
 */
package com.garrolia.library.rx;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the position of each item click of an AbsListView.
 */
final class AdapterItemClickSubscribe implements Observable.OnSubscribe<Integer> {
    final AbsListView view;

    AdapterItemClickSubscribe(AbsListView view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Integer> subscriber) {
        MainThreadSubscription.verifyMainThread();
        // The view holds a single OnItemClickListener, so this replaces any earlier one. Ending
        // any subscription sets the listener to null, even if a later subscription had installed
        // its own.
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Covers the gap between unsubscription and the removal of the listener.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(position);
                }
            }
        });
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.setOnItemClickListener(null);
            }
        });
    }
}
