/*
 * Lists connector shapes, each holding an integer code that native code supplies by constant name
 * when the class loads; getEnumFromOrdinal maps a code back to its constant.
 */
package com.zoho.nexus.shapesproto;

public enum NonVisualConnectorDrawingProps_ConnectorType {

	DEFAULT_CONNECTOR_TYPE(0),
	CURVE(0),
	ELBOW(0),
	STRAIGHT(0);

	private int nx_enum_value = 0;

	static {
		NonVisualConnectorDrawingProps_ConnectorType[] types = NonVisualConnectorDrawingProps_ConnectorType.values();
		for (int i = 0; i < types.length; ++i) {
			types[i].setOrdinal(
				getNativeEnumValue(types[i].toString()));
		}
	}

	NonVisualConnectorDrawingProps_ConnectorType(int e)  {
		nx_enum_value = e;
	}

	public int getOrdinal() {
		return nx_enum_value;
	}


	private void setOrdinal(int n) {
		nx_enum_value = n;
	}

	public static NonVisualConnectorDrawingProps_ConnectorType getEnumFromOrdinal(int n)
	{
		NonVisualConnectorDrawingProps_ConnectorType[] types = NonVisualConnectorDrawingProps_ConnectorType.values();
		// The first match in declaration order is returned, and an unmatched code yields null.
		for (int i = 0; i < types.length; ++i) {
			if (types[i].getOrdinal() == n)
				return types[i];
		}
		return null;
	}

	private static native int getNativeEnumValue(String name);

}
