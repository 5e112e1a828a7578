/*
 * Encodings is UTF-8, the one charset constant this class offers.
 */
package app.ad.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Charsets {

    public static final Charset Encodings = StandardCharsets.UTF_8;
}
