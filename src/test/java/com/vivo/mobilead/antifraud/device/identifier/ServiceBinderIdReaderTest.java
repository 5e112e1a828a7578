/*
 * Checks that both binder-based ID readers release their service connection. Robolectric connects
 * any bindService call straight to a local Binder whose onTransact fills in the reply parcel. Each
 * test asserts the ID taken from the reply and that no bound connections remain afterwards.
 */
package com.vivo.mobilead.antifraud.device.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ServiceBinderIdReaderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowApplication serviceAnswering(Binder service) {
        ShadowApplication shadowApp = shadowOf(app);
        // bindService then calls onServiceConnected during the call itself, so the reader gets the
        // binder without a looper pass.
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true);
        // The component name is only what the shadow hands to onServiceConnected; the binder
        // answers every transaction code.
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName("vendor", "IdService"), service);
        return shadowApp;
    }

    @Test
    public void theServiceIsUnboundOnceTheIdIsRead() {
        ShadowApplication shadowApp = serviceAnswering(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // A no-exception header followed by the string is the reply layout that a reader
                // using readException and then readString expects.
                reply.writeNoException();
                reply.writeString("device-id");
                return true;
            }
        });

        assertEquals("device-id", new ServiceBinderIdReader(app).getDeviceId());
        // An empty list means unbindService was called for the connection made while reading.
        assertTrue(shadowApp.getBoundServiceConnections().isEmpty());
    }

    @Test
    public void theFetcherUnbindsTheServiceWhenItAnswersWithAnError() {
        ShadowApplication shadowApp = serviceAnswering(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // An error status in the reply is rethrown by readException on the reading side.
                reply.writeException(new SecurityException("not allowed"));
                return true;
            }
        });

        // The error yields an empty ID, and the connection is still unbound.
        assertEquals("", new ServiceIdFetcher(app).fetchId());
        assertTrue(shadowApp.getBoundServiceConnections().isEmpty());
    }
}
