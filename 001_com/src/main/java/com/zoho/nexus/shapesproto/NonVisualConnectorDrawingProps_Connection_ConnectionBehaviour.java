/*
 * Lists the connection behaviours a connector can take. Each constant's integer code is replaced
 * at class load by a value that native code returns for the constant's name. getOrdinal reads that
 * code, and getEnumFromOrdinal maps a code back to a constant.
 */
package com.zoho.nexus.shapesproto;

public enum NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour {

	DEFAULT_CONNECTION_TYPE(0),
	STATIC(0),
	DYNAMIC(0);

	private int nx_enum_value = 0;

	static {
		NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour[] behaviours = NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour.values();
		for (int i = 0; i < behaviours.length; ++i) {
			behaviours[i].setOrdinal(
				getNativeEnumValue(behaviours[i].toString()));
		}
	}

	NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour(int e)  {
		nx_enum_value = e;
	}

	public int getOrdinal() {
		return nx_enum_value;
	}


	private void setOrdinal(int n) {
		nx_enum_value = n;
	}

	public static NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour getEnumFromOrdinal(int n)
	{
		NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour[] behaviours = NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour.values();
		// Scans in declaration order, so if two constants share a code the first one wins; a code
		// that no constant holds gives null.
		for (int i = 0; i < behaviours.length; ++i) {
			if (behaviours[i].getOrdinal() == n)
				return behaviours[i];
		}
		return null;
	}

	private static native int getNativeEnumValue(String name);

}
