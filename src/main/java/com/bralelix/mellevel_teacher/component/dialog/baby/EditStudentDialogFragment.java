/*
 * Shows a small student-options popup pinned to the top-right corner, bound to a StuduntInfoModle
 * taken from the arguments, with the child_id argument written into it. The type argument decides
 * which action views stay visible: "1" keeps deleteBaby and editStu, and any other value keeps
 * changeStu and deleteStu. Window position and size are set in onResume, when the dialog window
 * exists, while content and binding are set up in onCreateView. Tapping outside or pressing back
 * closes it.
 */
package com.bralelix.mellevel_teacher.component.dialog.baby;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garrolia.library.entries.student.StuduntInfoModle;
import com.garrolia.library.utils.DensityUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.viewmodle.BabyViewmodle;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogEditStudentBinding;
import com.quanevik.appshelf.ui.ViewUtils;
import com.zhy.autolayout.utils.AutoUtils;

public class EditStudentDialogFragment extends DialogFragment {


    public FragmentDialogEditStudentBinding binding;


    private BabyViewmodle babyViewmodle;
    private StuduntInfoModle studuntInfoModle;
    private String child_id;
    /**
     * The empty default is overwritten from the arguments, where a missing key gives null; the
     * type check in onCreateView treats null like any value other than "1".
     */
    private String type = "";
    private Dialog dialog;


    private OnDissmissCallBack onDissmissCallBack;


    @Override
    public void onResume() {
        super.onResume();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // With RIGHT|TOP gravity, x=0 keeps the window flush with the right edge, and y moves it
        // down from the top by the pixel value DensityUtil gives for 50 dp.
        dialogWindow.setGravity(Gravity.RIGHT | Gravity.TOP);

        lp.x = 0;
        lp.y = DensityUtil.dip2px(getActivity(), 50f);
        // WRAP_CONTENT on both axes makes the window size itself to the option views.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applying lp through setAttributes makes the window lay itself out again with the new
        // position and size, and this repeats on every resume.
        dialogWindow.setAttributes(lp);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_edit_student, container, false);
        AutoUtils.autoSize(binding.getRoot());
        type = getArguments().getString("type");
        child_id = getArguments().getString("child_id");
        try {
            // If the cast throws, a blank model is used so that binding still gets an object.
            studuntInfoModle = (StuduntInfoModle) getArguments().getSerializable("studuntInfoModle");
        } catch (Exception e) {
            e.printStackTrace();
            studuntInfoModle = new StuduntInfoModle();
        }


        dialog = getDialog();
        new DiaLogViewmodle(dialog);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Requested here, before DialogFragment sets the dialog's content view, because window
        // features must precede content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);


        // child_id is copied onto the model before binding, so the bound layout gets the id even
        // if the serialized model lacked it.
        studuntInfoModle.setChild_id(child_id);
        binding.setStuduntInfoModle(studuntInfoModle);


        // The null check sends a missing type to the else branch.
        if (type != null && type.equals("1")) {
            ViewUtils.hideView(binding.changeStu);
            ViewUtils.hideView(binding.deleteStu);
        } else {
            ViewUtils.hideView(binding.deleteBaby);
            ViewUtils.hideView(binding.editStu);
        }


        return binding.getRoot();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setOnDissmissCallBack(OnDissmissCallBack onDissmissCallBack) {
        this.onDissmissCallBack = onDissmissCallBack;
    }

    public interface OnDissmissCallBack {
        void onDissmiss();
    }
}
