/*
 * Checks that isHostInList matches only the URL's host: query strings are ignored, a listed host
 * appearing in the path does not match, and an empty URL gives false.
 */
package app.ad.util2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {

    @Test
    public void hostIsMatchedAgainstTheList() {
        List<String> hosts = Arrays.asList("ads.example.com", "cdn.example.com");
        assertTrue(UrlUtils.isHostInList("https://cdn.example.com/a.png?x=1", hosts));
        assertFalse(UrlUtils.isHostInList("https://example.com/cdn.example.com", hosts));
        assertFalse(UrlUtils.isHostInList("", hosts));
    }
}
