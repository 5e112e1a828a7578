package com.vivo.mobilead.antifraud.deviceid;

import static org.junit.Assert.assertEquals;

import com.vivo.mobilead.antifraud.report.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdProvider2Test {

    @Test
    public void savedServerIdIsReadBackAsTheHashId() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        DeviceIdProvider2 provider = DeviceIdProvider2.getInstance();
        provider.init("guid", "seed");

        provider.saveId("server-id");

        assertEquals("server-id", provider.getHashId());
    }
}
