package com.flyup.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the maker's common library (com.flyup, not published): file helpers, written from the
 * app's callers.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** The folder of that name in the app's folder, made if missing. */
    public static File getDir(Context context, String name) {
        File dir = new File(StorageUtils.getAppDir(context), name);
        dir.mkdirs();
        return dir;
    }
}
