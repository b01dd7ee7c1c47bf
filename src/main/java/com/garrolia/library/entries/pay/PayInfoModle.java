/*
 * Wraps a school's list of payment notices. Each notice is a flat record of strings: the fee, its
 * text, the class it targets, the school and the creator. The list items implement ViewTypeItem,
 * and every class here implements Serializable, so one item or the whole wrapper can be handed on
 * by Java serialization.
 */
package com.garrolia.library.entries.pay;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

/**
 * The payment notices of a school: {"payInfoList":[{"type":"1","price":"…",…}]}. type is the fee
 * category code ("0" care, "1" meals ...); an empty class_id marks a school-wide one.
 */
public class PayInfoModle implements Serializable {
    private List<PayInfoListBean> payInfoList;

    public List<PayInfoListBean> getPayInfoList() {
        return payInfoList;
    }

    public static class PayInfoListBean implements ViewTypeItem, Serializable {
        private String pay_id;
        private String type;
        /**
         * price is kept as text exactly as received. Any arithmetic needs parsing first, and a
         * value that is not a number would then fail.
         */
        private String price;
        private String content;
        private String class_id;
        private String class_name;
        private String school_name;
        private String creater_name;
        private String creater_image;
        private String creater_grant;
        private String createtime;

        @Override
        public int getItemType() {
            // Returns the constant 0 for every notice, so all entries share one item type.
            return 0;
        }

        public String getPay_id() {
            return pay_id;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getContent() {
            return content;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getSchool_name() {
            return school_name;
        }

        /**
         * This is the only setter here. school_name can be overwritten after loading, while every
         * other field stays as it was first set.
         */
        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getCreater_name() {
            return creater_name;
        }

        public String getCreater_image() {
            return creater_image;
        }

        public String getCreater_grant() {
            return creater_grant;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
