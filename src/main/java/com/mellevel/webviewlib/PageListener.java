/*
 * Navigation hooks that SchemeManager calls when a page URL names an app screen. Each default
 * returns false, so the host app overrides the ones it supports. For most routes the returned
 * value becomes the result of SchemeManager.open.
 */
package com.mellevel.webviewlib;

import android.support.annotation.Nullable;

public class PageListener {

    public boolean jumpStandardTask() {
        return false;
    }

    public boolean jumpCoShootTask() {
        return false;
    }

    public boolean jumpAiTask() {
        return false;
    }

    public boolean jumpTaskList() {
        return false;
    }

    public boolean jumpBabyOnline() {
        return false;
    }

    public boolean jumpAuditList() {
        return false;
    }

    public boolean jumpContentLib() {
        return false;
    }

    public boolean jumpTeacherMge() {
        return false;
    }

    public boolean jumpClassMge() {
        return false;
    }

    public boolean jumpStudentMge() {
        return false;
    }

    public boolean jumpNotifyMge() {
        return false;
    }

    public boolean jumpCamera() {
        return false;
    }

    public boolean jumpVideo() {
        return false;
    }

    public boolean jumpMV() {
        return false;
    }

    public boolean jumpTaskLib() {
        return false;
    }
    /**
     * SchemeManager passes exactly one of the two. It sends either the decoded detail JSON with a
     * null taskId, or a null detail with the taskId taken from the query.
     */
    public boolean jumpTaskDetail(String detailJson,@Nullable String taskId){
        return false;
    }

    /**
     * The id arrives already parsed as an integer from the text after '=' in the route's url
     * argument.
     */
    public boolean jumpPackDetail(int tmpltePackId) {
        return false;
    }

    public boolean jumpPublishTmplteTask(int tmpltePackId) {
        return false;
    }

    public boolean jumpVideoPlayer(String url, String subtitle) {
        return false;
    }

    public boolean jumpFollowRead(String url) {
        return false;
    }

    public boolean jumpPdfViewer(String url, String fileName) {
        return false;
    }

    public boolean jumpPreviewChildArchive(String url) {
        return false;
    }


}
