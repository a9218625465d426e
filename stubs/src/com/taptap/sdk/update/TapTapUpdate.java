// Replacement for the TapTap SDK's update (the SDK is not served here). TapTap's store is not
// rebuilt: a plain dialog offers the update, and its cancel button calls onCancel.
package com.taptap.sdk.update;

import android.app.Activity;
import android.app.AlertDialog;

public class TapTapUpdate {
    public static void updateGame(Activity activity, final TapTapUpdateCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("更新")
                .setMessage("有新版本可以更新")
                .setPositiveButton("更新", null)
                .setNegativeButton("取消", (dialog, which) -> callback.onCancel())
                .show();
    }
}
