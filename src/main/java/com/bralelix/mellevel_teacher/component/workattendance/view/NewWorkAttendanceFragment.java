/*
 * Shows one child's attendance for a month as a seven-column calendar grid and a count of attended
 * days. initComponentsData fills a SetChildAttendanceBean with today's year, month and day.
 * initWork then builds the month's CalendarBean list through NewWorkAttendanceViewmodle, gives it
 * to the adapter and requests attendance from the server. The response callback marks calendar
 * entries whose date string matches an attended day and writes the day count. An EventBus message
 * "TIME_ATTENDANCE" reruns initWork with the bound bean; registration happens in
 * initComponentsData and unregistration in onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.workattendance.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.work.WorkAttendaceModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.datepicker.DPCManager;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.workattendance.adapter.CalendarAdapter;
import com.bralelix.mellevel_teacher.component.workattendance.bean.SetChildAttendanceBean;
import com.bralelix.mellevel_teacher.component.workattendance.modle.CalederListModel;
import com.bralelix.mellevel_teacher.component.workattendance.modle.CalendarBean;
import com.bralelix.mellevel_teacher.component.workattendance.viewmodle.NewWorkAttendanceViewmodle;
import com.bralelix.mellevel_teacher.component.workattendance.viewmodle.WorkAttendanceViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentNewWorkAttendanceBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class NewWorkAttendanceFragment extends BaseFragment {
    private DPCManager dpcManager;
    private CalendarAdapter calendarAdapter;
    /**
     * Created once in onCreate, before initComponentsData binds it. It is read back through the
     * binding on each reload, so the values it holds at that moment decide which month is loaded.
     */
    private SetChildAttendanceBean setChildAttendanceBean;
    private FragmentNewWorkAttendanceBinding binding;
    private NewWorkAttendanceViewmodle viewmodle;
    /**
     * Holds the list from the latest initWork. The HTTP callback reads this field when the
     * response arrives and marks entries in it.
     */
    private List<CalendarBean> listCalender;
    private List<String> tmp;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setChildAttendanceBean=new SetChildAttendanceBean();
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_new_work_attendance, viewGroup, false);
        return dataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding= (FragmentNewWorkAttendanceBinding) getReferenceDataBinding();
        viewmodle=new NewWorkAttendanceViewmodle();
        calendarAdapter = new CalendarAdapter(AppHook.get().currentActivity());
        binding.rlCaledar.setAdapter(calendarAdapter);
        // Seven columns give one grid row per week.
        binding.rlCaledar.setLayoutManager(new GridLayoutManager(AppHook.get().currentActivity(), 7));
        binding.rlCaledar.setHasFixedSize(true);
        calendarAdapter.registerViewType(new CalederListModel(LayoutInflater.from(AppHook.get().currentActivity())));
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH); //获取当前月份
        int mDay = ca.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        binding.setWorkAttendanceViewmodle(new WorkAttendanceViewmodle());
        binding.setSetChildAttendanceBean(setChildAttendanceBean);
        setChildAttendanceBean.setYear(mYear);
        // Calendar.MONTH is zero-based, so one is added. In March ca.get returns 2 and the bean
        // stores 3, which is the value later sent as moth.
        setChildAttendanceBean.setMoth(mMonth+1);
        setChildAttendanceBean.setDay(mDay);
        initWork(binding.getSetChildAttendanceBean());
        // Registered only after the first load has set up binding and the adapter. onDestroyView
        // unregisters to match.
        EventBus.getDefault().register(this);
    }
    private void initWork(SetChildAttendanceBean setChildAttendanceBean) {
        // The list is built from the bean's year, month and day, while the server request uses
        // only year and month.
        listCalender = viewmodle.onLoadData(setChildAttendanceBean.getYear(),setChildAttendanceBean.getMoth(),setChildAttendanceBean.getDay());
        calendarAdapter.changeDataSet(false, listCalender);
        // Requested after listCalender is replaced, so the response is matched against this
        // month's list.
        GetChildAttendance(setChildAttendanceBean);
    }
    @Subscribe
    public void onMainEvent(EventMsg msg) {
            // Any other message text is ignored.
            if (msg.getMsg().equals("TIME_ATTENDANCE")) {
                initWork(binding.getSetChildAttendanceBean());
            }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 考勤接口
     */
    private void GetChildAttendance( SetChildAttendanceBean setChildAttendanceBean) {
        // The progress dialog is dismissed in both onHttpError and onHttpSuccess.
        ProgressDialogUtils.showDialog(AppHook.getApp());
        final RequestParam param = new RequestParam();
        param.setParameter("class_id", SharedPreferencesUtil.getClassId(AppHook.getApp()));
        param.setParameter("child_id", SharedPreferencesUtil.getChildId(AppHook.getApp()));
        param.setParameter("year",setChildAttendanceBean.getYear());
        param.setParameter("moth",setChildAttendanceBean.getMoth());
        // Called only after all four parameters are set, so the whole parameter set is passed to
        // encodeBase64 before the request is created.
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<WorkAttendaceModle>> httpInterface = BabyApplication.service().GetChildAttendance(param);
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
                // Only ret "0" is processed. Any other value just closes the dialog and leaves the
                // calendar and the count unchanged.
                if (schoolModle.getRet().equals("0")) {
                    WorkAttendaceModle workAttendaceModle=schoolModle.getData();
                    if(workAttendaceModle!=null&&workAttendaceModle.getChild_attlist()!=null&&workAttendaceModle.getChild_attlist().size()>0){
                        List<WorkAttendaceModle.ChildAttlistBean> list=workAttendaceModle.getChild_attlist();
                        for(int i=0;i<list.size();i++){
                            // Picks the entry whose child_id equals the stored child id and stops
                            // at the first match.
                            if(SharedPreferencesUtil.getChildId(AppHook.getApp()).equals(list.get(i).getChild_id())){
                                if(list.get(i).getAttlist()!=null&&list.get(i).getAttlist().size()>0){
                                 for(int j=0;j<list.get(i).getAttlist().size();j++){
                                     for(int k=0;k<listCalender.size();k++){
                                         if(!TextUtils.isEmpty(listCalender.get(k).getDateStr())) {
                                             Log.e("log",listCalender.get(k).getDateStr());
                                             Log.e("log",list.get(i).getAttlist().get(j).getDay()+"");
                                             // Matching is by exact string: a cell whose dateStr
                                             // is "5" matches attended day 5, while "05" would
                                             // not. Because of the break, each attended day marks
                                             // at most one cell.
                                             if (listCalender.get(k).getDateStr().equals(list.get(i).getAttlist().get(j).getDay()+"")) {
                                                 Log.e("log",listCalender.get(k).getDateStr());
                                                 listCalender.get(k).setCheck(true);
                                                 break;
                                             }
                                         }
                                   }
                                  }
                                }
                                // The count is the size of attlist, not the number of cells
                                // marked. For example, three attlist entries give 3 even if none
                                // matched a calendar cell.
                                int attendanceDays = list.get(i).getAttlist() != null ? list.get(i).getAttlist().size() : 0;
                                binding.workCount.setText("本月出勤"+attendanceDays+"天");
                                break;
                            }
                        }
                    }
                   }
               }
         });

    }

}
