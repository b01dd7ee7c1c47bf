/*
 * Realm file name and schema version constants; DbInit configures Realm with DB_NAME and
 * DB_NEW_VERSION.
 */
package com.bralelix.mellevel_teacher.component.message.dao;

/**
 * realm数据库信息
 */

public class DbInfo {
    /**
     * 数据库名称
     */
    public static final String DB_NAME = "db_realm.realm";
    /**
     * 版本更新信息
     */
    public static long DB_OLD_VERSION = 1;
    public static long DB_NEW_VERSION = 1;
}
