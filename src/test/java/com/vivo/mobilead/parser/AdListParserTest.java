/*
 * Checks that AdListParser.parse throws RequestException in two cases. It carries the server's
 * code when the response holds an error code, and the code 402123 when the response is null.
 */
package com.vivo.mobilead.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.vivo.mobilead.net.RequestException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdListParserTest {

    @Test
    public void aServerErrorCodeFailsTheRequestWithThatCode() throws Exception {
        // the response's keys are hidden strings; as built here they are empty
        JSONObject response = new JSONObject().put("", 20240401);

        assertEquals(20240401, failureCode(new AdListParser(5, 43), response));
    }

    @Test
    public void noResponseFailsTheRequest() throws Exception {
        assertEquals(402123, failureCode(new AdListParser(1, 1), null));
    }

    /**
     * Returns the error code of the RequestException that parse throws. A parse that returns
     * normally fails the test; the trailing return is never reached, because fail throws.
     */
    private static int failureCode(JsonParser2 parser, JSONObject response) throws Exception {
        try {
            parser.parse(response);
        } catch (RequestException e) {
            return e.getErrorCode();
        }
        fail("no RequestException");
        return 0;
    }
}
