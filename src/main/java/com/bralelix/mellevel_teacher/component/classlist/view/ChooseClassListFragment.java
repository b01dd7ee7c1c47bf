/*
 * Hosts the class list for a school, remembers the class the user last confirmed, and opens the
 * add-child dialog for it from the menu. It creates ChooseClassesListFragment with the same
 * "school_id" argument and places it in its body container. It also subscribes to EventBus
 * "classId" messages, which the child posts after loading and which the tips dialog posts on
 * confirm. The latest id is kept in classId and passed to AddChildToClassDialog when the confirm
 * action is chosen. It registers in initComponentsData and unregisters in onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.classlist.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.receiver.EventMsg;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.baby.AddChildToClassDialog;
import com.bralelix.mellevel_teacher.databinding.FragmentClassListBinding;
import com.quanevik.appshelf.components.AppHook;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>
 * Description: 班级列表
 * </p>
 *
 * @see {@link ChooseClassesListFragment}
 */
public class ChooseClassListFragment extends BaseFragment {

    FragmentClassListBinding binding;
    ChooseClassesListFragment classesListFragment;
    private String schoolId;
    /**
     * Stays -1 until a "classId" message arrives, so the confirm action passes -1 if no class was
     * loaded or chosen.
     */
    private Integer classId = -1;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_class_list, viewGroup, false);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Gives the current activity a white status bar with dark icons that does not overlap the
        // content.
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initComponentsData(Bundle bundle) {
        super.initComponentsData(bundle);
        setTitle("选择班级");

        binding = (FragmentClassListBinding) getReferenceDataBinding();
        classesListFragment = new ChooseClassesListFragment();
        // The id stays a string here; the child parses it into an Integer before requesting the
        // classes.
        schoolId = getArguments().getString("school_id");
        Bundle bundles = new Bundle();
        bundles.putString("school_id", schoolId);
        classesListFragment.setArguments(bundles);
        // replace, not add, so recreating the view keeps only one list fragment in the container.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.ln_boby, classesListFragment)
                .commit();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            AddChildToClassDialog childToClassDialog = new AddChildToClassDialog();

            Bundle bundle = new Bundle();
            // The Integer is unboxed into putInt; classId starts at -1 and is never set to null in
            // this class, so unboxing always has a value.
            bundle.putInt("class_id", classId);
            childToClassDialog.setArguments(bundle);

            // Shown through the current activity's fragment manager under a fixed tag.
            childToClassDialog.show(AppHook.get().currentActivity().getFragmentManager(), "AddChildToClassDialog");
        }
        // Falls through to the superclass for every item, including the confirm action.
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onMainEvent(EventMsg msg) {
        if ("classId".equals(msg.getMsg_id())) {
            // Null and empty messages keep the previous id; a numeric string such as "12" becomes
            // 12, while a non-numeric one makes Integer.valueOf throw NumberFormatException.
            if (msg.getMsg() != null && !"".equals(msg.getMsg())) {
                classId = Integer.valueOf(msg.getMsg());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call, so a rebuilt view does not subscribe twice.
        EventBus.getDefault().unregister(this);
    }
}
