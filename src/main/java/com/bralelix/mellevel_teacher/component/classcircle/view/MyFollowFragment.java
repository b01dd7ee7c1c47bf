/*
 * Screen titled "我的关注" that inflates its layout and places a MyFollowRecyFragment in the
 * R.id.recyclerview container through the child fragment manager. Using replace means that running
 * the setup again puts in a fresh list instead of adding a second one.
 */
package com.bralelix.mellevel_teacher.component.classcircle.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentMyFollowBinding;

/**
 * @Description: 我关注
 */
public class MyFollowFragment extends BaseFragment {

    private FragmentMyFollowBinding binding;
    private FragmentManager fragmentManager;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_follow, container, false);
        return binding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentMyFollowBinding) getReferenceDataBinding();
        setTitle("我的关注");
        // The child manager ties the list fragment's lifecycle to this screen rather than to the
        // activity.
        fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.recyclerview, new MyFollowRecyFragment()).commit();
    }
}
