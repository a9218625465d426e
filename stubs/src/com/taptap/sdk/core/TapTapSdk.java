// Replacement for the TapTap SDK's init (the SDK is not served here). TapTap's sign-in side is not
// rebuilt: init keeps the context and the options and logs the client id.
package com.taptap.sdk.core;

import android.content.Context;
import android.util.Log;

public class TapTapSdk {
    private static Context context;
    private static TapTapSdkOptions options;

    public static void init(Context context, TapTapSdkOptions options) {
        TapTapSdk.context = context;
        TapTapSdk.options = options;
        Log.i("TapTapSdk", "init clientId=" + options.clientId);
    }
}
