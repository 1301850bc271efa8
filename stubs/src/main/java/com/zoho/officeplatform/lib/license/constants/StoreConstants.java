package com.zoho.officeplatform.lib.license.constants;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class StoreConstants {
	public enum BundleType {
		FREE(0, "free"), STANDARD(1, "standard"), PROFESSIONAL(2, "professional"), ZOHO_ONE(3, "zoho_one"),
		WORKPLACE(4, "workplace");

		private final int type;
		private final String name;

		BundleType(int type, String name) {
			this.type = type;
			this.name = name;
		}

		public int getType() {
			return type;
		}

		public String getName() {
			return name;
		}

		public static BundleType getBundleType(String name) {
			for (BundleType bundleType : values()) {
				if (bundleType.name.equals(name)) {
					return bundleType;
				}
			}
			return null;
		}

		public static BundleType getBundleType(int type) {
			for (BundleType bundleType : values()) {
				if (bundleType.type == type) {
					return bundleType;
				}
			}
			return null;
		}
	}
}
