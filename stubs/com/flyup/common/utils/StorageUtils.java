package com.flyup.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the maker's common library (com.flyup, not published): the app's own storage folder,
 * written from the app's callers.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /** The app's folder on external storage, or in internal storage when there is none. */
    public static File getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
