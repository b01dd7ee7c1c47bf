/*
 * Framework DialogFragment that shows a grouping list from a BabyViewmodle passed in its
 * arguments. onCreate reads the viewmodel. onCreateView inflates the data-bound layout, gives the
 * window a transparent, untitled look and hands the layout's rlClassify view to the viewmodel.
 * onResume then places the window near the top of the screen. onDismiss calls the registered
 * callback without checking it, so setOnDissmissCallBack must be called before the dialog can
 * close.
 */
package com.bralelix.mellevel_teacher.component.dialog.home;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garrolia.library.utils.DensityUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.viewmodle.BabyViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogClassifyBinding;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Describe: 一键分组的界面的Dialog封装
 */

public class ClassifyDialogFragment extends DialogFragment {
    /**
     * Filled from the arguments in onCreate and used by init() to fill the list view, so it must
     * be present before onCreateView runs.
     */
    private BabyViewmodle babyViewmodle;

    public FragmentDialogClassifyBinding binding;
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a Bundle holding a Serializable BabyViewmodle under the key "babyViewmodle";
        // getArguments() returning null here would throw.
        babyViewmodle= (BabyViewmodle) getArguments().getSerializable("babyViewmodle");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        //参数设置
        Window dialogWindow = getDialog().getWindow();
        // The window's current attributes are edited and written back by setAttributes below;
        // changing lp alone has no effect.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);  //确定显示在顶部
        lp.x = 0; // x小于0左移，大于0右移
        // With TOP gravity, y is a downward offset from the top edge: 50dp becomes 100 px on a
        // density-2 screen.
        lp.y = DensityUtil.dip2px(getActivity(), 50);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度
        dialogWindow.setAttributes(lp);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned root into the
        // dialog itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_classify, container, false);
        AutoUtils.autoSize(binding.getRoot());
        //设置透明背景
        dialog = getDialog();
        // Colour 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Window features must be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // init() needs both binding and babyViewmodle, so it runs only after the inflate above.
        init();
        return binding.getRoot();
    }

    private void init() {
        babyViewmodle.setRecycleView(binding.rlClassify);
    }

    /**
     * Returns null until onCreateView has run.
     */
    public FragmentDialogClassifyBinding getDatabinding(){
        return binding;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onDissmissCallBack.onDissmiss();
    }

    private OnDissmissCallBack onDissmissCallBack;
    public void setOnDissmissCallBack(OnDissmissCallBack onDissmissCallBack){
        this.onDissmissCallBack=onDissmissCallBack;
    }

    public interface OnDissmissCallBack{
        void onDissmiss();
    }
}
