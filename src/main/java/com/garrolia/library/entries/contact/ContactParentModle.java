/*
 * Holds the contact list on two nested levels, children and then each child's own parents. The
 * snake_case field names are the JSON keys shown in the sample. Nothing here sets a field; every
 * value is read through a getter.
 */
package com.garrolia.library.entries.contact;

import java.util.List;

/**
 * The children of a class with their parents (contact list): {"parentInfoList":[{"child_name":"…",
 * "child_image":"…","parentList":[{"parent_id":"…","parent_name":"…","parent_mobile":"…",…}]}]}.
 */
public class ContactParentModle {
    private List<ParentInfoListBean> parentInfoList;

    public List<ParentInfoListBean> getParentInfoList() {
        return parentInfoList;
    }

    /**
     * One child of the class. child_id is kept here even though the sample leaves it out.
     */
    public static class ParentInfoListBean {
        private String child_id;
        private String child_name;
        private String child_image;
        private List<ParentListBean> parentList;

        public String getChild_id() {
            return child_id;
        }

        public String getChild_name() {
            return child_name;
        }

        public String getChild_image() {
            return child_image;
        }

        /**
         * The parents of this child only. A parent's entry lives inside the child it was listed
         * under.
         */
        public List<ParentListBean> getParentList() {
            return parentList;
        }

        /**
         * One parent of the child. parent_mobile is held as a string, so leading zeros and a plus
         * sign are kept as given.
         */
        public static class ParentListBean {
            private String parent_id;
            private String parent_name;
            private String parent_mobile;
            private String image_id;
            private String relation;

            public String getParent_id() {
                return parent_id;
            }

            public String getParent_name() {
                return parent_name;
            }

            public String getParent_mobile() {
                return parent_mobile;
            }

            public String getImage_id() {
                return image_id;
            }

            public String getRelation() {
                return relation;
            }
        }
    }
}
