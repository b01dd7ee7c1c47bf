/*
 * Support DialogFragment that lets the user pick one class from a list and confirm it with an OK
 * button. show() stores the list, the preselected class ID and the listener. Rows are built by
 * initClasses, from show() or from initView, whichever finds the layout ready. Each row is a
 * TextView tagged with its BeanClass. Tapping a row updates currentClassID and currentClass, and
 * selectCurrentClass then marks the matching row selected. OK passes currentClass to the listener
 * and dismisses. The back key is swallowed so only outside taps or OK close the dialog.
 */
package com.bralelix.mellevel_teacher.component.dialog.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrolia.library.entries.home.UpdateInfoModle;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.bralelix.mellevel_teacher.R;

import java.util.ArrayList;
import java.util.List;

public class HomeClassDialogFragment extends DialogFragment {

    // 全局控制 dialog 窗口
    private Dialog dialog;
    private Window window;

    /*确定按钮*/
    private View qdbt;

    /*班级列表容器*/

    private ViewGroup layout;

    /**
     * One TextView per entry in classes, in the same order; selectCurrentClass walks this list to
     * set the selected state.
     */
    private List<TextView> tvs;

    /*班级列表*/
    private List<BeanClass> classes;

    /*当前班级*/
    private BeanClass currentClass;

    /*当前班级的ID*/
    private String currentClassID;



    private UpdateInfoModle updateInfoModle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_seleclass, container, false);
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
            // Sizes the window to the full display in pixels, as reported by the default display.
            window.setLayout(width, height);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //防止手机返回键取消dialog
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes the back key so the dialog stays open; any other key
                    // returns false and is handled normally.
                    return true;
                }
                return false;
            }
        });

        initView(v);
        return v;
    }

    // 初始化控件
    public void initView(View v) {
        // layout and qdbt must be found before initClasses, which returns early while layout is
        // null.
        layout=(ViewGroup)v.findViewById(R.id.layout);
        qdbt = v.findViewById(R.id.qdbt);
        initClasses();
        qdbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okClicked != null) {
                    // currentClass is set by tapping a row or by the row matching the ID
                    // preset through show(). It stays null if no row matches.
                    okClicked.onOKClicked(currentClass);
                }
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state.
                HomeClassDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    private void initClasses(){
        // show() can call this before the view exists; the rows are then built later, when
        // initView calls it again.
        if (getActivity() == null || layout == null)
            return;

        // Clearing and reusing the list keeps rows from piling up when the rows are built a second
        // time.
        if (tvs == null) {
            tvs = new ArrayList<>();
        } else {
            tvs.clear();
        }

        if (classes == null)
            return;

        /*第一个一定要是全部*/
        if (classes.size() <= 0 || !classes.get(0).id.equals("0")) {
            // Inserts into the caller's list itself. For example, [A(id 5), B(id 7)] becomes
            // [全部(0), A, B], and a later rebuild sees id "0" first and adds nothing. An empty list
            // ends up holding only 全部.
            classes.add(0, new BeanClass("全部","0"));
        }

        // Drops the rows from any earlier build so the views match tvs again.
        layout.removeAllViews();

        for (BeanClass temp : classes) {
            TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.item_text, null);
            tv.setText(temp.name);
            tv.setTag(temp);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BeanClass tag = (BeanClass) v.getTag();

                    if (tag != null) {
                        currentClassID = tag.id;
                    }

                    currentClass = tag;
                    // The tapped row's id is now currentClassID, so the pass below selects that
                    // row and deselects all others.
                    selectCurrentClass();
                }
            });
            layout.addView(tv);
            tvs.add(tv);
        }
        // Applies the preselected ID from show(), if any, to the freshly built rows.
        selectCurrentClass();
    }

    private void selectCurrentClass(){
        // With no ID set, no row is marked and currentClass keeps whatever value it had.
        if (tvs == null || currentClassID == null)
            return;
        BeanClass tag;
        for (TextView tv :tvs){
            tag = (BeanClass)tv.getTag();

            if (tag != null){
                // For example, with currentClassID "7" only B's row is selected and currentClass
                // becomes B. If no tag has that id, every row is deselected and currentClass is
                // left unchanged.
                if (currentClassID.equals(tag.id)){
                    tv.setSelected(true);
                    currentClass = tag;
                }else tv.setSelected(false);
            }
        }
    }

    public void show(FragmentManager childFragmentManager, String classDialogFragment, List<BeanClass> classes,String currentClassID, OKClickedListener okClicked) {
        // The fragment transaction is committed asynchronously, so the view is usually not yet
        // created when the fields below are set.
        super.show(childFragmentManager, classDialogFragment);
        this.classes = classes;
        this.currentClassID = currentClassID;
        initClasses();
        // Assigned after initClasses, which is fine because the listener is read only when OK is
        // tapped.
        this.okClicked = okClicked;
    }

    private OKClickedListener okClicked;

    public interface OKClickedListener{
        void onOKClicked(BeanClass selectedClass);
    }

}
