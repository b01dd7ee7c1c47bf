/*
 * Shows one child's attendance for one month on a calendar and lets a teacher toggle days to add
 * or remove attendance records. The attended days arrive through the fragment arguments and are
 * kept in tmp as hyphen-joined year-month-day strings, which drive both the calendar decoration
 * and the "本月出勤N天" (attended N days this month) label. The text of videoSetting doubles as the
 * edit-mode flag, and init reads it to build either a read-only calendar or a multi-select one
 * with a selection listener. Picked dates are split into deletions and additions, tmp changes at
 * once, and mergeNet sends both lists.
 */
package com.bralelix.mellevel_teacher.component.workattendance.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.work.SetChildAttendanceInfoModle;
import com.garrolia.library.entries.work.WorkAttendaceModle;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.datepicker.DPCManager;
import com.bralelix.datepicker.DPDecor;
import com.bralelix.datepicker.DPMode;
import com.bralelix.datepicker.DatePicker;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.workattendance.bean.AttendanceBean;
import com.bralelix.mellevel_teacher.component.workattendance.bean.DelChildAttendanceBean;
import com.bralelix.mellevel_teacher.component.workattendance.bean.SetChildAttendanceBean;
import com.bralelix.mellevel_teacher.component.workattendance.viewmodle.WorkAttendanceViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentWorkAttendanceBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

/**
 * A simple {@link Fragment} subclass.
 */
public class WorkAttendanceFragment extends BaseFragment {

    /**
     * Id of the child shown; matched against each ChildAttlistBean's child id and sent with every
     * delete request.
     */
    private String child_id;
    private WorkAttendaceModle workAttendaceModle;
    /**
     * Supplies the displayed year and month plus the school, class and image ids that go into the
     * requests.
     */
    private SetChildAttendanceBean setChildAttendanceBean;
    private DPCManager dpcManager;
    private WorkAttendanceViewmodle workAttendanceViewmodle;
    /**
     * Days to add, rebuilt from scratch for each selection in onDateSelected.
     */
    private List<AttendanceBean> attendanceBeans;
    /**
     * Days to delete, rebuilt from scratch for each selection.
     */
    private List<DelChildAttendanceBean> list;
    private FragmentWorkAttendanceBinding binding;
    /**
     * Currently attended days as year-month-day strings; the selection handler matches picker
     * dates against these by string equality, so both sides must use the same format.
     */
    private List<String> tmp;
    private Handler handler = new Handler();
    /**
     * Shared by both request builds in mergeNet; the delete request, built second, replaces the
     * add request's parameters after that request has already been created.
     */
    RequestParam param;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding "child_id", "workAttendaceModle" and
        // "setChildAttendanceBean"; with no arguments getArguments() returns null and this line
        // throws.
        child_id = getArguments().getString("child_id");
        workAttendaceModle = (WorkAttendaceModle) getArguments().getSerializable("workAttendaceModle");
        setChildAttendanceBean = (SetChildAttendanceBean) getArguments().getSerializable("setChildAttendanceBean");
    }


    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_work_attendance, viewGroup, false);
        return inflate;
    }


    @Override
    protected void initComponentsData(Bundle bundle) {
        super.initComponentsData(bundle);
        // The binding is fetched before the listeners and init, which all reach the views through
        // it.
        binding = (FragmentWorkAttendanceBinding) getReferenceDataBinding();
        workAttendanceViewmodle = new WorkAttendanceViewmodle();
        RxViewEvent.rxEvent(binding.videoSetting, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The button text is the mode flag: "编辑" (edit) means read-only, so a tap switches
                // to multi-select and relabels it "取消" (cancel); a second tap reverses both.
                if (binding.videoSetting.getText().toString().equals("编辑")) {
                    binding.myDatepicker.setMode(DPMode.MULTIPLE);
                    binding.videoSetting.setText("取消");
                    ViewUtils.showView(binding.changeWork);
                } else {
                    binding.myDatepicker.setMode(DPMode.NONE);
                    binding.videoSetting.setText("编辑");
                    ViewUtils.hideView(binding.changeWork);
                }
                // Rebuilds the calendar so its mode and selection listener match the new label.
                init();
            }
        });
        RxViewEvent.rxEvent(binding.changeWork, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Asks the picker to hand over its selected dates, which arrive in the
                // OnDateSelectedListener installed by init.
                binding.myDatepicker.setChange();
            }
        });

        tmp = new ArrayList<>();
        // Only the entry whose child id matches is used, and the loop stops at the first match; if
        // entries exist but none matches, workCount keeps its layout text.
        if (workAttendaceModle.getChild_attlist() != null && workAttendaceModle.getChild_attlist().size() > 0) {
            List<WorkAttendaceModle.ChildAttlistBean> list = workAttendaceModle.getChild_attlist();
            for (int i = 0; i < list.size(); i++) {
                if (child_id.equals(list.get(i).getChild_id())) {
                    if (list.get(i).getAttlist() != null && list.get(i).getAttlist().size() > 0) {
                        for (int j = 0; j < list.get(i).getAttlist().size(); j++) {
                            // The year and month come from the arguments and only the day from
                            // each entry; three attlist entries give three strings and the label
                            // "本月出勤3天".
                            tmp.add(setChildAttendanceBean.getYear() + "-" + setChildAttendanceBean.getMoth() + "-" + list.get(i).getAttlist().get(j).getDay());
                        }
                    }
                    binding.workCount.setText("本月出勤" + tmp.size() + "天");
                    break;
                }
            }
        } else {
            binding.workCount.setText("本月出勤0天");
        }
        init();

    }

    /**
     * Rebuilds the calendar from tmp and the current label; runs at start, after every mode toggle
     * and after a successful save.
     */
    private void init() {
        //初始化日历卡
        dpcManager = DPCManager.getInstance();
        // DPCManager comes from getInstance, so its cached dates are cleared here before tmp is
        // applied again on each call.
        dpcManager.clearnDATE_CACHE();
        binding.myDatepicker.setDPDecor(new DPDecor() {
            @Override
            public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                paint.setColor(getResources().getColor(R.color.a22ad38));
                canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 3.0F, paint);
            }
        });
        // Marks every day currently in tmp with the decoration background.
        dpcManager.setDecorBG(tmp);
        binding.myDatepicker.setDate(setChildAttendanceBean.getYear(), setChildAttendanceBean.getMoth());
        // With the label at "编辑" the calendar allows no selection and no scrolling.
        if (binding.videoSetting.getText().toString().equals("编辑")) {
            binding.myDatepicker.setMode(DPMode.NONE);
            binding.myDatepicker.setIsScroll(false);
        } else {
            binding.myDatepicker.setMode(DPMode.MULTIPLE);
            binding.myDatepicker.setIsScroll(true);
            try {
                // The selection listener is installed only in edit mode.
                binding.myDatepicker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(List<String> date) {
                        // An empty selection sends nothing and just shows a toast asking the user
                        // to pick the dates to change.
                        if (date.size()>0){
                            ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
                            list = new ArrayList<>();
                            attendanceBeans = new ArrayList<>();
                            boolean isEquale = false;
                            int position = -1;
                            // Each picked date is looked up in tmp: found means it was attended
                            // and becomes a deletion, not found means an addition. Example: tmp
                            // holds 5 days and the user picks one of them plus two new days,
                            // giving one delete, two adds and a count of 6.
                            for (String lists : date) {
                                Log.e("date", lists);
                                for (int i = 0; i < tmp.size(); i++) {
                                    if (tmp.get(i).equals(lists)) {
                                        isEquale = true;
                                        position = i;
                                        break;
                                    }
                                }
                                // Splits on "-" into year, month and day; Integer.valueOf below
                                // throws NumberFormatException if a part is not numeric.
                                String[] str = lists.split("-");
                                if (isEquale) {
                                    DelChildAttendanceBean delChildAttendanceBean = new DelChildAttendanceBean();
                                    delChildAttendanceBean.setDay(str[2] + "");
                                    delChildAttendanceBean.setMoth(str[1] + "");
                                    delChildAttendanceBean.setYear(str[0] + "");
                                    list.add(delChildAttendanceBean);
                                    // tmp changes before the server answers, so the count and
                                    // decorations show the pending change right away.
                                    if (tmp.size() > 0) {
                                        tmp.remove(position);
                                    }
                                    // Reset so the next date starts unmatched; position is
                                    // overwritten on the next match.
                                    isEquale = false;
                                } else {
                                    AttendanceBean attendanceBean = new AttendanceBean();
                                    attendanceBean.setChild_id(child_id);
                                    attendanceBean.setDay(Integer.valueOf(str[2]));
                                    attendanceBean.setMoth(Integer.valueOf(str[1]));
                                    attendanceBean.setYear(Integer.valueOf(str[0]));
                                    // Each added day carries the image id from the arguments.
                                    attendanceBean.setImage_id(setChildAttendanceBean.getImage_id());
                                    attendanceBeans.add(attendanceBean);
                                    tmp.add(lists);
                                }
                            }
                            // Empties the list received from the picker once every date has been
                            // sorted into one of the two lists.
                            date.clear();
                            binding.workCount.setText("本月出勤" + tmp.size() + "天");
                            // mergeNet shows the progress dialog again and dismisses it in its
                            // callbacks.
                            mergeNet(list, attendanceBeans);
                        }else {
                            ShowUtil.showToast("选择修改的日期");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding.myDatepicker.setFestivalDisplay(true);
        binding.myDatepicker.setTodayDisplay(false);
        binding.myDatepicker.setHolidayDisplay(true);
        binding.myDatepicker.setDeferredDisplay(true);
        binding.myDatepicker.setDPDecor(new DPDecor() {
            @Override
            public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                paint.setColor(getResources().getColor(R.color.a22ad38));
                canvas.drawRect(rect, paint);
            }
        });
        // Requests a redraw so the new mode and decorations appear.
        binding.myDatepicker.invalidate();
    }


    /**
     * 保存修改的接口
     *
     * @param list
     * @param attendanceBeans
     */
    public void mergeNet(List<DelChildAttendanceBean> list, List<AttendanceBean> attendanceBeans) {
        // Builds a delete request when list is non-empty and an add request when attendanceBeans
        // is non-empty, merges both streams and handles every reply in one HttpAction; each
        // request body is the parameter map base64-encoded by RequestParam.
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        Observable<ApiResponseNoDataWraper<SetChildAttendanceInfoModle>> http = null;
        Observable<ApiResponseNoDataWraper<SetChildAttendanceInfoModle>> userHttp = null;
        if (attendanceBeans.size() > 0) {
            param = new RequestParam();
            param.setParameter("school_id", setChildAttendanceBean.getSchool_id());
            param.setParameter("class_id", setChildAttendanceBean.getClass_id());
            param.setParameter("attendance_list", attendanceBeans);
            param.encodeBase64(param.getParameter());
            http = BabyApplication.service().SetChildAttendanceInfo(param);
        }
        if (list.size() > 0) {
            param = new RequestParam();
            param.setParameter("school_id", setChildAttendanceBean.getSchool_id());
            param.setParameter("class_id", setChildAttendanceBean.getClass_id());
            param.setParameter("child_id", child_id);
            param.setParameter("date_list", list);
            param.encodeBase64(param.getParameter());
            userHttp = BabyApplication.service().DelChildAttendance(param);
        }
        // callerSchedulers sets the threads for the merged stream; replies reach onHttpSuccess as
        // Object and are cast.
        Observable.merge(userHttp, http).compose(RxFactory.<ApiResponseNoDataWraper<SetChildAttendanceInfoModle>>callerSchedulers()).subscribe(new HttpAction<Object>(getActivity()) {
            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
            }

            @Override
            public void onHttpSuccess(Object o) {
                ProgressDialogUtils.dismissDialog();
                ApiResponseNoDataWraper model = (ApiResponseNoDataWraper) o;
                // Only ret "0" with SetChildAttendanceInfoModle data leaves edit mode; any other
                // reply just closes the dialog and keeps tmp as changed locally.
                if (model.getRet().equals("0") && model.getData() instanceof SetChildAttendanceInfoModle) {
                    // Resetting the label before calling init makes init build the read-only
                    // calendar.
                    binding.videoSetting.setText("编辑");
                    ViewUtils.hideView(binding.changeWork);
                    ToastUtil.shortToast(model.getDesc());
                    init();
                }
            }
        });

    }


}
