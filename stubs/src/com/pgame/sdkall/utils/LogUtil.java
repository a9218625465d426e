// Stand-in for the QY channel SDK (sign-in and billing), not the SDK: its log, under the tag "QYSDK".
package com.pgame.sdkall.utils;

import android.util.Log;

public class LogUtil {
    public static void log(String msg) {
        Log.d("QYSDK", msg);
    }
}
