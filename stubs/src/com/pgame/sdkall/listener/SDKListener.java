// Stand-in for the QY channel SDK (sign-in and billing), not the SDK: the result callbacks; code 0 is success.
package com.pgame.sdkall.listener;

public interface SDKListener {
    void onInit(int code);

    void onExit(int code);

    void onLogin(Object data, int statusCode);

    void onLogout(int code);

    void onPay(int code);
}
