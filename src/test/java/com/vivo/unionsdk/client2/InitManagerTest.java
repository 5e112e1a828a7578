package com.vivo.unionsdk.client2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.vivo.unionsdk.cache.SyncManager;
import com.vivo.unionsdk.dynamic.stability.StabilityRecorder;
import com.vivo.unionsdk.open.VivoConfigInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitManagerTest {

    // A call the game makes on the proxy before the client is loaded is queued and delivered once the client is up.
    // InitManager.init itself stops on its interface-name check (hidden names), so the load is started as init starts it.
    @Test
    public void callBeforeClientLoadsIsDeliveredAfterLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int[] status = {0};
        InitManager.getInstance().getProxyClient().queryVibrateStatus(s -> status[0] = s);

        SyncManager.getInstance().init(app);
        ClientCreator creator = new ClientCreator();
        creator.requestClient(app, new ClientLoadListener(InitManager.getInstance(), creator,
                new StabilityRecorder.StabilityRecord(), System.currentTimeMillis(), app, "app-1", new VivoConfigInfo()), 1);
        for (int i = 0; i < 500 && status[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // the service app isn't there, so the client answers "not ready"
        assertEquals(1, status[0]);
    }
}
