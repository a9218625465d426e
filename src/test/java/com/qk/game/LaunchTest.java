/*
 * Provides the launch and logs helpers the other tests share, and checks what starting the game
 * leaves behind. That includes the GameApplication and its QYSDK init line, a title-less window,
 * and a focused UnityPlayer as the content view's first child. It also covers the activity stored
 * in UnityPlayer.currentActivity and CommonUtil.mainActivity, and the SDK's onStart and onResume
 * lines.
 */
package com.qk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;

import com.q1.TheBigWorld.CommonUtil;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher does (README's start command runs this class): the MAIN/LAUNCHER
 * intent is resolved from the manifest and its activity built through create, start and resume.
 * Robolectric makes the manifest's GameApplication first.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    public static ActivityController<MainActivity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no MAIN/LAUNCHER
        // activity, and the next line would then throw NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(MainActivity.class, launcher);
        return Robolectric.buildActivity(MainActivity.class, intent).create().start().resume();
    }

    /** The messages logged under a tag, in order. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only the message text is kept, in log order. Callers compare these lists with
            // List.of, so count and order both matter.
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launcherStartsTheGame() throws Exception {
        MainActivity activity = launch().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertTrue(logs("QYSDK").contains("initApp com.qk.game.GameApplication"));
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(activity.getIntent().hasExtra("unity"));
        // Exactly one Bootstrap line is expected, and it must be the files directory path.
        assertEquals(List.of(activity.getFilesDir().getPath()), logs("Bootstrap"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        UnityPlayer player = (UnityPlayer) content.getChildAt(0);
        assertTrue(player.isFocused());
        assertSame(activity, UnityPlayer.currentActivity);
        assertSame(activity, CommonUtil.mainActivity);
        // containsAll ignores order and other lines, unlike the List.of comparisons elsewhere.
        assertTrue(logs("QYSDK").containsAll(List.of("onStart", "onResume")));
    }
}
