/*
 * Builds and drives the tile grid of a kindergarten home screen, in which each tile opens another
 * screen. setRecycleView must be called first: it creates the adapter, a three-column grid and the
 * click dispatcher, then fills the grid through getList. getList picks the tiles from the user's
 * grant value in SharedPreferencesUtil, using addBean as the role filter. notifyData and the
 * video-review tile rebuild the list so that the pending-video badge tracks the shared count
 * field. Navigation goes through AppHook's current activity, and clicks route by the tile's
 * display name rather than its position.
 */
package com.bralelix.mellevel_teacher.component.home.viewModle;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.entries.home.SchoolInfoStatsModle;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.mellevel.webviewlib.WebViewActivity;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.baby.view.BabyFragment;
import com.bralelix.mellevel_teacher.component.baby.view.RecipesFragment;
import com.bralelix.mellevel_teacher.component.classcircle.view.ClassCircleFragment;
import com.bralelix.mellevel_teacher.component.contact.view.ContactClassListfragment;
import com.bralelix.mellevel_teacher.component.contact.view.ParentContactFragment;
import com.bralelix.mellevel_teacher.component.contact.view.TeacherContactListfragment;
import com.bralelix.mellevel_teacher.component.contact.view.TeacherGroupFragment;
import com.bralelix.mellevel_teacher.component.home.adapter.KindergartenAdapter;
import com.bralelix.mellevel_teacher.component.home.bean.KindergartenBean;
import com.bralelix.mellevel_teacher.component.home.model.KindergartenClassifyModel;
import com.bralelix.mellevel_teacher.component.home.model.KindergartenTextModel;
import com.bralelix.mellevel_teacher.component.home.view.KindergartenFragment;
import com.bralelix.mellevel_teacher.component.live.view.LivePlayerActivity;
import com.bralelix.mellevel_teacher.component.manager.view.ClassFragment;
import com.bralelix.mellevel_teacher.component.manager.view.ClassInfosFragment;
import com.bralelix.mellevel_teacher.component.manager.view.student.StudentFragment;
import com.bralelix.mellevel_teacher.component.manager.view.teacher.TeacherFragment;
import com.bralelix.mellevel_teacher.component.notice.view.NoticeFragment;
import com.bralelix.mellevel_teacher.component.pay.view.PayFragment;
import com.bralelix.mellevel_teacher.component.pay.view.PayManagerFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.question.view.QuestionFragment;
import com.bralelix.mellevel_teacher.component.school.view.ChangeSchoolFragment;
import com.bralelix.mellevel_teacher.component.videomanager.VideoExamineActivity;
import com.bralelix.mellevel_teacher.component.workattendance.view.NewWorkAttendanceFragment;
import com.bralelix.mellevel_teacher.component.workattendance.view.WorkAttendanceChildFragment;
import com.bralelix.mellevel_teacher.component.workattendance.view.WorkAttendanceClassFragment;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class KindergartenViewModle {
    /**
     * Captured once in the constructor from the static KindergartenFragment.fManager, so a later
     * change to that static is not seen here.
     */
    private FragmentManager fragmentManager;
    /**
     * Null until setRecycleView runs, which is why notifyData checks it before rebuilding.
     */
    private KindergartenAdapter kindergartenAdapter;
    /**
     * Scratch reference that getList reassigns for every tile it builds; it holds no lasting state
     * between calls.
     */
    private KindergartenBean bean;
    private BabyFragment babyOnlineFragment;
    private ClassCircleFragment classCiecleFragment;

    /**
     * Reads the static manager at construction, so KindergartenFragment.fManager must already be
     * set for setKindergartenFragment to do anything.
     */
    public KindergartenViewModle() {
        fragmentManager = KindergartenFragment.fManager;
    }

    /*判断权限关键值*/
    private final String DIRECTOR = "0 or 1";
    /**
     * Both values are only tags that addBean compares with equals against its grant argument;
     * their text is never parsed into grant numbers.
     */
    private final String TEACHER = "3 or 4";

    public void click() {

    }

    /**
     * Opens ChangeSchoolFragment inside PersonalAddActivity, started from whichever activity
     * AppHook reports as current.
     */
    public void ChangClick() {
        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), ChangeSchoolFragment.class.getName(), "切换幼儿园");

    }

    /**
     * Hosts KindergartenFragment itself in a new PersonalAddActivity, under the same title as the
     * school-switch screen.
     */
    public void MoreClick() {
        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), KindergartenFragment.class.getName(), "切换幼儿园");

    }

    /**
     * Ends the current activity through AppHook rather than through a reference held here.
     */
    public void backClick() {
        AppHook.get().finishActivity();
    }

    /**
     * Pending video-review count shown as the badge on the "视频审核" tile; read by getList, so it
     * must be set before the list is rebuilt.
     */
    private int count;

    /**
     * 更新视频审核数量并刷新列表
     *
     * @param tongZhi
     */
    public void notifyData(int tongZhi) {
        // Stored before the rebuild because getList reads the field, not the argument; for
        // example, notifyData(5) gives the video tile the badge "5", and notifyData(0) clears it
        // to "".
        count = tongZhi;
        if (kindergartenAdapter != null) {
            // A fresh unnamed bean goes at the head of the rebuilt list; with no name, the click
            // handler ignores it.
            bean = new KindergartenBean();
            List<KindergartenBean> list = new ArrayList<>();
            list.add(bean);
            // Passing false to changeDataSet, together with a freshly built list, replaces the
            // whole tile set rather than patching single tiles.
            kindergartenAdapter.changeDataSet(false, getList(list, null));
        }

    }

    /**
     * 初始化页面
     *
     * @param ry
     */
    public void setRecycleView(RecyclerView ry) {
        // The adapter is created on each call, so calling this twice drops the earlier adapter and
        // its listener.
        kindergartenAdapter = new KindergartenAdapter(AppHook.getApp());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AppHook.get().currentActivity(), 3);
        // Span sizes come from the bean at each position, so the lookup depends on the adapter
        // list matching what is displayed.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A bean whose image id is 0 takes all 3 columns as a full-width row; every tile
                // with an image takes one column, three to a row.
                if (kindergartenAdapter.getList().get(position).getImage_id() == 0) {
                    return 3;
                } else {
                    return 1;
                }

            }
        });
        ry.setLayoutManager(gridLayoutManager);
        // Both view-type models are registered before the adapter is attached to the RecyclerView.
        kindergartenAdapter.registerViewType(new KindergartenClassifyModel(LayoutInflater.from(AppHook.getApp())));
        kindergartenAdapter.registerViewType(new KindergartenTextModel(LayoutInflater.from(AppHook.getApp())));
        ry.setAdapter(kindergartenAdapter);
        kindergartenAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // Tiles are matched by display name, so renaming a tile in getList without
                // changing the matching branch here leaves it unclickable.
                if (!TextUtils.isEmpty(kindergartenAdapter.getList().get(position).getName())) {
                    if (kindergartenAdapter.getList().get(position).getName().equals("宝贝在线")) {
                        //宝贝在线
                        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), BabyFragment.class.getName(),
                                "宝贝在线");

                    } else if (kindergartenAdapter.getList().get(position).getName().equals("直播一下")) {
                        //直播一下
                        LivePlayerActivity.jumpLivePlayerActivity(AppHook.get().currentActivity());

                    } else if (kindergartenAdapter.getList().get(position).getName().equals("问卷调查")) {
                        //问卷调查
                        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), QuestionFragment.class.getName(),
                                "问卷调查");
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("宝宝食谱")) {
                        //宝宝食谱
                        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), RecipesFragment.class.getName(),
                                "宝宝食谱");
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("来通知啦")) {
                        //来通知啦
                        if (TextUtils.isEmpty(kindergartenAdapter.getList().get(position).getCount()) || kindergartenAdapter.getList().get(position).getCount().equals("0")) {
                            // An empty or "0" badge is stored as "", and any other value is stored
                            // as is; for example, badge "3" stores "3". The notice screen can then
                            // read the unread count from preferences.
                            SharedPreferencesUtil.setCount(AppHook.getApp(), "");
                        } else {
                            SharedPreferencesUtil.setCount(AppHook.getApp(), kindergartenAdapter.getList().get(position).getCount());
                        }
                        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), NoticeFragment.class.getName(),
                                "来通知啦");
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("班级管理")) {
                        //班级管理
                        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), ClassFragment.class.getName(),
                                "班级管理");
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("教师群")) {
                        //教师群
                        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), TeacherGroupFragment.class.getName(),
                                "教师群");
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("学生管理")) {
                        //学生管理
                        if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("0") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("1")) {
                            // Grant "0" or "1" opens the school-wide student screen; grant "3" or
                            // "4" opens a student list limited to the stored class id. Any other
                            // grant does nothing on this tile.
                            PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), StudentFragment.class.getName(),
                                    "学生管理");
                        } else if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("3") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("4")) {
                            //进入班级详情的学生列表
                            PersonalHookActivity.jumpPersonalHookActivityOfClass(AppHook.get().currentActivity(),
                                    StudentFragment.class.getName(), "学生列表", SharedPreferencesUtil.getClassId(AppHook.getApp()));
                        }
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("考勤管理")) {
                        //考勤管理
                        if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("0") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("1")) {
                            // The grant split is the same as for student management: directors get
                            // the class-level attendance screen, while teachers go straight to the
                            // child list of their own stored class.
                            PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), WorkAttendanceClassFragment.class.getName(),
                                    "考勤管理");
                        } else if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("3") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("4")) {
                            //进入班级详情的学生列表
                            PersonalHookActivity.jumpPersonalHookActivityOfClass(AppHook.get().currentActivity(),
                                    WorkAttendanceChildFragment.class.getName(), "学生列表", SharedPreferencesUtil.getClassId(AppHook.getApp()));
                        }
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("考勤打卡")) {
                        // This tile reuses the attendance title but opens
                        // NewWorkAttendanceFragment; getList adds it only for grant "2".
                        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), NewWorkAttendanceFragment.class.getName(),
                                "考勤管理");
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("联系老师")) {
                        //联系老师
                        if (SharedPreferencesUtil.getImLogin(AppHook.getApp())) {
                            // Contact screens need the IM login flag from preferences; when it is
                            // false, the user gets a toast and no screen opens.
                            PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), TeacherContactListfragment.class.getName(),
                                    "联系老师");
                        } else {
                            ShowUtil.showToast("IM即时通信登陆失败！");
                        }
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("联系家长")) {
                        //联系家长
                        if (SharedPreferencesUtil.getImLogin(AppHook.getApp())) {
                            // Grant "0" or "1" picks a class first; every other grant goes
                            // straight to the parents of the stored class id.
                            if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("0") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("1")) {
                                //进入班级列表
                                PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), ContactClassListfragment.class.getName(),
                                        "联系家长");
                            } else {
                                //进入老师自己所在班级
                                PersonalAddActivity.jumpPersonalAddActivityOfNotice(AppHook.get().currentActivity(), ParentContactFragment.class.getName(),
                                        "联系家长", SharedPreferencesUtil.getClassId(AppHook.getApp()));
                            }
                        } else {
                            ShowUtil.showToast("IM即时通信登陆失败！");
                        }
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("教师管理")) {
                        //教师管理
                        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), TeacherFragment.class.getName(),
                                "教师管理");
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("班级圈")) {
                        //班级圈
                        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), ClassCircleFragment.class.getName(),
                                "班级圈");
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("教师群")) {
                        //教师群
                        if (SharedPreferencesUtil.getImLogin(AppHook.getApp())) {
                            PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), TeacherFragment.class.getName(),
                                    "教师群");
                        } else {
                            ShowUtil.showToast("IM即时通信登陆失败！");
                        }
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("在线缴费")) {
                        //在线缴费
                        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), PayFragment.class.getName(),
                                "在线缴费");
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("缴费管理")) {
                        //缴费管理
                        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), PayManagerFragment.class.getName(),
                                "缴费管理");
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("班级信息")) {
                        //班级信息
                        PersonalAddActivity.jumpPersonalAddActivityOfClass(AppHook.get().currentActivity(), ClassInfosFragment.class.getName(),
                                SharedPreferencesUtil.getClassName(AppHook.getApp()), SharedPreferencesUtil.getClassId(AppHook.getApp()));
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("视频审核")) {
                        // Both the local count and the application-wide videoCount are cleared
                        // before leaving, so the badge reads empty when the user returns.
                        count = 0;
                        BabyApplication.videoCount = 0;
                        Intent intent = new Intent(AppHook.get().currentActivity(), VideoExamineActivity.class);
                        AppHook.get().currentActivity().startActivity(intent);
                        // Rebuilds the grid with the cleared count of 0; getList then sets the
                        // video badge to "".
                        notifyData(BabyApplication.videoCount);
                    } else if (kindergartenAdapter.getList().get(position).getName().equals("统计助手")) {
                        //统计助手，跳转网页
                        Intent intent = new Intent(AppHook.get().currentActivity(), WebViewActivity.class);
                        // The school id from preferences is appended as a query parameter to the
                        // statistics page URL, which is handed to WebViewActivity under the key
                        // "url".
                        intent.putExtra("url", HttpCommonConst.HOST_URL_NEW_INTERFACE + "go/school-stat?schoolId=" + SharedPreferencesUtil.getSchoolIdn(AppHook.getApp()));
                        intent.putExtra("title", "幼儿园统计");
                        AppHook.get().currentActivity().startActivity(intent);
                    } else if (kindergartenAdapter.getList().get(position).getImage_id() != 0) {
                        // A named tile that matches no branch but has an image only gets a
                        // not-yet-available toast. A full-width row with image id 0 stays silent.
                        ShowUtil.showToast(AppHook.getApp(), "暂未开通");
                    }
                }
            }
        });
        // The initial list starts empty with no head bean, unlike notifyData; this bean is
        // assigned but never added.
        bean = new KindergartenBean();
        List<KindergartenBean> list = new ArrayList<>();
        // Badges that depend on school stats stay unset here, because null is passed for the stats
        // model.
        kindergartenAdapter.changeDataSet(false, getList(list, null));
    }

    /**
     * Appends the tiles allowed for the current grant to the list it is given and returns that
     * same list; tile order is the order of the adds below. Worked results: grant "0" or "1" gives
     * 11 tiles, grant "3" gives 8, grant "4" gives 7 (no "宝贝在线"), and grant "2" gives 5.
     */
    public List<KindergartenBean> getList(List<KindergartenBean> list, SchoolInfoStatsModle schoolInfoStatsModle) {
        // Without a stored school id, no tiles are added and the list comes back as passed in.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getSchoolId(AppHook.getApp()))) {
            // This check stands apart from addBean, so every grant except "4", including an empty
            // or unknown one, gets the "宝贝在线" tile.
            if (!SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("4")) {
                bean = new KindergartenBean();
                bean.setName("宝贝在线");
                bean.setImage_id(R.drawable.kind_1);
                list.add(bean);
            }
            //统计助手
            bean = new KindergartenBean();
            bean.setName("统计助手");
            bean.setImage_id(R.mipmap.iv_tongji);
            // addBean returns the same list it was given, so the reassignment keeps the variable
            // unchanged.
            list = addBean(list, bean, DIRECTOR);
            //视频审核
            bean = new KindergartenBean();
            bean.setName("视频审核");
            bean.setImage_id(R.drawable.kind_15);
            // A zero or negative count leaves the badge as "" rather than "0".
            if (count > 0) {
                bean.setCount(count + "");
            } else {
                bean.setCount("");
            }
            list = addBean(list, bean, DIRECTOR);

            bean = new KindergartenBean();
            bean.setName("来通知啦");
            bean.setImage_id(R.drawable.kind_5);
            if (schoolInfoStatsModle != null) {
                // The unread notice count becomes the badge text; when stats are null, the badge
                // is left at the bean's default.
                bean.setCount(schoolInfoStatsModle.getNo_read_notice() + "");
            }
            // Added directly with no role filter, so every grant that reaches this point gets the
            // notice tile.
            list.add(bean);
            //学生管理
            bean = new KindergartenBean();
            bean.setName("学生管理");
            bean.setImage_id(R.drawable.kind_8);
            // These director-tagged tiles appear only for grant "0" or "1"; the same names tagged
            // TEACHER further down cover grant "3" or "4" with different icons or targets.
            list = addBean(list, bean, DIRECTOR);
            //教师管理
            bean = new KindergartenBean();
            bean.setName("教师管理");
            bean.setImage_id(R.drawable.kind_6);
            list = addBean(list, bean, DIRECTOR);
            //班级管理
            bean = new KindergartenBean();
            bean.setName("班级管理");
            bean.setImage_id(R.drawable.kind_9);
            list = addBean(list, bean, DIRECTOR);
            //考勤管理(园长)
            bean = new KindergartenBean();
            bean.setName("考勤管理");
            bean.setImage_id(R.drawable.kind_12);
            list = addBean(list, bean, DIRECTOR);
            //教师群
            bean = new KindergartenBean();
            bean.setName("教师群");
            bean.setImage_id(R.mipmap.kind_13);
            list = addBean(list, bean, DIRECTOR);
            //联系家长
            bean = new KindergartenBean();
            bean.setName("联系家长");
            bean.setImage_id(R.drawable.kind_10);
            list = addBean(list, bean, DIRECTOR);
            //考勤管理(老师)
            bean = new KindergartenBean();
            bean.setName("考勤管理");
            bean.setImage_id(R.drawable.kind_12);
            // The teacher copies of attendance, student management, teacher group and contact
            // tiles reuse the same names. The click handler then tells roles apart by reading the
            // grant again, not by which copy was tapped.
            list = addBean(list, bean, TEACHER);
            //学生管理
            bean = new KindergartenBean();
            bean.setName("学生管理");
            bean.setImage_id(R.drawable.kind_8);
            list = addBean(list, bean, TEACHER);
            //班级信息
            bean = new KindergartenBean();
            bean.setName("班级信息");
            bean.setImage_id(R.drawable.kind_9);
            list = addBean(list, bean, TEACHER);
            //教师群
            bean = new KindergartenBean();
            bean.setName("教师群");
            bean.setImage_id(R.mipmap.kind_13);
            list = addBean(list, bean, TEACHER);
            //联系家长
            bean = new KindergartenBean();
            bean.setName("联系家长");
            bean.setImage_id(R.drawable.kind_10);
            list = addBean(list, bean, TEACHER);
            //考勤打卡
            bean = new KindergartenBean();
            bean.setName("考勤打卡");
            bean.setImage_id(R.drawable.kind_12);
            // An empty tag matches only grant "2" in addBean, so the punch-in and contact-teacher
            // tiles are shown only to that role.
            list = addBean(list, bean, "");
            //联系老师
            bean = new KindergartenBean();
            bean.setName("联系老师");
            bean.setImage_id(R.drawable.kind_10);
            list = addBean(list, bean, "");
            //问卷调查
            bean = new KindergartenBean();
            bean.setName("问卷调查");
            bean.setImage_id(R.drawable.kind_2);
            if (schoolInfoStatsModle != null) {
                // The unread questionnaire count becomes the badge, filled only when a stats model
                // is passed in.
                bean.setCount(schoolInfoStatsModle.getNo_read_question() + "");
            }
            // Added without a role filter, the same way as the notice tile.
            list.add(bean);
            //在线缴费
            bean = new KindergartenBean();
            bean.setName("在线缴费");
            bean.setImage_id(R.drawable.kind_14);

            //缴费管理
            bean = new KindergartenBean();
            bean.setName("缴费管理");
            bean.setImage_id(R.drawable.kind_14);

            //直播一下
            bean = new KindergartenBean();
            bean.setName("直播一下");
            bean.setImage_id(R.drawable.kind_3);
        }
        return list;
    }

    /**
     * Adds the bean only when the stored grant fits the tag: "0" or "1" with DIRECTOR, "3" or "4"
     * with TEACHER, and "2" with the empty tag. For example, grant "3" with a DIRECTOR tag adds
     * nothing. A missing or unknown grant matches no case.
     */
    private List<KindergartenBean> addBean(List<KindergartenBean> list, KindergartenBean bean, String grant) {
        // The grant is read from preferences on every call rather than once per list build.
        String volt = SharedPreferencesUtil.getGrant(AppHook.getApp());
        // The constant-first equals calls keep a null grant from throwing here.
        if (("0".equals(volt) || "1".equals(volt)) && DIRECTOR.equals(grant)) {
            list.add(bean);
        } else if (("3".equals(volt) || "4".equals(volt)) && (TEACHER.equals(grant))) {
            list.add(bean);
        } else if ("2".equals(volt) && ("".equals(grant))) {
            list.add(bean);
        }
        return list;
    }

    /**
     * Swaps the given fragment into the R.id.ln_baby container and commits at once; it does
     * nothing when no fragment manager was captured at construction.
     */
    public void setKindergartenFragment(Fragment babyFragment) {
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().replace(R.id.ln_baby, babyFragment).commit();
        }
    }
}
