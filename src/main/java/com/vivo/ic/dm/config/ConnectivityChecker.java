/*
 * Decides whether the current network counts as usable by sending an HTTP probe to a configured
 * address and classifying the response. startCheck sets the shared state to checking and runs
 * canProbe, either on a handler thread or inline. canProbe resolves the probe URL and the network
 * type, runProbe loops over openConnection and readProbeResponse, and handleRedirect feeds
 * redirect targets back into that loop. When a check ends, the result and the network identity are
 * stored under lock and waiters in isNetworkAvailable are woken. Two singletons, types 1 and 2,
 * keep separate state.
 */
package com.vivo.ic.dm.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.vivo.ic.VLog;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.network.ConnectionFactory;
import com.vivo.ic.dm.thread.HandlerThreadManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 通过访问探测地址，判断当前网络是否真正可用
 */
public class ConnectivityChecker {
    /**
     * Used as both the connect and read timeout for each probe connection, in milliseconds.
     */
    private static final int TIMEOUT_MS = 6000;
    /**
     * Number of socket timeouts runProbe tolerates before it gives up with a false result.
     */
    private static final int MAX_ATTEMPTS = 3;
    /**
     * Each entry is compiled case-insensitively and searched in a 200/204 response body, and a
     * match makes readProbeResponse return true.
     */
    private static final String[] PORTAL_PATTERNS = new String[]{
    };

    private static final int RETRY_LIMIT = 6;
    /**
     * Cap on ProbeContext.redirectCount; once it is reached, handleRedirect stops following
     * Location headers and the probe ends with false.
     */
    public static final int MAX_REDIRECTS = 7;

    /**
     * Check lifecycle: NONE before any check, CHECKING while one runs, then FAILED or PASSED
     * depending on canProbe's result.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_CHECKING = 1;
    private static final int STATE_FAILED = 2;
    private static final int STATE_PASSED = 3;

    private static final String PREFS_KEY = StringDecoder.decode(new byte[]{}, 153);
    private static final String PROBE_KEY = StringCipherKt.decryptToString(new byte[]{}, 252);
    public static final String LOG_TAG = StringCipherKt.decryptToString(new byte[]{}, 27);
    public static final int STATE_IDLE = STATE_NONE;
    /**
     * Probe mode passed to ConnectionFactory and canProbe; getInstance uses 1 and getAltInstance
     * uses 2.
     */
    private int type;
    /**
     * Monitor that guards the final state and ssid update and lets isNetworkAvailable wait for a
     * running check to finish.
     */
    private final Object lock = new Object();
    /**
     * Probe address; null means it is built lazily in canProbe, and an empty string disables
     * probing.
     */
    public String portalUrl = null;
    /**
     * Volatile so callers can read it outside the lock, for example the CHECKING guard in
     * startCheck.
     */
    private volatile int state = STATE_NONE;
    private static ConnectivityChecker instance = null;
    private static ConnectivityChecker altInstance = null;
    /**
     * Network identity (Wi-Fi SSID or SIM operator code) recorded when the last check completed,
     * used to detect a network change.
     */
    private String ssid = null;

    private ConnectivityChecker(int type) {
        this.type = type;
        // Reads a system property; one particular value leaves portalUrl null so canProbe builds
        // it from ConfigCache, and otherwise a fixed address is used.
        String state = getSystemProperty(StringDecoder.decode(new byte[]{}, 89),
                StringCipherKt.decryptToString(new byte[]{}, 200));
        if (state.equals(StringCipherKt.decryptToString(new byte[]{}, 125))) {
            portalUrl = null;
            return;
        }
        portalUrl = StringDecoder.decode(new byte[]{}, 198);
    }

    /**
     * Reads a system property through reflection and returns defaultValue when reflection fails or
     * the value is null or empty.
     */
    private static String getSystemProperty(final String property, final String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> clazz = Class.forName(StringCipherKt.decryptToString(new byte[]{}, 131));
            Method get = clazz.getMethod(StringDecoder.decode(new byte[]{}, 70), String.class);
            value = (String) get.invoke(null, property);
        } catch (final Throwable e) {
            e.printStackTrace();
        }
        if (value == null || value.length() == 0) {
            value = defaultValue;
        }
        return value;
    }

    public boolean isNetworkAvailable(Context context) {
        if (!DownloadManager.getInstance().isInit()) {
            return false;
        }
        String identity = getNetworkIdentity(context);
        // A stored FAILED result is reused only when the identity is unchanged; a new network, no
        // prior check, or any other state starts a fresh check.
        if (ssid == null || !ssid.equals(identity) || state != STATE_FAILED) {
            startCheck(context);
            // If startCheck ran inline, state is already final and the wait is skipped; otherwise
            // this waits at most 5 s for notifyAll from the runnable and may return before the
            // check ends.
            synchronized (lock) {
                if (state != STATE_FAILED && state != STATE_PASSED) {
                    try {
                        lock.wait(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // A timed-out wait leaves state CHECKING, so the result is false.
        return state == STATE_PASSED;
    }

    /**
     * 尚未检查过时开始检查
     */
    public void ensureStarted(Context context) {
        // Only the first call does anything; once any check has started, later calls return
        // immediately.
        if (state != STATE_NONE) {
            return;
        }
        startCheck(context);
    }

    /**
     * 判断网络状态
     */
    private boolean canProbe(Context context, int type) {
        // Built only once: a null config value sets portalUrl to an empty string, which makes
        // every later call return false without reading the cache again.
        if (portalUrl == null) {
            String op = ConfigCache.getInstance().getString(StringCipherKt.decryptToString(new byte[]{}, 248), null);
            if (op == null) {
                portalUrl = "";
            } else {
                portalUrl = StringCipherKt.decryptToString(new byte[]{}, 39) + op +
                        StringCipherKt.decryptToString(new byte[]{}, 214);
            }
        }
        if (TextUtils.isEmpty(portalUrl)) {
            return false;
        }
        // Type 2 probes without looking at the active network.
        if (type == 2) {
            return runProbe(type);
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringCipherKt.decryptToString(new byte[]{}, 56));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // For other types, a mobile connection is never probed; only a connected Wi-Fi network
        // reaches runProbe.
        if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        if (activeNetworkInfo != null && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return runProbe(type);
        }
        return false;
    }
    /**
     * Mutable per-probe state that handleRedirect updates between connection attempts.
     */
    public static class ProbeContext {
        public int redirectCount;
        public String originalUrl;
        public String url;
    }
    private boolean runProbe(int type) {
        boolean success = false;
        ProbeContext probe = new ProbeContext();
        // url follows redirects, while originalUrl stays fixed as the base against which Location
        // values are resolved.
        probe.url = probe.originalUrl = portalUrl;
        boolean done = false;
        int attempts = 0;
        // At most 10 iterations in total, shared by redirects and timeouts. Redirect chains are
        // also bounded by MAX_REDIRECTS, after which readProbeResponse returns normally and the
        // loop ends.
        while (!done && attempts < 10) {
            HttpURLConnection connection = null;
            try {
                connection = openConnection(probe.url, type);
                if (connection == null) {
                    // A null connection from the factory ends the probe with false and skips the
                    // final log.
                    return false;
                }
                // A normal return of readProbeResponse is final; a redirect leaves the
                // RedirectException path below to retry with probe.url already updated.
                success = readProbeResponse(probe, connection);
                done = true;
            } catch (RedirectException e) {
                VLog.i(StringCipherKt.decryptToString(new byte[]{}, 214),
                        StringCipherKt.decryptToString(new byte[]{}, 169) + attempts);
                ++attempts;
            } catch (SocketTimeoutException e) {
                VLog.i(StringDecoder.decode(new byte[]{}, 157),
                        StringCipherKt.decryptToString(new byte[]{}, 123) + attempts);
                // Example: timeouts on attempts 0, 1 and 2 bring the counter to 3, which equals
                // MAX_ATTEMPTS, so the probe stops with false.
                if (++attempts >= MAX_ATTEMPTS) {
                    done = true;
                    success = false;
                }
            } catch (Exception e) {
                VLog.i(StringDecoder.decode(new byte[]{}, 68),
                        StringCipherKt.decryptToString(new byte[]{}, 217) + e);
                e.printStackTrace();
                // Any other failure leaves the loop with success still false, because success is
                // only assigned on a completed read.
                break;
            } finally {
                // Runs on every path, including the early null return and the redirect retry, so
                // each attempt's connection is released.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        VLog.i(StringCipherKt.decryptToString(new byte[]{}, 214), StringCipherKt.decryptToString(new byte[]{}, 190) + success + StringDecoder.decode(new byte[]{}, 101) + this.type);
        return success;
    }

    private HttpURLConnection openConnection(String probeUrl, final int type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) ConnectionFactory.getInstance().openConnection(new URL(probeUrl), null, type);
        if (connection == null) {
            return null;
        }
        // Both timeouts are 6000 ms, so one attempt can block up to about 12 s before a timeout
        // surfaces.
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setRequestProperty(StringDecoder.decode(new byte[]{}, 37),
                StringDecoder.decode(new byte[]{}, 97));
        connection.setRequestProperty(StringCipherKt.decryptToString(new byte[]{}, 54),
                StringDecoder.decode(new byte[]{}, 223));
        connection.setDoOutput(true);
        connection.setDoInput(true);
        return connection;
    }

    /**
     * Returns true only when a 200/204 body matches a pattern or the TLS peer is unverified.
     * Redirects leave through RedirectException, and all other codes and I/O errors return false.
     */
    private boolean readProbeResponse(final ProbeContext probe, HttpURLConnection connection) throws RedirectException {
        boolean isCaptivePortal = false;
        InputStream is = null;
        BufferedReader br = null;
        try {
            final int responseCode = connection.getResponseCode();
            VLog.d(StringCipherKt.decryptToString(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 112) + responseCode);
            switch (responseCode) {
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_NO_CONTENT:
                    is = connection.getInputStream();
                    br = new BufferedReader(new InputStreamReader(is, StringCipherKt.decryptToString(new byte[]{}, 235)));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    // Lines are joined without separators, so patterns see the body with its line
                    // breaks removed.
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    final String responseBody = sb.toString();
                    VLog.d(StringCipherKt.decryptToString(new byte[]{}, 1),
                            StringCipherKt.decryptToString(new byte[]{}, 236) + responseBody);
                    isCaptivePortal = false;
                    if (!TextUtils.isEmpty(responseBody)) {
                        for (String pattern : PORTAL_PATTERNS) {
                            Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                            Matcher matcher = p.matcher(responseBody);
                            if (matcher.find()) {
                                VLog.d(StringCipherKt.decryptToString(new byte[]{}, 114),
                                        StringCipherKt.decryptToString(new byte[]{}, 11) + matcher.group());
                                isCaptivePortal = true;
                                break;
                            }
                        }
                    }
                    break;
                // Covers 301, 302, 303 and 307; handleRedirect either throws to retry or returns,
                // and returning yields false.
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                case HttpURLConnection.HTTP_SEE_OTHER:
                case 307:
                    handleRedirect(probe, connection, responseCode);
                    break;
                default:
                    // 其他响应码视为不可用
            }

        }catch (SSLPeerUnverifiedException e) {
            VLog.i(StringDecoder.decode(new byte[]{}, 132),
                    StringCipherKt.decryptToString(new byte[]{}, 0) + e);
            // An unverified TLS peer is treated the same as a pattern match, giving true.
            isCaptivePortal = true;
        }catch (IOException e) {
            VLog.i(StringCipherKt.decryptToString(new byte[]{}, 63),
                    StringCipherKt.decryptToString(new byte[]{}, 169) + e);
            e.printStackTrace();
        }finally {
            // Both the stream and the reader are closed independently, so a failure closing one
            // does not skip the other.
            if(is != null){
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(br != null){
                try {
                    br.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isCaptivePortal;
    }

    private void handleRedirect(final ProbeContext probe, HttpURLConnection connection, final int returnCode) throws RedirectException {
        VLog.i(StringDecoder.decode(new byte[]{}, 163),
                StringDecoder.decode(new byte[]{}, 185) + returnCode);
        // With redirectCount at 7, the header is ignored and the caller treats the response as not
        // matching.
        if (probe.redirectCount >= MAX_REDIRECTS) {
            return;
        }
        String location = connection.getHeaderField(StringCipherKt.decryptToString(new byte[]{}, 108));
        if (TextUtils.isEmpty(location)) {
            return;
        }
        VLog.d(StringCipherKt.decryptToString(new byte[]{}, 120),
                StringCipherKt.decryptToString(new byte[]{}, 40) + location);
        try {
            // Relative Location values are resolved against the first URL, not the current hop,
            // for example "/a" against a base host gives that host's "/a".
            location = new URI(probe.originalUrl).resolve(new URI(location)).toString();
        } catch (URISyntaxException e) {
            VLog.d(StringDecoder.decode(new byte[]{}, 238),
                    StringCipherKt.decryptToString(new byte[]{}, 171) + location +
                            StringCipherKt.decryptToString(new byte[]{}, 202) + probe.originalUrl);
            return;
        }
        ++probe.redirectCount;
        probe.url = location;
        // Thrown only after the next URL is stored, so runProbe can loop without reading a return
        // value.
        throw new RedirectException();
    }

    /**
     * Extends Throwable rather than Exception, so runProbe's general Exception catch cannot
     * swallow it before its own catch does.
     */
    public static class RedirectException extends Throwable {
    }

    /**
     * Returns null for a null context or an exception, and "0" (STATE_NONE as text) when the
     * telephony service is absent.
     */
    private String getSimOperatorCode(Context context) {
        if (null == context) {
            return null;
        }
        String operatorCode = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCipherKt.decryptToString(new byte[]{98, 103, 90, 112, 66, 50, 73, 61, 10}, 30));
            return telephonyManager == null ? String.valueOf(STATE_NONE) : getSimOperator(telephonyManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return operatorCode;
    }

    private String getSimOperator(TelephonyManager telephonyManager) {
        String simOperator = telephonyManager.getSimOperator();
        // Operator strings shorter than five characters are treated as unknown and reported as
        // "0".
        if (TextUtils.isEmpty(simOperator) || simOperator.length() < 5) {
            return String.valueOf(STATE_NONE);
        }
        StringBuilder stringBuilder = new StringBuilder();
        try {
            int len = simOperator.length();
            // Only the first six characters are scanned. Leading non-digits are skipped, and the
            // first non-digit after any digit ends the code. For example "46001" gives "46001",
            // "4600123" gives "460012" and "46-001" gives "46".
            int maxLen = len > 6 ? 6 : len;
            for (int index = 0; index < maxLen; index ++) {
                if(!Character.isDigit(simOperator.charAt(index))) {
                    if(stringBuilder.length() > 0) {
                        break;
                    }
                } else {
                    stringBuilder.append(simOperator.charAt(index));
                }
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(STATE_NONE);
    }


    /**
     * Returns the connected Wi-Fi SSID, or null when the context is null, the active network is
     * not Wi-Fi, a service is missing, or a lookup throws.
     */
    private String getWifiSsid(Context context) {
        if (null == context) {
            return null;
        }
        String ssid = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, 5));
            if (null == connectivityManager) {
                return null;
            }

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (null == networkInfo || ConnectivityManager.TYPE_WIFI != networkInfo.getType()) {
                return null;
            }

            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(StringDecoder.decode(new byte[]{}, 29));
            if (null == wifiManager) {
                return null;
            }

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (null == wifiInfo) {
                return null;
            }

            ssid =  wifiInfo.getSSID();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ssid;
    }

    /**
     * 开始检查网络是否可用
     */
    public void startCheck(final Context context) {
        if (!DownloadManager.getInstance().isInit()) {
            return;
        }
        // A check already running is not restarted; callers rely on the waiters of that check
        // instead.
        if (state == STATE_CHECKING) {
            VLog.i(StringCipherKt.decryptToString(new byte[]{}, 171),
                    StringDecoder.decode(new byte[]{}, 10) + type);
            return;
        }
        // Set before the work begins so that later calls see CHECKING and return early.
        state = STATE_CHECKING;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                final boolean canProbe = canProbe(context, type);
                synchronized (lock) {
                    // The state and the identity are written together under the lock before
                    // notifyAll, so a woken waiter sees a consistent pair.
                    state = canProbe ? STATE_PASSED : STATE_FAILED;
                    ssid = getNetworkIdentity(context);
                    VLog.i(StringDecoder.decode(new byte[]{}, 82),
                            StringDecoder.decode(new byte[]{}, 60) + ssid + StringDecoder.decode(new byte[]{}, 211) + state);
                    lock.notifyAll();
                }
            }
        };
        // On the main thread the probe is handed to a handler thread because Android does not
        // allow network I/O there; elsewhere it runs synchronously and state is final on return.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            HandlerThreadManager.getInstance().post2(r, StringDecoder.decode(new byte[]{}, 164));
        } else {
            r.run();
        }
    }

    /**
     * Prefers the Wi-Fi SSID and falls back to the SIM operator code, so switching networks
     * changes the value compared in isNetworkAvailable.
     */
    private String getNetworkIdentity(Context context) {
        String ssid = getWifiSsid(context);
        // 如果不是wifi环境，获取运营商的mcc+mnc
        if (TextUtils.isEmpty(ssid)) {
            ssid = getSimOperatorCode(context);
        }
        return ssid;
    }

    /**
     * Lazily creates the type 1 checker with double-checked locking on the class.
     */
    public static ConnectivityChecker getInstance() {
        if (instance == null) {
            synchronized (ConnectivityChecker.class) {
                if (instance == null) {
                    instance = new ConnectivityChecker(1);
                }
            }
        }
        return instance;
    }

    /**
     * Same creation scheme for the type 2 checker, which probes without a network type check and
     * keeps its own state.
     */
    public static ConnectivityChecker getAltInstance() {
        if (altInstance == null) {
            synchronized (ConnectivityChecker.class) {
                if (altInstance == null) {
                    altInstance = new ConnectivityChecker(2);
                }
            }
        }
        return altInstance;
    }
}
