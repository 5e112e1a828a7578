package com.vivo.unionsdk.pkginfo;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestCheckerTest {

    // The app ships no manifest asset for the check, so the check fails instead of passing silently.
    @Test
    public void missingManifestAssetIsReported() {
        ManifestChecker checker = new ManifestChecker(RuntimeEnvironment.getApplication());

        assertThrows(IllegalArgumentException.class, checker::doTask);
    }
}
