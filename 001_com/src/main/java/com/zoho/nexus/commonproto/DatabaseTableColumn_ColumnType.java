package com.zoho.nexus.commonproto;

/**
 * As with the other native-backed enums, getOrdinal returns the native value, which can differ
 * from ordinal().
 */
public enum DatabaseTableColumn_ColumnType
{
	DEFAULT_COLUMN_TYPE(0),
	USER(0),
	SYSTEM(0);

	// Storing the actual value in an internal field if needed
	private int nx_enum_value;


	// Private constructor so only JVM can call it
	private DatabaseTableColumn_ColumnType(int value)
	{
		this.nx_enum_value = value;
	}

	// Static block run once
	static
	{
		// Initialize each entry with the actual value from native code
		DatabaseTableColumn_ColumnType[] values = DatabaseTableColumn_ColumnType.values();
		for (int i = 0; i < values.length; i++)
		{
			// The name from toString is the key sent to native code, and every constant holds 0
			// until this loop has run.
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
		}
	}


	// Set the value for this enum entry
	private void setOrdinal(int ordinal)
	{
		this.nx_enum_value = ordinal;
	}

	// Get the value for this enum entry
	public int getOrdinal()
	{
		return this.nx_enum_value;
	}


	// Retrieve the actual enum entry from our value
	public static DatabaseTableColumn_ColumnType getEnumFromOrdinal(int inValue)
	{
		// Linear scan over the three constants; an unknown value yields null.
		for (DatabaseTableColumn_ColumnType e : DatabaseTableColumn_ColumnType.values()) {
			if(e.getOrdinal()==inValue) return e;
		}
		return null;
	}

	// Actual native method to invoke
	private static native int getNativeEnumValue(String key);

}
