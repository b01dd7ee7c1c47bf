/*
 * Backs the add-group screen, which lists the school's teachers and ticks the ones tapped.
 * Creating the group runs the JMessage calls in order: createGroup, then addGroupMembers with the
 * new group's id. The static `current` links the static addTeacherGroup to the ticks of the most
 * recently constructed instance. When member adding ends, a "REFRESH_GROUP" event is posted and
 * the screen is finished.
 */
package com.bralelix.mellevel_teacher.component.contact.viwemodel;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.api.BasicCallback;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.contact.bean.AddGroupBean;
import com.bralelix.mellevel_teacher.component.contact.model.TeacherListModel;
import com.bralelix.mellevel_teacher.component.contact.view.AddGroupFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 教师群: creating an IM group of teachers. The add-group screen lists the school's other
 * teachers; tapping one ticks it, and "create" makes a JMessage group with the typed name and the
 * ticked teachers, then refreshes the group list ("REFRESH_GROUP").
 */
public class ContactViewModel {
    /**
     * The view model of the add-group screen on show; the layout's create button is static.
     */
    private static ContactViewModel current;
    /**
     * Kept in sync with each row's checked flag by clickNumber; addTeacherGroup reads it as the
     * member list.
     */
    private final List<TeacherInfoModle.InfoListBean> checkedTeachers = new ArrayList<>();

    public ContactViewModel() {
        // Each new instance replaces the previous one as the source of ticks for addTeacherGroup.
        current = this;
    }

    /**
     * Opens the add-group screen.
     */
    public static void addGroup() {
        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), AddGroupFragment.class.getName(), "创建群组");
    }

    /**
     * Fills the list with the school's teachers, leaving out the user.
     */
    public void setTeacherListAdapter(RecyclerView recyclerView, AddGroupBean addGroupBean) {
        // The list starts empty and is filled when the request below succeeds.
        final RecyclerAdapter<TeacherInfoModle.InfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter =
                new RecyclerAdapter<TeacherInfoModle.InfoListBean, ViewHolderCompat.BaseBindViewHolder>() {
                };
        // The row model receives this view model.
        adapter.registerViewType(new TeacherListModel(LayoutInflater.from(recyclerView.getContext()), this));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // Ticks from an earlier load are dropped, together with the row flags reset below.
        checkedTeachers.clear();
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.encodeBase64(param.getParameter());
        BabyApplication.service().SchoolGetTeacherInfo(param)
                .compose(RxFactory.<ApiResponseNoDataWraper<TeacherInfoModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<TeacherInfoModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ShowUtil.showToast("获取教师列表失败");
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<TeacherInfoModle> teacherInfo) {
                        // A reply with a non-"0" ret or no list leaves the list empty, with no
                        // toast.
                        if (!"0".equals(teacherInfo.getRet()) || teacherInfo.getData() == null
                                || teacherInfo.getData().getInfoList() == null) {
                            return;
                        }
                        List<TeacherInfoModle.InfoListBean> teachers = new ArrayList<>();
                        String myId = SharedPreferencesUtil.getId(AppHook.getApp());
                        for (TeacherInfoModle.InfoListBean teacher : teacherInfo.getData().getInfoList()) {
                            if (!TextUtils.equals(teacher.getTeacher_id(), myId)) {
                                // Every row starts unticked, matching the cleared checkedTeachers.
                                teacher.setChecked(false);
                                teachers.add(teacher);
                            }
                        }
                        adapter.changeDataSet(false, teachers);
                    }
                });
    }

    /**
     * Ticks or unticks a teacher.
     */
    public void clickNumber(TeacherInfoModle.InfoListBean teacher) {
        // The flag is flipped first and then decides whether to add or remove. remove matches by
        // equals, so it takes out the object that was added.
        teacher.setChecked(!teacher.isChecked());
        if (teacher.isChecked()) {
            checkedTeachers.add(teacher);
        } else {
            checkedTeachers.remove(teacher);
        }
    }

    /**
     * Creates the group: a name and at least one teacher are needed.
     */
    public static void addTeacherGroup(AddGroupBean addGroupBean) {
        final String name = addGroupBean == null ? null : addGroupBean.getGroupName();
        // Names that are empty or only whitespace are rejected; the name is trimmed when the group
        // is created.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            ShowUtil.showToast("请输入群名称");
            return;
        }
        // No view model yet, or no ticked teacher, both count as having no members.
        if (current == null || current.checkedTeachers.isEmpty()) {
            ShowUtil.showToast("请选择群成员");
            return;
        }
        final List<String> members = new ArrayList<>();
        // The ids are converted before any IM call, so the callbacks only use the finished list.
        for (TeacherInfoModle.InfoListBean teacher : current.checkedTeachers) {
            // IM user names are the teacher ids without dashes, as in the chat screens.
            members.add(teacher.getTeacher_id().replace("-", ""));
        }
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        JMessageClient.createGroup(name.trim(), "", new CreateGroupCallback() {
            @Override
            public void gotResult(int code, String message, long groupId) {
                // When creation fails, nothing else is called and the screen stays open.
                if (code != 0) {
                    ProgressDialogUtils.dismissDialog();
                    ShowUtil.showToast("创建群组失败：" + message);
                    return;
                }
                // Members can only be added once createGroup has returned the new group's id.
                JMessageClient.addGroupMembers(groupId, members, new BasicCallback() {
                    @Override
                    public void gotResult(int code, String message) {
                        ProgressDialogUtils.dismissDialog();
                        // The refresh event and the finish happen whether or not adding members
                        // succeeded, because the group already exists at this point.
                        ShowUtil.showToast(code == 0 ? "群组创建成功" : "添加群成员失败：" + message);
                        EventBus.getDefault().post(new EventMsg("REFRESH_GROUP"));
                        AppHook.get().finishActivity();
                    }
                });
            }
        });
    }
}
