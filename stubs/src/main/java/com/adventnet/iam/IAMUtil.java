package com.adventnet.iam;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the maker's sign-in and request-security library (IAM), which no registry serves.
 * Written from the calls in the server library (003_writer, 004_lib): only the members called.
 */
public class IAMUtil {
	/**
	 * Adds the cookie; one with a SameSite attribute is written as a Set-Cookie header, since the
	 * servlet API has no setter for it.
	 */
	public static void addCookie(HttpServletResponse response, IAMCookie cookie) {
		if (cookie.getSameSiteCookie() == null) {
			response.addCookie(cookie);
			return;
		}
		StringBuilder header = new StringBuilder(cookie.getName()).append('=').append(cookie.getValue());
		if (cookie.getPath() != null) {
			header.append("; Path=").append(cookie.getPath());
		}
		if (cookie.getDomain() != null) {
			header.append("; Domain=").append(cookie.getDomain());
		}
		if (cookie.getMaxAge() >= 0) {
			header.append("; Max-Age=").append(cookie.getMaxAge());
		}
		if (cookie.getSecure()) {
			header.append("; Secure");
		}
		if (cookie.isHttpOnly()) {
			header.append("; HttpOnly");
		}
		header.append("; SameSite=").append(cookie.getSameSiteCookie().getValue());
		response.addHeader("Set-Cookie", header.toString());
	}

	public static String getUserAgent(HttpServletRequest request) {
		return request.getHeader("User-Agent");
	}
}
