/*
 * Checks ZipEocd against archives written by ZipOutputStream, with and without an archive comment,
 * and against a file of zeros. The end-of-central-directory record's position is cross-checked
 * with the central directory offset and size it holds. The zip64 check must come out negative. A
 * file with no record must give null.
 */
package com.vivo.mobilead.antifraud.cellinfo.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.util.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ZipEocdTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void findsTheCentralDirectoryThatEndsAtTheEndRecord() throws Exception {
        // null writes no comment; the second case puts an 18-byte comment after the record, which
        // the backward search has to step over.
        for (String comment : new String[]{null, "an archive comment"}) {
            File zip = zip(comment);
            try (RandomAccessFile file = new RandomAccessFile(zip, "r")) {
                Pair<ByteBuffer, Long> eocd = ZipEocd.findEndOfCentralDir(file);
                // String length matches the byte count only because the comment is plain ASCII.
                int commentLength = comment == null ? 0 : comment.length();

                // The fixed part of the record is 22 bytes, and the comment follows it, so with
                // the comment a file of N bytes has its record at N - 40.
                assertEquals(zip.length() - 22 - commentLength, (long) eocd.second);
                // With nothing between them, the central directory ends exactly where the end
                // record starts.
                assertEquals((long) eocd.second,
                        ZipEocd.getCentralDirOffset(eocd.first) + ZipEocd.getCentralDirSize(eocd.first));
                // A small archive written by ZipOutputStream has no zip64 locator ahead of its end
                // record.
                assertFalse(ZipEocd.hasZip64Signature(file, eocd.second));
            }
        }
    }

    @Test
    public void aFileWithoutAnEndRecordHasNone() throws Exception {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 zero bytes hold no end-record signature anywhere, so the search finds nothing.
            out.write(new byte[100]);
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            assertNull(ZipEocd.findEndOfCentralDir(raf));
        }
    }

    private File zip(String comment) throws Exception {
        File file = folder.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String name : new String[]{"a.txt", "b/c.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(("content of " + name).getBytes("UTF-8"));
                out.closeEntry();
            }
            if (comment != null) {
                out.setComment(comment);
            }
        }
        return file;
    }
}
