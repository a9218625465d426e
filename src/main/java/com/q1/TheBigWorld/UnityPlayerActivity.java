/*
 * Hosts the Unity player as the activity's only view and forwards lifecycle, configuration, focus,
 * key, touch and memory events to it. onCreate sets up in a fixed order: it rewrites the "unity"
 * intent extra, starts crash reporting, loads native libraries through Boostrap, then creates the
 * UnityPlayer and registers this activity in CommonUtil. mUnityPlayer is created in onCreate and
 * read by the later callbacks, so those callbacks depend on onCreate having run. Subclasses can
 * override updateUnityCommandLineArguments to change the command line.
 */
package com.q1.TheBigWorld;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents
{

    @Override
    protected void onCreate(Bundle bundle) {
        Log.e("unity","UnityPlayerActivityCreate");
        // requestWindowFeature has to come before any content is set, so it runs ahead of
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(bundle);

        // The extra is read, passed through the overridable hook and written back into the intent
        // before the UnityPlayer is constructed.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        CrashReport.initCrashReport(getApplicationContext());

        // Native libraries are loaded and given the files directory path before the UnityPlayer is
        // built.
        Boostrap.InitNativeLibBeforeUnityPlay(getApplication().getApplicationContext().getFilesDir().getPath());

        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        CommonUtil.mainActivity = this;
    }

    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }

    private void TapTapInit()
    {
        TapTapSdkOptions options = new TapTapSdkOptions("YOUR_TAPTAP_CLIENT_ID","YOUR_TAPTAP_CLIENT_TOKEN", 0);
        options.setEnableLog(false);
        TapTapSdk.init(getApplicationContext(), options);


    }
    /**
     * Any exception from the detector is printed and treated as "not an emulator", so the result
     * is false on failure.
     */
    public boolean CheckIsEmulator()
    {
        try{
            return EmulatorDetectUtil.isEmulatorFromAll(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public void onUnityPlayerUnloaded() {
        // When Unity unloads, the task moves to the background instead of finishing the activity.
        moveTaskToBack(true);
    }

    @Override
    public void onUnityPlayerQuitted() {
    }

    @Override protected void onNewIntent(Intent intent)
    {
        // setIntent comes first so that later getIntent calls return the new intent.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE key events are injected here; single down and up events go through
        // super and reach onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)       { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)     { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)            { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event)    { return mUnityPlayer.injectEvent(event); }


    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level is passed on as low memory; other trim levels are
        // ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override protected void onDestroy ()
    {
        // The Root object is notified before destroy() tears the player down.
        UnityPlayer.UnitySendMessage("Root", "OnAndroidAppDestroy", "");
        mUnityPlayer.destroy();
        super.onDestroy();
    }




    protected UnityPlayer mUnityPlayer;
}
