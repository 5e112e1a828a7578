package com.vivo.unionsdk.client2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vivo.unionsdk.open.VivoConfigInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitManagerTest {

    // A call the game makes before the client is loaded is queued and delivered once the client is up.
    @Test
    public void callBeforeClientLoadsIsDeliveredAfterInit() throws Exception {
        int[] status = {0};
        InitManager.getInstance().getProxyClient().queryVibrateStatus(s -> status[0] = s);

        InitManager.getInstance().init(RuntimeEnvironment.getApplication(), "app-1", new VivoConfigInfo());
        for (int i = 0; i < 500 && status[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // the service app isn't there, so the client answers "not ready"
        assertEquals(1, status[0]);
    }
}
