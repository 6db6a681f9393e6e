/*
 * Drives the bridge end to end under Robolectric, with the test in the game's place. Each test
 * builds the launcher activity and runs the main looper so that answers the SDK posts there get
 * delivered. It then checks three outputs: events caught by a recording listener, toasts, and log
 * lines under the tags that the SDK and bridge write. create leaves init unanswered. start resumes
 * the activity and idles before attaching the recorder, so init's event is never in the recorded
 * lists. Any call that the SDK answers later needs idle() before its events can be asserted.
 */
package com.quavalin.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Each job of the bridge, started from the launcher activity with the test playing the game. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Parallel lists: index i of both holds the type and data of one event, in arrival order.
     */
    private final List<Integer> eventTypes = new ArrayList<>();
    private final List<JSONObject> eventData = new ArrayList<>();
    private ActivityController<? extends Activity> controller;
    private PlatformSDK sdk;

    /** Starts the activity that the manifest's launcher intent resolves to; init is not yet answered. */
    private void create() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quavalin.cs");
        // Fails early if the manifest's launcher stops resolving to MainActivity, since the tests
        // cast controller.get() to it.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).create();
        sdk = ((MainActivity) controller.get()).platformSDK;
    }

    /** Starts the activity, lets init answer, then listens as the game does. */
    private void start() throws Exception {
        create();
        controller.start().resume().visible();
        // Delivers init's answer to the launcher's logging listener, before the recorder exists.
        idle();
        sdk.setSdkCompletionListener((type, data) -> {
            eventTypes.add(type);
            eventData.add(data);
        });
    }

    private void login() {
        sdk.sdkLogin();
        // Login is answered through the main looper, so without this idle no event would be
        // recorded yet.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static String lastLog(String tag) {
        List<String> messages = logs(tag);
        // With no log under the tag, size() - 1 is -1 and get throws IndexOutOfBoundsException.
        return messages.get(messages.size() - 1);
    }

    private static JSONObject role(String roleId, int action) throws JSONException {
        return new JSONObject().put("roleName", "Hero").put("roleId", roleId).put("gameLv", 12)
                .put("zoneId", "s1").put("zoneName", "Zone 1").put("vipLv", 3).put("action", action)
                .put("roleCTime", 12345L).put("nowTime", 67890L).put("balance", "100")
                .put("guildName", "Guild").put("power", "999");
    }

    /**
     * amount is the string "6" and still reaches the SDK as money=6, so the bridge turns it into a
     * number.
     */
    private static JSONObject order() throws JSONException {
        return new JSONObject().put("productId", "p6").put("roleId", "r1").put("roleName", "Hero")
                .put("extraData", "x").put("cpOrderId", "o1").put("amount", "6")
                .put("productName", "60 diamonds").put("ratio", 10);
    }

    @Test
    public void startInitialisesTheSdk() throws Exception {
        start();
        assertTrue(logs("MainActivity").contains("onSdkEvent: 6 null"));
    }

    @Test
    public void loginSendsTheAccount() throws Exception {
        start();
        login();
        assertEquals(List.of(0), eventTypes);
        JSONObject account = eventData.get(0);
        assertTrue(account.getBoolean("isOk"));
        assertEquals("yl_ch", account.getString("channelName"));
        // uid and player_id come out equal, while token differs from uid, so the token is not just
        // the account id.
        assertEquals(account.getString("uid"), account.getString("player_id"));
        assertNotEquals(account.getString("uid"), account.getString("token"));
        assertTrue(account.getLong("timestamp") > 0);
    }

    @Test
    public void roleReportReachesTheSdk() throws Exception {
        start();
        sdk.subUserInfo(role("r1", 0).toString());
        String report = lastLog("QYManager");
        // action 0 becomes infoType=1, and the integer gameLv 12 arrives as roleLevel=12.
        assertTrue(report, report.startsWith("sdkRoleInfo: RoleInfos{infoType=1, roleId=r1, roleLevel=12"));
        assertTrue(report, report.contains("createRoleTime=12345"));
    }

    @Test
    public void paymentIsHandedToTheSdkAndAnsweredUnpaid() throws Exception {
        start();
        login();
        sdk.sdkPay(order().toString());
        idle();
        assertTrue(logs("QYManager").stream().anyMatch(m -> m.contains("cpOrderId=o1") && m.contains("money=6")));
        // The unpaid answer is logged under the channel name "yl_ch", the same value that the
        // login event carries as channelName.
        assertTrue(logs("yl_ch").contains("onPay: 支付不成功"));
    }

    @Test
    public void logoutSwitchesTheAccount() throws Exception {
        start();
        login();
        sdk.sdkLogout();
        idle();
        // Logout gives event 3 after login's 0, and the pay that follows is refused with the
        // login-first toast, so logout clears the login state.
        assertEquals(List.of(0, 3), eventTypes);
        sdk.sdkPay(order().toString());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backExitsThroughTheSdk() throws Exception {
        start();
        // onBackPressed fires on the key's up event, so both halves are dispatched; idle then
        // delivers the SDK's onExit(0), and the process is killed.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifecycleReachesTheSdk() throws Exception {
        start();
        ShadowLog.clear();
        // restart logs onReStart and then onStart before resume; the earlier start logs were
        // cleared above, so only these remain.
        controller.pause().stop().restart().resume().newIntent(new Intent());
        ((MainActivity) controller.get()).onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(List.of("onPause", "onStop", "onReStart", "onStart", "onResume", "onNewIntent",
                "onActivityResult"), logs("QYManager"));
        controller.pause().stop().destroy();
        // Login after destroy still runs, but no event reaches the recorder.
        login();
        assertEquals(List.of(), eventTypes);
    }

    @Test
    public void refusesLoginBeforeInitAndPayOrLogoutBeforeLogin() throws Exception {
        // Only created, so init is still unanswered and login is refused with the init-first
        // toast.
        create();
        sdk.sdkLogin();
        assertEquals("请先完成初始化", ShadowToast.getTextOfLatestToast());
        // This idle delivers init's answer; logout and pay still fail, because no login has
        // happened.
        idle();
        sdk.sdkLogout();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        sdk.sdkPay(order().toString());
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Three toasts and no "pay" log: a refused pay never reaches the SDK.
        assertTrue(logs("QYManager").stream().noneMatch(m -> m.startsWith("pay")));
    }

    @Test
    public void roleReportMapsActionsAndSkipsMissingRoles() throws Exception {
        start();
        // Traced pairs of action to infoType: 1 gives 2, 2 gives 0, 0 gives 1, and an unlisted 7
        // also gives 1.
        int[] actions = {1, 2, 0, 7};
        int[] types = {2, 0, 1, 1};
        for (int i = 0; i < actions.length; i++) {
            sdk.subUserInfo(role("r1", actions[i]).toString());
            assertTrue(lastLog("QYManager").startsWith("sdkRoleInfo: RoleInfos{infoType=" + types[i] + ","));
        }
        ShadowLog.clear();
        // A roleId of "0" or an empty roleName skips the report entirely, so nothing is logged.
        sdk.subUserInfo(role("0", 0).toString());
        sdk.subUserInfo(role("r1", 0).put("roleName", "").toString());
        assertEquals(List.of(), logs("QYManager"));
    }

    @Test
    public void missingKeysAreLogged() throws Exception {
        start();
        login();
        JSONObject role = role("r1", 0);
        role.remove("power");
        sdk.subUserInfo(role.toString());
        JSONObject order = order();
        order.remove("ratio");
        sdk.sdkPay(order.toString());
        // Each missing key is named in a log under its own tag, and the call never reaches
        // sdkRoleInfo or pay.
        assertTrue(logs("上报信息出错").get(0).contains("power"));
        assertTrue(logs("payError====").get(0).contains("ratio"));
        assertTrue(logs("QYManager").stream().noneMatch(m -> m.startsWith("sdkRoleInfo") || m.startsWith("pay")));
    }
}
