/*
 * Reads identity data about the running app through the shared application context in
 * AppContextHolder: the package name, version name, target SDK, the debuggable flag and signing
 * certificates. Most lookups go through ReflectUtil, with method, field and class names decoded at
 * run time by StringCodec.decodeHex over StringDecoder or StringCipherKt output. getAppInfoMap is
 * the main aggregate: it records the APK path, a hash of the first certificate parsed from the
 * APK's signing block by ApkCertReader, and on API 28 and later the hashes of the package
 * manager's signers, all under decoded keys. Failures are caught and turned into empty strings,
 * nulls, zeros or an error entry rather than thrown.
 */
package com.vivo.mobilead.antifraud.cellinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.antifraud.cellinfo.zip.ApkCertReader;
import com.vivo.mobilead.antifraud.codec.ReflectUtil;
import com.vivo.mobilead.antifraud.codec.StringCodec;
import com.vivo.mobilead.antifraud.report.AppContextHolder;

import java.io.ByteArrayInputStream;
import java.io.RandomAccessFile;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public final class PackageSignatures {

    // Subject DN of the X.509 certificate held by the given signature object
    @SuppressLint("PrivateApi")
    public static String getCertSubjectDn(Object sig) {
        if (null == sig) {
            return "";
        }
        try {
            // A reflectively named no-argument method on sig must return the certificate's DER
            // bytes, and the factory type comes from a decoded name; any failure, including a
            // wrong cast, falls to the catch and yields "".
            byte[] der = (byte[]) ReflectUtil.invoke(sig, StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 112)));
            CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, 242));
            X509Certificate cert = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(der));
            return cert.getSubjectDN().toString();
        } catch (Exception e) {
            return "";
        }
    }


    @SuppressLint({"NewApi", "PrivateApi"})
    public static Object getFirstSignature() {
        // Returns element 0 of the array from getPackageSignatures, or null when the context is
        // unset, the lookup fails or the array is empty.
        Context app = AppContextHolder.appContext;
        if (null == app) {
            return null;
        }
        Object[] signatures = getPackageSignatures(app.getPackageName());
        if (signatures != null && signatures.length > 0) {
            return signatures[0];
        }
        return null;
    }

    @SuppressLint({"NewApi", "PrivateApi"})
    private static Object[] getPackageSignatures(String packageName) {
        Context app = AppContextHolder.appContext;
        if (null == app) {
            return null;
        }
        try {
            // Invokes a decoded method on the PackageManager that takes (String, int), passing the
            // package name and GET_SIGNATURES, then reads a decoded field of the result as an
            // Object array.
            Object packageInfo = ReflectUtil.invoke(
                    app.getPackageManager(),
                    StringCodec.decodeHex(
                            StringDecoder.decode(new byte[]{}, 189)),
                    new Class[]{String.class, int.class},
                    new Object[]{packageName, PackageManager.GET_SIGNATURES});
            if (packageInfo == null) {
                return null;
            }
            Object[] arrayList = (Object[]) ReflectUtil.getFieldValue(packageInfo,
                    StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 45)));
            // An empty array is reported as null, like a missing one, so callers only need the
            // null check.
            if (arrayList != null && arrayList.length > 0) {
                return arrayList;
            }
        } catch (Throwable t) {
        }
        return null;
    }

    public static String getVersionName() {
        Context app = AppContextHolder.appContext;
        if (null == app) {
            return "";
        }
        try {
            // Unlike most lookups here this uses the public getPackageInfo call, and a null
            // versionName is returned as "".
            Object packageInfo = app.getPackageManager().getPackageInfo(getPackageName(), 0);
            String result = ((PackageInfo) packageInfo).versionName;
            return null == result ? "" : result;
        } catch (Exception e) {
        }
        return "";
    }



    // Hex string of a digest over the signature bytes, computed through reflection
    @SuppressLint("PrivateApi")
    private static String toSignatureHex(Object signature) {
        if (null == signature) {
            return "";
        }
        try {
            StringBuilder buffer = new StringBuilder();

            // Takes the signature's bytes through a decoded method, gets an instance from a static
            // factory of a decoded class, resets it, feeds it the bytes, then reads the digest;
            // calling these out of order would change the result.
            byte[] data = (byte[]) ReflectUtil.invoke(signature, StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 87)));
            Object instance = ReflectUtil.invokeStatic(StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 250)),
                    StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 167)),
                    new Class[]{String.class},
                    new String[]{StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 236))}
            );

            ReflectUtil.invoke(instance, StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 152)));

            ReflectUtil.invoke(instance, StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 188)),
                    new Class[]{byte[].class},
                    new Object[]{data}
            );

            byte[] digest = (byte[]) ReflectUtil.invoke(instance, StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 179)));
            for (int i = 0; i < digest.length; ++i) {
                // Masking with 255 turns the signed byte into 0..255: byte -1 gives 255 and "ff",
                // while byte 10 gives "a", one character long, so the decoded string is appended
                // first.
                int one = digest[i] & 255;
                if (Integer.toHexString(one).length() == 1) {
                    buffer.append(StringDecoder.decode(new byte[]{}, 180));
                }
                buffer.append(Integer.toHexString(one));
            }
            return buffer.toString();
        } catch (Throwable e) {

        }
        return "";
    }

    /**
     * Map keys decoded once at class initialization and shared by putFileCertHash, getAppInfoMap
     * and putSigningHashes.
     */
    private static final String errorKey = StringCodec.decodeHex(StringCipherKt.decryptToString(
            new byte[]{}, 124));
    private static final String hashKey = StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 134));
    private static final String pathKey = StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 180));
    private static final String signersKey = StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 144));
    private static String decodeString(String value){
        return StringCodec.decodeHex(value);
    }

    @SuppressLint("PackageManagerGetSignatures")
    @SuppressWarnings("deprecation")
    private static void putFileCertHash(Map<String, Object> result, String sourceDir) {
        if (TextUtils.isEmpty(sourceDir)) {
            result.put(errorKey, StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 61)));
            return;
        } else {
            result.put(pathKey, sourceDir);
        }
        // A path that does not start with the decoded prefix plus the package name only records an
        // error; the certificate is still read.
        if (!sourceDir.startsWith(StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 171)) + getPackageName())) {
            result.put(errorKey, StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 33)) + getPackageName() + StringDecoder.decode(new byte[]{}, 24));
        }
        RandomAccessFile rFile = null;
        try {
            rFile = new RandomAccessFile(sourceDir, StringDecoder.decode(new byte[]{}, 130));
            // Locates the APK signing block, parses its certificates and hashes the first
            // certificate of the first signer; an empty result throws and is caught below, storing
            // the exception message.
            X509Certificate[][] cert = ApkCertReader.readCertificates(rFile, ApkCertReader.findSigningBlock(rFile)).certificates;
            Signature signature = new Signature(cert[0][0].getEncoded());
            result.put(hashKey, signature.hashCode());
        } catch (Throwable e) {
            result.put(errorKey, e.getMessage());
        } finally {
            // The file is closed on every path, and a failure to close is ignored so it cannot
            // replace the recorded result.
            try {
                if (rFile != null) {
                    rFile.close();
                }
            } catch (Exception e) {
            }
        }
    }

    // Collects the APK path, the certificate hash read from the APK file and the signer hashes
    public static Map<String, Object> getAppInfoMap() {
        Map<String, Object> appHashList = new HashMap<>();
        Context app = AppContextHolder.appContext;
        if (null == app) {
            appHashList.put(errorKey, StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 118)));
            return appHashList;
        }
        // The mismatch error from the prefix check can later be overwritten, because a failed read
        // puts the exception message under the same errorKey and HashMap.put replaces the value.
        String sourceDir = app.getApplicationInfo().sourceDir;
        if (TextUtils.isEmpty(sourceDir)) {
            appHashList.put(errorKey, StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 212)));
        } else {
            appHashList.put(pathKey, sourceDir);

            if (!sourceDir.startsWith(StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 89)) + getPackageName())) {
                appHashList.put(errorKey, StringCodec.decodeHex(StringCipherKt.decryptToString(new byte[]{}, 168)) + getPackageName() + StringDecoder.decode(new byte[]{}, 107));
            }
            RandomAccessFile rFile = null;
            try {
                rFile = new RandomAccessFile(sourceDir, StringCipherKt.decryptToString(new byte[]{}, 190));
                X509Certificate[][] cert = ApkCertReader.readCertificates(rFile, ApkCertReader.findSigningBlock(rFile)).certificates;
                Signature signature = new Signature(cert[0][0].getEncoded());
                appHashList.put(hashKey, signature.hashCode());
            } catch (Throwable e) {
                appHashList.put(errorKey, e.getMessage());
            } finally {
                try {
                    if (rFile != null) {
                        rFile.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        // Runs on every path that has a context, including when sourceDir is empty, so the signers
        // entry can appear without a file hash.
        putSigningHashes(appHashList);
        return appHashList;
    }

    public static String getPackageName() {
        Context app = AppContextHolder.appContext;
        if (null == app) {
            return "";
        }
        try {
            // Calls a decoded no-argument method on the context and casts its result to String;
            // any exception, including a failed cast, yields "".
            return (String) ReflectUtil.invoke(app, StringCodec.decodeHex(StringDecoder.decode(new byte[]{}, 252)));
        } catch (Exception e) {
            return "";
        }
    }

    public static final class SignatureInfo {
        private int code;
        private String label;
        private List<String> packages;
        private int flags;
        private Map<String, Object> values;

        /**
         * code and flags start at zero; label, packages and values stay null until set.
         */
        public SignatureInfo() {
            this.code = 0;
            this.flags = 0;
        }
    }

    public static int getTargetSdkVersion() {
        Context app = AppContextHolder.appContext;
        if (null == app) {
            return 0;
        }
        // Returns 0 when the context is unset, so callers cannot tell that case from a real value
        // of 0.
        return app.getApplicationInfo().targetSdkVersion;
    }

    public static int isDebuggable() {
        Context app = AppContextHolder.appContext;
        // Reads appContext without a null check, so the context must be set before this is called;
        // returns 1 when FLAG_DEBUGGABLE is set, otherwise 0.
        int flags = app.getApplicationInfo().flags;
        if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) > 0) {
            return 1;
        }
        return 0;
    }

    @SuppressWarnings("deprecation")
    private static void putSigningHashes(Map<String, Object> result) {
        Context app = AppContextHolder.appContext;
        if (null == app) {
            return;
        }
        try {
            // Signers are read only on API 28 (P) and later, where GET_SIGNING_CERTIFICATES and
            // signingInfo exist; on older versions the map gets no signers entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageManager pm = app.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();
                List<Integer> signHashList = new ArrayList<>();
                // Each signer is stored with the same Signature.hashCode used for the file hash,
                // in the order getApkContentsSigners returns them.
                for (Signature signature : signatures) {
                    signHashList.add(signature.hashCode());
                }
                result.put(signersKey, signHashList);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
