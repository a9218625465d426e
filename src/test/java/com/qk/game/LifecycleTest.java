/*
 * Drives one launched activity through new intent, configuration, focus, key, touch, pause,
 * memory, result, restart and destroy events. It then compares the Unity and QYSDK log lines with
 * a single exact list. The log is cleared after launch, so only these calls count. Because List.of
 * equality checks order and count, any reordered, missing or extra forward fails.
 */
package com.qk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The host drives the activity's lifecycle and input, and Unity and the SDK see it in order. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    /**
     * This keeps Unity and QYSDK lines in log order, each prefixed with its tag and cut at its
     * first comma. For example, "injectEvent KeyEvent { action=ACTION_DOWN, keyCode=..." becomes
     * "injectEvent KeyEvent { action=ACTION_DOWN".
     */
    private static List<String> unityAndSdk() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("Unity") || item.tag.equals("QYSDK")) {
                calls.add(item.tag + " " + item.msg.replaceAll(",.*", ""));
            }
        }
        return calls;
    }

    @Test
    public void lifecycleAndInputReachUnityAndTheSdkInOrder() throws Exception {
        ActivityController<MainActivity> controller = LaunchTest.launch();
        MainActivity activity = controller.get();
        // Launch has already logged onStart and onResume; clearing here keeps them out of the
        // comparison.
        ShadowLog.clear();

        Intent intent = new Intent("again");
        controller.newIntent(intent);
        // assertSame demands the very Intent passed in, not an equal copy.
        assertSame(intent, activity.getIntent());
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        // The expected list has one configurationChanged entry here and keeps using the same
        // activity, so the change must not recreate it.
        controller.configurationChange(config);
        controller.visible().windowFocusChanged(false);
        long now = SystemClock.uptimeMillis();
        // This is an ACTION_MULTIPLE event with repeat count 2. Each dispatch must return true,
        // meaning the event was consumed.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        controller.pause().resume();
        activity.onLowMemory();
        // onLowMemory and these two trim levels together must yield exactly two Unity lowMemory
        // entries.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.startActivityForResult(new Intent("pick"), 7);
        // RESULT_OK is -1, which is why the expected line reads onActivityResult 7 -1.
        shadowOf(activity).receiveResult(new Intent("pick"), Activity.RESULT_OK, null);
        controller.pause().stop().restart().resume();
        controller.pause().stop().destroy();
        // Nothing may be logged to Unity or QYSDK after sdkDestroy, since the expected list ends
        // there.
        activity.onUnityPlayerUnloaded();

        // On pause, Unity is expected before the SDK; on resume, the SDK comes before Unity.
        // Destroy must log Root.OnAndroidAppDestroy() before Unity destroy, and sdkDestroy last.
        assertEquals(List.of("QYSDK onNewIntent", "Unity newIntent Intent { act=again }",
                "Unity configurationChanged", "Unity windowFocusChanged false",
                "Unity injectEvent KeyEvent { action=ACTION_MULTIPLE", "Unity injectEvent KeyEvent { action=ACTION_DOWN",
                "Unity injectEvent KeyEvent { action=ACTION_UP", "Unity injectEvent MotionEvent { action=ACTION_DOWN",
                "Unity pause", "QYSDK onPause", "QYSDK onResume", "Unity resume",
                "Unity lowMemory", "Unity lowMemory", "QYSDK onActivityResult 7 -1",
                "Unity pause", "QYSDK onPause", "QYSDK onStop", "QYSDK onReStart", "QYSDK onStart", "QYSDK onResume", "Unity resume",
                "Unity pause", "QYSDK onPause", "QYSDK onStop",
                "Unity Root.OnAndroidAppDestroy()", "Unity destroy", "QYSDK sdkDestroy"), unityAndSdk());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
