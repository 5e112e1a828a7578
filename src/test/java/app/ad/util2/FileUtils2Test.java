/*
 * Checks that writeStringSafely creates missing parent folders and replaces existing content, and
 * that moveFile moves the content and removes the source.
 */
package app.ad.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtils2Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void safeWriteReplacesAnExistingFileAndLeavesNoTemporaryFile() throws Exception {
        // The sub folder does not exist yet, so the first write must create it.
        File file = new File(folder.getRoot(), "sub/config.json");
        FileUtils2.writeStringSafely(file, "first");
        FileUtils2.writeStringSafely(file, "second");

        assertEquals("second", FileUtils2.readFileAsString(file));
        // Exactly one entry in the folder: replacing the file left no temporary file beside it.
        assertEquals(1, file.getParentFile().list().length);
    }

    @Test
    public void moveFileMovesTheContent() throws Exception {
        File from = folder.newFile("a.bin");
        FileUtils2.writeString(from, "data");
        File to = new File(folder.getRoot(), "b.bin");

        assertTrue(FileUtils2.moveFile(from, to));
        assertFalse(from.exists());
        assertEquals("data", FileUtils2.readFileAsString(to));
    }
}
