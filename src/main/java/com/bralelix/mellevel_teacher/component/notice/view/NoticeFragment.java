/*
 * Hosts the notice screen. On setup it logs a "notice" count event for the stored user id and
 * shows the add control only for stored grant values "0", "1" or "3". It shows the stored count
 * badge when that count is non-empty. It then places a NoticeMsgfragment into the ln_boby
 * container through the child fragment manager, so the list is tied to this fragment's lifecycle.
 */
package com.bralelix.mellevel_teacher.component.notice.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.push.utils.JEventUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentNoticeBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.ui.ViewUtils;

public class NoticeFragment extends BaseFragment {
    private FragmentNoticeBinding binding;
    private FragmentManager fragmentManager;
    private NoticeMsgfragment noticeMsgfragment;
    private String type = "1";

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notice, container, false);
        return viewDataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentNoticeBinding) getReferenceDataBinding();
        // The child manager ties the nested list fragment's lifecycle to this fragment rather than
        // to the hosting activity.
        fragmentManager = getChildFragmentManager();
        JEventUtils.CountEvent("notice", getActivity(), SharedPreferencesUtil.getUid(getActivity()));
        // The grant is read from preferences again for each comparison; any other value, such as
        // "2" or "4", hides the add control.
        if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("0") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("1")||SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("3")) {
            ViewUtils.showView(binding.add);
        } else {
            ViewUtils.hideView(binding.add);
        }
        noticeMsgfragment = new NoticeMsgfragment();
        // An empty stored count hides the badge instead of showing a blank label.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getCount(AppHook.getApp()))) {

            ViewUtils.hideView(binding.read);
        } else {
            ViewUtils.showView(binding.read);
            binding.read.setText(SharedPreferencesUtil.getCount(AppHook.getApp()));
        }
        // replace, not add, so each run of setup leaves one list fragment in the container.
        fragmentManager.beginTransaction().replace(R.id.ln_boby, noticeMsgfragment).commit();

    }

}
