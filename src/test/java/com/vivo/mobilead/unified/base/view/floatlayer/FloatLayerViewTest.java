/*
 * Binds FloatLayerView to an ad with one float layer under key 2, shown from 5000 to 9000. It
 * checks how obtainFloatLayer treats the layer by time and by whether its material is in
 * DiskCache's secondary cache. A cached layer asked for before its start stays as the pending
 * config. An uncached layer is dropped. Releasing after startTicking keeps a layer that is still
 * to show.
 */
package com.vivo.mobilead.unified.base.view.floatlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.cache.DiskCache;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class FloatLayerViewTest {

    /**
     * The layer list goes under floatLayers key "2", which matches the 2 later passed as
     * obtainFloatLayer's second argument.
     */
    private FloatLayerView bound(String id) throws Exception {
        JSONObject layer = new JSONObject().put("id", id).put("startTime", 5000).put("endTime", 9000);
        JSONObject ad = new JSONObject().put("floatLayers", new JSONObject().put("2", new JSONArray().put(layer)));
        FloatLayerView view = new FloatLayerView(RuntimeEnvironment.getApplication(), false);
        view.bindAds(new AdModel(ad), null, null, null);
        return view;
    }

    @Test
    public void aCachedLayerWaitsForItsStartTime() throws Exception {
        DiskCache.getInstance().initCaches(RuntimeEnvironment.getApplication());
        DiskCache.getInstance().putSecondary("layer-1", new ByteArrayInputStream(new byte[]{1}));
        FloatLayerView view = bound("layer-1");

        // At 1000, before the 5000 start, no layer is returned, but its config is kept for later.
        assertNull(view.obtainFloatLayer(1000, 2, null, false));
        assertEquals("layer-1", view.getFloatLayerConfigInfo().getId());
    }

    @Test
    public void aLayerWhoseMaterialIsNotCachedIsDropped() throws Exception {
        DiskCache.getInstance().initCaches(RuntimeEnvironment.getApplication());
        FloatLayerView view = bound("layer-missing");

        // At 6000 the layer is inside its window, but with no cached material the call returns
        // null and the config is cleared.
        assertNull(view.obtainFloatLayer(6000, 2, null, false));
        assertNull(view.getFloatLayerConfigInfo());
    }

    @Test
    public void restartingTheTickerKeepsTheLayersStillToShow() throws Exception {
        DiskCache.getInstance().initCaches(RuntimeEnvironment.getApplication());
        DiskCache.getInstance().putSecondary("layer-2", new ByteArrayInputStream(new byte[]{1}));
        FloatLayerView view = bound("layer-2");
        // This first call at 1000 sets layer-2 as pending before the ticker starts.
        view.obtainFloatLayer(1000, 2, null, false);

        view.startTicking(null, false, null);
        view.release();

        // Asking again at 1000 after release still finds layer-2, so release kept the layer still
        // to show.
        view.obtainFloatLayer(1000, 2, null, false);
        assertEquals("layer-2", view.getFloatLayerConfigInfo().getId());
    }
}
