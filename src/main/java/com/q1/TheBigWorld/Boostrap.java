/*
 * Prepares the Android process before the Unity player starts. One method shows a blocking dialog
 * and ends the process when the emulator check reports true. The other loads three native
 * libraries in a fixed order, then passes a directory path to the native init function.
 */
package com.q1.TheBigWorld;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.snail.antifake.jni.EmulatorDetectUtil;

public class Boostrap {

    // 检测当前环境是否是模拟器，如果是则强制退出APP
    public static void CheckSimulator(Activity activity) {
        boolean isEmulator = EmulatorDetectUtil.isEmulatorFromAll(activity);
        if (isEmulator) {
            AlertDialog.Builder builder=new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("应用不支持模拟器！")
                    .setCancelable(false)
                    .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            System.exit(0);
                        }
                    });
            // Neither the back key nor outside touches can dismiss the dialog, and its only button
            // ends the process.
            builder.show()
                    .setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 在unityplayer初始化前加载nativelib
     */
    public static void InitNativeLibBeforeUnityPlay(String filePath) {

        // All three loads happen before init, because calling a native method before a library
        // that provides it is loaded throws UnsatisfiedLinkError.
        System.loadLibrary("main");
        System.loadLibrary("unity");
        System.loadLibrary("bootstrap");

        init(filePath);
    }

    /**
     * Implemented in native code; UnityPlayerActivity passes the app's files directory path here.
     */
    public static native void init(String unzipPath);

}
