/*
 * Checks that ThreadManager.post runs each task on the thread of the slot it was posted to. The
 * slot is read with currentSlot from inside the task, for slots 1, 2, 4, 6 and 7. The @After hook
 * quits all the threads so none carry into the next test.
 */
package com.vivo.mobilead.antifraud.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ThreadManagerTest {

    @After
    public void quit() {
        ThreadManager.quitAll();
    }

    @Test
    public void aTaskPostedToASlotRunsOnThatSlotsThread() throws Exception {
        final ThreadManager manager = ThreadManager.getInstance();
        for (final int slot : new int[]{1, 2, 4, 6, 7}) {
            // -1 stands for "not run yet" and is not one of the slots tried.
            final AtomicInteger ranOn = new AtomicInteger(-1);
            final CountDownLatch done = new CountDownLatch(1);
            manager.post(new Runnable() {
                @Override
                public void run() {
                    ranOn.set(manager.currentSlot());
                    done.countDown();
                }
            }, slot);

            // The task runs on another thread, so the check waits for it before reading the slot.
            assertTrue(done.await(5, TimeUnit.SECONDS));
            assertEquals(slot, ranOn.get());
        }
    }
}
