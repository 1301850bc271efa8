/*
 * Checks that a webhook was signed with the shared secret and sent within an allowed time window.
 * Both public entry points end in validate. It URL-decodes the producer-signature header, splits
 * it into ts, s-algorithm and s fields, and rejects a timestamp outside the window. It then
 * compares s with an HMAC of the data built by getSignature. The request overload reads the header
 * and the data parameter itself and logs a warning on failure, while the string overload takes the
 * window already in milliseconds.
 */
package com.dalbemex;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.Charsets;
import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

public class DalbemexUtil {

    public static Logger logger = Logger.getLogger(DalbemexUtil.class.getName());

    /**
     * The data parameter comes back from getParameter already decoded by the container, and the
     * HMAC is taken over that decoded value.
     */
    public static boolean validateWebhookContent(HttpServletRequest request, Duration acceptableDuration, String secretKey) throws IOException, JSONException, NumberFormatException, InvalidKeyException, NoSuchAlgorithmException {

        String producerSignature = request.getHeader("producer-signature");
        long accepetableLimit = acceptableDuration.toMillis();

        String data = request.getParameter("data");
        boolean result = validate(producerSignature, accepetableLimit, data, secretKey);
        if (result == false) {
            logger.warning("webhook authentication request failed");
        }

        return result;
    }

    /**
     * Returns false on a time or signature mismatch. A missing ts, s-algorithm or s field throws
     * JSONException, a non-numeric ts throws NumberFormatException, and an unknown algorithm name
     * throws NoSuchAlgorithmException.
     */
    private static boolean validate(String producerSignature, long acceptableLimit, String data, String secretKey) throws NumberFormatException, JSONException, UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        String psDecoded = URLDecoder.decode(producerSignature, "UTF-8");
        String[] sign = psDecoded.split(";");
        JSONObject signJSON = new JSONObject();
        for (int i = 0; i < sign.length; i++) {
            String field = sign[i];
            // The limit of 2 splits only at the first '=', so Base64 padding in the s value, as in
            // "abc=", stays intact.
            String fieldArr[] = field.split("=", 2);
            signJSON.put(fieldArr[0], fieldArr[1]);
        }

        long timeSent = Long.parseLong(signJSON.getString("ts"));
        long currentTime = System.currentTimeMillis();
        // The window is symmetric, so clock skew either way is tolerated: with a limit of 300000
        // ms, a ts 1000 ms ahead gives diff -1000 and passes, while a ts 300001 ms old fails.
        long diff = currentTime - timeSent;
        if (diff >= -acceptableLimit && diff <= acceptableLimit) {

            String signatureAlgorithm = signJSON.getString("s-algorithm");
            String signatureReceived = signJSON.getString("s");
            String constructedSignature = getSignature(data, secretKey, signatureAlgorithm);

            // Both signatures are compared as decoded bytes, so the check does not depend on how
            // each side formatted its Base64 text.
            byte[] decode1 = org.apache.commons.codec.binary.Base64.decodeBase64(signatureReceived);
            byte[] decode2 = org.apache.commons.codec.binary.Base64.decodeBase64(constructedSignature);
            boolean result = MessageDigest.isEqual(decode1, decode2);

            if (result == false) {
                logger.log(Level.CONFIG, "unencoded producer signature {0}", new Object[]{producerSignature});
                logger.log(Level.CONFIG, "decoded signatureReceived>> {0}", signatureReceived);
                logger.log(Level.CONFIG, "constructed constructedSignature>> >> {0}", constructedSignature);
                logger.log(Level.CONFIG, "data>> {0}", data);
            }
            return result;
        }

        logger.log(Level.WARNING, "rejected due to time diff exceeded {0}",  new Object[]{acceptableLimit});
        return false;

    }

    public static boolean validateWebhookContent(String producerSignature, long acceptableLimit, String data, String secretKey) throws NumberFormatException, JSONException, UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        return validate(producerSignature, acceptableLimit, data, secretKey);

    }

    /**
     * The algorithm name from the header, such as HmacSHA256, selects both the key type and the
     * Mac. The secret's UTF-8 bytes are the key, and the result is Base64-encoded so it can be
     * decoded the same way as the received value.
     */
    private static String getSignature(String data, String secretKey, String signatureAlgorithm) throws InvalidKeyException, NoSuchAlgorithmException {
        String result = null;

        SecretKeySpec signingKey = new SecretKeySpec(secretKey.getBytes(Charsets.UTF_8), signatureAlgorithm);
        Mac mac = Mac.getInstance(signatureAlgorithm);
        mac.init(signingKey);

        byte[] rawHmac = mac.doFinal(data.getBytes(Charsets.UTF_8));
        result = Base64.encodeBase64String(rawHmac);
        return result;

    }

}
