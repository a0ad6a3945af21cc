/*
 * Shows short toasts through a context kept in a static field; init must run before showToast,
 * which passes that context to Toast.
 */
package com.iss.view.common;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Context context;

    /** Called once by the application with itself. */
    public static void init(Context appContext) {
        context = appContext;
    }

    public static void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
