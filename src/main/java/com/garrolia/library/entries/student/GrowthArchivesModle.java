/*
 * Wraps a child's recent growth-archive entries. Each entry has an id, a text summary, a creation
 * time as a string, free-form tags and attached FileEntity media.
 */
package com.garrolia.library.entries.student;

import com.garrolia.library.yby.util.network.module.FileEntity;

import java.util.List;

/**
 * A child's latest growth-archive entries: {"items":[{"summary":"…","creationTime":"…","tags":[],"files":[…]}]}.
 */
public class GrowthArchivesModle {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private int id;
        private String summary;
        private String creationTime;
        /**
         * tags and files are null until filled, so code that reads an entry must handle a null
         * list as well as an empty one.
         */
        private List<String> tags;
        private List<FileEntity> files;

        public int getId() {
            return id;
        }

        public String getSummary() {
            return summary;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public List<String> getTags() {
            return tags;
        }

        public List<FileEntity> getFiles() {
            return files;
        }
    }
}
