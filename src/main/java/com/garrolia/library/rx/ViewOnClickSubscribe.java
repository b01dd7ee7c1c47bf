/*
 * Turns clicks on one view into emissions of a fixed value t, installing the listener on subscribe
 * and removing it on unsubscribe.
 */
package com.garrolia.library.rx;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

final class ViewOnClickSubscribe<T> implements Observable.OnSubscribe<T> {
	final View view;
	final T   t;

	public ViewOnClickSubscribe(View view, T t) {
		this.view = view;
		this.t = t;
	}

	@Override
	public void call(final Subscriber<? super T> subscriber) {
		MainThreadSubscription.verifyMainThread();

		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!subscriber.isUnsubscribed()) {
					subscriber.onNext(t);
				}
			}
		};
		// This replaces any listener already on the view, so a later subscription takes clicks
		// away from an earlier one.
		view.setOnClickListener(listener);

		subscriber.add(new MainThreadSubscription() {
			@Override
			protected void onUnsubscribe() {
				view.setOnClickListener(null);
			}
		});
	}
}
