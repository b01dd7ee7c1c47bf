// Stand-in for cn.jpush.im.android.eventbus.EventBus (JMessage IM SDK's event bus): delivers posted events to the receivers' public onEvent/onEventMainThread/onEventBackgroundThread/onEventAsync methods.
package cn.jpush.im.android.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Matches any public one-argument method whose name starts with onEvent and whose parameter
 * accepts the event. Only the four exact names are dispatched, so a method such as onEventFoo
 * matches but never runs. A call that is queued for later is dropped if its subscriber has
 * unregistered in the meantime.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registering the same object twice keeps one registration. */
    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void post(final Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (final Object subscriber : targets) {
            for (final Method method : subscriber.getClass().getMethods()) {
                String name = method.getName();
                if (!name.startsWith("onEvent") || method.getParameterTypes().length != 1
                        || !method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                Runnable call = new Runnable() {
                    @Override
                    public void run() {
                        if (isRegistered(subscriber)) {
                            invoke(method, subscriber, event);
                        }
                    }
                };
                boolean onMain = Looper.myLooper() == Looper.getMainLooper();
                if (name.equals("onEvent")) {
                    call.run();
                } else if (name.equals("onEventMainThread")) {
                    if (onMain) call.run(); else mainHandler.post(call);
                } else if (name.equals("onEventBackgroundThread")) {
                    if (onMain) background.execute(call); else call.run();
                } else if (name.equals("onEventAsync")) {
                    background.execute(call);
                }
            }
        }
    }

    private static void invoke(Method method, Object subscriber, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
