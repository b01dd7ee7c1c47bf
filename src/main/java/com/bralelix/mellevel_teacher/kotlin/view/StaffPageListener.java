/*
 * Supplies the native side of the web view library's page callbacks, so web pages can open app
 * screens. Most handlers look up the foreground activity through AppHook, launch one screen and
 * return true; jumpTaskList returns false and launches nothing. The class and student handlers
 * pick a screen from a permission or grant value read from shared preferences, and jumpStudentMge
 * returns false when the grant matches none of its cases. jumpTaskDetail either parses a task
 * passed in as JSON or fetches it from the server by id, then opens one of two detail screens
 * depending on the task's type.
 */
package com.bralelix.mellevel_teacher.kotlin.view;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.Attributes;
import com.garrolia.library.yby.util.network.module.EduTaskModel;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.mellevel.webviewlib.PageListener;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.component.baby.view.BabyFragment;
import com.bralelix.mellevel_teacher.component.growthdiary.GrowthArchiveActivity;
import com.bralelix.mellevel_teacher.component.manager.view.ClassFragment;
import com.bralelix.mellevel_teacher.component.manager.view.ClassInfoFragment;
import com.bralelix.mellevel_teacher.component.manager.view.student.StudentFragment;
import com.bralelix.mellevel_teacher.component.manager.view.teacher.TeacherFragment;
import com.bralelix.mellevel_teacher.component.notification.activity.NotificationActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.videocompute.VideoShotClipActivity;
import com.bralelix.mellevel_teacher.component.videomanager.VideoExamineActivity;
import com.bralelix.mellevel_teacher.component.worksgallery.WorksGalleryActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EduAiAlternatelyActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EduAlternatelyDetailActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EduTaskDetailActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EducationTaskReleaseActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.ParentGuideActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TaskLibraryActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TeachingVideoActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TemplateDetailActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TemplatesListActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.VideoCoShootActivity;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.view.PdfViewActivity;
import com.quanevik.appshelf.components.AppHook;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class StaffPageListener extends PageListener {

    /**
     * Request codes for the launchers that accept one. They have distinct values so one code can
     * be told apart from another.
     */
    private static final int STANDARD_CODE = 9901;
    private static final int VIDEOMERGE_CODE = 9902;
    private static final int TASKAICODE = 9903;
    private static final int CONTENTLIBRARYCODE = 9904;
    private static final int NOTIFICATIONCODE = 9905;

    @Override
    public boolean jumpStandardTask() {
        EducationTaskReleaseActivity.jumpEducationTaskRelease(AppHook.get().currentActivity(), STANDARD_CODE);
        return true;
    }

    @Override
    public boolean jumpCoShootTask() {
        VideoCoShootActivity.jumpVideoCoShoot(AppHook.get().currentActivity(), VIDEOMERGE_CODE);
        return true;
    }

    @Override
    public boolean jumpAiTask() {
        EduAiAlternatelyActivity.jumpEduAiAlternately(AppHook.get().currentActivity(), TASKAICODE);
        return true;
    }

    /**
     * This is the only handler that never navigates, and it returns false where the others return
     * true after launching.
     */
    @Override
    public boolean jumpTaskList() {
        // to do nothing

        return false;
    }

    @Override
    public boolean jumpBabyOnline() {
        // PersonalAddActivity is a generic host: it receives the fragment class name to show and a
        // title string. The teacher, class and student handlers reuse it the same way.
        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), BabyFragment.class.getName(), "宝贝在线");

        return true;
    }

    @Override
    public boolean jumpAuditList() {
        // Builds a plain explicit intent with no extras instead of calling a launcher helper.
        Activity context = AppHook.get().currentActivity();
        Intent intent = new Intent(context, VideoExamineActivity.class);
        context.startActivity(intent);

        return true;
    }

    @Override
    public boolean jumpContentLib() {
        WorksGalleryActivity.launchWorksGallery(AppHook.get().currentActivity(), CONTENTLIBRARYCODE);

        return true;
    }

    @Override
    public boolean jumpTeacherMge() {
        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), TeacherFragment.class.getName(), "教师管理");
        return true;
    }

    @Override
    public boolean jumpClassMge() {
        // "0" or "1" opens the full class list. Any other value opens only the stored class's
        // info, and so does null, because equals is called on the literal. For example, a
        // permission of "2" leads to ClassInfoFragment.
        String permission = SharedPreferencesUtil.getSchoolPermission(AppHook.getApp());
        if ("0".equals(permission) || "1".equals(permission)) {
            PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), ClassFragment.class.getName(), "班级管理");
        } else {
            String classID = SharedPreferencesUtil.getClassIdn(AppHook.getApp());
            // Since classID is a String, this resolves to String.valueOf(Object), so a null id is
            // passed on as the text "null".
            PersonalAddActivity.jumpPersonalAddActivityOfClass(AppHook.get().currentActivity(), ClassInfoFragment.class.getName(), "班级信息", String.valueOf(classID));
        }

        return true;
    }

    @Override
    public boolean jumpStudentMge() {
        // A grant of "0" or "1" opens the full student list. "3" or "4" opens a list scoped to the
        // stored class id through PersonalHookActivity. Any other value, such as "2", opens
        // nothing and returns false.
        if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("0") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("1")) {
            PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), StudentFragment.class.getName(), "学生管理");
            return true;
        } else if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("3") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("4")) {
            PersonalHookActivity.jumpPersonalHookActivityOfClass(AppHook.get().currentActivity(), StudentFragment.class.getName(), "学生列表", SharedPreferencesUtil.getClassId(AppHook.getApp()));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean jumpNotifyMge() {
        NotificationActivity.launchNotification(AppHook.get().currentActivity(), NOTIFICATIONCODE);

        return true;
    }

    @Override
    public boolean jumpCamera() {
        // The camera, video and MV handlers share this one activity and differ only in the mode
        // constant.
        VideoShotClipActivity.launchVideoDeal(AppHook.get().currentActivity(), VideoShotClipActivity.MODE_CAMERA);

        return true;
    }

    @Override
    public boolean jumpVideo() {
        VideoShotClipActivity.launchVideoDeal(AppHook.get().currentActivity(), VideoShotClipActivity.MODE_VIDEO);

        return true;
    }

    @Override
    public boolean jumpMV() {
        VideoShotClipActivity.launchVideoDeal(AppHook.get().currentActivity(), VideoShotClipActivity.MODE_MV);

        return true;
    }

    @Override
    public boolean jumpTaskLib() {
        TaskLibraryActivity.launchTaskLibrary(AppHook.get().currentActivity(), 5000);

        return true;
    }

    @Override
    public boolean jumpPackDetail(int packId) {
        TemplatesListActivity.launchTemplate(AppHook.get().currentActivity(), 0, packId);

        return true;
    }

    @Override
    public boolean jumpPublishTmplteTask(int taskId) {
        TemplateDetailActivity.launchTemplateDetail(AppHook.get().currentActivity(), 0, taskId);

        return true;
    }

    @Override
    public boolean jumpVideoPlayer(String url, String title) {
        Activity context = AppHook.get().currentActivity();
        // The URL and title go under the extra keys "videoUrl" and "txt", which
        // TeachingVideoActivity has to read under the same keys.
        Intent intent = new Intent(context, TeachingVideoActivity.class);
        intent.putExtra("videoUrl", url);
        intent.putExtra("txt", title);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean jumpFollowRead(String moduleAttributes) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type at runtime. Gson can then build
        // ListMoudle items as GuidesBean objects rather than untyped maps.
        Type type = new TypeToken<ListMoudle<Attributes.GuidesBean>>() {
        }.getType();
        ListMoudle<Attributes.GuidesBean> bean = gson.fromJson(moduleAttributes, type);
        Logger.d(bean.toString());
        // ParentGuideActivity takes an Attributes, so the parsed items are wrapped in a fresh one
        // that has only its guides set.
        Attributes attributes = new Attributes();
        attributes.setGuides(bean.items);
        ParentGuideActivity.launchParentGuideActivity(AppHook.get().currentActivity(), attributes);

        return true;
    }

    @Override
    public boolean jumpPdfViewer(String pdfUrl, String fileName) {

        PdfViewActivity.launchPdfViewActivity(AppHook.get().currentActivity(), pdfUrl, fileName);

        return true;
    }

    @Override
    public boolean jumpTaskDetail(String str, @Nullable String taskidn) {
        // 模板任务 -- str,  任务 --- taskidn
        boolean result = true;

        // A non-empty str holds a template task's JSON and is handled synchronously here.
        // Otherwise the task is fetched by taskidn.
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                // The payload is read twice: JSONObject pulls out only "type", then Gson maps the
                // whole string into the model. Invalid JSON or a missing "type" raises
                // JSONException, which makes the method return false.
                int type = Integer.valueOf(jsonObject.getString("type"));

                Gson gson = new Gson();
                EduTaskModel model = gson.fromJson(str, EduTaskModel.class);

                // Type 2 opens the alternate detail screen, and every other type opens the
                // standard task detail. The server branch below uses the same rule.
                if (2 == type) {
                    EduAlternatelyDetailActivity.launch(AppHook.get().currentActivity(), model);
                } else {
                    EduTaskDetailActivity.luanch(AppHook.get().currentActivity(), model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.d(e.getMessage());
                result = false;
            }
        } else {
            // The request runs asynchronously, so this branch returns true before any response
            // arrives. Failures show up only as toasts.
            HttpRetrofitUtils.API().getEduTaskDetail(Integer.valueOf(taskidn))
                    .compose(RxFactory.callerSchedulers())
                    .subscribe(new HttpAction<YResultMoudle<EduTaskModel>>(AppHook.get().currentActivity()) {
                        @Override
                        public void onHttpError(Response response) {
                            // The callback can receive a null response, and a toast is shown only
                            // when one is present.
                            if (null != response) {
                                ToastUtil.shortToast(response.message());
                            }
                        }

                        @Override
                        public void onHttpSuccess(YResultMoudle<EduTaskModel> eduPlanModelYResultMoudle) {
                            // An errCode of 0 counts as success. Any other code shows the server's
                            // errMsg instead of navigating.
                            if (0 == eduPlanModelYResultMoudle.errCode) {
                                EduTaskModel model = eduPlanModelYResultMoudle.data;
                                if (2 == model.type) {
                                    EduAlternatelyDetailActivity.launch(AppHook.get().currentActivity(), model);
                                } else {
                                    EduTaskDetailActivity.luanch(AppHook.get().currentActivity(), model);
                                }
                            } else {
                                ToastUtil.shortToast(eduPlanModelYResultMoudle.errMsg);
                            }
                        }
                    });
        }
        // Stays true unless local JSON parsing threw a JSONException.
        return result;
    }

    @Override
    public boolean jumpPreviewChildArchive(String url) {
        GrowthArchiveActivity.launchGrowthArchive(AppHook.get().currentActivity(), url);
        return true;
    }

}
