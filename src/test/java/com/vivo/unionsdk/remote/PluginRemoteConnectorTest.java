/*
 * Drives the plugin remote connector under Robolectric by using reflection to read its private
 * callback and connection fields, then calling them as the service app would. Setup initialises
 * the SDK client and page cache, then builds the connector and drains the main looper so anything
 * posted during construction has run. The callback tests register game-side listeners with the SDK
 * manager, fire the service-side callback, drain the looper again and check what arrived. The
 * connection tests hand a local binder to the shadow application's bindService, then check either
 * the CommandClient log lines or the list of unbound connections.
 */
package com.vivo.unionsdk.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.plugin.aidl.IAccountCallBack;
import com.vivo.plugin.aidl.IClient;
import com.vivo.plugin.aidl.IPayAndRechargeCallBack;
import com.vivo.plugin.aidl.ISinglePayCallBack;
import com.vivo.sdkplugin.cache.PageCache;
import com.vivo.unionsdk.cmd.SendChannelInfoCommand;
import com.vivo.unionsdk.client.GameSdkClient;
import com.vivo.unionsdk.core.PluginAuthenticator;
import com.vivo.unionsdk.core.UnionSdkManager;
import com.vivo.unionsdk.dynamic.client.internal.DynamicClient;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PluginRemoteConnectorTest {
    private Activity activity;
    private PluginRemoteConnector connector;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Uses app id "app-1", the same id passed to the connector below and to the authenticator
        // in the command-channel test.
        new GameSdkClient().initSdk(activity, "app-1", new HashMap<String, String>(), () -> { }, null);
        PageCache.getInstance().init(activity);
        connector = new PluginRemoteConnector(activity, "app-1", 1, 700, status -> { });
        // Robolectric's main looper runs posted work only when idled, so each test starts after
        // everything queued during setup has finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a private field with reflection. getDeclaredField looks only at the owner's own class,
     * not its superclasses, so the field must be declared there. The cast to T is unchecked, so a
     * wrong target type fails with ClassCastException at the caller's assignment.
     */
    private static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    @Test
    public void loginFromServiceAppReachesGameAccountCallback() throws Exception {
        // Slots 0 to 2 collect name, openId and authToken in the order the callback receives them.
        String[] login = new String[3];
        UnionSdkManager.getInstance().addAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String authToken) {
                login[0] = name;
                login[1] = openId;
                login[2] = authToken;
            }

            @Override
            public void onVivoAccountLogout(int code) {
            }

            @Override
            public void onVivoAccountLoginCancel() {
            }
        });
        // Drained so that anything the registration posted to the main thread runs before the
        // login is fired.
        shadowOf(Looper.getMainLooper()).idle();

        IAccountCallBack account = field(connector, "accountCallBack");
        // The arguments are account id, token and nick. The asserts expect "acc-1" as openId and
        // "Nick" as authToken, so the connector must reorder them on the way to the game callback,
        // and the token is not checked.
        account.loginResult("acc-1", "token-1", "Nick");
        // Delivery to the game callback is expected through the main looper, so the looper must be
        // idled before asserting.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("acc-1", login[1]);
        assertEquals("Nick", login[2]);
    }

    @Test
    public void rechargeResultReachesGamePayCallback() throws Exception {
        // The sentinels -99 and null show that the pay callback never ran.
        int[] code = {-99};
        String[] transNo = {null};
        // The callback is placed straight into the manager's payCallbacks map under key "7", the
        // same order key passed to rechargeResult, so the result is looked up by that key.
        Map<String, VivoPayCallback> callbacks = field(UnionSdkManager.getInstance(), "payCallbacks");
        callbacks.put("7", (c, r) -> {
            code[0] = c;
            transNo[0] = r.getTransNo();
        });

        IPayAndRechargeCallBack pay = field(connector, "payCallBack");
        // Traced through the asserts, the string "12" must arrive as result code 12, and the order
        // key "7" must come back as the transaction number.
        pay.rechargeResult("7", false, "12", null, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(12, code[0]);
        assertEquals("7", transNo[0]);
    }

    @Test
    public void loginCancelFromServiceAppReachesGameAccountCallback() throws Exception {
        boolean[] cancelled = {false};
        UnionSdkManager.getInstance().addAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String authToken) {
            }

            @Override
            public void onVivoAccountLogout(int code) {
            }

            @Override
            public void onVivoAccountLoginCancel() {
                cancelled[0] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        IAccountCallBack account = field(connector, "accountCallBack");
        // loginCancel takes no arguments; the flag shows only that it reached
        // onVivoAccountLoginCancel.
        account.loginCancel();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(cancelled[0]);
    }

    // A command queued while the service app was gone goes out once on reconnecting, not again on a later reconnect.
    @Test
    public void queuedCommandIsSentOnceAfterReconnecting() throws Exception {
        ComponentName name = new ComponentName("svc", "svc.Service");
        IBinder service = new LocalService();
        // From now on, bindService calls on the shadow application connect to this component name
        // and the local binder.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(name, service);
        ServiceConnection connection = field(connector, "serviceConnection");
        SendChannelInfoCommand command = new SendChannelInfoCommand();
        command.setParams("queued-1");
        // Clears earlier log lines so that the count below sees only this test's sends.
        ShadowLog.clear();

        // The service is reported gone before the command is sent, so the send finds no live
        // service and the command waits in the queue.
        connection.onServiceDisconnected(name);
        connector.sendCommand(command);
        shadowOf(Looper.getMainLooper()).idle();
        // A second disconnect comes before the reconnect. The single expected log line shows that
        // the queue is flushed once, on the connect that follows, and is neither dropped nor sent
        // twice.
        connection.onServiceDisconnected(name);
        connection.onServiceConnected(name, service);

        // Counts the CommandClient log lines that mention the command's params. A count of 0 means
        // the command was never sent, and 2 means it was sent twice.
        assertEquals(1, ShadowLog.getLogsForTag("CommandClient").stream().filter(l -> l.msg.contains("queued-1")).count());
    }

    // A session that is cancelled for a new one lets go of its service binding, so the old connection gets no more events.
    @Test
    public void aCancelledSessionUnbindsItsServiceConnection() throws Exception {
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("svc", "svc.Service"), new LocalService());
        // The connection is read before start, so the assert below requires the connector to bind
        // and unbind with this same ServiceConnection object.
        ServiceConnection connection = field(connector, "serviceConnection");
        connector.start();
        // idleFor advances the main looper's clock by 100 ms and runs work that falls due in that
        // span, so a delayed bind has happened before cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        connector.cancel();

        assertTrue(shadowOf(activity.getApplication()).getUnboundServiceConnections().contains(connection));
    }

    // With the plugin installed but no session connected yet, a command goes out on the command channel.
    @Test
    public void commandWithoutConnectedPluginGoesToTheCommandChannel() throws Exception {
        // Forces the private available flag on the DynamicClient singleton to true, so the plugin
        // counts as present without a real one.
        Field available = DynamicClient.class.getDeclaredField("available");
        available.setAccessible(true);
        available.set(DynamicClient.getInstance(), true);
        SendChannelInfoCommand command = new SendChannelInfoCommand();
        command.setParams("unconnected-1");
        ShadowLog.clear();
        try {
            // The command is sent through the authenticator rather than the connector, with app id
            // "app-1", and no session has connected in this test.
            PluginAuthenticator.getInstance().sendCommand("app-1", command);
        } finally {
            // Resets the flag even when the send throws. DynamicClient is a shared singleton, so a
            // leaked true would reach later tests in the same process.
            available.set(DynamicClient.getInstance(), false);
        }

        assertEquals(1, ShadowLog.getLogsForTag("CommandClient").stream().filter(l -> l.msg.contains("unconnected-1")).count());
    }

    /**
     * A binder that accepts every service call and does nothing. attachInterface registers this
     * object under the interface's class name, so a queryLocalInterface with that name returns it
     * directly rather than a parcel proxy.
     */
    private static class LocalService extends ExecuteServiceAIDL.Stub {
        LocalService() {
            attachInterface(this, ExecuteServiceAIDL.class.getName());
        }

        @Override
        public void registerCallBack(String pkg, IAccountCallBack account, IPayAndRechargeCallBack pay, int orientation, ISinglePayCallBack singlePay) {
        }

        @Override
        public void registerClient(IClient client, String pkg, String appId, int type, int version) {
        }

        @Override
        public void registerProcessDeath(IBinder token, String pkg) {
        }

        @Override
        public void doCommand(int key, String args, String pkg, int version) {
        }

        @Override
        public boolean checkApkAbility(String feature, String arg1, String arg2) {
            // Reports every feature as unsupported.
            return false;
        }
    }
}
