/*
 * Tests how the activity relays QYManager results to Unity, read back as "SDK.method(arg)" lines
 * under the Unity log tag. QYManager is one shared instance that answers each call synchronously
 * through the listener. Its account and pay flags are reset before every launch. A logout result
 * that arrives before setUnityGameObjectName is dropped, while the init result is held and sent
 * once the name is set. Each test makes a request, idles the main looper, then compares the log.
 */
package com.qk.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.CallbackInfo;
import com.qk.game.ExitTrap;
import com.qk.game.LaunchTest;
import com.qk.game.MainActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** The QY channel SDK as Unity calls it through the activity. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSdkTest {
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        // The singleton outlives each test, so a previous test's account or paid flag would
        // otherwise leak in.
        QYManager.getInstace().setAccount(null);
        QYManager.getInstace().setPaid(false);
        activity = LaunchTest.launch().get();
        // Clearing drops the launch's own lines, leaving only what each test causes.
        ShadowLog.clear();
    }

    /**
     * Requests are followed by this so anything they posted to the main looper has run before the
     * log is read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Names the GameObject, inits the SDK and clears the log. */
    private void ready() {
        activity.setUnityGameObjectName("SDK");
        activity.requestInit();
        idle();
        ShadowLog.clear();
    }

    private static List<String> unity() {
        return LaunchTest.logs("Unity");
    }

    @Test
    public void initResultIsReplayedOnceWhenTheNameComesLater() {
        activity.requestInit();
        idle();
        // With no GameObject name set, the init result must not be sent yet.
        assertEquals(List.of(), unity());
        activity.setUnityGameObjectName("SDK");
        // The repeated name must not resend; the one-element list proves the replay happens once.
        activity.setUnityGameObjectName("SDK");
        assertEquals(List.of("SDK.onInitSuccess({})"), unity());

        ShadowLog.clear();
        // Once named, a new init result goes out at once rather than being held.
        activity.requestInit();
        idle();
        assertEquals(List.of("SDK.onInitSuccess({})"), unity());
    }

    @Test
    public void initFailureIsReplayedWithItsMessage() {
        ((QuickUnityPlayerproxyActivity) activity).mListener.onInit(1);
        activity.setUnityGameObjectName("SDK");
        activity.setUnityGameObjectName("SDK");

        // A nonzero init code must give onInitFailed with a JSON msg, replayed once when the name
        // arrives.
        assertEquals(List.of("SDK.onInitFailed({\"msg\":\"初始化失败\"})"), unity());
    }

    @Test
    public void messagesBeforeTheGameObjectAreDropped() {
        activity.requestInit();
        idle();
        // This logout result arrives before any name and must not be kept for later.
        activity.requestLogout();
        idle();
        activity.setUnityGameObjectName("SDK");

        assertEquals(List.of("SDK.onInitSuccess({})"), unity());
    }

    @Test
    public void loginSendsTheAccountOrACancel() throws Exception {
        ready();
        activity.requestLogin();
        idle();
        // With no account, QYManager reports status -1, which must arrive as a cancel failure.
        assertEquals(List.of("SDK.onLoginFailed({\"msg\":\"cancel\"})"), unity());

        CallbackInfo account = new CallbackInfo();
        account.platformId = "qy";
        account.userId = "42";
        account.sign = "token";
        account.timestamp = "1700000000";
        QYManager.getInstace().setAccount(account);
        ShadowLog.clear();
        activity.requestLogin();
        idle();
        String message = unity().get(0);
        assertTrue(message.startsWith("SDK.onLoginSuccess("));
        JSONObject json = new JSONObject(message.substring("SDK.onLoginSuccess(".length(), message.length() - 1));
        assertEquals("qy", json.getString("platformId"));
        // platformUserId was left null on the account and must arrive as an empty string; sign
        // must arrive as userToken.
        assertEquals("", json.getString("platformUserId"));
        assertEquals("42", json.getString("userId"));
        assertEquals("token", json.getString("userToken"));
        assertEquals("1700000000", json.getString("timestamp"));
        assertEquals("success", json.getString("msg"));
    }

    @Test
    public void logoutSendsSuccess() {
        ready();
        activity.requestLogout();
        idle();

        // Logout sends a bare word, not JSON.
        assertEquals(List.of("SDK.onLogoutSuccess(success)"), unity());
    }

    private void pay(String money) {
        // Each position gets a distinct value, so the order regex shows which arguments are used.
        // Only the first, second, seventh, eighth, thirteenth and fourteenth appear; the s-named
        // ones go nowhere.
        activity.requestPay("p1", "gems", "s2", "s3", "s4", "s5", "cb", money, "s8", "s9", "s10", "s11",
                "hero", "r13", "s14", "s15", "s16", "s17", "s18");
        idle();
    }

    @Test
    public void payMapsTheOrderAndSendsTheResult() {
        ready();
        pay("600");
        String order = LaunchTest.logs("QYSDK").get(0);
        // cpOrderId is generated digits. payType 1, moreCharge 0, rate 10, gameGold and exStr ext
        // are fixed by the activity, not taken from the arguments.
        assertTrue(order, order.matches("pay cpOrderId=\\d+, roleId=r13, roleName=hero, callBackStr=cb, productId=p1, "
                + "productName=gems, money=600, payType=1, moreCharge=0, rate=10, gameGold=魔晶, exStr=ext"));
        // Pay fails unless setPaid(true), and both pay results carry no argument.
        assertEquals(List.of("SDK.onPayFailed()"), unity());

        QYManager.getInstace().setPaid(true);
        ShadowLog.clear();
        pay("600");
        assertEquals(List.of("SDK.onPaySuccess()"), unity());

        ShadowLog.clear();
        // Money must parse as an int: "6.5" throws NumberFormatException.
        assertThrows(NumberFormatException.class, () -> pay("6.5"));
        idle();
        // An empty QYSDK log, even after idling, proves QYManager.pay was never reached.
        assertEquals(List.of(), LaunchTest.logs("QYSDK"));
    }

    @Test
    public void roleInfoIsMapped() {
        ready();
        // Role arguments are also distinct per position, so the regex below pins each mapping.
        activity.requestUpdateRole("s0", "server", "hero", "r3", "100", "s5", "7", "s7", "s8", "s9", "s10", "s11",
                "s12", "s13", "s14", "guild", "s16", 2);
        idle();

        String role = LaunchTest.logs("QYSDK").get(0);
        // roleLevel comes from the seventh argument, balance from the fifth, partyName from the
        // sixteenth, and infoType from the trailing int. Both times are generated digits.
        assertTrue(role, role.matches("sdkRoleInfo infoType=2, serverId=s0, serverName=server, roleId=r3, roleName=hero, "
                + "roleLevel=7, balance=100, partyName=guild, createRoleTime=\\d+, roleUpLevelTime=\\d+"));
    }

    @Test
    public void exitAndTheBackKeyEndTheGame() {
        // ShadowProcess records killProcess instead of ending the test JVM, so the pid is read
        // first and checked with wasKilled.
        int pid = Process.myPid();
        ready();
        activity.requestExit();
        idle();
        assertEquals(List.of("SDK.onExitSuccess(success)"), unity());
        assertTrue(LaunchTest.logs("QYSDK").contains("sdkDestroy"));
        assertTrue(ShadowProcess.wasKilled(pid));

        // Resetting the kill record means the back-key check proves its own kill.
        ShadowProcess.clearKilledProcesses();
        ShadowLog.clear();
        activity.onBackPressed();
        // The back key must both finish the activity and send the same exit result as requestExit.
        assertTrue(activity.isFinishing());
        assertEquals(List.of("SDK.onExitSuccess(success)"), unity());
        assertTrue(ShadowProcess.wasKilled(pid));

        // exitGame must call System.exit(0), which ExitTrap catches.
        assertEquals(Integer.valueOf(0), ExitTrap.run(activity::exitGame));
    }

    /**
     * Each call shows a new privacy dialog; getLatestAlertDialog returns that newest one to
     * answer.
     */
    private void answerPrivacy(int button) {
        activity.showPrivace();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void privacyAnswersReachUnity() {
        ready();
        answerPrivacy(DialogInterface.BUTTON_POSITIVE);
        answerPrivacy(DialogInterface.BUTTON_NEGATIVE);

        // Agree and refuse each reach Unity once, in the order answered.
        assertEquals(List.of("SDK.onPrivaceAgree(agree)", "SDK.onPrivaceRefuse(refuse)"), unity());
    }

    @Test
    public void channelQueriesAnswerAsWritten() {
        assertEquals("qy", activity.getChannelName());
        assertFalse(activity.isFuncSupport(1));
        assertFalse(activity.isChannelHasExitDialog());
        assertEquals("", activity.getConfigValue("any"));
        assertEquals("", activity.getProductCode());
        assertNull(activity.getUserId_2());
    }
}
