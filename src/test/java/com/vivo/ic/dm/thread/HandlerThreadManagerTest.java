/*
 * Exercises HandlerThreadManager's named handler threads. The first test blocks the worker thread
 * so later posts queue up behind it. It then shows that a second postWhat with the same what code
 * leaves only itself pending, and that posts run in order on a thread named after the key. The
 * second test catches the idle thread in the middle of quitting and posts to it while holding the
 * manager's monitor. It checks that a post racing that quit still runs.
 */
package com.vivo.ic.dm.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class HandlerThreadManagerTest {

    @Test
    public void postRunsOnTheNamedThreadAndPostWhatReplacesThePendingMessage() throws Exception {
        HandlerThreadManager manager = HandlerThreadManager.getInstance();
        final List<String> ran = new CopyOnWriteArrayList<>();
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(1);

        // Keeps the worker busy until release is counted down, so every post that follows waits in
        // the queue instead of running at once.
        manager.post2(new Runnable() {
            @Override
            public void run() {
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
        }, "worker");
        manager.postWhat(new Runnable() {
            @Override
            public void run() {
                ran.add("first");
            }
        }, "worker", 7);
        // Same thread name and what code 7 as the pending first task, so this post replaces it;
        // the task records its thread's name to show where it ran.
        manager.postWhat(new Runnable() {
            @Override
            public void run() {
                ran.add(Thread.currentThread().getName());
            }
        }, "worker", 7);
        // Queued after the postWhat task on the same looper, so by the time done is counted down
        // the replacement has already run.
        manager.post2(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        }, "worker");
        release.countDown();

        assertTrue(done.await(5, TimeUnit.SECONDS));
        // One entry means the first postWhat task was dropped rather than run.
        assertEquals(1, ran.size());
        assertEquals("worker", ran.get(0));
    }

    @Test
    public void aPostThatMeetsTheIdleQuitStillRuns() throws Exception {
        HandlerThreadManager manager = HandlerThreadManager.getInstance();
        final Thread[] idle = new Thread[1];
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch ran = new CountDownLatch(1);
        manager.post2(new Runnable() {
            @Override
            public void run() {
                idle[0] = Thread.currentThread();
                started.countDown();
            }
        }, "idle");
        // Waits until the idle thread has run a task, so idle[0] holds that thread.
        assertTrue(started.await(5, TimeUnit.SECONDS));

        // holding the manager stops the idle quit inside removeHandler, after the lookup of the post below
        synchronized (manager) {
            long deadline = System.currentTimeMillis() + 5000;
            // Each pass moves the fake clock on by 11 seconds to bring on the idle quit. The loop
            // stops once the idle thread blocks on the manager's monitor, or after five seconds of
            // real time.
            while (idle[0].getState() != Thread.State.BLOCKED && System.currentTimeMillis() < deadline) {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
                Thread.sleep(10);
            }
            // Posted while the idle thread is stuck partway through quitting; the assertion below
            // requires that it still runs.
            manager.post2(new Runnable() {
                @Override
                public void run() {
                    ran.countDown();
                }
            }, "idle");
        }

        // Leaving the synchronized block releases the monitor, so the quit can finish; the latch
        // then shows that the racing post was not lost.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
