/*
 * Realm-stored personal message that VMHomeMessage builds from each server message, saves through
 * DbHelper and reads back to fill its list. It carries the content shown on a row, a linked
 * MessageUser sender, an unread flag and the mobile value that decides which messages each user
 * sees.
 */
package com.bralelix.mellevel_teacher.component.message.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class SelfMessage extends RealmObject {
    // 消息来源
    private Integer sourceType;
    private String body;
    private String targetUri;
    private Date creationTime;
    /**
     * Realm primary key: the server's message id, also used to find the row when it is deleted.
     */
    @PrimaryKey
    private Integer id;
    /**
     * Sender link; the list row reads its name and avatar URL.
     */
    private MessageUser source;
    /**
     * Set true when converted from the server and false on item click, so the row's dot is hidden
     * once the message is opened.
     */
    private boolean newMessage;
    private String mobile;
    private String title;

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTargetUri() {
        return targetUri;
    }

    public void setTargetUri(String targetUri) {
        this.targetUri = targetUri;
    }

    public Date getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Date creationTime) {
        this.creationTime = creationTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public MessageUser getSource() {
        return source;
    }

    public void setSource(MessageUser source) {
        this.source = source;
    }

    public boolean isNewMessage() {
        return newMessage;
    }

    public void setNewMessage(boolean newMessage) {
        this.newMessage = newMessage;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Unlike the other setters, setMobile and setTitle return this so calls can be chained.
     */
    public SelfMessage setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public SelfMessage setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        return "SelfMessage{" +
                "sourceType=" + sourceType +
                ", body='" + body + '\'' +
                ", targetUri='" + targetUri + '\'' +
                ", creationTime=" + creationTime +
                ", id=" + id +
                ", source=" + source +
                ", newMessage=" + newMessage +
                ", mobile=" + mobile +
                ", title=" + title +
                '}';
    }
}
