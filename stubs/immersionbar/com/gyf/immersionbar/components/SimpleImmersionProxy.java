// Stand-in for com.gyf.immersionbar.components.SimpleImmersionProxy (ImmersionBar): calls the owner's initImmersionBar whenever its fragment becomes the visible one.
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Runs the owner's initImmersionBar only once the activity exists, the fragment has a visible
 * hint, is not hidden, is attached, and the owner is enabled; after onDestroy, nothing runs.
 */
public class SimpleImmersionProxy {
    private Fragment fragment;
    private SimpleImmersionOwner owner;
    private boolean activityCreated;

    /** The fragment must implement SimpleImmersionOwner. */
    public SimpleImmersionProxy(Fragment fragment) {
        this.fragment = fragment;
        if (!(fragment instanceof SimpleImmersionOwner)) {
            throw new IllegalArgumentException("Fragment does not implement SimpleImmersionOwner");
        }
        this.owner = (SimpleImmersionOwner) fragment;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        setImmersionBar();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        activityCreated = true;
        setImmersionBar();
    }

    public void onDestroy() {
        fragment = null;
        owner = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        setImmersionBar();
    }

    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            setImmersionBar();
        }
    }

    private void setImmersionBar() {
        if (fragment != null && activityCreated && fragment.getUserVisibleHint() && !fragment.isHidden()
                && fragment.getActivity() != null && owner.immersionBarEnabled()) {
            owner.initImmersionBar();
        }
    }
}
