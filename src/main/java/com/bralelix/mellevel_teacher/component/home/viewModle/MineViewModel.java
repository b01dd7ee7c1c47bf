/*
 * Handles taps on the personal ("mine") screen and builds the grid of module tiles shown in a
 * RecyclerView. Each tap opens a fragment host activity, a web view or a plain activity from the
 * activity currently in front. setRecycleView must run first: it creates the adapter, attaches the
 * tile click listener and fills the first list. permissionRedirect and notifyData only rebuild the
 * list when that adapter already exists. Tile contents come from getList, which reads the stored
 * school permission code. The click listener dispatches on each tile's name text, so a tile does
 * something only if its name equals one of the handled strings.
 */
package com.bralelix.mellevel_teacher.component.home.viewModle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.garrolia.library.entries.home.SchoolInfoStatsModle;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.entries.user.UserInfoModle;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.mellevel.webviewlib.WebViewActivity;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.baby.view.BabyFragment;
import com.bralelix.mellevel_teacher.component.baby.view.RecipesFragment;
import com.bralelix.mellevel_teacher.component.classcircle.view.ClassCircleFragment;
import com.bralelix.mellevel_teacher.component.classcircle.view.MyFanFragment;
import com.bralelix.mellevel_teacher.component.classcircle.view.MyFollowFragment;
import com.bralelix.mellevel_teacher.component.classcircle.view.MyWorkFragment;
import com.bralelix.mellevel_teacher.component.classcircle.view.SettingActivity;
import com.bralelix.mellevel_teacher.component.contact.view.ContactClassListfragment;
import com.bralelix.mellevel_teacher.component.contact.view.ParentContactFragment;
import com.bralelix.mellevel_teacher.component.contact.view.TeacherContactListfragment;
import com.bralelix.mellevel_teacher.component.contact.view.TeacherGroupFragment;
import com.bralelix.mellevel_teacher.component.home.adapter.KindergartenAdapter;
import com.bralelix.mellevel_teacher.component.home.bean.KindergartenBean;
import com.bralelix.mellevel_teacher.component.home.model.KindergartenClassifyModel;
import com.bralelix.mellevel_teacher.component.manager.view.ClassFragment;
import com.bralelix.mellevel_teacher.component.manager.view.ClassInfosFragment;
import com.bralelix.mellevel_teacher.component.manager.view.ZxingImageFragment;
import com.bralelix.mellevel_teacher.component.manager.view.student.StudentFragment;
import com.bralelix.mellevel_teacher.component.manager.view.teacher.TeacherFragment;
import com.bralelix.mellevel_teacher.component.notice.view.NoticeFragment;
import com.bralelix.mellevel_teacher.component.pay.view.PayFragment;
import com.bralelix.mellevel_teacher.component.pay.view.PayManagerFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.personal.view.child.MyChildListfragment;
import com.bralelix.mellevel_teacher.component.personal.view.person.PersonMsgFragment;
import com.bralelix.mellevel_teacher.component.question.view.QuestionFragment;
import com.bralelix.mellevel_teacher.component.videomanager.VideoExamineActivity;
import com.bralelix.mellevel_teacher.component.workattendance.view.NewWorkAttendanceFragment;
import com.bralelix.mellevel_teacher.component.workattendance.view.WorkAttendanceChildFragment;
import com.bralelix.mellevel_teacher.component.workattendance.view.WorkAttendanceClassFragment;
import com.quanevik.appshelf.components.AppEnvironment;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineViewModel {
    /**
     * Authority tags that addBean compares against its authority argument with equals, so a caller
     * must pass exactly "0 or 1" or "3 or 4".
     */
    private final String DIRECTOR;
    private final String TEACHER;

    {
        // Both final fields are assigned in this instance initializer, which runs before any
        // constructor body.
        DIRECTOR = "0 or 1";
        TEACHER = "3 or 4";
    }

    /**
     * Stays null until setRecycleView runs. permissionRedirect and notifyData check it so they do
     * nothing before then.
     */
    private KindergartenAdapter kindergartenAdapter;
    private KindergartenBean bean;
    /**
     * Holds the last value passed to notifyData and is reset to 0 when the video review tile is
     * opened.
     */
    private int count;

    /**
     * Dispatches on the tapped view's id and launches from AppHook's current activity.
     * userInfoEntity is dereferenced in the works-count branch and passed on in the avatar branch,
     * so a caller must supply it for taps on those views.
     */
    public void onMineClick(View v, UserInfoModle userInfoEntity) {
        switch (v.getId()) {
            case R.id.iv_setting:
                //设置
                Intent intent = new Intent(AppHook.get().currentActivity(), SettingActivity.class);
                AppHook.get().currentActivity().startActivity(intent);
                break;
            case R.id.follow_title:
            case R.id.tv_follow_count:
                //我关注的
                PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), MyFollowFragment.class.getName(), "");
                break;
            case R.id.fans_title:
            case R.id.tv_funs_count:
                //关注我的
                PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), MyFanFragment.class.getName(), "");
                break;
            case R.id.im_avatar_right:
                PersonalHookActivity.jumpPersonalHookActivityOfPersonal(AppHook.get().currentActivity(), PersonMsgFragment.class.getName(), "个人资料", userInfoEntity);
                break;
            case R.id.all_my_works_count:
                // all_my_works
                Bundle bundle = new Bundle();
                // The work and like counts travel in the Bundle, and request code 3000 lets the
                // launching activity receive a result when MyWorkFragment's host finishes.
                bundle.putInt("workCount", userInfoEntity.getWorkCount());
                bundle.putInt("beLickCount", userInfoEntity.getBeLikeCount());
                PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), MyWorkFragment.class.getName(), "", bundle, 3000);
                break;
            case R.id.all_joint_edu:
                //all_joint_edu
                String perss = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
                String id = SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity());
                String titleName = "";
                String url = "";
                int schoolId = -1;
                if (!TextUtils.isEmpty(id)) {
                    schoolId = Integer.valueOf(id);
                    // A null permission passes this check, because null does not equal "", and
                    // then takes the teacher branch.
                    if (!"".equals(perss)) {
                        // Permission "2" gets the parent task page without a school id, and every
                        // other permission gets the teacher page with one. For example, permission
                        // "3" with id "12" loads HOST_URL_NEW_INTERFACE +
                        // "go/edutask-teacher?schoolId=12&_wv_title_hide=1".
                        if ("2".equals(perss)) {
                            titleName = "我的任务";
                            url = "go/edutask-patriarch?";
                        } else {
                            titleName = "任务管理";
                            url = "go/edutask-teacher?" + "schoolId=" + schoolId;
                        }
                        Intent intent1 = new Intent(AppHook.get().currentActivity(), WebViewActivity.class);
                        intent1.putExtra("title", titleName);
                        intent1.putExtra("url", HttpCommonConst.HOST_URL_NEW_INTERFACE + url + "&_wv_title_hide=1");
                        AppHook.get().currentActivity().startActivityForResult(intent1, 3000);
                    }
                }
                break;
            case R.id.all_beibi:
                //all_beibi
                Intent intent_beibi = new Intent(AppHook.get().currentActivity(), WebViewActivity.class);
                // The trailing "?" lets the appended "&_wv_title_hide=1" act as a query parameter,
                // giving "go/my-gold?&_wv_title_hide=1". Request code 4000 lets the caller handle
                // this page's result.
                String url_beibi = "go/my-gold?";
                intent_beibi.putExtra("title", "贝币");
                intent_beibi.putExtra("url", HttpCommonConst.HOST_URL_NEW_INTERFACE + url_beibi + "&_wv_title_hide=1");
                int reqCode = 4000;
                AppHook.get().currentActivity().startActivityForResult(intent_beibi, reqCode);
                break;
        }
    }

    /**
     * Builds a four-column grid. The tile view type is registered before the adapter is attached,
     * and the first data set comes from getList on an empty list.
     */
    public void setRecycleView(RecyclerView recyclerView) {
        kindergartenAdapter = new KindergartenAdapter(AppHook.getApp());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AppHook.get().currentActivity(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        kindergartenAdapter.registerViewType(new KindergartenClassifyModel(LayoutInflater.from(AppHook.getApp())));
        recyclerView.setAdapter(kindergartenAdapter);

        kindergartenAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                Activity toActivity = AppHook.get().currentActivity();
                // The name is read from the adapter's current list at tap time, so it reflects the
                // last changeDataSet call. A tile with an empty name is ignored.
                String moduleName = kindergartenAdapter.getList().get(position).getName();
                if (TextUtils.isEmpty(moduleName)) return;
                if ("宝贝在线".equals(moduleName)) {
                    PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), BabyFragment.class.getName(), "宝贝在线");
                } else if (moduleName.equals("问卷调查")) {
                    PersonalAddActivity.jumpPersonalAddActivity(toActivity, QuestionFragment.class.getName(), "问卷调查");
                } else if (moduleName.equals("宝宝食谱")) {
                    PersonalAddActivity.jumpPersonalAddActivity(toActivity, RecipesFragment.class.getName(), "宝宝食谱");
                } else if (moduleName.equals("园内通知")) {
                    // The notice count is stored only when it is non-empty and not "0". Otherwise
                    // an empty string overwrites any earlier count, so a stale value does not
                    // carry over.
                    if (!TextUtils.isEmpty(kindergartenAdapter.getList().get(position).getCount()) && !kindergartenAdapter.getList().get(position).getCount().equals("0")) {
                        SharedPreferencesUtil.setCount(AppHook.getApp(), kindergartenAdapter.getList().get(position).getCount());
                    } else {
                        SharedPreferencesUtil.setCount(AppHook.getApp(), "");
                    }
                    PersonalAddActivity.jumpPersonalAddActivity(toActivity, NoticeFragment.class.getName(), "园内通知");
                } else if (moduleName.equals("班级管理")) {
                    //班级
                    PersonalAddActivity.jumpPersonalAddActivity(toActivity, ClassFragment.class.getName(), "班级管理");
                } else if (moduleName.equals("教师群")) {
                    //教师群
                    PersonalAddActivity.jumpPersonalAddActivity(toActivity, TeacherGroupFragment.class.getName(), "教师群");
                } else if (moduleName.equals("学生管理")) {
                    // Grant "0" or "1" opens school-wide student management. Grant "3" or "4"
                    // opens the student list for the stored class id. Any other grant leaves the
                    // tap with no effect.
                    if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("0") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("1")) {

                        PersonalAddActivity.jumpPersonalAddActivity(toActivity, StudentFragment.class.getName(), "学生管理");
                    } else if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("3") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("4")) {
                        PersonalHookActivity.jumpPersonalHookActivityOfClass(toActivity, StudentFragment.class.getName(), "学生列表", SharedPreferencesUtil.getClassId(AppHook.getApp()));
                    }

                } else if (moduleName.equals("考勤管理")) {
                    // This uses the same grant split as student management: a class overview for
                    // "0"/"1", and per-child attendance of the stored class for "3"/"4".
                    if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("0") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("1")) {
                        PersonalAddActivity.jumpPersonalAddActivity(toActivity, WorkAttendanceClassFragment.class.getName(), "考勤管理");
                    } else if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("3") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("4")) {
                        PersonalHookActivity.jumpPersonalHookActivityOfClass(toActivity, WorkAttendanceChildFragment.class.getName(), "学生列表", SharedPreferencesUtil.getClassId(AppHook.getApp()));
                    }
                } else if (moduleName.equals("考勤打卡")) {
                    // The clock-in tile reuses the attendance title but opens
                    // NewWorkAttendanceFragment.
                    PersonalAddActivity.jumpPersonalAddActivity(toActivity, NewWorkAttendanceFragment.class.getName(), "考勤管理");
                } else if (moduleName.equals("联系老师")) {//联系老师
                    // The IM contact screens open only when the stored IM login flag is true.
                    // Otherwise the tap just shows a toast.
                    if (SharedPreferencesUtil.getImLogin(AppHook.getApp())) {
                        PersonalAddActivity.jumpPersonalAddActivity(toActivity, TeacherContactListfragment.class.getName(), "联系老师");
                    } else {
                        ShowUtil.showToast("IM即时通信登陆失败！");
                    }
                } else if (moduleName.equals("联系家长")) {//联系家长
                    if (SharedPreferencesUtil.getImLogin(AppHook.getApp())) {
                        // Grants "0" or "1" pick a class first. Any other grant goes straight to
                        // the parents of the stored class id.
                        if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("0") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("1")) {
                            PersonalHookActivity.jumpPersonalHookActivity(toActivity, ContactClassListfragment.class.getName(), "联系家长");
                        } else {
                            PersonalAddActivity.jumpPersonalAddActivityOfNotice(toActivity, ParentContactFragment.class.getName(), "联系家长", SharedPreferencesUtil.getClassId(AppHook.getApp()));
                        }
                    } else {
                        ShowUtil.showToast("IM即时通信登陆失败！");
                    }
                } else if (moduleName.equals("教师管理")) {
                    PersonalAddActivity.jumpPersonalAddActivity(toActivity, TeacherFragment.class.getName(), "教师管理");
                } else if (moduleName.equals("班级圈")) {
                    PersonalAddActivity.jumpPersonalAddActivity(toActivity, ClassCircleFragment.class.getName(), "班级圈");
                } else if (moduleName.equals("教师群")) {//教师群
                    if (SharedPreferencesUtil.getImLogin(AppHook.getApp())) {
                        PersonalAddActivity.jumpPersonalAddActivity(toActivity, TeacherFragment.class.getName(), "教师群");
                    } else {
                        ShowUtil.showToast("IM即时通信登陆失败！");
                    }
                } else if (moduleName.equals("在线缴费")) {
                    PersonalAddActivity.jumpPersonalAddActivity(toActivity, PayFragment.class.getName(), "在线缴费");
                } else if (moduleName.equals("缴费管理")) {
                    PersonalAddActivity.jumpPersonalAddActivity(toActivity, PayManagerFragment.class.getName(), "缴费管理");
                } else if (moduleName.equals("班级信息")) {
                    // A ClassListBean is assembled from the stored class name and id, because
                    // ClassInfosFragment receives the class as that bean.
                    String class_name = SharedPreferencesUtil.getClassName(AppHook.getApp());
                    String class_id = SharedPreferencesUtil.getClassId(AppHook.getApp());
                    ClassListModle.ClassListBean classListBean = new ClassListModle.ClassListBean();
                    classListBean.setClass_name(class_name);
                    classListBean.setClass_id(class_id);
                    PersonalAddActivity.jumpPersonalAddActivityOfClass(AppHook.get().currentActivity(), ClassInfosFragment.class.getName(), "班级信息", classListBean);
                } else if (moduleName.equals("视频审核")) {
                    // Both the local count and the application-wide BabyApplication.videoCount are
                    // zeroed before the review screen opens.
                    count = 0;
                    BabyApplication.videoCount = 0;
                    Intent videoIntent = new Intent(toActivity, VideoExamineActivity.class);
                    toActivity.startActivity(videoIntent);
                } else if (moduleName.equals("统计助手")) {
                    Intent intent = new Intent(toActivity, WebViewActivity.class);
                    // The school id is appended unencoded, for example id "12" gives
                    // HOST_URL_NEW_INTERFACE + "go/school-stat?schoolId=12".
                    String url = HttpCommonConst.HOST_URL_NEW_INTERFACE + "go/school-stat?schoolId=" + SharedPreferencesUtil.getSchoolIdn(AppHook.getApp());
                    intent.putExtra("url", url);
                    intent.putExtra("title", "幼儿园统计");
                    toActivity.startActivity(intent);
                } else if ("我的宝宝".equals(moduleName)) {
                    PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), MyChildListfragment.class.getName(), "我的宝宝");
                } else if ("学校二维码".equals(moduleName) || "个人二维码".equals(moduleName)) {
                    String title = "";
                    Map<String, Object> params = new HashMap<>();
                    String pers = SharedPreferencesUtil.getSchoolPermission(AppHook.getApp());
                    if ("0".equals(pers) || "1".equals(pers) || "3".equals(pers) || "4".equals(pers)) {
                        title = "学校二维码";
                        params.put("school_name", SharedPreferencesUtil.getSchoolName(AppHook.getApp()));
                        params.put("school_id", SharedPreferencesUtil.getSchoolIdn(AppHook.getApp()));
                    }
                    Gson gson = new Gson();
                    String jsonParams = gson.toJson(params);
                    PersonalHookActivity.jumpPersonalHookActivityOfClass(AppHook.get().currentActivity(), ZxingImageFragment.class.getName(), title, jsonParams);

                } else if ("帮助中心".equals(moduleName)) {
                    Intent intentHelp = new Intent(AppHook.get().currentActivity(), WebViewActivity.class);
                    intentHelp.putExtra("title", "帮助中心");
                    String url = HttpCommonConst.HOST_URL_NEW_INTERFACE + "go/help";
                    intentHelp.putExtra("url", url);
                    AppHook.get().currentActivity().startActivity(intentHelp);
                } else if ("webView测试".equals(moduleName)) {
                    Intent intentHelp = new Intent(AppHook.get().currentActivity(), WebViewActivity.class);
                    intentHelp.putExtra("title", "测试web");
                    String url = HttpCommonConst.HOST_URL_NEW_INTERFACE + "inapp/web_view_test/tester.html";
                    intentHelp.putExtra("url", url);
                    AppHook.get().currentActivity().startActivity(intentHelp);
                } else {
                    // A name with no matching branch shows the "not yet open" toast only when the
                    // tile has a non-zero image id.
                    if (kindergartenAdapter.getList().get(position).getImage_id() != 0)
                        ShowUtil.showToast(AppHook.getApp(), "暂未开通");
                }
            }
        });
        List<KindergartenBean> list = new ArrayList<>();
        // Fills the grid once the listener is in place, so the first tiles are already clickable.
        kindergartenAdapter.changeDataSet(false, getList(list, null));
    }

    /**
     * 重定义列表
     */
    public void permissionRedirect() {
        // Rebuilds the tiles from a fresh list, so a changed permission code shows up on the next
        // call.
        List<KindergartenBean> list = new ArrayList<>();
        if (kindergartenAdapter != null) {
            kindergartenAdapter.changeDataSet(false, getList(list, null));
        }
    }

    /**
     * Appends to the list it is given and returns that same list, so entries the caller added
     * first stay ahead of the new tiles. The bean field is replaced on each add. A QR code tile
     * comes first for permission 0, 1, 3 or 4, then a web view test tile in debug builds. For
     * example, permission "2" in a release build adds nothing.
     */
    public List<KindergartenBean> getList(List<KindergartenBean> list, SchoolInfoStatsModle toModel) {
        bean = new KindergartenBean();
        String perss = SharedPreferencesUtil.getSchoolPermission(AppHook.getApp());
        if ("0".equals(perss) || "1".equals(perss) || "4".equals(perss) || "3".equals(perss)) {
            bean.setName("学校二维码");
            bean.setImage_id(R.mipmap.iv_qr_code);
            list.add(bean);
        }
        // The web view test tile appears only when AppEnvironment.DEBUG is true.
        if (AppEnvironment.DEBUG) {
            bean = new KindergartenBean();
            bean.setName("webView测试");
            bean.setImage_id(R.mipmap.iv_questionnaire);
            list.add(bean);
        }
        return list;
    }


    /**
     * Adds the bean only when the stored permission matches the authority tag. Permission 0 or 1
     * needs DIRECTOR, 3 or 4 needs TEACHER, and 2 needs an empty tag. For example, permission "3"
     * with "3 or 4" adds the bean, but with "0 or 1" it does not. The list is returned either way.
     */
    private List<KindergartenBean> addBean(List<KindergartenBean> list, KindergartenBean bean, String authority) {
        String permess = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
        if (("0".equals(permess) || "1".equals(permess)) && DIRECTOR.equals(authority)) {
            list.add(bean);
        } else if (("3".equals(permess) || "4".equals(permess)) && TEACHER.equals(authority)) {
            list.add(bean);
        } else if ("2".equals(permess) && "".equals(authority)) {
            list.add(bean);
        }
        return list;
    }

    //保存数量并刷新列表
    public void notifyData(int count) {
        // The count is saved even when the adapter does not exist yet.
        this.count = count;
        if (kindergartenAdapter != null) {
            // The new list starts with one bean that has no name or image set, ahead of the tiles
            // getList appends. This replaces the grid's whole data set.
            bean = new KindergartenBean();
            List<KindergartenBean> list = new ArrayList<>();
            list.add(bean);
            kindergartenAdapter.changeDataSet(false, getList(list, null));
        }
    }

}
