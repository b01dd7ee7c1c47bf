/*
 * Shows a dialog where the user types a comment and sends it to the server for the task work whose
 * id comes from the fragment arguments. onCreateView inflates the layout, reads "taskWorksId" and
 * wires the commit button. Tapping the button closes the dialog and then passes the typed text to
 * commitComment. commitComment shows a progress dialog and posts the id and text through the
 * Retrofit API, using the schedulers from RxFactory. When the reply has errCode 0, it hands the
 * same text to the CallRefresh listener set through setCallRefresh.
 */
package com.bralelix.mellevel_teacher.educationplan.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garrolia.library.api.BaseEntity;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.DialogItemCommentCtrollerBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;
import com.zhy.autolayout.utils.AutoUtils;

import retrofit2.Response;

public class CommentDialogFragment extends DialogFragment {
    private DialogItemCommentCtrollerBinding binding;
    private Dialog dialog;
    /**
     * Set from the arguments in onCreateView. Bundle.getInt returns 0 when the key is absent, so
     * after view creation this is never null.
     */
    private Integer taskWorksId = null;
    private CallRefresh callRefresh;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_item_comment_ctroller, container, false);
        AutoUtils.autoSize(binding.getRoot());
        // Arguments must be attached before the dialog is shown, because getArguments() is read
        // here without a null check.
        taskWorksId = getArguments().getInt("taskWorksId");
        binding.buttonCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read in the same click, so closing the dialog first does not lose
                // it. The progress dialog and the subscriber use the application and the current
                // activity from AppHook, not this fragment.
                dismiss();
                commitComment(binding.etInputComment.getText().toString());
            }
        });
        dialog = getDialog();
        // The transparent window background lets the layout's own background show. The no-title
        // feature is requested while the view is being created, before the dialog's content is
        // set.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back or a tap outside closes the dialog without sending anything.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        return binding.getRoot();
    }

    private void commitComment(final String content) {
        // The progress dialog is shown on the application context. Each of the two callbacks below
        // dismisses it before doing anything else.
        ProgressDialogUtils.showDialog(AppHook.getApp());
        HttpRetrofitUtils.API()
                .commitComment(taskWorksId, content)
                .compose(RxFactory.<YResultMoudle<BaseEntity>>callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<BaseEntity>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        // The response can be null, and then only the progress dialog is closed
                        // and no message appears.
                        if (response != null) {
                            ToastUtil.shortToast(response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<BaseEntity> t) {
                        ProgressDialogUtils.dismissDialog();
                        // Only errCode 0 counts as success. Any other code shows errMsg, with no
                        // refresh.
                        if (t != null && t.errCode == 0) {
                            ToastUtil.shortToast(t.errMsg);
                            // The listener gets the submitted text, not data from the reply.
                            // callRefresh must be set before a successful reply arrives.
                            callRefresh.refresh(content);
                        } else if (t != null) {
                            ToastUtil.shortToast(t.errMsg);
                        }
                    }
                });
    }

    public void setCallRefresh(CallRefresh callRefresh) {
        this.callRefresh = callRefresh;
    }

    /**
     * Implemented by the host to learn which comment text was accepted by the server.
     */
    public interface CallRefresh {
        void refresh(String content);
    }
}
