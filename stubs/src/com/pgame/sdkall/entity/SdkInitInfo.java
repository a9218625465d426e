// Stand-in for the QY channel SDK (sign-in and billing), not the SDK: what init receives.
package com.pgame.sdkall.entity;

import android.content.Context;

public class SdkInitInfo {
    private Context mCtx;

    public void setmCtx(Context ctx) {
        mCtx = ctx;
    }
}
