/*
 * Hands the application itself to ToastUtils at startup, so later toasts have a context.
 */
package com.dzbook;

import android.app.Application;

import com.iss.view.common.ToastUtils;

public class DzApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
    }
}
