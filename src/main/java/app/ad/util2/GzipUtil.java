/*
 * Decompresses a gzip byte array fully into memory by reading 1024-byte chunks into a growing
 * output buffer.
 */
package app.ad.util2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public class GzipUtil {

    /**
     * 解压
     * @param zipData 压缩后的byte[]
     * @return 解压后的byte[]
     */

    public static byte[] gunzip(byte[] zipData) {
        // A null or empty input is returned as it is, so the caller gets back the same null or
        // empty array.
        if (zipData == null || zipData.length == 0) {
            return zipData;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(zipData);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPInputStream ungzip = null;
        byte[] buffer = new byte[1024];
        int n;
        // Stays null unless the whole stream decompresses, so a corrupt or truncated input makes
        // the method return null.
        byte[] result = null;
        try {
            ungzip = new GZIPInputStream(byteArrayInputStream);
            while ((n = ungzip.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            result =  out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The input streams and the output stream are closed in separate try blocks, so a
            // failure while closing one does not stop the other from being closed.
            try {
                if (ungzip != null) {
                    ungzip.close();
                }
                byteArrayInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
