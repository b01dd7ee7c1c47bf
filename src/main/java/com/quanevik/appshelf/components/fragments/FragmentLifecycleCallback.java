/*
 * Declares one method per fragment lifecycle step plus onConstructed, and each one is given the
 * fragment so that one listener can serve many fragments. Only onAttach, onCreate and
 * onViewCreated receive more than the fragment: the context, the saved state bundle, or the
 * created view and its bundle.
 */
package com.quanevik.appshelf.components.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Receives the lifecycle events that {@link FragmentLifecycleDispatcher} forwards.
 */
public interface FragmentLifecycleCallback {
    void onConstructed(Fragment f);

    void onAttach(Fragment f, Context context);

    void onCreate(Fragment f, @Nullable Bundle savedInstanceState);

    void onViewCreated(Fragment f, View view, Bundle savedInstanceState);

    void onActivityCreated(Fragment f);

    void onStart(Fragment f);

    void onResume(Fragment f);

    void onPause(Fragment f);

    void onStop(Fragment f);

    void onDestroyView(Fragment f);

    void onDestroy(Fragment f);

    void onDetach(Fragment f);
}
