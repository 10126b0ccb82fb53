/*
 * Computes an HMAC-SHA256 signature and renders it as lower-case hex text; the secret and the
 * message are both encoded as UTF-8 bytes.
 */
package com.lorvevel.hemu.worker.utils;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口签名
 */
public class ApiSecurityExample {

    /**
     * HMAC-SHA256 of message with secret, as lower-case hex; "" if the algorithm is unavailable.
     */
    public static String hmacSha256(String secret, String message) {
        Charset utf8 = Charset.forName("UTF-8");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(utf8), "HmacSHA256"));
            return byteArrayToHexString(mac.doFinal(message.getBytes(utf8)));
        } catch (GeneralSecurityException e) {
            LogUtil.e("ApiSecurityExample", e.getMessage());
            return "";
        }
    }

    private static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The mask turns the signed byte into 0–255, so -1 prints as "ff" and not "ffffffff".
            // %02x pads each byte to two characters, giving 64 characters for the 32-byte digest.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
