/*
 * Checks the emulator gate after launching the game. On the default Robolectric build,
 * Boostrap.CheckSimulator must show no dialog. With a build fingerprint beginning with "generic",
 * it must show a dialog that neither an outside touch nor the back key closes, and whose positive
 * button calls System.exit(0).
 */
package com.q1.TheBigWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.qk.game.ExitTrap;
import com.qk.game.LaunchTest;
import com.qk.game.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

/** The emulator check. */
@RunWith(RobolectricTestRunner.class)
public class EmulatorTest {

    @Test
    public void deviceIsNotAnEmulator() throws Exception {
        MainActivity activity = LaunchTest.launch().get();

        Boostrap.CheckSimulator(activity);

        // Null means CheckSimulator showed no dialog at all on this build.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.CheckIsEmulator());
    }

    @Test
    public void emulatorGetsADialogWhoseButtonEndsTheProcess() throws Exception {
        MainActivity activity = LaunchTest.launch().get();
        // The fingerprint is set after launch, so startup runs on the default build and only the
        // calls below see this value.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");

        assertTrue(activity.CheckIsEmulator());
        Boostrap.CheckSimulator(activity);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("应用不支持模拟器！", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.onBackPressed();
        // Idling runs anything the back press posted to the main looper before the dialog is
        // checked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("back must not close the dialog", dialog.isShowing());
        assertEquals("关闭", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // ExitTrap turns the exit into a returned code, so the test survives the click and can
        // compare it to 0.
        assertEquals(Integer.valueOf(0), ExitTrap.run(() -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }));
    }
}
