/*
 * Checks that a TLS peer's leaf certificate covers the host being connected to, as a
 * HostnameVerifier. verify takes the first peer certificate and passes it to verifyHost. Hosts
 * matching the IP pattern are compared exactly against the certificate's IP-address subject
 * alternative names; all other hosts go to verifyDnsName. That method lower-cases the name and
 * tries each DNS subject alternative name through matchesHostname, which accepts exact matches or
 * a single leading wildcard covering one label. The strict flag tightens the wildcard rules, and
 * the subject common name is never consulted.
 */
package com.vivo.unionsdk.hostname;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    /**
     * Compiled once and shared by all instances; a full match on it decides whether a host takes
     * the IP path or the DNS path.
     */
    private static final Pattern ipAddressPattern = Pattern.compile(StringDecoder.decode(new byte[]{}, 86));
    /**
     * When true, matchesHostname rejects wildcard patterns whose remaining part has no dot before
     * its final character.
     */
    private final boolean strict;

    public CertificateHostnameVerifier(boolean strict) {
        this.strict = strict;
    }

    public static boolean isIpAddress(String input) {
        return ipAddressPattern.matcher(input).matches();
    }

    private boolean verifyIpAddress(String ip, X509Certificate certificate) {
        // Tag 7 is the iPAddress entry type in the lists returned by getSubjectAlternativeNames;
        // the comparison ignores case, so hex letters in IPv6 text match either way.
        List<String> ips = getSubjectAltNames(certificate, 7);
        int size = ips.size();
        for (int i = 0; i < size; i++) {
            if (ip.equalsIgnoreCase(ips.get(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean verifyHost(String host, X509Certificate certificate) {
        if (isIpAddress(host)) {
            return verifyIpAddress(host, certificate);
        }
        return verifyDnsName(host, certificate);
    }

    @Override // javax.net.ssl.HostnameVerifier
    public boolean verify(String host, SSLSession session) {
        try {
            // Index 0 is the peer's own certificate; an unverified session throws
            // SSLPeerUnverifiedException, a subclass of SSLException, so the method returns false.
            X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
            return verifyHost(host, certificate);
        } catch (SSLException e) {
            return false;
        }
    }

    private boolean verifyDnsName(String dnsName, X509Certificate certificate) {
        // Names with spaces, control characters or non-ASCII are refused before lower-casing, and
        // Locale.US keeps letters from being changed by locale-specific case rules.
        if (!isPrintableAscii(dnsName)) {
            return false;
        }
        String asciiDnsName = dnsName.toLowerCase(Locale.US);
        // Tag 2 is the dNSName entry type.
        List<String> altNames = getSubjectAltNames(certificate, 2);
        int size = altNames.size();
        for (int i = 0; i < size; i++) {
            if (matchesHostname(asciiDnsName, altNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the values of one alternative-name tag. An unparsable extension or a certificate
     * with none gives an empty list, and entries with fewer than two items, a null type or a null
     * value are skipped.
     */
    private static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        Collection<List<?>> subjectAltNames;
        List<String> result = new ArrayList<>();
        try {
            subjectAltNames = certificate.getSubjectAlternativeNames();
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
        if (subjectAltNames == null) {
            return Collections.emptyList();
        }
        for (List<?> list : subjectAltNames) {
            if (list != null && list.size() >= 2) {
                Integer altNameType = (Integer) list.get(0);
                if (altNameType != null && altNameType.intValue() == type) {
                    String altName = (String) list.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
        }
        return result;
    }

    private boolean matchesHostname(String hostname, String pattern) {
        // matchesHostname does not lower-case the host itself and relies on verifyDnsName having
        // done so; empty hosts and hosts with the decoded leading or trailing marker fail at once.
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(StringDecoder.decode(new byte[]{}, 19)) || hostname.endsWith(StringDecoder.decode(new byte[]{}, 31))) {
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(StringCipherKt.decryptToString(new byte[]{}, 102)) || pattern.endsWith(StringCipherKt.decryptToString(new byte[]{}, 199))) {
            return false;
        }
        // Both sides get a trailing "." when they lack the decoded ending, so "a.example" and
        // "a.example." compare alike.
        String host = !hostname.endsWith(StringDecoder.decode(new byte[]{}, 59)) ? hostname + "." : hostname;
        String absolutePattern = !pattern.endsWith(StringCipherKt.decryptToString(new byte[]{}, 17)) ? pattern + "." : pattern;
        if (!isPrintableAscii(absolutePattern)) {
            return false;
        }
        String asciiPattern = absolutePattern.toLowerCase(Locale.US);
        // A pattern without the wildcard marker must equal the host character for character.
        if (!asciiPattern.contains(StringDecoder.decode(new byte[]{}, 255))) {
            return host.equals(asciiPattern);
        }
        // The wildcard must open the pattern, and no character 42 may appear at index 1 or later,
        // so only one wildcard is allowed.
        if (!asciiPattern.startsWith(StringCipherKt.decryptToString(new byte[]{}, 117)) || asciiPattern.indexOf(42, 1) != -1) {
            return false;
        }
        // The wildcard must stand for at least one character, so the host cannot be shorter than
        // the whole pattern.
        if (host.length() < asciiPattern.length()) {
            return false;
        }
        if (StringCipherKt.decryptToString(new byte[]{}, 145).equals(asciiPattern)) {
            return false;
        }
        // Strict mode drops the first two characters and the final one and requires a '.' (46) in
        // what remains, so a wildcard cannot cover a one-label suffix.
        if (this.strict && asciiPattern.substring(2, asciiPattern.length() - 1).indexOf(46) < 0) {
            return false;
        }
        // The suffix is the pattern minus its first wildcard character, and the host must end with
        // it.
        String suffix = asciiPattern.substring(1);
        if (!host.endsWith(suffix)) {
            return false;
        }
        // Everything before the suffix must hold no '.', so the wildcard spans one label. Example:
        // a 16-character host with a 13-character suffix gives index 3, and host positions 0 to 2
        // are searched for a dot.
        int suffixStartIndexInHostname = host.length() - suffix.length();
        return suffixStartIndexInHostname <= 0 || host.lastIndexOf(46, suffixStartIndexInHostname - 1) == -1;
    }

    /**
     * Accepts only characters 33 to 126, so "a b" and any character at or above 127 fail; null
     * returns false.
     */
    public static boolean isPrintableAscii(String text) {
        if (text == null) {
            return false;
        }
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c <= ' ' || c >= 127) {
                return false;
            }
        }
        return true;
    }
}
