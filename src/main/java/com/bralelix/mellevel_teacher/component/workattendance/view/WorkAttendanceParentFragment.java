/*
 * Shows the logged-in parent's child attendance for the current month on a calendar that cannot be
 * edited. onCreate reads the child id from shared preferences, and initComponentsData fills
 * setChildAttendanceBean with today's year, month and day, starts GetChildAttendance and draws the
 * calendar at once. When the reply arrives, init runs again and marks the days listed for that
 * child in workAttendaceModle.
 */
package com.bralelix.mellevel_teacher.component.workattendance.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.work.WorkAttendaceModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.datepicker.DPCManager;
import com.bralelix.datepicker.DPDecor;
import com.bralelix.datepicker.DPMode;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.workattendance.bean.SetChildAttendanceBean;
import com.bralelix.mellevel_teacher.databinding.FragmentWorkAttendanceParentBinding;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * A simple {@link Fragment} subclass.
 */
public class WorkAttendanceParentFragment extends BaseFragment {

    /**
     * Read from shared preferences; init compares it with each ChildAttlistBean's child id.
     */
    private String child_id;
    /**
     * Stays null until GetChildAttendance gets ret "0"; init checks for null before reading it.
     */
    private WorkAttendaceModle workAttendaceModle;
    /**
     * Created here rather than taken from arguments; only its year, month and day are set.
     */
    private SetChildAttendanceBean setChildAttendanceBean;
    private DPCManager dpcManager;
    private FragmentWorkAttendanceParentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        child_id = SharedPreferencesUtil.getChildId(AppHook.getApp());
        setChildAttendanceBean = new SetChildAttendanceBean();
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_work_attendance_parent, viewGroup, false);
        return inflate;
    }


    @Override
    protected void initComponentsData(Bundle bundle) {
        super.initComponentsData(bundle);
        binding = (FragmentWorkAttendanceParentBinding) getReferenceDataBinding();
        Calendar ca = Calendar.getInstance();//获取系统时间
        int mYear = ca.get(Calendar.YEAR);//获取年份
        // Calendar.MONTH counts from 0, so January gives 0, and 1 is added before the month is
        // stored and sent.
        int mMonth = ca.get(Calendar.MONTH);//获取月份
        int mDay = ca.get(Calendar.DAY_OF_MONTH);//获取日
        String mDate = mYear + "年" + (mMonth + 1) + "月" + mDay + "日";
        setChildAttendanceBean.setYear(mYear);
        setChildAttendanceBean.setMoth(mMonth + 1);
        setChildAttendanceBean.setDay(mDay);
        // The request runs asynchronously, so the init right after it draws the month with no
        // marked days until the reply comes back.
        GetChildAttendance(setChildAttendanceBean);
        init();
    }

    private void init() {
        //初始化日历卡
        dpcManager = DPCManager.getInstance();
        dpcManager.clearnDATE_CACHE();
        // Rebuilt from workAttendaceModle on each call, so a redraw always reflects the latest
        // stored reply.
        List<String> tmp = new ArrayList<>();
        if (workAttendaceModle != null && workAttendaceModle.getChild_attlist() != null && workAttendaceModle.getChild_attlist().size() > 0) {
            List<WorkAttendaceModle.ChildAttlistBean> list = workAttendaceModle.getChild_attlist();
            for (int i = 0; i < list.size(); i++) {
                // workCount is set only when a matching child is found; otherwise it keeps its
                // previous text.
                if (child_id.equals(list.get(i).getChild_id())) {
                    if (list.get(i).getAttlist() != null && list.get(i).getAttlist().size() > 0) {
                        for (int j = 0; j < list.get(i).getAttlist().size(); j++) {
                            // Uses the requested year and month with each entry's day, e.g. five
                            // attlist entries give five marked days and "本月出勤5天".
                            tmp.add(setChildAttendanceBean.getYear() + "-" + setChildAttendanceBean.getMoth() + "-" + list.get(i).getAttlist().get(j).getDay());
                        }
                    }
                    binding.workCount.setText("本月出勤" + tmp.size() + "天");
                    break;
                }
            }
        }
        dpcManager.setDecorBG(tmp);
        binding.myDatepicker.setDate(setChildAttendanceBean.getYear(), setChildAttendanceBean.getMoth());
        // Mode NONE together with setIsScroll(false) keeps the calendar view-only.
        binding.myDatepicker.setMode(DPMode.NONE);
        binding.myDatepicker.setFestivalDisplay(true);
        binding.myDatepicker.setTodayDisplay(true);
        binding.myDatepicker.setHolidayDisplay(true);
        binding.myDatepicker.setDeferredDisplay(true);
        binding.myDatepicker.setIsScroll(false);
        binding.myDatepicker.setIsSelChangeColor(true, getResources().getColor(R.color.a22ad38));
        binding.myDatepicker.setRightTitle(false);
        binding.myDatepicker.setDPDecor(new DPDecor() {
            @Override
            public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                paint.setColor(getResources().getColor(R.color.b6b6b6));
                canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 3.0F, paint);
            }
        });
    }

    private void GetChildAttendance(SetChildAttendanceBean setChildAttendanceBean) {
        // Sends class and child id from shared preferences plus year and "moth"; RequestParam
        // base64-encodes the parameter map before the call.
        ProgressDialogUtils.showDialog(AppHook.getApp());
        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("class_id", SharedPreferencesUtil.getClassId(AppHook.getApp()));
        requestParam.setParameter("child_id", SharedPreferencesUtil.getChildId(AppHook.getApp()));
        requestParam.setParameter("year", setChildAttendanceBean.getYear());
        requestParam.setParameter("moth", setChildAttendanceBean.getMoth());
        requestParam.encodeBase64(requestParam.getParameter());
        Observable<ApiResponseNoDataWraper<WorkAttendaceModle>> httpInterface = BabyApplication.service().GetChildAttendance(requestParam);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<WorkAttendaceModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<WorkAttendaceModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<WorkAttendaceModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        // Any ret other than "0" still redraws, using the previous model (null on
                        // first load); on an HTTP error the dialog is closed and init is not
                        // called.
                        if (schoolModle.getRet().equals("0")) {
                            workAttendaceModle = schoolModle.getData();
                            init();
                        } else {
                            init();
                        }

                    }
                });
    }


}
