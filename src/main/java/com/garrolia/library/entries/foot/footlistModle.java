/*
 * Holds a school's recipe list. Each entry can be shown in a typed list and, together with the
 * outer object, can be Java-serialized.
 */
package com.garrolia.library.entries.foot;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

/**
 * A school's recipes: {"foodList":[{"id":"…","name":"…","image_id":"…","week":"1","type":"0"}]}. week is
 * the weekday, type the meal.
 */
public class footlistModle implements Serializable {
    /**
     * Serializing this object writes the list and every entry in it, so FoodListBean has to stay
     * Serializable.
     */
    private List<FoodListBean> foodList;

    public List<FoodListBean> getFoodList() {
        return foodList;
    }

    /**
     * id and name are read-only here, while image_id, week, type and school_id have setters for
     * editing an entry in place.
     */
    public static class FoodListBean implements ViewTypeItem, Serializable {
        private String id;
        private String name;
        private String image_id;
        private String week;
        private String type;
        private String school_id;

        /**
         * Every recipe uses view type 0.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage_id() {
            return image_id;
        }

        public void setImage_id(String image_id) {
            this.image_id = image_id;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSchool_id() {
            return school_id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }
    }
}
