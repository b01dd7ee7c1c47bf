/*
 * Removes a child from a class through a confirm-then-delete flow. deleteChild asks the user to
 * confirm, then parses both ids and passes them to deleteStudent. deleteStudent calls the delete
 * endpoint under a progress dialog, toasts the error message on failure, and on success toasts,
 * posts a "DELETE_BABY" event and closes the current activity one second later.
 */
package com.bralelix.mellevel_teacher.component.manager.viewmodel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;

import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ChildViewModle {

    public static void deleteChild(final String class_idn, final String child_idn) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppHook.get().currentActivity());
        builder.setMessage("确认移除此孩子么");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Both ids must be decimal integer strings; Integer.parseInt throws
                        // NumberFormatException for anything else, including null.
                        deleteStudent(Integer.parseInt(class_idn), Integer.parseInt(child_idn));
                    }
                });
        builder.create();
        builder.show();

    }

    //删除学生
    public static void deleteStudent(Integer class_id, Integer child_id) {
        ProgressDialogUtils.showDialog(AppHook.getApp());
        HttpRetrofitUtils.API()
                .DeleteChildFromClass(class_id, child_id)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ResponseBody>, ResponseBody>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        // On failure only the toast is shown; no event is posted and the activity
                        // stays open.
                        ShowUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(ResponseBody baseEntity) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast("删除成功");
                        // The event is posted before the activity is closed, so subscribers
                        // matching "DELETE_BABY" can refresh while the screen is still open.
                        EventBus.getDefault().post(new EventMsg("DELETE_BABY"));
                        // The one-second delay lets the success toast show before the current
                        // activity is finished; the Runnable runs on the Looper of the thread that
                        // created this Handler.
                        new Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        AppHook.get().finishActivity();
                                    }
                                }, 1000);
                    }
                });
    }

}
