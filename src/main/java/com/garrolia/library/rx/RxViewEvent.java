/*
 * Wires click handling onto views with a guard against repeated taps. rxEvent and rxItemEvent
 * build click Observables and pass them through throttleFirst with DEFAULT_THROTTLE_TIME. event
 * applies a similar gate by hand, using a timestamp kept in the view's tag.
 */
package com.garrolia.library.rx;

import android.view.View;
import android.widget.AbsListView;

import com.garrolia.library.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public final class RxViewEvent {

	public static final int DEFAULT_THROTTLE_TIME = 700;

	public static void rxEvent(View view, Action1<Void> action) {
		// throttleFirst lets the first click through and drops the others for 700 ms, so clicks at
		// 0, 300 and 800 ms deliver only 0 and 800.
		click(view).throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(action);
	}

	public static <T> void rxEvent(View view, T t, Action1<T> action) {
		click(t, view).throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(action);
	}

	public static <T> void rxEvent(View view, T t, Action1<T> action, Action1<Throwable> errorAction) {
		click(t, view).throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(action, errorAction);
	}

	public static <T> void rxEvent(View v, T t, Subscriber<T> subscriber) {
		click(t, v).throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(subscriber);
	}

	public static void rxItemEvent(AbsListView view, Action1<Integer> action) {
		Observable.create(new AdapterItemClickSubscribe(view))
				.throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
				.subscribe(action);
	}

	public static <T> void event(View v, T t, Action1<T> action) {
		Object obj = v.getTag(R.id.rx_id);
		long currentMillions = System.currentTimeMillis();
		// A missing tag reads as 0, so the first click always passes.
		long lastMillions = obj == null ? 0 : (long) obj;
		// The gap here is 600 ms, not DEFAULT_THROTTLE_TIME. With a last run at 1000, a click at
		// 1500 is dropped and one at 1600 runs. The tag is updated only after a run, so dropped
		// clicks do not extend the wait.
		if (currentMillions - lastMillions >= 600) {
			action.call(t);
			v.setTag(R.id.rx_id, currentMillions);
		}
	}

	public static void event(View v, final Action1<Void> action) {
		event(v, null, action);
	}

	/**
	 * 给View绑定点击事件
	 */
	public static Observable<Void> click(View view) {
		checkNotNull(view, "view == null");
		return Observable.create(new ViewOnClickSubscribe<Void>(view, null));
	}

	/**
	 * 给View绑定点击事件
	 */
	public static <T> Observable<T> click(T t, View view) {
		checkNotNull(view, "view==null");
		checkNotNull(t, "data ==null");
		return Observable.create(new ViewOnClickSubscribe<T>(view, t));
	}

	public static <T> T checkNotNull(T value, String message) {
		if (value == null) {
			throw new NullPointerException(message);
		}
		return value;
	}
}
