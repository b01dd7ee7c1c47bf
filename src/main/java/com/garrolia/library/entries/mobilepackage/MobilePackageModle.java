/*
 * Holds the packages offered for purchase, each one an item of a typed list. Each package also
 * carries a selection flag that data-bound views observe through the BR.select id.
 */
package com.garrolia.library.entries.mobilepackage;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.garrolia.library.BR;
import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.util.List;

/**
 * The video-service packages parents can buy: {"list":[{"id":"…","name":"…","mom":"3",…}]}. mom is the
 * number of months; prices are decimal strings.
 */
public class MobilePackageModle {
    private List<PackageModle> list;

    public List<PackageModle> getList() {
        return list;
    }

    /**
     * Extends BaseObservable so that views bound to it follow changes to select.
     */
    public static class PackageModle extends BaseObservable implements ViewTypeItem {
        private String id;
        private String name;
        private String typename;
        private String mom;
        private String school_id;
        /**
         * Both prices are strings such as "99.00", so any comparison or sum needs parsing first.
         */
        private String original_price;
        private String first_price;
        /**
         * transient marks this as local state that Java serialization skips. It starts false on
         * every package.
         */
        private transient boolean select;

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

        public String getTypename() {
            return typename;
        }

        public String getMom() {
            return mom;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getFirst_price() {
            return first_price;
        }

        @Bindable
        public boolean isSelect() {
            return select;
        }

        /**
         * Without notifyPropertyChanged, views bound to isSelect would keep showing the old state.
         */
        public void setSelect(boolean select) {
            this.select = select;
            notifyPropertyChanged(BR.select);
        }
    }
}
