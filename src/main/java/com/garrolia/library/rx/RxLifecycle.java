package com.garrolia.library.rx;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import rx.Observable;
import rx.functions.Func1;

/**
 * Utility class for using with {@link Observable} to simplify your Fragment
 * development.
 */
public class RxLifecycle {
    /**
     * Maps the last lifecycle event (0 attach ... 9 detach) to the event that ends the binding.
     */
    private static final Func1<Integer,Integer> COMMON_LIFECYCLE = new Func1<Integer,Integer>() {
        @Override
        public Integer call(Integer lastEvent) {
            // Up to resume, an event maps to its mirror (9 - e, e.g. 1 create ends at 8 destroy).
            // From pause on, it maps to the next step (5 pause ends at 6 stop). These codes must
            // match the ones RxLifecycleCallback emits.
            switch (lastEvent) {
            case 0:
                return 9;

            case 1:
                return 8;

            case 2:
                return 7;

            case 3:
                return 6;

            case 4:
                return 5;

            case 5:
                return 6;

            case 6:
                return 7;

            case 7:
                return 8;

            case 8:
                return 9;

            case 9:
                // Detach is the last event, so nothing can end the binding.
                throw new OutsideLifecycleException("Cannot bind to component lifecycle when outside of it.");

            default:
                // Any value outside 0 to 9 lands here.
                throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
            }
        }
    };

    /**
     * Binds the given source to a lifecycle until the given event is emitted.
     *
     * @param lifecycle
     * the lifecycle sequence of a Fragment
     * @param event
     * the lifecycle event that terminates the sequence
     * @return a reusable {@link LifecycleTransformer} that unsubscribes the
     * source when the given event occurs
     */
    @CheckResult
    @NonNull
    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Observable<Integer> lifecycle,
                                                             int event) {
        // Fails when binding rather than later when the source is subscribed.
        checkNotNull(lifecycle, "lifecycle == null");
        return new LifecycleTransformer<T>(lifecycle, event);
    }

    /**
     * Binds the given source to a Fragment lifecycle.
     * <p>
     * This helper automatically determines (based on the timing of the
     * subscription) when the Fragment cycles through its lifecycle and terminates the sequence
     * at the appropriate moment (e.g. detach).
     *
     * @param lifecycle
     * the lifecycle sequence of a Fragment
     * @return a reusable {@link UntilCorrespondingEventObservableTransformer} that unsubscribes the
     * source during the Fragment lifecycle
     * @throws OutsideLifecycleException
     * if the lifecycle has already ended
     */
    @CheckResult
    @NonNull
    public static <T> UntilCorrespondingEventObservableTransformer<T> bindLifeCycle(
            @NonNull Observable<Integer> lifecycle) {
        checkNotNull(lifecycle, "lifecycle == null");
        // share() lets the transformer subscribe to the lifecycle more than once over a single
        // upstream subscription.
        return new UntilCorrespondingEventObservableTransformer<T>(lifecycle.share(), COMMON_LIFECYCLE);
    }

    /**
     * Returns the value so the check can be used inline.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
