/*
 * Authenticates a webhook whose signed payload arrives as a form-encoded request body.
 * authenticateWebhookContent reads the whole body, and validate then parses the URL-decoded
 * producer-signature header into ts, s-algorithm and s and rejects timestamps outside the window.
 * Next it takes the value after the first '=' of the decoded body and compares its HMAC from
 * getSignature with s. A missing header, a header field without '=' or a body without '=' gives
 * false, while a missing ts, s-algorithm or s field still throws JSONException.
 */
package com.dalbemex;

import java.io.BufferedReader;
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

public class WebhookValidation {

	public static Logger logger = Logger.getLogger(WebhookValidation.class.getName());

	public WebhookValidation() {
	}

	@Deprecated
	public boolean authenticateWebhookContent(HttpServletRequest request, Duration acceptableDuration, String secretKey)
			throws IOException, JSONException, NumberFormatException, InvalidKeyException, NoSuchAlgorithmException {

		String producerSignature = request.getHeader("producer-signature");
		long accepetableLimit = acceptableDuration.toMillis();

		// readLine drops line terminators, so a multi-line body is joined without its line breaks
		// before the HMAC is taken over it. The reader is closed in finally even if reading fails.
		StringBuilder requestBody = new StringBuilder();
		String value = null;
		BufferedReader reader = null;
		try {
			reader = request.getReader();
			while ((value = reader.readLine()) != null) {
				requestBody.append(value);
			}
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
		String data = requestBody.toString();
		boolean result = validate(producerSignature, accepetableLimit, data, secretKey);
		if (result == false) {
			logger.warning("webhook authentication request failed");
		}

		return result;
	}

	private static boolean validate(String producerSignature, long acceptableLimit, String data, String secretKey)
			throws NumberFormatException, JSONException, UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException {
		if (producerSignature == null) {
			return false;
		}
		String psDecoded = URLDecoder.decode(producerSignature, "UTF-8");
		String[] sign = psDecoded.split(";");
		JSONObject signJSON = new JSONObject();
		for (int i = 0; i < sign.length; i++) {
			String field = sign[i];
			String fieldArr[] = field.split("=", 2);
			// A field with no '=' makes the header unparseable, and returning false here keeps
			// fieldArr[1] from being read out of bounds.
			if (fieldArr.length < 2) {
				return false;
			}
			signJSON.put(fieldArr[0], fieldArr[1]);
		}

		long timeSent = Long.parseLong(signJSON.getString("ts"));
		long currentTime = System.currentTimeMillis();
		// Skew is accepted in both directions: with a 60000 ms limit, a ts sent 59000 ms ago gives
		// diff 59000 and passes, while one 61000 ms ahead gives -61000 and fails.
		long diff = currentTime - timeSent;
		if (diff >= -acceptableLimit && diff <= acceptableLimit) {

			String signatureAlgorithm = signJSON.getString("s-algorithm");
			String signatureReceived = signJSON.getString("s");
			// The body is expected as name=value. Decoding first and then splitting at the first
			// '=' turns "data=a%3Db" into "data=a=b", so "a=b" is what gets signed.
			String dataDecoded = URLDecoder.decode(data, "UTF-8");
			String[] arr = dataDecoded.split("=", 2);
			if (arr.length < 2) {
				return false;
			}
			String dataValue = arr[1];
			String constructedSignature = getSignature(dataValue, secretKey, signatureAlgorithm);

			byte[] decode1 = org.apache.commons.codec.binary.Base64.decodeBase64(signatureReceived);
			byte[] decode2 = org.apache.commons.codec.binary.Base64.decodeBase64(constructedSignature);
			// MessageDigest.isEqual compares the decoded byte arrays in full rather than stopping
			// at the first difference.
			boolean result = MessageDigest.isEqual(decode1, decode2);

			if (result == false) {
				logger.log(Level.INFO, "unencoded producer signature {0}", new Object[] { producerSignature });
				logger.log(Level.INFO, "decoded signatureReceived>> {0}", signatureReceived);
				logger.log(Level.INFO, "constructed constructedSignature>> >> {0}",
						constructedSignature);
				logger.log(Level.INFO, "data>> {0}",
						data);
			}
			return result;
		}

		return false;
	}

	private static String getSignature(String data, String secretKey, String signatureAlgorithm)
			throws InvalidKeyException, NoSuchAlgorithmException {
		String result = null;
		// get a signing key from the raw key bytes
		SecretKeySpec signingKey = new SecretKeySpec(secretKey.getBytes(Charsets.UTF_8), signatureAlgorithm);
		// get a Mac instance for the algorithm and initialize with the signing key
		Mac mac = Mac.getInstance(signatureAlgorithm);
		mac.init(signingKey);

		// compute the hmac on input data bytes
		byte[] rawHmac = mac.doFinal(data.getBytes(Charsets.UTF_8));
		result = Base64.encodeBase64String(rawHmac);
		return result;

	}

}
