/*
 * Static helpers behind the notice screens: navigation jumps, label text for notice, question and
 * payment items, and the network calls that publish and delete notices and load the class list.
 * Each request follows the same path: show a progress dialog, fill a RequestParam, call
 * encodeBase64 on its parameters, send it through BabyApplication.service() on
 * RxFactory.callerSchedulers(), and dismiss the dialog in the HttpAction error or success
 * callback. Results go back through toasts, EventBus EventMsg posts and finishing the current
 * activity. The class fields are shared by every caller. getClassList must have filled listClass
 * before a spinner position above zero can be turned into a class id.
 */
package com.bralelix.mellevel_teacher.component.notice.viewmodle;

import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.notice.NoticeModle;
import com.garrolia.library.entries.notice.PublishNoticeModle;
import com.garrolia.library.entries.pay.PayInfoModle;
import com.garrolia.library.entries.question.QuestionModle;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.zxing.ScanQRCodeActivity;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.image.view.ImagePagerActivity;
import com.bralelix.mellevel_teacher.component.notice.bean.PubulishNoticeBean;
import com.bralelix.mellevel_teacher.component.notice.view.NoticeReadFragment;
import com.bralelix.mellevel_teacher.component.notice.view.PublishNoticeFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class NoticeViewmodle {
    /**
     * One shared instance; it writes and reads the class list JSON in both branches of
     * getClassList.
     */
    private static Gson gson = new Gson();

    /*返回点击事件*/
    public static void backClick() {
        AppHook.get().finishActivity();
    }

    /*查看通知阅读详情*/
    public static void readPerple(NoticeModle.NoticeListBean noticeListBean) {
        // Opens the read-details page for this notice, using the notice id to pick which notice's
        // readers are shown.
        PersonalAddActivity.jumpPersonalAddActivityOfNotice(AppHook.get().currentActivity(), NoticeReadFragment.class.getName(), "通知查看详情", noticeListBean.getNotice_id());
    }

    /*加号点击事件*/
    public static void addClick() {
        ScanQRCodeActivity.jumpScanQRCodeActivity(AppHook.get().currentActivity(), "扫描学校二维码");
    }

    /*点击发布通知*/
    public static void publish() {
        // Opens PublishNoticeFragment, whose publish action ends up in publishNotice and loadData
        // below.
        PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), PublishNoticeFragment.class.getName(), "发布通知");
    }

    /*点击图片全屏显示*/
    public static void imageClick(String imageid) {
        // ImagePagerActivity takes a list and a start index, so the single image is wrapped in a
        // one-item list and opened at index 0.
        ArrayList<String> list = new ArrayList<>();
        list.add(imageid);
        ImagePagerActivity.jumpImagePagerActivity(AppHook.get().currentActivity(), list, 0);
    }

    /**
     * Public entry point; all checks and the request itself happen in loadData.
     */
    public static void publishNotice(PubulishNoticeBean pubulishNoticeBean) {
        loadData(pubulishNoticeBean);
    }

    /**
     * Created when the class is first initialised; loadData uses it to delay the success handling.
     */
    private static Handler handler = new Handler();

    //根据性别设置图标并返回性别文字
    public static String getSexStr(String sex) {
        // Looks up the icon in whatever activity is current, so the icon is only updated when that
        // screen has an iv_sex view.
        ImageView imageView = (ImageView) AppHook.get().currentActivity().findViewById(R.id.iv_sex);
        // Only "0" or "男" counts as male; null, "1" or any other value falls through to the woman
        // icon and "女".
        if (sex != null && (sex.equals("0") || "男".equals(sex))) {
            if (imageView != null)
                imageView.setImageResource(R.mipmap.man);
            return "男";
        } else {
            if (imageView != null)
                imageView.setImageResource(R.mipmap.woman);
            return "女";
        }
    }
    /**
     * An empty class_id marks a school-wide notice; any non-empty class_id marks a class notice.
     */
    public static String getSchoolStr(NoticeModle.NoticeListBean noticeListBean){
        if(TextUtils.isEmpty(noticeListBean.getClass_id())){
            return "学校通知";
        }else {
            return "班级通知";
        }
    }
    /**
     * With no class_id the question applies to the whole school, so a fixed label replaces the
     * class name.
     */
    public static String getSchoolStrs(QuestionModle.QuestionInfoListBean noticeListBean){
        if(TextUtils.isEmpty(noticeListBean.getClass_id())){
            return "全园";
        }else {
            return noticeListBean.getQclass_name();
        }
    }
    /**
     * A null bean is treated like a notice with no class_id, so both give the school label.
     */
    public static String getSchoolStrs(NoticeModle.NoticeListBean noticeListBean){
        if(noticeListBean==null){
            return "学校";
        }else {
            if(TextUtils.isEmpty(noticeListBean.getClass_id())){
                return "学校";
            }else {
                return "班级";
            }
        }
    }
    /**
     * Same rule as the question overload, but the class name is taken from the payment item.
     */
    public static String getSchoolStrs(PayInfoModle.PayInfoListBean noticeListBean){
            if(TextUtils.isEmpty(noticeListBean.getClass_id())){
                return "全园";
            }else {
                return noticeListBean.getClass_name();
            }
    }

    /**
     * 发布通知
     */
    private static void loadData(PubulishNoticeBean pubulishNoticeBean) {
        // Text is checked before title, so if both are empty only the content prompt is shown and
        // no request is sent.
        if (TextUtils.isEmpty(pubulishNoticeBean.getText())) {
            ShowUtil.showToast(AppHook.getApp(), "请输入内容");
            return;
        }
        if (TextUtils.isEmpty(pubulishNoticeBean.getTitle())) {
            ShowUtil.showToast(AppHook.getApp(), "请输入标题");
            return;
        }
        // The dialog shown here is dismissed on every callback path below; on success it is
        // dismissed only after the delay.
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        RequestParam param = new RequestParam();
        param.setParameter("class_id", pubulishNoticeBean.getClass_id());
        param.setParameter("type", pubulishNoticeBean.getType());
        param.setParameter("image_id", pubulishNoticeBean.getImage_id());
        param.setParameter("title", pubulishNoticeBean.getTitle());
        param.setParameter("text", pubulishNoticeBean.getText());
        // The school id is read from stored preferences, not from the bean, so the notice goes to
        // the school saved for the logged-in user.
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // Called after every parameter is set, so all fields are passed through encodeBase64
        // before the request is built.
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<PublishNoticeModle>> httpInterface = BabyApplication.service().AddSchoolNotice(param);
        // HttpAction gets the current activity at subscribe time, before the response arrives.
        httpInterface.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<PublishNoticeModle>>(AppHook.get().currentActivity()) {

            @Override
            public void onHttpError(Response response) {
                // On an HTTP error the dialog is closed and the response logged, but the user gets
                // no toast.
                ProgressDialogUtils.dismissDialog();
                if (response != null)
                    Log.e("response", response.toString() + "/");
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<PublishNoticeModle> schoolModle) {
                // A ret of "0" is the only value treated as success; any other ret shows the
                // failure toast at once.
                if (schoolModle.getRet().equals("0")) {
                    // For 1000 ms the progress dialog stays up, then it closes, the "ADD_NOTICE"
                    // event is posted and the screen finishes, in that order.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogUtils.dismissDialog();
                            ShowUtil.showToast(AppHook.getApp(), "发布成功");
                            EventBus.getDefault().post(new EventMsg("ADD_NOTICE"));
                            AppHook.get().finishActivity();
                        }
                    }, 1000);
                } else {
                    ProgressDialogUtils.dismissDialog();
                    ShowUtil.showToast(AppHook.getApp(), "发布失败");
                }
            }
        });

    }

    /**
     * Holds the last cached class list JSON, assigned inside the condition in getClassList.
     */
    private static String classStr;
    /**
     * Shared by all spinners set up here; each getClassList call replaces it, and the selection
     * listener reads it by position.
     */
    private static ArrayList<ClassListModle.ClassListBean> listClass;

    //设置下拉列表框
    public static void getClassList(final Spinner spinner, final PubulishNoticeBean pubulishNoticeBean) {

        // "所有班级" is always entry 0, so class names start at spinner position 1.
        final List<String> lists = new ArrayList<String>();
        lists.add("所有班级");
        final Type type = new TypeToken<ArrayList<ClassListModle.ClassListBean>>() {
        }.getType();
        // An empty stored class list sends the call to the server branch; a non-empty one builds
        // the adapter at once, with no request.
        if (!TextUtils.isEmpty(classStr = SharedPreferencesUtil.getClassList(AppHook.getApp()))) {
            listClass = gson.fromJson(classStr, type);
            for (int i = 0; i < listClass.size(); i++) {
                lists.add(listClass.get(i).getClass_name());
            }
            ArrayAdapter<String> adapters = new ArrayAdapter<String>(AppHook.get().currentActivity(),
                    android.R.layout.simple_list_item_1, lists);
            spinner.setAdapter(adapters);
        } else {
            // The listener below is attached straight away, while this branch fills the adapter
            // later from the callback.
            ProgressDialogUtils.showDialog(AppHook.getApp());
            RequestParam param = new RequestParam();
            param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
            param.encodeBase64(param.getParameter());
            Observable<ApiResponseNoDataWraper<ClassListModle>> httpInterface = BabyApplication.service().getClassList(param);
            httpInterface.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<ClassListModle>>(AppHook.get().currentActivity()) {

                @Override
                public void onHttpError(Response response) {
                    ProgressDialogUtils.dismissDialog();
                    if (response != null)
                        Log.e("response", response.toString() + "/");
                }

                @Override
                public void onHttpSuccess(ApiResponseNoDataWraper<ClassListModle> schoolModle) {
                    ProgressDialogUtils.dismissDialog();
                    if (schoolModle.getRet().equals("0")) {
                        // Converting the server list to JSON and storing it means the next call
                        // takes the cached branch; parsing it back with the same TypeToken gives
                        // listClass the same ArrayList form in both branches.
                        String classList = gson.toJson((schoolModle.getData().getClass_list()));
                        SharedPreferencesUtil.setClassList(AppHook.getApp(), classList);
                        listClass = gson.fromJson(classList, type);
                        // Appends to the same lists captured by the callback, after the "所有班级"
                        // entry already added.
                        for (int i = 0; i < listClass.size(); i++) {
                            lists.add(listClass.get(i).getClass_name());
                        }
                        ArrayAdapter<String> adapters = new ArrayAdapter<String>(AppHook.get().currentActivity(),
                                android.R.layout.simple_list_item_1, lists);
                        // If ret is not "0", no adapter is ever set, so the spinner stays empty.
                        spinner.setAdapter(adapters);
                    }
                }
            });
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner positions are one ahead of listClass indexes because of the leading
                // entry; for example, position 2 reads listClass.get(1).
                if (i == 0) {
                    pubulishNoticeBean.setClass_id("");    //默认所有班级
                } else {
                    pubulishNoticeBean.setClass_id(listClass.get(i - 1).getClass_id());   // 班级id
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Clearing the class id when nothing is selected gives the same result as choosing
                // the first entry.
                pubulishNoticeBean.setClass_id("");
            }
        });
    }

    public static void deleteNotice(final NoticeModle.NoticeListBean noticeListBean) {
        // The delete request is only built inside the positive button handler; the negative button
        // has no listener and just closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AppHook.get().currentActivity());
        alertDialog.setMessage("确认删除么？");
        alertDialog.setNegativeButton("取消", null);
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Unlike the other requests, this dialog is shown with the application context,
                // not the current activity.
                ProgressDialogUtils.showDialog(AppHook.getApp());
                RequestParam param = new RequestParam();
                param.setParameter("notice_id", noticeListBean.getNotice_id());
                param.encodeBase64(param.getParameter());
                Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().DeleteSchoolNotice(param);
                httpInterface.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null)
                            Log.e("response", response.toString() + "/");
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        // On success the refresh event is posted before the toast and before the
                        // current screen is finished.
                        if (schoolModle.getRet().equals("0")) {
                            // Posted as an EventMsg, the type the notice list subscribes with.
                            EventBus.getDefault().post(new EventMsg("REFRESH_NOTICE"));
                            ShowUtil.showToast(AppHook.getApp(), "删除成功");
                            AppHook.get().finishActivity();
                        } else {
                            ShowUtil.showToast(AppHook.getApp(), "删除失败");
                        }
                    }
                });
            }
        });
        alertDialog.create();
        alertDialog.show();

    }

    public static TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every text change posts the trimmed text as a new EventMsg, so each keystroke sends
            // one event holding the whole current text.
            EventBus.getDefault().post(new EventMsg(s.toString().trim() + ""));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


}
