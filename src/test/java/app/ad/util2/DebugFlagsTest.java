/*
 * Checks that checkState reads true when its flag was never set.
 */
package app.ad.util2;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugFlagsTest {

    @Test
    public void unsetFlagReadsAsItsDefault() {
        assertTrue(DebugFlags.checkState());
    }
}
