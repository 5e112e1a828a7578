/*
 * Checks that a post made from inside a task already running on BackgroundPoster's thread runs the
 * new task inline, before the caller's next statement, instead of queueing it behind the caller.
 */
package com.vivo.ic.dm.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundPosterTest {

    @Test
    public void postFromTheBackgroundThreadRunsInline() throws Exception {
        // A copy-on-write list, because entries are added on the background thread and read on the
        // test thread.
        final List<String> order = new CopyOnWriteArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        BackgroundPoster.post(new Runnable() {
            @Override
            public void run() {
                BackgroundPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        order.add("inner");
                    }
                });
                order.add("outer");
                done.countDown();
            }
        });

        // The latch holds the test thread until the outer task ends, so both entries are in place
        // before the order is read.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // inner ahead of outer shows the nested post ran synchronously; a queued post would only
        // have run after outer was added.
        assertEquals("inner", order.get(0));
        assertEquals("outer", order.get(1));
    }
}
