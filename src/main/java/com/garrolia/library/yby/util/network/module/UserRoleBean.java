/*
 * Holds one role entry parsed from JSON, with the school and the class or child as nested beans
 * that expose only getters. As a ViewTypeItem it can go straight into a list adapter, and every
 * role uses view type 0.
 */
package com.garrolia.library.yby.util.network.module;

import com.google.gson.annotations.SerializedName;
import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

/**
 * One role of the user: the school, and the class or child it is tied to. role: 0..6 (see
 * MinRoleCommunication); school flags bit 2 allows publishing.
 */
public class UserRoleBean implements ViewTypeItem {
    public String role;
    public SchoolBean school;
    /**
     * Java cannot name a field class, so the JSON key "class" maps here, and the key "className"
     * is also accepted when reading.
     */
    @SerializedName(value = "class", alternate = "className")
    public ClassBean className;
    public ClassBean child;

    @Override
    public int getItemType() {
        return 0;
    }

    public static class SchoolBean {
        private int id;
        private String oid;
        private String name;
        private int flags;

        public int getId() {
            return id;
        }

        public String getOid() {
            return oid;
        }

        public String getName() {
            return name;
        }

        public int getFlags() {
            return flags;
        }
    }

    public static class ClassBean {
        private int id;
        private String oid;
        private String name;

        public int getId() {
            return id;
        }

        public String getOid() {
            return oid;
        }

        public String getName() {
            return name;
        }
    }
}
