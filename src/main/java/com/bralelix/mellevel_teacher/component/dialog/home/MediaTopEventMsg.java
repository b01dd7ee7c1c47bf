/*
 * Event payload carrying only the id of one video or photo.
 */
package com.bralelix.mellevel_teacher.component.dialog.home;

public class MediaTopEventMsg {
    public int contentId;//视频/照片 id

    public MediaTopEventMsg(int contentId) {
        this.contentId = contentId;
    }
}
