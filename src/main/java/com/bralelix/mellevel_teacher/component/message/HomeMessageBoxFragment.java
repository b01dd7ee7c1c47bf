/*
 * A container fragment for the home message tab: it places a HomeMessageFragment into its ln_body
 * container and asks it to reload each time this fragment becomes visible to the user. It also
 * gives the current activity a white status bar with dark text.
 */
package com.bralelix.mellevel_teacher.component.message;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.quanevik.appshelf.components.AppHook;

/**
 * 首页消息盒子
 */
public class HomeMessageBoxFragment extends BaseFragment {
    /**
     * Set in initComponents. It stays null until then, which setUserVisibleHint checks.
     */
    private HomeMessageFragment homeMessageFragment;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_message_box, container, false);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // reset() clears bar settings left by other screens before the white bar with dark font
        // and fitsSystemWindows is applied.
        ImmersionBar.with(AppHook.get().currentActivity())
                .reset()
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initComponents(View container, Bundle savedInstanceState) {
        super.initComponents(container, savedInstanceState);
        homeMessageFragment=new HomeMessageFragment();
        // The child is added through the activity's fragment manager, not getChildFragmentManager,
        // so the activity owns it. replace swaps out whatever was already in ln_body.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.ln_body, homeMessageFragment)
                .commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refresh only once initComponents has created homeMessageFragment and its view exists.
        if (isVisibleToUser && homeMessageFragment != null && homeMessageFragment.getView() != null){
            homeMessageFragment.dataRefresh();
        }
    }
}
