package com.bralelix.mellevel_teacher.view;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 评论输入对话框 of the growth-archive comments: the comment input dialog, with its send listener
 * (InputTextMsgDialog.OnTextSendListener) and 150-character limit.
 */
public class InputTextMsgDialog extends InputPingLunTextMsgDialog {

    public InputTextMsgDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }
}
