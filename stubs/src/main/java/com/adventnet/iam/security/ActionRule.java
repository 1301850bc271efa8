package com.adventnet.iam.security;

/**
 * Stand-in for the maker's sign-in and request-security library (IAM), which no registry serves.
 * Written from the calls in the server library (003_writer, 004_lib): only the members called. The URL rule that matched a request.
 */
public class ActionRule {
	private final String path;

	public ActionRule(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
