package com.adventnet.iam;

/**
 * Stand-in for the maker's sign-in library (IAM), which no registry serves. Written from the calls in
 * the server library (003_writer, 004_lib): only the members called. A signed-in user.
 */
public class User {
	private final String displayName;

	public User(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
