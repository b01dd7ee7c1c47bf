/*
 * Static helpers for questionnaire screens: building a new questionnaire across a two-page
 * ViewPager, picking its deadline, publishing it, voting, deleting, and choosing a status label.
 * The form input lives in the shared static addQuestionBean, which the switch listener, the
 * date/time dialogs and the registered list adapter all write into before AddQuestion validates
 * and publishes it. Each network call fills a RequestParam, base64-encodes its parameters, sends
 * it through BabyApplication.service() on RxFactory schedulers, and on a ret of "0" posts an
 * EventBus message so other screens can refresh. setAdapter must run before AddQuestion for
 * adapter options to be copied.
 */
package com.bralelix.mellevel_teacher.component.question.viewmodle;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Switch;
import android.widget.TimePicker;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.question.QuestionInfoModle;
import com.garrolia.library.entries.question.QuestionModle;
import com.garrolia.library.entries.squre.SqureInfo;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.question.adapter.AddQuestionListAdapter;
import com.bralelix.mellevel_teacher.component.question.bean.AddQuestionBean;
import com.bralelix.mellevel_teacher.component.question.view.AddQuestionFragment;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class QuestionViewModle {

    /**
     * One bean shared by every caller; nothing in this class resets it, so values from an earlier
     * form stay until overwritten.
     */
    public static AddQuestionBean addQuestionBean = new AddQuestionBean();
    /**
     * Stays null until setAdapter runs; AddQuestion checks for null before reading it.
     */
    public static AddQuestionListAdapter addQuestionListAdapter;
    /**
     * Scratch values carried from the date dialog to the time dialog in selectTime; the time
     * dialog's dismiss listener clears them.
     */
    private static String time;
    private static String hours;
    private static String minus;

    /**
     * Opens PersonalHookActivity over the current activity, hosting AddQuestionFragment by class
     * name.
     */
    public static void publish() {
        PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), AddQuestionFragment.class.getName(), "创建问卷");
    }

    public static void setCheck(QuestionInfoModle.QuestionDetailBean questionDetailBean) {
        // Only broadcasts the option's vote id; what a check means is left to the EventBus
        // subscriber.
        EventBus.getDefault().post(new EventMsg(questionDetailBean.getVote_id()));
    }

    public static void setAdapter(AddQuestionListAdapter addQuestionListAdapters) {
        addQuestionListAdapter = addQuestionListAdapters;
    }

    /**
     * Drives the two-page create flow. Page 0 checks text, title and deadline in that order and
     * shows only the first failing message, then checks options before moving to page 1. Page 1
     * needs a class id and then publishes.
     */
    public static void AddQuestion(ViewPager viewPager) {
        if (viewPager.getCurrentItem() == 0) {
            if (TextUtils.isEmpty(addQuestionBean.getText())) {
                ShowUtil.showToast("内容不能为空！");
            } else if (TextUtils.isEmpty(addQuestionBean.getTitle())) {
                ShowUtil.showToast("标题不能为空！");
            } else if (TextUtils.isEmpty(addQuestionBean.getTime())) {
                ShowUtil.showToast("截止时间不能为空！");
            } else {
                // The adapter list replaces the bean's options only when it is non-empty, so an
                // empty adapter leaves any earlier options in the bean.
                if (addQuestionListAdapter != null && addQuestionListAdapter.getList().size() > 0) {
                    addQuestionBean.getList().clear();
                    addQuestionBean.getList().addAll(addQuestionListAdapter.getList());
                }
                if (addQuestionBean.getList() == null || addQuestionBean.getList().size() == 0)
                    ShowUtil.showToast("选项最少添加一个！");
                else {
                    // Stops at the first blank option and stays on page 0, e.g. options ["A", ""]
                    // report option 2 because of the i + 1.
                    for (int i = 0; i < addQuestionBean.getList().size(); i++) {
                        if (TextUtils.isEmpty(addQuestionBean.getList().get(i))) {
                            ShowUtil.showToast("选项" + (i + 1) + "不能为空！");
                            return;
                        }
                    }
                    viewPager.setCurrentItem(1);
                }
            }
        } else if (viewPager.getCurrentItem() == 1) {
            // Only a null class id is rejected; any non-null value, even empty, goes on to
            // publish.
            if (addQuestionBean.getClass_id() == null)
                ShowUtil.showToast("选项最少选择一个！");
            else
                publishQuestion(addQuestionBean);
        }
    }

    /**
     * Page 0 closes the activity and page 1 steps back to page 0; any other index goes to page 1.
     */
    public static void backClick(ViewPager viewPager) {
        if (viewPager.getCurrentItem() == 0)
            AppHook.get().finishActivity();
        else if (viewPager.getCurrentItem() == 1)
            viewPager.setCurrentItem(0);
        else
            viewPager.setCurrentItem(1);
    }

    /**
     * Chains a date dialog and then a time dialog and writes the joined result into the bean
     * passed in, which shadows the static field. Fields are not zero-padded, so hour 9 and minute
     * 5 give "9:5:00" after the date part.
     */
    @TargetApi(24)
    public static void selectTime(AddQuestionBean addQuestionBean) {
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        int minute = ca.get(Calendar.MINUTE);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                AppHook.get().currentActivity(),
                2,
                new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker datePicker, int Year, int Month, int Day) {
                        // Values come from the picker, and getMonth is zero-based, so 1 is added
                        // for the written month.
                        time = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // Created before the date dialog closes so the date dialog's dismiss listener can show it.
        TimePickerDialog dialog = new TimePickerDialog(AppHook.get().currentActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int ho, int mi) {
                hours = ho + "";
                minus = mi + "";
            }
        }, hour, minute, true);
        // the time picker opens once the date picker closes
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on any dismissal, including cancel, so the time dialog appears even when no
                // date was set; the check below then skips the write.
                dialog.show();
            }
        });
        // A dismiss listener runs on every dismissal, so the bean's time is written only when both
        // a date and a time were set.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!TextUtils.isEmpty(time) && hours != null && minus != null) {
                    time = time + " " + hours + ":" + minus + ":00";
                    addQuestionBean.setTime(time);
                }
                // Clearing here makes each selectTime call start without leftovers from an earlier
                // or cancelled pick.
                time = "";
                hours = null;
                minus = null;
            }
        });
    }

    /**
     * Sends the bean's fields plus the school id from preferences; "multiple" carries the "1"/"0"
     * set by setSwitch. The progress dialog shown first is dismissed in both callbacks.
     */
    private static void publishQuestion(AddQuestionBean addQuestionBean) {
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        RequestParam param = new RequestParam();
        param.setParameter("overtime", addQuestionBean.getTime());
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.setParameter("class_id", addQuestionBean.getClass_id());
        param.setParameter("multiple", addQuestionBean.getIsCheck());
        param.setParameter("title", addQuestionBean.getTitle());
        param.setParameter("desc", addQuestionBean.getText());
        param.setParameter("questionList", addQuestionBean.getList());
        // Encoding must come after every setParameter call, or later parameters are left out of
        // the encoded payload.
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<SqureInfo>> httpInterface = BabyApplication.service().AddQuestionInfo(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<SqureInfo>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<SqureInfo>>(AppHook.get().currentActivity()) {

                    @Override
                    public void onHttpError(Response response) {
                        // The error path only dismisses and logs; the user gets no toast and stays
                        // on the page.
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<SqureInfo> schoolModle) {
                        // A ret of "0" counts as success: it posts ADD_QUESTION so lists reload,
                        // then finishes the creation activity. Any other ret keeps the form open.
                        if (schoolModle.getRet().equals("0")) {
                            ProgressDialogUtils.dismissDialog();
                            ShowUtil.showToast(AppHook.getApp(), "发布成功");
                            EventBus.getDefault().post(new EventMsg("ADD_QUESTION"));
                            AppHook.get().finishActivity();
                        } else {
                            ProgressDialogUtils.dismissDialog();
                            ShowUtil.showToast(AppHook.getApp(), "发布失败");
                        }
                    }
                });
    }

    /**
     * The flag is written only when the switch changes, so an untouched switch leaves the bean's
     * earlier value in place.
     */
    public static void setSwitch(Switch sw) {
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    addQuestionBean.setIsCheck("1");
                else
                    addQuestionBean.setIsCheck("0");

            }
        });
    }

    /**
     * Takes options whose percent equals 1.0 as the user's picks and sends their vote ids after a
     * confirm dialog. With none picked, only a toast is shown.
     */
    public static void AddQuestionAnswer(final QuestionModle.QuestionInfoListBean questionInfoListBean , QuestionInfoModle questionInfoModle) {
        final List<String> list = new ArrayList<>();
        if (questionInfoModle!=null&&questionInfoModle.getQuestionNormal().size() > 0)
            for (QuestionInfoModle.QuestionDetailBean lists : questionInfoModle.getQuestionNormal()) {
                // A percent of exactly 1.0 marks a selected option; any other value, such as 0.5,
                // is skipped.
                if (lists.getPercent() == 1.0)
                    list.add(lists.getVote_id());
            }

        if (list.size() < 1)
            ShowUtil.showToast("请选择选项");
        else {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppHook.get().currentActivity());
        builder.setMessage("确认投票么？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ProgressDialogUtils.showDialog(AppHook.getApp());
                RequestParam param = new RequestParam();
                // The list is final and captured at dialog time, so picks changed after the dialog
                // opens are not sent.
                param.setParameter("optionList",list);
                param.setParameter("question_id",questionInfoListBean.getQuestion_id());
                // The child id comes from preferences, not from the question bean.
                param.setParameter("child_id", SharedPreferencesUtil.getChildId(AppHook.getApp()));
                param.encodeBase64(param.getParameter());
                Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().AddAnswerInfo(param);
                httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers())
                        .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
                            @Override
                            public void onHttpError(Response response) {
                                ProgressDialogUtils.dismissDialog();
                                if (response != null) {
                                    Log.e("response", response.toString() + "/");
                                }
                            }

                            @Override
                            public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                                ProgressDialogUtils.dismissDialog();
                                if (schoolModle.getRet().equals("0")) {
                                    // Voting posts REFRESH_QUESTION and, unlike creation or
                                    // deletion, keeps the current activity open.
                                    EventBus.getDefault().post(new EventMsg("REFRESH_QUESTION"));
                                    ShowUtil.showToast(AppHook.getApp(), "投票成功");
                                } else {
                                    ShowUtil.showToast(AppHook.getApp(), "投票失败");
                                }
                            }
                        });
            }
        });
        builder.create();
        builder.show();
    }

    }

    /**
     * After confirmation, deletes by question id. On success it posts the same ADD_QUESTION event
     * as creation, so listeners reload the list, and closes the current activity.
     */
    public static void deleteQuestion(final QuestionModle.QuestionInfoListBean noticeListBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppHook.get().currentActivity());
        builder.setMessage("确认删除么？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ProgressDialogUtils.showDialog(AppHook.getApp());
                RequestParam param = new RequestParam();
                param.setParameter("question_id",noticeListBean.getQuestion_id());
                param.encodeBase64(param.getParameter());
                Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().DeleteQuestionInfo(param);
                httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers())
                        .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
                            @Override
                            public void onHttpError(Response response) {
                                ProgressDialogUtils.dismissDialog();
                                if (response != null) {
                                    Log.e("response", response.toString() + "/");
                                }
                            }

                            @Override
                            public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                                ProgressDialogUtils.dismissDialog();
                                if (schoolModle.getRet().equals("0")) {
                                    EventBus.getDefault().post(new EventMsg("ADD_QUESTION"));
                                    ShowUtil.showToast(AppHook.getApp(), "删除成功");
                                    AppHook.get().finishActivity();
                                } else {
                                    ShowUtil.showToast(AppHook.getApp(), "删除失败");
                                }
                            }
                        });
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Picks one label in priority order: over "0" means closed; otherwise a grant other than "2"
     * shows the completion percent; otherwise done "0" means not voted, anything else voted. E.g.
     * over "1", grant "2", done "0" gives the not-voted label.
     */
    public static String getStr(QuestionModle.QuestionInfoListBean questionInfoListBean) {
        String str = "";
        if (questionInfoListBean.getOver().equals("0"))
            str = "已截止";
        else if (!SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("2"))
            str = "完成度：" + questionInfoListBean.getPercent() + "%";
        else if (questionInfoListBean.getDone().equals("0")) {
            str = "未投票";
        } else {
            str = "已投票";
        }
        return str;
    }
}
