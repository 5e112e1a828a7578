/*
 * Runs the real-name call handler against a Robolectric activity with no account server to answer,
 * waits for the SDK call's callback, and checks that the map it hands back carries no "true"
 * value.
 */
package com.vivo.unionsdk.realname.handler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vivo.unionsdk.client.UnionSdkImpl;
import com.vivo.unionsdk.core.SessionConfig;
import com.vivo.unionsdk.open.template.SdkCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RealNameCallHandlerTest {

    // The account server isn't there, so the lookup fails, and the call must not report success.
    @Test
    public void failedLookupIsNotReportedAsSuccess() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // update(true, 1) is called before the call is built, so the handler already sees privacy
        // as agreed when it runs.
        SessionConfig.getInstance().update(true, 1); // privacy agreed: requests may go out
        // The callback may run on a thread other than the test's, so the result goes through an
        // AtomicReference, and a latch counted down once lets the test wait for it.
        AtomicReference<Map<String, String>> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        SdkCall call = SdkCall.newCall("realName").withContext(activity).setCallback(r -> {
            result.set(r);
            done.countDown();
        });

        new RealNameCallHandler().handle(new UnionSdkImpl(), call);

        // Waits at most five seconds, so a callback that never comes fails here instead of hanging
        // the run.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Any value equal to "true" counts as a reported success, whatever key it sits under in
        // the result map.
        assertFalse(result.get().containsValue("true"));
    }
}
