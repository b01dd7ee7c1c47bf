/*
 * Wraps the list of classes that have camera channels; each item is only a class id and a name.
 */
package com.garrolia.library.entries.school;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.util.List;

/**
 * The classes with their camera channels: {"class_list":[{"class_id":"…","class_name":"…"}]}.
 */
public class ChannelByClassModle {
    private List<ClassListBean> class_list;

    public List<ClassListBean> getClass_list() {
        return class_list;
    }

    public static class ClassListBean implements ViewTypeItem {
        private String class_id;
        private String class_name;

        @Override
        public int getItemType() {
            // Every class item reports type 0. Neither this wrapper nor its item implements
            // Serializable.
            return 0;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }
    }
}
