/*
 * Wraps a list of classes and defines two nested types: ClassListBeanUp, which carries only a
 * class id, and ClassListBean, a bindable list item with an id, a name, a numeric id, a selection
 * flag and teacher and child counts. Setters for the name, the selection flag and both counts
 * notify data binding, while class_id and class_idn change silently. Inside this file the name
 * ClassListBean means the nested type, which shadows the top-level Parcelable class of the same
 * name in this package.
 */
package com.garrolia.library.entries.school;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.garrolia.library.BR;
import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

public class ClassListModle {
    private List<ClassListBean> class_list;

    public List<ClassListBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<ClassListBean> class_list) {
        this.class_list = class_list;
    }


    public static class ClassListBeanUp{
        private String class_id;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }
    }

    public static class ClassListBean extends BaseObservable implements Serializable, ViewTypeItem
    {
        /**
         * class_id : 1
         * class_name : 幼儿园小班
         * teacher_sum : 10
         * child_sum : 20
         */

        private String class_id;
        private String class_name;
        private int    class_idn;
        /**
         * Starts as the string "0" rather than null, so bound views have a value before any
         * selection is set.
         */
        private String isSelect = "0";
        private String teacher_sum;
        private String child_sum;

        /**
         * Leaves the id, name and counts null and class_idn at 0.
         */
        public ClassListBean() {

        }
        /**
         * Sets only the id and name; the counts stay null and isSelect stays "0".
         */
        public ClassListBean(String class_id, String class_name) {
            this.class_id = class_id;
            this.class_name = class_name;
        }

        @Bindable
        public String getTeacher_sum() {
            return teacher_sum;
        }

        public void setTeacher_sum(String teacher_sum) {
            this.teacher_sum = teacher_sum;
            notifyPropertyChanged(BR.teacher_sum);
        }

        @Bindable
        public String getChild_sum() {
            return child_sum;
        }

        public void setChild_sum(String child_sum) {
            this.child_sum = child_sum;
            notifyPropertyChanged(BR.child_sum);
        }


        @Bindable
        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
            notifyPropertyChanged(BR.isSelect);
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        @Bindable
        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
            notifyPropertyChanged(BR.class_name);
        }

        /**
         * Constant 0, so all items share one view type in an adapter.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        public int getClass_idn() {
            return class_idn;
        }

        public void setClass_idn(int class_idn) {
            this.class_idn = class_idn;
        }
    }
}
