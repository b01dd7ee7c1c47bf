/*
 * Drives the class attendance screen. It loads the class's children into a StudentListAdapter,
 * fetches a month of attendance records, tracks which child ids are selected, and submits
 * sign-ins. setAdapter creates the adapter that allSelect, sign and the fetch callbacks later
 * redraw, so it has to run before them. GetChildAttendance fills the records that getWorkCount
 * reads for each row. oncheck and sign share a list of selected ids, and the sign button's label
 * switches sign between select-all and submit. The date pickers write year, 1-based month and day
 * into the shared SetChildAttendanceBean; setTime refetches at once, while setTime2 posts
 * TIME_ATTENDANCE when its dialog closes.
 */
package com.bralelix.mellevel_teacher.component.workattendance.viewmodle;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.student.ChildInfoModle;
import com.garrolia.library.entries.work.SetChildAttendanceInfoModle;
import com.garrolia.library.entries.work.WorkAttendaceModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.manager.adapter.StudentListAdapter;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.workattendance.bean.AttendanceBean;
import com.bralelix.mellevel_teacher.component.workattendance.bean.SetChildAttendanceBean;
import com.bralelix.mellevel_teacher.component.workattendance.modle.WorkStudentListModel;
import com.bralelix.mellevel_teacher.component.workattendance.view.WorkAttendanceFragment;
import com.bralelix.mellevel_teacher.databinding.FragmentWorkAttendanceChildBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class WorkAttendanceViewmodle {
    /**
     * Assigned only by the binding constructor; oncheck and sign read and write binding.sign.
     */
    private FragmentWorkAttendanceChildBinding binding;
    private SetChildAttendanceBean setChildAttendanceBean;
    /**
     * Created in setAdapter and used by every later redraw.
     */
    private StudentListAdapter studentListAdapter;
    /**
     * Ids of the children selected for sign-in. oncheck adds and removes ids, sign either fills
     * the list with every child or submits it, and a successful submit clears it.
     */
    private List<String> list=new ArrayList<String>();
    /**
     * Set by a successful GetChildAttendance; row clicks only open the detail screen once this is
     * non-null.
     */
    private WorkAttendaceModle workAttendaceModle;
    /**
     * Per-child attendance entries from the last successful fetch; getWorkCount searches them by
     * child id.
     */
    private List<WorkAttendaceModle.ChildAttlistBean> childAttlistBeans;
    private  List<AttendanceBean> attendanceBeans;
    public  WorkAttendanceViewmodle(){
    }
    public  WorkAttendanceViewmodle(SetChildAttendanceBean setChildAttendanceBean){
        this.setChildAttendanceBean=setChildAttendanceBean;
    }
    public  WorkAttendanceViewmodle(FragmentWorkAttendanceChildBinding binding){
        this.binding=binding;
    }
    /**
     * Flips visible on the given bean and redraws every row. While visible is true, the item click
     * handler in setAdapter does not open the detail screen.
     */
    public void allSelect(SetChildAttendanceBean setChildAttendanceBean){
        setChildAttendanceBean.setVisible(!setChildAttendanceBean.isVisible());
        studentListAdapter.notifyDataSetChanged();
    }
    /**
     * Stores today's date in the bean with a 1-based month, starts a fetch for that month, and
     * returns a label. For example, Calendar.MONTH 0 (January) is stored and shown as 1, giving
     * "…年1月…日".
     */
    public String getTime(SetChildAttendanceBean setChildAttendanceBean){
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        String time=mYear+"年"+(mMonth+1)+"月"+mDay+"日";
        setChildAttendanceBean.setYear(mYear);
        setChildAttendanceBean.setMoth((mMonth+1));
        setChildAttendanceBean.setDay(mDay);
        GetChildAttendance(setChildAttendanceBean);
        return time;
    }
    /**
     * Stores today's date the same way as getTime, but returns a label without the day and starts
     * no fetch.
     */
    public String getTime2(SetChildAttendanceBean setChildAttendanceBean){
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        String time=mYear+"年"+(mMonth+1)+"月";
        setChildAttendanceBean.setYear(mYear);
        setChildAttendanceBean.setMoth((mMonth+1));
        setChildAttendanceBean.setDay(mDay);
        return time;
    }
    /**
     * The view is cast to TextView, and the picker opens on today rather than on the bean's date.
     * DatePicker months are 0-based, hence the +1 before display and storage.
     */
    public void setTime2( View view,final SetChildAttendanceBean setChildAttendanceBean){
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(AppHook.get().currentActivity(), DatePickerDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int Year, int Month, int Day) {
                ((TextView)view).setText(Year+"年"+(Month+1)+"月");
                setChildAttendanceBean.setYear(Year);
                setChildAttendanceBean.setMoth((Month+1));
                setChildAttendanceBean.setDay(Day);
            }
        },mYear, mMonth,mDay);
        datePickerDialog.show();
        // Dismissal also follows a cancel, so TIME_ATTENDANCE is posted whether or not a date was
        // chosen; after a cancel the bean keeps its earlier date.
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                EventBus.getDefault().post(new EventMsg("TIME_ATTENDANCE"));
            }
        });
    }
    /**
     * Same picker as setTime2, but it shows the full date and fetches attendance inside onDateSet.
     * A cancelled dialog changes nothing and fetches nothing.
     */
    public void setTime(View view,final SetChildAttendanceBean setChildAttendanceBean){
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(AppHook.get().currentActivity(), DatePickerDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int Year, int Month, int Day) {
                ((TextView)view).setText(Year+"年"+(Month+1)+"月"+Day+"日");
                setChildAttendanceBean.setYear(Year);
                setChildAttendanceBean.setMoth((Month+1));
                setChildAttendanceBean.setDay(Day);
                GetChildAttendance(setChildAttendanceBean);
            }
        },mYear, mMonth,mDay);
        datePickerDialog.show();
    }
    /**
     * The adapter is created before loadData, so the fetch callback always has an adapter to fill.
     * The same bean and this view-model are handed to each row model.
     */
    public StudentListAdapter setAdapter(RecyclerView recyclerView, String class_id, final SetChildAttendanceBean setChildAttendanceBean){
        studentListAdapter=new StudentListAdapter(AppHook.get().currentActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(AppHook.get().currentActivity()));
        studentListAdapter.registerViewType(new WorkStudentListModel(LayoutInflater.from(AppHook.get().currentActivity()),setChildAttendanceBean,WorkAttendanceViewmodle.this));
        loadData(class_id);
        recyclerView.setAdapter(studentListAdapter);
        studentListAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int i) {
                // A tap opens the detail screen only when three things hold: selection mode is
                // off, the adapter has rows, and attendance data has been loaded.
                if(!setChildAttendanceBean.isVisible()) {
                    if (studentListAdapter.getList().size() > 0) {
                        if (workAttendaceModle != null) {
                            PersonalAddActivity.jumpPersonalAddActivityOfWork(AppHook.get().currentActivity(), WorkAttendanceFragment.class.getName(), "考勤", studentListAdapter.getItem(i).getChild_id(), workAttendaceModle, setChildAttendanceBean);
                        }
                    }
                }
            }
        });
        return studentListAdapter;
    }
    /**
     * Linear search for the row's child among the fetched records. It returns "出席N天", where N is
     * the size of that child's attlist; for example, 12 entries give "出席12天". It returns an empty
     * string when nothing is loaded or there is no match.
     */
    public String getWorkCount(ChildInfoModle.ChildListBean childListBean){
        if(childAttlistBeans!=null && childAttlistBeans.size()>0){
            for(int i=0;i<childAttlistBeans.size();i++){
                if(childListBean.getChild_id().equals(childAttlistBeans.get(i).getChild_id())){
                    return "出席"+childAttlistBeans.get(i).getAttlist().size()+"天";
                }
            }
        }
        return "";
    }
    private void loadData(String class_id){
        ProgressDialogUtils.showDialog(AppHook.getApp());
        RequestParam param=new RequestParam();
        if(!TextUtils.isEmpty(class_id)){
            param.setParameter("class_id",class_id);
        }
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<ChildInfoModle>> httpInterface = BabyApplication.service().ClassGetChildList(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<ChildInfoModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<ChildInfoModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                if (response != null) {
                    Log.e("response",response.toString()+"/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<ChildInfoModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                if(schoolModle.getRet().equals("0")){
                    // On ret "0" the adapter's rows are replaced by the server list; any other
                    // value leaves them as they were.
                    studentListAdapter.changeDataSet(false,schoolModle.getData().getChild_list());
                }
            }

        });
    }
    /**
     * b is the new checked state. The button label becomes "签到" while any id is selected and "全选"
     * when none are, and sign decides its branch from that label. Any exception is printed and
     * otherwise ignored.
     */
    public void oncheck(final View compoundButton, boolean b, ChildInfoModle.ChildListBean childListBean){
        try{
            if(b){
                list.add(childListBean.getChild_id());
                Log.e("list",list.size()+"list"+childListBean.getChild_id());
            }else {
                // List.remove(Object) removes only the first equal id.
                list.remove(childListBean.getChild_id());
            }
            if(list.size()>0){
                binding.sign.setText("签到");
            }else {
                binding.sign.setText("全选");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Asks for the bean's class, year and moth. On ret "0" it stores the response and redraws, so
     * getWorkCount shows the new counts and row clicks become active.
     */
    public void GetChildAttendance(final SetChildAttendanceBean setChildAttendanceBean){
        if(setChildAttendanceBean!=null || !TextUtils.isEmpty(setChildAttendanceBean.getChild_id())){
            ProgressDialogUtils.showDialog(AppHook.getApp());
            RequestParam param=new RequestParam();
            param.setParameter("class_id",setChildAttendanceBean.getClass_id());
            param.setParameter("child_id",new ArrayList<String>());
            param.setParameter("year",setChildAttendanceBean.getYear());
            param.setParameter("moth",setChildAttendanceBean.getMoth());
            param.encodeBase64(param.getParameter());
            Observable<ApiResponseNoDataWraper<WorkAttendaceModle>> httpInterface = BabyApplication.service().GetChildAttendance(param);
            httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<WorkAttendaceModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<WorkAttendaceModle>>(AppHook.get().currentActivity()) {
                @Override
                public void onHttpError(Response response) {
                    ProgressDialogUtils.dismissDialog();
                    if (response != null) {
                        Log.e("response",response.toString()+"/");
                    }
                }

                @Override
                public void onHttpSuccess(ApiResponseNoDataWraper<WorkAttendaceModle> schoolModle) {
                    ProgressDialogUtils.dismissDialog();
                    if(schoolModle.getRet().equals("0")){
                        workAttendaceModle=schoolModle.getData();
                        childAttlistBeans=schoolModle.getData().getChild_attlist();
                        studentListAdapter.notifyDataSetChanged();
                    }
                }

            });
        }
    }
    /**
     * The button has two modes chosen by its label. "全选" sets the select flag, redraws, and fills
     * the id list with every child in the adapter. Any other label submits the selected ids.
     */
    public void sign(SetChildAttendanceBean setChildAttendanceBean){
        if(binding.sign.getText().toString().equals("全选")){
            setChildAttendanceBean.setSelect(true);
            studentListAdapter.notifyDataSetChanged();
            if(studentListAdapter!=null) {
                // Cleared before refilling, so ids checked earlier are not added twice.
                list.clear();
                for (int i = 0; i < studentListAdapter.getList().size(); i++) {
                    list.add(studentListAdapter.getItem(i).getChild_id());
                }
            }
        }else {
            if(list.size()>0){
                // Builds one entry per selected id, all sharing the bean's date and image id;
                // three selected ids give three entries.
                attendanceBeans = new ArrayList<>();
                for (String string:list) {
                    AttendanceBean attendanceBean =new AttendanceBean();
                    attendanceBean.setChild_id(string);
                    attendanceBean.setDay(setChildAttendanceBean.getDay());
                    attendanceBean.setMoth(setChildAttendanceBean.getMoth());
                    attendanceBean.setYear(setChildAttendanceBean.getYear());
                    attendanceBean.setImage_id(setChildAttendanceBean.getImage_id());
                    attendanceBeans.add(attendanceBean);
                }
                setChildAttendanceInfo(attendanceBeans,setChildAttendanceBean);
                // The label resets as soon as the request is sent, before the server replies.
                binding.sign.setText("全选");
            }else {
                ShowUtil.showToast("请选择孩子");
            }
        }
    }
    /**
     * On ret "0" it turns off selection mode and the select flag, refetches attendance so the
     * counts update, and clears the selected ids. Any other ret only shows a failure toast and
     * keeps the selection, and an HTTP error is only logged.
     */
    private void setChildAttendanceInfo(List<AttendanceBean> list,final SetChildAttendanceBean setChildAttendanceBean){
        ProgressDialogUtils.showDialog(AppHook.getApp());
        RequestParam param=new RequestParam();
        param.setParameter("school_id",setChildAttendanceBean.getSchool_id());
        param.setParameter("class_id",setChildAttendanceBean.getClass_id());
        param.setParameter("attendance_list",list);
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<SetChildAttendanceInfoModle>> httpInterface = BabyApplication.service().SetChildAttendanceInfo(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<SetChildAttendanceInfoModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<SetChildAttendanceInfoModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                if (response != null) {
                    Log.e("response",response.toString()+"/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<SetChildAttendanceInfoModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                if(schoolModle.getRet().equals("0")){
                    setChildAttendanceBean.setVisible(false);
                    setChildAttendanceBean.setSelect(false);
                    GetChildAttendance(setChildAttendanceBean);
                    ShowUtil.showToast("打卡成功");
                    // Inside the callback, list alone names this method's attendance list, so the
                    // field of selected ids is reached through the outer instance.
                    WorkAttendanceViewmodle.this.list.clear();
                }else {
                    ShowUtil.showToast("打卡失败");
                }
            }

        });
    }
}
