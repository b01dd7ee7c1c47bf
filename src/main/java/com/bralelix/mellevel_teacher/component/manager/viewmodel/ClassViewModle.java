/*
 * Static helpers, plus one instance-based list loader, back the class, teacher and student
 * management screens. Most methods open a dialog or fragment screen on the current activity from
 * AppHook, and the rest send Base64-encoded RequestParam calls through BabyApplication.service()
 * on RxFactory schedulers. Each network helper shows a progress dialog first and dismisses it in
 * both the success and error callbacks; on return code "0" most then post an EventBus message such
 * as "REFRESH_CLASS", "REFRESH_CHILD" or "REFRESH_TEACHER", and several finish the current
 * activity. The static listChild and isSelect fields carry the class-transfer selection from row
 * checkboxes (oncheck) to the transfer action (selectClass), and the static callBackMsg hands a
 * newly saved child's id to whoever registered it. An instance is needed only for the teacher
 * list, whose binding fields tell getTeacherInfo which header to fill.
 */
package com.bralelix.mellevel_teacher.component.manager.viewmodel;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.databinding.BindingAdapter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.entries.student.AddChildModle;
import com.garrolia.library.entries.student.ChildInfoModle;
import com.garrolia.library.entries.student.StuduntInfoModle;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.garrolia.library.entries.user.UserInfoModle;
import com.garrolia.library.entries.wonderful.WonderfulEntry;
import com.garrolia.library.receiver.EventClassMsg;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.zxing.ScanQRCodeActivity;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.dialog.baby.EditStudentDialogFragment;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.AddClassDialog;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.SelectClassDialog;
import com.bralelix.mellevel_teacher.component.manager.adapter.TeacherListAdapter;
import com.bralelix.mellevel_teacher.component.manager.mdle.ClassTeacherListModel;
import com.bralelix.mellevel_teacher.component.manager.view.ClassTeacherFragment;
import com.bralelix.mellevel_teacher.component.manager.view.ZxingImageFragment;
import com.bralelix.mellevel_teacher.component.manager.view.student.StudentFragment;
import com.bralelix.mellevel_teacher.component.manager.view.teacher.SelectTeacherFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.databinding.FragmentClassInfoBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentClassInfosBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentClassTeacherBinding;
import com.bralelix.mellevel_teacher.utils.SelectPhotoUtils;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class ClassViewModle {

    /**
     * Each setRlAdapter overload sets just one of these three binding fields, and getTeacherInfo
     * checks binding, then bindings, then bindingteacher to decide where the head teacher goes.
     */
    private FragmentClassInfoBinding binding;
    private FragmentClassInfosBinding bindings;
    private FragmentClassTeacherBinding bindingteacher;
    /**
     * Holds the child ids ticked through oncheck for a class transfer. Being static, it is shared
     * by every screen in the process, and selectClass passes it to SelectClassDialog as the "list"
     * argument.
     */
    public static ArrayList<String> listChild = new ArrayList<>();
    private TeacherListAdapter adapter;

    /**
     * Set to true when the select-all label is pressed, just before "ALL_CHILD" is posted.
     */
    public static boolean isSelect = false;

    /**
     * Shows AddClassDialog with no arguments; editName shows the same dialog with the class bean
     * stored under "classListBean".
     */
    public static void addClass(){
        AddClassDialog addClassDialog = new AddClassDialog();
        addClassDialog.show(AppHook.get().currentActivity().getFragmentManager(),"addClassDialog");
    }

    public static void editName(ClassListModle.ClassListBean classListBean){
        AddClassDialog addClassDialog = new AddClassDialog();
        Bundle bundle=new Bundle();
        bundle.putSerializable("classListBean",classListBean);
        addClassDialog.setArguments(bundle);
        addClassDialog.show(AppHook.get().currentActivity().getFragmentManager(),"addClassDialog");
    }

    /**
     * Opens PersonalHookActivity hosting StudentFragment, titled with the class name and carrying
     * the class id; TeadcherManager does the same with ClassTeacherFragment.
     */
    public static void studentManager(ClassListModle.ClassListBean classListBean){
        PersonalHookActivity.jumpPersonalHookActivityOfClass(AppHook.get().currentActivity(), StudentFragment.class.getName(),classListBean.getClass_name(),classListBean.getClass_id());
    }
    public static void TeadcherManager(ClassListModle.ClassListBean classListBean){
        PersonalHookActivity.jumpPersonalHookActivityOfClass(AppHook.get().currentActivity(), ClassTeacherFragment.class.getName(),classListBean.getClass_name(),classListBean.getClass_id());
    }

    /**
     * Serializes class_id and the stored school id into a JSON object with Gson and passes that
     * string to ZxingImageFragment under the class QR code title. For example, ids 12 and 3 give
     * {"class_id":"12","school_id":"3"}, with key order set by the HashMap.
     */
    public static void classCode(String class_id){
        Map<String,String> map = new HashMap<>();
        map.put("class_id",class_id);
        map.put("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        Gson gson = new Gson();
        String josnStr = gson.toJson(map);

        PersonalHookActivity.jumpPersonalHookActivityOfClass(AppHook.get().currentActivity(), ZxingImageFragment.class.getName(),"班级二维码",josnStr);
    }

    /**
     * Unlike classCode, this hands the raw id string to ZxingImageFragment without wrapping it in
     * JSON.
     */
    public static void personalCode(String class_id){
        PersonalHookActivity.jumpPersonalHookActivityOfClass(AppHook.get().currentActivity(), ZxingImageFragment.class.getName(),"宝宝二维码",class_id);
    }

    /**
     * Chooses the QR payload by the stored school permission. "0" or "1" encodes the school name
     * and getSchoolIdn, and any other value encodes the user's nickname and getNId. Both cases use
     * the keys "school_name" and "school_id".
     */
    public static void personalCode(UserInfoModle userInfoModle){
        Map<String,Object> map = new HashMap<>();
        String name = "";
        String id;
        String permission = SharedPreferencesUtil.getSchoolPermission(AppHook.getApp());
        if ( "0".equals(permission) || "1".equals(permission)){
            name = "学校二维码";
            map.put("school_name", SharedPreferencesUtil.getSchoolName(AppHook.getApp()));
            map.put("school_id", SharedPreferencesUtil.getSchoolIdn(AppHook.getApp()));
        }
        else {
            name = "个人二维码";
            map.put("school_name", SharedPreferencesUtil.getNickname(AppHook.getApp()));
            map.put("school_id", SharedPreferencesUtil.getNId());
        }
        Gson gson = new Gson();
        id = gson.toJson(map);
        PersonalHookActivity.jumpPersonalHookActivityOfClass(AppHook.get().currentActivity(), ZxingImageFragment.class.getName(),name,id);
    }


    /**
     * Works as a two-step button driven by its own label. The press that finds "全选" sets isSelect,
     * broadcasts "ALL_CHILD" and relabels the view "调班". Later presses open SelectClassDialog with
     * the ids in listChild, or show a toast when the list is empty.
     */
    public static void selectClass(View view){
        if (((TextView)view).getText().toString().equals("全选")){
            isSelect = true;
            EventBus.getDefault().post(new EventMsg("ALL_CHILD"));
            ((TextView)view).setText("调班");
        }
        else {
            // Tests the shared list rather than isSelect, so the dialog opens only after at least
            // one child id has been added through oncheck.
            if (listChild.size()==0){
                ShowUtil.showToast("请选择孩子！");
            }else {
                SelectClassDialog selectClassDialog = new SelectClassDialog();
                Bundle args =new Bundle();
                args.putStringArrayList("list",listChild);
                selectClassDialog.setArguments(args);
                selectClassDialog.show(AppHook.get().currentActivity().getFragmentManager(),"selectClassDialog");
            }

        }
    }

    /**
     * Follows the same two-step flow as the View overload, using the menu item's title as the
     * state.
     */
    public static void selectClass(MenuItem menuItem){
        if (menuItem.getTitle().toString().equals("全选")){
            isSelect = true;
            EventBus.getDefault().post(new EventMsg("ALL_CHILD"));
            menuItem.setTitle("调班");
        }
        else {
            if (listChild.size()==0){
                ShowUtil.showToast("请选择孩子！");
            }else {
                SelectClassDialog selectClassDialog = new SelectClassDialog();
                Bundle args =new Bundle();
                args.putStringArrayList("list",listChild);
                selectClassDialog.setArguments(args);
                selectClassDialog.show(AppHook.get().currentActivity().getFragmentManager(),"selectClassDialog");
            }

        }
    }

    /**
     * Asks for confirmation first. Only the positive button starts the delete request; the
     * negative button has a null listener and just closes the dialog.
     */
    public static void deleteClass(final String class_id){

        AlertDialog.Builder alertbBuilder = new AlertDialog.Builder(AppHook.get().currentActivity());
        alertbBuilder.setMessage("确定删除此班级？");
        alertbBuilder.setNegativeButton("取消", null);
        alertbBuilder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Type "1" is the value that makes loadData pick the delete endpoint.
                loadData(class_id,"1","");
            }
        });
        alertbBuilder.create();
        alertbBuilder.show();
    }

    public static void addTeacher(String type ,String class_id){
        PersonalAddActivity.jumpPersonalAddActivityOfteacher(AppHook.get().currentActivity(),
                SelectTeacherFragment.class.getName(), "选择老师",class_id,type);
    }


    /**
     * Builds the request from class_id and picks the endpoint by type. deleteClass, the only
     * caller, passes "1", which encodes the parameters and calls DeleteClass.
     */
    private static void loadData(String class_id,final String type, final String class_name) {
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        RequestParam param = new RequestParam();
        Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = null;
        param.setParameter("class_id",class_id);
        if (type.equals("1")){
            param.encodeBase64(param.getParameter());
            httpInterface = BabyApplication.service().DeleteClass(param);
        }
        // HttpAction splits each result into onHttpError for transport failures and onHttpSuccess
        // for parsed replies, and callerSchedulers sets the Rx threads.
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
                        // A return code of "0" means success. For a delete, "REFRESH_CLASS" tells
                        // the class list to reload and the current activity closes; any other code
                        // shows the server's desc text.
                        if (schoolModle.getRet().equals("0")) {
                            if (type.equals("1")){
                                EventBus.getDefault().post(new EventMsg("REFRESH_CLASS"));
                                AppHook.get().finishActivity();
                            }

                        }else {
                            ShowUtil.showToast(schoolModle.getDesc());
                        }

                    }
                });
    }

    /**
     * Sets up the teacher list for one header layout: a TeacherListAdapter with the
     * ClassTeacherListModel row type, a vertical LinearLayoutManager and an empty data set. The
     * list stays blank until getTeacherInfo replies. The other two overloads differ only in which
     * binding field they fill.
     */
    public TeacherListAdapter setRlAdapter(RecyclerView recyclerView, String class_id, FragmentClassInfoBinding binding) {
        adapter = new TeacherListAdapter(AppHook.get().currentActivity());
        adapter.registerViewType(new ClassTeacherListModel(LayoutInflater.from(AppHook.get().currentActivity())));
        recyclerView.setLayoutManager(new LinearLayoutManager(AppHook.getApp()));
        recyclerView.setAdapter(adapter);

        adapter.changeDataSet(false,new ArrayList());
        // Stored before the request starts because the success callback reads this field to show
        // the head teacher.
        this.binding = binding;
        getTeacherInfo(class_id,adapter);
        return adapter;
    }

    /**
     * Same setup as above for the class teacher layout, with the binding stored in bindingteacher.
     */
    public TeacherListAdapter setRlAdapter(RecyclerView recyclerView, String class_id, FragmentClassTeacherBinding binding) {
        adapter = new TeacherListAdapter(AppHook.get().currentActivity());
        adapter.registerViewType(new ClassTeacherListModel(LayoutInflater.from(AppHook.get().currentActivity())));
        recyclerView.setLayoutManager(new LinearLayoutManager(AppHook.getApp()));
        recyclerView.setAdapter(adapter);

        adapter.changeDataSet(false,new ArrayList());
        bindingteacher = binding;
        getTeacherInfo(class_id,adapter);
        return adapter;
    }

    /**
     * Same setup for the other class info layout, with the binding stored in bindings.
     */
    public TeacherListAdapter setRlAdapter(RecyclerView recyclerView, String class_id , FragmentClassInfosBinding binding) {
        adapter = new TeacherListAdapter(AppHook.get().currentActivity());
        adapter.registerViewType(new ClassTeacherListModel(LayoutInflater.from(AppHook.get().currentActivity())));
        recyclerView.setLayoutManager(new LinearLayoutManager(AppHook.getApp()));
        recyclerView.setAdapter(adapter);

        adapter.changeDataSet(false,new ArrayList());
        bindings = binding;
        getTeacherInfo(class_id,adapter);
        return adapter;
    }

    /**
     * Fetches the teachers of class_id in the stored school. On success it moves the first teacher
     * with grant "3" out of the list into whichever binding is set, then replaces the adapter data
     * with the teachers that remain. Errors only dismiss the progress dialog and log the response.
     */
    public void getTeacherInfo(String class_id, final TeacherListAdapter adapter) {
        ProgressDialogUtils.showDialog(AppHook.getApp());
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.setParameter("class_id", class_id);
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<TeacherInfoModle>> httpInterface = BabyApplication.service().ClassGetTeacherInfo(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<TeacherInfoModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<TeacherInfoModle>>(AppHook.get().currentActivity()) {


                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {

                            Log.e("response", response.toString() + "/");

                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<TeacherInfoModle> schoolModle) {

                        ProgressDialogUtils.dismissDialog();
                        if (schoolModle.getRet().equals("0")) {
                            // the head teacher (grant "3") is shown in the header, not in the list
                            for (TeacherInfoModle.InfoListBean list : schoolModle.getData().getInfoList()) {
                                if (list.getGrant().equals("3")){
                                    // Checks binding, then bindings, then bindingteacher. If two
                                    // of them were set on the same instance, the earlier one in
                                    // this order wins.
                                    if (binding!=null){
                                        binding.setInfoListBean(list);
                                    }else if (bindings!=null){
                                        bindings.setInfoListBean(list);
                                    }else {
                                        bindingteacher.setInfoListBean(list);
                                    }
                                    // The break right after the removal keeps the for-each from
                                    // advancing over the changed list, which can throw
                                    // ConcurrentModificationException. It also means at most one
                                    // grant-"3" teacher is pulled out.
                                    schoolModle.getData().getInfoList().remove(list);
                                    break;
                                }
                            }
                            // With no grant-"3" teacher, the full list is shown and the header
                            // binding keeps its previous value.
                            adapter.changeDataSet(false,schoolModle.getData().getInfoList());
                        }
                    }
                });
    }

    /**
     * Opens EditStudentDialogFragment with the child id and type as strings, plus the whole model
     * as a Serializable under "studuntInfoModle".
     */
    public static void editStudent(StuduntInfoModle studuntInfoModle){
        EditStudentDialogFragment editStudentDialogFragment = new EditStudentDialogFragment();
        Bundle args =new Bundle();
        args.putString("child_id",studuntInfoModle.getChild_id());
        args.putString("type",studuntInfoModle.getType());
        args.putSerializable("studuntInfoModle",studuntInfoModle);
        editStudentDialogFragment.setArguments(args);
        editStudentDialogFragment.show(AppHook.get().currentActivity().getFragmentManager(),"editStudentDialogFragment");
    }

    /**
     * Shows a form dialog inflated from dialog_add_constact with mobile and relation fields. The
     * positive button checks that neither field is empty, in that order, and only then calls
     * addUserChildBind for this child. An AlertDialog button closes the dialog on any click, so a
     * failed check leaves just the toast.
     */
    public static void addConstact(final StuduntInfoModle studuntInfoModle){
        AlertDialog.Builder alertbBuilder = new AlertDialog.Builder(AppHook.get().currentActivity());
        View view = LayoutInflater.from(AppHook.get().currentActivity()).inflate(R.layout.dialog_add_constact,null);

        alertbBuilder.setView(view);
        final EditText mobile = (EditText)view.findViewById(R.id.mobile);
        final EditText relation = (EditText)view.findViewById(R.id.relation);
        alertbBuilder.setNegativeButton("取消", null);
        alertbBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TextUtils.isEmpty(mobile.getText().toString())){
                    ShowUtil.showToast(AppHook.getApp(),"电话不能为空");
                }
                else if (TextUtils.isEmpty(relation.getText().toString())){
                    ShowUtil.showToast(AppHook.getApp(),"关系不能为空");
                }
                else {
                    addUserChildBind(studuntInfoModle.getChild_id(),mobile.getText().toString(),relation.getText().toString());
                }
            }
        });
        alertbBuilder.create();
        alertbBuilder.show();
    }


    /**
     * Data-binding adapter for the image_sex attribute. "0" shows the man image, and any other
     * value, including null, shows the woman image, which matches the codes selectSex writes.
     */
    @BindingAdapter({"image_sex"})
    public static void displayAppImageWithSex(ImageView imageView,String sex) {
        if (sex!=null){
            if (sex.equals("0")){
                imageView.setImageResource(R.mipmap.man);
            }
            else {
                imageView.setImageResource(R.mipmap.woman);
            }
        }else {
            imageView.setImageResource(R.mipmap.woman);
        }
    }

    /**
     * Opens a date picker preset to today's date, and the listener writes the chosen date into the
     * student model.
     */
    @TargetApi(24)
    public static void selectBirth(final StuduntInfoModle studuntInfoModle){
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(AppHook.get().currentActivity(), 2,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int Year, int Month, int Day) {
                        // DatePicker months start at 0, hence Month+1, and nothing is zero-padded.
                        // Month index 2 and day 5 in year Y give "Y-3-5 00:00:00".
                        studuntInfoModle.setChild_birth(Year+"-"+(Month+1)+"-"+Day+" 00:00:00");
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    /**
     * Same picker as the student version, but the result goes into the user model's birthday.
     */
    @TargetApi(24)
    public static void selectBirth(final UserInfoModle userInfoModle){
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(AppHook.get().currentActivity(), 2,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int Year, int Month, int Day) {
                        // Applies the same month shift without a time part, so month index 11 and
                        // day 1 give "Y-12-1".
                        userInfoModle.setBirthday(Year+"-"+(Month+1)+"-"+Day);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    /**
     * Offers two choices in a list dialog. Position 0 stores "0" and position 1 stores "1" as the
     * child's sex, the codes displayAppImageWithSex reads.
     */
    public static void selectSex(final StuduntInfoModle studuntInfoModle){
        final String[] items = { "男" ,"女"};
        AlertDialog.Builder alertbBuilder = new AlertDialog.Builder(AppHook.get().currentActivity());
        alertbBuilder.setTitle("选择性别");
        alertbBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which==0){
                    studuntInfoModle.setChild_sex("0");
                }else {
                    studuntInfoModle.setChild_sex("1");
                }
            }
        });
        alertbBuilder.create();
        alertbBuilder.show();
    }

    /**
     * Same choice list as the student version, writing the code into the user model's sex.
     */
    public static void selectSex(final UserInfoModle userInfoModle){
        final String[] items = { "男" ,"女"};
        AlertDialog.Builder alertbBuilder = new AlertDialog.Builder(AppHook.get().currentActivity());
        alertbBuilder.setTitle("选择性别");
        alertbBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which==0){
                    userInfoModle.setSex("0");
                }else {
                    userInfoModle.setSex("1");
                }
            }
        });
        alertbBuilder.create();
        alertbBuilder.show();
    }



    /**
     * Checks name, birth date and image in that order and shows a toast only for the first one
     * missing. When all three are present, it hands the model to studentinfo.
     */
    public static void babySave(StuduntInfoModle studuntInfoModle){
        if (TextUtils.isEmpty(studuntInfoModle.getChild_name())){
            ShowUtil.showToast(AppHook.getApp(),"姓名不能为空");
        }
        else if (TextUtils.isEmpty(studuntInfoModle.getChild_birth())){

            ShowUtil.showToast(AppHook.getApp(),"生日不能为空");
        }
        else if (TextUtils.isEmpty(studuntInfoModle.getChild_image())){

            ShowUtil.showToast(AppHook.getApp(),"请选择头像");
        }
        else {
            studentinfo(studuntInfoModle);
        }
    }

    /**
     * Sends the child's profile. An empty child_id means a new child: it also needs a relation and
     * goes to AddChild with empty school_id and class_id. An existing id goes to
     * UserUpdateChildInfo along with that id.
     */
    private static void studentinfo(final StuduntInfoModle studuntInfoModle) {
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        RequestParam param = new RequestParam();
        param.setParameter("child_name",studuntInfoModle.getChild_name());
        param.setParameter("child_sex",studuntInfoModle.getChild_sex());
        param.setParameter("child_birth",studuntInfoModle.getChild_birth());
        param.setParameter("hobbies",studuntInfoModle.getHobbies());
        param.setParameter("image_id",studuntInfoModle.getChild_image());
        Observable<ApiResponseNoDataWraper<AddChildModle>> httpInterface = null;
        if (TextUtils.isEmpty(studuntInfoModle.getChild_id())) {
            if (TextUtils.isEmpty(studuntInfoModle.getChild_relation())){
                // This early return comes after the progress dialog is shown, so it dismisses the
                // dialog itself before leaving.
                ShowUtil.showToast(AppHook.getApp(), "请输入关系");
                ProgressDialogUtils.dismissDialog();
                return;
            }
            param.setParameter("school_id","");
            param.setParameter("class_id","");
            param.setParameter("relation",studuntInfoModle.getChild_relation());
            param.encodeBase64(param.getParameter());
            httpInterface = BabyApplication.service().AddChild(param);
        }else {
            param.setParameter("child_id",studuntInfoModle.getChild_id());
            param.encodeBase64(param.getParameter());
            httpInterface = BabyApplication.service().UserUpdateChildInfo(param);
        }
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<AddChildModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<AddChildModle>>(AppHook.get().currentActivity()) {


                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {

                            Log.e("response", response.toString() + "/");

                        }
                        // Unlike the other requests here, a transport error also closes the
                        // current screen.
                        AppHook.get().finishActivity();
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<AddChildModle> schoolModle) {

                        ProgressDialogUtils.dismissDialog();
                        if (schoolModle.getRet().equals("0")) {
                            // REFRESH_CHILD is posted for every successful save. The sticky
                            // EventClassMsg with the returned child_id, which EventBus also
                            // delivers to subscribers that register later, and the callback with
                            // getChild_idn fire only when the response carries a non-empty
                            // child_id.
                            EventBus.getDefault().post(new EventMsg("REFRESH_CHILD"));
                            if (schoolModle.getData()!=null){

                                if (!TextUtils.isEmpty(schoolModle.getData().getChild_id())){
                                    EventBus.getDefault().postSticky(new EventClassMsg("REFRESH_CHILD",schoolModle.getData().getChild_id()));
                                    if (callBackMsg!=null){
                                        callBackMsg.callBack(schoolModle.getData().getChild_idn());
                                    }
                                }
                            }
                            // The screen closes only on return code "0"; other codes keep it open
                            // and show the server's desc as a toast.
                            AppHook.get().finishActivity();
                        }
                        else {
                            ShowUtil.showToast(schoolModle.getDesc());
                        }
                    }
                });
    }


    public static void selectPhoto(){
    }

    /**
     * Starts single-photo selection limited to images through SelectPhotoUtils.
     */
    public static void selectNewPhoto(){
        SelectPhotoUtils.SelectSinglePhoto(PictureMimeType.ofImage());
    }

    /**
     * Sends a teacher's new grant for the stored school with an empty class_id. On "0" it posts
     * "REFRESH_TEACHER" and closes the screen; other codes only dismiss the progress dialog.
     */
    public static void updateTeacher(final String teacher_id,String grant){
        ProgressDialogUtils.showDialog(AppHook.getApp());
        RequestParam param = new RequestParam();
        param.setParameter("teacher_id",teacher_id);
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.setParameter("class_id","");
        param.setParameter("grant",grant);
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().UpdateTeacher(param);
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
                            EventBus.getDefault().post(new EventMsg("REFRESH_TEACHER"));
                            AppHook.get().finishActivity();
                        }
                    }
                });
    }

    /**
     * This no-argument overload adds a teacher by scanning a QR code instead of picking from a
     * list.
     */
    public static void addTeacher(){
        ScanQRCodeActivity.jumpScanQRCodeActivity(AppHook.get().currentActivity(),"添加老师");
    }

    /**
     * Binds a contact, given by mobile number and relation, to a child. Success posts
     * "REFRESH_CHILD" and shows a toast, and failure shows the server's desc. None of the
     * callbacks closes the current screen.
     */
    public static void addUserChildBind(String child_id , String mobile , String relations) {
        ProgressDialogUtils.showDialog(AppHook.getApp());
        RequestParam param = new RequestParam();
        param.setParameter("child_id",child_id);
        param.setParameter("mobile",mobile);
        param.setParameter("relations",relations);
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().AddUserChildBind(param);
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
                            EventBus.getDefault().post(new EventMsg("REFRESH_CHILD"));
                            ShowUtil.showToast("成功");
                        }else {
                            ShowUtil.showToast(schoolModle.getDesc());
                        }
                    }
                });
    }

    public static void jumpGoodAll(WonderfulEntry.SquareInfoListBean square){

    }

    /**
     * Maps a grant code to its role label. Codes "0" to "4" each have a label, and any other code
     * gets the same label as "2".
     */
    public static String getGrant(String grant){
        String grantName = "";
        switch (grant){
            case "0":
                grantName = "管理员";
                break;
            case "1":
                grantName = "园长";
                break;
            case "2":
                grantName = "家长";
                break;
            case "3":
                grantName = "班主任";
                break;
            case "4":
                grantName = "普通老师";
                break;
            default: grantName = "家长";
        }
        return grantName;
    }

    /**
     * Checkbox handler for a child row. A checked box appends the child id to listChild, and an
     * unchecked one removes its first occurrence; the row model's check flag is then set to match.
     */
    public static void oncheck(View compoundButton, boolean isChecked, ChildInfoModle.ChildListBean childListBean){
        try {
            if (isChecked){
                listChild.add(childListBean.getChild_id());
            }
            else {
                listChild.remove(childListBean.getChild_id());
            }
            childListBean.setIscheck(isChecked);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Set through setCallBack and called by studentinfo after a save that returns a child id.
     * While it is null, that call is skipped.
     */
    public static CallBack callBackMsg;

    /**
     * Receives the int child id, read with getChild_idn, from a successful child save.
     */
    public interface CallBack {
        void callBack(int msg);
    }

    public static void setCallBack(CallBack callBack){
        ClassViewModle.callBackMsg = callBack;
    }

}
