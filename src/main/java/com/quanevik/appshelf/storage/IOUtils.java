/*
 * Closes cursors and other Closeables, ignoring null and swallowing any exception thrown by close.
 */
package com.quanevik.appshelf.storage;

import android.database.Cursor;

import java.io.Closeable;

/**
 * Closing without exceptions.
 */
public class IOUtils {

    public static void closeQuietly(Cursor cursor) {
        // Skips a cursor that is already closed, so close is not called a second time.
        if (cursor != null && !cursor.isClosed()) {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
