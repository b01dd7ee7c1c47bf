/*
 * Keeps one process-wide set of fragment lifecycle listeners and passes each lifecycle event, with
 * its fragment and arguments unchanged, to every registered listener. Fragments are expected to
 * call the matching on* method from their own lifecycle methods, and listeners can be registered
 * or removed at any time. Callbacks run synchronously on the caller's thread in registration
 * order. An exception thrown by one callback propagates out and skips the remaining callbacks.
 */
package com.quanevik.appshelf.components.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Dispatch Fragment lifecycle events
 */
public final class FragmentLifecycleDispatcher {

    /**
     * A set, so registering the same callback twice has no effect. Each dispatch walks a snapshot,
     * so a callback may unregister itself, or another thread register one, while it runs.
     */
    private final Set<FragmentLifecycleCallback> mCallback = new CopyOnWriteArraySet<>();

    /**
     * Private, so the instance held by Holder is the only one and all access goes through
     * getDefault.
     */
    private FragmentLifecycleDispatcher(){}

    /**
     * The instance is created when Holder is first loaded, which the JVM does once and
     * thread-safely on the first call here.
     */
    public static FragmentLifecycleDispatcher getDefault(){
        return Holder.DEFAULT;
    }

    public void onConstructed(Fragment f) {
        for (FragmentLifecycleCallback callback : mCallback) {
            callback.onConstructed(f);
        }
    }

    public void onAttach(Fragment f, Context context) {
        for (FragmentLifecycleCallback callback : mCallback) {
            callback.onAttach(f, context);
        }
    }

    /**
     * savedInstanceState is null when the fragment is created for the first time and is forwarded
     * as is, so listeners must handle both cases.
     */
    public void onCreate(Fragment f, @Nullable Bundle savedInstanceState) {
        for (FragmentLifecycleCallback callback : mCallback) {
            callback.onCreate(f, savedInstanceState);
        }
    }

    public void onViewCreated(Fragment f, View view, Bundle bundle){
        for (FragmentLifecycleCallback callback : mCallback) {
            callback.onViewCreated(f, view, bundle);
        }
    }

    public void onActivityCreated(Fragment f) {
        for (FragmentLifecycleCallback callback : mCallback) {
            callback.onActivityCreated(f);
        }
    }

    public void onStart(Fragment f) {
        for (FragmentLifecycleCallback callback : mCallback) {
            callback.onStart(f);
        }
    }

    public void onResume(Fragment f) {
        for (FragmentLifecycleCallback callback : mCallback) {
            callback.onResume(f);
        }
    }

    public void onPause(Fragment f) {
        for (FragmentLifecycleCallback callback : mCallback) {
            callback.onPause(f);
        }
    }

    public void onStop(Fragment f) {
        for (FragmentLifecycleCallback callback : mCallback) {
            callback.onStop(f);
        }
    }

    public void onDestroyView(Fragment f) {
        for (FragmentLifecycleCallback callback : mCallback) {
            callback.onDestroyView(f);
        }
    }

    public void onDestroy(Fragment f) {
        for (FragmentLifecycleCallback callback : mCallback) {
            callback.onDestroy(f);
        }
    }

    public void onDetach(Fragment f) {
        for (FragmentLifecycleCallback callback : mCallback) {
            callback.onDetach(f);
        }
    }

    /**
     * Each add copies the backing array, so registering costs more as the number of listeners
     * grows, while dispatch reads the current array without locking.
     */
    public void registerLifecycleCallback(FragmentLifecycleCallback callback){
        synchronized (mCallback){
            mCallback.add(callback);
        }
    }

    public void unRegisterLifecyclerCallback(FragmentLifecycleCallback callback){
        synchronized (mCallback){
            mCallback.remove(callback);
        }
    }

    /**
     * Removes every listener, including ones registered by other components, because the instance
     * is shared by the whole process.
     */
    public void clearLifecycleCallback(){
        synchronized (mCallback){
            mCallback.clear();
        }
    }

    public static class Holder{
        private static final FragmentLifecycleDispatcher DEFAULT = new FragmentLifecycleDispatcher();
    }
}
