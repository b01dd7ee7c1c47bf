/*
 * Wraps the teachers of a school or class as observable, selectable list items. Each InfoListBean
 * mixes server data that has only getters (ids, name, sex, picture, phone, time, text, count) with
 * three bound properties: grant, class_name and checked. Their setters raise changes, so views
 * showing a teacher's role, class or selection update in place. class_id can also be changed, but
 * it raises no event, and the wrapper's whole list can be replaced with setInfoList.
 */
package com.garrolia.library.entries.teacher;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.garrolia.library.BR;
import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

/**
 * The teachers of a school or class: {"infoList":[{"teacher_id":"…","teacher_name":"…","grant":"2",…}]}.
 * grant is the teacher's role; *_idn are the numeric ids of the new API.
 */
public class TeacherInfoModle implements Serializable {
    private List<InfoListBean> infoList;

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InfoListBean> infoList) {
        this.infoList = infoList;
    }

    public static class InfoListBean extends BaseObservable implements ViewTypeItem, Serializable {
        private String teacher_id;
        /**
         * An int id that is never set reads 0, and a caller cannot tell that apart from a real id
         * of 0.
         */
        private int teacher_idn;
        private String teacher_name;
        private String teacher_sex;
        private String image_id;
        private String mobile;
        private String grant;
        private String class_id;
        private int class_idn;
        private String class_name;
        private String time;
        private String contentStr;
        private String count;
        private boolean checked;

        @Override
        public int getItemType() {
            return 0;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public int getTeacher_idn() {
            return teacher_idn;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_sex() {
            return teacher_sex;
        }

        public String getImage_id() {
            return image_id;
        }

        public String getMobile() {
            return mobile;
        }

        @Bindable
        public String getGrant() {
            return grant;
        }

        public void setGrant(String grant) {
            this.grant = grant;
            notifyPropertyChanged(BR.grant);
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            // Changes class_id without any notification. When moving a teacher to another class,
            // setClass_name must also be called before bound views show the change, and class_idn
            // is not updated here.
            this.class_id = class_id;
        }

        public int getClass_idn() {
            return class_idn;
        }

        @Bindable
        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
            notifyPropertyChanged(BR.class_name);
        }

        public String getTime() {
            return time;
        }

        public String getContentStr() {
            return contentStr;
        }

        public String getCount() {
            return count;
        }

        @Bindable
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
            // BR.checked comes from the @Bindable isChecked getter, so a bound checkbox reads the
            // flag again after this call.
            notifyPropertyChanged(BR.checked);
        }
    }
}
