/*
 * Gives the shadow application a plain Binder as its bound service, then calls
 * DeviceIdClient.getId on a worker thread. The main looper is pumped until the future completes,
 * so that the bind callbacks can be delivered while the worker waits.
 */
package org.dranetix.ipc.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdClientTest {

    // The identifier service answers the asked supplier; getId binds it off the main thread and hands back its answer.
    @Test
    public void getIdReturnsTheBoundServicesAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The token check and the two skipped strings must match what the client writes
                // before the supplier; a token mismatch makes enforceInterface throw.
                data.enforceInterface("");
                data.readString();
                data.readString();
                String supplier = data.readString();
                // writeNoException goes first so that the client's exception check finds no error
                // before the answer.
                reply.writeNoException();
                reply.writeString("id-for-" + supplier);
                return true;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("", ""), service);

        ExecutorService worker = Executors.newSingleThreadExecutor();
        // getId runs off the main thread because it waits for the bind, and the bind can only
        // complete on the main looper.
        Future<String> id = worker.submit(() -> new DeviceIdClient(null).getId(app, "OAID"));
        // Robolectric runs the main looper only when it is idled, so the test thread pumps it
        // every 10 ms until the worker finishes. Without this, the bind would never complete.
        while (!id.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        worker.shutdown();

        // "OAID" travels through the stub's supplier read into its reply, which gives
        // "id-for-OAID".
        assertEquals("id-for-OAID", id.get());
    }
}
