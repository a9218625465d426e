// Stand-in for the QY channel SDK (sign-in and billing), not the SDK: the application base class.
package com.pgame.sdkall.sdk.activity;

import android.app.Application;

public class QYApplication extends Application {
}
