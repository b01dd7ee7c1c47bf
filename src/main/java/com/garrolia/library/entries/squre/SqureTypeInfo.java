/*
 * Wraps the old API's plaza groups, each a group id and a name, both stored as strings.
 */
package com.garrolia.library.entries.squre;

import java.util.List;

/**
 * The plaza groups of the old API: {"group_info_list":[{"group_id":"1","group_name":"…"}]}.
 */
public class SqureTypeInfo {
    private List<GroupInfoListBean> group_info_list;

    public List<GroupInfoListBean> getGroup_info_list() {
        return group_info_list;
    }

    public static class GroupInfoListBean {
        /**
         * group_id is a string here, while the new API's sections use an int id, so the two cannot
         * be compared without conversion.
         */
        private String group_id;
        private String group_name;

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }
    }
}
