/*
 * Plain data holder with a role plus school, class and child name and Idn fields.
 */
package com.mellevel.webviewlib;

public class UserInfo {
    public String role;
    public String schoolName;
    public String schoolIdn;
    public String className;
    public String classIdn;
    public String childName;
    public String childIdn;
}
