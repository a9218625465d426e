// Stand-in for the QY channel SDK (sign-in and billing), not the SDK. Sign-in and billing are not rebuilt: login
// answers with no account and pay answers unpaid, unless a test's own call sets otherwise.
package com.pgame.sdkall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.PrivacyCallback;
import com.pgame.sdkall.listener.SDKListener;
import com.pgame.sdkall.utils.LogUtil;

/**
 * One shared instance keeps the listener from init and answers through it synchronously, so login,
 * logout, pay and sdkExit throw NullPointerException before init; login gives -1 and null data
 * while no account is set, pay gives -1 until setPaid(true), lifecycle methods only log.
 */
public class QYManager {
    private static final QYManager INSTANCE = new QYManager();

    private SDKListener listener;
    private CallbackInfo account;
    private boolean paid;

    public static QYManager getInstace() {
        return INSTANCE;
    }

    /** For tests only: the account that login answers with, or null for no sign-in. */
    public void setAccount(CallbackInfo account) {
        this.account = account;
    }

    /** For tests only: whether pay succeeds. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void init(SdkInitInfo info, SDKListener listener) {
        this.listener = listener;
        listener.onInit(0);
    }

    public void login() {
        listener.onLogin(account, account == null ? -1 : 0);
    }

    public void logout() {
        listener.onLogout(0);
    }

    public void pay(QYPayInfo payInfo) {
        LogUtil.log("pay " + payInfo);
        listener.onPay(paid ? 0 : -1);
    }

    public void sdkRoleInfo(RoleInfos roleInfos) {
        LogUtil.log("sdkRoleInfo " + roleInfos);
    }

    public void sdkExit() {
        listener.onExit(0);
    }

    public void showPrivace(Activity activity, final PrivacyCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策")
                .setMessage("请阅读并同意隐私政策")
                .setPositiveButton("同意", (dialog, which) -> callback.Agree(0, "", ""))
                .setNegativeButton("拒绝", (dialog, which) -> callback.disAgree())
                .setCancelable(false)
                .show();
    }

    public void onStart(Activity activity) {
        LogUtil.log("onStart");
    }

    public void onStop(Activity activity) {
        LogUtil.log("onStop");
    }

    public void onResume(Activity activity) {
        LogUtil.log("onResume");
    }

    public void onPause(Activity activity) {
        LogUtil.log("onPause");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtil.log("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onReStart(Activity activity) {
        LogUtil.log("onReStart");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        LogUtil.log("onNewIntent");
    }

    public void sdkDestroy() {
        LogUtil.log("sdkDestroy");
    }
}
