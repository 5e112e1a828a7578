/*
 * Checks that runOnMainThread, called from a worker, posts its task to the main thread ahead of
 * work already queued there with postOnMain.
 */
package app.ad.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainThreadTest {

    @Test
    public void workFromAnotherThreadRunsOnTheMainThreadAheadOfQueuedWork() throws Exception {
        final List<String> ran = new ArrayList<>();
        final Thread main = Thread.currentThread();
        // With the looper paused, posted tasks wait in the queue, so their run order can be
        // inspected after idling.
        ShadowLooper.pauseMainLooper();
        MainThread.postOnMain(new Runnable() {
            @Override
            public void run() {
                ran.add("queued");
            }
        });
        final boolean[] posted = new boolean[1];
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                posted[0] = MainThread.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ran.add(Thread.currentThread() == main ? "urgent on main" : "urgent elsewhere");
                    }
                });
            }
        });
        worker.start();
        // join guarantees the worker has posted before the asserts read posted.
        worker.join();
        assertTrue(posted[0]);
        // Nothing has run yet: the worker's task was posted, not run inline.
        assertTrue(ran.isEmpty());

        ShadowLooper.idleMainLooper();

        assertEquals("urgent on main", ran.get(0));
        // The urgent task jumped ahead of the earlier queued one.
        assertEquals("queued", ran.get(1));
    }
}
