/*
 * Keeps transition records in one SQLite table, keyed by URL, and hands out one shared instance to
 * read and write them. initilize must run before replace, because replace uses root without
 * checking it; quweryOne returns null while root is unset. Each replace removes any row with the
 * same URL before inserting, so each URL has at most one row.
 */
package com.rd.veuisdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.rd.veuisdk.model.TransitionInfo;

import java.io.File;
import java.util.HashMap;

/**
 * 转场数据库
 */
public class TransitionData {
	private static final String TABLE_NAME = "transitionInfo";
	private static final String INDEX = "_index";
	private static final String URL = "_url";
	private static final String LOCALPATH = "_LOCAL";
	private static final String NAME = "_name";
	private static final String TIMEUNIX = "_timeunix";

	private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" + INDEX + " INTEGER PRIMARY KEY," + URL
			+ " TEXT   " + "," + LOCALPATH + " TEXT " + "," + NAME + " TEXT " + "," + TIMEUNIX + " LONG  " +" )";

	
	/**
	 * Drops any existing table first, so calling this discards every stored row.
	 */
	public static void createTable(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		db.execSQL(CREATE_TABLE);
	}
	private static TransitionData instance = null;
	private HashMap<String, String> maps = new HashMap<String, String>();
	private DatabaseRoot root;

	private TransitionData() {
	}

	public static TransitionData getInstance() {
		if (instance == null) {
			instance = new TransitionData();
		}
		return instance;
	}

	public void initilize(Context context) {
		root = new DatabaseRoot(context.getApplicationContext());
	}

	/**
	 * Returns the new row id, or -1 if the delete or the insert throws.
	 */
	public synchronized long replace(TransitionInfo vinfo) {
		SQLiteDatabase database = root.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(URL, vinfo.getUrl());
		values.put(LOCALPATH, vinfo.getLocalPath());
		values.put(NAME, vinfo.getName());
		values.put(TIMEUNIX, vinfo.getUpdatetime());
		long newRowId = 0;
		try {
			// Deleting by URL first means the insert below never adds a second row for the same
			// URL.
			database.delete(TABLE_NAME, URL + " = ? ", new String[] {vinfo.getUrl()});
			newRowId = database.replace(TABLE_NAME, URL + " =  " + vinfo.getUrl(), values);
		} catch (Exception e) {
			newRowId = -1;
			e.printStackTrace();
		}
		return newRowId;
	}

	public synchronized TransitionInfo quweryOne(String key) {
		if (root == null) {
			return null;
		}

		SQLiteDatabase database = root.getWritableDatabase();
		// The key is bound as a query argument, not joined into the SQL text.
		Cursor c = database.query(TABLE_NAME, null, (URL + " = ? ") , new String[] {key }, null, null, null);
		TransitionInfo vinfo = null;
		try {
			if (c != null && !c.isClosed()) {

				// Only the first matching row is read, since replace keeps one row per URL.
				if (c.moveToFirst()) {
					String url = c.getString(c.getColumnIndex(URL));
					String name = c.getString(c.getColumnIndex(NAME));
					long time = c.getLong(c.getColumnIndex(TIMEUNIX));
					String localpath = c.getString(c.getColumnIndex(LOCALPATH));
					vinfo = new TransitionInfo(url, "", name, localpath, time);

					// 本地文件已不存在时清空本地路径
					if (!TextUtils.isEmpty(vinfo.getLocalPath())) {
						File file = new File(vinfo.getLocalPath());
						if (file == null || !file.exists()) {
							vinfo.setLocalPath("");
						}
					}
				}
				c.close();
			}
			database.close();
		} catch (Exception e) {
			// Any failure while reading throws away a partly built result and returns null.
			vinfo = null;
			e.printStackTrace();
		}
		return vinfo;
	}

	private int delete(SQLiteDatabase sd, String key) {
		return sd.delete(TABLE_NAME, (URL + " = ?"), new String[] {key });
	}

	private int delete(String key) {
		SQLiteDatabase database = root.getWritableDatabase();
		return delete(database, key);
	}

	public void close() {
		if (root != null) {
			root.close();
			root = null;
		}
		// Clearing instance makes the next getInstance build a new object whose root stays null
		// until initilize runs again.
		instance = null;
		maps.clear();
	}
}
