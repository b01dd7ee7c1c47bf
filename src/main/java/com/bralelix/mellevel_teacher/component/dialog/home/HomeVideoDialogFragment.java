/*
 * Support DialogFragment that offers two mutually exclusive options, tv1 and tv2, where tv2 being
 * selected means "teacher". show() records the initial choice and the listener. The committed
 * transaction then builds the view, and initView applies that choice through setIsTeacher. Tapping
 * either option switches the selection, and OK reports tv2's selected state to the listener before
 * dismissing. The window is made transparent, untitled and full display size, and can be cancelled
 * by touching outside or by back.
 */
package com.bralelix.mellevel_teacher.component.dialog.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garrolia.library.entries.home.UpdateInfoModle;
import com.bralelix.mellevel_teacher.R;

public class HomeVideoDialogFragment extends DialogFragment {

    private Dialog dialog;
    private Window window;

    private View tv1,tv2;

    private View btqd;


    private UpdateInfoModle updateInfoModle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_selevideo, container, false);
        /*初始化dialog*/
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window = getDialog().getWindow();
        // Without a window no view is returned and initView never runs.
        if (window == null) {
            return null;
        }
        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            // Sizes the window to the full display in pixels.
            window.setLayout(width, height);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        initView(v);
        return v;
    }

    // 初始化控件
    public void initView(View v) {
        tv1 = v.findViewById(R.id.tv1);
        tv2 = v.findViewById(R.id.tv2);

        btqd = v.findViewById(R.id.btqd);

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIsTeacher(false);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIsTeacher(true);
            }
        });

        btqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickOKListener != null){
                    // Reads the live selected state of tv2 rather than the isTeacher field, so it
                    // reflects any taps made after show().
                    clickOKListener.onClickOK(tv2.isSelected());
                }
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state.
                HomeVideoDialogFragment.this.dismissAllowingStateLoss();
            }
        });

        // show() sets isTeacher right after committing, before the view is built, so the initial
        // choice is already in place here.
        setIsTeacher(isTeacher);
    }

    /**
     * Keeps exactly one of the two options selected at any time.
     */
    private void setIsTeacher(boolean isTeacher) {
        tv1.setSelected(!isTeacher);
        tv2.setSelected(isTeacher);
    }

    private boolean isTeacher = false;
    public void show(FragmentManager manager, String tag, boolean isTeacher, onClickOKListener okListener) {
        super.show(manager, tag);
        this.clickOKListener = okListener;
        this.isTeacher = isTeacher;
    }

    private onClickOKListener clickOKListener;
    public interface onClickOKListener{
        void onClickOK(boolean isTeacher);
    }

}
