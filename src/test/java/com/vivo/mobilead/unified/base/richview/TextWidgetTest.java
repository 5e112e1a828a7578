/*
 * Checks that a TextWidget given attribute 506010071 with value 1, then filled from an ad with no
 * data, shows an empty string in its second child view.
 */
package com.vivo.mobilead.unified.base.richview;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextWidgetTest {

    @Test
    public void anHtmlTextWhoseTemplateTextWasNeverSetShowsNoText() {
        TextWidget widget = new TextWidget(new VafContext(RuntimeEnvironment.getApplication()), new ViewCache());
        widget.setAttribute(506010071, 1);

        widget.applyAdContent(new AdModel(new JSONObject()));

        // The native view is a ViewGroup, and the text is read from its child at index 1.
        assertEquals("", ((TextView) ((ViewGroup) widget.getNativeView()).getChildAt(1)).getText().toString());
    }
}
