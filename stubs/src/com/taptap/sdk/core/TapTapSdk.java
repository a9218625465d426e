// Replacement for the TapTap SDK's init (the SDK is not served here). TapTap's sign-in side is not
// rebuilt: init logs the client id of the options it receives.
package com.taptap.sdk.core;

import android.content.Context;
import android.util.Log;

public class TapTapSdk {
    public static void init(Context context, TapTapSdkOptions options) {
        Log.i("TapTapSdk", "init clientId=" + options.clientId);
    }
}
