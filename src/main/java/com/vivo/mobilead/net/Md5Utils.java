/*
 * Hashes a string with a MessageDigest whose algorithm name is decoded at run time and returns the
 * digest as lowercase hexadecimal.
 */
package com.vivo.mobilead.net;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.crypto.StringDecoder;

public class Md5Utils {


	/**
	 * Uppercase lookup table indexed by a nibble from 0 to 15; md5Hex lowercases its output
	 * afterwards.
	 */
	private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	/**
	 * The input bytes use the platform default charset. Each digest byte becomes two characters,
	 * high nibble first, so 0x3A gives 3 then A, later 3a. The catch rethrows, so any failure, a
	 * null param included, reaches the caller.
	 */
	public static final String md5Hex(String param) throws NoSuchAlgorithmException {
		String hexStr = "";
		try {
			byte[] originalBytes = param.getBytes();
			MessageDigest mdInst = MessageDigest.getInstance(StringDecoder.decode(new byte[]{125, 57, 12}, 48));
			mdInst.update(originalBytes);
			byte[] md = mdInst.digest();
			int j = md.length;
			char hexChars[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte digestByte = md[i];
				// The byte is sign-extended to int before >>>, so & 0xf is needed to keep just
				// bits 4 to 7. For 0xF0, which is -16, this gives 15, the table index for F.
				hexChars[k++] = hexDigits[digestByte >>> 4 & 0xf];
				hexChars[k++] = hexDigits[digestByte & 0xf];
			}
			hexStr = new String(hexChars).toLowerCase();
		} catch (Exception e) {
			throw e;
		}
		return hexStr;
	}

}
