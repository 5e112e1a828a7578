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
public class ServiceIdFetcherTest {

    @Test
    public void theServiceIsUnboundWhenItAnswersWithAnError() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true);
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName("vendor", "IdService"), new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeException(new SecurityException("not allowed"));
                return true;
            }
        });

        assertEquals("", new ServiceIdFetcher(app).fetchId());
        assertTrue(shadowApp.getBoundServiceConnections().isEmpty());
    }
}
