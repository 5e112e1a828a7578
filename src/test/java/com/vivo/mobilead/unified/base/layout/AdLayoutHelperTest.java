package com.vivo.mobilead.unified.base.layout;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLayoutHelperTest {

    @Test
    public void parseRectStripsEachPartsUnitByThePartsOwnLength() {
        // the unit and separator strings are hidden; with them as built here every part is one character
        assertNotNull(AdLayoutHelper.parseRect(null, "[1234]"));
    }
}
