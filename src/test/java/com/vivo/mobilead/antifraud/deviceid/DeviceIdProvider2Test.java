/*
 * Checks DeviceIdProvider2 at two points. After init, an ID passed to saveId comes back from
 * getHashId. A fresh instance built through its private constructor, without init, writes empty
 * strings as the hash ID and the first available ID into an IdSink.
 */
package com.vivo.mobilead.antifraud.deviceid;

import static org.junit.Assert.assertEquals;

import com.vivo.mobilead.antifraud.report.AppContextHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdProvider2Test {

    @Test
    public void savedServerIdIsReadBackAsTheHashId() {
        // Set before init so the provider can reach the application context through the holder.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        DeviceIdProvider2 provider = DeviceIdProvider2.getInstance();
        provider.init("guid", "seed");

        provider.saveId("server-id");

        assertEquals("server-id", provider.getHashId());
    }

    @Test
    public void populatingBeforeInitGivesEmptyIds() throws Exception {
        // The private constructor yields an instance that init has never run on.
        Constructor<DeviceIdProvider2> constructor = DeviceIdProvider2.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        final Map<String, Object> ids = new HashMap<>();
        // A dynamic proxy records each sink call as method name mapped to its first argument, so
        // the test needs no IdSink class of its own.
        IdSink sink = (IdSink) Proxy.newProxyInstance(IdSink.class.getClassLoader(), new Class<?>[]{IdSink.class},
                (proxy, method, args) -> ids.put(method.getName(), args[0]));

        constructor.newInstance().populate(sink);

        assertEquals("", ids.get("setHashId"));
        assertEquals("", ids.get("setFirstAvailableId"));
    }
}
