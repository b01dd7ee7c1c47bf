/*
 * Realm calls migrate when the stored schema version is below the configured one. An oldVersion of
 * 1 runs versionOne, 2 runs versionTwo, and any other value runs neither.
 */
package com.bralelix.mellevel_teacher.component.message.dao;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * 数据库升级类,继承RealmMigration
 */

public class DbMigration implements RealmMigration {
    private long oldVersion;

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        this.oldVersion=oldVersion;

        // Both branches test oldVersion itself, so at most one of them runs for a single call.
        if (oldVersion==1){
            versionOne(realm);
        }

        if (oldVersion==2){
            versionTwo(realm);
        }
    }

    /**
     * 版本号为1的时候怎么处理升级数据库
     */
    private void versionOne(DynamicRealm realm){

    }

    /**
     * 版本号为2的时候怎么处理升级数据库
     */
    private void versionTwo(DynamicRealm realm){

    }

}
