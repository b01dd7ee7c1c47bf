/*
 * Class management screen: it shows a title taken from the fragment arguments, hosts
 * ClassListfragment in its body container, and adds an "add" menu action. The menu handler sends
 * that action to ClassViewModle.addClass() and any other item to up navigation.
 */
package com.bralelix.mellevel_teacher.component.manager.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.notice.view.NoticeMsgfragment;
import com.bralelix.mellevel_teacher.databinding.FragmentClassBinding;
import com.quanevik.appshelf.components.AppHook;

public class ClassFragment extends BaseFragment {


    private FragmentClassBinding binding;

    private String type = "1";
    private FragmentManager fragmentManager;
    private ClassListfragment classListfragment;
    private NoticeMsgfragment noticeMsgfragment;


    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_class, container, false);

        return binding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);

        setTitle("班级管理");
        binding = (FragmentClassBinding) getReferenceDataBinding();

        // getArguments() must be non-null here; the title comes from the "title" key.
        String title = getArguments().getString("title");
        binding.title.setText(title);

        binding.addClass.setVisibility(View.VISIBLE);
        // The child fragment manager ties the embedded list to this fragment's lifecycle rather
        // than to the activity's.
        fragmentManager = getChildFragmentManager();

        classListfragment = new ClassListfragment();
        // replace swaps out anything already in R.id.ln_boby, so running this again leaves a
        // single fresh list in place.
        fragmentManager.beginTransaction().replace(R.id.ln_boby, classListfragment).commit();


    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Styles the status bar of the activity currently on top, found through AppHook rather
        // than through getActivity().
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Reuses the action_confirm item, making it visible and relabelling it as "添加" (add).
        MenuItem menuItem = menu.findItem(R.id.action_confirm);
        menuItem.setVisible(true);
        menuItem.setTitle("添加");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {
            ClassViewModle.addClass();
        } else {
            onSupportNavicationUp();
        }
        // Both branches still fall through to the superclass handler, and its return value is
        // passed on.
        return super.onOptionsItemSelected(item);
    }

}
