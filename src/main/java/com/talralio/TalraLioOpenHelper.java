/*
 * Opens the database through the DaoMaster helper and handles any version change by dropping every
 * table and creating them again, so stored rows do not survive an upgrade.
 */
package com.talralio;

import android.content.Context;
import android.util.Log;

import com.talralio.model.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 短视频数据库的OpenHelper：升级时重建表（草稿数据只在本机临时保存）。
 */
public class TalraLioOpenHelper extends DaoMaster.OpenHelper {

    public TalraLioOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("TalraLioOpenHelper", "Upgrading short video info from " + oldVersion + " to " + newVersion);
        // The true flag lets the drop skip tables that do not exist.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
