// Stands in for the anti-fraud SDK's APK signature reader: reads the signers' certificates from the APK Signature Scheme v2 block (no verification).
package com.vivo.mobilead.antifraud.cellinfo.zip;

import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public final class ApkCertReader {
    private static final long MAGIC_LO = 0x20676953204b5041L;
    private static final long MAGIC_HI = 0x3234206b636f6c42L;
    private static final int V2_BLOCK_ID = 0x7109871a;

    public static final class Result {
        public X509Certificate[][] certificates;
    }

    /** The v2 signature block's value, found before the central directory. */
    public static ByteBuffer findSigningBlock(RandomAccessFile apk) throws IOException {
        Pair<ByteBuffer, Long> eocd = ZipEocd.findEndOfCentralDir(apk);
        if (eocd == null) {
            throw new IOException("not a zip file");
        }
        long cdOffset = ZipEocd.getCentralDirOffset(eocd.first);
        if (cdOffset < 32) {
            throw new IOException("no signing block");
        }
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(cdOffset - 24);
        apk.readFully(footer.array());
        long size = footer.getLong(0);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI
                || size < 24 || size > Integer.MAX_VALUE - 8 || cdOffset - size - 8 < 0) {
            throw new IOException("no signing block");
        }
        int total = (int) size + 8;
        ByteBuffer block = ByteBuffer.allocate(total).order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(cdOffset - total);
        apk.readFully(block.array());
        block.position(8);
        block.limit(total - 24);
        while (block.remaining() >= 12) {
            long length = block.getLong();
            int id = block.getInt();
            if (length < 4 || length - 4 > block.remaining()) {
                break;
            }
            if (id == V2_BLOCK_ID) {
                ByteBuffer value = block.slice().order(ByteOrder.LITTLE_ENDIAN);
                value.limit((int) length - 4);
                return value;
            }
            block.position(block.position() + (int) length - 4);
        }
        throw new IOException("no v2 signature");
    }

    public static Result readCertificates(RandomAccessFile apk, ByteBuffer v2Block) throws Exception {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        ByteBuffer signers = lengthPrefixed(v2Block);
        List<X509Certificate[]> all = new ArrayList<>();
        while (signers.hasRemaining()) {
            ByteBuffer signedData = lengthPrefixed(lengthPrefixed(signers));
            lengthPrefixed(signedData);
            ByteBuffer certs = lengthPrefixed(signedData);
            List<X509Certificate> list = new ArrayList<>();
            while (certs.hasRemaining()) {
                ByteBuffer cert = lengthPrefixed(certs);
                byte[] der = new byte[cert.remaining()];
                cert.get(der);
                list.add((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(der)));
            }
            all.add(list.toArray(new X509Certificate[0]));
        }
        Result result = new Result();
        result.certificates = all.toArray(new X509Certificate[0][]);
        return result;
    }

    private static ByteBuffer lengthPrefixed(ByteBuffer source) throws IOException {
        int length = source.getInt();
        if (length < 0 || length > source.remaining()) {
            throw new IOException("bad length " + length);
        }
        ByteBuffer result = source.slice().order(ByteOrder.LITTLE_ENDIAN);
        result.limit(length);
        source.position(source.position() + length);
        return result;
    }
}
