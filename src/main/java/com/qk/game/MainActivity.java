/*
 * Concrete activity that supplies empty product code and key to the abstract proxy base and keeps
 * a reference to itself. After the default back handling, it also asks the SDK to exit.
 */
package com.qk.game;

import android.app.Activity;
import android.os.Bundle;

import com.pgame.sdkall.QYManager;
import com.qk.unity.QuickUnityPlayerproxyActivity;

public class MainActivity extends QuickUnityPlayerproxyActivity {

    public Activity activity;


    @Override
    public String getProductCode() {
        return "";
    }

    @Override
    public String getProductKey() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QYManager.getInstace().sdkExit();
    }


}
