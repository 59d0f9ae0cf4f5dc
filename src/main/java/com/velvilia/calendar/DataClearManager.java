/*
 * Totals and empties the contents of the internal and external cache directories; both helpers
 * recurse into subfolders and treat a null directory as empty.
 */
package com.velvilia.calendar;

import android.content.Context;

import java.io.File;

/**
 * Measures and empties the app's cache folders, internal and external.
 */
public class DataClearManager {

    public static String getTotalCacheSize(Context context) {
        // 2048 and 1024 bytes give 3072 / 1024 = 3, so "3kb"; integer division drops any
        // remainder.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Whole kilobytes.
        return size / 1024 + "kb";
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, which ends the recursion with that file's
        // length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Deletes everything inside dir and keeps dir itself.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder is emptied before its own delete, because deleting a non-empty folder
            // fails.
            deleteContents(child);
            child.delete();
        }
    }
}
