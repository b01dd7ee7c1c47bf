/*
 * Turns fragment callbacks into int events. Each handled callback checks whether the fragment
 * implements FragmentLifecyclerProvider and, if so, pushes its code into the subject that fragment
 * returns from getBehaviorSubject. Fragments that do not implement the interface are ignored, so
 * nothing is emitted for them. The codes run 0 to 9 in callback order, and RxLifecycle's mapping
 * relies on that numbering by pairing each code with its closing event, for example 3 (start) with
 * 6 (stop).
 */
package com.garrolia.library.rx;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quanevik.appshelf.components.fragments.FragmentLifecycleCallback;

/**
 * Emits lifecycle events as ints: 0 attach, 1 create, 2 view created, 3 start, 4 resume,
 * 5 pause, 6 stop, 7 destroy view, 8 destroy, 9 detach.
 */
public class RxLifecycleCallback implements FragmentLifecycleCallback {

    /**
     * No code exists for construction, so nothing is emitted here.
     */
    @Override
    public void onConstructed(Fragment f) {

    }

    @Override
    public void onAttach(Fragment f, Context context) {
        if(f instanceof FragmentLifecyclerProvider){
            // The cast is unchecked: the instanceof test only proves the raw interface, not that
            // the subject takes Integer.
            FragmentLifecyclerProvider<Integer> lifecycleProvider= (FragmentLifecyclerProvider<Integer>) f;
            // Code 0 is the earliest event, and RxLifecycle maps a last event of 0 to 9, so a
            // binding made after attach lasts until detach.
            lifecycleProvider.getBehaviorSubject().onNext(0);
        }
    }

    @Override
    public void onCreate(Fragment f, @Nullable Bundle savedInstanceState) {
        if(f instanceof FragmentLifecyclerProvider){
            FragmentLifecyclerProvider<Integer> lifecycleProvider= (FragmentLifecyclerProvider<Integer>) f;
            lifecycleProvider.getBehaviorSubject().onNext(1);
        }
    }

    @Override
    public void onViewCreated(Fragment f, View view, Bundle savedInstanceState) {
        if(f instanceof FragmentLifecyclerProvider){
            FragmentLifecyclerProvider<Integer> lifecycleProvider= (FragmentLifecyclerProvider<Integer>) f;
            lifecycleProvider.getBehaviorSubject().onNext(2);
        }
    }

    /**
     * Emits nothing, because the numbering has no code between view created (2) and start (3).
     */
    @Override
    public void onActivityCreated(Fragment f) {

    }

    @Override
    public void onStart(Fragment f) {
        if(f instanceof FragmentLifecyclerProvider){
            FragmentLifecyclerProvider<Integer> lifecycleProvider= (FragmentLifecyclerProvider<Integer>) f;
            lifecycleProvider.getBehaviorSubject().onNext(3);
        }
    }

    @Override
    public void onResume(Fragment f) {
        if(f instanceof FragmentLifecyclerProvider){
            FragmentLifecyclerProvider<Integer> lifecycleProvider= (FragmentLifecyclerProvider<Integer>) f;
            // Resume is 4, which RxLifecycle pairs with pause (5), giving the shortest binding.
            lifecycleProvider.getBehaviorSubject().onNext(4);
        }
    }

    @Override
    public void onPause(Fragment f) {
        if(f instanceof FragmentLifecyclerProvider){
            FragmentLifecyclerProvider<Integer> lifecycleProvider= (FragmentLifecyclerProvider<Integer>) f;
            lifecycleProvider.getBehaviorSubject().onNext(5);
        }
    }

    @Override
    public void onStop(Fragment f) {
        if(f instanceof FragmentLifecyclerProvider){
            FragmentLifecyclerProvider<Integer> lifecycleProvider= (FragmentLifecyclerProvider<Integer>) f;
            lifecycleProvider.getBehaviorSubject().onNext(6);
        }
    }

    @Override
    public void onDestroyView(Fragment f) {
        if(f instanceof FragmentLifecyclerProvider){
            FragmentLifecyclerProvider<Integer> lifecycleProvider= (FragmentLifecyclerProvider<Integer>) f;
            lifecycleProvider.getBehaviorSubject().onNext(7);
        }
    }

    @Override
    public void onDestroy(Fragment f) {
        if(f instanceof FragmentLifecyclerProvider){
            FragmentLifecyclerProvider<Integer> lifecycleProvider= (FragmentLifecyclerProvider<Integer>) f;
            lifecycleProvider.getBehaviorSubject().onNext(8);
        }
    }

    @Override
    public void onDetach(Fragment f) {
        if(f instanceof FragmentLifecyclerProvider){
            FragmentLifecyclerProvider<Integer> lifecycleProvider= (FragmentLifecyclerProvider<Integer>) f;
            // Detach is the last code, and RxLifecycle throws OutsideLifecycleException when asked
            // to bind after it.
            lifecycleProvider.getBehaviorSubject().onNext(9);
        }
    }
}
