/*
 * Mutable holder pairing a JPush IM Conversation with a teacher InfoListBean; both fields start
 * null, change only through the setters, and nothing here keeps them consistent with each other.
 */
package com.bralelix.mellevel_teacher.component.contact.bean;

import cn.jpush.im.android.api.model.Conversation;

import com.garrolia.library.entries.teacher.TeacherInfoModle;

public class TeacherConversationBean {

    private Conversation conversation;
    private TeacherInfoModle.InfoListBean infoListBean;

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public TeacherInfoModle.InfoListBean getInfoListBean() {
        return infoListBean;
    }

    public void setInfoListBean(TeacherInfoModle.InfoListBean infoListBean) {
        this.infoListBean = infoListBean;
    }
}
