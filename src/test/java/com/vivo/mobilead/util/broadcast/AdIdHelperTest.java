/*
 * Checks that AdIdHelper.fillIdsAll sets a non-empty trace id on ads whose material has a click
 * type, a before-jump type, a deeplink flag or a first card of type 11. An ad whose only card is
 * type 10 keeps a null trace id.
 */
package com.vivo.mobilead.util.broadcast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.text.TextUtils;

import com.vivo.ad.model.AdModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdIdHelperTest {

    @Test
    public void adsThatJumpOrHaveARichFirstCardGetATraceId() throws Exception {
        AdModel click = ad(new JSONObject().put("clickType", 1));
        AdModel beforeJump = ad(new JSONObject().put("beforeJumpType", 2));
        AdModel richCard = ad(new JSONObject().put("cardItems",
                new JSONArray().put(new JSONObject().put("type", 11))));
        AdModel deeplink = ad(new JSONObject().put("deeplinkFlag", 1));
        AdModel plain = ad(new JSONObject().put("cardItems",
                new JSONArray().put(new JSONObject().put("type", 10))));
        List<AdModel> ads = Arrays.asList(click, beforeJump, richCard, deeplink, plain);

        AdIdHelper.fillIdsAll(ads);

        // subList(0, 4) covers click, beforeJump, richCard and deeplink; plain, at index 4, is
        // checked on its own below.
        for (AdModel ad : ads.subList(0, 4)) {
            assertFalse(TextUtils.isEmpty(ad.getTraceId()));
        }
        assertNull(plain.getTraceId());
    }

    /**
     * Wraps the material under the "material" key, the shape the AdModel constructor is given
     * throughout this test.
     */
    private static AdModel ad(JSONObject material) throws Exception {
        return new AdModel(new JSONObject().put("material", material));
    }
}
