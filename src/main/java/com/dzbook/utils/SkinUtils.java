package com.dzbook.utils;

import android.view.View;

public class SkinUtils {

    /** Makes the drawable named skinName the view's background; false, and nothing changed, when there is no such drawable. */
    public static boolean applyNamedSkin(View view, String skinName) {
        if (skinName == null) {
            return false;
        }
        // Looks the name up in this app's package; 0 means there is no such drawable.
        int id = view.getResources().getIdentifier(skinName, "drawable", view.getContext().getPackageName());
        if (id == 0) {
            return false;
        }
        view.setBackgroundResource(id);
        return true;
    }
}
