/*
 * Routes a URL requested by a web page. SchemeRegexUtils fills the placeholders, and then the
 * scheme is classified. URLs in the app's own scheme are matched by substring against a table of
 * route names and handed to the matching PageListener hook, while http and https URLs open
 * WebViewActivity. Handlers that need data parse the args JSON, usually taking its url field,
 * splitting it at '=' and URL-decoding the value. Exceptions thrown by the listener become false,
 * but parse errors raised before the listener call propagate to open.
 */
package com.mellevel.webviewlib;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SchemeManager {
    private static final String TAG = SchemeManager.class.getSimpleName();
    /**
     * Read once when this class initializes. A listener set on WebViewManager afterwards is not
     * seen unless this public field is assigned too.
     */
    public static PageListener pageListener = WebViewManager.getInstance().pageListener;

    /**
     * Route names are found with String.contains anywhere in the URL. Names that contain others,
     * such as create-task inside create-task-videomerge, therefore depend on the order of checks
     * in open.
     */
    private static final String VIDEOMERGE = "create-task-videomerge";
    private static final String TASKAI = "create-task-ai";
    private static final String TASKDETAIL = "task-detail";
    private static final String CREATETASK = "create-task";
    private static final String TASKLIST = "task-list";
    private static final String MONITORLIST = "monitor-list";
    private static final String AUDITLIST = "content-audit-list";
    private static final String CONTENTLIBRARY = "content-library";
    private static final String TEACHERMGE = "teacher-mge";
    private static final String CLASSMGE = "class-mge";
    private static final String STUDENTMGE = "student-mge";
    private static final String NOTIFYMGE = "notify-mge";
    private static final String CAMERA = "camera";
    private static final String VIDEOCOMUND = "video-compound";
    private static final String CODEC = "utf-8";
    private static final String MV = "ae-tmplte";
    private static final String LIBARAY = "task-library";
    private static final String TEMPLATEDETAIL = "edu-tmplte-pack-detail";
    private static final String PUBLISHTEMPTASK = "edu-publish-tmplte-task";
    private static final String VIDEOPLAYDER = "ea-video-player";
    private static final String FOLLOWREAD = "ea-follow-read";
    private static final String PDFVIEWER = "ea-pdf-viewer";
    private static final String PREVIEWCHILDARCHIVE = "preview-child-archive";

    /**
     * error covers every URL whose prefix matches none of the three patterns.
     */
    private enum Scheme {
        http, https, mellevel, error
    }

    /**
     * Scheme跳转总处理类
     *
     * @param activity 跳转所需要的Context
     * @param urls     未经Scheme判断的url
     * @param args     传递的参数，默认无参数，需要各个方法自己进行解析
     */
    public static boolean open(Context activity, String urls, String args, String schoolId, String classId, String childId) throws Exception {
        // Placeholders are filled before scheme detection. Only mellevel URLs can return true;
        // http(s) starts WebViewActivity and returns false. Any exception, such as malformed args
        // JSON, is logged and rethrown wrapped in a plain Exception.
        try {
            boolean flag = false;
            String url = SchemeRegexUtils.replaceAll(urls, schoolId, classId, childId);
            if (Scheme.mellevel == isLegitimateUrl(url)) {
                // The first match wins, so create-task-videomerge and create-task-ai are tested
                // before create-task, which both contain. A new route must go ahead of any name it
                // contains. The check covers the whole URL including the query, so a route name
                // appearing in a parameter can also select a branch.
                if (iscContains(url, VIDEOMERGE)) {
                    flag = jumpCoShootTask();
                } else if (iscContains(url, TASKAI)) {
                    flag = jumpAiTask();
                } else if (iscContains(url, TASKDETAIL)) {
                    flag = jumpTaskDetail(args);
                } else if (iscContains(url, CREATETASK)) {
                    flag = jumpStandardTask();
                } else if (iscContains(url, TASKLIST)) {
                    flag = jumpTaskList();
                } else if (iscContains(url, MONITORLIST)) {
                    flag = jumpBabyOnline();
                } else if (iscContains(url, AUDITLIST)) {
                    flag = jumpAuditList();
                } else if (iscContains(url, CONTENTLIBRARY)) {
                    flag = jumpContentLib();
                } else if (iscContains(url, TEACHERMGE)) {
                    flag = jumpTeacherMge();
                } else if (iscContains(url, CLASSMGE)) {
                    flag = jumpClassMge();
                } else if (iscContains(url, STUDENTMGE)) {
                    flag = jumpStudentMge();
                } else if (iscContains(url, NOTIFYMGE)) {
                    flag = jumpNotifyMge();
                } else if (iscContains(url, CAMERA)) {
                    flag = jumpCamera();
                } else if (iscContains(url, VIDEOCOMUND)) {
                    flag = jumpVideo();
                } else if (iscContains(url, MV)) {
                    flag = jumpMV();
                } else if (iscContains(url, LIBARAY)) {
                    flag = jumpTaskLib();
                } else if (iscContains(url, TEMPLATEDETAIL)) {
                    flag = jumpPackDetail(args);
                } else if (iscContains(url, PUBLISHTEMPTASK)) {
                    flag = jumpPublishTmplteTask(args);
                } else if (iscContains(url, VIDEOPLAYDER)) {
                    flag = jumpVideoPlayer(args);
                } else if (iscContains(url, FOLLOWREAD)) {
                    flag = jumpFollowRead(args);
                } else if (iscContains(url, PDFVIEWER)) {
                    flag = jumpPdfViewer(args);
                } else if (iscContains(url, PREVIEWCHILDARCHIVE)) {
                    flag = jumpPreviewChildArchive(args);
                }
            } else if (Scheme.http == isLegitimateUrl(url) || Scheme.https == isLegitimateUrl(url)) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
            } else if (Scheme.error == isLegitimateUrl(url)) {

            }
            // An app-scheme URL that names no known route also ends here with false.
            return flag;
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
            throw new Exception(e);
        }
    }

    private static Scheme isLegitimateUrl(String url) {
        Pattern httpPattern = Pattern.compile("^([hH][tT]{2}[pP]://)");
        Pattern httpsPattern = Pattern.compile("^([hH][tT]{2}[pP][sS]://)");
        Pattern mellevelPattern = Pattern.compile("^([qQ][iI][aA][oO][bB][eE][iI]://)");
        Matcher qiaobeis = mellevelPattern.matcher(url);
        if (qiaobeis.find()) {
            return Scheme.mellevel;
        } else {
            Matcher http = httpPattern.matcher(url);
            if (http.find()) {
                return Scheme.http;
            } else {
                Matcher https = httpsPattern.matcher(url);
                return https.find() ? Scheme.https : Scheme.error;
            }
        }
    }

    private static boolean iscContains(String url, String type) {
        return url.contains(type);
    }

    /**
     * Each wrapper below forwards to the PageListener method of the same name and returns false
     * when no listener is set. It also turns any exception thrown by the listener into false, so a
     * failing hook does not abort open.
     */
    private static boolean jumpStandardTask() {
        try {
            if (pageListener != null) {
                return pageListener.jumpStandardTask();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean jumpCoShootTask() {
        try {
            if (pageListener != null) {
                pageListener.jumpCoShootTask();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean jumpAiTask() {
        try {
            if (pageListener != null) {
                pageListener.jumpAiTask();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean jumpTaskList() {
        try {
            if (pageListener != null) {

            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean jumpBabyOnline() {
        try {
            if (pageListener != null) {
                pageListener.jumpBabyOnline();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean jumpAuditList() {
        try {
            if (pageListener != null) {
                return pageListener.jumpAuditList();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean jumpContentLib() {
        try {
            if (pageListener != null) {
                return pageListener.jumpContentLib();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean jumpTeacherMge() {
        try {
            if (pageListener != null) {
                return pageListener.jumpTeacherMge();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean jumpClassMge() {
        try {
            if (pageListener != null) {
                return pageListener.jumpClassMge();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean jumpStudentMge() {
        try {
            if (pageListener != null) {
                return pageListener.jumpStudentMge();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean jumpNotifyMge() {
        try {
            if (pageListener != null) {
                return pageListener.jumpNotifyMge();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean jumpCamera() {
        try {
            if (pageListener != null) {
                return pageListener.jumpCamera();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean jumpVideo() {
        try {
            if (pageListener != null) {
                return pageListener.jumpVideo();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean jumpMV() {
        try {
            if (pageListener != null) {
                return pageListener.jumpMV();
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean jumpTaskLib() {
        try {
            if (pageListener != null) {
                return pageListener.jumpTaskLib();
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * args is JSON whose url field carries the id after '=', so {"url":"...?id=42"} gives 42. Only
     * the text between the first and second '=' is used. A url without a value after '=' throws
     * from split[1] before the try and reaches open, while a non-numeric id is caught and yields
     * false.
     */
    private static boolean jumpPackDetail(String args) throws JSONException {
        Log.d(TAG, args);
        JSONObject jsonObject = new JSONObject(args);
        String pack = jsonObject.getString("url");
        String[] split = pack.split("=");
        String id = split[1];
        try {
            if (pageListener != null) {
                return pageListener.jumpPackDetail(Integer.valueOf(id));
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Parses its id exactly as jumpPackDetail does, with the same failure behaviour.
     */
    private static boolean jumpPublishTmplteTask(String args) throws JSONException {
        Log.d(TAG, args);
        JSONObject jsonObject = new JSONObject(args);
        String pack = jsonObject.getString("url");
        String[] split = pack.split("=");
        String id = split[1];
        try {
            if (pageListener != null) {
                return pageListener.jumpPublishTmplteTask(Integer.valueOf(id));
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The value after '=' in the args url is itself URL-encoded JSON with url and subtitle fields.
     * It must not contain a literal '=', because split would cut there, so an encoded %3D is
     * needed. For example, data=%7B%22url%22%3A%22v.mp4%22%2C%22subtitle%22%3A%22s%22%7D decodes
     * to {"url":"v.mp4","subtitle":"s"}. A missing field throws JSONException out to open.
     */
    private static boolean jumpVideoPlayer(String args) throws JSONException, UnsupportedEncodingException {
        Log.d(TAG, args);
        JSONObject jsonObject = new JSONObject(args);
        String pack = jsonObject.getString("url");
        String[] split = pack.split("=");
        String decodeJson = URLDecoder.decode(split[1], CODEC);
        JSONObject decodeObject = new JSONObject(decodeJson);
        String videoUrl = decodeObject.getString("url");
        String videoTxt = decodeObject.getString("subtitle");
        try {
            if (pageListener != null) {
                return pageListener.jumpVideoPlayer(videoUrl, videoTxt);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Passes the decoded text after '=' straight to the listener as the url, without parsing it as
     * JSON.
     */
    private static boolean jumpFollowRead(String args) throws JSONException, UnsupportedEncodingException {
        JSONObject jsonObject = new JSONObject(args);
        String pack = jsonObject.getString("url");
        String[] split = pack.split("=");
        String decodeJson = URLDecoder.decode(split[1], CODEC);
        try {
            if (pageListener != null) {
                return pageListener.jumpFollowRead(decodeJson);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Decodes the same nested JSON as jumpVideoPlayer. It then takes the file name from the last
     * path segment of its url, up to the first dot, and decodes that name once more. For example,
     * .../docs/My%20Plan.pdf gives the name My Plan, and a.b.pdf gives only a.
     */
    private static boolean jumpPdfViewer(String args) throws JSONException, UnsupportedEncodingException {
        JSONObject jsonObject = new JSONObject(args);
        String pack = jsonObject.getString("url");
        String[] split = pack.split("=");
        String decodeJson = URLDecoder.decode(split[1], CODEC);
        JSONObject decodeObject = new JSONObject(decodeJson);
        String pdfUrl = decodeObject.getString("url");
        Log.d(TAG, pdfUrl);
        String[] var = pdfUrl.split("/");
        String pdfArgs = var[var.length - 1].split("\\.")[0];
        try {
            if (pageListener != null) {
                return pageListener.jumpPdfViewer(pdfUrl, URLDecoder.decode(pdfArgs, CODEC));
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Hands the raw args string to the listener without parsing it.
     */
    private static boolean jumpPreviewChildArchive(String args) {
        try {
            if (pageListener != null) {
               return pageListener.jumpPreviewChildArchive(args);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 解析taskDetail
     */
    private static boolean jumpTaskDetail(String args) throws JSONException {
        // Only a malformed args string throws from here. Errors in the url handling, including
        // those thrown by jsonAnaylized, are caught and give false, as does a missing url field.
        JSONObject argsObject = new JSONObject(args);
        try {
            String rethenRul = "";
            if (argsObject.has("url")) {
                rethenRul = argsObject.getString("url");
                rethenRul = URLDecoder.decode(rethenRul, "utf-8");
                return jsonAnaylized(rethenRul);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 复杂json解析
     */
    private static boolean jsonAnaylized(String url) throws JSONException {
        // Reads the query after the first '?', and a URL without one returns false. With a single
        // parameter, its value is taken as the task id, so page?taskId=7 calls
        // jumpTaskDetail(null, "7"). With more parameters, the first one is dropped, and the value
        // of the next is URL-decoded and parsed as JSON whose detail field is passed on.
        if (url.contains("?")) {
            String detailParam = url.substring(url.indexOf("?") + 1);
            if (detailParam.contains("&")) {
                detailParam = detailParam.substring(detailParam.indexOf("&") + 1);
                // For a=1&data=X&b=2 this yields X&b. The JSON is therefore expected as the second
                // parameter and as the last value after an '='.
                detailParam = detailParam.split("=")[1];
                // Uses the one-argument URLDecoder.decode, which decodes with the platform default
                // charset instead of the explicit utf-8 used elsewhere.
                detailParam = URLDecoder.decode(detailParam);
                JSONObject jSONObject = new JSONObject(detailParam);
                String detail = null;
                // A missing detail field gives false without calling the listener.
                if (jSONObject.has("detail") && jSONObject.getString("detail") != null) {
                    detail = jSONObject.getString("detail");
                    try {
                        if (pageListener != null) {
                            return pageListener.jumpTaskDetail(detail, null);
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                String[] ids = detailParam.split("=");
                try {
                    if (pageListener != null) {
                        return pageListener.jumpTaskDetail(null, ids[1]);
                    }
                } catch (Exception e) {
                }
            }
        }
        return false;
    }
}
