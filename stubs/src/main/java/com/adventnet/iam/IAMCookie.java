package com.adventnet.iam;

import javax.servlet.http.Cookie;

/**
 * Stand-in for the maker's sign-in and request-security library (IAM), which no registry serves.
 * Written from the calls in the server library (003_writer, 004_lib): only the members called. A cookie that also carries the SameSite attribute.
 */
public class IAMCookie extends Cookie {
	public enum SameSiteCookie {
		STRICT("Strict"), LAX("Lax"), NONE("None");

		private final String value;

		SameSiteCookie(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	private SameSiteCookie sameSiteCookie;

	public IAMCookie(String name, String value) {
		super(name, value);
	}

	public void setSameSiteCookie(SameSiteCookie sameSiteCookie) {
		this.sameSiteCookie = sameSiteCookie;
	}

	public SameSiteCookie getSameSiteCookie() {
		return sameSiteCookie;
	}
}
