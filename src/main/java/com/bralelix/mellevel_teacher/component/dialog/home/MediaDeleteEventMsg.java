/*
 * Event payload for deleting media: deleteType 1 means one video or photo, identified by
 * contentId, and 2 means a whole section, identified by sectionId.
 */
package com.bralelix.mellevel_teacher.component.dialog.home;

public class MediaDeleteEventMsg {
    public int deleteType;//1.删除单个视频照片  2.删除整个分段
    public int contentId;//视频/照片 id
    public int sectionId;//分段id

    public MediaDeleteEventMsg(int deleteType, int contentId, int sectionId) {
        this.deleteType = deleteType;
        this.contentId = contentId;
        this.sectionId = sectionId;
    }
}
