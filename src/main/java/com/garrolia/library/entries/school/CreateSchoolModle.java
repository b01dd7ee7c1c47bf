/*
 * Lists the schools the user created. Each SchoolListBean is a string record of a school's name,
 * picture, address, option codes, region and a count. Only SchoolListBean implements Serializable,
 * so a single school can be passed on by itself while the list wrapper cannot. The bean has a
 * setter for each field the form edits, but school_id and count have only getters, so an edited
 * bean keeps the id it was loaded with.
 */
package com.garrolia.library.entries.school;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

/**
 * The schools the user created: {"school_list":[…]}. A SchoolListBean is also the form of the
 * add/edit school screen. area, type, language and student_sum are option codes ("0", "1"...).
 */
public class CreateSchoolModle {
    private List<SchoolListBean> school_list;

    public List<SchoolListBean> getSchool_list() {
        return school_list;
    }

    public static class SchoolListBean implements ViewTypeItem, Serializable {
        private String school_id;
        private String school_name;
        private String image_id;
        private String address;
        private String area;
        private String type;
        private String language;
        private String student_sum;
        private String region_id;
        /**
         * count has only a getter and stays as it was first set.
         */
        private String count;

        @Override
        public int getItemType() {
            // Returns item type 0 for every school.
            return 0;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        /**
         * These setters change fields in place and notify no one. A view that shows the bean must
         * be refreshed by whoever calls them.
         */
        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getImage_id() {
            return image_id;
        }

        public void setImage_id(String image_id) {
            this.image_id = image_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getStudent_sum() {
            return student_sum;
        }

        public void setStudent_sum(String student_sum) {
            this.student_sum = student_sum;
        }

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public String getCount() {
            return count;
        }
    }
}
