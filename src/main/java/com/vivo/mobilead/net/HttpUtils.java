/*
 * Builds, parses and signs ad request URLs and moves HTTP response bytes. parseQuery turns a query
 * string into a key/value map. RequestSigner.sign turns that map and the URL into a signature. The
 * signature is either appended to the URL through appendQueryParam and urlEncode or stored in a
 * caller's map. fillTemplate writes click, screen, app and position values over placeholder tokens
 * in a URL, and the stream helpers buffer or copy bodies. HttpUtils declares no fields, and
 * several helpers catch their own exceptions and return a fallback instead of throwing.
 */
package com.vivo.mobilead.net;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ad.model.AdClickPosition;
import com.vivo.mobilead.util.IoUtils;
import com.vivo.mobilead.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONObject;

public class HttpUtils extends AbstractRequest {

	/**
	 * Keeps only the first value of each header's list, so a header that arrives twice yields just
	 * its first value. Entries with a null key are skipped, and a null or empty input gives an
	 * empty map.
	 */
	public static Map<String, String> flattenHeaders(Map<String, List<String>> headers) {
		Map<String, String> map = new HashMap<String, String>();
		if (null == headers || headers.size() == 0) {
			return map;
		}
		for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
			if (entry.getKey() == null) {
				continue;
			}
			map.put(entry.getKey(), entry.getValue().get(0));
		}
		return map;
	}

	/**
	 * Takes the bytes of param in the platform default charset and encodes them with NO_WRAP, so
	 * no line breaks appear. A String is then built with a charset name decoded at run time. Any
	 * failure, including a null param, is logged and returns an empty string.
	 */
	public static String base64Encode(String param) {
		String encodeParam = "";
		try {
			byte[] bs = Base64.encode(param.getBytes(), Base64.NO_WRAP);
			encodeParam = new String(bs, StringCipherKt.decryptToString(new byte[]{}, 112));
		} catch (Exception e) {
			LogUtils.e(StringDecoder.decode(new byte[]{}, 168),
					StringDecoder.decode(new byte[]{}, 216), e);
		}
		return encodeParam;
	}

	/**
	 * Percent-encodes param with a decoded charset name. On any failure, a null param included, it
	 * logs and returns an empty string, so appendQueryParam and fillTemplate then insert nothing
	 * for that value.
	 */
	public static String urlEncode(String param) {
		String result = "";
		try {
			result = URLEncoder.encode(param, StringCipherKt.decryptToString(new byte[]{}, 152));
		} catch (Exception e) {
			LogUtils.e(StringDecoder.decode(new byte[]{}, 218),
					StringDecoder.decode(new byte[]{}, 107), e);
		}
		return result;
	}

	/**
	 * Signs the query parameters of the url and appends the result to it as a parameter.
	 * On failure the url is returned unchanged.
	 */
	public static String appendResponseParam(String url) {
		// The query is parsed as URL-encoded, so the signer receives decoded values.
		HashMap<String, String> tempMap = parseQuery(url, true);
		String response;
		try {
			response = RequestSigner.sign(StringCipherKt.decryptToString(new byte[]{}, 115), url,
					tempMap);
			String responseParamName = StringDecoder.decode(new byte[]{}, 30);
			try {
				LogUtils.d(StringDecoder.decode(new byte[]{}, 73), StringCipherKt.decryptToString(new byte[]{}, 238) + response);
				// url is reassigned only if appending succeeds, so a failure in either try block
				// returns the original url.
				url = appendQueryParam(url, responseParamName, response);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return url;
	}

	/**
	 * Reads one entry of the map and splits it on a decoded separator. Every piece after the first
	 * is trimmed and split again, and a piece counts only if it yields exactly two parts. The
	 * first piece whose left part equals a decoded name supplies the result. A missing entry or no
	 * matching piece returns defaultVal.
	 */
	public static String parseParamOrDefault(Map<String, String>  originWxList, String defaultVal) {
		String rawValue = originWxList.get(StringCipherKt.decryptToString(new byte[]{}, 223));
		String val = defaultVal;
		if (null == rawValue) {
			return val;
		}
		String[] params = rawValue.split(StringDecoder.decode(new byte[]{}, 99));
		// Starts at 1, so the first piece is never examined as a parameter.
		for (int i = 1; i < params.length; i++) {
			String[] keyVals = params[i].trim().split(StringCipherKt.decryptToString(new byte[]{}, 173));
			if (2 != keyVals.length) {
				continue;
			}
			if (keyVals[0].equals(StringCipherKt.decryptToString(new byte[]{}, 71))) {
				val = keyVals[1];
				break;
			}
		}
		return val;
	}

	/**
	 * Reads in 8192-byte chunks (1024 << 3) until read returns -1. An empty stream gives a
	 * zero-length array. The input stream is not closed here, so the caller still owns it.
	 */
	public static byte[] readAllBytes(InputStream inputStream) throws IOException {
		final int bufLen = 1024 << 3;
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buf = new byte[bufLen];
		int readLen;

		try {
			while ((readLen = inputStream.read(buf, 0, bufLen)) != -1) {
				outputStream.write(buf, 0, readLen);

			}
		} finally {
			outputStream.flush();
		}
		return outputStream.toByteArray() != null ? outputStream.toByteArray() : new byte[0];
	}

	/**
	 * Installs a socket factory from a new SSLContext for a decoded protocol name. The context is
	 * initialised with null key managers, trust managers and random source, so the platform
	 * defaults are used. If any step throws, the connection keeps its existing factory.
	 */
	public static void enableTls(HttpsURLConnection urlConnection) {
		try {
			SSLContext sslcontext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, 144));
			sslcontext.init(null, null, null);
			urlConnection.setSSLSocketFactory(sslcontext.getSocketFactory());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
	}

	/**
	 * Copies in 1024-byte chunks until end of stream. output is flushed and closed in finally even
	 * when reading throws, so it must not be reused afterwards, while response is left open. A
	 * flush failure is ignored so the close still runs.
	 */
	public static void copyStream(InputStream response, OutputStream output) throws IOException {
		byte[] responseBody = new byte[1024];
		try {
			int bytesRead;
			while ((bytesRead = response.read(responseBody, 0, responseBody.length)) != -1) {
				output.write(responseBody, 0, bytesRead);
			}
		} finally {
			if (null != output) {
				try {
					output.flush();
				} catch (Exception e) {
				}
				IoUtils.closeQuietly(output);
			}
		}
	}

	/**
	 * Returns a signature, not a URL. Both query strings are parsed with their own decoding flag.
	 * putAll then lets urlExt win on duplicate keys: if both hold key b, urlExt's value is the one
	 * signed. The merged map is signed together with url, and any failure returns an empty string.
	 */
	public static String mergeAndRequest(String url, boolean isUrlEncoded, String urlExt, boolean
			isUrlExtEncoded) {
		HashMap<String, String> tempMap = parseQuery(url, isUrlEncoded);
		HashMap<String, String> tempMapExt = parseQuery(urlExt, isUrlExtEncoded);
		String response = "";
		try {
			if (null != tempMap && null != tempMapExt) {
				tempMap.putAll(tempMapExt);
			}
			String cryptType = StringCipherKt.decryptToString(new byte[]{}, 116);
			response = RequestSigner.sign(cryptType, url, tempMap);
			String tag = StringCipherKt.decryptToString(new byte[]{}, 66);
			try {
				LogUtils.d(tag,
						StringDecoder.decode(new byte[]{}, 236) + response);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return response;
	}

	/**
	 * Signs urlStr with map and writes the signature back into the same map under a decoded key,
	 * so the caller's map changes in place. If signing throws, map is left untouched and nothing
	 * signals the failure.
	 */
	public static void fetchInto(String urlStr, Map<String, String> map) {
		// get token
		String token = "";
		try {
			String cryptType = StringDecoder.decode(new byte[]{}, 252);
			token = RequestSigner.sign(cryptType, urlStr, map);
			String tag = StringDecoder.decode(new byte[]{}, 109);
			try {
				LogUtils.d(tag,
						StringCipherKt.decryptToString(new byte[]{}, 136) + token);
				map.put(StringCipherKt.decryptToString(new byte[]{}, 115), token);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * The separator depends on whether url already contains a decoded marker, so appending to a
	 * URL that has parameters uses a different joiner than appending the first one. Only the value
	 * is URL-encoded; key goes in as given.
	 */
	public static String appendQueryParam(String url, String key, String param) {
		String newUrl;
		if (url.contains(StringDecoder.decode(new byte[]{}, 94))) {
			newUrl = url + StringDecoder.decode(new byte[]{}, 135) + key + StringDecoder.decode(new byte[]{}, 132) + urlEncode(param);
		} else {
			newUrl = url + StringDecoder.decode(new byte[]{}, 9) + key + StringCipherKt.decryptToString(new byte[]{}, 177) + urlEncode(param);
		}
		return newUrl;
	}

	/**
	 * Always returns a new map. An empty or null url, or one without the pair marker, yields an
	 * empty map after a log line.
	 */
	public static HashMap<String, String> parseQuery(String url, boolean isUrlEncoded) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (TextUtils.isEmpty(url)) {
			return map;
		}

		if (url.contains(StringDecoder.decode(new byte[]{}, 177))) {
			try {
				// Keeps only the second piece of the split. If there is none, the catch sets url
				// to empty and the following check returns the empty map.
				url = url.split(StringDecoder.decode(new byte[]{}, 149))[1];
			} catch (Exception e) {
				e.printStackTrace();
				url = "";
			}
		}
		if (TextUtils.isEmpty(url) || !url.contains(StringCipherKt.decryptToString(new byte[]{}, 72))) {
			LogUtils.e(StringDecoder.decode(new byte[]{}, 79),
					StringDecoder.decode(new byte[]{}, 138));
			return map;
		}
		String[] pairs = url.split(StringCipherKt.decryptToString(new byte[]{}, 215));
		String[] keyValue;
		// With two or more parts, the first is the key and only the second is used as the value,
		// decoded when isUrlEncoded; if decoding fails the raw text is kept. A lone part becomes a
		// key with an empty value, a pair with no parts is skipped, and later duplicates overwrite
		// earlier ones.
		for (String pair : pairs) {
			keyValue = pair.split(StringCipherKt.decryptToString(new byte[]{}, 15));
			if (keyValue.length > 1) {
				if (TextUtils.isEmpty(keyValue[1])) {
					keyValue[1] = "";
				}
				String el = keyValue[1];
				if (isUrlEncoded) {
					try {
						el = URLDecoder.decode(keyValue[1], StringDecoder.decode(new byte[]{}, 181));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				map.put(keyValue[0], el);
			} else if (keyValue.length == 1) {
				map.put(keyValue[0], "");
			}
		}
		return map;
	}

	/**
	 * Each token is checked with contains and then swapped with replace, which changes every
	 * occurrence. Text and counters are URL-encoded. Coordinates, the permission and privacy URLs
	 * and position values go in as given, so time 1500 becomes the encoded text of 1500.
	 * Replacements run in order, so a value inserted earlier that itself holds a later token is
	 * rewritten too.
	 */
	public static String fillTemplate(String url, long time, int clickId, float downX, float downY, float upX,
			float upY, float sWidth, float sHeight, float rawX, float rawY, AdClickPosition adClickPosition,
			int clickUrlType, String packageName, String appName, String appVersion, String appDeveloper,
			String appPermissionUrl, String appPrivacyUrl, String appIntroductionUrl, String oaid) {
		String replacedUrl = url;
		// The app-detail tokens are filled only when clickUrlType is 2; the tokens after this
		// block apply to every type.
		if (clickUrlType == 2) {
			if (url.contains(StringDecoder.decode(new byte[]{}, 124))) {
				replacedUrl = replacedUrl.replace(StringCipherKt.decryptToString(new byte[]{}, 111), urlEncode(String.valueOf(clickUrlType)));
			}
			if (replacedUrl.contains(StringCipherKt.decryptToString(new byte[]{}, 225))) {
				replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 2), urlEncode(packageName));
			}

			if (replacedUrl.contains(StringDecoder.decode(new byte[]{}, 50))) {
				replacedUrl = replacedUrl.replace(StringCipherKt.decryptToString(new byte[]{}, 231), urlEncode(appName));
			}
			if (replacedUrl.contains(StringDecoder.decode(new byte[]{}, 120))) {
				replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 183), urlEncode(appVersion));
			}
			if (replacedUrl.contains(StringDecoder.decode(new byte[]{}, 159))) {
				replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 172), urlEncode(appDeveloper));
			}
		}
		if (replacedUrl.contains(StringDecoder.decode(new byte[]{}, 64))) {
			replacedUrl = replacedUrl.replace(StringCipherKt.decryptToString(new byte[]{}, 199), appPermissionUrl);
		}
		if (replacedUrl.contains(StringCipherKt.decryptToString(new byte[]{}, 48))) {
			replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 147), appPrivacyUrl);
		}
		if (replacedUrl.contains(StringCipherKt.decryptToString(new byte[]{}, 139))) {
			replacedUrl = replacedUrl.replace(StringCipherKt.decryptToString(new byte[]{}, 75), urlEncode(String.valueOf(time)));
		}
		if (replacedUrl.contains(StringCipherKt.decryptToString(new byte[]{}, 133))) {
			replacedUrl = replacedUrl.replace(StringCipherKt.decryptToString(new byte[]{}, 201), urlEncode(String.valueOf(clickId)));
		}
		if (replacedUrl.contains(StringCipherKt.decryptToString(new byte[]{}, 153))) {
			replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 163), String.valueOf(upX));
		}
		if (replacedUrl.contains(StringCipherKt.decryptToString(new byte[]{}, 50))) {
			replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 91), String.valueOf(upY));
		}
		if (replacedUrl.contains(StringDecoder.decode(new byte[]{}, 168))) {
			replacedUrl = replacedUrl.replace(StringCipherKt.decryptToString(new byte[]{}, 107), String.valueOf(downX));
		}
		if (replacedUrl.contains(StringCipherKt.decryptToString(new byte[]{}, 123))) {
			replacedUrl = replacedUrl.replace(StringCipherKt.decryptToString(new byte[]{}, 111), String.valueOf(downY));
		}

		if (replacedUrl.contains(StringCipherKt.decryptToString(new byte[]{}, 230))) {
			replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 9), String.valueOf(sWidth));
		}
		if (replacedUrl.contains(StringCipherKt.decryptToString(new byte[]{}, 93))) {
			replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 58), String.valueOf(sHeight));
		}

		if (replacedUrl.contains(StringDecoder.decode(new byte[]{}, 26))) {
			replacedUrl = replacedUrl.replace(StringCipherKt.decryptToString(new byte[]{}, 65), String.valueOf(rawX));
		}
		if (replacedUrl.contains(StringDecoder.decode(new byte[]{}, 86))) {
			replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 98), String.valueOf(rawY));
		}
		// Position tokens are filled only when adClickPosition is present. Otherwise only one
		// token is set to false, and the other position tokens stay in the URL.
		if (null != adClickPosition) {
			if (replacedUrl.contains(StringCipherKt.decryptToString(new byte[]{}, 235))) {
				replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 41), Boolean.toString(adClickPosition.isValid()));
			}
			if (replacedUrl.contains(StringDecoder.decode(new byte[]{}, 241))) {
				replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 170), String.valueOf(adClickPosition.getY()));
			}
			if (replacedUrl.contains(StringDecoder.decode(new byte[]{}, 80))) {
				replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 137), String.valueOf(adClickPosition.getX()));
			}
			if (replacedUrl.contains(StringDecoder.decode(new byte[]{}, 120))) {
				replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 38), String.valueOf(adClickPosition.getHeight()));
			}
			if (replacedUrl.contains(StringDecoder.decode(new byte[]{}, 161))) {
				replacedUrl = replacedUrl.replace(StringCipherKt.decryptToString(new byte[]{}, 43), String.valueOf(adClickPosition.getWidth()));
			}
		} else if (replacedUrl.contains(StringCipherKt.decryptToString(new byte[]{}, 252))) {
			replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 84), Boolean.toString(false));
		}
		// Both of these are substituted only when the value is non-empty, so an empty value leaves
		// its placeholder in the URL.
		if (replacedUrl.contains(StringCipherKt.decryptToString(new byte[]{}, 250)) && !TextUtils.isEmpty(appIntroductionUrl)) {
			replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 67), appIntroductionUrl);
		}
		if (replacedUrl.contains(StringDecoder.decode(new byte[]{}, 247)) && !TextUtils.isEmpty(oaid)) {
			replacedUrl = replacedUrl.replace(StringDecoder.decode(new byte[]{}, 192), urlEncode(oaid));
		}
		return replacedUrl;
	}

	/**
	 * Adds only entries whose key and value are both non-empty, so {a=1, b=} gives {"a":"1"}. A
	 * null or empty map returns an empty string rather than {}, and a failing put discards all
	 * entries and returns an empty string.
	 */
	public static String mapToJson(HashMap<String, String> map) {
		JSONObject jsonObject = new JSONObject();
		if (map == null || map.size() == 0){
			return "";
		}
		try {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
					try {
						jsonObject.put(key, value);
					} catch (Exception e) {
						e.printStackTrace();
						return "";
					}
				}
			}
		} catch (Exception e) {
			return jsonObject.toString();
		}
		return jsonObject.toString();
	}


	public static String passThrough(String url) {
		return url;
	}
}
