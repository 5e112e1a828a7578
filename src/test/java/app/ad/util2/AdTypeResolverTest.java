/*
 * Checks that UNIFIED_BANNER for a slot with nothing set resolves to code 50.
 */
package app.ad.util2;

import static org.junit.Assert.assertEquals;

import app.ad.base.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTypeResolverTest {

    @Test
    public void unsetSlotResolvesToDefaultCode() {
        assertEquals(50, AdTypeResolver.resolveCode(AdType.UNIFIED_BANNER, "slot-1"));
    }
}
