package com.vivo.unionsdk.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.vivo.plugin.aidl.IAccountCallBack;
import com.vivo.plugin.aidl.IPayAndRechargeCallBack;
import com.vivo.sdkplugin.cache.PageCache;
import com.vivo.unionsdk.client.GameSdkClient;
import com.vivo.unionsdk.core.UnionSdkManager;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PluginRemoteConnectorTest {
    private Activity activity;
    private PluginRemoteConnector connector;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new GameSdkClient().initSdk(activity, "app-1", new HashMap<String, String>(), () -> { }, null);
        PageCache.getInstance().init(activity);
        connector = new PluginRemoteConnector(activity, "app-1", 1, 700, status -> { });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    @Test
    public void loginFromServiceAppReachesGameAccountCallback() throws Exception {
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
        shadowOf(Looper.getMainLooper()).idle();

        IAccountCallBack account = field(connector, "accountCallBack");
        account.loginResult("acc-1", "token-1", "Nick");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("acc-1", login[1]);
        assertEquals("Nick", login[2]);
    }

    @Test
    public void rechargeResultReachesGamePayCallback() throws Exception {
        int[] code = {-99};
        String[] transNo = {null};
        Map<String, VivoPayCallback> callbacks = field(UnionSdkManager.getInstance(), "payCallbacks");
        callbacks.put("7", (c, r) -> {
            code[0] = c;
            transNo[0] = r.getTransNo();
        });

        IPayAndRechargeCallBack pay = field(connector, "payCallBack");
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
        account.loginCancel();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(cancelled[0]);
    }
}
