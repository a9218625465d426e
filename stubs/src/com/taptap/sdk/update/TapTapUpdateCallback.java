// Replacement for the TapTap SDK's update callback (the SDK is not served here).
package com.taptap.sdk.update;

public interface TapTapUpdateCallback {
    void onCancel();
}
