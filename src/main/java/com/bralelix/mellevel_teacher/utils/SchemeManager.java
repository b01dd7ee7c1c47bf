/*
 * Routes an in-app link to a screen. open first fills ${...} placeholders through
 * SchemeRegexUtils, then classifies the link by its leading scheme. Links with the custom scheme
 * are matched by substring against a fixed list of path keys and sent to a jump helper, http and
 * https links open in WebViewActivity, and anything else is ignored. Every helper starts its
 * screen from AppHook's current activity, so a foreground activity must exist. The task-detail
 * route reads a JSON argument and either decodes the task inline from the embedded link or fetches
 * it by id before opening a detail screen.
 */
package com.bralelix.mellevel_teacher.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.garrolia.library.rx.RxFactory;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.EduTaskModel;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.component.baby.view.BabyFragment;
import com.bralelix.mellevel_teacher.component.manager.view.ClassFragment;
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
import com.bralelix.mellevel_teacher.educationplan.activity.VideoCoShootActivity;
import com.bralelix.mellevel_teacher.kotlin.view.activity.WebViewActivity;
import com.bralelix.mellevel_teacher.yby.util.network.RetrofitFactory;
import com.quanevik.appshelf.components.AppHook;

import java.net.URLDecoder;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SchemeManager {

    /**
     * Codes handed to the launch helpers along with the current activity, one distinct value for
     * each screen that takes one.
     */
    private static final int STANDARD_CODE = 9901;
    private static final int VIDEOMERGE_CODE = 9902;
    private static final int TASKAICODE = 9903;
    private static final int CONTENTLIBRARYCODE = 9904;
    private static final int NOTIFICATIONCODE = 9905;

    /**
     * Path keys tested with String.contains anywhere in the link, query included, so the first key
     * in open's chain that occurs wins.
     */
    private static final String CREATETASK = "create-task";
    private static final String VIDEOMERGE = "create-task-videomerge";
    private static final String TASKAI = "create-task-ai";
    private static final String TASKDETAIL = "task-detail";
    private static final String TASKLIST = "task-list";
    private static final String MONITORLIST = "monitor-list";
    private static final String CONTENTLIBRARY = "content-library";
    private static final String AUDITLIST = "content-audit-list";
    private static final String TEACHERMGE = "teacher-mge";
    private static final String CLASSMGE = "class-mge";
    private static final String STUDENTMGE = "student-mge";
    private static final String NOTIFYMGE = "notify-mge";
    private static final String CAMERA = "camera";
    private static final String VIDEOCOMUND = "video-compound";
    private static final String MV = "ae-tmplte";

    /**
     * Result of isLegitimateUrl; error stands for any link that does not begin with one of the
     * three recognised prefixes.
     */
    private enum Scheme {
        http, https, mellevel, error
    }

    /**
     * urls must be non-null, because placeholder replacement and regex matching run on it
     * unconditionally; args is read only by the task-detail route.
     */
    public static void open(String urls,String args){
        urls = SchemeRegexUtils.replaceAll(urls);
        if (Scheme.mellevel == isLegitimateUrl(urls)){
            // Order matters: create-task-videomerge and create-task-ai both contain create-task,
            // so they are tested before CREATETASK; a link ending in create-task-ai would
            // otherwise open the standard task screen.
            if (iscContains(urls,VIDEOMERGE)){//视频合成
                jumpCoShootTask();
            }else if (iscContains(urls,TASKAI)){
                jumpAiTask();
            }else if (iscContains(urls,TASKDETAIL)){
                jumpTaskDetail(args);
            }else if (iscContains(urls,CREATETASK)){
                jumpStandardTask();
            }else if (iscContains(urls,TASKLIST)){
                jumpTaskList();
            }else if (iscContains(urls,MONITORLIST)){
                jumpBabyOnline();
            }else if (iscContains(urls,AUDITLIST)){
                jumpAuditList();
            }else if (iscContains(urls,CONTENTLIBRARY)){
                jumpContentLib();
            }else if (iscContains(urls,TEACHERMGE)){
                jumpTeacherMge();
            }else if (iscContains(urls,CLASSMGE)){
                jumpClassMge();
            }else if (iscContains(urls,STUDENTMGE)){
                jumpStudentMge();
            }else if (iscContains(urls,NOTIFYMGE)){
                jumpNotifyMge();
            }else if (iscContains(urls,CAMERA)){
                jumpCamera();
            }else if (iscContains(urls,VIDEOCOMUND)){
                jumpVideo();
            }else if (iscContains(urls,MV)){
                jumpMV();
            }
        }else if (Scheme.http == isLegitimateUrl(urls) || Scheme.https == isLegitimateUrl(urls)){
            Intent intent = new Intent(AppHook.get().currentActivity(), WebViewActivity.class);
            intent.putExtra("url",urls);
            AppHook.get().currentActivity().startActivity(intent);
        }else if (Scheme.error == isLegitimateUrl(urls)){

        }
    }

    /**
     * Each pattern is case-insensitive and must match at the start of the string, so a scheme
     * inside the query does not count.
     */
    private static Scheme isLegitimateUrl(String url){
        Pattern patternHttp = Pattern.compile("^([hH][tT]{2}[pP]://)");
        Pattern patternHttps = Pattern.compile("^([hH][tT]{2}[pP][sS]://)");
        Pattern patternMellevel = Pattern.compile("^([qQ][iI][aA][oO][bB][eE][iI]://)");
        if (patternHttp.matcher(url).find()){
            return Scheme.http;
        }else if (patternHttps.matcher(url).find()){
            return Scheme.https;
        }else if (patternMellevel.matcher(url).find()){
            return Scheme.mellevel;
        }
        return Scheme.error;
    }

    /**
     * Plain case-sensitive substring test, unlike the scheme check: a link containing Create-Task
     * would not match create-task.
     */
    private static boolean iscContains(String url,String type){
        return url.contains(type);
    }

    /*------------------------------------------------
     * 教育任务
     *------------------------------------------------ */
    private static void jumpStandardTask(){
        EducationTaskReleaseActivity.jumpEducationTaskRelease(AppHook.get().currentActivity(),STANDARD_CODE);
    }

    private static void jumpCoShootTask(){
        VideoCoShootActivity.jumpVideoCoShoot(AppHook.get().currentActivity(),VIDEOMERGE_CODE);
    }

    private static void jumpAiTask(){
        EduAiAlternatelyActivity.jumpEduAiAlternately(AppHook.get().currentActivity(),TASKAICODE);
    }

    private static void jumpTaskList(){
    }

    private static void jumpBabyOnline(){
        // Opens PersonalAddActivity to host the fragment named by its class name, titled with the
        // given label; teacher and class management below reuse the same host.
        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), BabyFragment.class.getName(),"宝贝在线");
    }

    private static void jumpAuditList(){
        // Started with a plain intent and no code, unlike the other screens here.
        Activity activity = AppHook.get().currentActivity();
        Intent intent = new Intent(activity, VideoExamineActivity.class);
        activity.startActivity(intent);
    }

    private static void jumpContentLib(){
        WorksGalleryActivity.launchWorksGallery(AppHook.get().currentActivity(), CONTENTLIBRARYCODE);
    }

    private static void jumpTeacherMge(){
        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(),TeacherFragment.class.getName(),"教师管理");
    }

    private static void jumpClassMge(){
        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), ClassFragment.class.getName(),"班级管理");
    }

    private static void jumpStudentMge(){
        // The route depends on the stored grant value: "0" or "1" opens the full student
        // management list, "3" or "4" opens a student list bound to the stored class id, and any
        // other value, such as "2", opens nothing.
        if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("0") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("1")) {
            PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), StudentFragment.class.getName(),"学生管理");
        } else if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("3") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("4")){
            PersonalHookActivity.jumpPersonalHookActivityOfClass(AppHook.get().currentActivity(),StudentFragment.class.getName(),"学生列表", SharedPreferencesUtil.getClassId(AppHook.getApp()));
        }
    }

    private static void jumpNotifyMge(){
        NotificationActivity.launchNotification(AppHook.get().currentActivity(), NOTIFICATIONCODE);
    }

    private static void jumpCamera() {
        // The camera, video and MV routes all open VideoShotClipActivity and differ only in the
        // mode constant.
        VideoShotClipActivity.launchVideoDeal(AppHook.get().currentActivity(), VideoShotClipActivity.MODE_CAMERA);
    }

    private static void jumpVideo() {
        VideoShotClipActivity.launchVideoDeal(AppHook.get().currentActivity(), VideoShotClipActivity.MODE_VIDEO);
    }

    private static void jumpMV() {
        VideoShotClipActivity.launchVideoDeal(AppHook.get().currentActivity(), VideoShotClipActivity.MODE_MV);
    }

    /**
     * Expects args to be a JSON object with a url key, e.g. {"url":"…?id=12"}. A missing key opens
     * nothing, and malformed JSON or a JSONException raised in jsonAnaylized is caught and only
     * logged.
     */
    private static void jumpTaskDetail(String args){
        try {
            JSONObject argsParam = new JSONObject(args);
            if (argsParam.has("url")){
                String url = argsParam.getString("url");
                jsonAnaylized(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private static void jsonAnaylized(String url) throws JSONException {
        // A link without ? carries no task data and opens nothing.
        if (url.contains("?")){
            String param = url.substring(url.indexOf("?") + 1);
            // With & present, the task travels inline as a URL-encoded JSON value after the first
            // &; without it, the query is taken as one id=value pair.
            if (param.contains("&")){
                String puzzleJson = param.substring(param.indexOf("&") + 1);
                // For ?from=app&task=<encoded>, puzzleJson is task=<encoded> and ids[1] is the
                // text between the first and second =, so the encoded value must hold no raw =
                // sign.
                String ids[] = puzzleJson.split("=");
                String taskJson = URLDecoder.decode(ids[1]);
                JSONObject object = new JSONObject(taskJson);
                // getString throws JSONException when id is absent, so a payload without an id
                // stops here and opens nothing.
                object.getString("id");
                if (object.has("detail") && object.getString("detail") != null) {
                    String detail = object.getString("detail");
                    // detail is itself a JSON string. It is parsed once here only to read type,
                    // and then again by Gson into the EduTaskModel handed to the screen.
                    JSONObject objects = new JSONObject(detail);
                    // type must be numeric text; Integer.valueOf on any other text throws
                    // NumberFormatException.
                    int type = Integer.valueOf(objects.getString("type"));
                    Gson gson = new Gson();
                    EduTaskModel jointEducationModel = gson.fromJson(detail, EduTaskModel.class);
                    // Type 2 opens the alternate detail screen; every other type opens the
                    // standard task detail. The network branch below uses the same split.
                    if (2 == type) {
                        EduAlternatelyDetailActivity.launch(AppHook.get().currentActivity(), jointEducationModel);
                    } else {
                        EduTaskDetailActivity.luanch(AppHook.get().currentActivity(), jointEducationModel);
                    }
                }
            }else {
                // For ?id=12 the split gives [id, 12] and task 12 is requested; the key name is
                // ignored and only the text after the first = is used.
                String ids[] = param.split("=");
                // Fetches the task by id asynchronously with the schedulers from RxFactory, and
                // the detail screen opens only from the callback.
                RetrofitFactory.getInstance().API().getEduTaskDetail(Integer.valueOf(ids[1])).compose(RxFactory.callerSchedulers())
                        .subscribe(new HttpAction<YResultMoudle<EduTaskModel>>(AppHook.get().currentActivity()) {
                            @Override
                            public void onHttpError(Response response) {
                                // Shows the HTTP message only when a response object exists;
                                // otherwise the failure is silent.
                                if (response != null){
                                    ToastUtil.shortToast(response.message());
                                }
                            }
                            @Override
                            public void onHttpSuccess(YResultMoudle<EduTaskModel> t) {
                                // errCode 0 means success. The current activity is looked up again
                                // at callback time, so the screen opens from whichever activity is
                                // in front when the reply arrives.
                                if (t.errCode == 0) {
                                    EduTaskModel educationModel = t.data;
                                    if (2 == educationModel.type) {
                                        EduAlternatelyDetailActivity.launch(AppHook.get().currentActivity(), educationModel);
                                    } else {
                                        EduTaskDetailActivity.luanch(AppHook.get().currentActivity(), educationModel);
                                    }
                                } else {
                                    // A non-zero errCode shows the server's errMsg instead of
                                    // navigating.
                                    ToastUtil.shortToast(t.errMsg);
                                }
                            }
                        });
            }
        }
    }
}
