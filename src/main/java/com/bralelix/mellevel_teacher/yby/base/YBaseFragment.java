/*
 * Base fragment that inflates its view once and hands that same view back on later onCreateView
 * calls. Because of this, subclasses set up their views in initView once per instance.
 */
package com.bralelix.mellevel_teacher.yby.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class YBaseFragment extends Fragment {
    protected View rootView;
    private View v;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept view may still sit in its old parent. Detaching it first lets the framework add
        // it to a new container without an IllegalStateException.
        if(rootView != null){
            ViewGroup p = (ViewGroup) rootView.getParent();
            if( p != null)
                p.removeView(rootView);
        }else{
            rootView = getYOnCreateView(inflater,container,savedInstanceState);
            initView();
        }
        return rootView;
    }
    /**
     * Searches rootView, so it works only after the first onCreateView, for example inside
     * initView.
     */
    protected View findViewById(int id){
        return rootView.findViewById(id);
    }

    public abstract View getYOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
    public abstract void initView();
}
