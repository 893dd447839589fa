/*
 * Hashes text to a 32-char lower-case hex MD5 string, and builds request signs from key-value
 * params sorted by key plus a secret; sign feeds its joined string through getMD5String.
 */
package com.qualerix.mobile.lib.base.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public final class MD5Utils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private MD5Utils() {
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; null for null input.
     */
    public static String getMD5String(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // Each byte gives two hex chars, high nibble first; masking with 0xF undoes sign
                // extension, so byte 0xAB gives a then b.
                out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
                out[i * 2 + 1] = HEX[bytes[i] & 0xF];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            Logger.e("MD5 is not available: ", e.getMessage());
            return null;
        }
    }

    /**
     * MD5 of the params sorted by key as "k1=v1&k2=v2" followed by "&secret=" and the secret,
     * the same layout as the gateway sign.
     */
    public static String sign(Map<String, String> params, String secret) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            // The TreeMap copy orders keys by natural string order without changing the caller's
            // map: {b=2, a=1} with secret s gives a=1&b=2&secret=s.
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        // With null or empty params no separator is added, so the text is just secret= followed by
        // the secret.
        if (sb.length() > 0) {
            sb.append('&');
        }
        sb.append("secret=").append(secret);
        return getMD5String(sb.toString());
    }
}
