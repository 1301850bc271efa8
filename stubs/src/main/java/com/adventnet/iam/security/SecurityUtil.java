package com.adventnet.iam.security;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the maker's request-security library, which no registry serves. Written from the calls
 * in the server library (003_writer, 004_lib): only the members called. sign() makes the signature an internal service call
 * carries: an HMAC-SHA256 of the current time with a key from the iscsignature.key system property (a
 * random key for this run when it is not set), as "time-signature". filterXSS drops script elements,
 * event-handler attributes and javascript: URLs from HTML.
 */
public class SecurityUtil {
	private static final byte[] KEY;
	static {
		String key = System.getProperty("iscsignature.key");
		if (key != null) {
			KEY = key.getBytes(StandardCharsets.UTF_8);
		} else {
			KEY = new byte[32];
			new SecureRandom().nextBytes(KEY);
		}
	}
	private static final Pattern SCRIPT = Pattern.compile("(?is)<script\\b.*?</script\\s*>");
	private static final Pattern EVENT_HANDLER = Pattern.compile("(?i)\\son[a-z]+\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)");
	private static final Pattern JS_URL = Pattern.compile("(?i)javascript:");

	public static String sign() throws Exception {
		String time = String.valueOf(System.currentTimeMillis());
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
		byte[] signature = mac.doFinal(time.getBytes(StandardCharsets.UTF_8));
		return time + "-" + Base64.getUrlEncoder().withoutPadding().encodeToString(signature);
	}

	public static String filterXSS(SecurityRequestWrapper request, String html, String policy) {
		if (html == null) {
			return null;
		}
		String clean = SCRIPT.matcher(html).replaceAll("");
		clean = EVENT_HANDLER.matcher(clean).replaceAll("");
		return JS_URL.matcher(clean).replaceAll("");
	}
}
