package com.vivo.unionsdk.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.vivo.unionsdk.PackageStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelInfoManagerTest {

    // A cached channel whose report failed before is handed back to the game without asking the server again.
    @Test
    public void failedReportHandsBackCachedChannel() {
        Application app = RuntimeEnvironment.getApplication();
        PackageStore.getInstance(app).setChannelInfo("ch-7");
        PackageStore.getInstance(app).setChannelStatus(ChannelInfoManager.CHANNELSTATUS_FAIL);
        ChannelInfoManager.getInstance().init(app);
        String[] channel = {null};

        ChannelInfoManager.getInstance().registerCallback(c -> channel[0] = c);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ch-7", channel[0]);
    }
}
