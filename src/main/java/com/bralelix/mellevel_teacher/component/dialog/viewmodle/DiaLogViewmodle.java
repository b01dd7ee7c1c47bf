/*
 * Holds the click and back-key handlers that the app's dialogs bind to, plus static actions that
 * edit, move or delete a child. Every instance shares one static dialog field set by the Dialog
 * constructor, so the latest such construction decides which dialog the dismiss calls and static
 * methods close. Several handlers close the dialog and then call back() to put the kindergarten
 * home fragment back. Update downloads bind AutoUpdateService and poll its progress into the
 * clicked TextView through MyServiceConnection. Package orders and child deletions send a
 * Base64-encoded request and report the outcome through toasts and EventBus messages.
 */
package com.bralelix.mellevel_teacher.component.dialog.viewmodle;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.home.UpdateInfoModle;
import com.garrolia.library.entries.mobilepackage.MyMobilePackageModle;
import com.garrolia.library.entries.mobilepackage.PackageOrderModle;
import com.garrolia.library.entries.student.StuduntInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.baby.view.KindergartenHomeFragment;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.SelectClassDialog;
import com.bralelix.mellevel_teacher.component.home.view.KindergartenFragment;
import com.bralelix.mellevel_teacher.component.login.view.LoginActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.personal.view.child.AddChildFragment;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.kotlin.view.fragment.MyPackageFragment;
import com.bralelix.mellevel_teacher.service.AutoUpdateService;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class DiaLogViewmodle {
    /**
     * Static and shared by all instances and by the static methods; it is null until some instance
     * is built with the Dialog constructor.
     */
    public static Dialog dialog;
    /**
     * Created when the class loads, so it posts to the Looper of that thread; it is used only to
     * delay finishing an activity after a deletion.
     */
    private static Handler handler = new Handler();
    private TextView textView;
    private static ArrayList<String> list;
    private AutoUpdateService autoUpdateService;
    private MyServiceConnection serviceConn;

    public DiaLogViewmodle() {

    }

    /**
     * Assigns the static field, which replaces the dialog seen by every other instance as well.
     */
    public DiaLogViewmodle(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Starts the in-app download first. Service connection callbacks arrive later on the main
     * thread, so textView is already set when progress polling begins.
     */
    public void update(View v, UpdateInfoModle updateInfoModle) {
        downNewApp(updateInfoModle.getDownurl());
        // The clicked view must be a TextView; it becomes the target of the progress text.
        textView = (TextView) v;
        updateInfoModle.setType("1");
        View rootView = v.getRootView();
        if (rootView != null) {
            // Hides the view with this id if the same window has one; a missing view is skipped.
            View canrenjujuebt = rootView.findViewById(R.id.canrenjujuebt);
            if (canrenjujuebt != null) {
                canrenjujuebt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 下载升级APP
     *
     * @param url
     */
    private void downNewApp(String url) {
        // Binding from the current activity ties the service to that activity. The URL travels as
        // the "downUrl" extra.
        Intent intent = new Intent(AppHook.get().currentActivity(),
                AutoUpdateService.class);
        intent.putExtra("downUrl", url);
        //交互
        serviceConn = new MyServiceConnection();
        //绑定服务
        AppHook.get().currentActivity().bindService(intent, serviceConn,
                Activity.BIND_AUTO_CREATE);
    }

    public void downFromExp(View v, UpdateInfoModle updateInfoModle) {
        //直接从外部下载
        if (updateInfoModle != null) {
            // Hands the URL to whatever app handles ACTION_VIEW, so the download happens outside
            // this app; a null model does nothing.
            Uri uri = Uri.parse(updateInfoModle.getDownurl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            v.getContext().startActivity(intent);
        }
    }


    /**
     * Closes the dialog, opens login, then resets the kindergarten tab through back(), and the
     * current activity stays open.
     */
    public void loginClick() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        LoginActivity.launch(AppHook.get().currentActivity());
        back();
    }

    public void refuce() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public void dismissClick() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        back();
    }

    public void moreClick() {
    }


    /**
     * Unlike loginClick, this finishes the current activity after launching login instead of
     * resetting the kindergarten tab.
     */
    public void click() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        LoginActivity.launch(AppHook.get().currentActivity());
        AppHook.get().finishActivity();
    }

    public void backClick() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // HomeActivity is kept open so that closing a dialog over it does not leave the app.
        if (!(AppHook.get().currentActivity() instanceof HomeActivity))
            AppHook.get().finishActivity();
    }

    /**
     * Precondition: dialog must be non-null. The back key closes the dialog and then resets the
     * kindergarten tab.
     */
    public void setDialogBack() {
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    back();
                    flag = true;
                }
                // Returning true consumes the back key; any other key returns false and keeps its
                // default handling.
                return flag;
            }
        });
    }

    /**
     * 进入移动套餐页面
     */
    public void open() {
        // Opens the mobile package page before closing the dialog, with the title passed as the
        // last argument.
        PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), MyPackageFragment.class.getName(), "移动套餐");
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * 通知播放视频
     */
    public void player() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // Playback starts wherever a subscriber handles "VIDEO_PLAYER"; this class only posts the
        // event.
        EventBus.getDefault().post(new EventMsg("VIDEO_PLAYER"));
    }

    /**
     * 视频界面
     */
    public void players() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * 返回幼儿园首页
     */
    public void back() {
        try {
            // Relies on the static fragment manager of KindergartenFragment. Any exception, such
            // as when that manager is null or the state was already saved, is printed and ignored.
            KindergartenFragment.fManager.beginTransaction().replace(R.id.ln_baby, new KindergartenHomeFragment()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openPackage(MyMobilePackageModle model) {
        loadData(model.getRateCode());
    }

    private void loadData(String RateCode) {
        ProgressDialogUtils.showDialog(AppHook.getApp());
        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("RateCode", RateCode);
        // The order request carries the rate code and the fixed operation type "06".
        requestParam.setParameter("opType", "06");
        // Encodes the parameter map before the request object is handed to the service call.
        requestParam.encodeBase64(requestParam.getParameter());
        Observable<ApiResponseNoDataWraper<PackageOrderModle>> httpInterface = BabyApplication.service().APReverseOrder(requestParam);
        httpInterface.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<PackageOrderModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response errorResponse) {
                ProgressDialogUtils.dismissDialog();
                if (errorResponse != null) {
                    Log.e("response", errorResponse.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<PackageOrderModle> response) {
                ProgressDialogUtils.dismissDialog();
                // Only ret "0" counts as success: it closes the shared static dialog and posts
                // "REFRESH_VIDEO". Any other ret only hides the progress dialog, without a
                // message.
                if (response.getRet().equals("0")) {
                    ShowUtil.showToast(AppHook.getApp(), "订购成功");
                    DiaLogViewmodle.dialog.dismiss();
                    EventBus.getDefault().post(new EventMsg("REFRESH_VIDEO"));
                }
            }
        });
    }

    public static void editStudent(StuduntInfoModle modle) {
        // Precondition: the static dialog must be set, or this throws before the edit page opens.
        DiaLogViewmodle.dialog.dismiss();
        PersonalHookActivity.jumpPersonalHookActivityOfBaby(AppHook.get().currentActivity(), AddChildFragment.class.getName(), "修改学生", modle);
    }

    public static void changeStu(String child_id) {
        // Wraps the single child id in a list because SelectClassDialog reads a string list under
        // "list".
        list = new ArrayList<String>();
        list.add(child_id);
        SelectClassDialog selectClassDialog = new SelectClassDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", list);
        selectClassDialog.setArguments(bundle);
        // The new dialog is shown before the old one is dismissed. A null static dialog is skipped
        // here, unlike in editStudent.
        selectClassDialog.show(AppHook.get().currentActivity().getFragmentManager(), "selectClassDialog");
        if (dialog != null)
            dialog.dismiss();
    }

    public static void deleteStudent(String child_id) {
        ProgressDialogUtils.showDialog(AppHook.getApp());
        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("child_id", child_id);
        requestParam.encodeBase64(requestParam.getParameter());
        // Class-level delete; on success it posts "DELETE_BABY", and the current activity is
        // finished 1000 ms later through the static handler.
        Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().ClassDeleteChild(requestParam);
        httpInterface.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response errorResponse) {
                ProgressDialogUtils.dismissDialog();
                if (errorResponse != null) {
                    Log.e("response", errorResponse.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> response) {
                ProgressDialogUtils.dismissDialog();
                if (response.getRet().equals("0")) {
                    ShowUtil.showToast(AppHook.getApp(), "删除成功");
                    EventBus.getDefault().post(new EventMsg("DELETE_BABY"));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppHook.get().finishActivity();
                        }
                    }, 1000);
                } else {
                    ShowUtil.showToast(AppHook.getApp(), "删除失败");
                }
            }
        });
    }

    /**
     * Asks for confirmation first; the request is sent only from the positive button, and the
     * cancel button just closes the prompt.
     */
    public static void deleteBaby(final String child_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppHook.get().currentActivity());
        builder.setMessage("确定删除么？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same flow as deleteStudent, but it calls UserDeleteChild and shows the server's
                // description on failure when there is one.
                ProgressDialogUtils.showDialog(AppHook.getApp());
                RequestParam requestParam = new RequestParam();
                requestParam.setParameter("child_id", child_id);
                requestParam.encodeBase64(requestParam.getParameter());
                Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().UserDeleteChild(requestParam);
                httpInterface.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response errorResponse) {
                        ProgressDialogUtils.dismissDialog();
                        if (errorResponse != null) {
                            Log.e("response", errorResponse.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response.getRet().equals("0")) {
                            ShowUtil.showToast(AppHook.getApp(), "删除成功");
                            EventBus.getDefault().post(new EventMsg("DELETE_BABY"));
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppHook.get().finishActivity();
                                }
                            }, 1000);
                        } else {
                            // An empty description falls back to the generic failure toast.
                            if (TextUtils.isEmpty(response.getDesc())) {
                                ShowUtil.showToast(AppHook.getApp(), "删除失败");
                            } else {
                                ShowUtil.showToast(AppHook.getApp(), response.getDesc());
                            }
                        }

                    }
                });
                // Here dialog is the confirmation prompt passed to onClick, not the static field.
                // It closes right after the request is sent, while the request is still running.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Polls the bound service every 500 ms and writes its percent into textView. The runnable
     * reschedules itself and stops through removeCallbacks or once textView leaves its window.
     */
    class MyServiceConnection implements ServiceConnection {
        /**
         * A separate Handler per connection, so the removeCallbacks calls below affect only this
         * connection's polling.
         */
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                // Stops the chain without rescheduling once the TextView is gone or detached from
                // its window.
                if (textView == null || textView.getWindowToken() == null)
                    return;
                if (textView != null && autoUpdateService != null)
                    textView.setText("已下载" + autoUpdateService.getPercentStr() + "...");
                // Reposts itself every 500 ms while the view stays attached.
                handler.postDelayed(r, 500);
            }
        };

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (textView != null)
                textView.setText("正在初始化更新...");
            autoUpdateService = ((AutoUpdateService.DownBinder) service)
                    .getService();
            // Clearing any pending run first keeps a reconnect from starting a second polling
            // chain.
            handler.removeCallbacks(r);
            handler.postDelayed(r, 500);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("log", "Main  断开连接");
            // Stops polling when the service connection drops; the last text stays on the view.
            handler.removeCallbacks(r);
        }
    }
}
