/*
 * Reads night mode from the system-wide configuration; a night value of NO or UNDEFINED gives
 * false.
 */
package com.dzbook;

import android.content.res.Configuration;
import android.content.res.Resources;

public class ThemeConfig {

    /** Whether the system is in night mode. */
    public static boolean isNightMode() {
        int uiMode = Resources.getSystem().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
