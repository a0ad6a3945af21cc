/*
 * True only when external storage is mounted read-write; read-only or removed media give false.
 */
package com.dzbook.utils;

import android.os.Environment;

public class SdCardUtils {

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
