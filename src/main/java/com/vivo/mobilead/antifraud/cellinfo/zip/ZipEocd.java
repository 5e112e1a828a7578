package com.vivo.mobilead.antifraud.cellinfo.zip;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * A utility class providing methods for finding and extracting information about
 * the End of Central Directory (EoCD) record in a ZIP file.
 */
public final class ZipEocd {

    /** Signature value for the EOCD structure. */
    private static final int EOCD_SIGNATURE = 0x06054b50;

    /** The minimum size of the End of Central Directory record in a ZIP archive. */
    private static final int EOCD_MIN_SIZE = 22;

    /** The maximum supported size of the End of Central Directory record. */
    private static final int MAX_COMMENT_SIZE = 0xFFFF;

    /** Offset within the EOCD where the central dir total size (non-ZIP64) field is found. */
    private static final int CENTRAL_DIR_SIZE_OFFSET = 12;

    /** Offset within the EOCD where the central dir offset (non-ZIP64) field is found. */
    private static final int CENTRAL_DIR_OFFSET_OFFSET = 16;

    /** Offset within the EOCD where the comment length field is found. */
    private static final int COMMENT_LENGTH_OFFSET = 20;

    /** Signature value for the ZIP64 EOCD locator, as read in big-endian order. */
    private static final int ZIP64_LOCATOR_SIGNATURE = 0x504b0607;

    /** The size of the ZIP64 EOCD locator. */
    private static final int ZIP64_LOCATOR_SIZE = 20;

    /**
     * Returns the offset of the ZIP Central Directory.
     *
     * @throws IllegalArgumentException if the {@link ByteBuffer} is not little endian
     * @throws IndexOutOfBoundsException if the data to be read is outside the bounds of the buffer
     */
    public static long getCentralDirOffset(ByteBuffer eocd) {
        checkByteOrderLittleEndian(eocd);

        int eocdStartPos = eocd.position();

        // EoCD record:
        //
        //      Offset  Bytes   Description
        //      ------  ------  -----------------------------------------------------------------
        //          0       4   Signature.
        //          4       2   Number of this disk.
        //          6       2   Number of the disk with the start of central directory.
        //          8       2   Total number of records in the central dir on this disk.
        //         10       2   Total number of records in the central dir.
        //         12       4   Size of the central directory.
        //         16       4   Offset of start of central directory with respect to the starting
        //                      disk number.
        //         20       2   The length of the comment field.
        //
        return readUnsignedInt(eocd, eocdStartPos + CENTRAL_DIR_OFFSET_OFFSET);
    }

    /**
     * Search for the EoCD signature in the given {@link RandomAccessFile}.
     */
    public static Pair<ByteBuffer, Long> findEndOfCentralDir(RandomAccessFile file) throws IOException {
        if (file.length() < EOCD_MIN_SIZE) {
            // No EoCD record in this file
            return null;
        }

        // Try to find the EoCD with no comment block in the EoCD record
        Pair<ByteBuffer, Long> eocdRes = searchEndOfCentralDir(file, 0);
        if (eocdRes != null) {
            return eocdRes;
        }

        // If no EoCD with 0 comment length could be found, expand search to
        // look for an EoCD with a non-0 comment block length (up to 0xFFFF)
        return searchEndOfCentralDir(file, MAX_COMMENT_SIZE);
    }

    /**
     * Searches for the End of Central Directory in this ZIP file, assuming the associated file has
     * an EoCD at the end of the file with at most {@code commentSize} bytes of trailing comment data.
     *
     * @param commentSize The maximum size of the comment field to search for
     */
    private static Pair<ByteBuffer, Long> searchEndOfCentralDir(RandomAccessFile file, int commentSize)
            throws IOException {
        if (commentSize < 0 || commentSize > MAX_COMMENT_SIZE) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 44) + commentSize);
        }

        final long fileLength = file.length();

        if (fileLength < EOCD_MIN_SIZE) {
            // No EoCD record in this file
            return null;
        }

        // Read as much of the EoCD record and the potential comment section
        int maxReadSize = (int) Math.min(commentSize, fileLength - EOCD_MIN_SIZE);
        ByteBuffer eocd = ByteBuffer.allocate(EOCD_MIN_SIZE + maxReadSize);
        eocd.order(ByteOrder.LITTLE_ENDIAN);
        long eocdOffset = fileLength - eocd.capacity();
        file.seek(eocdOffset);
        file.readFully(eocd.array(), eocd.arrayOffset(), eocd.capacity());

        int eocdInBufferOffset = findSignatureOffset(eocd);

        if (eocdInBufferOffset == -1) {
            // No EoCD of this size
            return null;
        }

        ((Buffer) eocd).position(eocdInBufferOffset);
        eocd = eocd.slice();
        eocd.order(ByteOrder.LITTLE_ENDIAN);
        return Pair.create(eocd, eocdOffset + eocdInBufferOffset);
    }

    /**
     * Checks whether a ZIP64 EoCD locator directly precedes the EoCD record at the given offset.
     */
    public static final boolean hasZip64Signature(RandomAccessFile file, long offset) throws IOException {
        long locatorOffset = offset - ZIP64_LOCATOR_SIZE;
        if (locatorOffset < 0) {
            return false;
        }

        file.seek(locatorOffset);
        return file.readInt() == ZIP64_LOCATOR_SIGNATURE;
    }

    /**
     * Searches for the {@link #EOCD_SIGNATURE} in a {@link ByteBuffer}, iterating from the end until
     * it finds one with a valid comment size.
     *
     * <p>The input buffer's {@link ByteBuffer#position position} is not changed.
     *
     * @return index in the buffer where the EoCD record starts or -1
     * if the signature was not found.
     * @throws IllegalArgumentException if the {@link ByteBuffer} is not little endian
     */
    private static int findSignatureOffset(ByteBuffer buffer) {
        checkByteOrderLittleEndian(buffer);
        int capacity = buffer.capacity();
        if (capacity < EOCD_MIN_SIZE) {
            return -1;
        }
        int startPosition = capacity - EOCD_MIN_SIZE;
        int maxCommentSize = Math.min(startPosition, MAX_COMMENT_SIZE);
        int minPosition = startPosition - maxCommentSize;
        for (int position = startPosition; position >= minPosition; position--) {
            if (buffer.getInt(position) != EOCD_SIGNATURE) {
                continue;
            }
            int commentSize = readUnsignedShort(buffer, position + COMMENT_LENGTH_OFFSET);
            int comparisonValue = startPosition - position;
            if (commentSize == comparisonValue) {
                return position;
            }
        }
        // EOCD not found
        return -1;
    }

    private static void checkByteOrderLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(StringCipherKt.decryptToString(new byte[]{}, 140));
        }
    }

    private static int readUnsignedShort(ByteBuffer buffer, int offset) {
        return buffer.getShort(offset) & 0xffff;
    }

    private static long readUnsignedInt(ByteBuffer buffer, int offset) {
        return buffer.getInt(offset) & 0xffffffffL;
    }

    /**
     * Returns the number of bytes in the ZIP Central Directory.
     *
     * @throws IllegalArgumentException if the {@link ByteBuffer} is not little endian
     * @throws IndexOutOfBoundsException if the data to be read is outside the bounds of the buffer
     */
    public static long getCentralDirSize(ByteBuffer eocd) {
        checkByteOrderLittleEndian(eocd);

        int eocdStartPos = eocd.position();

        // EoCD record:
        //
        //      Offset  Bytes   Description
        //      ------  ------  -----------------------------------------------------------------
        //          0       4   Signature.
        //          4       2   Number of this disk.
        //          6       2   Number of the disk with the start of central directory.
        //          8       2   Total number of records in the central dir on this disk.
        //         10       2   Total number of records in the central dir.
        //         12       4   Size of the central directory.
        //         16       4   Offset of start of central directory with respect to the starting
        //                      disk number.
        //         20       2   The length of the comment field.
        //
        // We're specifically interested in the size field here.
        return readUnsignedInt(eocd, eocdStartPos + CENTRAL_DIR_SIZE_OFFSET);
    }
}
