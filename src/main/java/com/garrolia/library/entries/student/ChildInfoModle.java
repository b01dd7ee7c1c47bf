/*
 * Holds the children of a class as observable items for a selectable list. Each ChildListBean
 * keeps the string ids and the numeric-id strings, the class the child is in, a checked flag and a
 * sort letter. Changing the checked flag through setIscheck notifies data binding, while letter is
 * a plain public field that any code can set.
 */
package com.garrolia.library.entries.student;

import android.databinding.BaseObservable;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

/**
 * The children of a class: {"child_list":[{"child_id":"…","child_name":"…",…}]}. *_idn are the
 * numeric ids of the new API next to the old string ids.
 */
public class ChildInfoModle implements Serializable {
    private List<ChildListBean> child_list;

    public List<ChildListBean> getChild_list() {
        return child_list;
    }

    public void setChild_list(List<ChildListBean> child_list) {
        this.child_list = child_list;
    }

    public static class ChildListBean extends BaseObservable implements ViewTypeItem, Serializable {
        private String child_id;
        /**
         * child_idn and class_idn are Strings here, unlike the int *_idn fields of
         * TeacherInfoModle, so they need parsing before any numeric use.
         */
        private String child_idn;
        private String child_name;
        private String child_image;
        private String child_sex;
        private String class_id;
        private String class_idn;
        private String class_name;
        private boolean ischeck;
        /** First letter of the pinyin name, set by the app for sorting. */
        public String letter;

        @Override
        public int getItemType() {
            return 0;
        }

        public String getChild_id() {
            return child_id;
        }

        public String getChild_idn() {
            return child_idn;
        }

        public String getChild_name() {
            return child_name;
        }

        public String getChild_image() {
            return child_image;
        }

        public String getChild_sex() {
            return child_sex;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getClass_idn() {
            return class_idn;
        }

        public String getClass_name() {
            return class_name;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
            // notifyChange tells bound views that every property may have changed, not only
            // ischeck, so every binding on this item is evaluated again.
            notifyChange();
        }
    }
}
