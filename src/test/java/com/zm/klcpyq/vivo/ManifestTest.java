/*
 * Checks under Robolectric that the app's manifest declares four named activities, a content
 * provider and a receiver for the connectivity-change broadcast, each resolving within package
 * com.zm.klcpyq.vivo.
 */
package com.zm.klcpyq.vivo;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void declaredComponentsResolve() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = "com.zm.klcpyq.vivo";
        for (String activity : new String[]{"com.home.HomeActivity", "com.selnevex.ProtocolDialogActivity",
                "com.braratra.WebViewActivity", "com.vivo.webview.WebViewActivity"}) {
            // getActivityInfo throws NameNotFoundException for an undeclared activity, so a
            // missing entry fails the test before the comparison.
            assertEquals(activity, pm.getActivityInfo(new ComponentName(pkg, activity), 0).name);
        }
        // The package name is passed as the authority, so the provider must be declared under that
        // exact authority.
        assertEquals("com.lanlevia.ShareFileProvider", pm.resolveContentProvider(pkg, 0).name);
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE").setPackage(pkg);
        // get(0) takes the first matching receiver; if none is declared, it throws
        // IndexOutOfBoundsException.
        assertEquals("com.vivo.mobilead.receiver.NetworkReceiver",
                pm.queryBroadcastReceivers(change, 0).get(0).activityInfo.name);
    }
}
