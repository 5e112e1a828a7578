/*
 * Checks how channel info stored in PackageStore is used. A cached channel marked as a failed
 * report goes straight back to the game through GameSdkClient.getChannelInfo. ChannelInfoManager
 * reads the channel again on a request that follows one which found it empty.
 */
package com.vivo.unionsdk.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.client.GameSdkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ChannelInfoManagerTest {

    // A cached channel whose report failed before is handed back to the game without asking the server again.
    @Test
    public void failedReportHandsBackCachedChannel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageStore.getInstance(activity).setChannelInfo("ch-7");
        // CHANNELSTATUS_FAIL is the status under which the cached value is handed back without a
        // server call.
        PackageStore.getInstance(activity).setChannelStatus(ChannelInfoManager.CHANNELSTATUS_FAIL);
        GameSdkClient client = new GameSdkClient();
        client.initSdk(activity, "app-1", new HashMap<String, String>(), () -> { }, null);
        String[] channel = {null};

        client.getChannelInfo(c -> channel[0] = c);
        // The channel reaches the callback via the main looper, so the looper is idled first.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ch-7", channel[0]);
    }

    // After a read that came back with no channel, a later request reads the channel again.
    @Test
    public void aRequestAfterAnEmptyReadReadsTheChannelAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageStore store = PackageStore.getInstance(activity);
        // An empty stored channel makes the first request's read come back with nothing.
        store.setChannelInfo("");
        ChannelInfoManager manager = ChannelInfoManager.getInstance();
        manager.init(activity);
        manager.requestChannelInfo();
        // A stale value written between the two requests shows whether the second request reads
        // again: a fresh read replaces it with the empty channel.
        store.setChannelInfo("stale");

        manager.requestChannelInfo();

        assertEquals("", store.getChannelInfo());
    }
}
