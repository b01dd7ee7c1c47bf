/*
 * Opens a one-line input popup pinned to the bottom of the current activity, with the soft
 * keyboard raised. When send is tapped, the typed text goes to a callback. The popup is built anew
 * on each call, and the editText field points at the latest one. getEditText therefore returns
 * null until the first show.
 */
package com.bralelix.mellevel_teacher.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.quanevik.appshelf.components.AppHook;

/**
 * 输入框 弹出层
 */
public class InputBoxPopup {
    private EditText editText;

    public void showPopupWindow(InputCallBack inputCallBack) {
        // Convenience overload that fills in a fixed default hint.
        showPopupWindow("评论", inputCallBack);
    }

    public void showPopupWindow(String editHint, InputCallBack inputCallBack) {
        final FrameLayout frameLayout = (FrameLayout) AppHook.get().currentActivity().findViewById(android.R.id.content);
        // The first child of the activity's content frame serves only as the anchor view for
        // showAtLocation.
        final View contentView = frameLayout.getChildAt(0);
        final View inputView = LayoutInflater.from(AppHook.get().currentActivity()).inflate(R.layout.layout_input_on_keyboard_topping, null);
        PopupWindow mPopWindow = new PopupWindow(inputView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // ADJUST_RESIZE lets the popup window resize when the keyboard opens, so the
        // bottom-anchored input stays above it.
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final InputMethodManager inputMethodManager = (InputMethodManager) AppHook.getApp()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it comes up together with the popup.
        inputMethodManager.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
        editText = (EditText) inputView.findViewById(R.id.edit_input);
        editText.setHint(editHint);
        TextView textView = (TextView) inputView.findViewById(R.id.tv_send);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputCallBack != null) {
                    // The raw text is passed without trimming, so an empty field is delivered as
                    // an empty string.
                    inputCallBack.inputMessage(editText.getText().toString());
                }
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏软键盘
                }
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setFocusable(true);
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    public EditText getEditText() {
        return editText;
    }

    public interface InputCallBack{
        void inputMessage(String msg);
    }

}
