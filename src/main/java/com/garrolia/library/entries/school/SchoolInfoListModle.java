/*
 * Wraps a list of SchoolInfoModle entries; the setter stores, and the getter returns, that same
 * list reference.
 */
package com.garrolia.library.entries.school;

import java.util.List;

public class SchoolInfoListModle {
    private List<SchoolInfoModle> schoolinfolist;

    public List<SchoolInfoModle> getSchoolinfolist() {
        return schoolinfolist;
    }

    public void setSchoolinfolist(List<SchoolInfoModle> schoolinfolist) {
        this.schoolinfolist = schoolinfolist;
    }
}
