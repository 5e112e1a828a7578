/*
 * Builds AdItem from JSON and checks the fields read from config.settings, plus the displayMode
 * chosen for a full item and for one with only an id.
 */
package app.ad.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdItemTest {

    @Test
    public void itemIsReadFromItsJson() throws Exception {
        AdItem named = new AdItem(new JSONObject(
                "{\"id\":7,\"name\":\"banner\",\"sourceUrl\":\"https://a/b\","
                        + "\"config\":{\"settings\":{\"desc\":\"shoes\",\"status\":2,\"trackingUrls\":[\"u\"]}}}"));
        // A full item gives displayMode 1; an item with only an id gives 4.
        assertEquals(1, named.displayMode);
        assertEquals("shoes", named.getDesc());
        assertEquals(2, named.getStatus());
        assertEquals("u", named.getTrackingUrls().getString(0));

        assertEquals(4, new AdItem(new JSONObject("{\"id\":8}")).displayMode);
    }
}
