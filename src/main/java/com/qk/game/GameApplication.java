/*
 * Application subclass that, after the base QYApplication setup, has the RequestInctence singleton
 * initialize with this application.
 */
package com.qk.game;

import android.util.Log;

import com.pgame.sdkall.sdk.activity.QYApplication;
import com.pgame.sdkall.sdk.activity.RequestInctence;

public class GameApplication extends QYApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        RequestInctence.getInstance().initApp(this);
        Log.e("[QY]", "=========>>onCreate()");
    }

}
