package com.quanevik.appshelf.components;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the Application and the stack of live activities (oldest first), fed by the activity
 * lifecycle callbacks that {@link #hookApplicationWatcher(Application)} registers.
 */
public final class AppHook {
    private static final AppHook INSTANCE = new AppHook();
    private static Application sApp;
    private final List<Activity> mActivities = new ArrayList<>();

    private final Application.ActivityLifecycleCallbacks mWatcher = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (mActivities) {
                mActivities.remove(activity);
                mActivities.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // the resumed activity becomes the current one (top of the stack)
            synchronized (mActivities) {
                if (mActivities.remove(activity)) {
                    mActivities.add(activity);
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // a finishing activity stops being the current one: the one below gets its result before it resumes
            if (activity.isFinishing()) {
                synchronized (mActivities) {
                    mActivities.remove(activity);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (mActivities) {
                mActivities.remove(activity);
            }
        }
    };

    private AppHook() {
    }

    public static AppHook get() {
        return INSTANCE;
    }

    /**
     * The hooked Application; before the hook it falls back to the process' current application.
     */
    public static Application getApp() {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return sApp;
    }

    public void hookApplicationWatcher(Application application) {
        sApp = application;
        application.unregisterActivityLifecycleCallbacks(mWatcher);
        application.registerActivityLifecycleCallbacks(mWatcher);
    }

    public void onTerminate(Application application) {
        application.unregisterActivityLifecycleCallbacks(mWatcher);
        finishAllActivity();
    }

    /**
     * The activity on top of the stack, or null when none is alive.
     */
    public Activity currentActivity() {
        synchronized (mActivities) {
            return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
        }
    }

    /**
     * The most recent live activity of the given class, or null.
     */
    public Activity getActivity(Class<?> cls) {
        synchronized (mActivities) {
            for (int i = mActivities.size() - 1; i >= 0; i--) {
                if (mActivities.get(i).getClass().equals(cls)) {
                    return mActivities.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Finishes the current activity.
     */
    public void finishActivity() {
        finishActivity(currentActivity());
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            synchronized (mActivities) {
                mActivities.remove(activity);
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : snapshot()) {
            finishActivity(activity);
        }
    }

    private List<Activity> snapshot() {
        synchronized (mActivities) {
            return new ArrayList<>(mActivities);
        }
    }
}
