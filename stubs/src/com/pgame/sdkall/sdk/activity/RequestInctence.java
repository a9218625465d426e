// Stand-in for the QY channel SDK (sign-in and billing), not the SDK: the application-level init.
package com.pgame.sdkall.sdk.activity;

import android.app.Application;

import com.pgame.sdkall.utils.LogUtil;

public class RequestInctence {
    private static final RequestInctence INSTANCE = new RequestInctence();

    public static RequestInctence getInstance() {
        return INSTANCE;
    }

    public void initApp(Application application) {
        LogUtil.log("initApp " + application.getClass().getName());
    }
}
