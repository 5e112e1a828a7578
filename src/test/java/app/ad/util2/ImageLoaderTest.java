/*
 * Writes an 8 by 6 PNG before each test and checks ImageLoader's decode paths: a plain decode at
 * full size, an AVIF attempt without fallback, and scaling to a view of fixed width.
 */
package app.ad.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File png;

    @Before
    public void writePng() throws Exception {
        png = folder.newFile("image.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A blank ARGB_8888 bitmap compressed losslessly, so decoding it back keeps the 8 by 6
            // size.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void loadImageDecodesAPlainImage() {
        Bitmap bitmap = ImageLoader.loadImage(png, null, false);
        assertNotNull(bitmap);
        assertEquals(8, bitmap.getWidth());
    }

    @Test
    public void failedAvifDecodeWithoutFallbackGivesNull() {
        // The third argument true makes the loader try AVIF on a PNG; with no fallback, the
        // failure comes back as null.
        assertNull(ImageLoader.loadImage(png, null, true));
    }

    @Test
    public void imageIsFittedToAViewOfFixedWidthKeepingItsAspectRatio() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Width is fixed at 4 and height is left to wrap content, so only the width constrains the
        // result.
        view.setLayoutParams(new ViewGroup.LayoutParams(4, ViewGroup.LayoutParams.WRAP_CONTENT));

        Bitmap bitmap = ImageLoader.loadImage(png, view, false);

        assertEquals(4, bitmap.getWidth());
        // Scaling 8 by 6 to width 4 keeps the ratio: 6 × 4 / 8 = 3.
        assertEquals(3, bitmap.getHeight());
    }
}
