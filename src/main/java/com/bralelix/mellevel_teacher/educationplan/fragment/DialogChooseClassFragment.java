/*
 * Lets the user pick one class from a list loaded through ClassListHelper, laid out in a wrapping
 * flexbox grid, and stores the choice. onCreateView configures the dialog window and both buttons,
 * then calls bindData. bindData builds the adapter over an empty list and calls initData, which
 * fills that list asynchronously. The adapter's click callback keeps the latest tapped class and
 * its position in beanClass and position. The positive button saves them to SharedPreferences and
 * posts "refresh_task_list" on EventBus. If nothing was tapped, the positive button only closes
 * the dialog.
 */
package com.bralelix.mellevel_teacher.educationplan.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.DialogFragmentChooseClassBinding;
import com.bralelix.mellevel_teacher.educationplan.adapter.ChooseClassRecyclerAdapter;
import com.bralelix.mellevel_teacher.educationplan.adapter.SpaceItemDecoration;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.ClassListHelper;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogChooseClassFragment extends DialogFragment {
    private Dialog dialog;
    DialogFragmentChooseClassBinding binding;
    /**
     * The same list object is handed to the adapter, so items added later in initData show up
     * after notifyDataSetChanged without rebuilding the adapter.
     */
    private List<BeanClass> mList;
    private ChooseClassRecyclerAdapter adapter;
    /**
     * Together with beanClass, this holds the last tapped item. It stays 0 and beanClass stays
     * null until a tap delivers a non-null class.
     */
    private int position;
    private BeanClass beanClass;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_choose_class, container, false);
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = AppHook.get().currentActivity();
                // Without a tapped class nothing is saved or posted, so the previously stored
                // class stays in place.
                if (beanClass != null) {
                    // Id, name and position are written together so they describe the same class.
                    // The position is stored under "SelectClassposition". The event is posted only
                    // after all three writes.
                    SharedPreferencesUtil.setClassIdn(activity, beanClass.id);
                    SharedPreferencesUtil.setClassName(activity, beanClass.name);
                    SharedPreferencesUtil.putInt(activity, "SelectClassposition", position);
                    EventBus.getDefault().post("refresh_task_list");
                }
                dismiss();
            }
        });
        bindData();
        return binding.getRoot();
    }

    private void bindData() {
        mList = new ArrayList<>();
        adapter = new ChooseClassRecyclerAdapter(mList, new ChooseClassRecyclerAdapter.ClickListener() {
            @Override
            public void data(BeanClass beanClass, int position) {
                // A null item from the adapter leaves the earlier selection unchanged.
                if (beanClass != null) {
                    DialogChooseClassFragment.this.position = position;
                    DialogChooseClassFragment.this.beanClass = beanClass;
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Row direction with wrap places items left to right and starts a new row when the width
        // runs out. canScrollVertically returns true so the rows can scroll when they exceed the
        // dialog's height.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(AppHook.get().currentActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerView.setLayoutManager(flexboxLayoutManager);
        // The spacing decoration is added once per view creation, together with the new adapter
        // above.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(AppHook.get().currentActivity()));
        initData();
    }


    private void initData() {
        ClassListHelper.getClassList(new ClassListHelper.ClassListListener() {
            @Override
            public void getClassList(List<BeanClass> list) {
                // Items are appended, not replaced. This is safe because bindData creates a fresh
                // empty list each time the view is built.
                mList.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                // On failure the message is shown and the dialog is closed, since an empty list
                // would leave nothing to choose.
                ToastUtil.shortToast(msg);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }
}
