/*
 * Stores a boolean with put, reads it back with get, then checks that remove leaves the key
 * absent.
 */
package ad.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    @Test
    public void putSavesAndRemoveDeletes() {
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.put(context, "agreed", true);
        // The default false differs from the stored true, so a pass shows the value came from
        // storage.
        assertEquals(true, SpUtils.get(context, "agreed", false));

        SpUtils.remove(context, "agreed");
        assertFalse(SpUtils.contains(context, "agreed"));
    }
}
