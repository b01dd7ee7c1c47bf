/*
 * List item that wraps either a chat GroupInfo or a teacher InfoListBean and reports its view type
 * from which of the two is set: 1 when infoListBean is non-null, otherwise 0. A mixed list can
 * then choose the row model for each item.
 */
package com.bralelix.mellevel_teacher.component.contact.bean;

import cn.jpush.im.android.api.model.GroupInfo;

import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

public class GroupInfoBean implements ViewTypeItem {

    private GroupInfo groupInfo;
    private TeacherInfoModle.InfoListBean infoListBean;

    public TeacherInfoModle.InfoListBean getInfoListBean() {
        return infoListBean;
    }

    public void setInfoListBean(TeacherInfoModle.InfoListBean infoListBean) {
        this.infoListBean = infoListBean;
    }

    public GroupInfoBean(GroupInfo groupInfo){
        this.groupInfo = groupInfo;
    }

    public GroupInfoBean(TeacherInfoModle.InfoListBean infoListBean){
        this.infoListBean = infoListBean;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public int getItemType() {
        // Example: an item built with the InfoListBean constructor gives 1, while one built with a
        // GroupInfo gives 0 unless setInfoListBean is later called with a non-null value.
        return infoListBean!=null?1:0;
    }
}
