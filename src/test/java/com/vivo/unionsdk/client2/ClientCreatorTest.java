/*
 * Checks that ClientCreator.requestClient, run after SyncManager is initialised with the app,
 * hands back the built-in GameSdkClient with flag 1 when no plugin module is present. The result
 * arrives through a listener, so the test waits on a latch for up to five seconds.
 */
package com.vivo.unionsdk.client2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vivo.unionsdk.cache.SyncManager;
import com.vivo.unionsdk.client.GameSdkClient;
import com.vivo.unionsdk.open.shared.ISdkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ClientCreatorTest {

    // As InitManager.init does: the synced config first, then the client; no plugin module is offered, so the built-in client is made.
    @Test
    public void withoutPluginTheBuiltInClientIsMade() throws Exception {
        AtomicReference<ISdkClient> client = new AtomicReference<>();
        AtomicInteger code = new AtomicInteger(-1);
        // The listener may run on another thread, so the latch and the atomic holders make its
        // results visible to the test thread.
        CountDownLatch ready = new CountDownLatch(1);
        SyncManager.getInstance().init(RuntimeEnvironment.getApplication());

        new ClientCreator().requestClient(RuntimeEnvironment.getApplication(), (c, flag) -> {
            client.set(c);
            code.set(flag);
            ready.countDown();
        }, 1);

        assertTrue(ready.await(5, TimeUnit.SECONDS));
        assertTrue(client.get() instanceof GameSdkClient);
        // Flag 1 is the value the listener reports alongside the built-in client.
        assertEquals(1, code.get());
    }
}
