package com.adventnet.iam;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class AppServiceMember {
	public enum UserRole {
		ADMIN(1), MODERATOR(2), MEMBER(3);

		private final int roleInt;

		UserRole(int roleInt) {
			this.roleInt = roleInt;
		}

		public int getRoleInt() {
			return roleInt;
		}
	}
}
