/*
 * Bottom dialog for typing a comment, with the keyboard shown on open and a listener that receives
 * the text. Text leaves through the confirm button or the keyboard's done or Enter action. The
 * send action, the back key, taps outside or on the input area, and the keyboard closing all just
 * dismiss. The keyboard closing is found by measuring the visible window height on each layout
 * change, with mLastDiff holding the last measured gap. setmOnTextSendListener must be called
 * before either send path is used.
 */
package com.bralelix.mellevel_teacher.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralelix.mellevel_teacher.R;
import com.quanevik.appshelf.components.AppHook;

/**
 * 评论输入对话框
 */
public class InputPingLunTextMsgDialog extends AppCompatDialog {
    private OnTextSendListener mOnTextSendListener;
    private EditText messageTextView;
    private LinearLayout rlDlg;
    private InputMethodManager imm;
    private int mLastDiff = 0;
    private Context mContext;
    private TextView confirmBtn;
    /**
     * Limit in characters, checked only on the editor action path: 150 characters pass, while 151
     * show a toast and keep the dialog open.
     */
    private int maxNumber = 150;

    public InputPingLunTextMsgDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        getWindow().setWindowAnimations(R.style.input_text_animstyle);
        init();
        setLayout();
    }

    public void setHint(String message) {
        messageTextView.setHint(message);
    }


    public void setBtnText(String text) {
        confirmBtn.setText(text);
    }

    private void init() {
        setContentView(R.layout.dialog_input_pinglun_text_msg);
        messageTextView = (EditText) findViewById(R.id.et_input_message);
        LinearLayout rldlgview = (LinearLayout) findViewById(R.id.rl_inputdlg_view);
        confirmBtn = (TextView) findViewById(R.id.confrim_btn);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button sends the trimmed text with no length or empty check, so a
                // blank field sends an empty string.
                String msg = messageTextView.getText().toString().trim();
                mOnTextSendListener.onTextSend(msg);
                imm.showSoftInput(messageTextView, 2);
                imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                // The field is cleared both before and after dismiss, so a reopened dialog starts
                // empty.
                messageTextView.setText("");
                dismiss();
                messageTextView.setText(null);
            }
        });
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = true;
                // A hardware Enter arrives as IME_NULL with a key event. The key-up half is
                // consumed and ignored, and the key-down half is handled as done, so one press
                // sends once.
                if (actionId == EditorInfo.IME_NULL && event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    actionId = EditorInfo.IME_ACTION_DONE;
                }
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        //取消输入
                        dismiss();
                        handled = false;
                        break;
                    case EditorInfo.IME_ACTION_DONE:
                    // The Enter key code is handled like done. This path checks the length,
                    // passes the text to the listener and closes the dialog.
                    case KeyEvent.KEYCODE_ENTER:
                        //发送消息
                        if (messageTextView.getText().length() > maxNumber) {
                            Toast.makeText(mContext, "超过最大字数限制", Toast.LENGTH_LONG).show();
                            break;
                        }

                        // Length is checked before trimming, so three spaces pass this test and
                        // are sent as an empty string.
                        if (messageTextView.getText().length() > 0) {
                            mOnTextSendListener.onTextSend(messageTextView.getText().toString().trim());
                            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                            dismiss();
                        } else {
                            Toast.makeText(mContext, "请输入文字", Toast.LENGTH_LONG).show();
                        }
                        break;
                    default:
                        handled = false;
                        break;
                }

                return handled;
            }
        });

        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });


        rlDlg = (LinearLayout) findViewById(R.id.rl_outside_view);
        rlDlg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // v is rl_outside_view here, so this check passes and a tap on that view closes
                // the dialog.
                if (v.getId() != R.id.rl_inputdlg_view) {
                    dismiss();
                }


                final InputMethodManager imm = (InputMethodManager) AppHook.get().currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = getWindow().peekDecorView();
                if (null != view) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });


        rldlgview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                //比较Activity根布局与当前布局的大小
                Rect r = new Rect();
                // r will be populated with the coordinates of your view that area still visible.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // heightDiff is how much of the root view lies below the visible frame, which is
                // the space the keyboard covers. With a 1920-pixel root and a visible bottom of
                // 1100 it is 820. When it falls to 0 after being positive, the keyboard has
                // closed, and the dialog closes with it.
                int heightDiff = getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                if (heightDiff <= 0 && mLastDiff > 0) {
                    //隐藏键盘的操作
                    dismiss();
                }
                mLastDiff = heightDiff;
            }
        });


        rldlgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                dismiss();
            }
        });

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Closes on the first back press only, ignoring repeats; returning false lets
                // default key handling run as well.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Pins the dialog to the bottom at full width and content height, and asks for the keyboard to
     * be visible when the window shows.
     */
    private void setLayout() {
        //让对话框的宽顶满屏幕
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();
        m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        setCancelable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        public void onTextSend(String msg);
    }


    @Override
    public void dismiss() {
        hideSoftKeyboard();
        super.dismiss();
        // mLastDiff is reset so the next show does not read an old keyboard gap as a keyboard
        // close.
        mLastDiff = 0;

    }


    /**
     * 隐藏虚拟键盘
     */
    private void hideSoftKeyboard() {
        // Only a focused TextView, an EditText included, gets its keyboard hidden; with nothing
        // focused this does nothing.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
