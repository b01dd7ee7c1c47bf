/*
 * Ids that reportProperty copies into the custom property; null fields are omitted from it.
 */
package com.bralelix.commonlibrary.sdk.mta;

public class UserPropertyInfo {
    public Integer schoolId;
    public Integer classId;
    public Integer childId;
    public Integer role;
    public Integer userId;
}
