/*
 * Collects a comment for one JointEducationModel through an input dialog and posts it to the
 * server. commentOperation stores the item and opens the dialog. A non-empty message goes to
 * commitComment, which submits it under the item's id and, on errCode 0, notifies the
 * CommentCommitListener set through setCommitListener.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.text.TextUtils;

import com.garrolia.library.api.BaseEntity;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.yby.util.network.module.JointEducationModel;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.view.InputPingLunTextMsgDialog;
import com.quanevik.appshelf.components.AppHook;

import retrofit2.Response;

public class CommentController {

    CommentCommitListener commitListener;
    private JointEducationModel item;

    //弹出输入框
    public void commentOperation(JointEducationModel item) {
        // The item is kept in a field because commitComment reads its id later, when the dialog's
        // send callback fires; a second call replaces it.
        this.item = item;
        InputPingLunTextMsgDialog inputPingLunTextMsgDialog = new InputPingLunTextMsgDialog(AppHook.get()
                .currentActivity(), R.style.dialog_center);
        inputPingLunTextMsgDialog.show();
        inputPingLunTextMsgDialog.setmOnTextSendListener(new InputPingLunTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                //提交评论
                if (!TextUtils.isEmpty(msg)) {
                    commitComment(msg);
                }
            }
        });
    }

    public void setCommitListener(CommentCommitListener commitListener) {
        this.commitListener = commitListener;
    }

    private void commitComment(String msg) {
        // Every reply path below dismisses this progress dialog before doing anything else.
        ProgressDialogUtils.showDialog(AppHook.getApp());
        //提交评论
        HttpRetrofitUtils.API().commitComment(item.getId(), msg)
                .compose(RxFactory.<YResultMoudle<BaseEntity>>callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<BaseEntity>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        // Errors close the dialog and show the HTTP status message.
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            ToastUtil.shortToast(response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<BaseEntity> baseMoudle) {
                        ProgressDialogUtils.dismissDialog();
                        // A null body only closes the dialog, and a non-zero errCode shows errMsg
                        // without notifying the listener. On success the server's errMsg is shown
                        // too and commit() is then called, so the listener must be set first.
                        if (baseMoudle != null) {
                            if (baseMoudle.errCode == 0) {
                                ToastUtil.shortToast(baseMoudle.errMsg);
                                //通知评论已提交
                                commitListener.commit();
                            } else {
                                ToastUtil.shortToast(baseMoudle.errMsg);
                            }
                        }
                    }
                });
    }

    public interface CommentCommitListener {
        void commit();
    }
}
