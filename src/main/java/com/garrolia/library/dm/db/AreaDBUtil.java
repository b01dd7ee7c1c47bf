/*
 * Reads and writes rows of the sys_region table in the database opened through AreaDBHelper.
 * getWritableDB and getReadableDB cache one handle each and reopen it through the helper when it
 * is null or closed, so a handle closed by an error path is replaced on the next call. Every
 * lookup funnels into the private getAppList(ctx, selection, args), which queries all columns
 * ordered by ID and maps each row into a DLAreaBean. Lookups return null rather than an empty list
 * when nothing matches. inserApp seeds the table by running the DBSql text line by line in one
 * transaction.
 */
package com.garrolia.library.dm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garrolia.library.entries.DB.DBSql;
import com.garrolia.library.entries.DB.DLAreaBean;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.storage.IOUtils;

import java.util.LinkedList;
import java.util.List;

public class AreaDBUtil {
    private static final boolean DEBUG = false;
    private static SQLiteDatabase mWritableDB;
    private static SQLiteDatabase mReadableDB;

    private static SQLiteDatabase getWritableDB(Context ctx) {
        // The isOpen check catches handles closed in the catch blocks below, so they are reopened
        // instead of reused.
        if (mWritableDB == null || !mWritableDB.isOpen()) {
            AreaDBHelper helper = AreaDBHelper.getInstance(ctx);
            mWritableDB = helper.getWritableDatabase();
        }
        return mWritableDB;
    }

    private static SQLiteDatabase getReadableDB(Context ctx) {
        if (mReadableDB == null || !mReadableDB.isOpen()) {
            AreaDBHelper helper = AreaDBHelper.getInstance(ctx);
            mReadableDB = helper.getReadableDatabase();
        }
        return mReadableDB;
    }

    public static List<DLAreaBean> getAppList(Context ctx) {
        return getAppList(ctx, null, null);
    }
    /**
     * Uses the context from AppHook.getApp(), so callers without a Context can query. The
     * selection is a WHERE clause without the keyword and takes no bound arguments here.
     */
    public static List<DLAreaBean> getAppList(String selection) {
        return getAppList(AppHook.getApp(), selection, null);
    }

    public static DLAreaBean getAppById(Context ctx, String appId) {
        // The id is bound through the placeholder rather than concatenated, so its characters
        // never alter the SQL text.
        final String selection = DBSQLManager.AppInfoTable.Column.ID.name + "=?";
        final String[] strArgs = {
                appId,
        };
        List<DLAreaBean> result = getAppList(ctx, selection, strArgs);
        // Only the first matching row is returned; null when no row matches or the query failed.
        return result != null && result.size() > 0 ? result.get(0) : null;
    }
    public static List<DLAreaBean> getAppByCode(String father_code) {
        final String selection = DBSQLManager.AppInfoTable.Column.FATHER_CODE.name + "=?";
        final String[] strArgs = {
                father_code,
        };
        List<DLAreaBean> result = getAppList(AppHook.getApp(), selection, strArgs);
        // Turns an empty list into null as well, so callers need only a null check.
        if (!(result != null && result.size() > 0)){
           result=null;
        }
        return result;
    }

    /**
     * The where clause has a single placeholder, so pkg must hold exactly one id, which is bound
     * to it.
     */
    public synchronized static void deleteApp(Context context, String... pkg) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDB(context);
            db.delete("sys_region",
                    DBSQLManager.AppInfoTable.Column.ID.name + "=?",
                    pkg);
        } catch (Exception e) {
            // The handle is closed on any exception so getWritableDB reopens it next time; nothing
            // is reported to the caller.
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    public synchronized static void inserApp() {
        SQLiteDatabase db = null;
        // The two DBSql pieces are joined and split on newlines, so each line must hold one
        // complete statement, since execSQL runs one statement per call; e.g. a three-line text
        // gives sqls.length 3 and three execSQL calls.
        String sql = DBSql.insertSql1+DBSql.insertSql2;
        String[] sqls =  sql.split("\n");
        try {
            // The application context is passed in; the helper itself keeps its application
            // context.
            db = getWritableDB(AppHook.getApp());
            if (sqls != null && sqls.length > 0) {
                db.beginTransaction();
                try {
                    for (int i = 0; i < sqls.length; i++) {
                        // All lines run in one transaction, so a failing line stops the loop and
                        // the lines before it are rolled back.
                        db.execSQL(sqls[i]);
                        Log.e("sql",sqls[i]);
                    }
                    // Commits only after every line ran; endTransaction in finally ends the
                    // transaction on both paths, so the connection is not left inside it.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                Log.e("sql","sql"+sqls.length);
            }
        } catch(Exception e) {
            e.printStackTrace();
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    public synchronized static void insertApp(Context ctx, DLAreaBean bean) {
        ContentValues values = new ContentValues();
        SQLiteDatabase db = null;

        try {
            db = getWritableDB(ctx);
            db.insert("sys_region", null, values);
        } catch(Exception e) {
            e.printStackTrace();
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Shared query behind all public lookups; a null selection returns every row. Returns null
     * when no database is available or the cursor is null or empty. On an exception it returns
     * whatever list was built so far, or null if it failed before the loop.
     */
    private synchronized static List<DLAreaBean> getAppList(Context ctx, String selection, String[] selectionArgs) {
        SQLiteDatabase db = null;
        List<DLAreaBean> list = null;
        Cursor cursor = null;
        try {
            db = getReadableDB(ctx);
            if (db == null) {
                return null;
            }
            // The Column.index values read below must match each column's position in the
            // getAllColumns() array, or fields are filled from the wrong columns.
            cursor = db.query("sys_region",
                    DBSQLManager.AppInfoTable.Column.getAllColumns(),
                    selection,
                    selectionArgs,
                    null, null,
                    DBSQLManager.AppInfoTable.Column.ID.name);
            // The cursor is closed before the early return so it does not leak.
            if (cursor == null || cursor.getCount() == 0) {
                IOUtils.closeQuietly(cursor);
                return null;
            }

            list = new LinkedList<DLAreaBean>();
            while (cursor.moveToNext()) {
                DLAreaBean bean = new DLAreaBean();
                bean.id=cursor.getString(DBSQLManager.AppInfoTable.Column.ID.index);
                bean.city_code=cursor.getString(DBSQLManager.AppInfoTable.Column.CITY_CODE.index);
                bean.city_name=cursor.getString(DBSQLManager.AppInfoTable.Column.CITY_NAME.index);
                bean.father_code=cursor.getString(DBSQLManager.AppInfoTable.Column.FATHER_CODE.index);
                bean.province_code=cursor.getString(DBSQLManager.AppInfoTable.Column.PROVINCE_CODE.index);
                bean.province_name=cursor.getString(DBSQLManager.AppInfoTable.Column.PROVINCE_NAME.index);
                list.add(bean);
            }
            IOUtils.closeQuietly(cursor);
        } catch (Exception e) {
            e.printStackTrace();
            IOUtils.closeQuietly(cursor);
            // The read handle is closed on error, so getReadableDB opens a fresh one on the next
            // lookup.
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return list;
    }
    public static void updateApp(Context mContext, DLAreaBean bean) {
    }
    public static void drop(){
        DBSQLManager.AppInfoTable.getDropSQL();
    }

}
