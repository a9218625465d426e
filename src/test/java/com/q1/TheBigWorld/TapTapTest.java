/*
 * Tests CommonUtil's TapTap calls, reading results from the Robolectric log and shadows. Init must
 * log the client id exactly once. Share must log a ThirdSDK.OnSDKMessage line under the Unity tag
 * for each of three outcomes, depending on state the test sets in order: no TapTap package, then
 * the package installed, then checkActivities(true) so that starting the intent fails. Update must
 * end the process only when forced.
 */
package com.q1.TheBigWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.qk.game.ExitTrap;
import com.qk.game.LaunchTest;
import com.qk.game.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** TapTap init, share and update, as Unity calls them. */
@RunWith(RobolectricTestRunner.class)
public class TapTapTest {

    /**
     * Registering com.taptap lets the share's getPackageInfo lookup succeed instead of throwing
     * NameNotFoundException.
     */
    private static void installTapTap(MainActivity activity) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.taptap";
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * This is the newest message logged under the Unity tag; with none logged, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static String lastThirdSdkMessage() {
        List<String> messages = LaunchTest.logs("Unity");
        return messages.get(messages.size() - 1);
    }

    @Test
    public void initHandsTheOptionsToTapTap() throws Exception {
        LaunchTest.launch();

        CommonUtil.TapTapInit();

        assertEquals(List.of("init clientId=YOUR_TAPTAP_CLIENT_ID"), LaunchTest.logs("TapTapSdk"));
    }

    @Test
    public void shareReportsNotInstalledSharedAndFailed() throws Exception {
        MainActivity activity = LaunchTest.launch().get();

        // No package is installed yet, so the lookup fails and no activity is started.
        CommonUtil.TaptapShare("title", "contents", "1", "2", "a#b");
        assertEquals("ThirdSDK.OnSDKMessage(TapTapShare_NotInstall)", lastThirdSdkMessage());

        installTapTap(activity);
        CommonUtil.TaptapShare("title", "contents", "1", "2", "a#b");
        assertEquals("ThirdSDK.OnSDKMessage(TapTapShare_OK)", lastThirdSdkMessage());
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.taptap", sent.getPackage());
        assertEquals("title", sent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("contents", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("1", sent.getStringExtra("com.taptap.sdk.share.HASHTAG_IDS"));
        assertEquals("2", sent.getStringExtra("com.taptap.sdk.share.GROUP_LABEL_ID"));
        // The last argument "a#b" is expected as two footer URIs, split at '#'.
        assertEquals(List.of(Uri.parse("a"), Uri.parse("b")), sent.getParcelableArrayListExtra("com.taptap.sdk.share.FOOTER_IMAGE_URLS", Uri.class));

        // A null image list must leave the footer extra off the intent altogether, not set it to
        // an empty list.
        CommonUtil.TaptapShare("title", "contents", "1", "2", null);
        assertFalse(shadowOf(activity).getNextStartedActivity().hasExtra("com.taptap.sdk.share.FOOTER_IMAGE_URLS"));

        // With checkActivities(true), startActivity throws when nothing resolves the intent, and
        // the installed package has no activities. The share catches that RuntimeException and
        // returns -2.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        CommonUtil.TaptapShare("title", "contents", "1", "2", null);
        assertEquals("ThirdSDK.OnSDKMessage(TapTapShare_Failed)", lastThirdSdkMessage());
    }

    /**
     * This returns the code the negative button passes to System.exit, or null when cancelling
     * does not exit.
     */
    private static Integer cancelUpdate(boolean isForce) {
        CommonUtil.TaptapUpdate(isForce);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return ExitTrap.run(() -> {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
    }

    @Test
    public void cancellingAnUpdateEndsTheProcessOnlyWhenForced() throws Exception {
        LaunchTest.launch();

        // Each call shows a new dialog and cancelUpdate answers the newest one, so the two calls
        // stay independent.
        assertNull(cancelUpdate(false));
        assertEquals(Integer.valueOf(0), cancelUpdate(true));
    }
}
