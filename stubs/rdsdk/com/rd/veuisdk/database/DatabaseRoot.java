// Stand-in for the RD VEUI SDK's com.rd.veuisdk.database.DatabaseRoot (the SDK's own database).
package com.rd.veuisdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseRoot extends SQLiteOpenHelper {
    private static final String NAME = "rdveuisdk.db";
    private static final int VERSION = 1;

    public DatabaseRoot(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        TransitionData.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        TransitionData.createTable(db);
    }
}
