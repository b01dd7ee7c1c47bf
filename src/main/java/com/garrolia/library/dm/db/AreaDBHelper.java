/*
 * Keeps one shared SQLiteOpenHelper for area_code.db. getInstance creates it on first use and
 * destroy releases it; both are synchronized, so concurrent callers get the same instance. The
 * table is created from DBSQLManager.AppInfoTable.getCreateSQL() when the database file is first
 * made.
 */
package com.garrolia.library.dm.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class AreaDBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "area_code.db";
    private static final int DB_VERSION = 1;
    private static AreaDBHelper mDatabaseHelper;

    public synchronized static AreaDBHelper getInstance(Context context) {
        if (mDatabaseHelper == null) {
            // Holding the application context keeps the static helper from pinning an Activity.
            mDatabaseHelper = new AreaDBHelper(context.getApplicationContext());
        }

        return mDatabaseHelper;
    }

    public synchronized static void destroy() {
        if (mDatabaseHelper != null) {
            mDatabaseHelper.close();
            mDatabaseHelper = null;
        }
    }

    private AreaDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DBSQLManager.AppInfoTable.getCreateSQL());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
