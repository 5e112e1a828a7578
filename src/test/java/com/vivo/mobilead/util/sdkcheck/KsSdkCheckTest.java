/*
 * Checks that matchesKsVersion returns false where that SDK is absent.
 */
package com.vivo.mobilead.util.sdkcheck;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class KsSdkCheckTest {

    @Test
    public void anAbsentSdkWithNoVersionDoesNotMatch() {
        assertFalse(KsSdkCheck.matchesKsVersion());
    }
}
