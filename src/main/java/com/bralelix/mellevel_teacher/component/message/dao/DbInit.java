/*
 * Sets up Realm with the application context and installs a default configuration naming the file
 * DbInfo.DB_NAME, at schema DbInfo.DB_NEW_VERSION, with DbMigration for older files.
 */
package com.bralelix.mellevel_teacher.component.message.dao;

import com.bralelix.mellevel_teacher.application.BabyApplication;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * 初始化realm
 */

public class DbInit {
    public static  void init(){
        Realm.init(BabyApplication.getInstance());
        RealmConfiguration.Builder builder=new RealmConfiguration.Builder()
                .name(DbInfo.DB_NAME)
                .schemaVersion(DbInfo.DB_NEW_VERSION)
                .migration(new DbMigration());
        // From here on, Realm.getDefaultInstance uses this configuration; DbHelper.registerRealm
        // relies on it in its retry.
        Realm.setDefaultConfiguration(builder.build());
    }
}
