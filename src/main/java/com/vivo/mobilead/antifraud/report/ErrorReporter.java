/*
 * Turns a throwable into a JSON error report string. The report combines fixed app fields, OS
 * version, device model, options from the static option object and identifiers from the device ID
 * provider with the formatted stack trace. That report is encrypted and encoded, then placed in a
 * payload next to its plain JSON form and several fixed keys. One shared instance comes from the
 * nested holder.
 */
package com.vivo.mobilead.antifraud.report;

import android.os.Build;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.deviceid.DeviceIdProvider2;
import com.vivo.mobilead.antifraud.deviceid.ReportInfo;
import com.vivo.mobilead.antifraud.codec.CryptoUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONObject;

public final class ErrorReporter {
    /**
     * Read once at construction from the static option. It may be null, so every use checks it
     * first.
     */
    private VivoAntiFraud.VivoOption antiFraudOption = VivoAntiFraud.option;

    private ErrorReporter() {
    }

    /**
     * The byte argument is ignored. It gives the holder a public constructor that delegates to the
     * private one.
     */
    public ErrorReporter(byte b) {
        this();
    }

    private ReportInfo buildDeviceInfo() {
        ReportInfo report = new ReportInfo();
        report.setPackageName(StringCipherKt.decryptToString(new byte[]{}, 33));
        report.setAppVersion(StringDecoder.decode(new byte[]{}, 109));
        report.setSdkVersion(StringCipherKt.decryptToString(new byte[]{}, 209));
        report.setOsVersion(Build.VERSION.RELEASE);
        report.setDeviceModel(Build.MODEL);
        if (antiFraudOption != null) {
            report.setAppKey(antiFraudOption.getAppKey());
            report.setOptionId(antiFraudOption.getOptionId());
        }
        report.setHashId(DeviceIdProvider2.getInstance().getHashId());
        report.setExternalId(DeviceIdProvider2.getInstance().getExternalId());
        report.setFirstAvailableId(DeviceIdProvider2.getInstance().getFirstAvailableId());

        return report;
    }

    /**
     * Prints each throwable in the cause chain into one buffer, outermost first, and cuts the text
     * to 4096 characters. For example, a 5000-character trace keeps its first 4096. Null input, or
     * any exception while formatting, yields an empty string.
     */
    private static String formatStackTrace(Throwable throwable) {
        if (throwable == null) return "";
        try {
            StringWriter writer = new StringWriter();
            PrintWriter printer = new PrintWriter(writer);
            Throwable current = throwable;
            do {
                current.printStackTrace(printer);
                current = current.getCause();
            } while (current != null);
            printer.close();
            String trace = writer.toString();
            return trace.length() > 4096 ? trace.substring(0, 4096) : trace;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Each stage sits in its own try block, and any Throwable returns that throwable's toString
     * instead of JSON. The caller therefore always gets a string, though it is not always a
     * payload. The report must be fully filled before encryption, because encodedInfo is computed
     * from it.
     */
    public final String toReportJson(Throwable throwable) {
        ReportInfo report;
        String encodedInfo;
        JSONObject payload;
        try {
            report = new ReportInfo();
            report.setPackageName(StringDecoder.decode(new byte[]{}, 63));
            report.setAppVersion(StringCipherKt.decryptToString(new byte[]{}, 197));
            report.setSdkVersion(StringCipherKt.decryptToString(new byte[]{}, 157));
            report.setOsVersion(Build.VERSION.RELEASE);
            report.setDeviceModel(Build.MODEL);
            if (antiFraudOption != null) {
                report.setAppKey(antiFraudOption.getAppKey());
                report.setOptionId(antiFraudOption.getOptionId());
            }
            report.setHashId(DeviceIdProvider2.getInstance().getHashId());
            report.setExternalId(DeviceIdProvider2.getInstance().getExternalId());
            report.setFirstAvailableId(DeviceIdProvider2.getInstance().getFirstAvailableId());
            report.setStackTrace(formatStackTrace(throwable));
            // getBytes uses the platform default charset. The encoded result is held until the
            // final stage.
            encodedInfo = CryptoUtil.encode(CryptoUtil.encrypt(report).toString().getBytes());

            payload = new JSONObject();
        } catch (Throwable e) {
            return e.toString();
        }
        String reportKey = StringDecoder.decode(new byte[]{}, 234);
        try {
            // The payload carries the report both as plain JSON and in encrypted, encoded form.
            payload.put(reportKey, report.toJson());
            payload.put(StringCipherKt.decryptToString(new byte[]{}, 147), StringCipherKt.decryptToString(new byte[]{}, 192));
        } catch (Throwable e) {
            return e.toString();
        }
        // The option id is added under its own key only when options exist.
        if (antiFraudOption != null) {
            String optionKey = StringCipherKt.decryptToString(new byte[]{}, 38);
            try {
                payload.put(optionKey, antiFraudOption.getOptionId());
            } catch (Throwable e) {
                return e.toString();
            }
        }
        try {
            payload.put(StringCipherKt.decryptToString(new byte[]{}, 249), 1);
            payload.put(StringDecoder.decode(new byte[]{}, 136), encodedInfo);
            payload.put(StringDecoder.decode(new byte[]{}, 221), "");
            payload.put(StringCipherKt.decryptToString(new byte[]{}, 236), "");
            return payload.toString();
        } catch (Throwable e) {
            return e.toString();
        }
    }

    public static ErrorReporter getInstance() {
        return Holder.getInstance();
    }


    /**
     * INSTANCE is built when Holder is first loaded. Class initialization runs once, so every
     * getInstance call returns the same object.
     */
    public static final class Holder {
        private static final ErrorReporter INSTANCE = new ErrorReporter((byte) 0);

        private Holder() {
        }

        public static ErrorReporter getInstance() {
            return INSTANCE;
        }
    }
}
