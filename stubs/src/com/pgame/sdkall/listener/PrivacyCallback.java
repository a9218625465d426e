// Stand-in for the QY channel SDK (sign-in and billing), not the SDK: the privacy dialog's answer.
package com.pgame.sdkall.listener;

public interface PrivacyCallback {
    void Agree(int code, String s, String s1);

    void disAgree();
}
