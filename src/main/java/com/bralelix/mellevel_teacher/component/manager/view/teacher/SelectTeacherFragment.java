/*
 * Lets the user pick which list of teachers to show, then hosts that list as a child fragment.
 * onCreate reads class_id and grant from the arguments. initComponentsData registers the radio
 * listener and then checks type_read, which builds the first list. Each time the checked button
 * changes, a new SelectTeacherListfragment is made with type "1" or "2" plus the stored class_id
 * and grant, and it replaces whatever list was in ln_boby.
 */
package com.bralelix.mellevel_teacher.component.manager.view.teacher;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentSelectTeacherBinding;
import com.quanevik.appshelf.components.AppHook;

/**
 * 老师选择
 */

public class SelectTeacherFragment extends BaseFragment {
    private FragmentSelectTeacherBinding binding;
    private SelectTeacherListfragment selectTeacherListfragment;
    private FragmentManager fragmentManager;
    /**
     * Starts as "1". If the checked id matches neither case, the last value set is sent again.
     */
    private String type = "1";
    private String class_id;
    private String grant;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must be present, because there is no guard here. class_id and grant
        // are passed on unchanged to every list fragment.
        class_id = getArguments().getString("class_id");
        grant = getArguments().getString("grant");
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_teacher, container, false);
        return dataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        setTitle("老师选择");
        binding = (FragmentSelectTeacherBinding) getReferenceDataBinding();
        fragmentManager = getChildFragmentManager();
        // The listener must be registered before the check below; otherwise the initial check
        // would not fire it and no list would be loaded.
        binding.rgType.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rgType.check(R.id.type_read);
    }

    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
            // A new fragment is built on every change, because its arguments are fixed once it is
            // attached.
            selectTeacherListfragment = new SelectTeacherListfragment();
            Bundle bundle = new Bundle();
            switch (i) {
                case R.id.type_read:
                    type = "1";
                    // This id is already checked in the group, so the call does not fire the
                    // listener a second time.
                    radioGroup.check(R.id.type_read);
                    break;
                case R.id.type_unread:
                    radioGroup.check(R.id.type_unread);
                    type = "2";
                    break;
            }
            bundle.putString("type", type);
            bundle.putString("class_id", class_id);
            bundle.putString("grant", grant);
            selectTeacherListfragment.setArguments(bundle);
            // replace removes the previous list fragment from ln_boby, so only one list is shown
            // at a time.
            fragmentManager.beginTransaction().replace(R.id.ln_boby, selectTeacherListfragment).commit();
        }
    };


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar with dark icons on the current activity.
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }
}
